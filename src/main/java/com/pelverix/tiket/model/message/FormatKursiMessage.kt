/*
 * Pairs a keberangkatan_id with a kelas_armada_id as a two-string Gson body.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If left unset, each id serializes as an empty string, not as a missing key.
 */
class FormatKursiMessage(@SerializedName("keberangkatan_id")
                         @Expose
                         var keberangkatan_id: String = "",
                         @SerializedName("kelas_armada_id")
                         @Expose
                         var kelas_armada_id: String = ""
)
