/*
 * Builds the JSON body for a username and password request, together with device_name and fcm
 * strings.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Shares the password, device_name and fcm keys with AktivasiMessage and differs only by username
 * in place of kode. The property pass maps to password.
 */
class LoginMessage(@SerializedName("username")
                   @Expose
                   var username: String = "",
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
