/*
 * Reads a file's whole contents as text by passing the stream to a StreamReaderThread and waiting
 * for it to finish. It also stores a crash report by formatting one tab-separated line and
 * inserting it into the database on a new thread. Callers of readFileText block until the read is
 * done.
 */
package com.qualatec.cloudcampus.module.debug;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 获取或保存崩溃日志
 */
public class CrashLogUtil {

    public static String readFileText(String path) {
        byte[] data = readFileBytes(path);
        // The bytes are decoded with the platform default charset.
        return new String(data);
    }

    private static byte[] readFileBytes(String path) {
        try {
            return readStream(new FileInputStream(new File(path)));
        } catch (FileNotFoundException e) {
            throw new RuntimeException("Failed to read file to input stream", e);
        }
    }

    private static byte[] readStream(FileInputStream stream) {
        StreamReaderThread rt = new StreamReaderThread(stream);
        rt.start();
        try {
            // join makes the caller wait until run has assigned rt.data.
            rt.join();
        } catch (InterruptedException e) {
            throw new RuntimeException("Failed on reading file from storage while the locking Thread", e);
        }
        return rt.data;
    }

    public static void saveCrashLog(Context context, String log){
        StringBuffer sbInfo = new StringBuffer()
                .append("E\t" + formatDate("MM/dd HH:mm:ss") + "\t" + context.getPackageName() + "\tCrash_Info:\t" + log + "\r\n");
        Runnable runnable = new CrashSaveTask(sbInfo);

        new Thread(runnable).start();
    }

    static String formatDate(String pattern) {
        Calendar calendar = new GregorianCalendar();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(date);
    }



}
