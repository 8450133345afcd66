/*
 * Stand-in for the ESC/POS printer library's lookup of paired Bluetooth printers (no registry
 * here serves the library), through Android's own Bluetooth API.
 */
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BluetoothPrintersConnections {
    /** The first paired device, or null when there is none. */
    public static BluetoothConnection selectFirstPaired() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || adapter.getBondedDevices() == null) return null;
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            return new BluetoothConnection(device);
        }
        return null;
    }
}
