/*
 * Holds one record with id, nama_tujuan and detail_tempat, which Gson fills from JSON keys of the
 * same names and which can travel between Android components as a Parcelable.
 */
package com.pelverix.tiket.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TujuanItem(
        @SerializedName("id") val id:String,
        @SerializedName("nama_tujuan") val nama_tujuan:String,
        @SerializedName("detail_tempat") val detail_tempat:String
) : Parcelable
