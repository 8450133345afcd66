/*
 * Stand-in for the ESC/POS printer library's Bluetooth connection (no registry here serves the
 * library). Bytes are collected and sent to the paired device over an RFCOMM socket through
 * Android's own Bluetooth API.
 */
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.alrilia.printama.Printama;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BluetoothConnection {
    private final BluetoothDevice device;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private BluetoothSocket socket;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public BluetoothConnection connect() throws IOException {
        if (socket == null) {
            socket = device.createRfcommSocketToServiceRecord(Printama.SPP_UUID);
            socket.connect();
        }
        return this;
    }

    public void write(byte[] bytes) {
        pending.write(bytes, 0, bytes.length);
    }

    /** Sends what was written since the last send. */
    public void send() throws IOException {
        connect();
        socket.getOutputStream().write(pending.toByteArray());
        socket.getOutputStream().flush();
        pending.reset();
    }

    public BluetoothConnection disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // the socket is gone either way
            }
            socket = null;
        }
        return this;
    }
}
