package com.pelverix.tiket.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An agent (ticket office). The destination list of get_tujuan is made of agents too, so kode_agen
 * is the terminal code shown beside the names.
 */
@Parcelize
data class AgenItem(
        @SerializedName("id") val id: String,
        @SerializedName("kode_agen") val kode_agen: String,
        @SerializedName("nama_agen") val nama_agen: String,
        @SerializedName("nama_pemilik") val nama_pemilik: String,
        @SerializedName("alamat") val alamat: String,
        @SerializedName("tlp") val tlp: String
) : Parcelable
