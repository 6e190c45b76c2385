package com.qualatec.cloudcampus.util;

import android.app.Activity;
import android.content.Intent;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.module.feed.activities.AmusementDetailActivity;
import com.qualatec.cloudcampus.module.feed.activities.ClassAmusementActivity;
import com.qualatec.cloudcampus.module.feed.activities.TopicAllActivity;
import com.qualatec.cloudcampus.module.news.NewsDetailsActivity;
import com.qualatec.cloudcampus.module.news.NewsHomeActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL 跳转
 */
public class UrlRouter {

    /**
     * 新闻协议头
     */
    private static final String NEWS_URL = "yxy://news";

    private static final String ACTIVITY_URL = "yxy://activity";                // 进入某个活动详情

    private static final String ACTIVITY_LIST_URL = "yxy://activityList";       // 进入精彩列表

    private static final String NEWS_CATEGORY_LIST_URL = "yxy://newsCategoryList";  // 进入全部话题页面

    private static final String NEWS_LIST_URL = "yxy://newsList";                    // 进入多个新闻列表

    private static UrlRouter instance = null;

    /**
     * Creates the shared instance on first use, taking the class lock only while it is still null.
     */
    public static UrlRouter getInstance() {
        if (instance == null) {
            synchronized(UrlRouter.class) {
                if (instance == null) {
                    instance = new UrlRouter();
                }
            }
        }
        return instance;
    }

    public UrlRouter(){}

    public void route(Activity activity, String url)
    {
        if(!StringUtils.isEmpty(url))
        {
            String[] urlParts = url.split("\\?");
            if (StringUtils.isNotEmpty(urlParts) && urlParts.length <= 2 && urlParts.length > 0)
            {
                String urlPart = urlParts[0];
                String params = "";
                if(urlParts.length == 2)
                {
                    params = urlParts[1];
                }

                // Matching is exact and case-sensitive. Each branch parses the query itself, so a
                // malformed query throws only for the four link types that call parseParams.
                if(NEWS_URL.equals(urlPart))
                {
                    this.openNewsDetail(activity, this.parseParams(params));
                }
                else if(ACTIVITY_URL.equals(urlPart))
                {
                    this.openActivityDetail(activity, this.parseParams(params));
                }
                else if(ACTIVITY_LIST_URL.equals(urlPart))
                {
                    this.openClassAmusement(activity, this.parseParams(params));
                }
                else if(NEWS_CATEGORY_LIST_URL.equals(urlPart))
                {
                    this.openTopicAll(activity);
                }
                else if(NEWS_LIST_URL.equals(urlPart))
                {
                    this.openNewsHome(activity, this.parseParams(params));
                }
            }
            else
            {
                ToastUtil.showMessage("非法url");
            }
        }
    }

    public void routeForResult(Activity activity, String url, int requestCode)
    {
        if(!StringUtils.isEmpty(url))
        {
            String[] urlParts = url.split("\\?");
            // Here a link must carry a query, or the illegal-url toast shows. Recognised types
            // other than news and activity do nothing.
            if (StringUtils.isNotEmpty(urlParts) && urlParts.length == 2)
            {
                String urlPart = urlParts[0];
                String params = "";
                if(urlParts.length == 2)
                {
                    params = urlParts[1];
                }

                if(NEWS_URL.equals(urlPart))
                {
                    this.openNewsDetailForResult(activity, this.parseParams(params), requestCode);
                }
                else if(ACTIVITY_URL.equals(urlPart))
                {
                    this.openActivityDetailForResult(activity, this.parseParams(params), requestCode);
                }
            }
            else
            {
                ToastUtil.showMessage("非法url");
            }
        }
    }

    /**
     * 打开新闻列表页面
     * @param activity
     * @param params
     */
    private void openNewsHome(Activity activity, Map<String, String> params)
    {
        if(this.isValidParams(activity, params))
        {
            Intent intent = new Intent(activity, NewsHomeActivity.class);
            // Both extras are strings, and they are null when the key is absent.
            intent.putExtra("categoryId", params.get("categoryId"));
            intent.putExtra("title",params.get("title"));
            activity.startActivity(intent);
        }
    }

    /**
     * 打开全部话题页面
     * @param activity
     */
    private void openTopicAll(Activity activity)
    {
        Intent intent = new Intent(activity, TopicAllActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开精彩页面
     * @param activity
     * @param params
     */
    private void openClassAmusement(Activity activity, Map<String, String> params)
    {
        if(this.isValidParams(activity, params))
        {
            // The query is parsed and checked, but none of its values are passed to the screen.
            Intent intent = new Intent(activity, ClassAmusementActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开新闻详情
     * @param activity
     */
    public void openNewsDetail(Activity activity, Map<String, String> params)
    {
        if(this.isValidParams(activity, params))
        {
            // newsId must be present and numeric, since Long.parseLong throws
            // NumberFormatException otherwise and nothing catches it here.
            NewsDetailsActivity.start(activity, Long.parseLong(params.get("newsId")));
        }
    }

    /**
     * 打开活动详情
     * @param activity
     */
    private void openActivityDetail(Activity activity, Map<String, String> params)
    {
        if(this.isValidParams(activity, params))
        {
            // A missing or non-numeric activityId raises NumberFormatException, which is only
            // logged, so the screen stays closed.
            try {
                String activityId = params.get("activityId");
                Intent intent = new Intent(activity, AmusementDetailActivity.class);
                intent.putExtra("amusementDetailID", Long.parseLong(activityId));
                intent.putExtra("enter_amusement_detail", "scope_link");
                activity.startActivity(intent);
            }catch (NumberFormatException ex) {
                com.qualatec.appframework.log.AppLogger.info("url  参数错误");
            }
        }
    }

    private void openActivityDetailForResult(Activity activity, Map<String, String> params, int requestCode)
    {
        if(this.isValidParams(activity, params))
        {
            // Same extras as openActivityDetail, but a bad activityId propagates as
            // NumberFormatException.
            String activityId = params.get("activityId");
            Intent intent = new Intent(activity, AmusementDetailActivity.class);
            intent.putExtra("amusementDetailID", Long.parseLong(activityId));
            intent.putExtra("enter_amusement_detail", "scope_link");
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openNewsDetailForResult(Activity activity, Map<String, String> params, int requestCode)
    {
        if(this.isValidParams(activity, params))
        {
            NewsDetailsActivity.startForResult(activity, Long.parseLong(params.get("newsId")), requestCode);
        }
    }

    public Map<String, String> parseParams(String paramsString)
    {
        // Splits on '&', then each pair on '='. Because split drops trailing empty strings, 'id',
        // 'id=' and an empty segment from '&&' all leave one element and throw
        // IllegalStateException. Text after a second '=' is ignored, and a repeated key keeps its
        // last value. Example: newsId=12&title=a%20b gives newsId 12 and title 'a b'.
        Map<String, String> params = new HashMap<String, String>();
        if(StringUtils.isNotEmpty(paramsString))
        {
            String[] paramParts = paramsString.split("&");
            for(String paramPart : paramParts)
            {
                String[] keyAndVals = paramPart.split("=");
                if(keyAndVals.length == 1)
                {
                    throw new IllegalStateException("url : " + paramsString + " error");
                }
                else
                {
                    params.put(this.decode(keyAndVals[0]), this.decode(keyAndVals[1]));
                }
            }
        }
        return params;
    }

    private boolean isValidParams(Activity activity, Map<String, String> params)
    {
        // parseParams never returns null, so for its maps this only rejects a null activity.
        return null != params && null != activity;
    }

    public String decode(String text)
    {
        // Decodes percent escapes and '+' as UTF-8. A malformed escape is printed and yields an
        // empty string.
        String decodeText = "";
        try {
            decodeText = URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeText;
    }
}
