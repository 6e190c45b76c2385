/*
 * Adds the frame header before sending and strips it after receiving, delegating both to
 * ThriftCodec through one shared stateless instance.
 */
package com.qualatec.cloudcampus.net.codec;

import com.qualatec.cloudcampus.net.callback.ThriftCodec;

/**
 * The wire form of the backend's envelopes: each encoded envelope travels inside a frame whose
 * header (FrameHeader) carries the protocol version and the frame length.
 */
public class PayloadCodec {
    private static final PayloadCodec instance = new PayloadCodec();

    public static PayloadCodec getInstance() {
        return instance;
    }

    public byte[] encode(byte[] data) {
        return ThriftCodec.addFrameHeader(data);
    }

    public byte[] decode(byte[] data) {
        return ThriftCodec.stripFrameHeader(data);
    }
}
