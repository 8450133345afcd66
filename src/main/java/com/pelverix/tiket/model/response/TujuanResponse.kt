package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName
import com.pelverix.tiket.model.AgenItem

/**
 * Origins and destinations are agents, so "data" holds AgenItem rows.
 */
data class TujuanResponse(
    @SerializedName("data")
    val data: ArrayList<AgenItem>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String)
