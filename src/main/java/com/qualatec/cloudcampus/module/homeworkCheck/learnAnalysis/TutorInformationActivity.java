package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import android.os.Bundle;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;

public class TutorInformationActivity extends TitleBarActivity {

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.tutor_information);
        showBackButton();
    }

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public void initData(Bundle savedData) {
        super.initData(savedData);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutor_information;
    }
}
