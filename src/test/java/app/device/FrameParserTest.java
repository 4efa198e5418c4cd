/*
 * Feeds raw bytes into the static FrameBuffer queue and checks which DeviceSink calls
 * FrameParser.parseFrames makes from them. A proxy sink records each call as a string, which keeps
 * the expectations readable. In every frame here the bytes 0x3e 0xe3 come first, then a type byte,
 * then a length byte that counts the bytes after it. An unfinished frame stays queued for the next
 * parse.
 */
package app.device;

import static org.junit.Assert.assertEquals;

import app.core.FrameBuffer;
import app.core.ProtocolMessage;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrameParserTest {
    /**
     * Each sink call is recorded as its method name plus its arguments, e.g. onBcdValues[1234,
     * 5678, 3]. A call without arguments is just its name, e.g. onAck.
     */
    private final List<String> calls = new ArrayList<>();
    private FrameParser parser;

    @Before
    public void setUp() {
        // FrameBuffer.bytes is static and outlives a test, so leftover bytes would otherwise be
        // parsed ahead of this test's data.
        FrameBuffer.bytes.clear();
        // The dynamic proxy implements every DeviceSink method at once and answers null.
        DeviceSink sink = (DeviceSink) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DeviceSink.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
                    return null;
                });
        parser = new FrameParser(sink);
    }

    /**
     * Values are cast to byte, so 0x85 is stored as a negative byte and 'A' as its character code.
     */
    private static void receive(int... bytes) {
        for (int b : bytes) {
            FrameBuffer.bytes.add((byte) b);
        }
    }

    @Test
    public void wholeFramesAreReadAndAPartialOneWaits() throws Exception {
        receive(0x3e, 0xe3, 0xd0, 0x02, 0x00, 0x00);                                // ack
        receive(0x3e, 0xe3, 0xf0, 0x07, 0x00, 0x03, 0x12, 0x34, 0x56, 0x78, 0x00);  // two BCD numbers
        receive(0x3e, 0xe3, 0xff, 0x04, 0x10, 0x07, 0x00, 0x00);                    // serial 7
        receive(0x3e, 0xe3, 0xff, 0x05, 0x01, 'A', 'B', 'C', 0x00);                 // device name
        receive(0x3e, 0xe3, 0x52, 0x04, 0x01, 0x85);                                // segments, tail missing
        // Four whole frames, plus one eight-byte frame whose last two bytes have not arrived.
        parser.parseFrames();

        // The pairs 0x12 0x34 and 0x56 0x78 are expected as 1234 and 5678, with 3 from 0x00 0x03.
        // The serial byte 0x07 is expected as "007".
        assertEquals(Arrays.asList("onAck", "onBcdValues[1234, 5678, 3]", "onSerialCode[007]", "onDeviceName[ABC]"), calls);
        assertEquals("ABC", FrameParser.lastMessage);
        // The six bytes of the unfinished frame stay queued: header, type, length 4, then 0x01 and
        // 0x85.
        assertEquals(6, FrameBuffer.bytes.size());

        // The two missing bytes complete that frame, giving one call and an empty queue.
        receive(0x05, 0x00);
        calls.clear();
        parser.parseFrames();
        assertEquals(1, calls.size());
        assertEquals(0, FrameBuffer.bytes.size());
    }

    @Test
    public void segmentsCarryTheirFlagInTheHighBit() throws Exception {
        List<ProtocolMessage.Segment> got = new ArrayList<>();
        parser = new FrameParser((DeviceSink) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DeviceSink.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onSegments")) {
                        got.addAll((List<ProtocolMessage.Segment>) args[0]);
                    }
                    return null;
                }));
        // 0x85 is 0x80 | 5, which gives value 5 with flag 1. 0x07 has the high bit clear, which
        // gives value 7 with flag 0.
        receive(0x3e, 0xe3, 0x52, 0x04, 0x01, 0x85, 0x07, 0x00);
        parser.parseFrames();
        assertEquals(2, got.size());
        assertEquals(5, got.get(0).value);
        assertEquals(1, got.get(0).flag);
        assertEquals(7, got.get(1).value);
        assertEquals(0, got.get(1).flag);
    }

    @Test
    public void aReadingRefusedInsideTheThreeSecondsDoesNotPutOffTheNext() throws Exception {
        // The bytes 0x01 0x2C make 300, which is expected as 30.0.
        int[] temperature = {0x3e, 0xe3, 0xe2, 0x05, 0x02, 0x00, 0x01, 0x2c, 0x00}; // 30.0, a reading every ~1.6 s
        for (int step = 0; step < 3; step++) {
            // Readings arrive at about 0, 1.6 and 3.2 s. The second comes 1.6 s after the first
            // and is refused; the third comes 3.2 s after the first and is taken. Had the refused
            // reading restarted the wait, the third would be only 1.6 s after it, and only one
            // call would be made.
            Thread.sleep(step == 0 ? 0 : 1600);
            receive(temperature);
            parser.parseFrames();
        }
        assertEquals(Arrays.asList("onTemperatureValue[30.0, 1]", "onTemperatureValue[30.0, 1]"), calls);
    }
}
