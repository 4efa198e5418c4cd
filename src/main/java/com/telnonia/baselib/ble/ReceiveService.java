package com.telnonia.baselib.ble;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import ble.sdk.command.MeasureCommand;

/**
 * Runs the classic Bluetooth link of the blood-pressure monitor for the measuring screen: a
 * "startDiscovery" broadcast (extras device, address) connects through BleConnectionManager, a
 * "disconnect" broadcast drops the link, and each step of the manager comes back as a
 * "state_change" broadcast whose arg1 names the step. While connected, the monitor's frames
 * (0xAA 0x55 token length payload checksum, the checksum the low byte of token + length + payload)
 * come back as broadcasts: token 0x42 cuff status (bStart), 0x43 cuff pressure (nBldPrs, 2 bytes),
 * 0x44 result (nSYS 2 bytes, nDIA, nPulse, nBPErr), 0x52 oximeter (bProbe, nSpO2, nPR).
 */
public class ReceiveService extends Service {
    private static final String[] STATES = {"OPENING", "DISCOVERYING", "CONNECTING", "CONNECTED",
            "CONNECTFILE", "OPENINGFILE", "DISCOVERYED", "BREAKLINK"};

    private BleConnectionManager manager;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("startDiscovery".equals(intent.getAction())) {
                String device = intent.getStringExtra("device");
                String address = intent.getStringExtra("address");
                // Enabling the adapter may wait up to 10 s, so the connect runs off the main thread.
                new Thread(() -> manager.setDevice(device == null ? "" : device, address)).start();
            } else if ("disconnect".equals(intent.getAction())) {
                manager.disconnect();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        manager = new BleConnectionManager(this, new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 3 && BleConnectionManager.socket != null) {
                try {
                    MeasureCommand.setOutputStream(BleConnectionManager.socket.getOutputStream());
                    InputStream in = BleConnectionManager.socket.getInputStream();
                    new Thread(() -> read(in)).start();
                } catch (IOException e) {
                    MeasureCommand.setOutputStream(null);
                }
            } else if (msg.what == 7) {
                MeasureCommand.setOutputStream(null);
            }
            if (msg.what >= 0 && msg.what < STATES.length) {
                sendBroadcast(new Intent("state_change").setPackage(getPackageName()).putExtra("arg1", STATES[msg.what]));
            }
            return true;
        }));
        IntentFilter filter = new IntentFilter("startDiscovery");
        filter.addAction("disconnect");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, filter);
    }

    /** Hands on each whole frame of the link as its broadcast, until the link closes. */
    private void read(InputStream link) {
        DataInputStream in = new DataInputStream(link);
        try {
            for (int last = 0, b; ; last = b) {
                b = in.readUnsignedByte();
                if (last != 0xAA || b != 0x55) continue;
                int token = in.readUnsignedByte(), length = in.readUnsignedByte(), sum = token + length;
                int[] p = new int[length];
                for (int i = 0; i < length; i++) sum += p[i] = in.readUnsignedByte();
                if ((sum & 0xff) == in.readUnsignedByte() && length >= 1) broadcast(token, p);
                b = 0;
            }
        } catch (IOException | RuntimeException e) {
            // the link closed, or sent a broken frame
        }
    }

    private void broadcast(int token, int[] p) {
        Intent intent;
        if (token == 0x42) {
            intent = new Intent("MSG_DATA_NIBP_STATUS_CH_RECEIVE").putExtra("bStart", p[0]);
        } else if (token == 0x43) {
            intent = new Intent("MSG_DATA_NIBP_REALTIME_RECEIVE").putExtra("nBldPrs", p[0] << 8 | p[1]);
        } else if (token == 0x44) {
            intent = new Intent("MSG_DATA_NIBP_END_RECEIVE").putExtra("nSYS", p[0] << 8 | p[1])
                    .putExtra("nDIA", p[2]).putExtra("nPulse", p[3]).putExtra("nBPErr", p[4]);
        } else if (token == 0x52) {
            intent = new Intent("MSG_DATA_SPO2_PARA_RECEIVE").putExtra("bProbe", p[0] == 1)
                    .putExtra("nSpO2", p[1]).putExtra("nPR", p[2]);
        } else {
            return;
        }
        sendBroadcast(intent.setPackage(getPackageName()));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        manager.disconnect();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
