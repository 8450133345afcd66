/*
 * Gson fills each field from the JSON key of the same name, and all six fields, harga_tiket and
 * jum_kursi included, are typed as String.
 */
package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName

data class BookResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("harga_tiket")
    val harga_tiket: String,
    @SerializedName("qrcode")
    val qrcode: String,
    @SerializedName("metode_pembayaran")
    val metode_pembayaran: String,
    @SerializedName("jum_kursi")
    val jum_kursi: String,
    @SerializedName("message")
    val message: String)
