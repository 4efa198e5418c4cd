/*
 * Connects to a Bluetooth monitor over an insecure RFCOMM socket, reads its raw bytes and feeds
 * them to a FrameParser, which reports decoded frames and outgoing commands back through
 * DataListener. connect() tears down earlier threads and starts a ConnectThread; on success that
 * thread posts message 1, and the handler then starts a ReadThread that loops over the socket. The
 * socket, outputStream, reading flag and callback are shared by the service, both threads and the
 * handler. After a read failure, a 5-second timer reports "-2" again once its retry count runs
 * out.
 */
package com.telnonia.fetalheart.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import fetal.monitor.protocol.FrameListener;
import fetal.monitor.protocol.FrameParser;
import fetal.monitor.protocol.data.FhrFrame;

import com.telnonia.R;
import com.telnonia.fh.util.FhStorage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 蓝牙连接类
 */
public class SPPBluetoothService extends BluetoothBaseService {

    /**
     * Used only to cancel discovery before the socket connects.
     */
    public BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public BluetoothDevice device;
    /**
     * ConnectThread assigns this after creating the socket. ReadThread reads from it, and
     * closeSocket and cancel close it.
     */
    public BluetoothSocket socket = null;
    public OutputStream outputStream = null;
    public FrameParser parser = null;
    public DataListener dataListener = null;
    public BluetoothBaseService.ServiceCallback callback = null;

    private boolean busy = false;
    private Object lock = new Object();
    /**
     * Counts timer ticks since the last read failure. A successful connect with a callback set
     * resets it to 0, and so does reporting "-2".
     */
    private int retryCount = 0;

    @Override
    public void setBusy(boolean bBusy) {
        synchronized (lock) {
            busy = bBusy;
        }
    }

    @Override
    public void setDevice(BluetoothDevice dev) {
        device = dev;
    }

    /**
     * Returned from onBind, so bound clients can call getService and use this instance directly.
     */
    public ServiceBinder binder = new ServiceBinder();

    public class ServiceBinder extends Binder {
        public SPPBluetoothService getService() {
            return SPPBluetoothService.this;
        }
    }

    @Override
    public void onCreate() {
        // The listener must be set before prepare. stop, sendString and sendCommand use parser
        // without a null check, so they must be called after onCreate and before onDestroy.
        parser = new FrameParser();
        dataListener = new DataListener();
        parser.setListener(dataListener);
        parser.prepare();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disconnect first clears reading and closes the socket, so the read loop ends before the
        // parser is released below.
        disconnect();
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (timer != null) {
            timer.cancel();
        }
        if (parser != null) {
            parser.release();
            // Cleared so that start and the read loop skip the parser after release.
            parser = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public boolean isBusy() {
        return busy;
    }

    @Override
    public void start() {
        if (parser != null) {
            parser.start();
        }
    }

    @Override
    public void stop() {
        parser.stop();
    }

    /**
     * Bridges the parser to the service: decoded frames go to the callback, and command bytes go
     * out over the socket.
     */
    public class DataListener implements FrameListener {
        @Override
        public void onFrame(FhrFrame frame) {
            // Each value is left-justified in a field three wide. For example, fhr1 = 140 gives
            // "FHR1: 140", and batt = 5 gives "BATT: 5" followed by two spaces.
            String info = String.format(
                    "FHR1: %-3d\n" +
                            "TOCO: %-3d\n" +
                            "AFM: %-3d\n" +
                            "SIGN: %-3d\n" +
                            "afmFlag: %-3d\n" +
                            "BATT: %-3d\n" +
                            "isFHR1: %-3d\n" +
                            "isTOCO: %-3d\n" +
                            "isAFM: %-3d\n",
                    frame.fhr1, frame.toco, frame.afm, frame.sign, frame.afmFlag, frame.batt, frame.isFhr1, frame.isToco, frame.isAfm);

            // An alert needs both flags to be non-zero. onData below still runs for every frame,
            // including frames that raised an alert.
            if (frame.alertFlag != 0 && frame.alertEnabled != 0) {
                if (callback != null) callback.onAlert(info);
            }

            if (callback != null) callback.onData(frame);
        }

        @Override
        public void onSend(byte[] cmd) {
            // Commands are dropped silently until ConnectThread has set outputStream. They are
            // also dropped after a failed connect, which clears it.
            if (outputStream != null) {
                try {
                    outputStream.write(cmd);
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the service. The read
     * thread is therefore started from that thread, not from ConnectThread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1: 连接成功,开始读取数据
            if (msg.what == 1) {
                if (callback != null) {
                    callback.onStatus(getResources().getString(R.string.read_data_start));
                }

                // reading must be true before start; otherwise the read loop exits at once.
                reading = true;
                readThread = new ReadThread();
                readThread.start();
            }
        }
    };

    /**
     * 读取失败后每5秒检测一次,超过3次通知回调"-2"
     */
    Timer timer = null;
    TimerTask timerTask = null;

    /**
     * Runs on the timer thread every 5 s. After a read failure, retryCount goes from 0 to 3 at 5,
     * 10 and 15 s. At 20 s the count is no longer below 3, so "-2" is sent, the count resets and
     * the timer stops.
     */
    public void checkTimeout() {
        if (this.retryCount < 3) { //未超过3次,继续计数
            this.retryCount++;
        } else { //超时,通知回调
            if (this.callback != null) {
                callback.onStatus("-2");
            }
            this.retryCount = 0;
            if (this.timer != null) {
                timer.cancel();
            }
            if (this.timerTask != null) {
                timerTask.cancel();
            }
        }
    }

    private void startTimeoutTimer() {
        this.timer = new Timer();
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                checkTimeout();
            }
        };
        // The first check runs 5 s after scheduling, then every 5 s after that.
        this.timer.schedule(this.timerTask, 5000, 5000);//5秒轮询检测
    }

    /**
     * Starts saving into the storage data directory, passing content as the second argument. Does
     * nothing if saving is already active.
     */
    @Override
    public void sendString(String content) {
        if (!parser.isSaving()) {
            String dir = FhStorage.getDataDir().getPath();
            parser.startSaving(dir, content);
        }
    }

    @Override
    public void sendCommand(int command) {
        parser.sendCommand(command);
    }

    /**
     * Clearing reading first makes an old read loop exit once its socket is closed. setDevice must
     * already have been called. parser.onConnect runs right away, while the socket is still
     * connecting on the new thread.
     */
    @Override
    public void connect() {
        reading = false;
        if (connectThread != null) {
            if (connectThread.isAlive()) {
                connectThread.cancel();
            }
            connectThread = null;
        }
        if (readThread != null) {
            if (readThread.isAlive()) {
                readThread.closeSocket();
            }
            readThread = null;
        }
        // Always true here, because both branches above leave connectThread null.
        if (connectThread == null) {
            connectThread = new ConnectThread(device);
        }
        connectThread.start();
        if (parser != null) {
            parser.onConnect();
        }
    }

    /**
     * Does the same teardown as connect but starts no new thread, then tells the parser it is
     * disconnected.
     */
    @Override
    public void disconnect() {
        reading = false;
        if (readThread != null) {
            if (readThread.isAlive()) {
                readThread.closeSocket();
            }
            readThread = null;
        }
        if (connectThread != null) {
            if (connectThread.isAlive()) {
                connectThread.cancel();
            }
            connectThread = null;
        }
        if (parser != null) {
            parser.onDisconnect();
        }
    }

    @Override
    public void setCallback(BluetoothBaseService.ServiceCallback cb) {
        this.callback = cb;
    }

    ConnectThread connectThread = null;

    private class ConnectThread extends Thread {
        BluetoothSocket socket = null;

        public ConnectThread(BluetoothDevice dev) {
            // Assigns the service's device field, since the thread has none of its own.
            device = dev;
        }

        /**
         * Closes the service's shared socket rather than this thread's field, which makes a
         * blocking connect in run throw. connectThread is cleared only when that socket exists.
         */
        public void cancel() {
            if (SPPBluetoothService.this.socket != null) {
                try {
                    SPPBluetoothService.this.socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    connectThread = null;
                }
            }
        }

        @Override
        public void run() {
            try {
                // If this throws, socket stays null, failure is reported, and run returns at the
                // null check below.
                socket = device.createInsecureRfcommSocketToServiceRecord(Constants.SPP_UUID);
            } catch (IOException e1) {
                if (callback != null) {
                    callback.onStatus(getResources().getString(R.string.service_get_socket_fail));
                }
            }

            // Published on the service so that ReadThread, closeSocket and cancel all use this
            // socket.
            SPPBluetoothService.this.socket = socket;
            if (socket == null) {
                outputStream = null;
                return;
            }
            // Discovery is cancelled because an ongoing discovery slows down RFCOMM connections.
            adapter.cancelDiscovery();
            try {
                if (SPPBluetoothService.this.socket != null) {
                    // Blocks until the link is up or fails.
                    SPPBluetoothService.this.socket.connect();
                }
                if (callback != null) {
                    callback.onStatus(getResources().getString(R.string.service_get_socket_ok));
                }
                // Starts the read thread through the handler. outputStream is set only at the end
                // of run, after this point.
                handler.sendEmptyMessage(1);

                // The "0" status and the timeout reset happen only when a callback is registered.
                if (callback != null) {
                    callback.onStatus("0");
                    retryCount = 0;
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                }
            } catch (IOException e) {
                // A failed connect is not retried here. The socket is closed and outputStream is
                // cleared, so later sends are dropped.
                if (callback != null) {
                    callback.onStatus(getResources().getString(R.string.service_get_socket_fail));
                }
                try {
                    SPPBluetoothService.this.socket.close();
                } catch (IOException e2) {
                }
                outputStream = null;
                return;
            }

            try {
                if (SPPBluetoothService.this.socket != null) {
                    outputStream = SPPBluetoothService.this.socket.getOutputStream();
                }
            } catch (IOException e) {
                outputStream = null;
                e.printStackTrace();
            }
        }
    }

    private boolean reading = false;
    private ReadThread readThread = null;

    private class ReadThread extends Thread {

        private InputStream inputStream = null;

        /**
         * Closing the shared socket makes a blocked read throw. Since connect and disconnect clear
         * reading first, the loop then exits quietly.
         */
        public void closeSocket() {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void run() {
            try {
                // If this fails, reading is set false, so the loop below never runs with a null
                // stream.
                inputStream = socket.getInputStream();
                if (callback != null) {
                    callback.onStatus(getResources().getString(R.string.service_get_socket_ok));
                }
            } catch (IOException e) {
                if (callback != null) {
                    callback.onStatus(getResources().getString(R.string.service_get_socket_fail));
                }
                reading = false;
            }

            // The buffer is reused for every read. Only the first len bytes returned by each read,
            // at most 107, are passed to the parser.
            int maxSerialPortRecvBuff = 107;
            byte[] serialPortRecvBuff = null;
            serialPortRecvBuff = new byte[maxSerialPortRecvBuff];
            int len = 0;

            while (reading) {
                try {
                    len = inputStream.read(serialPortRecvBuff);
                    if (parser != null) {
                        parser.parse(serialPortRecvBuff, 0, len);
                    }
                    try {
                        // Pauses 10 ms between reads.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    setBusy(false);
                } catch (IOException e) {
                    // A false reading flag means the socket was closed on purpose by connect or
                    // disconnect, so the loop simply ends.
                    if (!reading) {
                        break;
                    }
                    if (callback != null) {
                        callback.onStatus(getResources().getString(R.string.service_read_data_fail));
                    }
                    // On an unexpected error, the loop stops, reports the failure and then "-2",
                    // and starts the 5-second timeout timer.
                    reading = false;
                    if (callback != null) {
                        callback.onStatus("-2");
                    }
                    startTimeoutTimer();
                }
            }
        }
    }
}
