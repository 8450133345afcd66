/*
 * A two-key Gson request body with keberangkatan_id and no_kursi, both strings.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to empty strings, which Gson sends as "" rather than dropping.
 */
class DeleteMessage(@SerializedName("keberangkatan_id")
                    @Expose
                    var keberangkatan_id: String = "",
                    @SerializedName("no_kursi")
                    @Expose
                    var no_kursi: String = ""
)
