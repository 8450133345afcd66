/*
 * Gathers the filter and paging values of a transaction search into one Gson-serialized object of
 * ten nullable strings.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is String?, so a caller can pick between two wire forms. The empty-string default
 * is sent as "key":"", while null is left out entirely under Gson's default of skipping null
 * fields. Paging values are strings too, so page 2 with 20 per page becomes
 * "page":"2","perPage":"20". The perPage key is camelCase, while date_sampai and the other keys
 * use underscores.
 */
class SearchTransactionMessage(@SerializedName("date")
                               @Expose
                               var date: String? = "",
                               @SerializedName("date_sampai")
                               @Expose
                               var date_sampai: String? = "",
                               @SerializedName("tanggal")
                               @Expose
                               var tanggal: String? = "",
                               @SerializedName("id_asal")
                               @Expose
                               var id_asal: String? = "",
                               @SerializedName("id_tujuan")
                               @Expose
                               var id_tujuan: String? = "",
                               @SerializedName("page")
                               @Expose
                               var page: String? = "",
                               @SerializedName("perPage")
                               @Expose
                               var perPage: String? = "",
                               @SerializedName("keberangkatan_id")
                               @Expose
                               var keberangkatan_id: String? = "",
                               @SerializedName("no_kursi")
                               @Expose
                               var no_kursi: String? = "",
                               @SerializedName("keyword")
                               @Expose
                               var keyword: String? = ""

)
