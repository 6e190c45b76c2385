package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.thrift.homeworkcheck.AnalysisInfo;

import java.util.ArrayList;
import java.util.List;

public class LearnAnalysisDetailsActivity extends TitleBarActivity {

    @Bind(R.id.list_information)
    ListView mListView;
    List<AnalysisInfo> infos=new ArrayList<AnalysisInfo>();
    AnalysisInfoAdapter mAdapter;

    public static final String ANALYSIS_ID = "analysisId";

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.learn_analysis_detail);
        showBackButton();
    }

    @Override
    public void initViews() {
        super.initViews();
        addDetailHeaderView();
        mAdapter = new AnalysisInfoAdapter(this,this,R.layout.item_learn_analysis_detail,infos);
        mListView.setAdapter(mAdapter);
        loadDetails(getIntent().getLongExtra(ANALYSIS_ID, 0));
    }

    @Override
    public void initData(Bundle savedData) {
        super.initData(savedData);

        for(int i=0;i<4;i++){
            infos.add(new AnalysisInfo());
        }
    }

    private void addDetailHeaderView() {
        View convertView=View.inflate(this,R.layout.learn_analysis_detail_head,null);
        convertView.setOnClickListener(new OpenTutorClickListener(this));
        mListView.addHeaderView(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_analysis_detail;
    }

    private void loadDetails(long analysisId) {
        RequestManager.getInstance().getLearningAnalysis(analysisId).subscribe(new AnalysisDetailAction(this),new AnalysisDetailErrorAction(this));
    }
}
