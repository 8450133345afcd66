/*
 * Reads the "data" key as a list of InfoItem, where InfoResponse reads only one.
 */
package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName
import com.pelverix.tiket.model.InfoItem

data class ListInfoResponse(
        @SerializedName("data")
        val data: ArrayList<InfoItem>,
        @SerializedName("message")
        val message: String,
        @SerializedName("status")
        val status: String)
