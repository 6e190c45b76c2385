/*
 * Stacks a ZoomImageView and a CheckMarkLayout at full size, with the marks added second so they
 * draw above the page. Setting a paper or adding rotation posts an ImageLoadTask, which loads the
 * image at the current angle. The listener then binds the paper's marks and turns them to the same
 * angle. A MatrixScaleListener hides the marks while the image is zoomed away from scale 1, unless
 * they were hidden by setCheckMarkVisible.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qualatec.cloudcampus.R;
import com.qualatec.thrift.homeworkcheck.Paper;

public class HomeworkCheckDetailLayout extends FrameLayout {

    static final String TAG = HomeworkCheckDetailLayout.class.getSimpleName();
    Paper paper = null;
    ZoomImageView imageView;
    CheckMarkLayout checkMarkLayout;

    /**
     * Summed by addRotation with no wrapping, so four calls of +90 give 360.
     */
    int rotateAngle = 0;
    /**
     * Also read by MatrixScaleListener, which changes visibility only while this is true.
     */
    boolean checkMarkVisible = true;

    public HomeworkCheckDetailLayout(Context context) {
        super(context);
        initViews(context);
    }

    public HomeworkCheckDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        imageView = new ZoomImageView(context, null);
        imageView.setBackgroundResource(R.color.transparent);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, relativeParams);

        checkMarkLayout = new CheckMarkLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(checkMarkLayout, params);

        // Registered after both children exist, because the listener reaches checkMarkLayout.
        imageView.setMatrixChangedListener(new MatrixScaleListener(this));
    }

    public void setPaperBean(Paper paper) {
        this.paper = paper;
        refresh();
    }

    public void addRotation(int rotate) {
        rotateAngle += rotate;
        refresh();
    }

    private void refresh() {
        // Posted, so the load starts on a later UI-thread turn, using whatever paper and angle the
        // fields hold at that time.
        post(new ImageLoadTask(this));
    }

    public void setPaperWrongFeedback(boolean wrongFeedback) {
        // Applies only to mark views built after this call.
        checkMarkLayout.setWrongFeedback(wrongFeedback);
    }

    public void setCheckMarkVisible(boolean visible) {
        this.checkMarkVisible = visible;
        checkMarkLayout.setVisibility(checkMarkVisible ? View.VISIBLE : View.GONE);
    }

    public MatrixImageView getImageView() {
        return imageView;
    }

    public CheckMarkLayout getCheckMarkLayout() {
        return checkMarkLayout;
    }

    public int getRotateAngle() {
        return rotateAngle;
    }
}
