/*
 * Handles taps on the record list. It looks up the tapped row's item through the list's adapter
 * and, only when that item is a Homework, starts the detail screen with the homework's id as an
 * extra.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.HomeworkCheckDetailActivity;
import com.qualatec.thrift.homeworkcheck.Homework;

/**
 * Opens the tapped record's checked papers. The list's header and footer rows hold no record.
 */
class RecordItemClickListener implements AdapterView.OnItemClickListener {
    final HomeworkCheckRecordActivity mActivity;

    RecordItemClickListener(HomeworkCheckRecordActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent.getAdapter() is the adapter the list itself uses, which also counts header and
        // footer rows, so position is resolved there.
        Object item = parent.getAdapter().getItem(position);
        // instanceof also rejects null, so a row without a record starts nothing.
        if (item instanceof Homework) {
            Intent intent = new Intent(mActivity, HomeworkCheckDetailActivity.class);
            intent.putExtra(HomeworkCheckDetailActivity.HOMEWORK_ID,
                    ((Homework) item).getHomeworkId());
            mActivity.startActivity(intent);
        }
    }
}
