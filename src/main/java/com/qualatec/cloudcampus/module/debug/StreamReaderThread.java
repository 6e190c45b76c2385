/*
 * Reads a stream to its end in 8192-byte chunks and keeps each buffer with its filled length. It
 * then closes the stream and copies the chunks in order into one array held in data.
 */
package com.qualatec.cloudcampus.module.debug;

import java.io.FileInputStream;
import java.util.LinkedList;

/**
 * 读取流中的全部字节
 */
final class StreamReaderThread extends ByteResultThread {
    final FileInputStream stream;

    StreamReaderThread(FileInputStream stream) {
        this.stream = stream;
    }

    @Override
    public void run() {
        LinkedList<Pair<byte[], Integer>> result = new LinkedList<>();
        int len = 0;
        int totalLenght = 0;
        do {
            try {
                final byte[] buf = new byte[8192]; // Just read in chunks
                len = stream.read(buf, 0, buf.length);
                // Each chunk keeps its own length because read may fill fewer than 8192 bytes. For
                // example, reads of 8192 and then 300 bytes give data of 8492 bytes.
                if (len > 0) {
                    totalLenght += len;
                    result.add(new Pair<byte[], Integer>(buf, len));
                }
            } catch (Exception e) {
                // Any read exception ends the loop, and the bytes read so far are kept.
                len = -1;
            }
        } while (len > 0);
        try {
            stream.close();
        } catch (Exception e) {}

        data = new byte[totalLenght];
        int currentPosition = 0;
        for (Pair<byte[], Integer> pair : result) {
            System.arraycopy(pair.first, 0, data, currentPosition, pair.second);
            currentPosition += pair.second;
        }
    }
}
