/*
 * Stand-in for the Printama Bluetooth receipt-printer library, which no registry here serves.
 * Only the members the app calls. It talks to the printer (a device) through Android's own
 * Bluetooth API: the chosen paired device is kept in preferences, a print job is collected as
 * ESC/POS bytes and sent over an RFCOMM socket when the job is closed.
 */
package com.alrilia.printama;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class Printama {
    /** Serial Port Profile, the RFCOMM service of receipt printers. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static final int LEFT = 0;
    public static final int CENTER = -1;
    public static final int RIGHT = -2;
    private static final int LINE_CHARS = 32;
    private static final int PAPER_DOTS = 384;
    private static final String PREF = "printama";
    private static final String KEY_ADDRESS = "printer_address";
    public static final String EXTRA_PRINTER_NAME = "printama_printer_name";

    public interface OnConnected { void onConnected(Printama printama); }
    public interface OnFailed { void onFailed(String message); }
    public interface OnChosen { void onChosen(String printerName); }

    private final Context context;
    private final ByteArrayOutputStream job = new ByteArrayOutputStream();
    private BluetoothSocket socket;

    private Printama(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Printama with(Context context) {
        return new Printama(context);
    }

    private static List<BluetoothDevice> pairedDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        List<BluetoothDevice> list = new ArrayList<>();
        if (adapter == null) return list;
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if (bonded != null) list.addAll(bonded);
        return list;
    }

    /** The saved printer when it is still paired, else null. */
    public BluetoothDevice getConnectedPrinter() {
        String address = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString(KEY_ADDRESS, null);
        for (BluetoothDevice device : pairedDevices()) {
            if (device.getAddress().equals(address)) return device;
        }
        return null;
    }

    /**
     * Opens the RFCOMM socket off the main thread; onConnected then runs on the main thread with
     * this printer, onFailed with the reason.
     */
    public void connect(OnConnected onConnected, OnFailed onFailed) {
        Handler main = new Handler(Looper.getMainLooper());
        BluetoothDevice device = getConnectedPrinter();
        if (device == null) {
            main.post(() -> onFailed.onFailed("Printer belum dipilih"));
            return;
        }
        new Thread(() -> {
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                job.reset();
                job.write(new byte[]{0x1B, 0x40});
                main.post(() -> onConnected.onConnected(this));
            } catch (IOException | SecurityException e) {
                main.post(() -> onFailed.onFailed("Gagal terhubung ke printer: " + e.getMessage()));
            }
        }).start();
    }

    private void bytes(int... values) {
        for (int v : values) job.write(v);
    }

    private void text(String value) {
        byte[] b = value.getBytes(StandardCharsets.UTF_8);
        job.write(b, 0, b.length);
    }

    private void align(int align) {
        bytes(0x1B, 0x61, align == CENTER ? 1 : align == RIGHT ? 2 : 0);
    }

    public void printText(String text) {
        text(text);
    }

    public void printTextln(String text) {
        printTextln(text, LEFT);
    }

    public void printTextln(String text, int align) {
        align(align);
        text(text);
        bytes(0x0A);
        align(LEFT);
    }

    public void printTextlnBold(String text) {
        printTextlnBold(text, LEFT);
    }

    public void printTextlnBold(String text, int align) {
        bytes(0x1B, 0x45, 1);
        printTextln(text, align);
        bytes(0x1B, 0x45, 0);
    }

    /** Three columns across the line: left, centre, right. */
    public void printTextJustify(String left, String center, String right) {
        int gap = Math.max(1, LINE_CHARS - left.length() - center.length() - right.length());
        int before = gap / 2;
        text(left + " ".repeat(before) + center + " ".repeat(Math.max(1, gap - before)) + right);
        bytes(0x0A);
    }

    public void printTextJustifyBold(String left, String center, String right) {
        bytes(0x1B, 0x45, 1);
        printTextJustify(left, center, right);
        bytes(0x1B, 0x45, 0);
    }

    public void printDashedLine() {
        text("-".repeat(LINE_CHARS));
        bytes(0x0A);
    }

    /** The small font (font B) for the rest of the job. */
    public void setSmallText() {
        bytes(0x1B, 0x4D, 1);
    }

    public void addNewLine(int lines) {
        for (int i = 0; i < lines; i++) bytes(0x0A);
    }

    public void printImage(Bitmap bitmap, int width) {
        printImage(bitmap, width, CENTER);
    }

    /** Prints the image scaled to width dots as an ESC/POS raster (GS v 0). */
    public void printImage(Bitmap bitmap, int width, int align) {
        if (bitmap == null) return;
        align(align);
        byte[] raster = raster(bitmap, Math.min(width, PAPER_DOTS));
        job.write(raster, 0, raster.length);
        bytes(0x0A);
        align(LEFT);
    }

    /** GS v 0 raster bytes of the bitmap scaled to width dots, dark pixels printed. */
    public static byte[] raster(Bitmap source, int width) {
        int height = Math.max(1, source.getHeight() * width / Math.max(1, source.getWidth()));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, false);
        int rowBytes = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D); out.write(0x76); out.write(0x30); out.write(0);
        out.write(rowBytes & 0xFF); out.write(rowBytes >> 8);
        out.write(height & 0xFF); out.write(height >> 8);
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < rowBytes; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xb * 8 + bit;
                    if (x < width) {
                        int p = bitmap.getPixel(x, y);
                        int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                        if (Color.alpha(p) > 127 && lum < 128) b |= 0x80 >> bit;
                    }
                }
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    /** Sends the collected job to the printer and closes the socket, off the main thread. */
    public void close() {
        byte[] data = job.toByteArray();
        BluetoothSocket s = socket;
        if (s == null) return;
        new Thread(() -> {
            try {
                OutputStream out = s.getOutputStream();
                out.write(data);
                out.flush();
                s.close();
            } catch (IOException ignored) {
                // the printer went away: nothing more can be done for this job
            }
        }).start();
    }

    /**
     * Lists the paired devices; the chosen one is saved as the printer and its name handed to
     * onChosen. activeColor is the colour resource of the dialog's buttons.
     */
    public static void showPrinterList(Activity activity, int activeColor, OnChosen onChosen) {
        List<BluetoothDevice> devices = pairedDevices();
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) names[i] = devices.get(i).getName();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(devices.isEmpty() ? "Tidak ada printer terpasang" : "Pilih Printer")
                .setItems(names, (d, which) -> {
                    activity.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit()
                            .putString(KEY_ADDRESS, devices.get(which).getAddress()).apply();
                    onChosen.onChosen(names[which]);
                })
                .setNegativeButton("Batal", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, activeColor));
    }

    /** The printer name an OK activity result carries, else "". */
    public static String getPrinterResult(int resultCode, int requestCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_PRINTER_NAME)) {
            return data.getStringExtra(EXTRA_PRINTER_NAME);
        }
        return "";
    }

    public static Bitmap getBitmapFromVector(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The view drawn on white into a bitmap of the given size. */
    public static Bitmap loadBitmapFromView2(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
