package com.cynenix.mirhythm.algthm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.cynenix.mirhythm.ble.BleCommands;
import com.cynenix.mirhythm.util.EcgFileUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class DataProgressTest {

    private static byte[] ack(byte code, int accepted) {
        return new byte[]{BleCommands.REPLY_HEAD, code, 3, BleCommands.REPLY_ACK, 0, (byte) accepted, 0};
    }

    @Test
    public void repliesMapToTheMeasuringScreensSteps() {
        byte[] start = BleCommands.build(BleCommands.CODE_START_RECORD, (byte) 1, (byte) 2, (byte) 3, (byte) 4);
        byte[] info = BleCommands.build(BleCommands.CODE_RECORD_INFO);
        assertEquals(1, DataProgress.progressCommands(ack(BleCommands.CODE_START_RECORD, 1), start));
        assertEquals(7, DataProgress.progressCommands(ack(BleCommands.CODE_START_RECORD, 0), start));
        assertEquals(2, DataProgress.progressCommands(ack(BleCommands.CODE_RECORD_INFO, 1), info));
        assertEquals(3, DataProgress.progressCommands(ack(BleCommands.CODE_STOP_RECORD, 1), BleCommands.STOP_RECORD));
        assertEquals(4, DataProgress.progressCommands(ack(BleCommands.CODE_START_WAVE, 1), BleCommands.START_WAVE));
        assertEquals(5, DataProgress.progressCommands(ack(BleCommands.CODE_DISCONNECT, 1), BleCommands.DISCONNECT));
        byte[] state = {BleCommands.REPLY_HEAD, 1, 6, BleCommands.REPLY_STATE, 3, 0, 45, 0, 0, 0};
        assertEquals(6, DataProgress.progressCommands(state, BleCommands.QUERY_STATE));
        // an acknowledgement of another command than the last one, a short or foreign frame
        assertEquals(0, DataProgress.progressCommands(ack(BleCommands.CODE_STOP_RECORD, 1), start));
        assertEquals(0, DataProgress.progressCommands(new byte[]{BleCommands.REPLY_HEAD, 1, 0}, start));
        assertEquals(0, DataProgress.progressCommands(new byte[]{0x11, 2, 3, BleCommands.REPLY_ACK, 0, 1}, start));
    }

    @Test
    public void commandsCarryTheirLengthAndChecksum() {
        byte[] command = BleCommands.build(BleCommands.CODE_START_RECORD, (byte) 0x10, (byte) 0xF0);
        assertArrayEquals(new byte[]{0x5A, 0x02, 0x02, 0x10, (byte) 0xF0, (byte) 0x5E}, command);
        assertEquals(BleCommands.QUERY_STATE[3], (byte) (0x5A + 0x01));
    }

    @Test
    public void samplesSurviveThePackingOfPacketsAndFiles() {
        short[] four = {0, 4095, 2048, 1234};
        byte[] packed = DataProgress.convShortsToBytes(four);
        assertEquals(6, packed.length);
        byte[] packet = new byte[15];
        System.arraycopy(packed, 0, packet, 0, 6);
        packet[6] = 1;
        System.arraycopy(packed, 0, packet, 7, 6);
        List<Short> wave = DataProgress.toECGWaveData(packet);
        assertEquals(Arrays.asList((short) 0, (short) 4095, (short) 2048, (short) 1234,
                (short) 0, (short) 4095, (short) 2048, (short) 1234), wave);

        byte[] group = new byte[13];
        System.arraycopy(packed, 0, group, 0, 6);
        System.arraycopy(packed, 0, group, 6, 6);
        assertArrayEquals(new short[]{0, 4095, 2048, 1234, 0, 4095, 2048, 1234}, DataProgress.forReportData(group));
    }

    @Test
    public void theLastSamplesOfASegmentAreKept() {
        byte[] packed = EcgFileUtil.packSamples(new short[]{1, 2, 3, 4, 100, 200});
        assertEquals(9, packed.length);
        short[] tail = new short[8];
        byte[] group = new byte[13];
        System.arraycopy(packed, 6, group, 0, 3);
        System.arraycopy(DataProgress.forReportData(group), 0, tail, 0, 8);
        assertEquals(100, tail[0]);
        assertEquals(200, tail[1]);
    }
}
