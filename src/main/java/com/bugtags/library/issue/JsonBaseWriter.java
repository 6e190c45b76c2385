/*
 * Gson JsonWriter subclass that turns non-finite doubles into JSON null; in its default
 * non-lenient mode the stock writer throws on them instead.
 */
package com.bugtags.library.issue;

import java.io.IOException;
import java.io.Writer;

/**
 * Streaming JSON writer under the report writers (Gson's). A number that is not finite (a tag
 * position over an image of width 0) is written as null, which JSON can hold.
 */
public class JsonBaseWriter extends com.google.gson.stream.JsonWriter {

    public JsonBaseWriter(Writer out) {
        super(out);
    }

    @Override
    public com.google.gson.stream.JsonWriter value(double value) throws IOException {
        // NaN and both infinities map to null, and finite values go through unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return nullValue();
        }
        return super.value(value);
    }
}
