/*
 * Builds one tag-length-value record. The tag and length come from ArrayUtil.intToBytes, and the
 * value is either packed waveform samples or a string's bytes. toByteArr joins them in the order
 * tag, length, value.
 */
package com.cynenix.mirhythm.bean;

import com.cynenix.mirhythm.util.ArrayUtil;
import com.cynenix.mirhythm.util.EcgFileUtil;

/**
 * 标签bean
 */
public class FileNode {
    private byte[] tag;//4字节
    private byte[] value;
    private byte[] valueLen;//4个字节

    /**
     * 波形节点
     * @param tagId
     * @param shorts
     */
    public FileNode(int tagId, short[] shorts) {
        this.tag = ArrayUtil.intToBytes(tagId);
        this.value = EcgFileUtil.packSamples(shorts);
        // The length is taken after packing, so it counts packed bytes, not the number of samples.
        this.valueLen = ArrayUtil.intToBytes(value.length);
    }

    /**
     * 其他参数节点
     *
     * @param tagId
     * @param attribute
     */
    public FileNode(int tagId, String attribute) {
        this.tag = ArrayUtil.intToBytes(tagId);
        // getBytes uses the platform default charset, so the length counts encoded bytes rather
        // than characters.
        this.value = attribute.getBytes();
        this.valueLen = ArrayUtil.intToBytes(value.length);
    }
    public byte[] toByteArr(){
        return EcgFileUtil.concatBytes(tag,valueLen,value);
    }
}
