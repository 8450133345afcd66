/*
 * Holds the three search keys tanggal, id_asal and id_tujuan, which Gson writes as one JSON
 * object.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The date goes out as whatever string the caller sets, because nothing here parses or checks its
 * format. Empty defaults are sent as "".
 */
class SearchTiketMessage ( @SerializedName("tanggal")
                           @Expose
                           var tanggal: String = "",
                           @SerializedName("id_asal")
                           @Expose
                           var id_asal: String = "",
                           @SerializedName("id_tujuan")
                           @Expose
                           var id_tujuan: String = ""
)
