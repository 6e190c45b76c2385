/*
 * Logs in through LoginSteps.loginAndSync with 9011 and opens MainActivity on tab index 2. It then
 * checks the user name shown on that tab and that the about and change-password items each start
 * their own activity.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 81: a teacher's Me tab shows the teacher and opens the about page and the password. */
@RunWith(RobolectricTestRunner.class)
public class TripUserFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void teacherTabOpensAboutAndPassword() throws Exception {
        LoginSteps.loginAndSync(9011);
        // The "index" extra picks the tab MainActivity opens on. setup() takes the activity
        // through create, start and resume, so its views exist before they are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("index", 2)).setup().get();
        assertEquals("李老师", ((TextView) main.findViewById(R.id.trip_user_name)).getText().toString());

        main.findViewById(R.id.trip_user_about).performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so the later check
        // can only see the intent started by the password tap.
        assertEquals(AboutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // ends the debounce of taps
        main.findViewById(R.id.trip_user_change_psw).performClick();
        // This idle runs the work the password tap posted to the main looper before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingPasswordAcivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
