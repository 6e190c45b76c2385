/*
 * JSON writer for reports that lets objects implementing JsonSerializable write themselves into
 * the same stream, so nested parts such as a job's app and device land inside one document.
 */
package com.bugtags.library.issue;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes a report as JSON: name() returns this stream, so a value can follow directly, and parts
 * of the report write themselves through value(JsonSerializable).
 */
public class JsonStream extends JsonWriter {

    /**
     * A part of a report that writes itself as one JSON value.
     */
    public interface JsonSerializable {
        void toStream(JsonStream stream) throws IOException;
    }

    public JsonStream(Writer out) {
        super(out);
    }

    @Override
    public JsonStream name(String name) throws IOException {
        // Returning this as JsonStream rather than the base type keeps chained
        // value(JsonSerializable) calls available after name().
        super.name(name);
        return this;
    }

    /**
     * A null part is written as JSON null.
     */
    public JsonStream value(JsonSerializable part) throws IOException {
        if (part == null) {
            nullValue();
        } else {
            part.toStream(this);
        }
        return this;
    }
}
