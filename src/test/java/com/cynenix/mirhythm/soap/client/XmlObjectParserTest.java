/*
 * Tests the generic XML parser: parseByRootTag turns a service reply's root children into one
 * WSResponseBean, ignoring unknown tags and nesting the ftp fields, and rejects a non-numeric code
 * with XmlParseException, while parseByRowTag turns each row element into a RecordBean whose
 * record fields are converted from the XML text.
 */
package com.cynenix.mirhythm.soap.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.cynenix.mirhythm.bean.RecordBean;
import com.cynenix.mirhythm.bean.WSResponseBean;
import com.cynenix.mirhythm.exception.XmlParseException;
import com.cynenix.mirhythm.greendao.MirhythmRecord;
import com.cynenix.mirhythm.util.AppPreferences2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XmlObjectParserTest {

    @Test
    public void serviceRepliesBecomeOneBeanPerRootOrRow() throws Exception {
        XmlObjectParser<WSResponseBean> replies = new XmlObjectParser<>(WSResponseBean.class);
        // The unknown tag is skipped, not an error, and the reply still yields exactly one bean.
        List<WSResponseBean> reply = replies.parseByRootTag("<root><code>2</code><msg>忙</msg><ftpip>127.0.0.1:2121</ftpip>"
                + "<ftpuserid>u</ftpuserid><unknown>x</unknown></root>");
        assertEquals(1, reply.size());
        assertEquals(2, reply.get(0).getCode());
        assertEquals("忙", reply.get(0).getMsg());
        assertEquals("127.0.0.1:2121", reply.get(0).getFTP().getFtpip());
        assertThrows(XmlParseException.class, () -> replies.parseByRootTag("<root><code>x</code></root>"));

        AppPreferences2.init(RuntimeEnvironment.getApplication());
        List<RecordBean> rows = new XmlObjectParser<RecordBean>(RecordBean.class).parseByRowTag("<root><code>0</code>"
                + "<row><patientname>张三</patientname><sex>F</sex><timepassed>38400</timepassed><fileguid>g1</fileguid>"
                + "<examdatetime>2026/12/01 09:30:00</examdatetime></row>"
                + "<row><patientname>李四</patientname><timepassed></timepassed><examdatetime>2026/12/02 10:00:00</examdatetime></row></root>");
        assertEquals(2, rows.size());
        MirhythmRecord first = rows.get(0).getRecord();
        assertEquals("张三", first.getMPatientName());
        // Sex "F" is stored as the byte 1.
        assertEquals(Byte.valueOf((byte) 1), first.getMPatientSex());
        // 38400 samples at 128 per second is 300 seconds, shown as "05:00"; the empty timepassed
        // of the second row becomes "00:00".
        assertEquals("05:00", first.getMTimePassed());
        assertEquals("g1", first.getMWsRecordGuid());
        assertEquals("00:00", rows.get(1).getRecord().getMTimePassed());
    }
}
