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
        AppLogger.setForceEnabled(false);
    }

    @Test
    public void loggedLineReachesTheLogFile() throws Exception {
        AppLogger.setForceEnabled(true);
        AppLogger.error("LoginActivity", "login failed");

        String expected = "\t" + BaseApplication.getContext().getPackageName()
                + "\tLoginActivity\tlogin failed\r\n";
        String content = "";
        // The line is written on the logger's own thread.
        for (int i = 0; i < 100 && !content.contains(expected); i++) {
            Thread.sleep(50);
            String path = AppLogger.getLogFilePath();
            if (path != null && new File(path).isFile()) {
                content = new String(Files.readAllBytes(new File(path).toPath()),
                        StandardCharsets.UTF_8);
            }
        }
        assertNotNull(AppLogger.getLogFilePath());
        assertTrue(content, content.startsWith("*log_E\t") && content.contains(expected));
    }
}
