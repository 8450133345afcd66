/*
 * Gathers three lists from one JSON reply: KursiItem entries from "data", OneKursiTemp from
 * "data_temp" and OneKursi from "data_kursi".
 */
package com.pelverix.tiket.model.response

import com.google.gson.annotations.SerializedName
import com.pelverix.tiket.model.KursiItem
import com.pelverix.tiket.model.OneKursi
import com.pelverix.tiket.model.OneKursiTemp

/**
 * The "data_kursi" key is stored under the property name data_booked_kursi, so callers must use
 * that name.
 */
data class FormatKursiResponse (
    @SerializedName("data")
    val data: ArrayList<KursiItem>,
    @SerializedName("data_temp")
    val data_temp: ArrayList<OneKursiTemp>,
    @SerializedName("data_kursi")
    val data_booked_kursi: ArrayList<OneKursi>,
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String)
