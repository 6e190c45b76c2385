/*
 * Tests LoginActivity in four ways. Started with a long "id" extra, it must log in on its own,
 * finish, and start MainActivity. Choosing the teacher role and tapping login shows a toast and
 * starts nothing until a package of the expected name is installed; after that, a splash activity
 * in that package starts with roletype "1". The parent role starts a fixed component in another
 * package. With the debuggable flag set and no saved "netEnvironment", a server chooser appears
 * first, and an address typed into its follow-up dialog becomes BackendConfig's server address.
 */
package com.qualatec.szyxy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.szyxy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 6, 7 and 17 on the partner front-end: teachers and parents are handed to their apps, the
 * partner's user id it is started with logs in, and a debug build asks for the server first.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void partnerIdLogsInAndOpensMain() throws Exception {
        Intent start = new Intent().putExtra("id", 9021L);
        ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, start).setup();

        // next stays null until the activity starts something.
        Intent next = null;
        // The login completes only after calls to the server, so each pass sleeps 20 ms, runs the
        // tasks posted to the main looper, and checks for a started intent. After 10000 ms the
        // loop gives up, and assertNotNull below fails.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(AccountManager.getInstance().isLoggedIn());
        // After the login the account must hold user id 21.
        assertEquals(21, AccountManager.getInstance().getUserId());
        assertTrue(controller.get().isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void teacherGoesToThePartnerAppOnceInstalled() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_teacher).performClick();
        // Each idle runs what the previous tap posted to the main looper before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // showedToast needs the exact text, which appears while no package of the expected name is
        // installed.
        assertTrue(ShadowToast.showedToast("当前没有安装第三方apk"));
        // With no such package installed, the tap must start no activity at all.
        assertNull(shadowOf(login).getNextStartedActivity());

        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.linkage.educloud.sx";
        // installPackage registers the package with the shadow package manager, so the next login
        // tap finds it installed.
        shadowOf(login.getPackageManager()).installPackage(partner);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        // The intent is read right after the tap with no idle in between, so it must be started
        // inside the click itself.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("com.linkage.educloud.sx.activity.SplashActivity", next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("roletype"));
    }

    @Test
    public void parentGoesToTheParentApp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(new ComponentName("com.qualatec.yxy", "com.qualatec.yxy.module.splash.SplashScreenActivity"),
                shadowOf(login).getNextStartedActivity().getComponent());
    }

    @Test
    public void debugBuildAsksForTheServerFirst() throws Exception {
        // The debuggable flag is set on the shared application info before the activity is built,
        // so it is already in place when onCreate runs.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Removes any saved "netEnvironment" value before the activity starts, so it cannot be
        // reused in place of the chooser.
        CacheUtil.remove(RuntimeEnvironment.getApplication(), "netEnvironment");
        Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        MaterialDialog servers = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Position 2 is the entry that leads to the dialog for a custom address, which the next
        // line picks up.
        servers.getListView().performItemClick(null, 2, 2);
        AlertDialog custom = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(custom).getView()).setText("http://127.0.0.1:9090/");
        // The EditText is the dialog's custom view, and confirming the dialog takes its text.
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The address must be stored exactly as typed, trailing slash included.
        assertEquals("http://127.0.0.1:9090/", BackendConfig.getServerAddress());
    }
}
