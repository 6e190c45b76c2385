/*
 * Thread carrying a byte result that callers read after join().
 */
package com.qualatec.cloudcampus.module.debug;

class ByteResultThread extends Thread {
    byte[] data = null;
}
