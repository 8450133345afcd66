/*
 * Gson maps the "status" and "message" JSON keys onto these two string fields.
 */
package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName

data class BasicResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String
)
