package com.telnonia.fetalheart.bean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Header at the start of a .fhr record file (LENGTH bytes): "FHRH", the header length, the week
 * and day of pregnancy, the start time (ms), the monitor's name (32 bytes) and the record's mid
 * (midLength bytes of 12). Files without it hold records only.
 */
public class FhrHeader {
    public static final int LENGTH = 72;
    private static final byte[] MAGIC = {'F', 'H', 'R', 'H'};
    private static final int NAME_LENGTH = 32;
    private static final int MID_LENGTH = 12;

    public int length;
    public int week;
    public int day;
    public long time;
    public String name = "";
    public byte[] mid = new byte[MID_LENGTH];
    public int midLength = -1;
    private boolean haveHead;

    public FhrHeader() {
    }

    public FhrHeader(int week, int day, String name, long time) {
        this.length = LENGTH;
        this.week = week;
        this.day = day;
        this.name = name == null ? "" : name;
        this.time = time;
    }

    /**
     * The header version for a header length: 2 for the current one with a mid, 0 for none.
     */
    public static int testVersion(int length) {
        return length >= LENGTH ? 2 : 0;
    }

    public boolean isHaveHead() {
        return haveHead;
    }

    public void writeToFile(File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(MAGIC);
            out.writeInt(LENGTH);
            out.writeInt(week);
            out.writeInt(day);
            out.writeLong(time);
            byte[] nameBytes = new byte[NAME_LENGTH];
            byte[] raw = name.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(raw, 0, nameBytes, 0, Math.min(raw.length, NAME_LENGTH));
            out.write(nameBytes);
            out.writeInt(midLength);
            out.write(mid, 0, MID_LENGTH);
        }
    }

    public void readFromFile(File file) {
        haveHead = false;
        if (file.length() < LENGTH) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] magic = new byte[MAGIC.length];
            in.readFully(magic);
            if (magic[0] != MAGIC[0] || magic[1] != MAGIC[1] || magic[2] != MAGIC[2] || magic[3] != MAGIC[3]) {
                return;
            }
            length = in.readInt();
            week = in.readInt();
            day = in.readInt();
            time = in.readLong();
            byte[] nameBytes = new byte[NAME_LENGTH];
            in.readFully(nameBytes);
            name = new String(nameBytes, StandardCharsets.UTF_8).trim();
            midLength = in.readInt();
            in.readFully(mid);
            haveHead = true;
        } catch (IOException e) {
            haveHead = false;
        }
    }
}
