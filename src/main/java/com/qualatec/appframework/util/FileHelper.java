/*
 * Loads a whole file into memory in one call by copying it in 8 KiB chunks into a growing byte
 * buffer.
 */
package com.qualatec.appframework.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads whole files.
 */
public class FileHelper {

    /** The content of file; an empty array when it can't be read. */
    public static byte[] readBytes(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // A missing file also lands here, so an empty result can mean either an empty file or
            // a failed read.
            return new byte[0];
        } finally {
            FileUtil.closeQuietly(in);
        }
    }
}
