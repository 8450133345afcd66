/*
 * A two-string Gson body that names a seat by id_keberangkatan and no_kursi.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The key here is id_keberangkatan, not the keberangkatan_id used by the other seat messages, so
 * these classes cannot be swapped.
 */
class PenjualanMessage (@SerializedName("id_keberangkatan")
                        @Expose
                        var id_keberangkatan: String = "",
                        @SerializedName("no_kursi")
                        @Expose
                        var no_kursi: String = ""
)
