/*
 * Carries one seat booking as a flat JSON object of eight strings. Gson reads the @SerializedName
 * keys, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Numeric-looking values such as harga and jum_kursi are held as strings, so Gson writes them
 * quoted: harga set to "150000" becomes "harga":"150000". An unset field is sent as "" rather than
 * left out.
 */
class BookKursiMessage (@SerializedName("keberangkatan_id")
                        @Expose
                        var keberangkatan_id: String = "",
                        @SerializedName("agen_id")
                        @Expose
                        var agen_id: String = "",
                        @SerializedName("no_kursi")
                        @Expose
                        var no_kursi: String = "",
                        @SerializedName("nama_kursi")
                        @Expose
                        var nama_kursi: String = "",
                        @SerializedName("id_user")
                        @Expose
                        var id_user: String = "",
                        @SerializedName("harga")
                        @Expose
                        var harga: String = "",
                        @SerializedName("tujuan_id")
                        @Expose
                        var tujuan_id: String = "",
                        @SerializedName("jum_kursi")
                        @Expose
                        var jum_kursi: String = ""

)
