/*
 * Gson reads the "data" JSON object into one AgenItem and keeps status and message as plain
 * strings.
 */
package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName
import com.pelverix.tiket.model.AgenItem

data class AgenResponse(
    @SerializedName("data")
    val agenItem: AgenItem,

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: String)
