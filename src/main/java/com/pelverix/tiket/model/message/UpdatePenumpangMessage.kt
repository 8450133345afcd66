/*
 * Carries an update for one seat as fourteen string properties that Gson writes to a flat JSON
 * object. It repeats every key of BookKursiMessage and adds nama_penumpang, telp, status_bayar,
 * harga_potongan, ket and status.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Four properties are String? and may be set to null, which default Gson leaves out of the JSON:
 * nama_kursi, status_bayar, harga_potongan and jum_kursi. The other ten are non-null, so they are
 * always written, as "" when unset. Money values such as harga and harga_potongan are strings, so
 * a price of 50000 goes out quoted as "harga":"50000".
 */
class UpdatePenumpangMessage(@SerializedName("keberangkatan_id")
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
                             var nama_kursi: String? = "",
                             @SerializedName("nama_penumpang")
                             @Expose
                             var nama_penumpang: String = "",
                             @SerializedName("telp")
                             @Expose
                             var telp: String = "",
                             @SerializedName("status_bayar")
                             @Expose
                             var status_bayar: String? = "",
                             @SerializedName("harga_potongan")
                             @Expose
                             var harga_potongan: String? = "",
                             @SerializedName("id_user")
                             @Expose
                             var id_user: String = "",
                             @SerializedName("ket")
                             @Expose
                             var ket: String = "",
                             @SerializedName("harga")
                             @Expose
                             var harga: String = "",
                             @SerializedName("tujuan_id")
                             @Expose
                             var tujuan_id: String = "",
                             @SerializedName("jum_kursi")
                             @Expose
                             var jum_kursi: String? = "",
                             @SerializedName("status")
                             @Expose
                             var status: String = ""

)
