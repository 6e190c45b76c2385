/*
 * Click listener that opens the text explanation screen, passing the mark's content.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.module.homeworkCheck.TextExplainDetailActivity;
import com.qualatec.thrift.homeworkcheck.CheckMark;

class TextExplainClickListener implements View.OnClickListener {
    final CheckMarkLayout layout;
    final CheckMark mark;

    TextExplainClickListener(CheckMarkLayout layout, CheckMark mark) {
        this.layout = layout;
        this.mark = mark;
    }

    @Override
    public void onClick(View v) {
        // Started from the mark layout's own context.
        Intent intent = new Intent(layout.context, TextExplainDetailActivity.class);
        intent.putExtra("TextExplainDetail", mark.getContent());
        layout.context.startActivity(intent);
    }
}
