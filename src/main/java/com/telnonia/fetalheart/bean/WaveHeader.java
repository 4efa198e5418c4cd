package com.telnonia.fetalheart.bean;

/**
 * Fields of the 44-byte PCM WAV header, filled and written by WaveFile.writeWaveHeader.
 */
public class WaveHeader {
	public int mRiffSize;// RIFF块大小
	public int mFmtSize;// 格式块大小
	public int mDataSize;// 数据块大小
	public byte[] mRiffID;// RIFF标记
	public byte[] mRiffFormat;
	public short mFormatTag;// 编码格式
	public short mChannels;// 声道数
	public int mSamplesPerSec;// 采样率
	public int mAvgBytesPerSec;// 平均比特率
	public short mBlockAlign;// 数据块对齐单位
	public short mBitsPerSample;
	public byte[] mFmtID;// 格式块ID
	public byte[] mDataID;// 数据块ID
}
