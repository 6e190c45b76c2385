/*
 * A text homework is typed into HomeworkPublishActivity and sent from the title bar. The screen
 * must then finish and start HomeworkActivity. The list opened through
 * HomeworkActivityTest.openList must hold the new homework above the earlier one. The publish
 * screen is built only after ClassInfoManager's class list has arrived.
 */
package com.qualatec.cloudcampus.module.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.ui.LoginServersRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 34: a teacher publishes a text homework to the class, which then lists it. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkPublishActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void teacherPublishesToTheClass() throws Exception {
        LoginSteps.loginAs(9011);
        // The class list arrives with the config sync that follows the login.
        LoginSteps.await(() -> ClassInfoManager.getInstance().getClassList() != null, "the server's answer");

        HomeworkPublishActivity publish =
                Robolectric.buildActivity(HomeworkPublishActivity.class).setup().get();
        publish.contentEditText.setText("背诵课文第四课");
        publish.findViewById(R.id.titleBar_right_text).performClick();

        // LoginServersRule.nextStarted returns the Intent the screen started; it is read before
        // the finishing check.
        Intent next = LoginServersRule.nextStarted(publish);
        assertTrue(publish.isFinishing());
        assertEquals(HomeworkActivity.class.getName(), next.getComponent().getClassName());
        // openList is order-sensitive, so the new homework must come before the one the server
        // already held.
        HomeworkActivity list = HomeworkActivityTest.openList("背诵课文第四课", "背诵课文第三课");
        View row = HomeworkActivityTest.row(list, 0);
        assertEquals("背诵课文第四课",
                ((TextView) row.findViewById(R.id.expandable_text)).getText().toString());
        // The information line must end with the target class's name; the text before it is not
        // checked.
        assertTrue(((TextView) row.findViewById(R.id.tv_homework_information)).getText().toString()
                .endsWith("发送给 一年级1班"));
    }
}
