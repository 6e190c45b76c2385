/*
 * Draws homework check marks as child views laid over a zoomable page image and keeps them in
 * place as the page is rotated or the image matrix changes. bindCheckMarks stores the marks,
 * resets one wrong-feedback flag per mark, takes a snapshot of the image's zoom and pan, and draws
 * at once. rotateTo stores a new angle, takes a new snapshot and queues a redraw. Each redraw
 * removes every child, builds a view for each mark by its state, maps the mark's position through
 * the rotation and the snapshot, and clamps the result against the image's right and bottom edges.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.VoiceButton;
import com.qualatec.thrift.homeworkcheck.CheckMark;
import com.qualatec.thrift.homeworkcheck.Point;

import java.util.List;

public class CheckMarkLayout extends FrameLayout {
    private static final String TAG = CheckMarkLayout.class.getSimpleName();

    Context context;
    /**
     * The marks from the last bindCheckMarks call; each redraw reads them again, so a later bind
     * replaces them.
     */
    private List<CheckMark> checkMarks;
    /**
     * One flag per mark at the same index, all false after a bind; WrongMarkClickListener flips
     * them and getWrongFeedbacks hands out a copy.
     */
    List<Boolean> wrongFeedbacks;

    private ZoomImageView imageView;
    private Matrix imageMatrix;

    /**
     * Read only while a view is being built, so a change shows up on the next redraw.
     */
    private boolean wrongFeedback = false;

    /**
     * Angle in degrees, used both to turn each mark view and to map its position; bindCheckMarks
     * reuses the last value until rotateTo sets a new one.
     */
    private float rotation = 0;

    public CheckMarkLayout(Context context) {
        super(context);
        setContext(context);
    }

    public CheckMarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public void bindCheckMarks(List<CheckMark> checkMarks, ZoomImageView imageView) {
        this.checkMarks = checkMarks;
        // A new list each bind, so toggles made against an earlier set of marks are dropped.
        wrongFeedbacks = Lists.newArrayListWithCapacity(checkMarks.size());
        for (int i = 0; i < checkMarks.size(); i++) {
            wrongFeedbacks.add(false);
        }
        this.imageView = imageView;

        // The snapshot must be taken before drawing, because mapPoint reads imageMatrix.
        updateMatrix(this.rotation);
        drawCheckMarks();
    }

    public void setWrongFeedback(boolean wrongFeedback) {
        this.wrongFeedback = wrongFeedback;
    }

    public List<Boolean> getWrongFeedbacks() {
        return Lists.newArrayList(wrongFeedbacks);
    }

    final void drawCheckMarks() {
        // Old mark views are removed whatever the list holds, so an empty list clears the screen.
        removeAllViews();
        if (StringUtils.isNotEmpty(checkMarks)) {
            for (CheckMark checkMark : checkMarks) {
                // This index ties the view to its flag in wrongFeedbacks.
                int index = checkMarks.indexOf(checkMark);
                View markView = createMarkView(checkMark, index);
                // createMarkView returns null for states it does not handle, and those marks are
                // skipped.
                if (markView != null) {
                    // A zero spec is UNSPECIFIED, so the view takes its natural size and the
                    // measured width and height used for clamping below are filled in.
                    markView.measure(0, 0);
                    markView.setRotation(rotation);
                    LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.TOP | Gravity.LEFT;

                    float[] values = new float[9];
                    imageView.getImageMatrix().getValues(values);

                    float offsetx = values[Matrix.MTRANS_X]; // X偏移量
                    float offsety = values[Matrix.MTRANS_Y]; // Y偏移量
                    // The furthest left margin that keeps the mark inside the drawn image: for
                    // example width 1000, translation 20 and mark width 40 give 980, so a mapped x
                    // of 995 is placed at 980.
                    float realx = imageView.imageWidth + offsetx - markView.getMeasuredWidth();
                    float realy = imageView.imageHeight + offsety - markView.getMeasuredHeight();

                    Point destPoint = mapPoint(checkMark.getPosition());

                    int left = (int) Math.min(destPoint.getX(), realx);
                    int top = (int) Math.min(destPoint.getY(), realy);

                    params.leftMargin = left;
                    params.topMargin = top;

                    addView(markView, params);
                }
            }
        }
    }

    // 按旋转角度和图片尺寸把标记坐标换算成视图中的坐标
    private Point mapPoint(Point srcPoint) {
        // A rotation is applied to a probe point (1,1) and to the mark position together. A probe
        // coordinate that turns negative shows that axis flipped, and adding 1 there brings
        // positions back into the 0 to 1 range. At 90 degrees (0.2,0.3) turns to (-0.3,0.2) and
        // then (0.7,0.2). At 180 it gives (0.8,0.7), and at 270 (0.3,0.8).
        Matrix m = new Matrix();

        float dy = 0;
        float dx = 0;
        float[] values = new float[]{1, 1, (float) srcPoint.getX(), (float) srcPoint.getY()};
        AppLogger.debug(TAG, "getMatrixPoint1:(" + values[0] + "," + values[1] + ")(" + values[2] + "," + values[3] + ")");
        AppLogger.debug(TAG, "rotate:" + rotation);
        m.setRotate(rotation);
        m.mapPoints(values);
        if (values[0] < 0) {
            dx += 1;
        }
        if (values[1] < 0) {
            dy += 1;
        }

        AppLogger.debug(TAG, "getMatrixPoint1 to1:(" + values[0] + "," + values[1] + ")(" + values[2] + "," + values[3] + ")");
        AppLogger.debug(TAG, "translate:" + dx + "," + dy);
        m.setTranslate(dx, dy);
        m.mapPoints(values);
        AppLogger.debug(TAG, "getMatrixPoint1 to2:(" + values[0] + "," + values[1] + ")(" + values[2] + "," + values[3] + ")");

        // Positions are taken as fractions of the image, so multiplying by its width and height
        // gives pixels before zoom and pan.
        float[] scaled = new float[]{values[2] * imageView.imageWidth, values[3] * imageView.imageHeight};

        // imageMatrix holds the image's zoom and pan, written by updateMatrix.
        imageMatrix.mapPoints(scaled);
        Point point = new Point();
        point.setX(scaled[0]);
        point.setY(scaled[1]);
        AppLogger.debug(TAG, "getMatrixPoint2: (" + srcPoint.getX() + "," + srcPoint.getY() + "), to:" + point);
        return point;
    }

    public void rotateTo(float rotation) {
        this.rotation = rotation;
        updateMatrix(rotation);
        // Posted, so the redraw runs later on the UI thread rather than inside the caller.
        post(new CheckMarkRefreshTask(this));
    }

    /**
     * Needs imageView from bindCheckMarks. Keeps only the image's zoom and pan (its matrix with
     * the base fit taken out), because mapPoint turns and fits the position itself. The rotation
     * is only logged.
     */
    private void updateMatrix(float rotation) {
        imageMatrix = new Matrix();
        imageView.baseMatrix.invert(imageMatrix);
        imageMatrix.postConcat(imageView.getImageMatrix());
        AppLogger.debug(TAG, "updateMatrix:" + rotation + ", Matrix:" + imageMatrix);
    }

    /**
     * Handles states 1 to 5 and returns null for any other. State 1 is a tick, which is clickable
     * only while wrongFeedback is on, to toggle its flag. State 2 opens the wrong question screen,
     * state 3 is a plain complaint icon, and states 4 and 5 inflate voice and text explanation
     * views that show the sequence number and tag. The parameter i is the mark's index, which the
     * tick's listener uses.
     */
    private View createMarkView(CheckMark checkMark, int i) {
        ImageView imageView = null;
        switch (checkMark.getState()) {
            case 1:
                imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.ic_type_tick_normal);
                if (wrongFeedback) {
                    imageView.setOnClickListener(new WrongMarkClickListener(this, i, imageView));
                }
                break;
            case 2:
                imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.ic_type_check_mark);
                imageView.setOnClickListener(new WrongQuestionClickListener(this, checkMark));
                break;
            case 3:
                imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.ic_type_complain);
                break;
            case 4:
                View view = LayoutInflater.from(context).inflate(R.layout.layout_voice_explain_feedback, null);
                if(view != null) {
                    VoiceButton voiceBtn = (VoiceButton)view.findViewById(R.id.voiceBtn);
                    voiceBtn.setPlayUrl(checkMark.getAudioURL());
                    TextView idxText = (TextView)view.findViewById(R.id.indexText);
                    idxText.setText(String.valueOf(checkMark.getSeqId()));

                    TextView tagText = (TextView)view.findViewById(R.id.tagText);
                    tagText.setText(checkMark.getTag());
                }
                return view;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.layout_text_explain_feedback, null);
                if(view != null) {
                    view.setOnClickListener(new TextExplainClickListener(this, checkMark));
                    TextView idxText = (TextView)view.findViewById(R.id.indexText);
                    idxText.setText(String.valueOf(checkMark.getSeqId()));

                    TextView tagText = (TextView)view.findViewById(R.id.tagText);
                    tagText.setText(checkMark.getTag());
                }
                return view;
        }
        return imageView;
    }

}
