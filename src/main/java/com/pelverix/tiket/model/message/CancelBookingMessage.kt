/*
 * Identifies one seat by the keberangkatan_id and no_kursi string keys for Gson to serialize.
 */
package com.pelverix.tiket.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Matches DeleteMessage field for field, so both produce the same JSON shape.
 */
class CancelBookingMessage(@SerializedName("keberangkatan_id")
                           @Expose
                           var keberangkatan_id: String = "",
                           @SerializedName("no_kursi")
                           @Expose
                           var no_kursi: String = ""
)
