package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName
import com.pelverix.tiket.model.TiketItem

/**
 * kenaikan is added to every price; a perubahan other than "0" replaces each trip's own price.
 * Both arrive as strings.
 */
data class ListTiketResponse(
    @SerializedName("data")
    val data: ArrayList<TiketItem>,
    @SerializedName("kenaikan")
    val kenaikan: String,
    @SerializedName("perubahan")
    val perubahan: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String)
