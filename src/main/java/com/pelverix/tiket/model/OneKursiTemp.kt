/*
 * Pairs a seat number with a keberangkatan_id and an id_user, read by Gson from the matching JSON
 * keys and passable between components as a Parcelable.
 */
package com.pelverix.tiket.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OneKursiTemp (
    @SerializedName("id")
    val id: String,
    @SerializedName("no_kursi")
    val no_kursi: String,
    @SerializedName("keberangkatan_id")
    val keberangkatan_id: String,
    @SerializedName("id_user")
    val id_user: String
) : Parcelable
