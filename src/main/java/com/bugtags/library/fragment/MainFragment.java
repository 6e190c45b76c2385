/*
 * Report page holding the screenshot and its tags. A tap calls addTag, which keeps the new tag as
 * pendingTag and pushes TagEditFragment with the tag's index as request code. When a result record
 * comes back, onPageEnter fills the pending tag from it, stores it at that index and lists every
 * description. send passes the path and the tag list to a new PipelineJob.
 */
package com.bugtags.library.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bugtags.library.R;
import com.bugtags.library.base.FragmentRecord;
import com.bugtags.library.issue.Issue;
import com.bugtags.library.issue.pipeline.PipelineJob;
import com.bugtags.library.utils.ImageProcessor;

import java.util.ArrayList;

/**
 * The report page: the screenshot ("file_path" argument, taken in orientation "ori"), on which a
 * tap puts a tag edited on TagEditFragment; Send hands screenshot and tags to a PipelineJob.
 */
public class MainFragment extends BaseFragment {
    /**
     * Tags are kept in the order they were placed; send hands this list object itself to
     * PipelineJob.
     */
    final ArrayList<Issue> tags = new ArrayList<Issue>();
    /**
     * The tag placed by the last tap, waiting for its description.
     */
    Issue pendingTag;
    String filePath;
    private TextView tagsText;

    @Override
    protected int getLayoutId() {
        return R.layout.btg_fragment_main;
    }

    @Override
    protected void initViews(ViewGroup root, Bundle savedInstanceState) {
        // With no arguments or no path, no image is set on the view and the job later gets a null
        // screenshot path.
        filePath = data == null ? null : data.getString("file_path");
        ImageView screenshot = (ImageView) root.findViewById(R.id.screenshotImage);
        if (filePath != null) {
            screenshot.setImageBitmap(ImageProcessor.load(filePath));
        }
        screenshot.setOnTouchListener(new ScreenshotTouchListener(this));
        tagsText = (TextView) root.findViewById(R.id.tagsText);
        root.findViewById(R.id.sendButton).setOnClickListener(new SendClickListener(this));
        root.findViewById(R.id.closeButton).setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Places a new tag at the screenshot pixel (x, y) and opens it for editing.
     */
    final void addTag(long x, long y) {
        pendingTag = new Issue().setPixelX(x).setPixelY(y)
                .setDirection(data == null ? 0 : data.getInt("ori"));
        // No "tag" argument: the editor starts from its defaults, with no assignee.
        Bundle args = new Bundle();
        // The next free index: with two tags kept the request code is 2, so the finished tag is
        // appended.
        args.putInt(KEY_REQUEST_CODE, tags.size());
        host.pushFragment(TagEditFragment.class, args, true, 0);
    }

    /**
     * A result record from TagEditFragment completes the pending tag; its containerId is the
     * request code, the index of the tag.
     */
    @Override
    public void onPageEnter(FragmentRecord record) {
        // Only a record whose flags are 200, arriving while a tag is pending, is taken; any other
        // return to this page changes nothing.
        if (record == null || record.flags != 200 || pendingTag == null) {
            return;
        }
        Bundle result = record.arguments;
        pendingTag.setDescription(result.getString("des")).setType(result.getInt("type"))
                .setPriority(result.getInt("priority")).setAssignee(result.getString("assignee"));
        // An index inside the list replaces that tag, and any index at or past the end appends, so
        // index 5 with three tags becomes the fourth.
        if (record.containerId < tags.size()) {
            tags.set(record.containerId, pendingTag);
        } else {
            tags.add(pendingTag);
        }
        // Cleared so that a later page entry without a new tap can't store the same tag twice.
        pendingTag = null;
        StringBuilder sb = new StringBuilder();
        for (Issue tag : tags) {
            sb.append(tag.getDescription()).append('\n');
        }
        tagsText.setText(sb);
    }

    final void send() {
        new PipelineJob(filePath, tags).start();
        host.popTopFragment();
    }

    final void close() {
        host.popTopFragment();
    }
}
