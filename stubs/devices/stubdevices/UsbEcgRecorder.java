// Stand-in for the USB ECG recorder (a device, not rebuilt): plays the far end of the FTDI port, answering the app's requests with the frames its FtdiReader reads.
package stubdevices;

import com.ftdi.j2xx.FT_Device;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds one recording as the three files it keeps (type 3 info text, type 4 ECG data, type 5 motion data).
 * Frames both ways are {@code [0x7E][type][length, 4 bytes little-endian][payload][sum of the previous bytes]}.
 * A request (type 0x10) names what it wants in its one payload byte: 3-5 a file, whose size the recorder
 * announces (type 0x02); 6 the next chunk of it (type 0x03); 7 the end of the transfer, acknowledged (type
 * 0x01, payload 0x00); 8 the last frame again. A request with a bad sum is refused (type 0x01, payload 0x01).
 */
public class UsbEcgRecorder extends FT_Device {
    public static final int CHUNK = 1024;
    private final Map<Integer, byte[]> files = new TreeMap<>();
    private byte[] current = new byte[0];
    private int offset;
    private byte[] lastFrame;
    private int requests;
    private int currentCode;
    private int garbleCode;

    public UsbEcgRecorder(byte[] info, byte[] ecg, byte[] motion) {
        files.put(3, info);
        files.put(4, ecg);
        files.put(5, motion);
    }

    public synchronized int requestCount() {
        return requests;
    }

    @Override
    protected synchronized void onReceived(byte[] bytes) {
        requests++;
        if (bytes.length < 8 || bytes[0] != 0x7E || bytes[1] != 0x10 || sum(bytes, bytes.length - 1) != bytes[bytes.length - 1]) {
            answer(frame(0x01, new byte[]{0x01}));
            return;
        }
        int code = bytes[6];
        switch (code) {
            case 3:
            case 4:
            case 5:
                currentCode = code;
                current = files.containsKey(code) ? files.get(code) : new byte[0];
                offset = 0;
                answer(frame(0x02, new byte[]{(byte) current.length, (byte) (current.length >> 8),
                        (byte) (current.length >> 16), (byte) (current.length >> 24)}));
                break;
            case 6: {
                int end = Math.min(current.length, offset + CHUNK);
                byte[] chunk = Arrays.copyOfRange(current, offset, end);
                offset = end;
                answer(frame(0x03, chunk));
                break;
            }
            case 7:
                answer(frame(0x01, new byte[]{0x00}));
                break;
            case 8:
                if (lastFrame != null) {
                    send(lastFrame);
                }
                break;
            default:
                answer(frame(0x01, new byte[]{0x01}));
        }
    }

    /** Line noise: the next chunk of file {@code code} (3-5) arrives with a byte changed, once; asked again (request 8), it comes intact. */
    public synchronized void garbleNextChunkOf(int code) {
        garbleCode = code;
    }

    private void answer(byte[] frame) {
        lastFrame = frame;
        if (frame[1] == 0x03 && frame.length > 7 && garbleCode == currentCode) {
            garbleCode = 0;
            frame = frame.clone();
            frame[6] ^= 0x55;
        }
        send(frame);
    }

    static byte[] frame(int type, byte[] payload) {
        byte[] frame = new byte[payload.length + 7];
        frame[0] = 0x7E;
        frame[1] = (byte) type;
        frame[2] = (byte) payload.length;
        frame[3] = (byte) (payload.length >> 8);
        frame[4] = (byte) (payload.length >> 16);
        frame[5] = (byte) (payload.length >> 24);
        System.arraycopy(payload, 0, frame, 6, payload.length);
        frame[frame.length - 1] = sum(frame, frame.length - 1);
        return frame;
    }

    static byte sum(byte[] bytes, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += bytes[i] & 0xff;
        }
        return (byte) sum;
    }
}
