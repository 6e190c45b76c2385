/*
 * Boots the app under Robolectric against local servers and walks the screens it reaches from the
 * launcher intent, printing what each one shows. The servers start first, on ports read from the
 * app's own settings, so the app's requests reach them unchanged. Each activity is built from the
 * intent the previous one started. The main looper then runs until the activity starts another or
 * 8 s pass, and describe collects the visible texts and pictures of its window. The finally block
 * stops the servers whatever a screen does.
 */
package com.qualatec.cloudcampus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;
import backend.LoginService;
import backend.ObjectStorageServer;

import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.net.BackendConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host here does (the README's start command, {@code -Dtest=AppStart}; its
 * name keeps it out of the test suite): Robolectric reads the manifest and creates
 * MainApplication, and the launcher's intent opens the first screen. The stand-in backend and
 * login service run on the loopback ports of the app's settings, the object storage on 8082 with
 * the app's storage setting pointed at it. Prints each screen the start reaches and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The port comes from the address in BackendConfig, so the app's requests land here
        // without changing its settings.
        BackendServer backend = BackendServer.start(Uri.parse(BackendConfig.getServerAddress()).getPort());
        // The login service is given backend.state, so the accounts it logs in are the ones the
        // backend serves.
        LoginService login = LoginService.start(backend.state, BackendConfig.APP_KEY,
                Uri.parse(app.getString(R.string.login_service_url)).getPort());
        ObjectStorageServer storage = ObjectStorageServer.start(8082);
        // Written before any screen starts, so the app's first read of "ossEndpoint" already gets
        // this server's endpoint.
        CacheUtil.put(app, "ossEndpoint", storage.endpoint());
        // The user allows the phone-state permission the first start asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        try {
            // The launcher intent names the first screen. A null intent, or one without a
            // component, ends the walk at once.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // At most 5 screens, so screens that keep starting each other cannot run the walk
            // forever.
            for (int screens = 0; next != null && next.getComponent() != null && screens < 5;
                    screens++) {
                // The class is loaded by the name in the started intent, so the walk follows
                // whatever screen the app chose.
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>)
                        Class.forName(next.getComponent().getClassName());
                // setup() takes the activity through create, start, postCreate, resume and
                // visible, as a real launch would.
                Activity screen = Robolectric.buildActivity(type, next).setup().get();
                // Cleared so the wait below only ends on a start made by this screen.
                next = null;
                // The splash waits on a timer thread before it routes on: give it 8 s.
                for (long end = System.currentTimeMillis() + 8000;
                        next == null && System.currentTimeMillis() < end; ) {
                    Thread.sleep(50);
                    // idle runs work posted to the main looper while the test slept, such as a
                    // timer thread's callback. getNextStartedActivity removes the intent it
                    // returns, so each start is seen once.
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(screen).getNextStartedActivity();
                }
                // The screen is described after the wait: as it was when it routed on, or after 8
                // s if it stayed.
                List<String> shown = new ArrayList<>();
                describe(screen.getWindow().getDecorView(), shown);
                System.out.println("Reached " + type.getName() + ", showing " + shown);
            }
        } finally {
            // Stopped in reverse order of starting; the finally block frees the ports even when a
            // screen throws.
            storage.stop();
            login.stop();
            backend.stop();
        }
    }

    /** The texts and pictures of the view and its children that are visible. */
    private static void describe(View view, List<String> shown) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Any TextView subclass with text counts, buttons included; an empty one adds nothing.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            shown.add("\"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // A picture without an id is listed as "a picture". One with an id shows its entry
            // name, e.g. an id named logo gives "a picture (logo)".
            shown.add(view.getId() == View.NO_ID ? "a picture"
                    : "a picture (" + view.getResources().getResourceEntryName(view.getId()) + ")");
        }
        // Children are visited depth-first in index order, so the list follows the layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
