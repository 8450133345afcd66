/*
 * Holds one entry of a denah that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. Each instance carries baris, five kolom/nama_kursi pairs, a status
 * that defaults to "0", and five mutable selection flags, one per column. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: fifteen strings, then five ints. Adding
 * a field means updating both methods in step.
 */
package com.pelverix.tiket.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The isSelected flags have no SerializedName and are meant to be changed after construction,
 * unlike the read-only JSON fields.
 */
data class KursiItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("kelas_armada_id")
    val kelas_armada_id: String,
    @SerializedName("nama_denah")
    val nama_denah: String,
    @SerializedName("baris")
    val baris: String,
    @SerializedName("kolom1")
    val kolom1: String,
    @SerializedName("nama_kursi1")
    val nama_kursi1: String,
    @SerializedName("kolom2")
    val kolom2: String,
    @SerializedName("nama_kursi2")
    val nama_kursi2: String,
    @SerializedName("kolom3")
    val kolom3: String,
    @SerializedName("nama_kursi3")
    val nama_kursi3: String,
    @SerializedName("kolom4")
    val kolom4: String,
    @SerializedName("nama_kursi4")
    val nama_kursi4: String,
    @SerializedName("kolom5")
    val kolom5: String,
    @SerializedName("nama_kursi5")
    val nama_kursi5: String,
    @SerializedName("status")
    val status: String = "0",
    var isSelected_c1: Boolean = false,
    var isSelected_c2: Boolean = false,
    var isSelected_c3: Boolean = false,
    var isSelected_c4: Boolean = false,
    var isSelected_c5: Boolean = false,
) : Parcelable {

    /**
     * Booleans are written as ints, 1 for true and 0 for false. For example, isSelected_c3 = true
     * puts 1 in the eighteenth slot, after the fifteen strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(kelas_armada_id)
        parcel.writeString(nama_denah)
        parcel.writeString(baris)
        parcel.writeString(kolom1)
        parcel.writeString(nama_kursi1)
        parcel.writeString(kolom2)
        parcel.writeString(nama_kursi2)
        parcel.writeString(kolom3)
        parcel.writeString(nama_kursi3)
        parcel.writeString(kolom4)
        parcel.writeString(nama_kursi4)
        parcel.writeString(kolom5)
        parcel.writeString(nama_kursi5)
        parcel.writeString(status)
        parcel.writeInt(if (isSelected_c1) 1 else 0)
        parcel.writeInt(if (isSelected_c2) 1 else 0)
        parcel.writeInt(if (isSelected_c3) 1 else 0)
        parcel.writeInt(if (isSelected_c4) 1 else 0)
        parcel.writeInt(if (isSelected_c5) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KursiItem> {
        /**
         * Reads values back in write order. The !! throws if any string slot holds null, and any
         * nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): KursiItem {
            return KursiItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Creates an empty array of the requested size so Parcel can hold KursiItem arrays.
         */
        override fun newArray(size: Int): Array<KursiItem?> {
            return arrayOfNulls(size)
        }
    }
}
