/*
 * Models one seat as string fields that Gson fills from the JSON keys named in @SerializedName;
 * @Parcelize lets the object pass between Android components as a Parcelable.
 */
package com.pelverix.tiket.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * in_temp is the only var, so it alone can change after creation; the defaults ("" and "0") apply
 * only when the constructor is called from Kotlin without those arguments.
 */
@Parcelize
data class OneKursi(
    @SerializedName("id")
    val id: String,
    @SerializedName("kelas_armada_id")
    val kelas_armada_id: String,
    @SerializedName("nama_denah")
    val nama_denah: String,
    @SerializedName("baris")
    val baris: String,
    @SerializedName("kolom")
    val kolom: String,
    @SerializedName("nama_kursi")
    val nama_kursi: String,
    @SerializedName("no_kursi")
    val no_kursi: String,
    @SerializedName("cr_id")
    val cr_id: String,
    @SerializedName("in_temp")
    var in_temp: String = "",
    @SerializedName("status")
    val status: String = "0"
) : Parcelable
