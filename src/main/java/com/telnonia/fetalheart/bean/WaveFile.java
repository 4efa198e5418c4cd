/*
 * Records a monitoring session into two files in FhStorage's data directory. One is a .wav whose
 * 44-byte header is reserved up front and filled in at the end, and the other is a .fhr holding an
 * FhrHeader followed by 6-byte packets. analyse drives everything: a rising isRecord flag opens
 * both files, and each packet is queued in mFhrData under mFhrDataLock. Once more than four
 * packets are queued, writeFhr writes them or clearFhrData trims them. A falling flag or a reset
 * calls saveRecord, which closes the streams, patches the wav header and clears the name so the
 * next start creates new files.
 */
package com.telnonia.fetalheart.bean;

import android.content.Context;

import com.telnonia.fh.util.FhStorage;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;

public class WaveFile {
    private static final int FREQ = 4000; // 采样率
    private WaveHeader mWaveHeader = null;
    private File mWavFile = null;
    private File mFhrFile = null;
    public String mOutputName = null;
    /**
     * Pending 16-bit samples; writeWav flushes the first mHandlePos of them and adds that count to
     * mSamples, which writeWaveHeader turns into the chunk sizes.
     */
    private short[] mHandleBuffer16bit = null;
    private int mSamples = 0;
    private int mHandlePos = 0;
    private DataOutputStream mDos = null;
    private DataOutputStream mFHRDos = null;
    private Context mContext = null;
    private ArrayList<byte[]> mFhrData = new ArrayList<>();
    private Object mFhrDataLock = new Object();
    /**
     * -1 means writeFhr writes every queued packet; any other value marks where packets start
     * being carried over into the fresh queue, after which it becomes 0.
     */
    private int mFhrDataHolderIndex = -1;
    public boolean isRecord = false;
    private String bluetoothName = null;
    public boolean isTocoExist = false;
    public int iFM10BLostDataCount = 0;

    public WaveFile(Context context, String nam) {
        mContext = context;
        this.bluetoothName = nam;
        if (mHandleBuffer16bit == null) {
            mHandleBuffer16bit = new short[5120];
        }

        if (mWaveHeader == null) {
            mWaveHeader = new WaveHeader();
            mWaveHeader.mRiffID = new byte[]{'R', 'I', 'F', 'F'};
            mWaveHeader.mRiffFormat = new byte[]{'W', 'A', 'V', 'E'};
            mWaveHeader.mFmtID = new byte[]{'f', 'm', 't', ' '};
            mWaveHeader.mDataID = new byte[]{'d', 'a', 't', 'a'};
        }
    }

    private void writeWav() {
        if (mHandlePos == 0)
            return;
        try {
            byte[] buf = FhStorage.shortsToBytes(mHandleBuffer16bit, 0,
                    mHandlePos);
            mDos.write(buf, 0, buf.length);
        } catch (IOException e) {
            e.printStackTrace();
            try {
                mDos.flush();
                mDos.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        mSamples += mHandlePos;
        mHandlePos = 0;
    }

    private void writeWaveHeader() {
        // Sizes derive from the sample count: 8000 samples (2 s at 4000 Hz, 2 bytes each) give a
        // data size of 16000 and a RIFF size of 16036, and the byte rate is 4000 * 16 / 8 = 8000.
        // mSamples is then reset so the next recording counts from zero.
        mWaveHeader.mRiffSize = 36 + mSamples * 2;
        mWaveHeader.mFmtSize = 16;

        mWaveHeader.mFormatTag = 1;
        mWaveHeader.mChannels = 1;
        mWaveHeader.mSamplesPerSec = FREQ;
        mWaveHeader.mBitsPerSample = 16;
        mWaveHeader.mAvgBytesPerSec = (mWaveHeader.mSamplesPerSec
                * mWaveHeader.mBitsPerSample / 8);
        mWaveHeader.mBlockAlign = 2;
        mWaveHeader.mDataSize = mSamples * 2;
        mSamples = 0;
        RandomAccessFile raf = null;
        try {
            // Reopens the finished file and overwrites the 44 zero bytes written by prepareWav;
            // the fields below add up to exactly 44 bytes. RandomAccessFile writes ints and shorts
            // big-endian, and each numeric field first goes through an FhStorage swap helper.
            raf = new RandomAccessFile(mWavFile, "rw");
            raf.seek(0);
            raf.write(mWaveHeader.mRiffID);
            raf.writeInt(FhStorage.swapIntBytes(mWaveHeader.mRiffSize));
            raf.write(mWaveHeader.mRiffFormat);
            raf.write(mWaveHeader.mFmtID);
            raf.writeInt(FhStorage.swapIntBytes(mWaveHeader.mFmtSize));
            raf.writeShort(FhStorage.swapShortBytes(mWaveHeader.mFormatTag));
            raf.writeShort(FhStorage.swapShortBytes(mWaveHeader.mChannels));
            raf.writeInt(FhStorage.swapIntBytes(mWaveHeader.mSamplesPerSec));
            raf.writeInt(FhStorage.swapIntBytes(mWaveHeader.mAvgBytesPerSec));
            raf.writeShort(FhStorage.swapShortBytes(mWaveHeader.mBlockAlign));
            raf.writeShort(FhStorage.swapShortBytes(mWaveHeader.mBitsPerSample));
            raf.write(mWaveHeader.mDataID);
            raf.writeInt(FhStorage.swapIntBytes(mWaveHeader.mDataSize));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void analyse(byte[] data, boolean isReseted, boolean isRecord) {

        // A reset ends any recording in progress with isContinue true, then drops the counters and
        // file name; this packet is not queued.
        if (isReseted) {
            if (this.isRecord) {
                saveRecord(true);
                this.isRecord = false;
            }
            clear();
        } else {
            // A true-to-false change closes the files. A false-to-true change first trims the
            // queue to its newest packet, so the packet received just before the start becomes the
            // first one written, and then opens new files.
            if (this.isRecord != isRecord) {
                if (this.isRecord && !isRecord) {
                    saveRecord(false);
                } else if (!this.isRecord && isRecord) {
                    clearFhrData();
                    prepareWav();
                    prepareFhr();
                }
                this.isRecord = isRecord;
            }
            synchronized (mFhrDataLock) {
                mFhrData.add(data);
                // With an iFM10B monitor every fifth packet is added twice: the count goes 1..4, and
                // the fifth call resets it and duplicates the packet.
                if (FhStorage.deviceName.contains("iFM10B")) {
                    if (iFM10BLostDataCount < 4) {
                        iFM10BLostDataCount++;
                    } else {
                        iFM10BLostDataCount = 0;
                        mFhrData.add(data);
                    }
                }
            }
            // While recording, the queue is written out whenever it holds more than four packets.
            // When idle, clearFhrData cuts it back to one, so it stays at five entries or fewer,
            // or six after an iFM10B duplicate.
            if (mFhrData.size() > 4) {
                if (isRecord) {
                    writeFhr(false, isReseted);
                } else {
                    clearFhrData();
                }
            }
        }
    }

    /**
     * Resets the counters and output name but leaves open streams and queued packets untouched.
     */
    public void clear() {
        mSamples = 0;
        mHandlePos = 0;
        mOutputName = null;
        mFhrDataHolderIndex = -1;
    }

    public void clearFhrData() {
        synchronized (mFhrDataLock) {
            byte[] data = null;
            if (mFhrData.size() > 0) {
                data = mFhrData.get(mFhrData.size() - 1);
            }
            mFhrData = new ArrayList<>();
            if (data != null) {
                mFhrData.add(data);
            }
        }
    }

    public String getOutputName() {
        // Builds "123_<a>_<b>_<millis>" from the two values Pregnant.getTime returns for the
        // pregnancy calendar and the current time. That gives four parts, so prepareFhr takes its
        // names.length == 4 branch.
        Calendar cal = FhStorage.pregnant.getCalendar();
        Calendar now = Calendar.getInstance();
        long time = now.getTimeInMillis();
        int[] week = Pregnant.getTime(cal, now);
        return "123" + "_" + week[0] + "_" + week[1] + "_" + time;
    }

    public void prepareFhr() {
        // The name is shared with prepareWav, so both files of one recording get the same base
        // name; only saveRecord or clear resets it.
        if (mOutputName == null) {
            mOutputName = getOutputName();
        }
        if (mFHRDos == null) {
            mFhrFile = new File(FhStorage.getDataDir(), mOutputName + ".fhr");
            try {
                if (!mFhrFile.exists())
                    mFhrFile.createNewFile();
                String name = bluetoothName;
                if (bluetoothName == null) {
                    name = "null";
                }
                // The last three underscore parts supply the header's two ints and its long; a
                // name with other than three or four parts gets no header.
                String[] names = mOutputName.split("_");
                if (names.length == 3) {
                    FhrHeader header = new FhrHeader(Integer.valueOf(names[0]),
                            Integer.valueOf(names[1]), name,
                            Long.valueOf(names[2]));
                    header.writeToFile(mFhrFile);
                } else if (names.length == 4) {
                    FhrHeader header = new FhrHeader(Integer.valueOf(names[1]),
                            Integer.valueOf(names[2]), name,
                            Long.valueOf(names[3]));
                    header.writeToFile(mFhrFile);
                }
                mFHRDos = new DataOutputStream(new FileOutputStream(mFhrFile,
                        true));
                // A leading 6-byte entry, the same size as a packet; byte 4 gets bit 0x40 when
                // isTocoExist is false, otherwise all six bytes are zero.
                byte[] b = new byte[6];
                if (!isTocoExist)
                    b[4] |= 0x40;
                mFHRDos.write(b);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void prepareWav() {
        if (mOutputName == null) {
            mOutputName = getOutputName();
        }
        if (mDos == null) {
            mWavFile = new File(FhStorage.getDataDir(), mOutputName + ".wav");
            try {
                if (!mWavFile.exists())
                    mWavFile.createNewFile();
                // The stream is not in append mode, so an existing file of that name is truncated.
                // The 44 zero bytes reserve room for the header that writeWaveHeader writes later.
                mDos = new DataOutputStream(new FileOutputStream(mWavFile));
                byte[] b = new byte[44];
                mDos.write(b);
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    if (mDos != null)
                        mDos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void saveRecord(boolean isContinue) {
        try {
            // The wav stream is flushed and closed before writeWaveHeader reopens the same file,
            // and the remaining FHR packets are written before their stream is closed.
            if (mDos != null) {
                writeWav();
                try {
                    mDos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mFHRDos != null) {
                writeFhr(true, isContinue);
                mFHRDos.close();
            }
            if (mWavFile != null)
                writeWaveHeader();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs even after a failure, so the next prepareWav or prepareFhr opens new
            // streams under a fresh name.
            mDos = null;
            mFHRDos = null;
            mWavFile = null;
            mFhrFile = null;
            mOutputName = null;
        }
    }

    public void writeFhr(boolean isSaveRecord, boolean isContinue) {
        byte[] cache;
        int length, index = 0;
        // The current queue is captured and then replaced with a new list under the lock, so
        // analyse keeps adding to the new list while the old one is written below.
        ArrayList<byte[]> fhrData = mFhrData;
        synchronized (mFhrDataLock) {
            if (isSaveRecord) {
                mFhrDataHolderIndex = -1;
            }
            int initPos = mFhrDataHolderIndex;
            mFhrData = new ArrayList<>();
            if (initPos != -1) {
                while (initPos < fhrData.size()) {
                    mFhrData.add(fhrData.get(initPos));
                    initPos++;
                }
                mFhrDataHolderIndex = 0;
                fhrData.removeAll(mFhrData);
            }
            // On a final save with nothing carried over, the newest packet is also copied into the
            // new queue, so it is written now and also seeds the next recording.
            if (isSaveRecord && !isContinue && fhrData.size() > 0
                    && mFhrData.size() == 0) {
                mFhrData.add(fhrData.get(fhrData.size() - 1));
            }
        }

        // Only the first 6 bytes of each packet are copied, so every packet must hold at least 6
        // bytes; 5 packets give a 30-byte block.
        length = fhrData.size();
        int initPos;
        initPos = length * 6;

        cache = new byte[initPos];
        for (int i = 0; i < length; i++) {
            byte[] data = fhrData.get(i);
            cache[index++] = data[0];
            cache[index++] = data[1];
            cache[index++] = data[2];
            cache[index++] = data[3];
            cache[index++] = data[4];
            cache[index++] = data[5];
        }

        try {
            if (mFHRDos != null)
                mFHRDos.write(cache);
        } catch (IOException e) {
            e.printStackTrace();
            try {
                mFHRDos.flush();
                mFHRDos.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
