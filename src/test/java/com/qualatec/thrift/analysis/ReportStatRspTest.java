/*
 * Writes a ReportStatRsp holding retCode 1002 through TBinaryProtocol into a memory buffer. It
 * then reads the buffer back into an empty instance and checks the code, its set flag, and
 * equality with a freshly built copy.
 */
package com.qualatec.thrift.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every reply body travels as a binary-encoded thrift struct; this one must survive the trip. */
@RunWith(RobolectricTestRunner.class)
public class ReportStatRspTest {

    @Test
    public void binaryRoundTripKeepsRetCode() throws Exception {
        // 32 is only the starting capacity, because TMemoryBuffer grows as it is written. Reads
        // then consume the bytes in the order they were written.
        TMemoryBuffer buffer = new TMemoryBuffer(32);
        new ReportStatRsp(1002).write(new TBinaryProtocol(buffer));

        ReportStatRsp read = new ReportStatRsp();
        read.read(new TBinaryProtocol(buffer));

        assertEquals(1002, read.getRetCode());
        // isSetRetCode shows that the read actually set the field, rather than the value merely
        // matching by chance.
        assertTrue(read.isSetRetCode());
        assertEquals(new ReportStatRsp(1002), read);
    }
}
