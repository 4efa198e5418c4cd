/*
 * Bound Android service that owns one Bluetooth LE GATT connection and turns its callbacks into
 * app-wide broadcasts, listener calls and stored device-info strings. Callers bind through
 * LocalBinder, call initialize, then connect; gattCallback reports connection, discovery, reads,
 * writes and notifications back through handleCharacteristic. Because Android runs only one GATT
 * operation at a time, reads, descriptor writes, characteristic writes and commands each sit in a
 * queue whose head is sent, and the matching callback removes it and sends the next. Data packets
 * go to registered ByteArrayConsumer listeners and feed sequence-gap counters.
 */
package com.cynenix.mirhythm.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.bean.BleDeviceBean;
import com.cynenix.mirhythm.ble.GattUuids;
import com.cynenix.mirhythm.callback.ByteArrayConsumer;
import com.cynenix.mirhythm.config.Logger;
import com.cynenix.mirhythm.util.TimeFormatUtil;
import com.cynenix.mirhythm.util.ArrayUtil;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.view.StatusView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BluetoothLeService extends Service {
	private final static String TAG = BluetoothLeService.class.getSimpleName();

	private BluetoothManager bluetoothManager;
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothGatt bluetoothGatt;
	/**
	 * Target for queued command bytes: each next command is copied into its value and written, so
	 * it must be set before any command is sent.
	 */
	private BluetoothGattCharacteristic commandCharacteristic;

	/**
	 * Receives every data-characteristic packet in order of registration; addDataListener keeps
	 * equal entries out.
	 */
	private List<ByteArrayConsumer> dataListeners = new ArrayList<>();

	/**
	 * These four queues stay null until a successful connection or a reconnect to the same address
	 * creates them through onConnectionStateChange or initQueues, so the enqueue and callback
	 * paths need a prior connect.
	 */
	private Queue<BluetoothGattCharacteristic> descriptorQueue = null;
	private Queue<BluetoothGattCharacteristic> writeQueue = null;
	private Queue<BluetoothGattCharacteristic> readQueue = null;
	private Queue<byte[]> commandQueue = null;

	/**
	 * Grows by 4 per data packet while the foreground flag is set, and is divided by 128 to build
	 * the duration shown in the status text.
	 */
	private int dataCount;
	private String deviceAddress;
	/**
	 * One flag shared by the whole descriptor chain: every queued descriptor, retries included, is
	 * written with the last value passed in.
	 */
	private boolean notificationEnabled = true;

	private void broadcastAction(final String action) {
		sendBroadcast(new Intent(action));
	}


	/**
	 * Runs on a Bluetooth binder thread, not the main thread, so it shares the queues and counters
	 * with callers without locking.
	 */
	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			// Any non-success status takes the else branch and is handled as a disconnect,
			// whatever newState says.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// Fresh queues on each connect drop anything left over from an earlier link.
				if (newState == BluetoothProfile.STATE_CONNECTED) {
					descriptorQueue = new LinkedList<>();
					writeQueue = new LinkedList<>();
					commandQueue = new LinkedList<>();
					readQueue = new LinkedList<>();
					Logger.logMessage(TAG, "Connected from GATT server:" + "status=" + status + ",newState=" + newState);
					broadcastAction("com.cynenix.bluenrg.ACTION_GATT_CONNECTED");
				} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
					close();
					Logger.logMessage(TAG, "Disconnected from GATT server:" + "status=" + status + ",newState=" + newState);
					broadcastAction("com.cynenix.bluenrg.ACTION_GATT_DISCONNECTED");
				} else if (newState == BluetoothProfile.STATE_CONNECTING) {
					Logger.logMessage(TAG, "connecting..." + "status=" + status + ",newState=" + newState);
				} else {
					Logger.logMessage(TAG, "Disconnecting..." + "status=" + status + ",newState=" + newState);
				}
			} else {
				Logger.logMessage(TAG, "BLE error: " + "status=" + status + ",newState=" + newState);
				close();
				broadcastAction("com.cynenix.bluenrg.ACTION_GATT_DISCONNECTED");
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				broadcastAction("com.cynenix.bluenrg.ACTION_GATT_SERVICES_DISCOVERED");
			} else {
				Logger.logMessage(TAG, "onServicesDiscovered received error:" + "status=" + status);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// A non-empty readQueue means a chain started by readCharacteristicQueue is
				// running; otherwise the result came from a single readCharacteristic call.
				if (readQueue != null && readQueue.size() > 0) {
					handleCharacteristic(characteristic);
					readQueue.remove();
					// Reads the next head only after removing the finished one, so at most one
					// read is outstanding; when the chain empties, listeners learn the device-info
					// values have been stored.
					if (readQueue.size() > 0) {
						bluetoothGatt.readCharacteristic(readQueue.element());
					} else {
						readQueue.clear();
						broadcastAction("com.cynenix.bluenrg.ACTION_GATT_DEVICE_INFO_SET");
					}
				} else {
					handleCharacteristic(characteristic);
				}
			}
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// In command mode, each confirmed write removes the head command and writes the
				// next, broadcasting command[2] - 1 as already_length with an empty response; for
				// example a head whose byte 2 is 9 reports 8.
				if (commandPending) {
					byte[] command = commandQueue.remove();
					if (commandQueue.size() > 0) {
						if (bluetoothGatt != null) {
							Intent intent = new Intent("com.cynenix.bluenrg.ACTION_GATT_COMMAND_AVAILABLE");
							commandCharacteristic.setValue(commandQueue.element());
							bluetoothGatt.writeCharacteristic(commandCharacteristic);
							intent.putExtra("already_length", command[2] - 1);
							intent.putExtra("ble_commands_response", new byte[0]);
							sendBroadcast(intent);
						}
					}
				} else {
					// Plain writes advance the writeQueue chain the same way reads do: drop the
					// finished head, then write the new one.
					writeQueue.remove();
					if (writeQueue.size() > 0) {
						bluetoothGatt.writeCharacteristic(writeQueue.element());
					} else {
						writeQueue.clear();
					}
				}
			} else {
				// On a failed write the head is not removed, so the same characteristic is written
				// again.
				if (writeQueue.size() > 0) {
					bluetoothGatt.writeCharacteristic(writeQueue.element());
				}
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			Logger.logMessage(TAG, "onCharacteristicChanged");
			handleCharacteristic(characteristic);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// Success pops the finished descriptor and writes the next; the notification-set
				// broadcast fires only once the whole chain has gone through.
				descriptorQueue.remove();
				if (descriptorQueue.size() > 0) {
					writeNotificationDescriptor(descriptorQueue.element(), notificationEnabled);
				} else {
					descriptorQueue.clear();
					broadcastAction("com.cynenix.bluenrg.ACTION_GATT_NOTIFICATION_SET");
				}
			} else {
				// A failed descriptor write stays at the head and is rewritten, so the chain
				// advances only on success.
				if (descriptorQueue.size() > 0) {
					writeNotificationDescriptor(descriptorQueue.element(), notificationEnabled);
				}
			}
		}

		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			Logger.logMessage(TAG, "onReadRemoteRssi" + "status=" + status + ",rssi=" + rssi);
			if (status == BluetoothGatt.GATT_SUCCESS) {
				Intent intent = new Intent("com.cynenix.pay.ACTION_GATT_BLE_RSSI");
				intent.putExtra("RSSI", rssi);
				sendBroadcast(intent);
			}
		}
	};

	private void handleCharacteristic(BluetoothGattCharacteristic characteristic) {
		byte[] value = characteristic.getValue();
		if (GattUuids.dataCharUuid.equals(characteristic.getUuid())) {
			dispatchData(value);
			// The sequence number is the second-to-last byte read as unsigned 0 to 255;
			// packetCounters[2] counts every packet.
			short seqNumber = (short) (value[value.length - 2] & 0xff);
			packetCounters[2]++;
			// packetCounters[0] holds the expected next sequence, -1 before the first packet.
			// Example: first packet seq 5 sets it to 6; a packet with seq 8 then differs, so
			// packetCounters[1] becomes 1 and the expectation becomes 9. Seq 255 expects 0 because
			// of the & 0xff wrap.
			if (-1 != packetCounters[0]) {
				if (packetCounters[0] != seqNumber) {
					packetCounters[0] = seqNumber;
					packetCounters[1]++;
				}
				packetCounters[0] = (short) ((seqNumber + 1) & 0xff);
			} else {
				packetCounters[0] = (short) ((seqNumber + 1) & 0xff);
			}
		} else if (GattUuids.commandCharUuid.equals(characteristic.getUuid())) {
			Intent intent = new Intent("com.cynenix.bluenrg.ACTION_GATT_COMMAND_AVAILABLE");
			intent.putExtra("ble_commands_response", value);
			// Command responses with byte 3 equal to 0x46 drive the command queue; any other
			// response is only broadcast.
			if (value[3] == 0x46) {
				// When byte 5 is 0x01 the head command is removed and command mode turns on; with
				// an empty queue command mode turns off instead.
				if (value[5] == 0x01) {
					if (commandQueue.size() > 0) {
						commandQueue.remove();
						commandPending = true;
					} else {
						commandPending = false;
					}
				}
				// Whatever head remains is written next, so one response can trigger the following
				// command.
				if (commandQueue.size() > 0) {
					if (bluetoothGatt != null) {
						commandCharacteristic.setValue(commandQueue.element());
						bluetoothGatt.writeCharacteristic(commandCharacteristic);
					}
				}
			}
			sendBroadcast(intent);

		} else if (GattUuids.stepCharUuid.equals(characteristic.getUuid())) {
			Intent intent = new Intent("com.cynenix.bluenrg.ACTION_GATT_STEP_AVAILABLE");
			intent.putExtra("ble_step_datas", ArrayUtil.toStepData(value));
			sendBroadcast(intent);
		} else if (GattUuids.batteryCharUuid.equals(characteristic.getUuid())) {
			Intent intent = new Intent("com.cynenix.bluenrg.ACTION_GATT_BATTERY_LEVEL");
			intent.putExtra("devices_battary_level", value[0]);
			sendBroadcast(intent);
		} else if (GattUuids.manufacturerCharUuid.equals(characteristic.getUuid())) {
			AppPreferences2 appPreferences2 = AppPreferences2.getInstance();
			// Device-info values are stored as strings built from the raw bytes with the platform
			// default charset, keyed by string resources.
			appPreferences2.putDefaultValue(getResources().getString(R.string.about_manufacture_key), (Object) new String(value));
		} else if (GattUuids.serialCharUuid.equals(characteristic.getUuid())) {
			AppPreferences2 appPreferences2 = AppPreferences2.getInstance();
			appPreferences2.putDefaultValue(getResources().getString(R.string.about_serial_key), (Object) new String(value));
		} else if (GattUuids.hardwareVersionCharUuid.equals(characteristic.getUuid())) {
			AppPreferences2 appPreferences2 = AppPreferences2.getInstance();
			appPreferences2.putDefaultValue(getResources().getString(R.string.about_hardware_version_key), (Object) new String(value));
		} else if (GattUuids.firmwareVersionCharUuid.equals(characteristic.getUuid())) {
			AppPreferences2 appPreferences2 = AppPreferences2.getInstance();
			appPreferences2.putDefaultValue(getResources().getString(R.string.about_firmware_version_key), (Object) new String(value));
		}
	}

	@Override
	public void onCreate() {
		Logger.logMessage(TAG, "bluetoothService ---onCreate()---");
		foregroundActive = false;
		super.onCreate();
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		Logger.logMessage(TAG, "bluetoothService ---onStartCommand()---");
		stopForegroundIfIdle();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(final Intent intent) {
		Logger.logMessage(TAG, "bluetoothService ---onBind()---");
		stopForegroundIfIdle();
		return binder;
	}

	@Override
	public boolean onUnbind(final Intent intent) {
		Logger.logMessage(TAG, "bluetoothService ---onUnbind()---");
		return super.onUnbind(intent);
	}

	private long elapsedTime = -1;

	public void setElapsedTime(final int elapsedTime, final BleDeviceBean device, final long activeProfile, final String activeProfileName) {
		this.elapsedTime = activeProfile;
	}

	CharSequence statusText;

	private void updateStatusText() {
		if (socketClosed) {
			statusText = getResources().getString(R.string.socket_closed);
		} else {
			// With dataCount rising by 4 per packet, 32 packets give 128, which passes 1 to
			// formatDuration.
			statusText = getResources().getString((R.string.custody_ing)) + "(" + TimeFormatUtil.formatDuration(dataCount / 128) + ")";
		}
		statusView.setStatus((int) elapsedTime, statusText);
	}

	private boolean foregroundActive;
	private StatusView statusView;
	private boolean commandPending;
	private boolean socketClosed;

	public void setSocketClosed(final boolean socketClosed) {
		this.socketClosed = socketClosed;
		// 如果socket关闭,就发送断开的广播
		if (socketClosed) {
			sendBroadcast(new Intent("com.cynenix.socket.ACTION_SOCKET_DISCONNECTED"));
		}
	}

	/**
	 * Indices: 0 is the expected next sequence number, 1 the count of sequence mismatches, 2 the
	 * total data packets handled.
	 */
	private int[] packetCounters = {-1, 0, 0};

	@Override
	public void onDestroy() {
		Logger.logMessage(TAG, "bluetoothService ---onDestroy()---");
		close();
		super.onDestroy();
	}


	public class LocalBinder extends Binder {
		public BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}

	private final IBinder binder = new LocalBinder();

	/**
	 * Must run before connect, which refuses to proceed while bluetoothAdapter is null; returns
	 * false when the system has no Bluetooth manager or adapter.
	 */
	public boolean initialize() {
		if (bluetoothManager == null) {
			bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager == null) {
				Logger.logMessage(TAG, "Unable to initialize BluetoothManager.");
				return false;
			}
		}

		bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			return false;
		}

		return true;
	}

	public void discoverServices() {
		if (bluetoothGatt != null) {
			bluetoothGatt.discoverServices();
		}
	}

	/**
	 * Connects to the GATT server hosted on the Bluetooth LE device.
	 *
	 * @param address The device address of the destination device.
	 * @return Return true if the connection is initiated successfully. The
	 * connection result is reported asynchronously through the
	 * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
	 * callback.
	 */
	public boolean connect(final String address) {
		if (bluetoothAdapter == null || address == null) {
			Logger.logMessage(TAG, "BluetoothAdapter not initialized or unspecified address.");
			return false;
		}
		final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
		if (device == null) {
			Logger.logMessage(TAG, "Device not found.  Unable to connect.");
			return false;
		}
		boolean autoConnect = false;
		Logger.logMessage(TAG, "bluetoothService autoConnect " + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N));
		// From Android 7.0 on, the GATT connection is requested with autoConnect true; older
		// versions use a direct connection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			autoConnect = true;
		}

		SystemClock.sleep(128);

		// Connecting again to the address already held reuses the handle. It only resets the
		// queues and sends ACTION_GATT_CONNECTED, with no new connectGatt. A different address
		// closes the held client and replaces it.
		if (bluetoothGatt != null) {
			String bluetoothAddress = bluetoothGatt.getDevice().getAddress();
			if (bluetoothAddress.equals(address)) {
				initQueues();
			} else {
				bluetoothGatt.close();
				bluetoothGatt = device.connectGatt(this, autoConnect, gattCallback);
			}
		} else {
			bluetoothGatt = device.connectGatt(this, autoConnect, gattCallback);
		}
		this.deviceAddress = address;
		return true;
	}

	/**
	 * Same queue reset and broadcast that a fresh connection triggers, used when the existing
	 * handle is reused.
	 */
	private void initQueues() {
		descriptorQueue = new LinkedList<>();
		writeQueue = new LinkedList<>();
		commandQueue = new LinkedList<>();
		readQueue = new LinkedList<>();
		broadcastAction("com.cynenix.bluenrg.ACTION_GATT_CONNECTED");
	}

	public void disconnect() {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Logger.logMessage(TAG, "BluetoothAdapter not initialized");
			return;
		}
		// While the foreground flag is set the link is left open and only the disconnected
		// broadcast is sent.
		if (!foregroundActive) {
			bluetoothGatt.disconnect();
		} else {
			broadcastAction("com.cynenix.bluenrg.ACTION_GATT_DISCONNECTED");
		}
	}

	public void close() {
		if (bluetoothGatt == null) {
			return;
		}
		// Clears the client's cached services through refreshGatt before closing, so the next
		// connection rediscovers them.
		refreshGatt();
		bluetoothGatt.close();
		bluetoothGatt = null;
		stopForegroundIfIdle();
		stopSelf();
	}

	public synchronized boolean refreshGatt() {
		boolean result = false;
		try {
			// refresh is not public API, so it is looked up by reflection; any exception is
			// printed and false is returned.
			Method m = BluetoothGatt.class.getMethod("refresh");
			if (m != null) {
				if (bluetoothGatt != null) {
					result = (Boolean) m.invoke(bluetoothGatt);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private void stopForegroundIfIdle() {
		synchronized (this) {
			if (foregroundActive) {
				foregroundActive = false;
				stopForeground(true);
			}
		}
	}

	public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Logger.logMessage(TAG, "BluetoothAdapter not initialized");
			return;
		}
		bluetoothGatt.readCharacteristic(characteristic);
	}

	public void readCharacteristicQueue(Queue<BluetoothGattCharacteristic> characteristics) {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Logger.logMessage(TAG, "BluetoothAdapter not initialized");
			return;
		}
		// Replaces readQueue with the caller's queue, which onCharacteristicRead then drains; an
		// empty queue makes element throw.
		readQueue = characteristics;
		bluetoothGatt.readCharacteristic(readQueue.element());
	}

	public void readRemoteRssi() {
		if (bluetoothGatt != null) {
			bluetoothGatt.readRemoteRssi();
		}
	}

	public void enqueueNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Logger.logMessage(TAG, "BluetoothAdapter not initialized");
			return;
		}
		// Appends and writes the current head, which is the new characteristic only when the queue
		// was empty.
		notificationEnabled = enabled;
		descriptorQueue.add(characteristic);
		writeNotificationDescriptor(descriptorQueue.element(), enabled);
	}

	public void setNotificationQueue(Queue<BluetoothGattCharacteristic> characteristics, boolean enabled) {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Logger.logMessage(TAG, "BluetoothAdapter not initialized");
			return;
		}
		notificationEnabled = enabled;
		// The caller's queue becomes the chain itself and must not be empty.
		descriptorQueue = characteristics;
		writeNotificationDescriptor(descriptorQueue.element(), enabled);
	}

	public void writeNotificationDescriptor(BluetoothGattCharacteristic characteristic, boolean enabled) {
		if ((characteristic.getProperties() |
				BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
			if (bluetoothGatt != null) {
				bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
			}
		}
		// Writes the client configuration descriptor with the enable or disable value; a
		// characteristic without that descriptor makes getDescriptor return null and setValue
		// throw.
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GattUuids.notificationDescriptorUuid);
		descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		if (bluetoothGatt != null) {
			bluetoothGatt.writeDescriptor(descriptor);
		}
	}

	public void enqueueWrite(BluetoothGattCharacteristic characteristic) {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Logger.logMessage(TAG, "BluetoothAdapter not initialized");
			return;
		}
		// Writes go out without a response, and each call writes the queue head, not necessarily
		// the characteristic just added.
		characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
		writeQueue.add(characteristic);
		if (bluetoothGatt != null) {
			bluetoothGatt.writeCharacteristic(writeQueue.element());
		}
		// Blocks the calling thread 20 ms after each write, which also spaces out successive
		// enqueueWrite calls.
		SystemClock.sleep(20);
	}

	public List<BluetoothGattService> getGattServices() {
		// Null means no connection; an empty list means at least one of the three expected
		// services was not found.
		if (bluetoothGatt == null) {
			return null;
		}

		List<BluetoothGattService> services = new ArrayList<>();

		BluetoothGattService dataService = bluetoothGatt.getService(GattUuids.dataServiceUuid);
		BluetoothGattService commandService = bluetoothGatt.getService(GattUuids.commandServiceUuid);
		BluetoothGattService deviceInfoService = bluetoothGatt.getService(GattUuids.deviceInfoServiceUuid);
		// All three services or none are returned, always in data, command, device-info order.
		if (dataService != null && commandService != null && deviceInfoService != null) {
			services.add(dataService);
			services.add(commandService);
			services.add(deviceInfoService);
		}

		return services;
	}

	public void addDataListener(ByteArrayConsumer onReceived) {
		boolean processed = false;
		// Compares with equals, so a listener already registered is not added twice and receives
		// each packet once.
		for (int i = 0; i < dataListeners.size(); i++) {
			if (dataListeners.get(i).equals(onReceived)) {
				processed = true;
			}
		}
		if (!processed) {
			dataListeners.add(onReceived);
		}
	}

	public void removeDataListener(ByteArrayConsumer onReceived) {
		dataListeners.remove(onReceived);
	}

	/**
	 * Listeners are called on the caller's thread, which for notifications is the GATT callback
	 * thread.
	 */
	public void dispatchData(byte[] bytes) {
		if (foregroundActive) {
			// Status text is refreshed only while the foreground flag is set, once per packet.
			dataCount += 4;
			// Update status
			updateStatusText();
		}
		for (int i = 0; i < dataListeners.size(); i++) {
			dataListeners.get(i).onBytes(bytes);
		}
	}

}
