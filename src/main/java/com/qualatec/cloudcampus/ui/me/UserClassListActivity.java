/*
 * Shows the class names passed in the classes intent extra as a list. initData stores the string
 * array, and initViews wraps it in a fixed-size list for a UserClassListAdapter that uses the
 * item_class_list row layout.
 */
package com.qualatec.cloudcampus.ui.me;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;

import java.util.Arrays;

/**
 * 查看用户班级列表页面
 */
public class UserClassListActivity extends TitleBarActivity {

    @Bind(R.id.user_class_list)
    ListView classList;
    private String[] classNames;

    public UserClassListActivity() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_class_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        classNames = getIntent().getStringArrayExtra("classes");
    }

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.my_class_title);
        showBackButton();
    }

    @Override
    public void initViews() {
        // classNames must already be set by initData; Arrays.asList is backed by that array rather
        // than copying it.
        classList.setAdapter(new UserClassListAdapter(this, this, R.layout.item_class_list, Arrays.asList(classNames)));
    }
}
