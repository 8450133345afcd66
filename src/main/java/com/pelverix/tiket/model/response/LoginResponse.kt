package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName
import com.pelverix.tiket.model.UserItem

/**
 * Answer of login, cek_login and aktivasi. token is only sent by login.
 */
data class LoginResponse(
    @SerializedName("data")
    val userItem: UserItem,
    @SerializedName("token")
    val token: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String)
