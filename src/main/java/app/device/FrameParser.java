/*
 * Drains a shared byte buffer of device frames on a worker thread, decodes each frame by its tag0
 * and tag1 bytes, and passes the decoded values to a DeviceSink. run loops until the inherited
 * stopped flag is set, waits while paused, and sleeps 50 ms whenever FrameBuffer.bytes is empty.
 * Otherwise parseFrames first lets handleShortFrame take a lone 5-byte frame for the
 * ValueListener, then asks the FrameCounter how many frames are ready and consumes them from the
 * front of the buffer. Each frame is two header bytes, tag0, a length byte, tag1, length - 2
 * payload bytes and one trailing byte, and every case must remove exactly its payload so the next
 * frame starts at index 0. Some reports are rate limited per command code by allowCommand,
 * readings passed to onBloodPressure are graded by maxLevel, and several cases also write the
 * static DisplayState fields.
 */
package app.device;

import app.core.BcdCodec;
import app.core.FrameBuffer;
import app.core.FrameCounter;
import app.core.ProtocolHandler;
import app.core.ProtocolMessage;
import app.core.Worker;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 解析帧，回调出来,处理解析后的功能信息
 */

public class FrameParser extends Worker implements ProtocolHandler {

    // 最近一次 0xFF/0x01 帧中的字符串
    public static String lastMessage = null;
    //消息回调
    public interface ValueListener {
        /**
         * Called with the unsigned byte at index 2 of a 5-byte frame whose byte 3 is 0x1d; see
         * handleShortFrame.
         */
        void onValue(int value);
    }

    /**
     * Null until setValueListener is called; while it is null, handleShortFrame returns at once
     * and leaves the buffer untouched.
     */
    private ValueListener listener;

    public void setValueListener(ValueListener listener) {
        this.listener = listener;
    }

    /**
     * Receives every decoded value; when parseFrames is reached from run, each call is made while
     * that thread holds this object's monitor.
     */
    private DeviceSink display;

    /**
     * Decides how many frames parseFrames consumes in one pass; it is created in the constructor
     * and has no setter.
     */
    private FrameCounter frameCounter;

    //本类和显示类通过display进行通信
    public FrameParser(DeviceSink display) {
        this.display = display;
        this.frameCounter = new DefaultFrameCounter();
    }

    //帧头
    private static int expectedHeader1 = 0x3e;
    /**
     * Both header values are compared only in handleShortFrame; parseFrames drops the first two
     * bytes of each frame without checking them.
     */
    private static int expectedHeader2 = 0xe3;


    /**
     * Loops until the inherited stopped flag is set. Any exception that escapes the loop,
     * including an InterruptedException from the sleep, ends it, and lastMessage is cleared once
     * the loop is left.
     */
    @Override
    public void run() {

        super.run();
        try {
            while (!stopped) {
                // The whole poll, including the sleep and parseFrames, runs while holding this
                // object's monitor, so another thread that synchronizes on this parser waits until
                // a pass ends or the thread is waiting in pause.
                synchronized (this) {//线程同步，进去的唯一性
                    if (paused) {
                        try {
                            // wait releases the monitor until another thread calls notify on this
                            // object. After waking for any reason, including an interrupt that is
                            // only logged, the pass goes on to poll the buffer without rechecking
                            // paused until the next loop turn.
                            wait();//自动放锁
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    //如果有新的消息，就进行解析发送到显示
                    if (FrameBuffer.bytes.size() > 0) {
                        parseFrames();
                    } else {

                        // 0x32 is 50 ms; the monitor stays held during the sleep.
                        Thread.sleep(0x32);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the loop ends for any reason, so lastMessage reads null once this thread has
        // finished.
        lastMessage = null;
    }

    /**
     * 解析功能
     * 8193    开机
     * 8194    定时器
     * 8198    关机
     */

    public void parseFrames() throws Exception {

        // Runs before countFrames, so a lone 5-byte short frame is removed and sent to the
        // listener before the counter sees the buffer.
        handleShortFrame(FrameBuffer.bytes);
        // Counted once per call; bytes that arrive while this pass runs are left for a later pass.
        int frameCount = frameCounter.countFrames(FrameBuffer.bytes);
        for (int i = 0; i < frameCount; i++) {
            // Each frame is parsed in its own try, so a failure stops the pass at that frame;
            // bytes it already removed are not put back.
            try {
                //查帧内容
                dumpFrame();
                //移除前两个帧头
                FrameBuffer.bytes.remove(0);
                // The header bytes are dropped unchecked, so parsing relies on a frame start being
                // at index 0.
                FrameBuffer.bytes.remove(0);

                byte tag0 = FrameBuffer.bytes.remove(0);//功能码字节
                // Unboxing the Byte widens it with sign, so a length byte of 0x80 or more reads as
                // negative here. The length counts tag1, the payload and the trailing byte, so the
                // payload is length - 2 bytes; for example, length 5 means three payload bytes.
                int length = FrameBuffer.bytes.remove(0);//有效数据长度字节
                byte tag1 = FrameBuffer.bytes.remove(0);//第二个功能码字节

                // Each case must remove exactly length - 2 payload bytes; any bytes a case leaves
                // behind are taken by the trailer removal and then by the next frame.
                switch (tag0) {
                    case (byte) 0xd0: {
                        // No payload bytes are read for tag 0xd0; only onAck is called.
                        display.onAck();
                        break;
                    }
                    case (byte) 0xf0: {
                        // The flags byte is always taken. The two four-digit numbers follow only
                        // when length exceeds 3 and the flags' high nibble is zero, and the low
                        // nibble goes to onBcdValues.
                        byte flags = FrameBuffer.bytes.remove(0);
                        if (length > 3 && (flags & 0xf0) == 0) {
                            // 两组 BCD 编码的四位数
                            byte firstHigh = FrameBuffer.bytes.remove(0);
                            byte firstLow = FrameBuffer.bytes.remove(0);
                            // The four digits weigh 1000, 100, 10 and 1, so digits 1, 2, 3 and 4
                            // give 1234.
                            int first = BcdCodec.highDigit(firstHigh) * 1000 + BcdCodec.lowDigit(firstHigh) * 100
                                    + (BcdCodec.highDigit(firstLow) * 10 + BcdCodec.lowDigit(firstLow));
                            byte secondHigh = FrameBuffer.bytes.remove(0);
                            byte secondLow = FrameBuffer.bytes.remove(0);
                            int second = BcdCodec.highDigit(secondHigh) * 1000 + BcdCodec.lowDigit(secondHigh) * 100
                                    + (BcdCodec.highDigit(secondLow) * 10 + BcdCodec.lowDigit(secondLow));
                            display.onBcdValues(first, second, (byte) (flags & 0x0f));
                        }
                        break;
                    }
                    case (byte) 0xff: {
                        // tag1 picks the payload layout; tag1 values other than 0x10 and 0x01 to
                        // 0x04 read no payload.
                        if (tag1 == 0x10) {
                            byte low = FrameBuffer.bytes.remove(0);
                            // Little-endian, first byte low: 0x2a 0x00 gives 42, which is padded
                            // below to "042". 7 becomes "007", and 1234 stays "1234".
                            int number = ((FrameBuffer.bytes.remove(0) & 0xff) << 8) + (low & 0xff);
                            String code = String.valueOf(number);
                            if (number < 10) {
                                code = "00" + number;
                            } else if (number > 9 && number < 100) {
                                code = "0" + number;
                            }
                            display.onSerialCode(code);
                        } else if (tag1 == 0x01) {
                            // Subtracting 2 leaves only the text bytes, so length 7 reads five
                            // bytes; new String(bs) decodes them with the platform default
                            // charset.
                            length -= 2;
                            byte[] bs = new byte[length];
                            for (int idx = 0; idx < length; idx++) {
                                bs[idx] = FrameBuffer.bytes.remove(0);
                            }
                            // The text is also kept in the static lastMessage until run ends.
                            String name = lastMessage = new String(bs);
                            display.onDeviceName(name);
                        } else if (tag1 == 0x02) {
                            byte first = (byte) FrameBuffer.bytes.remove(0);
                            // Each version byte gives a two-part string from its highDigit and
                            // lowDigit; the second byte's string is passed first.
                            String firstVer = BcdCodec.highDigit(first) + "." + BcdCodec.lowDigit(first);
                            byte second = (byte) FrameBuffer.bytes.remove(0);
                            String secondVer = BcdCodec.highDigit(second) + "." + BcdCodec.lowDigit(second);
                            byte pwnerVer = FrameBuffer.bytes.remove(0);
                            // The last byte's low three bits and its bits 4 and 5 are passed
                            // separately, so 0x25 gives 5 and 2; >>> on the widened byte still
                            // leaves bits 4 and 5 in place for the mask.
                            display.onFirmwareInfo(secondVer, firstVer, pwnerVer & 0x07, (pwnerVer >>> 4) & 0x03);
                        } else if (tag1 == 0x03) {
                            // No payload is read for this tag1.
                            DebugFlags.handleCommand();
                        } else if (tag1 == 0x04) {
                            byte bodVer = (byte) FrameBuffer.bytes.remove(0);
                            int bodVerHex = BcdCodec.highDigit(bodVer);
                            int bodVerSamll = BcdCodec.lowDigit(bodVer);
                            byte carbodVer = (byte) FrameBuffer.bytes.remove(0);
                            int carbodVerHex = BcdCodec.highDigit(carbodVer);
                            int carbodVerSamll = BcdCodec.lowDigit(carbodVer);
                            // The first two bytes form a four-part dotted string, highDigit then
                            // lowDigit of each; the third byte gives a two-part string that is
                            // passed first.
                            String carnameStr = bodVerHex + "." + bodVerSamll + "." + carbodVerHex + "." + carbodVerSamll;

                            byte carcnVer = (byte) FrameBuffer.bytes.remove(0);
                            String carcnbody = BcdCodec.highDigit(carcnVer) + "." + BcdCodec.lowDigit(carcnVer);

                            byte pwnerVer = FrameBuffer.bytes.remove(0);
                            display.onFirmwareInfo(carcnbody, carnameStr, pwnerVer & 0x07, (pwnerVer >>> 4) & 0x03);
                        }
                        break;
                    }
                    // Nothing is read for tag 0x00, so such a frame stays aligned only when its
                    // length is 2.
                    case 0x00: {
                        break;
                    }
                    case (byte) 0xe4: {
                        // tag1 itself is the value; no payload byte is read.
                        display.onStatusCode(tag1);
                        break;
                    }
                    case (byte) 0xe3: {
                        // As with 0xe4, tag1 is forwarded and no payload byte is read.
                        display.onPanelCommand(tag1);
                        break;
                    }
                    case (byte) 0xe0: {
                        if (tag1 == 0x01) {
                            // tag1 0x01 carries one status byte, passed unsigned.
                            display.onPowerStatus(FrameBuffer.bytes.remove(0) & 0xff);
                        } else if (tag1 == 0x02) {

                            // tag1 0x02 reports status 2 at once, and only a length of 3 carries
                            // an error byte, which is sent on through onStatusCode.
                            display.onPowerStatus(2);
                            if (length == 3) {
                                byte errorId = FrameBuffer.bytes.remove(0);
                                display.onStatusCode(errorId);

                            }
                        }
                        break;
                    }
                    case (byte) 0xe1: {
                        // Three payload bytes: the first goes out as read, and the other two are
                        // read as BCD through their hex text.
                        int tnowH = FrameBuffer.bytes.remove(0) & 0xff;
                        int tSH = FrameBuffer.bytes.remove(0) & 0xff;
                        int tSL = FrameBuffer.bytes.remove(0) & 0xff;

                        // Printing a byte in hex and parsing that text as decimal turns a BCD byte
                        // into its two-digit value, and dividing by 10 splits the digits. For
                        // example, 0x25 gives "25", then 2.5 and "2.5", while 0x05 gives "0.5". A
                        // hex digit above 9 makes Integer.valueOf throw NumberFormatException,
                        // which the per-frame catch logs before ending the pass.
                        String h = Integer.toHexString(tSH);
                        float hL = Integer.valueOf(h);
                        String s = (hL / 10) + "";

                        String tl = Integer.toHexString(tSL);
                        float tLL = Integer.valueOf(tl);
                        String  tlk = (tLL / 10) + "";
                        // The string always has the form d.d here, so length / 2 is 1 and the two
                        // substrings are the digits on either side of the dot. tLH and tLT come
                        // from the third byte, and tSHT and tSHH from the second.
                        int tLH = Integer.valueOf(tlk.substring(0,tlk.length()/2));
                        int tLT = Integer.valueOf(tlk.substring(tlk.length()/2+1,tlk.length()));
                        int tSHT = Integer.valueOf(s.substring(0,s.length()/2));
                        int tSHH = Integer.valueOf(s.substring(s.length()/2+1,s.length()));

                        display.onRangeE1(tnowH,tLH,tLT,tSHT,tSHH);
                        break;
                    }
                    case (byte) 0xe2: {
                        // Each branch needs length 5, that is three payload bytes; any other
                        // length or tag1 reads nothing.
                        if (length == 5 && tag1 == 0x01) {
                        int switchXin = FrameBuffer.bytes.remove(0) & 0xff;
                        // Bits 4 and 5 choose the mode and bit 0 the time format; mode 3 reports
                        // nothing, though its bytes are consumed.
                        int modeSel = (switchXin & 0x30) >>> 4;
                        int timeSel = (switchXin & 0x01);

                        int timeH = FrameBuffer.bytes.remove(0) & 0xff;
                        int timeL = FrameBuffer.bytes.remove(0) & 0xff;

                        if (modeSel == 0) {

                            if (timeSel == 0) {
                                // Format 0 treats both bytes as BCD through their hex text: 0x12
                                // 0x34 give 1234, shown as 123.4, and 0x01 0x05 give 105, or 10.5.
                                float temp = (Integer.valueOf(Integer.toHexString(timeH)) * 100 + Integer.valueOf(Integer.toHexString(timeL))) / 10f;
                                // The gate is asked only after the bytes are removed, so a refused
                                // report still leaves the buffer aligned.
                                if (allowCommand((byte) 3)) {
                                    display.onTimeValue(temp, 0, timeSel);
                                }

                            } else if (timeSel == 1) {
                                // Format 1 is a plain big-endian count: 0x01 0x2c gives 300.
                                float temp = (timeH << 8) + timeL;
                                if (allowCommand((byte) 3)) {
                                    display.onTimeValue(temp, 0, timeSel);
                                }
                            }
                        } else if (modeSel == 1) {
                            // Modes 1 and 2 report a zero value with the mode number; the two time
                            // bytes are discarded.
                            if (allowCommand((byte) 3)) {
                                display.onTimeValue(0, 1, timeSel);
                            }
                        } else if (modeSel == 2) {
                            if (allowCommand((byte) 3)) {
                                display.onTimeValue(0, 2, timeSel);
                            }
                        }
                    } else if (length == 5 && tag1 == 0x02) {
                            // The first payload byte is skipped; the next two are big-endian
                            // tenths, so 0x01 0x2c reports 30.0 under command code 5.
                            FrameBuffer.bytes.remove(0);
                            float temp = ((FrameBuffer.bytes.remove(0) & 0xff) << 8) + (FrameBuffer.bytes.remove(0) & 0xff);
                            if (allowCommand((byte) 5)) {
                                display.onTemperatureValue(temp / 10f, 1);
                            }
                        } else if (length == 5 && tag1 == 0x03) {

                            // This branch also skips one byte, then passes the big-endian value
                            // unscaled under command code 4.
                            FrameBuffer.bytes.remove(0);
                            int task = ((FrameBuffer.bytes.remove(0) & 0xff) << 8) + (FrameBuffer.bytes.remove(0) & 0xff);
                            if (allowCommand((byte) 4)) {
                                display.onDurationValue((float)task,1);
                            }

                        }

                        break;
                    }

                    case 48: {//0x30==机器当前状态
                        if (tag1 == 0x01) {

                            // Only this branch clears DisplayState before setting 8193; tag1 0x02
                            // sets 8198 without clearing.
                            DisplayState.clear();
                            DisplayState.state = 8193;
                            int status = 1;
                            display.onMachineState(status);
                        } else if(tag1 == 0x02){
                            DisplayState.state = 8198;
                            int status = 2;
                            display.onMachineState(status);
                        }
                        break;
                    }
                    case 49: {//0x31==应答机器状态
                        if (tag1 == 0x01) {
                            // Length 4 carries two version bytes, and the second one is reported
                            // first.
                            if (length == 4) {
                                byte zero = (byte) FrameBuffer.bytes.remove(0);
                                int zerohex = BcdCodec.highDigit(zero);
                                int zerobit = BcdCodec.lowDigit(zero);

                                byte one = (byte) FrameBuffer.bytes.remove(0);
                                int onehex = BcdCodec.highDigit(one);
                                int onebit = BcdCodec.lowDigit(one);
                                display.onVersions(onehex + "." + onebit , zerohex + "." + zerobit);
                            } else if (length == 5) {
                                // In the status byte, bit 7 clear sets state 8198 and reports 0,
                                // while bit 7 set clears DisplayState, sets 8193 and reports 1.
                                // Bit 6 sets signal to 1 when set and 2 when clear.
                                int wrong = FrameBuffer.bytes.remove(0) & 0xff;
                                int modelFlag = (wrong & 0x80) >>> 7;
                                if (modelFlag == 0) {//待机

                                    DisplayState.state = 8198;
                                    int status = 0;
                                    display.onMachineState(status);
                                } else if (modelFlag == 1) {//工作

                                    DisplayState.clear();
                                    DisplayState.state = 8193;
                                    int status = 1;
                                    display.onMachineState(status);
                                }
                                int sign = (wrong & 0x40) >>> 6;
                                if (sign == 0) {
                                    DisplayState.signal = 2;
                                } else if (sign == 1) {
                                    DisplayState.signal = 1;
                                }
                                byte one = FrameBuffer.bytes.remove(0);
                                byte two = FrameBuffer.bytes.remove(0);
                                // These bytes are split into digits through their hex text, padded
                                // to two characters: 0x05 gives "05" and 0.5, and 0x23 gives 2.3.
                                // A negative byte widens to an eight-character "ffff…" form, and
                                // any letter digit makes Integer.valueOf throw, ending the pass
                                // through the per-frame catch.
                                String onetwo = Integer.toHexString(one);
                                String twotwo = Integer.toHexString(two);


                                if (onetwo.length() == 1) {
                                    onetwo = "0" + onetwo;
                                }
                                if (twotwo.length() == 1) {
                                    twotwo = "0" + twotwo;
                                }
                                int left = Integer.valueOf(onetwo.substring(0, 1));
                                int right = Integer.valueOf(onetwo.substring(1, 2));
                                int lefttwo = Integer.valueOf(twotwo.substring(0, 1));
                                int righttwo = Integer.valueOf(twotwo.substring(1, 2));
                                display.onVersions(left + "." + right, lefttwo + "." + righttwo);
                            }
                        } else if (tag1 == 0x02) {

                            // The status byte is decoded the same way as in the length 5 form
                            // above, without the version bytes.
                            int wrong = FrameBuffer.bytes.remove(0) & 0xff;
                            int modelFlag = (wrong & 0x80) >>> 7;

                            if (modelFlag == 0) {//待机
                                DisplayState.state = 8198;
                                int status = 0;
                                display.onMachineState(status);
                            } else if (modelFlag == 1) {//工作
                                DisplayState.clear();
                                DisplayState.state = 8193;
                                int status = 1;
                                display.onMachineState(status);
                            }

                            int sign = (wrong & 0x40) >>> 6;
                            if (sign == 0) {
                                DisplayState.signal = 2;
                            } else if (sign == 1) {
                                DisplayState.signal = 1;
                            }
                        }
                        break;
                    }
                    case 0x32: {
                        // The 8194 state is set before any payload is read, so it stays even if
                        // decoding fails.
                        DisplayState.state = 8194;

                        ProtocolMessage.Schedule schedule = new ProtocolMessage.Schedule();
                        // The first payload byte becomes the schedule index.
                        int cmdCount = FrameBuffer.bytes.remove(0) & 0xff;
                        schedule.index = cmdCount;
                        int maxnum = 0;
                        // After the index byte and the two closing bytes, (length - 5) / 2 pairs
                        // remain. Length 9 gives two segments, 1 + 4 + 2 = 7 bytes, which is
                        // length - 2; the count matches the payload only when length - 5 is even.
                        for (int idx = 0; idx < (length - 5) / 2; idx++) {

                            ProtocolMessage.Segment segment = new ProtocolMessage.Segment();

                            int first = FrameBuffer.bytes.remove(0) & 0xff;
                            int second = FrameBuffer.bytes.remove(0) & 0xff;

                            // 最高位为 0 时取 8 位数值，为 1 时取 12 位数值
                            int form = first & 0x80;
                            // Example: 0xc3 0x20 has bit 7 set, so flag is bit 6 = 1 and value is
                            // (0x3 << 8) + 0x20 = 800. By contrast, 0x40 0x64 has bit 7 clear and
                            // gives flag 1 and value 100.
                            if (form == 0x00) {
                                int x6 = (first & 0x40) >>> 6;
                                segment.flag = x6;

                                segment.value = second;
                                // maxnum keeps the range of the last segment read (255 or 4095)
                                // and stays 0 if the schedule has no segments.
                                maxnum = 255;
                            } else if (form == 0x80) {
                                int seg9Time = (first & 0x40) >>> 6;
                                segment.flag = seg9Time;
                                int xbitTime = first & 0x0f;
                                segment.value = (xbitTime << 8) + second;
                                maxnum = 4095;
                            }
                            schedule.segments.add(segment);
                        }
                        int State = FrameBuffer.bytes.remove(0) & 0xff;

                        int iLoop = FrameBuffer.bytes.remove(0) & 0xff;//最后一个字节
                        // The last byte's bit 7 decides the boolean: 0x80 or above passes false,
                        // and anything lower passes true.
                        int ret = (iLoop >= 0x80) ? 1 : 0;
                        display.onSchedule(schedule,State,ret==0,maxnum);
                        break;
                    }
                    case 0x33: {
                        DisplayState.state = 8198;//关机
                        // Reads torque, skips one byte, then reads the run flag; state 8198 was
                        // already set before reading.
                        int torque = FrameBuffer.bytes.remove(0) & 0xff;
                        FrameBuffer.bytes.remove(0);
                        int runflag = FrameBuffer.bytes.remove(0) & 0xff;
                        display.onRunState(torque,runflag);
                        break;
                    }
                    case 52:
                    {
                        // Big-endian: 0x01 0x02 gives 258, followed by one unsigned sign byte.
                        int word = FrameBuffer.bytes.remove(0) & 0xff;
                        word <<= 8;
                        word += FrameBuffer.bytes.remove(0) & 0xff;

                        int sign = FrameBuffer.bytes.remove(0) & 0xff;

                        display.onWordValue(word, sign);
                        break;
                    }
                    case 64: {
                        // Only a frame with no payload is handled: tag1 4 calls onShutdown, and
                        // any other tag1 goes to onLockCode.
                        if (length == 2) {
                            if (tag1 == 4) {
                                display.onShutdown();
                            } else {
                              display.onLockCode(tag1);
                            }

                        }
                        break;
                    }
                    case 0x41: {
                        // Decoded exactly as tag 0xe1, but reported through onRange41.
                        int tnowH = FrameBuffer.bytes.remove(0) & 0xff;
                        int tSH = FrameBuffer.bytes.remove(0) & 0xff;
                        int tSL = FrameBuffer.bytes.remove(0) & 0xff;

                        String h = Integer.toHexString(tSH);
                        float hL = Integer.valueOf(h);
                        String s = (hL / 10) + "";

                        String tl = Integer.toHexString(tSL);
                        float tLL = Integer.valueOf(tl);
                        String  tlk = (tLL / 10) + "";
                        int tLH = Integer.valueOf(tlk.substring(0,tlk.length()/2));
                        int tLT = Integer.valueOf(tlk.substring(tlk.length()/2+1,tlk.length()));
                        int tSHT = Integer.valueOf(s.substring(0,s.length()/2));
                        int tSHH = Integer.valueOf(s.substring(s.length()/2+1,s.length()));

                        display.onRange41(tnowH,tLH,tLT,tSHT,tSHH);
                        break;
                    }
                        case 0x42: {
                          // The low nibble of the first byte is the high part of a 12-bit value,
                          // and bit 4 is the boolean: 0x10 0x78 gives true and 120. Values of 0xff
                          // and above are dropped, with no rate gate.
                          int body = FrameBuffer.bytes.remove(0) & 0xff;

                        int keyC = (body & 0x0f) << 8;
                        keyC += FrameBuffer.bytes.remove(0) & 0xff;

                        int g6 = ((body >>> 4) & 0x01);
                         if (keyC<0xff) {
                              if (g6 == 1) {
                                  display.onKeyValue(true, keyC);
                              } else {
                                  display.onKeyValue(false, keyC);
                              }

                          }
                            break;
                        }
                        case 0x43: {
                            // Length 7 carries five bytes: two for sc and keyc, then count, start
                            // and time.
                            if (length == 7) {
                                int powerWord = (FrameBuffer.bytes.remove(0) & 0xff);
                                int powerName = (FrameBuffer.bytes.remove(0) & 0xff);

                                // Bit 7 of the first byte is sc, and its other 7 bits with the
                                // second byte form the 15-bit keyc. The value is reported only
                                // when keyc is below 0xff and throttle code 0 allows it, and start
                                // is passed to maxLevel as its diastolic argument.
                                int sc = ((powerWord >>> 7) & 0x01);
                                int keyc = ((powerWord & 0x7F) << 8) + powerName;

                                int count = (FrameBuffer.bytes.remove(0) & 0xff);
                                int start = (FrameBuffer.bytes.remove(0) & 0xff);
                                int time = (FrameBuffer.bytes.remove(0) & 0xff);

                                if (keyc < 0xff && allowCommand((byte) 0)) {
                                    // The last argument is the constant 10 here, where the error
                                    // branch below passes an entry from an error table instead.
                                    display.onBloodPressure(sc == 1, time, count, keyc, start, maxLevel(keyc,start), 10);
                                }
                            }
                            else if (length == 3) {//误码
                            // Length 3 is an error report. The low seven bits index an error
                            // table, and bit 7 chooses primaryErrorCodes when 0 and
                            // secondaryErrorCodes when 1; for example, 0x85 picks entry 5 of the
                            // secondary table.
                            int wrongBit = FrameBuffer.bytes.remove(0) & 0xff;
                            int wrongId = wrongBit & 0x7f;
                                System.out.println("错误代码是："+wrongId);
                            int wrong = (wrongBit >>> 7) & 0xff;
                            if (wrong == 0) {
                                // Error reports share command code 0 with readings, so at most one
                                // of either gets through in any 3-second window.
                                if(allowCommand((byte) 0)) {
                                    System.out.println("Velmor血压");
                                    display.onBloodPressure(true, 0, 0, 0, 0, 0, DisplayState.primaryErrorCodes[wrongId]);
                                }

                            } else {
                                System.out.println("Quenta血压");
                                if(allowCommand((byte) 0)) {
                                    display.onBloodPressure(true, 0, 0, 0, 0, 0, DisplayState.secondaryErrorCodes[wrongId]);
                                }
                            }
                        }

                        break;
                    }
                    case 0x50: {
                        // A no-payload frame with tag1 2 reports 2, and length 3 reports its one
                        // payload byte unsigned.
                        if (length == 2&&tag1==2) {
                            display.onResetState(2);
                        } else if (length == 3){
                            display.onResetState(FrameBuffer.bytes.remove(0) & 0xff);
                        }
                        break;
                    }
                    case 0x51: {

                        if (tag1 == 0x01) {
                            // Set before the bytes are read, so the flag is true even if decoding
                            // then throws.
                            ProtocolMessage.versionReported = true;
                            byte remoteOld = (byte) FrameBuffer.bytes.remove(0);
                            int remoteBoldHex = BcdCodec.highDigit(remoteOld);
                            int remoteSmallHex= BcdCodec.lowDigit(remoteOld);
                            String   remoteVer = remoteBoldHex + "." + remoteSmallHex;

                            byte powerOld = (byte) FrameBuffer.bytes.remove(0);
                            int powerBoldHex = BcdCodec.highDigit(powerOld);
                            int powerSmallHex = BcdCodec.lowDigit(powerOld);
                            String   powerVerOld = powerBoldHex + "." + powerSmallHex;


                            byte powerNew = FrameBuffer.bytes.remove(0);
                            // The second byte's version is passed before the first; the third byte
                            // splits into bits 0 to 2 and bits 4 to 5, as in tag 0xff.
                            display.onFirmwareInfo(powerVerOld, remoteVer, powerNew & 0x07, (powerNew >>> 4) & 0x03);

                        }
                        break;

                    }
                    case 0x52: {
                        if (tag1 == 0x01) {
                            List<ProtocolMessage.Segment> segments = new ArrayList<>();
                            // Each of the length - 2 payload bytes is a segment: the low seven
                            // bits are the value, and bit 7 sets flag to 1, so 0x85 gives value 5
                            // and flag 1. Otherwise flag keeps the Segment's initial value.
                            for (int idx = 0; idx < length - 2; idx++) {
                                ProtocolMessage.Segment segment = new ProtocolMessage.Segment();
                                int value = FrameBuffer.bytes.remove(0) & 0xff;
                                segment.value = value & 0x7f;
                                if (value > 127) {
                                    segment.flag = 1;
                                }
                                segments.add(segment);
                            }
                            display.onSegments(segments);
                        }
                        break;
                    }
                    case 0x53: {

                        // Five payload bytes follow: a sign byte, a little-endian distance, speed
                        // in tenths and a flags byte.
                        int sign = FrameBuffer.bytes.remove(0) & 0xff;
                        // 低字节在前
                        int distance = (FrameBuffer.bytes.remove(0) & 0xff) + ((FrameBuffer.bytes.remove(0) & 0xff) << 8);
                        // Example: distance bytes 0x2c 0x01 give 300, and a speed byte of 55 is
                        // sent as 5.5.
                        int speed = FrameBuffer.bytes.remove(0) & 0xff;
                        int flags = 0xff & FrameBuffer.bytes.remove(0);
                        // Bit 1 becomes the boolean, true when clear, and bits 6 and 7 form a
                        // value from 0 to 3.
                        int speadBit_1 = (flags & 0x02) >>> 1;
                        int speadBit_6 = (flags & 0xc0) >>> 6;

                        // Distances of 600 or more are dropped, with no rate gate.
                        if (distance < 600) {
                            display.onMotionData(sign, distance, speed / 10f, speadBit_1 == 0, speadBit_6);
                        }


                        break;
                    }
                    case 0x54: {
                        // Decoded exactly as tag 0xe1, but reported through onRange54.
                        int tnowH = FrameBuffer.bytes.remove(0) & 0xff;
                        int tSH = FrameBuffer.bytes.remove(0) & 0xff;
                        int tSL = FrameBuffer.bytes.remove(0) & 0xff;

                        String h = Integer.toHexString(tSH);
                        float hL = Integer.valueOf(h);
                        String s = (hL / 10) + "";

                        String tl = Integer.toHexString(tSL);
                        float tLL = Integer.valueOf(tl);
                        String  tlk = (tLL / 10) + "";
                        int tLH = Integer.valueOf(tlk.substring(0,tlk.length()/2));
                        int tLT = Integer.valueOf(tlk.substring(tlk.length()/2+1,tlk.length()));
                        int tSHT = Integer.valueOf(s.substring(0,s.length()/2));
                        int tSHH = Integer.valueOf(s.substring(s.length()/2+1,s.length()));

                        display.onRange54(tnowH,tLH,tLT,tSHT,tSHH);
                        break;
                    }
                    case 0x70: {
                        if (tag1 == 0x01) {
                            // tag1 0x01 carries the state byte; tag1 0x02 has none and reports 2.
                            display.onModeState(FrameBuffer.bytes.remove(0) & 0xff);
                        } else if (tag1 == 0x02) {
                            display.onModeState(2);
                        }
                        break;
                    }
                    case 0x71: {
                        // Decoded exactly as tag 0xe1, but reported through onRange71.
                        int tnowH = FrameBuffer.bytes.remove(0) & 0xff;
                        int tSH = FrameBuffer.bytes.remove(0) & 0xff;
                        int tSL = FrameBuffer.bytes.remove(0) & 0xff;

                        String h = Integer.toHexString(tSH);
                        float hL = Integer.valueOf(h);
                        String s = (hL / 10) + "";

                        String tl = Integer.toHexString(tSL);
                        float tLL = Integer.valueOf(tl);
                        String  tlk = (tLL / 10) + "";
                        int tLH = Integer.valueOf(tlk.substring(0,tlk.length()/2));
                        int tLT = Integer.valueOf(tlk.substring(tlk.length()/2+1,tlk.length()));
                        int tSHT = Integer.valueOf(s.substring(0,s.length()/2));
                        int tSHH = Integer.valueOf(s.substring(s.length()/2+1,s.length()));

                        display.onRange71(tnowH,tLH,tLT,tSHT,tSHH);
                        break;
                    }
                    case 0x72: {
                        int idStart = FrameBuffer.bytes.remove(0) & 0xff;

                        // Bits 5 and 6 of the first byte give model, bit 4 decides whether a
                        // reading follows, and bit 7 becomes the first boolean, true when clear.
                        int model=((idStart&0x60)>>> 5)&0xff;

                        int speadBit_5 = ((idStart >>> 4) & 0xff) & 0x01;

                        int nor=((idStart>>>7)&0xff)&0x01;

                        // With bit 4 set, no more payload is read and nothing is reported.
                        if(speadBit_5==0x00) {

                            int fy = FrameBuffer.bytes.remove(0) & 0xff;
                            int zer = FrameBuffer.bytes.remove(0) & 0xff;

                            // This break leaves only the switch, so the trailing byte is still
                            // removed; a high byte above 200 reports nothing.
                            if (fy > 200) {
                                break;
                            }

                            int raw = (fy << 8) + zer;

                            // Below 200 sends status 1 and 1300 or more sends status 2, both with
                            // value 0; these share command code 1 with readings.
                            if(raw<0xc8){
                                if(allowCommand((byte) 1)) {
                                    display.onBodyTemperature(nor==0,speadBit_5==0,0f,model,1);
                                }
                            } else if (raw >= 1300) {
                                if(allowCommand((byte) 1)) {
                                    display.onBodyTemperature(nor==0,speadBit_5==0,0f,model,2);
                                }
                            } else {
                                // Adding 1 to an exact multiple of 10 keeps raw / 100f just above
                                // the intended tenth, so float error cannot make floor land one
                                // tenth low, and floor drops the extra hundredth. Example: 710
                                // becomes 711, 7.11 + 30 = 37.11, times 10 floors to 371, giving
                                // 37.1.
                                if (raw % 10 == 0) {
                                    raw++;
                                }
                                // 数值 / 100 + 30，保留一位小数
                                double current = Math.floor((raw / 100f + 30f) * 10f) / 10.0;
                                if(allowCommand((byte) 1)) {
                                    display.onBodyTemperature(nor==0,speadBit_5==0,(float)current,model,0);
                                }
                            }
                        }

                        break;
                    }
                    case 0x73: {
                        // Decoded exactly as the tag1 0x01 branch of tag 0xe2, under the same
                        // command code 3 gate.
                        if (length == 5 && tag1 == 0x01) {
                            int switchXin = FrameBuffer.bytes.remove(0) & 0xff;
                            int modeSel = (switchXin & 0x30) >>> 4;
                            int timeSel = (switchXin & 0x01);

                            int timeH = FrameBuffer.bytes.remove(0) & 0xff;
                            int timeL = FrameBuffer.bytes.remove(0) & 0xff;

                            if (modeSel == 0) {

                                if (timeSel == 0) {
                                    float temp = (Integer.valueOf(Integer.toHexString(timeH)) * 100 + Integer.valueOf(Integer.toHexString(timeL))) / 10f;
                                    if (allowCommand((byte) 3)) {
                                        display.onTimeValue(temp, 0, timeSel);
                                    }
                                } else if (timeSel == 1) {
                                    float temp = (timeH << 8) + timeL;
                                    if (allowCommand((byte) 3)) {
                                        display.onTimeValue(temp, 0, timeSel);
                                    }
                                }
                            } else if (modeSel == 1) {
                                if (allowCommand((byte) 3)) {
                                    display.onTimeValue(0, 1, timeSel);
                                }
                            } else if (modeSel == 2) {
                                if (allowCommand((byte) 3)) {
                                    display.onTimeValue(0, 2, timeSel);
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        // Unknown tags skip their length - 2 payload bytes so the trailer removal
                        // lands on the right byte; a negative length skips nothing.
                        for (int idx = 0; idx < (length - 2); idx++) {
                            FrameBuffer.bytes.remove(0);
                        }
                    }
                }

                // 移除帧尾字节
                FrameBuffer.bytes.remove(0);
            } catch (Exception e) {
                // The break ends this pass; frames that were counted but not yet parsed stay in
                // the buffer for a later call.
                e.printStackTrace();
                break;
            }
        }
    }


    /**
     * Peeks without removing anything, and only while DebugFlags.enabled is set. Index 3 holds the
     * length, and length + 4 bytes span the two header bytes, tag0, the length byte and the length
     * bytes after it.
     */
    private void dumpFrame() {
        if (!DebugFlags.enabled) {
            return;
        }
        int length = FrameBuffer.bytes.get(3) & 0xff;
        String dump = "";
        for (int i = 0; i < length + 4; i++) {
            dump += String.format("%02x", FrameBuffer.bytes.get(i)) + " ";
        }
    }

    /**
     * Acts only when a listener is set and the buffer holds exactly five bytes, starting with the
     * two expected header bytes, with 0x1d at index 3. Then byte 2 goes to the listener unsigned
     * and all five bytes are removed; any other buffer is left as it is.
     */
    private void handleShortFrame(Vector<Byte> buffer) {
        if (listener == null) {
            return;
        }
        if (buffer.size() == 5 && (buffer.get(0) & 0xff) == expectedHeader1 && (buffer.get(1) & 0xff) == expectedHeader2) {
            if ((buffer.get(3) & 0xff) == 0x1d) {
                String dump = "";
                for (int i = 0; i < 5; i++) {
                    dump += String.format("%02x", FrameBuffer.bytes.get(i)) + " ";
                }
                int value = buffer.get(2) & 0xff;
                listener.onValue(value);
                for (int idx = 0; idx < 5; idx++) {
                    buffer.remove(0);
                }
            }
        }
    }

    /**
     * One timestamp in ms per command code. In this class, code 0 gates onBloodPressure, 1 gates
     * onBodyTemperature, 3 gates onTimeValue, 4 gates onDurationValue and 5 gates
     * onTemperatureValue.
     */
    private long lastCommand0Time = 0;
    private long lastCommand1Time = 0;
    private long lastCommand2Time = 0;
    private long lastCommand3Time = 0;
    private long lastCommand4Time = 0;
    private long lastCommand5Time = 0;

    // 同一类命令 3 秒内只放行一次
    private synchronized boolean allowCommand(byte commandCode) {
        // Each code keeps the time it was last allowed. A code passes once more than 3000 ms have
        // gone since then; refused calls leave the time as it is. The initial 0 lets the first
        // call through, and codes outside 0 to 5 always return false.
        boolean flag = false;
        // synchronized is reentrant, so calls from parseFrames inside run's synchronized block
        // take the same monitor again without blocking.
        switch (commandCode) {
            case 0:
                // Example: if allowed at 10000 ms, a call at 13000 is refused because 3000 is not
                // more than 3000, and a call at 13001 passes.
                if (System.currentTimeMillis() - lastCommand0Time > 3000) {
                    flag = true;
                    lastCommand0Time = System.currentTimeMillis();
                }

                break;
            case 1:
                if (System.currentTimeMillis() - lastCommand1Time > 3000) {
                    flag = true;
                    lastCommand1Time = System.currentTimeMillis();
                }
                break;
            case 2:
                if (System.currentTimeMillis() - lastCommand2Time > 3000) {
                    flag = true;
                    lastCommand2Time = System.currentTimeMillis();
                }
                break;
            case 3:
                if (System.currentTimeMillis() - lastCommand3Time > 3000) {
                    flag = true;
                    lastCommand3Time = System.currentTimeMillis();
                }
                break;
            case 4:
                if (System.currentTimeMillis() - lastCommand4Time > 3000) {
                    flag = true;
                    lastCommand4Time = System.currentTimeMillis();
                }
                break;
            case 5:
                if (System.currentTimeMillis() - lastCommand5Time > 3000) {
                    flag = true;
                    lastCommand5Time = System.currentTimeMillis();
                }
                break;

        }
        return flag;
    }

    /**
     * Returns the larger of the two grades, the systolic one on a tie. For example, 135 and 92
     * grade 3 and 4, so 4 is returned, while 165 and 70 grade 5 and 1, giving 5.
     */
    public static int maxLevel(int systolic,int diastolic) {
        int level = toLevelHigh(systolic);

        int level2 = toLevelLow(diastolic);

        if (level >= level2) {
            return toLevelHigh(systolic);
        } else {
            return toLevelLow(diastolic);
        }
    }

    // 按阈值划分 1-6 级
    private static int toLevelLow(int diastolic) {
        // Bands: below 80 is 1, 80 to 84 is 2, 85 to 89 is 3, 90 to 99 is 4, 100 to 109 is 5, and
        // 110 or more is 6; zero and negative values fall in band 1.
        if (diastolic < 80) {
            return 1;
        }
        if (diastolic < 85) {
            return 2;
        }
        if (diastolic >= 85 && diastolic <= 89) {
            return 3;
        }
        if (diastolic <= 99 && diastolic >= 90) {
            return 4;
        }
        if (diastolic >= 100 && diastolic <= 109) {
            return 5;
        }
        if (diastolic >= 110) {
            return 6;
        }
        return 2;
    }

    // 按阈值划分 1-6 级
    private static int toLevelHigh(int systolic) {
        // Bands: below 120 is 1, 120 to 129 is 2, 130 to 139 is 3, 140 to 159 is 4, 160 to 179 is
        // 5, and 180 or more is 6.
        if (systolic < 120) {
            return 1;
        }
        if (systolic < 130) {
            return 2;
        }
        if (systolic >= 130 && systolic <= 139) {
            return 3;
        }
        if (systolic <= 159 && systolic >= 140) {
            return 4;
        }
        if (systolic <= 179 && systolic >= 160) {
            return 5;
        }
        if (systolic >= 180) {
            return 6;
        }
        return 2;
    }
}
