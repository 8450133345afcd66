/*
 * Holds one ticket transaction record that Gson fills from JSON using each SerializedName key, and
 * passes it between Android components as a Parcelable. Several properties read a JSON key that
 * differs from their name, such as penumpang_umum into nama_penumpang and ket into keterangan.
 * writeToParcel writes all 25 properties as strings in declaration order, and CREATOR reads them
 * back by position in that same order.
 */
package com.pelverix.tiket.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class
/**
 * The first twelve properties and status_bayar are non-null, and the other twelve are nullable;
 * createFromParcel uses !! at exactly those thirteen positions.
 */
TransactionItem(
    @SerializedName("id") val id: String,
    @SerializedName("keberangkatan_id") val keberangkatan_id: String,
    @SerializedName("nama_kursi") val nama_kursi: String,
    @SerializedName("penumpang_umum") var nama_penumpang: String,
    @SerializedName("qrcode") var qrcode: String,
    @SerializedName("penumpang_hp") var penumpang_hp: String,
    @SerializedName("no_kursi") var no_kursi: String,
    @SerializedName("trayek") var trayek: String,
    @SerializedName("up_datetime") var tgl_transaksi: String,
    @SerializedName("tgl_berangkat") var tgl_berangkat: String,
    @SerializedName("jam_berangkat") var jam_berangkat: String,
    @SerializedName("nama_kelas") var nama_kelas: String,
    @SerializedName("berangkat") var berangkat: String?,
    @SerializedName("tujuan") var tujuan: String?,
    @SerializedName("kode_berangkat") var kode_berangkat: String?,
    @SerializedName("kode_tujuan") var kode_tujuan: String?,
    @SerializedName("jenis_bus") var jenis_bus: String?,
    @SerializedName("harga_tiket") var harga_tiket: String?,
    @SerializedName("harga_potongan") var harga_potongan: String?,
    @SerializedName("status_bayar") var status_bayar: String,
    @SerializedName("ket") var keterangan: String?,
    @SerializedName("jumlah_seat") var jumlah_seat: String?,
    @SerializedName("terjual") var terjual: String?,
    @SerializedName("sisa_seat") var sisa_seat: String?,
    @SerializedName("img_ticket") var img_ticket: String?
) : Parcelable {
    // Returns 0 because the flattened data holds only strings and no file descriptors.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The parcel stores no field names, so this order is the format; adding or reordering
            // a write without the matching read shifts every later value into the wrong property.
            writeString(id)
            writeString(keberangkatan_id)
            writeString(nama_kursi)
            writeString(nama_penumpang)
            writeString(qrcode)
            writeString(penumpang_hp)
            writeString(no_kursi)
            writeString(trayek)
            writeString(tgl_transaksi)
            writeString(tgl_berangkat)
            writeString(jam_berangkat)
            writeString(nama_kelas)
            writeString(berangkat)
            writeString(tujuan)
            writeString(kode_berangkat)
            writeString(kode_tujuan)
            writeString(jenis_bus)
            writeString(harga_tiket)
            writeString(harga_potongan)
            writeString(status_bayar)
            writeString(keterangan)
            writeString(jumlah_seat)
            writeString(terjual)
            writeString(sisa_seat)
            writeString(img_ticket)
        }
    }

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that the Parcelable
    // framework looks up.
    companion object CREATOR: Parcelable.Creator<TransactionItem> {
        override fun createFromParcel(source: Parcel): TransactionItem {
            // Each readString takes the next string in write order; a !! read throws
            // NullPointerException if null was written there, as at the 20th read, status_bayar.
            return TransactionItem(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for unparceling arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<TransactionItem?> = arrayOfNulls(size)

    }
}
