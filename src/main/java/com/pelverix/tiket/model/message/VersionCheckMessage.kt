/*
 * Packs the version, imei, fkey and app strings into one Gson body.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Three fields default to null and are omitted by default Gson until set. appType defaults to
 * "pasien" and is written under the key app.
 */
class VersionCheckMessage(
    @SerializedName("version")
    @Expose
    var version: String? = null,

    @SerializedName("imei")
    @Expose
    var imei: String? = null,

    @SerializedName("fkey")
    @Expose
    var fkey: String? = null,

    @SerializedName("app")
    @Expose
    var appType: String? = "pasien")
