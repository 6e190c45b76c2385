/*
 * Holds a crash's exception class name, message and printed stack trace, and writes them as a
 * three-field JSON object; readFields restores the same three keys from Storage.
 */
package com.bugtags.library.issue.log;

import com.bugtags.library.issue.JsonStream;
import com.bugtags.library.utils.DebugLog;
import com.bugtags.library.utils.Storage;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class CrashInfo implements JsonStream.JsonSerializable {
    private String name = "";
    private String reason = "";
    private String stack = "";
    private ArrayList items = new ArrayList();
    private String note = "";

    public CrashInfo() {

    }

    public CrashInfo(Throwable ex) {
        String msg = ex.getMessage();
        String ename = ex.getClass().getName();
        // A throwable with no message uses its class name as reason, so a bare
        // NullPointerException gives java.lang.NullPointerException for both name and reason.
        if (msg == null) {
            msg = ename;
        }
        name = ename;
        reason = msg;
        StringWriter sw = new StringWriter();
        PrintWriter writer = new PrintWriter(sw);
        // Captures the full printStackTrace text, causes included, into a string.
        ex.printStackTrace(writer);
        writer.close();
        stack = sw.toString();
        DebugLog.log(stack);
    }


    public void readFields(Storage scon) {
        name = scon.getString("name");
        reason = scon.getString("reason");
        stack = scon.getString("stack");
    }

    @Override
    public void toStream(JsonStream js) throws IOException {
        js.beginObject();
        js.name("name").value(name);
        js.name("reason").value(reason);
        js.name("stack").value(stack);
        js.endObject();
    }


}
