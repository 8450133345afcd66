/*
 * A ticket record whose fields Gson fills from the JSON keys in the SerializedName annotations,
 * and which is Parcelable so it can travel through an Android Parcel. writeToParcel writes all 21
 * fields as strings in constructor order, and CREATOR reads them back by position in that same
 * order.
 */
package com.pelverix.tiket.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The harga property is filled from the JSON key harga_trayek, not from a key named harga.
 */
data class TiketItem (
        @SerializedName("id") val id: String,
        @SerializedName("trayek_id") val trayek_id: String,
        @SerializedName("nama_trayek") val nama_trayek: String,
        @SerializedName("id_keberangkatan") val id_keberangkatan: String,
        @SerializedName("id_kelas") val id_kelas: String,
        @SerializedName("nama_kelas") val nama_kelas: String,
        @SerializedName("id_lambung") val id_lambung: String,
        @SerializedName("nama_lambung") val nama_lambung: String,
        @SerializedName("harga_trayek") val harga: String,
        @SerializedName("jam_berangkat") val jam_berangkat: String,
        @SerializedName("jam") val jam: String,
        @SerializedName("jumlah_seat") val jumlah_seat: String,
        @SerializedName("jam_tiba") val jam_tiba: String,
        @SerializedName("alamat") val alamat: String,
        @SerializedName("nama_pemilik") val nama_pemilik: String,
        @SerializedName("hp") val hp: String,
        @SerializedName("status") val status: String,
        @SerializedName("asal") val asal: String,
        @SerializedName("kode_asal") val kode_asal: String,
        @SerializedName("tujuan") val tujuan: String,
        @SerializedName("kode_tujuan") val kode_tujuan: String
):Parcelable{
    /**
     * Parcel reads are positional, so any field added or moved here must be written at the same
     * index that createFromParcel reads it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(trayek_id)
            writeString(nama_trayek)
            writeString(id_keberangkatan)
            writeString(id_kelas)
            writeString(nama_kelas)
            writeString(id_lambung)
            writeString(nama_lambung)
            writeString(harga)
            writeString(jam_berangkat)
            writeString (jam)
            writeString(jumlah_seat)
            writeString(jam_tiba)
            writeString(alamat)
            writeString(nama_pemilik)
            writeString(hp)
            writeString(status)
            writeString(asal)
            writeString (kode_asal)
            writeString(tujuan)
            writeString(kode_tujuan)
        }
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that the
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<TiketItem> {
        /**
         * Arguments are evaluated left to right, so the nth readString fills the nth constructor
         * parameter, from id to kode_tujuan; a null read throws through the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            TiketItem(
                    readString()!!, readString()!!, readString()!!, readString()!!,readString()!!,
                    readString()!!, readString()!!, readString()!!, readString()!!,readString()!!,
                    readString()!!, readString()!!, readString()!!, readString()!!,readString()!!,
                    readString()!!, readString()!!, readString()!!, readString()!!,readString()!!,
                    readString()!!
            )
        }

        /**
         * Returns an empty array of the requested size, with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<TiketItem>(size)
    }

}
