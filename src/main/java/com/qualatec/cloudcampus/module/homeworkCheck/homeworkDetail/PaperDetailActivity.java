/*
 * Base for screens that show a single paper. It reads the paper id and a starting rotation from
 * the intent and requests that paper when the id is positive. showPaper binds the paper to the
 * page view, applies the rotation and calls the subclass's loadContent. Subclasses supply the
 * title bar and the loadContent step.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.VoicePlayer;
import com.qualatec.cloudcampus.module.homeworkCheck.view.HomeworkCheckDetailLayout;
import com.qualatec.cloudcampus.module.homeworkCheck.view.ToolbarStateController;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.thrift.homeworkcheck.Paper;

public abstract class PaperDetailActivity extends TitleBarActivity {

    public static final String PAPER_ID = "paperId";
    protected long paperId;

    public static final String PAPER_ANGLE = "paperAngle";
    /**
     * Degrees added to the page once the paper is shown; 0 when no angle extra is passed.
     */
    protected int rotateAngle = 0;

    @Bind(R.id.paper_detail_layout)
    protected HomeworkCheckDetailLayout layout;

    @Bind(R.id.paper_detail_toolbar)
    protected View mToolbar;

    /**
     * Null until a loaded paper is stored; showPaper does nothing while it is null.
     */
    protected Paper paper;
    protected ToolbarStateController toolbarController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        readPaperExtras();
    }

    private void readPaperExtras() {
        Intent src = getIntent();
        if (src.hasExtra(PAPER_ID)) {
            paperId = src.getLongExtra(PAPER_ID, 0);
        }
        if (src.hasExtra(PAPER_ANGLE)) {
            rotateAngle = src.getIntExtra(PAPER_ANGLE, 0);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        toolbarController = new ToolbarStateController(mToolbar);
        if (paperId > 0) {
            loadPaper();
        }
    }

    private void loadPaper() {
        // GetPaperAction and GetPaperErrorAction receive the result and any failure.
        RequestManager.getInstance().getPaperDetail(paperId).subscribe(new GetPaperAction(this), new GetPaperErrorAction(this));
    }

    protected void showPaper() {
        if (paper != null) {
            // The paper is bound before the rotation is added, and loadContent runs last, so
            // subclasses work on a populated page.
            layout.setPaperBean(paper);
            layout.addRotation(rotateAngle);
            loadContent();
        }
    }

    public abstract void loadContent();

    @Override
    protected void onDestroy() {
        VoicePlayer.getInstance().release();
        super.onDestroy();
    }

}
