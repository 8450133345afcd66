/*
 * Gson reads the "data" key into a single InfoItem held as infoItem, beside string message and
 * status fields.
 */
package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName
import com.pelverix.tiket.model.InfoItem

data class InfoResponse(
    @SerializedName("data")
    val infoItem: InfoItem,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String)
