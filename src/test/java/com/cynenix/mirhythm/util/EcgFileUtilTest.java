/*
 * Checks the binary files built for a recording segment, read back with a small helper that walks
 * their little-endian [tag int32][length int32][value] nodes in file order. The data file carries
 * sampling settings followed by the packed samples, which must unpack back to the model's samples,
 * and the report file carries header, patient and exam fields ending in an EOF node. A second test
 * writes one 13-byte record and reads its eight samples back.
 */
package com.cynenix.mirhythm.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.cynenix.mirhythm.RencareInstance;
import com.cynenix.mirhythm.algthm.DataProgress;
import com.cynenix.mirhythm.bean.model.FileCaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EcgFileUtilTest {

    /** The value of each {@code [tag int32][length int32][value]} node (little-endian), in file order. */
    /** A segment file's tagged nodes ([tag int32][length int32][value], little-endian), their values as text and raw. */
    public static Map<Integer, String> nodes(byte[] file, Map<Integer, byte[]> raw) {
        // LinkedHashMap keeps the nodes in file order so the key lists can be compared directly; a
        // repeated tag would replace the earlier value in both maps.
        Map<Integer, String> nodes = new LinkedHashMap<>();
        ByteBuffer in = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        while (in.hasRemaining()) {
            int tag = in.getInt();
            // The length word sizes the value array, so a length larger than the bytes left makes
            // get throw BufferUnderflowException.
            byte[] value = new byte[in.getInt()];
            in.get(value);
            // Values are decoded with the platform default charset, which is how the Chinese
            // patient name is compared as text.
            nodes.put(tag, new String(value));
            raw.put(tag, value);
        }
        return nodes;
    }

    @Test
    public void segmentFilesAreTaggedNodes() {
        RencareInstance.setInstance(RuntimeEnvironment.getApplication());
        FileCaseModel model = new FileCaseModel();
        model.setmData(new short[]{2048, 2100, 1990, 2048, 4095, 0, 2048, 2048});
        Map<Integer, byte[]> raw = new LinkedHashMap<>();
        Map<Integer, String> data = nodes(EcgFileUtil.buildDataFileBytes(model), raw);
        assertEquals(Arrays.asList(0x200005, 0x200007, 0x200008, 0x200009, 0x20000E, 0x20000F, 0x300001), new ArrayList<>(data.keySet()));
        assertEquals(Arrays.asList("1", "128", "8", "2.6564", "12", "2048"), new ArrayList<>(data.values()).subList(0, 6));
        // Eight samples pack into 12 bytes, six per four samples.
        assertEquals(12, raw.get(0x300001).length);
        // The packed samples are padded to one 13-byte record before unpacking, the record size
        // that forReportData reads.
        assertArrayEquals(model.getmData(), DataProgress.forReportData(Arrays.copyOf(raw.get(0x300001), 13)));

        model.setSegmentGUID("seg-1");
        model.setPatient_name("张三");
        model.setPatient_id("1000");
        model.setSex((byte) 1);
        model.setmBrithday("1990-01-01");
        model.setmHeight(160.5f);
        model.setmWeight(55);
        model.setEventType((short) 1);
        // GregorianCalendar months start at 0, so month 11 is December and the date node reads
        // 20261201 with time 093005.
        model.setExam_dateTime(new GregorianCalendar(2026, 11, 1, 9, 30, 5).getTime());
        Map<Integer, String> report = nodes(EcgFileUtil.buildReportFileBytes(model), raw);
        assertEquals(Arrays.asList(0x1, 0x100014, 0x2, 0x100001, 0x100002, 0x100003, 0x100004, 0x100005, 0x100006,
                0x200001, 0x200002, 0x200004, 0x3), new ArrayList<>(report.keySet()));
        assertEquals(Arrays.asList("RENCARE:1.0", "1", "seg-1", "张三", "1000", "F"), new ArrayList<>(report.values()).subList(0, 6));
        // Height 160.5 is written as "160cm" and weight 55 is zero-padded to "055kg".
        assertEquals(Arrays.asList("160cm", "055kg", "20261201", "093005", "7", "EOF"), new ArrayList<>(report.values()).subList(7, 13));
    }

    @Test
    public void aFileOfOneRecordGivesItsEightSamples() throws Exception {
        short[] samples = {2048, 2100, 1990, 2048, 4095, 0, 2048, 2048};
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "one-record.dat");
        // The same eight samples, packed and padded to 13 bytes, form a file of exactly one
        // record.
        Files.write(file.toPath(), Arrays.copyOf(DataProgress.convShortsToBytes(samples), 13));
        assertArrayEquals(samples, EcgFileUtil.readSamples(file.getPath()));
    }
}
