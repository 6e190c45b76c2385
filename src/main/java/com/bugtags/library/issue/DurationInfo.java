/*
 * Holds one elapsed time, which AppInfo sets in milliseconds since launch. It writes and reads the
 * value as a single "duration" field of an enclosing object, not as an object of its own.
 */
package com.bugtags.library.issue;

import com.bugtags.library.utils.Storage;

import java.io.IOException;

public class DurationInfo {
    private long duration = 0;

    public DurationInfo () {
    }

    public void setDuration (long duration) {
        this.duration = duration;
    }

    /**
     * Writes only a name and value, so the caller must already have an object open.
     */
    public void writeTo (JsonStream stream) throws IOException {
        ((JsonBaseWriter) stream.name ("duration")).value (this.duration);
    }

    /**
     * storage must not be null; the value is read from its top level.
     */
    public void parseFrom (Storage storage) {
        this.duration = storage.getLong ("duration");
    }
}
