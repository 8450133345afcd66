package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName

/**
 * versionItem.status is "1" when the version sent is still allowed to run.
 */
data class VersionResponse(
    @SerializedName("data")
    val versionItem: VersionItem?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String)

data class VersionItem(
    @SerializedName("status")
    val status: String)
