/*
 * Maps the checked radio button to an exchange amount of 50, 100 or 200 on the activity, then asks
 * the activity to refresh its button state.
 */
package com.qualatec.cloudcampus.ui.me;

import android.widget.RadioGroup;

import com.qualatec.cloudcampus.R;

class ExchangeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final ExchangeActivity activity;

    ExchangeCheckedListener(ExchangeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.Rbtn_exchange_50) {
            activity.exchangeAmount = 50;
        } else if (checkedId == R.id.Rbtn_exchange_100) {
            activity.exchangeAmount = 100;
        } else if (checkedId == R.id.Rbtn_exchange_200) {
            activity.exchangeAmount = 200;
        }
        activity.refreshButtonState();
    }

}
