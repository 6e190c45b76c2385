/*
 * One user-step entry, built with chained setters and rendered as a single line by appendTo, whose
 * layout depends on kind.
 */
package com.bugtags.library.issue.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogEvent {
    private String time;
    private String kind;
    private String event;
    private String target;
    private String viewId;
    private String viewType;

    /**
     * Stores the time already formatted, using a new formatter on each call.
     */
    public LogEvent setTime(final long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

        time = dateFormat.format(new Date(timestamp));
        return this;
    }

    public LogEvent setKind(String kind) {
        this.kind = kind;
        return this;
    }

    /**
     * kind must be set before this runs. After the time, a tap renders like MainActivity:
     * Event:(click) ViewId:(btn_ok) Type:(android.widget.Button), and a missing view id prints
     * just View. resume and pause append onResumed or onPaused after the target, bugtags appends
     * only the target, and any other kind leaves just the time and a space.
     */
    public void appendTo(StringBuilder sb) {
        sb.append(time);
        sb.append(" ");

        if (kind.equals("tap")) {
            sb.append(target);
            sb.append(":");

            if (event != null) {
                sb.append(" Event:(");
                sb.append(event);
                sb.append(")");
            }

            if (viewId != null) {
                sb.append(" ViewId:(");
                sb.append(viewId);
                sb.append(")");
            } else {
                sb.append(" View");
            }

            if (viewType != null) {
                sb.append(" Type:(");
                sb.append(viewType);
                sb.append(")");
            }
        } else if (kind.equals("resume")) {
            sb.append(target);
            sb.append(": onResumed");
        } else if (kind.equals("pause")) {
            sb.append(target);
            sb.append(": onPaused");
        } else if (kind.equals("bugtags")) {
            sb.append(target);
        }
    }


    public LogEvent setEvent(String event) {
        this.event = event;
        return this;
    }

    public LogEvent setTarget(String target) {
        this.target = target;
        return this;
    }

    public LogEvent setViewId(String viewId) {
        this.viewId = viewId;
        return this;
    }

    public LogEvent setViewType(String viewType) {
        this.viewType = viewType;
        return this;
    }

}
