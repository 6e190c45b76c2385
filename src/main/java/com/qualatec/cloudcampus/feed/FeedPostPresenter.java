package com.qualatec.cloudcampus.feed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.util.PathUtil;
import com.qualatec.cloudcampus.AppConstants;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.manger.ImageUploadManager;
import com.qualatec.cloudcampus.module.feed.task.FeedTask;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.NoticeTarget;
import com.qualatec.thrift.cloudcampus.UserRole;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Posts feeds, homework and notices. post() prepares a FeedTask off the main thread. start() runs
 * a message-driven chain on the main looper: validate, upload pictures one at a time, read
 * content, then send the request that matches the view type.
 */
public class FeedPostPresenter {
    public static final int MSG_NONE = 0;

    public static final int MSG_ERROR = -1;

    public static final int MSG_INVALID = -2;

    public static final int MSG_START = 1;

    public static final int MSG_CHECK_VALIDATE = 2;

    public static final int MSG_PIC_LOOP = 3;

    public static final int MSG_SEND_ONE_PIC = 4;

    public static final int MSG_PIC_DONE = 5;

    public static final int MSG_GET_CONTENT = 6;

    public static final int MSG_POST_FEED = 7;

    public static final int MSG_POST_HOMEWORK = 8;

    public static final int MSG_CHECK_HOMEWORK = 9;

    public static final int MSG_END = 10;

    public static final int MSG_POST_NOTICE = 11;

    public static final int MSG_DEL_HOMEWORK = 12;

    public static final int MSG_POST_OTHER = 13;

    public static final int MSG_POST_STAFF = 14;
    
    public int status = MSG_NONE;
    
    static final String TAG = FeedPostPresenter.class.getSimpleName();
    
    /**
     * Bound to the main looper, so every step runs on the main thread whichever thread sends the
     * message.
     */
    Handler handler = new FeedPostHandler(this, Looper.getMainLooper());
    
    private FeedView view;
    
    /**
     * -1 means the upload loop has not begun; sendNextPic reads the picture list and creates
     * uploadedPaths only then.
     */
    int picIndex = -1;
    
    private List<String> picPaths;
    
    List<String> uploadedPaths;
    
    private long fakeId;

    private long amusementId;
    
    private LinkText linkText;
    
    public void start(FeedView view) {
        this.view = view;
        handler.sendEmptyMessage(MSG_START);
    }

    public void post(final FeedPostView view) {
        // A null view is ignored. An invalid view shows "invalidate" and no task is made.
        if (view == null)
            return;
        this.view = view;
        if (view.isValid()) {
            view.onPublishStart();

            FeedTask task = new FeedTask();
            picPaths = view.getPicPaths();
            // Paths are copied into the task only when the list is non-empty.
            if (picPaths != null && picPaths.size() > 0) {
                task.picPaths.clear();
                task.picPaths.addAll(picPaths);
            }
            linkText = view.getContentLinkText();
            task.linkText = linkText;
            // fakeId also becomes the suffix of the temp copies made in processPics.
            fakeId = view.getFakeFeedId();
            task.fakeId = fakeId;
            amusementId = view.getAmusementId();
            task.amusementId = amusementId;

            // processPics blocks on file copies, so it runs on io. The task is handed over and the
            // view finished on the main thread.
            Observable.create(new FeedTaskSubscribe(this, task))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FeedTaskSuccessAction(this, view));

        } else {
            showError("invalidate");
        }
    }

    /**
     * 将图片拷贝到临时目录，并删除拍摄目录中的图片 此方法请在子线程执行，会阻塞当前线程
     */
    void processPics(FeedTask task) {
        // Each path must contain a '/'. Files already in the temp directory are kept. Others are
        // copied there with the fakeId suffix, and the original path is kept if the copy fails.
        ArrayList<String> newPicPaths = new ArrayList<String>();
        for (String picPath : task.picPaths) {
            File oldPic = new File(picPath);
            // 如果已经是temp文件夹里面的图片，则不用再进行拷贝
            if (picPath.substring(0, picPath.lastIndexOf("/")).equals(
                    AppConstants.TEMP_DIR_PATH)) {
                newPicPaths.add(picPath);
            } else {
                String newPath = PathUtil.addSuffix(
                        new File(AppConstants.TEMP_DIR_PATH, FileUtil.getFileName(picPath))
                                .getAbsolutePath(), String.valueOf(task.fakeId));
                boolean copyFile = FileUtil.copyFile(oldPic, new File(newPath));
                if (copyFile) {
                    newPicPaths.add(newPath);
                } else {
                    newPicPaths.add(picPath);
                    continue;
                }
            }
            // 将拍摄和剪裁存储后没有用的图片删除
            if (picPath.substring(0, picPath.lastIndexOf("/"))
                    .equals(AppConstants.CAPTURE_DIR_PATH)) {
                // Files in the capture directory are deleted once copied to the temp directory.
                FileUtil.deleteFile(picPath);
            }
        }
        task.picPaths = newPicPaths;
    }

    void showError(String msg) {
        view.showError(msg);
    }
    
    final void checkValidate() {
        handler.sendEmptyMessage(MSG_CHECK_VALIDATE);
    }
    
    final void uploadPic(String path) {
        // Each upload runs in its own AsyncTask; PicSendCallback receives the result.
        new PicUploadTask().execute(path);
    }
    
    class PicUploadTask extends AsyncTask<String, Integer, String> {
        
        @Override
        protected String doInBackground(String... args) {
            return upload(args);
        }
        
        protected String upload(String... args) {
            ImageUploadManager.getInstance().uploadImage(new PicSendCallback(FeedPostPresenter.this),
                    args[0]);
            // The empty return carries nothing; the upload result arrives only through the
            // callback.
            return "";
        }
        
    }
    
    final void finish() {
        view.onFinish();
    }
    
    final void validate() {
        // An invalid view ends the chain with MSG_INVALID before any upload.
        if (view.isValid()) {
            view.onPublishStart();
            handler.sendEmptyMessage(MSG_PIC_LOOP);
        } else {
            handler.sendEmptyMessage(MSG_INVALID);
        }
    }
    
    /**
     * Sends the picture after picIndex, or moves on to content after the last one. Example: with 3
     * paths, picIndex 1 sends path 2, and picIndex 2 sends MSG_GET_CONTENT.
     */
    final void sendNextPic() {
        if (picIndex == -1) {
            picPaths = view.getPicPaths();
            // A null list skips uploading, and uploadedPaths keeps its previous value.
            if (picPaths == null) {
                handler.sendEmptyMessage(MSG_GET_CONTENT);
                return;
            }
            uploadedPaths = new ArrayList<String>(picPaths.size());
        }
        if (picIndex < picPaths.size() - 1) {
            Message msg = Message.obtain();
            msg.what = MSG_SEND_ONE_PIC;
            msg.obj = picPaths.get(picIndex + 1);
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(MSG_GET_CONTENT);
        }
    }
    
    final void getContent() {
        linkText = view.getContentLinkText();
        // A view matching several interfaces takes the first matching branch, so the order
        // matters. PostFeedView sends only for Teacher or Staff roles; other roles send nothing.
        if (view instanceof FeedPostView) {
            handler.sendEmptyMessage(MSG_POST_FEED);
        } else if (view instanceof HomeworkView) {
            handler.sendEmptyMessage(MSG_POST_HOMEWORK);
        } else if (view instanceof NoticeFeedView) {
            handler.sendEmptyMessage(MSG_CHECK_HOMEWORK);
        } else if (view instanceof PostFeedView) {
            UserRole role = AccountManager.getInstance().getUserRole();
            if(role.equals(UserRole.Teacher)){
                handler.sendEmptyMessage(MSG_POST_NOTICE);
            }else if(role.equals(UserRole.Staff)){
                handler.sendEmptyMessage(MSG_POST_STAFF);
            }
        } else if(view instanceof DeleteHomeworkView){
            handler.sendEmptyMessage(MSG_DEL_HOMEWORK);
        } else if(view instanceof PostedFeedView){
            handler.sendEmptyMessage(MSG_POST_OTHER);
        }
    }
    
    final void postFeed() {
        final FeedPostView postView = (FeedPostView) view;
        // This is the only post that passes the local picPaths rather than uploadedPaths.
        RequestManager.getInstance().sendPostFeed(new PostFeedCallback(this), linkText, picPaths,
                postView.getFakeFeedId(), postView.getAmusementId());
    }
    
    final void checkHomework() {
        final NoticeFeedView feedView = (NoticeFeedView) view;
    }
    
    final void postHomework() {
        AppLogger.debug(TAG, "postHomework");
        final HomeworkView homeworkView = (HomeworkView) view;
        // linkText must be non-null here, since getText is called on it.
        RequestManager.getInstance().sendPublish(new PublishHomeworkCallback(this), linkText.getText(), uploadedPaths,
                homeworkView.getClassIds(), homeworkView.isDraft());
    }
    
    final void deleteHomework() {
        final DeleteHomeworkView homeworkView = (DeleteHomeworkView) view;
        // The homework id is unboxed, so it must not be null.
        RequestManager.getInstance().requestTask(new DeleteHomeworkCallback(this), homeworkView.getHomeworkId().longValue());
    }
    
    final void postNoticeFeed() {
        final PostFeedView feedView = (PostFeedView) view;
        RequestManager.getInstance().sendRevoke(new PostNoticeFeedCallback(this), linkText.getText(),
                uploadedPaths, feedView.getPicIds(), feedView.isAnonymous());
    }
    
    final void postFeedWithType() {
        final PostFeedView feedView = (PostFeedView) view;
        // The view's link type number is mapped to a NoticeTarget here.
        NoticeTarget target = NoticeTarget.findByValue(feedView.getLinkType());
        RequestManager.getInstance().postSchoolNotice(new PostSchoolNoticeCallback(this), linkText.getText(),
                feedView.isAnonymous(), target, uploadedPaths, feedView.getReceiverIds(), feedView.getPicIds());
    }
    
    public interface DeleteHomeworkView
            extends FeedView {
        Long getHomeworkId();
    }
    
    public interface HomeworkView
            extends FeedView {
        List<Long> getClassIds();
        
        boolean isDraft();
    }
    
    public interface NoticeFeedView
            extends FeedView {
        
    }
    
    public interface PostFeedView
            extends FeedView {
        List<Long> getReceiverIds();
        
        boolean isAnonymous();
        
        int getLinkType();
        
        List<Long> getPicIds();
    }
    
    public interface FeedPostView
            extends FeedView {

        long getAmusementId();
        long getFakeFeedId();
    }
    
    public interface PostedFeedView
        extends FeedView{
        Long getFakeId();
    }
    
    /**
     * Base contract for every view the presenter drives. getPicPaths may return null to skip
     * uploads.
     */
    public interface FeedView {
        void showError(String msg);
        
        void onPublishStart();
        
        boolean isValid();
        
        List<String> getPicPaths();
        
        void onFinish();
        
        LinkText getContentLinkText();
    }
}
