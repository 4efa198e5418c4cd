/*
 * Talks to a USB serial device through the FTDI D2xx driver. connect opens the first listed device
 * at 2 Mbaud, send writes command bytes and arms a reply timeout, and startPolling runs a 1 ms
 * timer that reads queued bytes. parseFrame reassembles incoming chunks into one frame whose
 * length comes from header bytes 2 to 5. A complete, checksum-verified frame is routed by its
 * header bytes either to the handler as a message or, for data frames, to the registered listener.
 * An 18 s response timer and a 300 ms gap timer guard each exchange, and disconnect stops all
 * timers and closes the device.
 */
package com.cynenix.mirhythm.comm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ftdi.j2xx.D2xxManager;
import com.ftdi.j2xx.FT_Device;
import com.cynenix.mirhythm.protocol.BleCommands;
import com.cynenix.mirhythm.callback.ByteArrayListener;
import com.cynenix.mirhythm.util.ArrayUtil;
import com.cynenix.mirhythm.util.EcgFileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FtdiReader {
  /**
   * Static, so every reader shares the driver instance set by the most recent connect.
   */
  public static D2xxManager                  driver                = null;
    private Context                       context               = null;
    private Handler                       handler               = null;
    /**
     * Copied into arg1 of each framed message; disconnect sets it to -1.
     */
    private int                           commandArg            = 0;
    private int                           retryCount            = 0;
    private InputStream                   inputStream           = null;
    private List<ByteArrayListener>       listeners;
    private int                           bufferSize            = 1024;
    public FT_Device                      device                = null;
    public int                            deviceIndex           = -1;
    private int                           packetLength;
    private boolean                       connected             = false;
    /**
     * Set by send; until the first send, poll reads incoming bytes and drops them without parsing.
     */
    private boolean                       awaitingReply         = false;
    private Timer                         pollTimer;
    private Timer                         responseTimer;
    private Timer                         frameTimer;
    /** Expected length of incoming message. */
    private int                           expectedLength        = -1;
    /** Message data buffer. */
    private byte[]                        buffer;
    private boolean                       frameStarted          = false;

    public FtdiReader(Context context, Handler handler) {
    this.context = context;
    this.handler = handler;
    }

  /**
   * Sets the value passed as arg1 of messages sent to the handler.
   * @param arg value for arg1
   */
  public void setCommandArg(int arg) {
    commandArg = arg;
  }

  /**
   * Connects to the first available device.
   * @return boolean true if connection established
   */
  public boolean connect() {
    connected = false;
    try {
      driver = D2xxManager.getInstance(context);
    } catch (D2xxManager.D2xxException e) {
      Log.e("FTDI_HT", "getInstance fail!!");
      return false;
    }

    // Holds the device count or -1; only index 0 is opened, even when several devices are listed.
    deviceIndex = countDevices();
    if (deviceIndex > 0) {
      connected = openDevice();
    } else {
      connected = false;
    }
    
    return connected;
  }
  
  /**
   * Counts number of available devices.
   * 
   * @return number of devices, or -1 if there are none
   */
  public int countDevices() {
    int devCount = driver.createDeviceInfoList(context);

    if (devCount > 0) {
        return devCount;
    } else {
        return -1;
    }
  }
  
  /**
   * Opens communication port to the device.
   * 
   * @return boolean true if connection established
   */
  private boolean openDevice() {
    if (device == null) {
      device = driver.openByIndex(context, 0);
    } else {
      synchronized (device) {
        device = driver.openByIndex(context, 0);
      }
    }

    if(device == null) {
      return false;
    }
    
    boolean flag = device.isOpen();
    if(flag) {
      configureDevice();
    }
    
    return flag;
  }
  
  /**
   * Configures the opened device.
   */
  private void configureDevice() {
    // Resets the device, then sets 2,000,000 baud, 8 data bits, 1 stop bit, no parity, no flow
    // control and an 80 ms latency timer.
    device.resetDevice();
    device.setBitMode((byte) 0, D2xxManager.FT_BITMODE_RESET);
    device.setBaudRate(2000000);
    device.setDataCharacteristics(D2xxManager.FT_DATA_BITS_8, D2xxManager.FT_STOP_BITS_1, D2xxManager.FT_PARITY_NONE);
    device.setFlowControl(D2xxManager.FT_FLOW_NONE, (byte) 0x11, (byte) 0x13);
    device.setLatencyTimer((byte) 80);
  }
  
  /**
   * Sends command bytes to the device.
   * 
   * @param commands bytes to send
   */
  public void send(byte[] commands) {
    // Empty arrays are ignored; a null or closed device reports 15 to the handler instead of
    // writing.
    if (commands.length > 0) {
      if (device == null) {
        handler.sendEmptyMessage(15);
        return;
      }
      synchronized (device) {
        if (device != null && device.isOpen()) {
          // The timeout is armed before the write, so a reply that arrives at once still finds a
          // timer to cancel.
          startResponseTimer();
          
          device.write(commands, commands.length);
          awaitingReply = true;
        } else {
          handler.sendEmptyMessage(15);
        }
      }
    }
  }
  
  /**
   * Manages reading available data and passes it on.
   */
  private void poll() {
    // Runs on the poll timer thread; if the device has gone while the reader is still marked
    // connected, it tries to reconnect and sends 10 if that fails.
    if(device == null || !device.isOpen()) {
      if(connected) {
        if(!connect()) {
          handler.sendEmptyMessage(10);
        }
      }
      return;
    }
    packetLength = device.getQueueStatus();
    
    if (packetLength > 0) {
      byte[] data = new byte[packetLength];
      if (device == null || !device.isOpen()) {
        return;
      }
      
      // Every read cancels the gap timer, and it is restarted only while a frame is still
      // incomplete, so it fires only after 300 ms with no bytes in the middle of a frame.
      cancelFrameTimer();
      device.read(data, packetLength);
      if (awaitingReply) {
        parseFrame(data);
        if (frameStarted) {
          startFrameTimer();
        }
      }
    }
  }
  
  /**
   * Parse available data into messages and report them to handler.
   *
   * @param data to parse
   */
  private synchronized void parseFrame(byte[] data) {
    // Synchronized with the frame timer's reset; a chunk whose first byte matches the reply frame
    // while no frame is open starts a new buffer, and any other chunk is appended.
    if(BleCommands.replyFrame[0] == data[0] && !frameStarted) {
        // Start of frame detected
        buffer = data;
        frameStarted = true;
    } else {
        // Continuation of existing frame
        if (buffer == null) {
			// A continuation chunk that arrives with no frame in progress is discarded.
			buffer = null;
			frameStarted = false;
			return;
        }
        
        int bufferLength = buffer.length;
        int dataLength = data.length;
        
        // Grows the buffer and appends the chunk; a 20-byte buffer plus a 12-byte chunk becomes 32
        // bytes.
        buffer = Arrays.copyOf(buffer, bufferLength + dataLength);
        System.arraycopy(data, 0, buffer, bufferLength, dataLength);
    }
    
    // Counts the bytes beyond a header as long as notificationFrame plus one; nothing further
    // happens until this is positive.
    int bytesReceived = buffer.length - BleCommands.notificationFrame.length - 1;

	if (bytesReceived <= 0)
		return;

    // The length is read once per frame from bytes 2 to 5, as soon as six bytes are present, and
    // kept until the frame completes or is reset.
    if(-1 == expectedLength) {
      if (buffer.length < 6) {
        return;
      }
      expectedLength = ArrayUtil.bytesToInt(new byte[] { buffer[2], buffer[3], buffer[4], buffer[5] });
    }
    
	Message msg = handler.obtainMessage();
	msg.arg1 = commandArg;

    // Completion needs an exact match; since bytesReceived only grows, a frame that overshoots is
    // cleared only by the gap timer or by disconnect.
    if(expectedLength == bytesReceived && frameStarted) {
        cancelResponseTimer();
        
        // The payload starts at offset 6; for an expectedLength of 10, message receives buffer[6]
        // to buffer[15].
        byte[] message = new byte[expectedLength];
        if(copyAndVerify(buffer, message)) {
            // verified: message will be good
        	msg.what = -1;
        	msg.obj = message;
            // Reply frames are tested first, then notification frames, then data frames; for reply
            // frames, byte 6 decides between 7 and 6. A verified frame that matches none of these
            // is dropped without a message.
            if((BleCommands.replyFrame[1] == buffer[1]) && (BleCommands.replyFrame[2] == buffer[2])) {
              if(BleCommands.replyFrame[6] == buffer[6]) {
                msg.what = 7;
              } else {
                msg.what = 6;
              }
              handler.sendMessage(msg);
            } else if (BleCommands.notificationFrame[1] == buffer[1]) {
				msg.what = 9;
				handler.sendMessage(msg);
			} else if (BleCommands.dataFrame[1] == buffer[1]) {
                // Data frames go to the registered listener
                notifyListeners(message);
            }
        } else {
        	// A failed length or checksum check sends 11 together with the whole raw buffer.
        	msg.what = 11;
        	msg.obj = buffer;
            handler.sendMessage(msg);
        }
        
        // Reset so that the next chunk starting with the reply-frame byte opens a new frame.
        buffer = null;
        frameStarted = false;
        expectedLength = -1;
    }
  }
  
  /**
   * Disconnects the current device and resets state.
   */
  public void disconnect() {
    // Cleared first so that the poll task stops calling poll and does not try to reconnect while
    // the device is closing.
    connected = false;
    retryCount = 0;
    commandArg = -1;
    cancelPollTimer();
    cancelFrameTimer();
    cancelResponseTimer();
    closeInputStream();
    resetState();
  }
  
  /**
   * Stops the poll timer.
   */
  private void cancelPollTimer() {
    if (pollTimer != null) {
      pollTimer.cancel();
      pollTimer = null;
    }
  }
  
  /**
   * Stops the response timeout timer.
   */
  private void cancelResponseTimer() {
    if (responseTimer != null) {
      responseTimer.cancel();
      responseTimer = null;
    }
  }
  
  /**
   * Stops the frame timeout timer.
   */
  private void cancelFrameTimer() {
    if (frameTimer != null) {
      frameTimer.cancel();
      frameTimer = null;
    }
  }
  
  /**
   * Closes open port and resets state.
   */
  private void resetState() {
    if(device != null && device.isOpen()) device.close();
    awaitingReply = false;
    packetLength = 0;
    deviceIndex = -1;
    expectedLength = -1;
    buffer = null;
    frameStarted = false;
  }

  private void closeInputStream() {
	  // Also closes the streams held by EcgFileUtil, besides this reader's own input stream.
	  EcgFileUtil.closeStreams();
	  
    if (inputStream != null) {
      try {
        inputStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      inputStream = null;
    }
  }
  
  /**
   * Polls the reader for data.
   */
  public void startPolling() {
    if (pollTimer != null) {
      pollTimer.cancel();
      pollTimer = null;
    }
    
    // Fires at once and then every millisecond on the timer's own thread; poll runs only while
    // connected is true.
    pollTimer = new Timer();
    pollTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        if (connected) {
          poll();
        }
      }
    }, 0L, 1L);
  }

  private void startResponseTimer() {
	// The Timer is reused, so each send schedules another 18 s task; cancelResponseTimer cancels
	// all of them together when a full frame arrives.
	if (responseTimer == null) {
		responseTimer = new Timer();
	}
	
	TimerTask task = new TimerTask() {
        @Override
        public void run() {
        	handler.sendEmptyMessage(4001);
        }
      };
    
	responseTimer.schedule(task, 18000L);
  }

  /**
   * After 300 ms with no new bytes, sends 4002 and drops the partial frame under the same lock
   * that parseFrame holds.
   */
  private void startFrameTimer() {
	if (frameTimer == null) {
		frameTimer = new Timer();
	}
	
	TimerTask task = new TimerTask() {
        @Override
        public void run() {
        	handler.sendEmptyMessage(4002);
            synchronized (FtdiReader.this) {
              buffer = null;
              frameStarted = false;
              expectedLength = -1;
            }
        }
     };
    
	frameTimer.schedule(task, 300L);
  }

  private boolean copyAndVerify(byte[] frame, byte[] message) {
    // Fails when the frame is shorter than the 6-byte header plus the payload; otherwise it copies
    // the payload and passes the whole frame to EcgFileUtil.verifyChecksum.
    if (frame.length - 6 < message.length) {
      return false;
    }
    System.arraycopy(frame, 6, message, 0, message.length);
    
    return EcgFileUtil.verifyChecksum(frame);
  }
  
  /**
   * Replaces the list on each call, so only the most recently added listener is kept.
   */
  public void addListener(ByteArrayListener listener) {
    listeners = new ArrayList<ByteArrayListener>();
    listeners.add(listener);
  }
  
  /**
   * Clears every listener, whatever argument is passed.
   */
  public void removeListener(ByteArrayListener l) {
    if(listeners != null && listeners.size() != 0) {
      listeners.clear();
    }
  }
  
  /**
   * Calls only the first listener, on the poll timer thread.
   */
  public void notifyListeners(byte[] bytes) {
    if(listeners != null && listeners.size() != 0) {
      listeners.get(0).onBytes(bytes);
    }
  }
}
