package com.pelverix.tiket.model

import com.google.gson.annotations.SerializedName

/**
 * One info text of the head office, looked up by kode (TIKET_NB, TWARN_58, T_FOOTER, ...).
 * Line breaks in isi_pesan arrive as the two characters backslash and n.
 */
data class InfoItem(
        @SerializedName("kode") val kode: String,
        @SerializedName("isi_pesan") val isi_pesan: String
)
