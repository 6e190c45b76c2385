/*
 * Checks that an error logged through AppLogger ends up as a complete line in the log file, which
 * AppLogger writes from its own thread. The test forces logging on and logs a message made unique
 * with System.nanoTime. It then polls the file at getLogFilePath until a line ending in the
 * package name, tag, message and CRLF appears, and checks the start of that line. tearDown
 * switches forced logging back off.
 */
package com.qualatec.appframework.log;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qualatec.appframework.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The debug screen shows the log file that AppLogger's calls write in the background. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppLoggerFileTest {

    @After
    public void tearDown() {
        // tearDown runs even when an assertion fails, so the forced flag is always reset after
        // this test.
        AppLogger.setForceEnabled(false);
    }

    @Test
    public void loggedLineReachesTheLogFile() throws Exception {
        AppLogger.setForceEnabled(true);
        // Earlier tests in this JVM may have written to the same file: look for this call's line.
        String message = "login failed " + System.nanoTime();
        AppLogger.error("LoginActivity", message);

        // The tail of the expected line: tab-separated package name, tag and message. The fields
        // before it are checked only through the line's prefix.
        String ending = "\t" + BaseApplication.getContext().getPackageName()
                + "\tLoginActivity\t" + message;
        String line = null;
        // The line is written on the logger's own thread.
        for (int i = 0; i < 100 && line == null; i++) {
            // Up to 100 rounds of 50 ms, about 5 s in all; the loop ends at the first round that
            // finds the line.
            Thread.sleep(50);
            // The path is read again each round, because it may be null, or the file may not
            // exist, before the first write.
            String path = AppLogger.getLogFilePath();
            if (path != null && new File(path).isFile()) {
                String content = new String(Files.readAllBytes(new File(path).toPath()),
                        StandardCharsets.UTF_8);
                // Requiring the trailing "\r\n" accepts only a line written in full.
                int end = content.indexOf(ending + "\r\n");
                if (end >= 0) {
                    // The line starts after the previous '\n'. For the file's first line
                    // lastIndexOf returns -1, so the +1 gives 0.
                    line = content.substring(content.lastIndexOf('\n', end) + 1, end);
                }
            }
        }
        assertNotNull("the logged line in the log file", line);
        // The error call's line must start with the "*log_E" field and a tab; the line is passed
        // as the message so a failure shows it.
        assertTrue(line, line.startsWith("*log_E\t"));
    }
}
