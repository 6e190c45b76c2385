/*
 * Builds styled text for TextViews: colored ranges, clickable user names, bracketed link
 * highlights, and web links. applyLinks lets Linkify find URLs, then swaps each found URLSpan for
 * a WebLinkSpan over the same range, so taps open the in-app WebActivity without an underline.
 * linkText highlights the part between 「 and 」 and, when given an Activity and at least one link,
 * makes it route through UrlRouter. Spans are applied over character ranges with
 * exclusive-exclusive bounds, so text typed at either edge is not styled.
 */
package com.qualatec.cloudcampus.util;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.view.LinkMovementHelper;
import com.qualatec.thrift.cloudcampus.Link;
import com.qualatec.thrift.cloudcampus.LinkText;

public class SpanUtils {
    public static SpannableStringBuilder colorText(String text) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // The whole string is colored, so an empty text gets a zero-length span.
        style.setSpan(new ForegroundColorSpan(MainApplication.getContext().getResources().getColor(R.color.garden_red_bg)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * color is a color resource id, not a color value. start and end must satisfy 0 <= start <=
     * end <= text.length(), or setSpan throws.
     */
    public static SpannableStringBuilder colorRange(String text, int start, int end, int color) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(MainApplication.getContext().getResources().getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static void linkify(TextView textView, boolean withMovement) {
        SpanUtils.applyLinks(textView, R.color.classGroup_tv_cyan, withMovement);
    }

    public static void linkify(TextView textView) {
        linkify(textView, true);
    }

    public static void linkify(TextView textView, int linkColor) {
        applyLinks(textView, linkColor, true);
    }


    /**
     * foreColor is a color resource id.
     */
    private static void applyLinks(TextView textView, int foreColor, boolean withMovement) {
        Context context = textView.getContext();
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        // Copies the linkified text into a SpannableString so the URLSpans can be removed and
        // replaced before it is set back.
        Spannable spanText = new SpannableString(textView.getText());
        URLSpan[] list = spanText.getSpans(0, spanText.length(), URLSpan.class);
        for (URLSpan urlSpan : list) {
            int start = spanText.getSpanStart(urlSpan);
            int end = spanText.getSpanEnd(urlSpan);
            spanText.removeSpan(urlSpan);
            // Keeps the exact range that Linkify found, so only the URL characters become
            // clickable.
            spanText.setSpan(new WebLinkSpan(urlSpan.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanText);
        textView.setLinkTextColor(context.getResources().getColor(foreColor));
        if (withMovement) {
            // Without a movement method the TextView does not deliver taps to the spans, so links
            // render but do nothing when withMovement is false.
            textView.setMovementMethod(LinkMovementHelper.getInstance());
        }
    }


    /**
     * 获取点击用户样式的文本
     */
    public static SpannableStringBuilder userClickText(Context context, String content, long userId) {
        SpannableStringBuilder result = new SpannableStringBuilder(content);
        // Both the click span and the cyan color cover the full content.
        result.setSpan(new UserClickSpan(context, userId), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.classGroup_tv_cyan)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;

    }


    /**
     * 获取「」之间高亮显示的链接文本
     */
    public static SpannableStringBuilder linkText(Context context, LinkText linkText) {
        SpannableStringBuilder result;
        if (StringUtils.isEmpty(linkText) || StringUtils.isEmpty(context)) {
            result = new SpannableStringBuilder();
        } else {
            result = new SpannableStringBuilder(linkText.text);
            // The highlight runs from the first 「 to the last 」, inclusive. For "请查看「作业」详情", start
            // is 3, lastIndexOf gives 6, end becomes 7, and characters 3 to 6 ("「作业」") are styled.
            int start = linkText.text.indexOf("「");
            int end = linkText.text.lastIndexOf("」") + 1;
            // A missing 「 gives start -1, and a missing 」 gives end 0. Either fails this check, so
            // the text is returned with no spans.
            if (start >= 0 && end > start && end <= result.length()) {

                result.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.classGroup_tv_cyan)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.setSpan(new AbsoluteSizeSpan(ScreenUtil.dipToPx(13.0f)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only the first link is used, and only when the context is an Activity, which
                // ActivityLinkSpan needs for routing.
                if (StringUtils.isNotEmpty(linkText.getLinks()) && context instanceof Activity) {
                    Link link = linkText.getLinks().get(0);
                    String url = link.link;
                    result.setSpan(new ActivityLinkSpan((Activity) context, url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
        return result;

    }


    private static class WebLinkSpan extends URLSpan {
        /**
         * The URL found by Linkify, passed to WebActivity instead of the default browser intent.
         */
        private String url;

        public WebLinkSpan(String url) {
            super(url);
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the link color and underline, and the underline is then turned off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            WebActivity.start(widget.getContext(), url);
        }
    }

    public static class ActivityLinkSpan extends ClickableSpan {

        private String link;
        private Activity activity;

        public ActivityLinkSpan(Activity activity, String url) {
            this.link = url;
            this.activity = activity;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the link color is not forced. The text keeps the color from
            // the ForegroundColorSpan that linkText sets on the same range.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            UrlRouter.getInstance().route(activity, link);
        }
    }


    /**
     * 点击文本用户信息处理
     */
    public static class UserClickSpan extends ClickableSpan {
        private final static String TAG = UserClickSpan.class.getSimpleName();
        // 记录用户id
        private long userId;
        private Context context;

        public UserClickSpan(Context context, long userId) {
            this.userId = userId;
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // 去掉下划线
        }

        @Override
        public void onClick(View widget) {
            AppLogger.debug(TAG, "onClick  userId= " + userId);
            // The profile is opened by the user id turned into a string.
            IntentLauncher.enterUserProfile(widget.getContext(), String.valueOf(userId));
        }
    }
}
