package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import android.os.Bundle;

import butterknife.Bind;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.homeworkcheck.LearningAnalysis;
import com.qualatec.thrift.homeworkcheck.PageData;

import java.util.ArrayList;
import java.util.List;

public class LearnAnalysisActivity extends TitleBarActivity {
    @Bind(R.id.learn_list)
    XListView mListview;
    List<LearningAnalysis> analyses = new ArrayList<LearningAnalysis>();
    LearningAnalysisAdapter mAdapter;
    //一个分页查询参数
    private PageData pageData;
    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.learn_analysis);
        showBackButton();
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new LearningAnalysisAdapter(this, this, R.layout.item_learn_analysis, analyses);
        mListview.setAdapter(mAdapter);
        loadAnalysis(pageData);

    }

    @Override
    public void initData(Bundle savedData) {
        super.initData(savedData);
        //填充占位数据
        for(int i=0;i<5;i++){
            analyses.add(new LearningAnalysis());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_analysis;
    }

    private void loadAnalysis(PageData pageData) {
        RequestManager.getInstance().getLearningAnalysisList(pageData).subscribe(new AnalysisListAction(this),new AnalysisListErrorAction(this));
    }
}
