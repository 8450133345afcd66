/*
 * Holds the four string fields that Gson turns into one JSON request body, each property bound to
 * its key by @SerializedName.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property pass is written under the key password, and every field defaults to an empty
 * string.
 */
class AktivasiMessage(@SerializedName("kode")
                      @Expose
                      var kode: String = "",
                      @SerializedName("password")
                      @Expose
                      var pass: String = "",
                      @SerializedName("device_name")
                      @Expose
                      var device_name: String = "",
                      @SerializedName("fcm")
                      @Expose
                      var fcm: String = ""
)
