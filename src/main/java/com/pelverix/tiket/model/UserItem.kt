/*
 * Holds one user record that Gson fills from JSON, each property bound by @SerializedName to the
 * key of the same name, and that can be passed in an Intent or Bundle as a Parcelable.
 */
package com.pelverix.tiket.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserItem(
        @SerializedName("id") val id:String,
        @SerializedName("full_name") val full_name:String,
        @SerializedName("jenis") val jenis:String,
        @SerializedName("phone") val phone:String,
        @SerializedName("is_login") val is_login:String,
        @SerializedName("address") val address:String,
        @SerializedName("img") val img:String,
        @SerializedName("fcm") val fcm:String,
        @SerializedName("username") val username:String,
        @SerializedName("email") val email:String,
        @SerializedName("is_active") val is_active:String,
        @SerializedName("device_name") val device_name:String,
        @SerializedName("company_code") val company_code:String,
        @SerializedName("user_akses") val user_akses:String
) : Parcelable
