/*
 * Builds a fixed 9280-byte record from 4500 sample values and writes it to a new ".scp" file in
 * outputDir, named after the date and time captured when the object is constructed. buildRecord
 * fills constant header bytes, the date fields and the samples, then stores a two-byte checksum
 * from updateCrc at the start of each section, and finally one over bytes 2 to 9279 at bytes 0 and
 * 1, before handing the buffer to writeFile. Section checksums must be written before the
 * whole-record checksum, since its range covers them. buildRecord writes to the intended path only
 * once per instance, because writeFile replaces outputDir with the file's full path.
 */
package com.telnonia.baselib.ble;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScpRecordWriter {
    private String outputDir;
    /**
     * 280 bytes of header and section data, then 4500 samples of two bytes each, ending exactly at
     * index 9279.
     */
    private byte[] buffer = new byte[9280];
    /**
     * Must hold at least 4500 values or buildRecord throws ArrayIndexOutOfBoundsException; the
     * array is kept by reference, so changes made to it before buildRecord are written.
     */
    private int[] samples;
    private String fileName;
    /**
     * Year, month and day at construction time, written into bytes 216 to 219 by buildRecord.
     */
    private int year;
    private int month;
    private int day;

    public ScpRecordWriter(String outputDir, int[] samples, int mode, int flags) {
        this.samples = samples;
        this.outputDir = outputDir;
        // One formatted string feeds both the date fields and the file name, so they always agree;
        // SimpleDateFormat uses the default time zone.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss");
        String result = format.format(date);
        // Splitting on the space leaves the date in arr[0]; only that part is parsed into numbers,
        // and the time appears only in the file name.
        String[] arr = result.split(" ");
        String[] ymd = arr[0].split("-");
        this.year = Integer.valueOf(ymd[0]);
        this.month = Integer.valueOf(ymd[1]);
        this.day = Integer.valueOf(ymd[2]);
        // The name holds the date and the 24-hour time with underscores, e.g. "2024-05-01 15_15_42.scp".
        this.fileName = result + ".scp";
    }

    private void writeFile(byte[] data) throws IOException {
        File dir = new File(this.outputDir);
        if (!dir.exists()) {
            // mkdir creates only the last directory level. If a parent is missing, the write below
            // fails and buildRecord throws the IOException.
            dir.mkdir();
        }
        // From here on outputDir holds the full file path, not the directory.
        this.outputDir = (this.outputDir + "/" + this.fileName);
        File file = new File(this.outputDir);
        // An existing file of the same name is deleted and replaced. A failed createNewFile is
        // only printed; FileOutputStream below then creates the file itself or throws.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // try-with-resources closes the stream; any open or write error is printed and
            // rethrown to buildRecord's caller.
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // Advances the 16-bit record checksum by one byte.
    private short updateCrc(byte value, int crc) {
        // Only the low 16 bits of crc are read, so the sign-extended short from the previous call
        // works as input. Example: value 0 with crc 0xFFFF gives 0xE1F0, returned as the short
        // -7696.
        byte crcLow = (byte) (crc & 0xFF);
        // The old checksum is split into two bytes; only crcHigh mixes with the new byte here,
        // while crcLow enters the result through newHigh.
        byte crcHigh = (byte) (crc >> 8 & 0xFF);
        byte mixed = (byte) (crcHigh ^ value);
        byte folded = (byte) ((byte) (mixed >> 4 & 0xF) ^ mixed);
        byte swappedLow = (byte) (folded << 4);
        byte swappedHigh = (byte) ((byte) (folded >> 4) & 0xF);
        byte swapped = (byte) (swappedHigh | swappedLow);
        byte rotatedLow = (byte) ((byte) (swapped << 1) & 0xFE);
        byte rotatedBit = (byte) ((byte) (swapped >> 7) & 0x1);
        byte rotated = (byte) (rotatedBit | rotatedLow);
        byte newLow = (byte) (folded ^ rotated & 0xE0);
        byte newHigh = (byte) ((byte) (crcLow ^ rotated & 0x1F) ^ swapped & 0xF0);
        // Masking newLow with 0xFF stops sign extension from a negative byte, and the 0xFFFF mask
        // drops the bits a negative newHigh spreads above bit 15.
        return (short) (((0xFF & newLow) | newHigh << 8) & 0xFFFF);
    }

    public void buildRecord() throws IOException {
        // Bytes 0 and 1 and bytes 6 and 7 start at zero and are overwritten with checksums once
        // the bytes they cover are final; every other byte up to 141 is a fixed value.
        this.buffer[0] = 0;
        this.buffer[1] = 0;
        this.buffer[2] = 64;
        this.buffer[3] = 36;
        this.buffer[4] = 0;
        this.buffer[5] = 0;
        this.buffer[6] = 0;
        this.buffer[7] = 0;
        this.buffer[8] = 0;
        this.buffer[9] = 0;
        this.buffer[10] = -120;
        this.buffer[11] = 0;
        this.buffer[12] = 0;
        this.buffer[13] = 0;
        this.buffer[14] = 13;
        this.buffer[15] = 13;
        this.buffer[16] = 83;
        this.buffer[17] = 67;
        this.buffer[18] = 80;
        this.buffer[19] = 69;
        this.buffer[20] = 67;
        this.buffer[21] = 71;
        this.buffer[22] = 0;
        this.buffer[23] = 0;
        this.buffer[24] = -120;
        this.buffer[25] = 0;
        this.buffer[26] = 0;
        this.buffer[27] = 0;
        this.buffer[28] = 7;
        this.buffer[29] = 0;
        this.buffer[30] = 0;
        this.buffer[31] = 0;
        this.buffer[32] = 1;
        this.buffer[33] = 0;
        this.buffer[34] = 87;
        this.buffer[35] = 0;
        this.buffer[36] = 0;
        this.buffer[37] = 0;
        this.buffer[38] = -113;
        this.buffer[39] = 0;
        this.buffer[40] = 0;
        this.buffer[41] = 0;
        this.buffer[42] = 2;
        this.buffer[43] = 0;
        this.buffer[44] = 0;
        this.buffer[45] = 0;
        this.buffer[46] = 0;
        this.buffer[47] = 0;
        this.buffer[48] = 0;
        this.buffer[49] = 0;
        this.buffer[50] = 0;
        this.buffer[51] = 0;
        this.buffer[52] = 3;
        this.buffer[53] = 0;
        this.buffer[54] = 27;
        this.buffer[55] = 0;
        this.buffer[56] = 0;
        this.buffer[57] = 0;
        this.buffer[58] = -26;
        this.buffer[59] = 0;
        this.buffer[60] = 0;
        this.buffer[61] = 0;
        this.buffer[62] = 4;
        this.buffer[63] = 0;
        this.buffer[64] = 0;
        this.buffer[65] = 0;
        this.buffer[66] = 0;
        this.buffer[67] = 0;
        this.buffer[68] = 0;
        this.buffer[69] = 0;
        this.buffer[70] = 0;
        this.buffer[71] = 0;
        this.buffer[72] = 5;
        this.buffer[73] = 0;
        this.buffer[74] = 0;
        this.buffer[75] = 0;
        this.buffer[76] = 0;
        this.buffer[77] = 0;
        this.buffer[78] = 0;
        this.buffer[79] = 0;
        this.buffer[80] = 0;
        this.buffer[81] = 0;
        this.buffer[82] = 6;
        this.buffer[83] = 0;
        this.buffer[84] = 64;
        this.buffer[85] = 35;
        this.buffer[86] = 0;
        this.buffer[87] = 0;
        this.buffer[88] = 1;
        this.buffer[89] = 1;
        this.buffer[90] = 0;
        this.buffer[91] = 0;
        this.buffer[92] = 7;
        this.buffer[93] = 0;
        this.buffer[94] = 0;
        this.buffer[95] = 0;
        this.buffer[96] = 0;
        this.buffer[97] = 0;
        this.buffer[98] = 0;
        this.buffer[99] = 0;
        this.buffer[100] = 0;
        this.buffer[101] = 0;
        this.buffer[102] = 8;
        this.buffer[103] = 0;
        this.buffer[104] = 0;
        this.buffer[105] = 0;
        this.buffer[106] = 0;
        this.buffer[107] = 0;
        this.buffer[108] = 0;
        this.buffer[109] = 0;
        this.buffer[100] = 0;
        this.buffer[111] = 0;
        this.buffer[112] = 9;
        this.buffer[113] = 0;
        this.buffer[114] = 0;
        this.buffer[115] = 0;
        this.buffer[116] = 0;
        this.buffer[117] = 0;
        this.buffer[118] = 0;
        this.buffer[119] = 0;
        this.buffer[120] = 0;
        this.buffer[121] = 0;
        this.buffer[122] = 10;
        this.buffer[123] = 0;
        this.buffer[124] = 0;
        this.buffer[125] = 0;
        this.buffer[126] = 0;
        this.buffer[127] = 0;
        this.buffer[128] = 0;
        this.buffer[129] = 0;
        this.buffer[130] = 0;
        this.buffer[131] = 0;
        this.buffer[132] = 11;
        this.buffer[133] = 0;
        this.buffer[134] = 0;
        this.buffer[135] = 0;
        this.buffer[136] = 0;
        this.buffer[137] = 0;
        this.buffer[138] = 0;
        this.buffer[139] = 0;
        this.buffer[140] = 0;
        this.buffer[141] = 0;
        // Starting at -1 acts as 0xFFFF, since updateCrc reads only the low 16 bits. The range
        // begins just past the checksum bytes, and each later section at 142, 229 and 256 follows
        // the same pattern.
        int section0Crc = -1;
        for (int j = 8; j <= 141; j++) {
            section0Crc = updateCrc(this.buffer[j], section0Crc);
        }
        // Stored low byte first. Example: a result of -7696 (0xE1F0) puts 0xF0 in byte 6 and 0xE1
        // in byte 7.
        int section0Low = 65535 & section0Crc;
        int section0High = section0Crc >> 8 & 0xFF;
        this.buffer[6] = (byte) section0Low;
        this.buffer[7] = (byte) section0High;
        this.buffer[142] = 0;
        this.buffer[143] = 0;
        this.buffer[144] = 1;
        this.buffer[145] = 0;
        this.buffer[146] = 87;
        this.buffer[147] = 0;
        this.buffer[148] = 0;
        this.buffer[149] = 0;
        this.buffer[150] = 13;
        this.buffer[151] = 13;
        this.buffer[152] = 0;
        this.buffer[153] = 0;
        this.buffer[154] = 0;
        this.buffer[155] = 0;
        this.buffer[156] = 0;
        this.buffer[157] = 0;
        this.buffer[158] = 2;
        this.buffer[159] = 2;
        this.buffer[160] = 0;
        this.buffer[161] = 1;
        this.buffer[162] = 0;
        this.buffer[163] = 14;
        this.buffer[164] = 48;
        this.buffer[165] = 0;
        this.buffer[166] = 0;
        this.buffer[167] = 0;
        this.buffer[168] = 0;
        this.buffer[169] = 0;
        this.buffer[170] = 0;
        this.buffer[171] = 0;
        this.buffer[172] = 0;
        this.buffer[173] = -1;
        this.buffer[174] = 32;
        this.buffer[175] = 32;
        this.buffer[176] = 32;
        this.buffer[177] = 32;
        this.buffer[178] = 32;
        this.buffer[179] = 0;
        this.buffer[180] = 13;
        this.buffer[181] = -96;
        this.buffer[182] = 0;
        this.buffer[183] = -128;
        this.buffer[184] = 1;
        for (int k = 0; k < 16; k++) {
            this.buffer[(k + 185)] = 0;
        }
        this.buffer[201] = 1;
        this.buffer[202] = 0;
        this.buffer[203] = 49;
        this.buffer[204] = 50;
        this.buffer[205] = 56;
        this.buffer[206] = 0;
        this.buffer[207] = 1;
        this.buffer[208] = 0;
        this.buffer[209] = 1;
        this.buffer[210] = 0;
        this.buffer[211] = 1;
        this.buffer[212] = 0;
        this.buffer[213] = 25;
        this.buffer[214] = 4;
        this.buffer[215] = 0;
        // The year takes two bytes, low byte first, while month and day take one byte each; all
        // three come from the constructor, not from the time of this call.
        this.buffer[216] = (byte) (this.year & 0xFF);
        this.buffer[217] = (byte) (this.year >> 8 & 0xFF);
        this.buffer[218] = (byte) this.month;
        this.buffer[219] = (byte) this.day;
        this.buffer[220] = 26;
        this.buffer[221] = 3;
        this.buffer[222] = 0;
        this.buffer[223] = 12;
        this.buffer[224] = 12;
        this.buffer[225] = 4;
        this.buffer[226] = -1;
        this.buffer[227] = 0;
        this.buffer[228] = 0;
        // Covers bytes 144 to 228, which include the date, so this checksum changes with the
        // construction date.
        int section1Crc = -1;
        for (int j = 144; j <= 228; j++) {
            section1Crc = updateCrc(this.buffer[j], section1Crc);
        }
        int section1Low = 65535 & section1Crc;
        int section1High = section1Crc >> 8 & 0xFF;
        this.buffer[142] = (byte) section1Low;
        this.buffer[143] = (byte) section1High;
        this.buffer[229] = 0;
        this.buffer[230] = 0;
        this.buffer[231] = 3;
        this.buffer[232] = 0;
        this.buffer[233] = 27;
        this.buffer[234] = 0;
        this.buffer[235] = 0;
        this.buffer[236] = 0;
        this.buffer[237] = 13;
        this.buffer[238] = 13;
        this.buffer[239] = 0;
        this.buffer[240] = 0;
        this.buffer[241] = 0;
        this.buffer[242] = 0;
        this.buffer[243] = 0;
        this.buffer[244] = 0;
        this.buffer[245] = 1;
        this.buffer[246] = 12;
        this.buffer[247] = 1;
        this.buffer[248] = 0;
        this.buffer[249] = 0;
        this.buffer[250] = 0;
        this.buffer[251] = 40;
        this.buffer[252] = 35;
        this.buffer[253] = 0;
        this.buffer[254] = 0;
        this.buffer[255] = 1;
        // Covers bytes 231 to 255 and is stored at 229 and 230 in the same low-then-high order.
        int section3Crc = -1;
        for (int j = 231; j <= 255; j++) {
            section3Crc = updateCrc(this.buffer[j], section3Crc);
        }
        int section3Low = 65535 & section3Crc;
        int section3High = section3Crc >> 8 & 0xFF;
        this.buffer[229] = (byte) section3Low;
        this.buffer[230] = (byte) section3High;
        this.buffer[256] = 0;
        this.buffer[257] = 0;
        this.buffer[258] = 6;
        this.buffer[259] = 0;
        this.buffer[260] = 64;
        this.buffer[261] = 35;
        this.buffer[262] = 0;
        this.buffer[263] = 0;
        this.buffer[264] = 13;
        this.buffer[265] = 13;
        this.buffer[266] = 0;
        this.buffer[267] = 0;
        this.buffer[268] = 0;
        this.buffer[269] = 0;
        this.buffer[270] = 0;
        this.buffer[271] = 0;
        this.buffer[272] = 105;
        this.buffer[273] = 9;
        this.buffer[274] = 10;
        this.buffer[275] = 26;
        this.buffer[276] = 0;
        this.buffer[277] = 0;
        this.buffer[278] = 40;
        this.buffer[279] = 35;
        // Samples are stored as little-endian 16-bit values.
        for (int j = 0; j < 4500; j++) {
            this.buffer[(280 + j * 2)] = (byte) (this.samples[j] & 0xFF);
            this.buffer[(281 + j * 2)] = (byte) ((0xFF00 & this.samples[j]) >> 8);
        }
        // This section runs from 258 to the end of the buffer, so it covers all 9000 sample bytes.
        int section6Crc = -1;
        for (int j = 258; j <= 9279; j++) {
            section6Crc = updateCrc(this.buffer[j], section6Crc);
        }
        int section6Low = 65535 & section6Crc;
        int section6High = section6Crc >> 8 & 0xFF;
        this.buffer[256] = (byte) section6Low;
        this.buffer[257] = (byte) section6High;
        // Computed last because its range, 2 to 9279, includes every section checksum written
        // above; the result goes in bytes 0 and 1.
        int fileCrc = -1;
        for (int j = 2; j <= 9279; j++) {
            fileCrc = updateCrc(this.buffer[j], fileCrc);
        }
        int fileLow = 65535 & fileCrc;
        int fileHigh = fileCrc >> 8 & 0xFF;
        this.buffer[0] = (byte) fileLow;
        this.buffer[1] = (byte) fileHigh;
        // Throws IOException when the file cannot be opened or written.
        writeFile(this.buffer);
    }
}
