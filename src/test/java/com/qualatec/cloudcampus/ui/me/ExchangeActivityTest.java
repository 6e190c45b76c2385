/*
 * Drives ExchangeActivity through BackendTest's login and waitFor helpers, reading the screen's
 * fields directly. The screen starts with 1500 points passed in the intent. Once the backend gives
 * unitCost 10, it offers an exchange of 100. Three taps then move credit from 1000 to 500 to 0,
 * after which the button is disabled.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.module.garden.PointCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 72: points are exchanged at the school's scale until too few are left. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest extends BackendTest {

    @Test
    public void exchangesAtScale() {
        login(9011);
        Intent intent = new Intent().putExtra(PointCardActivity.POINT_CARD_COUNT_KEY, 1500L);
        ExchangeActivity exchange =
                Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
        // unitCost is set from the backend's reply, so every check below waits for it first.
        waitFor(() -> exchange.unitCost == 10);
        assertEquals(100, exchange.calculateExchangeAmount());
        assertTrue(exchange.exchangeBtn.isEnabled());

        exchange.exchangeBtn.performClick();
        waitFor(() -> exchange.credit == 1000);
        assertEquals("1000", exchange.tvTotalCredit.getText().toString());
        for (int i = 0; i < 2; i++) {
            // before is captured per loop, so each wait expects 500 less than that tap started
            // with: 1000 becomes 500, then 500 becomes 0.
            long before = exchange.credit;
            exchange.exchangeBtn.performClick();
            waitFor(() -> exchange.credit == before - 500);
        }
        assertEquals("0", exchange.tvTotalCredit.getText().toString());
        assertFalse(exchange.exchangeBtn.isEnabled());
    }
}
