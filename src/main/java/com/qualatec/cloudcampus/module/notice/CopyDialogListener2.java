package com.qualatec.cloudcampus.module.notice;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;

class CopyDialogListener2 implements DialogUtils.DialogItemListener {
    final TextLongClickListener owner;

    CopyDialogListener2(TextLongClickListener textLongClickListener) {
        this.owner = textLongClickListener;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Selecting a dialog item triggers no action in this listener.
     */
    public void onItemClick(CharSequence item, int position) {
    }
}
