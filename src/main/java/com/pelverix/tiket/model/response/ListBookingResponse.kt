/*
 * Wraps a list of TransactionItem entries from "data" with status, message, kenaikan and
 * perubahan, the last four typed as String.
 */
package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName
import com.pelverix.tiket.model.TransactionItem

data class ListBookingResponse(
    @SerializedName("data")
    val data: ArrayList<TransactionItem>,
    @SerializedName("status")
    val status: String,
    @SerializedName("kenaikan")
    val kenaikan: String,
    @SerializedName("perubahan")
    val perubahan: String,
    @SerializedName("message")
    val message: String)
