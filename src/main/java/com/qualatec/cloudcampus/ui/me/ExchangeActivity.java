/*
 * Shows the user's credit count and lets them exchange credit for a chosen amount. initData reads
 * the credit from the launching intent and asks RequestManager for the exchange scale with a
 * callback. updateExchangeUi, calculateExchangeAmount and refreshButtonState all read the shared
 * fields credit, exchangeAmount and unitCost. The exchange request then sends the current
 * exchangeAmount.
 */
package com.qualatec.cloudcampus.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;

public class ExchangeActivity extends TitleBarActivity {
    final static String TAG = ExchangeActivity.class.getSimpleName();

    @Bind(R.id.tv_total_credit)
    TextView tvTotalCredit;

    @Bind(R.id.tv_exchange_prompt)
    TextView tvExchangePrompt;

    @Bind(R.id.btn_exchange)
    Button exchangeBtn;

    long credit;
    long exchangeAmount;
    long unitCost;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText("兑换");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        credit = getIntent().getLongExtra("pointCardOfCount", 0);
        // A missing extra (default 0) and the value -1 both end up displayed as a credit of 0.
        if (credit == -1) {
            credit = 0;
        }
        tvTotalCredit.setText(credit + "");
        showProgressDialog(R.string.exchange_data_loading);
        RequestManager.getInstance().exchangeScale(new ExchangeScaleCallback(this));
    }

    final void updateExchangeUi() {
        // Resets the selection to 50 before the prompt and button are refreshed, so
        // refreshButtonState does not divide by a zero exchangeAmount on this path.
        exchangeAmount = 50;
        tvExchangePrompt.setText(String.format(ExchangeActivity.this.getString(R.string.exchange_how_much_money), calculateExchangeAmount()));

        refreshButtonState();

        RadioGroup rg = (RadioGroup) findViewById(R.id.RGroup_exchange);
        rg.setOnCheckedChangeListener(new ExchangeCheckedListener(this));
    }

    /**
     * Returns the largest of 200, 100 or 50 that credit covers at unitCost each, else 0; e.g.
     * unitCost 10 and credit 1500 fail 2000 but pass 1000, giving 100.
     */
    final int calculateExchangeAmount() {
        int amount = 0;

        if (unitCost != 0) {
            if (credit >= 200 * unitCost) {
                amount = 200;
            } else if (credit >= 100 * unitCost) {
                amount = 100;
            } else if (credit >= 50 * unitCost) {
                amount = 50;
            }
        }

        return amount;
    }

    final void refreshButtonState() {
        // Integer division: with exchangeAmount 50 and unitCost 10, credit 1500 gives 1500/500 = 3
        // and enables the button, while credit 400 gives 0 and disables it.
        if (unitCost != 0 && credit / (exchangeAmount * unitCost) >= 1) {
            exchangeBtn.setEnabled(true);
        } else {
            exchangeBtn.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_exchange)
    public void exchange(View v) {
        showProgressDialog("兑换中……");
        RequestManager.getInstance().exchangeUserCredit(new ExchangeResultCallback(this), exchangeAmount);
    }
}
