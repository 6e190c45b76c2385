package com.bugtags.library.issue;

import java.io.Writer;

/**
 * Streaming JSON writer under the report writers (Gson's). Lenient, so a tag position that came
 * out as NaN or Infinity is still written.
 */
public class JsonBaseWriter extends com.google.gson.stream.JsonWriter {

    public JsonBaseWriter(Writer out) {
        super(out);
        setLenient(true);
    }
}
