// Stand-in for the classic-Bluetooth vendor SDK (not served): what the connector reports.
package bluetooth.classic.link;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.util.List;

public interface ConnectorCallback {

    void onConnected(BluetoothSocket socket);

    void onConnectFailed(String message);

    void onDiscoveryFinished(List<BluetoothDevice> devices);

    void onDeviceFound(BluetoothDevice device);

    void onStateChanged(int state);
}
