/*
 * Holds one passenger ticket record parsed from JSON and passes it between Android components as a
 * Parcelable. writeToParcel writes the fifteen string fields and then the checked flag, and
 * CREATOR reads them back in that same order, so both lists must change together. Fields that are
 * non-null in Kotlin are read with !!, so a null written for one of them throws when the record is
 * read back.
 */
package com.pelverix.tiket.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys through the SerializedName annotations, so nama_penumpang comes from
 * penumpang_umum and telp comes from penumpang_hp.
 */
data class PenumpangItem(

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("nomor_kursi")
	val nomor_kursi: String,

	@field:SerializedName("nama_kursi")
	val nama_kursi: String,

	@field:SerializedName("penumpang_umum")
	var nama_penumpang: String,

	@field:SerializedName("cr_datetime")
	var cr_datetime: String,

	@field:SerializedName("qrcode")
	var qrcode: String,

	@field:SerializedName("metode_pembayaran")
	var metode_pembayaran: String,

	@field:SerializedName("penumpang_hp")
	var telp: String,

	@field:SerializedName("harga_tiket")
	var harga_tiket: String?,

	@field:SerializedName("harga_potongan")
	var harga_potongan: String?,

	@field:SerializedName("status_bayar")
	var status_bayar: String?,

	@field:SerializedName("berangkat")
	var berangkat: String?,

	@field:SerializedName("tujuan")
	var tujuan: String?,

    @field:SerializedName("keterangan")
    var keterangan: String,

    @field:SerializedName("img_ticket")
    var img_ticket: String?,

    var isChecked1: Boolean = false

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(nomor_kursi)
		parcel.writeString(nama_kursi)
		parcel.writeString(nama_penumpang)
		parcel.writeString(cr_datetime)
		parcel.writeString(qrcode)
		parcel.writeString(metode_pembayaran)
		parcel.writeString(telp)
		parcel.writeString(harga_tiket)
		parcel.writeString(harga_potongan)
		parcel.writeString(status_bayar)
		parcel.writeString(berangkat)
		parcel.writeString(tujuan)
		parcel.writeString(keterangan)
		parcel.writeString(img_ticket)
		// A Parcel has no boolean writer here, so true is written as 1 and false as 0, and reading
		// turns any nonzero value back into true.
		parcel.writeInt(if (isChecked1) 1 else 0)
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PenumpangItem> {
		override fun createFromParcel(parcel: Parcel): PenumpangItem {
			// Only the ninth through thirteenth and the fifteenth values may be null, matching the
			// nullable constructor parameters.
			return PenumpangItem(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<PenumpangItem?> {
			return arrayOfNulls(size)
		}
	}
}
