/*
 * Runnable holding one log entry. When the LogDispatcher executor runs it, it builds a
 * tab-separated line and appends it as UTF-8 to the process's log file, creating or replacing that
 * file first if needed.
 */
package com.qualatec.appframework.log;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class LogFileWriter implements Runnable {

    private Context context;
    private String message;
    private String tag;
    private String level;

    public LogFileWriter(Context context, String tag, String message, String level) {
        this.context = context;
        this.message = message;
        this.tag = tag;
        this.level =level;
    }

    @Override
    public void run() {
        // Formatting happens here, so the time in the line is when the executor writes the entry,
        // not when it was logged.
        writeToFile(formatLine(tag, message));
    }

    private void writeToFile(String writeStr) {
        FileOutputStream os = null;
        try {
            File file = new File(LogDispatcher.getLogFilePath(context));

            // A missing path gets a new empty file; a directory at that path is deleted with its
            // contents and replaced by a file.
            if (!file.exists() || file.isDirectory()) {
                deleteRecursively(file);

                file.createNewFile();

            }

            String newline = System.getProperty("line.separator");

            if (newline == null) {
                newline = "\n";
            }


            // Append mode keeps earlier entries. Any exception in this block is caught, and the
            // entry is then dropped without a report.
            os = new FileOutputStream(file, true);
            OutputStreamWriter osw = new OutputStreamWriter(os, "utf-8");
            osw.write(writeStr);
            osw.flush();
            os.flush();
            os.close();
        } catch (Exception e) {
        }
    }

    /**
     * A null or missing path does nothing. A directory whose listing returns null is left in
     * place.
     */
    static void deleteRecursively(File file) {
        if (file != null) {
            if (file.isFile()) {
                file.delete();
            } else {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.isDirectory()) {
                            deleteRecursively(f);
                        } else {
                            f.delete();
                        }
                    }
                    file.delete();
                }
            }
        }
    }
    private String formatLine(String tag, String message) {
        StringBuffer sb = new StringBuffer();
        // For example, level "*log_W", tag "Net" and message "timeout" give "*log_W", the time as
        // MM/dd HH:mm:ss, the package name, "Net" and "timeout", separated by tabs and ending in
        // CRLF.
        sb.append(level + "\t" + formatDate("MM/dd HH:mm:ss") + "\t" + context.getPackageName() + "\t" + tag + "\t" + message + "\r\n");
        return sb.toString();
    }

    static String formatDate(String patten) {
        GregorianCalendar c = new GregorianCalendar();
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        return sdf.format(d);
    }
}
