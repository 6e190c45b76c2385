/*
 * Drives the profile screen against the backend that BackendRule serves, with a login and sync
 * done before each test. Each test opens the screen for one user id through open, which blocks
 * until either the name or the error text is filled. It then checks what that card shows: a
 * teacher's phone, the dial, chat and posts intents, another parent's hidden call button, or the
 * error for an unknown id.
 */
package com.qualatec.cloudcampus.module.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.ui.IntentLauncher;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 77: someone's profile card, with a call, a chat and the posts of a teacher; parents don't
 * see parents' phones.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() throws Exception {
        LoginSteps.loginAndSync(9021);
    }

    /**
     * Starts the screen with the user id as an intent extra and waits until loading ends either
     * way. A non-empty name or error is the only signal, so a load that fills neither leaves the
     * wait to run out.
     */
    private UserProfileActivity open(String userId) throws InterruptedException {
        UserProfileActivity card = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra(UserProfileActivity.EXTRA_USER_ID, userId)).setup().get();
        TextView name = card.findViewById(R.id.personal_card_name);
        TextView error = card.findViewById(R.id.tv_error_info);
        LoginSteps.await(() -> name.length() > 0 || error.length() > 0, "the profile");
        return card;
    }

    @Test
    public void teacherCardCallsChatsAndShowsPosts() throws Exception {
        UserProfileActivity card = open("11");
        assertEquals("李老师", ((TextView) card.findViewById(R.id.personal_card_name)).getText().toString());
        assertEquals("13800000011",
                ((TextView) card.findViewById(R.id.personal_card_phone)).getText().toString());

        card.findViewById(R.id.personal_card_btn_call).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the debounce of taps
        // getNextStartedActivity pops the oldest started intent, so each check reads the intent
        // that its own click produced.
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals("tel:13800000011", dial.getDataString());

        card.findViewById(R.id.personal_card_btn_chat).performClick();
        // The chat intent carries the id as the string conversationId. Idling afterwards ends the
        // tap debounce before the preview is tapped.
        assertEquals("11", shadowOf(card).getNextStartedActivity().getStringExtra("conversationId"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.findViewById(R.id.layout_feed_preview).getVisibility());
        card.findViewById(R.id.layout_feed_preview).performClick();
        // The posts intent carries the id as a long under IntentLauncher.userId. Because 0 is only
        // the default, a missing extra fails the comparison with 11.
        assertEquals(11L, shadowOf(card).getNextStartedActivity()
                .getLongExtra(IntentLauncher.userId, 0));
        shadowOf(Looper.getMainLooper()).idle(); // taps work again for the tests that follow
    }

    @Test
    public void otherParentsPhoneIsHidden() throws Exception {
        UserProfileActivity card = open("22");
        // Only the call action is hidden for this user; chat stays visible, so the whole action
        // row is not dropped.
        assertEquals(View.GONE, card.findViewById(R.id.personal_card_btn_call).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.personal_card_btn_chat).getVisibility());
    }

    @Test
    public void unknownUserShowsTheError() throws Exception {
        // An unknown id leaves the name empty, so open returns on the error text, and its exact
        // wording is checked.
        UserProfileActivity card = open("99");
        assertEquals("no such user",
                ((TextView) card.findViewById(R.id.tv_error_info)).getText().toString());
    }
}
