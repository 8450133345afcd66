/*
 * Top-level helpers for formatting dates, names and rupiah amounts, plus a text-field date picker
 * and helpers that turn Base64 text or a string into a Bitmap. The date helpers use
 * SimpleDateFormat, so input that does not match the given pattern throws ParseException.
 */
package com.pelverix.tiket.utils

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.TextView
import com.pelverix.tiket.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.glxn.qrgen.android.QRCode

fun now_date(): String {
    val dateFormat = "dd-MM-yyyy"
    val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
    return sdf.format(Date())
}

/**
 * Uses the Indonesian locale, so month and day names in the pattern come out in Indonesian.
 */
fun now_date_wFormat(format: String): String {
    val sdf = SimpleDateFormat(format, Locale("in", "ID"))
    return sdf.format(Date())
}

/**
 * Each word is lowercased and then has its first character title-cased, so "HELLO wORLD" becomes
 * "Hello World".
 */
fun camelCase(string: String, delimiter: String = " ", separator: String = " "): String{
    val splitedString = string.split(delimiter)
    var camelCaseString = splitedString.map { strs ->
        strs.lowercase().replaceFirstChar { it.titlecase() }
    }.joinToString(separator)

    return camelCaseString
}

fun rupiah(number: Int?): String{
    val localeID = Locale("in", "ID")
    val formatRupiah = NumberFormat.getCurrencyInstance(localeID)

    //hapus string .00
    // A null amount is formatted as 0.
    var result = formatRupiah.format(number ?: 0).toString()
    // Removes the last three characters, which are the decimal separator and two fraction digits,
    // leaving only whole rupiah.
    result = result.dropLast(3)

    return result
}

/**
 * Converts a date string from the given pattern to yyyy-MM-dd.
 */
fun dateFormatToSend(str: String, formatAsal: String): String {
    val inputFormat = SimpleDateFormat(formatAsal, Locale.getDefault())
    val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val date = inputFormat.parse(str)
    val outputText = outputFormat.format(date)
    return outputText
}

fun convertDate(str: String, formatAsal: String, formatBaru: String): String{
    val inputFormat = SimpleDateFormat(formatAsal, Locale("in","ID"))
    val outputFormat = SimpleDateFormat(formatBaru, Locale("in","ID"))
    val date = inputFormat.parse(str)
    val outputText = outputFormat.format(date)
    return outputText
}

fun TextView.setupDatePickerDialog() {
    // The lazy values are read once, on the first click, so every later opening starts from that
    // first click's date.
    val calendar by lazy { Calendar.getInstance() }
    val year by lazy { calendar.get(Calendar.YEAR) }
    val month by lazy { calendar.get(Calendar.MONTH) }
    val day by lazy { calendar.get(Calendar.DAY_OF_MONTH) }
    setOnClickListener {
        DatePickerDialog(
            context,
            R.style.DialogTheme, { _, year, monthOfYear, dayOfMonth ->
                val mon = String.format("%02d", monthOfYear + 1)
                val day = String.format("%02d", dayOfMonth)
                text = "$day-$mon-$year"
            }, year, month, day
        ).show()
    }
}

fun decodeBase64(base64: String?): Bitmap? {
    // decodeByteArray returns null when the bytes are not an image.
    val imageByteArray = Base64.decode(base64, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size);
}

fun getQrCode(qrCode: String?): Bitmap? {
    // Encodes the given text as a QR code image using the QRGen library.
    return QRCode.from(qrCode).bitmap()
}
