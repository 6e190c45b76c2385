/*
 * Debug Timber tree whose tag is DebugTree's class-derived tag plus the calling line, for example
 * "MainActivity:42".
 */
package com.qualatec.appframework;

import timber.log.Timber;

class LineNumberTagFormatter extends Timber.DebugTree {

    LineNumberTagFormatter(BaseApplication application) {
    }

    @Override protected String createStackElementTag(StackTraceElement e) {
        return super.createStackElementTag(e) + ":" + e.getLineNumber();
    }
}
