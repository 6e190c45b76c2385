/*
 * Connects ExchangeActivity's three view fields to the views with matching ids in the source and
 * attaches the exchange button's click listener; unbind clears the fields again. Each lookup is
 * required, so a missing id makes the finder fail with the quoted field description rather than
 * leaving the field null.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_total_credit, "field 'tvTotalCredit'");
        target.tvTotalCredit = finder.castView(view, R.id.tv_total_credit, "field 'tvTotalCredit'");
        view = finder.findRequiredView(source, R.id.tv_exchange_prompt, "field 'tvExchangePrompt'");
        target.tvExchangePrompt = finder.castView(view, R.id.tv_exchange_prompt, "field 'tvExchangePrompt'");
        view = finder.findRequiredView(source, R.id.btn_exchange, "field 'exchangeBtn' and method 'exchange'");
        target.exchangeBtn = finder.castView(view, R.id.btn_exchange, "field 'exchangeBtn'");
        // The listener is built with this binder and the target; unbind nulls the fields but
        // leaves this listener on the view.
        view.setOnClickListener(new ExchangeClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.tvTotalCredit = null;
        target.tvExchangePrompt = null;
        target.exchangeBtn = null;
    }
}
