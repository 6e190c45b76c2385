/*
 * Empty subclass of JsonBaseWriter that only passes the Writer on and adds no behaviour.
 */
package com.bugtags.library.issue;

import java.io.Writer;

/**
 * The writer that Issue casts to for its numeric fields.
 */
public class JsonWriter extends JsonBaseWriter {

    public JsonWriter(Writer out) {
        super(out);
    }
}
