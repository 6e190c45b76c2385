/*
 * Builds and reads the 12-byte frame header that goes before a payload: three big-endian ints
 * holding the version, a reserved field, and the total frame length, which counts the header plus
 * the content.
 */
package com.qualatec.cloudcampus.net.callback;

import java.nio.ByteBuffer;

public class FrameHeader {

    public static final int VERSION = 1;
    public static final int RESERVED = 0;//保留字段
    public static final int HEADER_LENGTH = 12;//1、version(4) 2、reserved(4) 3、frame_length(4) 协议版本(4)

    public FrameHeader() {}

    public static byte[] wrapFrame(byte[] contentData) {
        byte[] headerArray = null;

        // Returns only the header, not the content. For example, 20 content bytes give a length
        // field of 32, and null content gives an empty array.
        if (contentData != null) {
            ByteBuffer headerBuffer = ByteBuffer.allocate(HEADER_LENGTH);
            headerBuffer.putInt(0, VERSION);
            headerBuffer.putInt(4, RESERVED);
            headerBuffer.putInt(8, contentData.length + HEADER_LENGTH);
            headerArray = headerBuffer.array();
        } else {
            headerArray = new byte[0];
        }
        return headerArray;
    }

    /**
     * 读取帧长度
     */
    public static int readFrameLength(byte[] headerData) {
        // Any array that is not exactly 12 bytes gives -1.
        if (headerData == null || headerData.length != HEADER_LENGTH) {
            return -1;
        }
        ByteBuffer buffer = ByteBuffer.wrap(headerData);
        return buffer.getInt(8);
    }
}
