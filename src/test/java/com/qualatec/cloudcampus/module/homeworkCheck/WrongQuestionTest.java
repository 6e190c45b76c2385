/*
 * Drives three wrong-question screens against the backend rule's server and checks what each shows
 * or starts. Each test logs in as account 9011, builds the activity with a paper id extra, and
 * then waits with LoginSteps.await for a view change that follows the server's answer before
 * asserting, because the answer arrives asynchronously. The last test stubs the GetPaperReq answer
 * with a paper whose picture is a local PNG and one mark, turns the paper, and compares the mark's
 * margins with the picture point mapped through the image matrix.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.PaperDetailActivity;
import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.WrongMarkActivity;
import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.WrongQuestionDetailActivity;
import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.WrongQuestionFeedBackActivity;
import com.qualatec.cloudcampus.module.homeworkCheck.view.HomeworkCheckDetailLayout;
import com.qualatec.cloudcampus.util.BitmapUtil;
import com.qualatec.thrift.homeworkcheck.CheckMark;
import com.qualatec.thrift.homeworkcheck.GetPaperRsp;
import com.qualatec.thrift.homeworkcheck.Paper;
import com.qualatec.thrift.homeworkcheck.Point;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

/**
 * Job 44: marking wrong questions on a paper, a wrong question's paper, and its feedback form
 * (the code sends neither the marks nor the feedback yet).
 */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void markingOpensThePaperForWrongMarks() throws Exception {
        LoginSteps.loginAs(9011);
        Intent intent = new Intent().putExtra(PaperDetailActivity.PAPER_ID, 1L);
        WrongMarkActivity mark = Robolectric.buildActivity(WrongMarkActivity.class, intent).setup().get();
        View paper = mark.findViewById(R.id.homeworkcheck_detail_layout);
        // The paper layout going GONE is the sign that the answer arrived, and the mark layout is
        // checked only after that.
        LoginSteps.await(() -> paper.getVisibility() == View.GONE, "the server's answer");
        assertEquals(View.VISIBLE, mark.findViewById(R.id.wrong_mark_layout).getVisibility());
    }

    @Test
    public void wrongQuestionLeadsToItsFeedback() throws Exception {
        LoginSteps.loginAs(9011);
        Intent intent = new Intent().putExtra(PaperDetailActivity.PAPER_ID, 2L);
        WrongQuestionDetailActivity question =
                Robolectric.buildActivity(WrongQuestionDetailActivity.class, intent).setup().get();
        View toolbar = question.findViewById(R.id.homeworkcheck_toolbar_layout);
        LoginSteps.await(() -> toolbar.getVisibility() == View.GONE, "the server's answer");
        question.findViewById(R.id.btn_wrong_feedback).performClick();
        // getNextStartedActivity reads the intent that the click queued, so the assertion sees
        // which activity the feedback button starts.
        assertEquals(WrongQuestionFeedBackActivity.class.getName(),
                shadowOf(question).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turnedPaperShowsItsMarkOnTheMarkedPoint() throws Exception {
        // A 200 by 100 picture is wider than it is tall, so a quarter turn visibly swaps its
        // sides; the file goes in the app's cache directory.
        File picture = BitmapUtil.saveAsPng(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888),
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "paper.png"));
        // The position's x and y are fractions of the picture's size, since the expected point
        // below is built by multiplying them by the intrinsic width and height.
        CheckMark mark = new CheckMark().setMarkId(1).setState((short) 1)
                .setPosition(new Point().setX(0.2).setY(0.3));
        backend.server.on("GetPaperReq", call -> new GetPaperRsp().setPaper(new Paper()
                .setPaperId(1).setImageURL("file://" + picture.getPath())
                .setMarkList(Collections.singletonList(mark))));
        LoginSteps.loginAs(9011);
        Intent intent = new Intent().putExtra(PaperDetailActivity.PAPER_ID, 1L);
        WrongQuestionDetailActivity question =
                Robolectric.buildActivity(WrongQuestionDetailActivity.class, intent).setup().get();
        HomeworkCheckDetailLayout paper = question.findViewById(R.id.paper_detail_layout);
        LoginSteps.await(() -> paper.getCheckMarkLayout().getChildCount() == 1, "the paper's mark");

        question.findViewById(R.id.btn_rotate).performClick();
        // 90 is exact as a float, so == holds once the mark view has turned with the paper.
        LoginSteps.await(() -> paper.getCheckMarkLayout().getChildAt(0).getRotation() == 90f,
                "the mark turned with the paper");
        // Where the turned picture shows the marked point: (0.7, 0.2) of its shown size.
        Drawable image = paper.getImageView().getDrawable();
        // (0.2, 0.3) of a 200 by 100 picture is (40, 30) in picture pixels; a quarter turn takes
        // it to (-30, 40), and shifting the turned 100 by 200 bounds to zero gives (70, 40), the
        // (0.7, 0.2) above before the fit scale.
        float[] point = {0.2f * image.getIntrinsicWidth(), 0.3f * image.getIntrinsicHeight()};
        // Maps the picture point into view coordinates, where the mark's margins are measured.
        paper.getImageView().getImageMatrix().mapPoints(point);
        FrameLayout.LayoutParams placed = (FrameLayout.LayoutParams)
                paper.getCheckMarkLayout().getChildAt(0).getLayoutParams();
        // The margins are whole pixels and the mapped point is a float, so a delta of 1 allows for
        // rounding.
        assertEquals(point[0], placed.leftMargin, 1);
        assertEquals(point[1], placed.topMargin, 1);
    }
}
