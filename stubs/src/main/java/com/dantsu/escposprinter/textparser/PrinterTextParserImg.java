/*
 * Stand-in for the ESC/POS printer library's image helper (no registry here serves the library).
 */
package com.dantsu.escposprinter.textparser;

import android.graphics.Bitmap;

import com.alrilia.printama.Printama;
import com.dantsu.escposprinter.EscPosPrinter;

public class PrinterTextParserImg {
    /** The bitmap as GS v 0 raster bytes, at most the printer's width, in hexadecimal. */
    public static String bitmapToHexadecimalString(EscPosPrinter printer, Bitmap bitmap) {
        byte[] raster = Printama.raster(bitmap, Math.min(bitmap.getWidth(), printer.getPrinterWidthPx()));
        StringBuilder hex = new StringBuilder(raster.length * 2);
        for (byte b : raster) hex.append(String.format("%02X", b));
        return hex.toString();
    }
}
