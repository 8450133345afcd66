package com.pelverix.tiket.utils

import java.security.MessageDigest

object StringUtils {

    fun String.toMD5(): String {
        /**
         * Create `String.toMD5()` helper extension method which generates an MD5 hash from provided String.
         */
        val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
        return bytes.toHex()
    }

    fun ByteArray.toHex(): String {
        // Two lowercase hex digits per byte, so an MD5 digest gives 32 characters.
        return joinToString("") { "%02x".format(it) }
    }
}
