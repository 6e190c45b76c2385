/*
 * Single helper that turns plain-text web addresses in a TextView into tappable spans.
 */
package com.qualatec.cloudcampus.util;

import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Text view helpers.
 */
public class TextViewUtils {

    /**
     * Turns the web addresses in the text into links that open when tapped.
     */
    public static void linkify(TextView textView) {
        // Linkify works on the text the view holds now; text set later is not linked unless this
        // is called again.
        Linkify.addLinks(textView, Linkify.WEB_URLS);
    }
}
