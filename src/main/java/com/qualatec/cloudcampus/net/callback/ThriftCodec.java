/*
 * Converts Thrift structs to and from bytes with the binary protocol over an in-memory transport.
 * It also adds or strips the 12-byte frame header that FrameHeader defines.
 */
package com.qualatec.cloudcampus.net.callback;

import com.bugtags.library.Bugtags;
import com.qualatec.appframework.util.DeviceUtil;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TTransportException;

public class ThriftCodec {

    private static final int BUFFER_SIZE = 32;

    public static <T extends TBase> T decode(byte[] bytes, Class<T> clazz) {
        // libthrift reads no more bytes from a TMemoryBuffer than the size it was made with, so the
        // buffer is made as large as the bytes it holds.
        TMemoryBuffer transport;
        try {
            // Null bytes get a 32-byte buffer but then fail at the write below, so the result is
            // null.
            transport = new TMemoryBuffer(bytes == null ? BUFFER_SIZE : bytes.length);
        } catch (TTransportException e) {
            e.printStackTrace();
            return null;
        }
        TBinaryProtocol protocol = new TBinaryProtocol(transport);

        T base = null;
        try {
            transport.write(bytes);
            // newInstance needs a public no-argument constructor, which generated Thrift structs
            // have.
            base = clazz.newInstance();
            base.read(protocol);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            if(DeviceUtil.isDebuggable()) {
                throw e;
            }else {
                e.printStackTrace();
                Bugtags.sendException(e);
            }
        } finally {
            transport.close();
        }

        return base;
    }

    /**
     * Null input gives null, and so does a buffer that cannot be made. On a TException, the bytes
     * written so far are still wrapped and returned.
     */
    public static ByteBuffer encode(TBase base) {
        ByteBuffer buffer = null;
        if (base != null) {
            TMemoryBuffer transport;
            try {
                // 32 bytes is only the starting size; the buffer grows as the struct is written.
                transport = new TMemoryBuffer(BUFFER_SIZE);
            } catch (TTransportException e) {
                e.printStackTrace();
                return null;
            }
            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            try {
                base.write(protocol);
            } catch (TException e) {
                e.printStackTrace();
            } finally {
                transport.close();
            }
            // Only the first length bytes of the backing array belong to the encoding, so the wrap
            // is bounded to them.
            buffer = ByteBuffer.wrap(transport.getArray(), 0, transport.length());
        }
        return buffer;
    }

    /**
     * Puts the header before the content. For example, 20 content bytes give a 32-byte array whose
     * length field holds 32.
     */
    public static byte[] addFrameHeader(byte[] contentBytes) {
        byte[] headerBytes = FrameHeader.wrapFrame(contentBytes);
        ByteBuffer buffer = ByteBuffer.allocate(FrameHeader.HEADER_LENGTH + contentBytes.length);
        buffer.put(headerBytes).put(contentBytes);
        return buffer.array();
    }

    public static byte[] stripFrameHeader(byte[] contentBytes) {
        // Drops the first 12 bytes without reading them, so 32 bytes give 20 and exactly 12 give
        // an empty array. Null or shorter input comes back unchanged.
        if (contentBytes != null && contentBytes.length >= FrameHeader.HEADER_LENGTH) {
            byte[] newBytes = new byte[contentBytes.length - FrameHeader.HEADER_LENGTH];
            ByteBuffer buffer = ByteBuffer.wrap(contentBytes, FrameHeader.HEADER_LENGTH, newBytes.length);
            buffer.get(newBytes);
            contentBytes = newBytes;
        }
        return contentBytes;
    }
}
