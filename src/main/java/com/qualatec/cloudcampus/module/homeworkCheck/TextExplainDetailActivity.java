/*
 * Shows a block of text passed in by Intent. initData reads the extra named
 * EXTRA_TEXT_EXPLAIN_DETAIL into mText, and initViews puts it into the bound TextView.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.BaseActivity;

public class TextExplainDetailActivity extends BaseActivity {
    public static final String EXTRA_TEXT_EXPLAIN_DETAIL = "TextExplainDetail";
    @Bind(R.id.text)
    TextView mTextView;

    /**
     * The empty default leaves the view blank when the caller sends no text.
     */
    private String mText = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        readTextFromIntent();
    }

    private void readTextFromIntent() {
        Intent intent = getIntent();
        // The value is read only when the extra is present. Otherwise mText keeps its default.
        if(intent.hasExtra(EXTRA_TEXT_EXPLAIN_DETAIL))
        {
            mText = intent.getStringExtra(EXTRA_TEXT_EXPLAIN_DETAIL);
        }
    }

    @Override
    public void initViews() {
        mTextView.setText(mText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_explain_detail;
    }

}
