/*
 * Sends client calls to the server through a single Volley request queue that runs over an
 * OkHttp-backed stack, built once when getInstance first creates the singleton. Many operations
 * come in one or both of two forms. The callback form wraps a request object in CallbackRequest
 * and queues it under a tag. The Observable form delegates to the request's own execute() or
 * createObservable(sessionId) and casts the emitted item to the expected Thrift response class.
 * Requests sent without a tag share DEFAULT_TAG, which cancelDefaultRequests and switchUser
 * cancel, while the two getPaperVariant methods build fixed responses locally instead of asking
 * the server.
 */
package com.qualatec.cloudcampus.net;

import android.support.annotation.NonNull;

import cn.jiajixin.nuwa.Hack;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.google.common.collect.Lists;
import com.squareup.okhttp.OkHttpClient;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.net.volley.CallbackRequest;
import com.qualatec.cloudcampus.net.volley.OkHttpStack;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.request.GetHomeworkDetailRequest;
import com.qualatec.cloudcampus.net.request.GetHomeworkPageTask;
import com.qualatec.cloudcampus.net.request.GetHomeworkCountTask;
import com.qualatec.cloudcampus.net.request.GetHomeworkListTask;
import com.qualatec.cloudcampus.net.request.GetLearningAnalysisPageTask;
import com.qualatec.cloudcampus.net.request.GetLearningAnalysisTask;
import com.qualatec.cloudcampus.net.request.GetLessonInfoPluginListTask;
import com.qualatec.cloudcampus.net.request.GetMainPluginListTask;
import com.qualatec.cloudcampus.net.request.GetMyAmusementListTask;
import com.qualatec.cloudcampus.net.request.GetMyFeedListTask;
import com.qualatec.cloudcampus.net.request.GetNewsCommentListTask;
import com.qualatec.cloudcampus.net.request.GetNewsDetailTask;
import com.qualatec.cloudcampus.net.request.GetNewsListPageTask;
import com.qualatec.cloudcampus.net.request.GetNewsTop10Task;
import com.qualatec.cloudcampus.net.request.GetNoticeCheckFeedbackTask;
import com.qualatec.cloudcampus.net.request.GetNoticeFeedTask;
import com.qualatec.cloudcampus.net.request.GetPerformanceReportRequest;
import com.qualatec.cloudcampus.net.request.GetClassPerformanceReportRequest;
import com.qualatec.cloudcampus.net.request.GetSchoolNoticePageRequest;
import com.qualatec.cloudcampus.net.request.GetSchoolNoticeFeedBackRequest;
import com.qualatec.cloudcampus.net.request.GetSchoolTeacherCreditRankRequest;
import com.qualatec.cloudcampus.net.request.SyncCountRequest;
import com.qualatec.cloudcampus.net.request.GetSystemNoticeRequest;
import com.qualatec.cloudcampus.net.request.GetTeacherInfoRequest;
import com.qualatec.cloudcampus.net.request.GetUserCreditOperationListRequest;
import com.qualatec.cloudcampus.net.request.GetUserLatestAlbumRequest;
import com.qualatec.cloudcampus.net.request.GetUserProfileInfoRequest;
import com.qualatec.cloudcampus.net.request.GetUserProfilePluginListRequest;
import com.qualatec.cloudcampus.net.request.HelloRequest;
import com.qualatec.cloudcampus.net.request.LoginRequest;
import com.qualatec.cloudcampus.net.request.LoginSxyxyRequest;
import com.qualatec.cloudcampus.net.request.GetPaperRequest;
import com.qualatec.cloudcampus.net.request.ModifyUserInfoRequest;
import com.qualatec.cloudcampus.net.request.PostCommentRequest;
import com.qualatec.cloudcampus.net.request.PostFeedActionRequest;
import com.qualatec.cloudcampus.net.request.PostFeedRequest;
import com.qualatec.cloudcampus.net.request.PostNewsActionRequest;
import com.qualatec.cloudcampus.net.request.PostQuestionRequest;
import com.qualatec.cloudcampus.net.request.PostNoticeFeedRequest;
import com.qualatec.cloudcampus.net.request.PostOAActionRequest;
import com.qualatec.cloudcampus.net.request.RecordPerformanceReportRequest;
import com.qualatec.cloudcampus.net.request.PostSchoolNoticeRequest;
import com.qualatec.cloudcampus.net.request.PostWriteCommentRequest;
import com.qualatec.cloudcampus.net.request.PublishHomeworkRequest;
import com.qualatec.cloudcampus.net.request.GetReceiverListRequest;
import com.qualatec.cloudcampus.net.request.RefuseAnswerRequest;
import com.qualatec.cloudcampus.net.request.RegisterUserRequest;
import com.qualatec.cloudcampus.net.request.GetPerformanceReportConfigRequest;
import com.qualatec.cloudcampus.net.request.ReportPushInfoCommand;
import com.qualatec.cloudcampus.net.request.ReportStatCommand;
import com.qualatec.cloudcampus.net.request.ConfirmSchoolNoticeCommand;
import com.qualatec.cloudcampus.net.request.SendShortMsgToNewNumberCommand;
import com.qualatec.cloudcampus.net.request.ChangeUserInfoCommand;
import com.qualatec.cloudcampus.net.request.SendShortMsgCommand;
import com.qualatec.cloudcampus.net.request.GetSplashScreenListCommand;
import com.qualatec.cloudcampus.net.request.SwitchUserCommand;
import com.qualatec.cloudcampus.net.request.GetAmusementStatisticsCommand;
import com.qualatec.cloudcampus.net.request.GetBannerListCommand;
import com.qualatec.cloudcampus.net.request.CheckConfigUpdateCommand;
import com.qualatec.cloudcampus.net.request.CheckVerifyCodeCommand;
import com.qualatec.cloudcampus.net.request.CheckVersionUpdateCommand;
import com.qualatec.cloudcampus.net.request.ClearCountCommand;
import com.qualatec.cloudcampus.net.request.DelHomeworkCommand;
import com.qualatec.cloudcampus.net.request.DelNoticeCommand;
import com.qualatec.cloudcampus.net.request.DelSchoolNoticeCommand;
import com.qualatec.cloudcampus.net.request.GetExamConfigCommand;
import com.qualatec.cloudcampus.net.request.ExamSumRequest;
import com.qualatec.cloudcampus.net.request.ExchangeScaleRequest;
import com.qualatec.cloudcampus.net.request.ExchangeCreditRequest;
import com.qualatec.cloudcampus.net.request.AmusementRequest;
import com.qualatec.cloudcampus.net.request.BehaviorCountListRequest;
import com.qualatec.cloudcampus.net.request.BehaviorCountRequest;
import com.qualatec.cloudcampus.net.request.NewsCategoryListRequest;
import com.qualatec.cloudcampus.net.request.ClassListRequest;
import com.qualatec.cloudcampus.net.request.ReportRequest;
import com.qualatec.cloudcampus.net.request.FeedListRequest;
import com.qualatec.cloudcampus.net.request.LongContextRequest;
import com.qualatec.cloudcampus.net.request.HomeworkCountListRequest;
import com.qualatec.cloudcampus.net.request.HomeworkFeedbackByClassRequest;
import com.qualatec.cloudcampus.net.request.ReportActionRequest;
import com.qualatec.cloudcampus.net.request.AdoptAnswerRequest;
import com.qualatec.cloudcampus.net.request.GetAddressBookTask;
import com.qualatec.thrift.analysis.ReportStatRsp;
import com.qualatec.thrift.cloudcampus.CheckConfigUpdateRsp;
import com.qualatec.thrift.cloudcampus.ConfigStatus;
import com.qualatec.thrift.cloudcampus.ConfirmSchoolNoticeRsp;
import com.qualatec.thrift.cloudcampus.DelSchoolNoticeRsp;
import com.qualatec.thrift.cloudcampus.ExchangeScaleRsp;
import com.qualatec.thrift.cloudcampus.ExchangeUserCreditRsp;
import com.qualatec.thrift.cloudcampus.GetAddressBookRsp;
import com.qualatec.thrift.cloudcampus.GetAmusementRsp;
import com.qualatec.thrift.cloudcampus.GetBannerListRsp;
import com.qualatec.thrift.cloudcampus.GetBehaviorCountListRsp;
import com.qualatec.thrift.cloudcampus.GetBehaviorCountRsp;
import com.qualatec.thrift.cloudcampus.GetClassListRsp;
import com.qualatec.thrift.cloudcampus.GetExamConfigRsp;
import com.qualatec.thrift.cloudcampus.GetExamSumRsp;
import com.qualatec.thrift.cloudcampus.GetFeedListRsp;
import com.qualatec.thrift.cloudcampus.GetHomeWorkFeedBackByClassRsp;
import com.qualatec.thrift.cloudcampus.GetHomeworkCountListRsp;
import com.qualatec.thrift.cloudcampus.GetHomeworkCountRsp;
import com.qualatec.thrift.cloudcampus.GetHomeworkListRsp;
import com.qualatec.thrift.cloudcampus.GetMyAmusementListRsp;
import com.qualatec.thrift.cloudcampus.GetNewsCommentListRsp;
import com.qualatec.thrift.cloudcampus.GetNewsDetailRsp;
import com.qualatec.thrift.cloudcampus.GetNewsListPageRsp;
import com.qualatec.thrift.cloudcampus.GetNewsTop10Rsp;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportConfigRsp;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;
import com.qualatec.thrift.cloudcampus.GetReceiverListRsp;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeByPageRsp;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeFeedBackRsp;
import com.qualatec.thrift.cloudcampus.GetSchoolTeacherCreditRankRsp;
import com.qualatec.thrift.cloudcampus.GetSystemNoticeRsp;
import com.qualatec.thrift.cloudcampus.GetUserCreditOperationListRsp;
import com.qualatec.thrift.cloudcampus.GetUserLatestAlbumRsp;
import com.qualatec.thrift.cloudcampus.GetUserProfileInfoRsp;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.LoginRsp;
import com.qualatec.thrift.cloudcampus.ModifyUserInfoRsp;
import com.qualatec.thrift.cloudcampus.PerformanceReportRecord;
import com.qualatec.thrift.cloudcampus.PostCommentRsp;
import com.qualatec.thrift.cloudcampus.PostFeedActionRsp;
import com.qualatec.thrift.cloudcampus.PostFeedRsp;
import com.qualatec.thrift.cloudcampus.PostNewsActionRsp;
import com.qualatec.thrift.cloudcampus.PostQuestionRsp;
import com.qualatec.thrift.cloudcampus.PostSchoolNoticeRsp;
import com.qualatec.thrift.cloudcampus.PostWriteCommentRsp;
import com.qualatec.thrift.cloudcampus.RecordPerformanceReportRsp;
import com.qualatec.thrift.cloudcampus.RegisterUserRsp;
import com.qualatec.thrift.cloudcampus.SendShortMsgToNewNumberRsp;
import com.qualatec.thrift.cloudcampus.SwitchUserRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.NoticeTarget;
import com.qualatec.thrift.cloudcampus.NoticeCheckType;
import com.qualatec.thrift.cloudcampus.UserModifyType;
import com.qualatec.thrift.common.CheckVersionUpdateRsp;
import com.qualatec.thrift.common.CommonPageContext;
import com.qualatec.thrift.common.Gender;
import com.qualatec.thrift.homeworkcheck.AdoptAnswerRsp;
import com.qualatec.thrift.homeworkcheck.CheckMark;
import com.qualatec.thrift.homeworkcheck.GetHomeworkDetailRsp;
import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisListRsp;
import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisRsp;
import com.qualatec.thrift.homeworkcheck.GetPaperRsp;
import com.qualatec.thrift.homeworkcheck.GetTeacherInfoRsp;
import com.qualatec.thrift.homeworkcheck.PageData;
import com.qualatec.thrift.homeworkcheck.Paper;
import com.qualatec.thrift.homeworkcheck.Point;
import com.qualatec.thrift.homeworkcheck.RefuseAnswerRsp;
import com.qualatec.thrift.plugin.ClearCountRsp;
import com.qualatec.thrift.plugin.GetLessonInfoPluginListRsp;
import com.qualatec.thrift.plugin.GetMainPluginListRsp;
import com.qualatec.thrift.plugin.GetNewsCategoryListRsp;
import com.qualatec.thrift.plugin.GetUserProfilePluginListRsp;
import com.qualatec.thrift.plugin.Plugin;
import com.qualatec.thrift.plugin.SyncCountRsp;
import com.qualatec.thrift.splashscreen.GetSplashScreenListRsp;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.thrift.TBase;

import rx.Observable;

/**
 * Send requests directly to the server.
 */
public class RequestManager {
	/**
	 * Used as the log tag for the feed debug lines below, so those messages carry this class's
	 * simple name.
	 */
	private static final String LOG_TAG = RequestManager.class.getSimpleName();

	/**
	 * Given to each request queued through addRequestWithTag with a null or empty tag.
	 * cancelDefaultRequests and switchUser cancel by this value, so a screen that wants its
	 * requests spared from those must send them with a tag of its own.
	 */
	private static final String DEFAULT_TAG = "tag";

	/**
	 * Built lazily by getInstance; the private constructor is the only code that creates a
	 * RequestManager.
	 */
	private static RequestManager instance = null;
	/**
	 * Static, yet assigned only inside the constructor. The static send methods therefore need
	 * getInstance to have run at least once; before that requestQueue is null and any add call
	 * throws NullPointerException.
	 */
	private static RequestQueue requestQueue = null;

	private RequestManager() {
		// One OkHttp client per manager, handed to OkHttpStack so that Volley performs its HTTP
		// work through OkHttp instead of its default stack.
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// Volley.newRequestQueue builds the queue on the application context with this stack and
		// starts its dispatcher threads. Requests added afterwards begin processing without any
		// further start call.
		requestQueue = Volley.newRequestQueue(MainApplication.getApplication(),
				new OkHttpStack(mOkHttpClient));
		// references the hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	public static RequestManager getInstance() {
		// Double-checked creation. The outer null test skips the class lock on every call once the
		// instance exists. The inner test, made under the lock, stops two threads that both saw
		// null from building two managers and replacing the shared queue.
		if (instance == null) {
			synchronized (RequestManager.class) {
				if (instance == null) {
					instance = new RequestManager();
				}
			}
		}
		return instance;
	}

	@SuppressWarnings("rawtypes")
	public static void addRequest(Request request) {
		// Queues the request exactly as given. Unlike the send methods it sets no tag, so
		// cancelDefaultRequests reaches it only if the caller already tagged it with the same
		// DEFAULT_TAG object.
		requestQueue.add(request);
	}

	public static void sendRequest(BaseRequest request) {
		// This overload passes no Volley listeners, unlike sendRequestWithTag. Any reply reaches
		// the caller only through what the BaseRequest itself holds, such as the ResultCallback
		// given to its constructor.
		CallbackRequest mRequest = new CallbackRequest(request);
		// A null tag files the request under DEFAULT_TAG, so it is cancelled by
		// cancelDefaultRequests and by switchUser.
		addRequestWithTag(mRequest, null);

	}

	public static void sendRequestWithTimeout(BaseRequest request, int timeoutMs) {
		// Identical to sendRequest except that timeoutMs goes to CallbackRequest.
		// requestAddressBook is the one caller in this class, passing 30 * 1000 = 30000
		// milliseconds.
		CallbackRequest mRequest = new CallbackRequest(timeoutMs, request);
		addRequestWithTag(mRequest, null);
	}

	public static void sendRequestWithTag(BaseRequest request,
			Response.Listener<byte[]> listener,
			Response.ErrorListener errorListener, String tag) {
		// Here the caller's own Volley listeners receive the raw response bytes and errors.
		// Turning those bytes into a Thrift response is then up to the caller, not this class.
		CallbackRequest mRequest = new CallbackRequest(request, listener,
				errorListener);
		// A caller tag lets cancelRequests drop exactly this group of requests later, for example
		// when the screen that sent them goes away.
		addRequestWithTag(mRequest, tag);

	}

	/**
	 * The one place that tags and queues the CallbackRequest wrappers built by the three send
	 * methods above.
	 */
	private static void addRequestWithTag(
			@SuppressWarnings("rawtypes") Request request, String tag) {
		// Fallback rule: a tag such as "news" stays "news", while a null tag, or one that
		// isNotEmpty rejects, becomes DEFAULT_TAG. Every request sent through here therefore has a
		// non-null tag, which Volley's cancelAll needs.
		request.setTag(StringUtils.isNotEmpty(tag) ? tag : DEFAULT_TAG);
		requestQueue.add(request);
	}

	/**
	 * Cancels all requests in this queue that carry the default tag.
	 */
	public void cancelDefaultRequests() {
		// Cancels only the requests sent without a tag of their own. Volley does not deliver
		// responses for cancelled requests, so their callbacks are not reached afterwards.
		cancelRequests(DEFAULT_TAG);
	}

	/**
	 * Cancels all requests in this queue for the given tag, which can just be a
	 * reference to the activity or fragment.
	 * 
	 * @param tag
	 *            The tag used to identify the requests to cancel.
	 */
	public void cancelRequests(String tag) {
		// Volley throws IllegalArgumentException for a null tag and compares tags by reference.
		// The same String object used when sending, or an interned literal, must therefore be
		// passed here, and an equal string built at run time matches nothing.
		requestQueue.cancelAll(tag);
	}

	/**
	 * 将后台的文本返回给前端。
	 * 
	 * @param responseListener
	 * @param text
	 */
	public void sendTextRequest(final ResultCallback responseListener, String text) {
		// Wraps the text in a HelloRequest and queues it under the default tag; the ResultCallback
		// travels inside the request object.
		HelloRequest request = new HelloRequest(responseListener, text);
		sendRequest(request);
	}

	public void sendMultiFieldRequest(final ResultCallback responseListener,
			String str1, String str2, String str3, String str4, String str5) {
		// The five strings go to LoginRequest positionally in this order. Swapping any two of them
		// still compiles, so callers must follow the LoginRequest constructor's order.
		LoginRequest request = new LoginRequest(responseListener, str1, str2, str3, str4, str5);
		sendRequest(request);
	}

	/**
	 * 发送tag码到服务器并与该用户进行绑定。
	 * 
	 * @param responseListener
	 * @param tag
	 */
	public void sendTagRequest(final ResultCallback responseListener, String tag) {
		// The tag argument here is request data carried by ReportPushInfoCommand. It is unrelated
		// to the Volley tag, which stays DEFAULT_TAG for this call.
		ReportPushInfoCommand request = new ReportPushInfoCommand(responseListener, tag);
		sendRequest(request);
	}

	/**
	 * 获取主界面插件列表
	 * 
	 * @param responseListener
	 * @param pluginList
	 */
	public void updateMainPluginList(
			final ResultCallback responseListener, List<Plugin> pluginList) {
		// The callback form hands the caller's plugin list to the task along with the listener,
		// while getMainPluginList below builds the task with no arguments.
		GetMainPluginListTask request = new GetMainPluginListTask(responseListener,
				pluginList);
		sendRequest(request);
	}

	public Observable<GetMainPluginListRsp> getMainPluginList() {
		// RxJava's cast turns the emitted object into GetMainPluginListRsp. An item of any other
		// class ends the stream with a ClassCastException error rather than a wrong value; the
		// other Observable methods here follow the same pattern.
		return new GetMainPluginListTask().execute().cast(GetMainPluginListRsp.class);
	}

	/**
	 * 某个人的feed流列表请求
	 * 
	 * @param responseListener
	 * @param context
	 * @param actId
	 */
	public void requestFeeds(final ResultCallback responseListener,
			final CommonPageContext context, long actId) {
		// Logs the page context, through CommonPageContext's string form, together with actId
		// before sending.
		AppLogger.debug(LOG_TAG, "get Feeds context=" + context + ", actId = " + actId);
		// The callback form fixes toTeacherId at 0L and emotion at (short) 0; getFeeds below lets
		// the caller set both.
		FeedListRequest request = new FeedListRequest(responseListener, context, actId, 0L, (short) 0);
		sendRequest(request);
	}

	public Observable<GetFeedListRsp> getFeeds(final CommonPageContext context, long actId, long toTeacherId,
											   int emotion, String sessionid) {
		AppLogger.debug(LOG_TAG, "get Feeds context=" + context + ", actId = " + actId);
		// emotion arrives as an int and is narrowed to short, keeping only its low 16 bits. For
		// example 3 stays 3, while 65537 becomes 1.
		FeedListRequest request = new FeedListRequest(context, actId, toTeacherId, (short) emotion);
		// Uses createObservable with the caller's session id rather than execute(), like
		// postComment and getAmusement, so the session id is given to the request explicitly.
		return request.createObservable(sessionid).cast(GetFeedListRsp.class);
	}

	@SuppressWarnings("unchecked")
	public void sendPostFeed(final ResultCallback responseListener,
			LinkText text, List<String> nativePicList, long actId,
			long toTeacherId) {
		// Text, picture list, actId and toTeacherId go to PostFeedRequest in one constructor call,
		// with the callback carried inside the request. actId and toTeacherId are both longs, so
		// their order matters.
		PostFeedRequest request = new PostFeedRequest(responseListener, text,
				nativePicList, actId, toTeacherId);
		sendRequest(request);
	}

	public Observable<PostFeedRsp> postFeed(LinkText text,
			List<String> nativePicList, long actId, long toTeacherId) {
		// Same request as sendPostFeed, built without a callback, so the result is observed
		// through the returned stream instead.
		PostFeedRequest request = new PostFeedRequest(text, nativePicList, actId, toTeacherId);
		return request.execute().cast(PostFeedRsp.class);
	}

	/**
	 * 获取版本信息
	 */
	public Observable<CheckVersionUpdateRsp> getVersionUpdate() {
		// Builds the command with no arguments and returns its stream cast to
		// CheckVersionUpdateRsp; this method does not use requestQueue itself.
		CheckVersionUpdateCommand command = new CheckVersionUpdateCommand();
		return command.execute().cast(CheckVersionUpdateRsp.class);
	}

	/**
	 * 教师作业列表
	 * 
	 * @param responseListener
	 * @param context
	 */
	public void requestHomeworkList(final ResultCallback responseListener,
			final CommonPageContext context, boolean isDraft, long classId) {
		// The page context, draft flag and class id go to GetHomeworkListTask together, so one
		// method pages through either drafts or non-drafts of a single class.
		GetHomeworkListTask task = new GetHomeworkListTask(responseListener, context, isDraft, classId);
		sendRequest(task);
	}

	public Observable<GetHomeworkListRsp> getHomeworkList(final CommonPageContext context, boolean isDraft, long classId) {
		// Same task as requestHomeworkList, built without a listener and observed instead.
		GetHomeworkListTask task = new GetHomeworkListTask(context, isDraft, classId);
		return task.execute().cast(GetHomeworkListRsp.class);
	}

	/**
	 * 发布作业
	 * 
	 * @param responseListener
	 * @param quetstion
	 * @param picResIds
	 * @param receiverList
	 * @param isDraft
	 */
	public void sendPublish(final ResultCallback responseListener,
			String quetstion, List<String> picResIds, List<Long> receiverList, boolean isDraft) {
		// Picture resource ids, receiver ids and the draft flag go to PublishHomeworkRequest
		// unchanged; no list is checked for null or emptiness here.
		PublishHomeworkRequest request = new PublishHomeworkRequest(responseListener, quetstion, picResIds,
				receiverList, isDraft);
		sendRequest(request);
	}

	/**
	 * 删除作业或者草稿
	 * 
	 * @param responseListener
	 * @param id
	 */
	public void requestTask(final ResultCallback responseListener, long id) {
		// Only the id is sent to DelHomeworkCommand. The command itself is not told whether that
		// id names a homework or a draft.
		DelHomeworkCommand command = new DelHomeworkCommand(responseListener, id);
		sendRequest(command);
	}

	/**
	 * A class's feedback on one homework.
	 * 
	 * @param responseListener
	 * @param homeworkId
	 * @param classId
	 */
	public void getHomeworkCheckFeedback(final ResultCallback responseListener, long homeworkId,
								long classId) {
		// ReportActionRequest takes the homework id first and the class id second. Both are longs,
		// so swapping them still compiles but asks about the wrong records.
		ReportActionRequest command = new ReportActionRequest(responseListener, homeworkId, classId);
		sendRequest(command);
	}

	/**
	 * 首页作业个数
	 * 
	 * @return
	 */
	public Observable<GetHomeworkCountRsp> getHomeworkCount() {
		// Built with no arguments and cast to GetHomeworkCountRsp, like the other argument-free
		// Observable getters in this class.
		GetHomeworkCountTask command = new GetHomeworkCountTask();
		return command.execute().cast(GetHomeworkCountRsp.class);
	}

	/**
	 * 首页活跃度
	 * 
	 * @return
	 */
	public Observable<GetBehaviorCountRsp> getBehaviorCount() {
		// Argument-free request whose stream is cast to GetBehaviorCountRsp.
		BehaviorCountRequest request = new BehaviorCountRequest();
		return request.execute().cast(GetBehaviorCountRsp.class);
	}

	/**
	 * 互动数目列表
	 * @return
	 */
	public Observable<GetBehaviorCountListRsp> getBehaviorCountList(){
		// Argument-free request whose stream is cast to GetBehaviorCountListRsp.
		BehaviorCountListRequest command = new BehaviorCountListRequest();
		return command.execute().cast(GetBehaviorCountListRsp.class);
	}

	/**
	 * 成绩班级分析
	 * 
	 * @param classId
	 * @return
	 */
	public Observable<GetPerformanceReportRsp> getPerformanceReport(long classId) {
		// Uses GetClassPerformanceReportRequest with only the class id. requestClassOperation uses
		// a different class, GetPerformanceReportRequest, which also takes an exam type and a page
		// context.
		GetClassPerformanceReportRequest request = new GetClassPerformanceReportRequest(classId);
		return request.execute().cast(GetPerformanceReportRsp.class);
	}

	/**
	 * 更新通知批阅状态
	 * 
	 * @param responseListener
	 * @param type
	 * @param targeId
	 */
	public void updateClassStatus(final ResultCallback responseListener,
			NoticeCheckType type, long targeId) {
		// The NoticeCheckType and target id go to PostOAActionRequest. postOAAction below forwards
		// here unchanged, so both names send the same request.
		PostOAActionRequest request = new PostOAActionRequest(responseListener, type, targeId);
		sendRequest(request);
	}

	public void postOAAction(final ResultCallback responseListener,
			NoticeCheckType type, long targetId) {
		// Pure alias: any change to updateClassStatus changes this method as well.
		updateClassStatus(responseListener, type, targetId);
	}

	/**
	 * 老师通知列表请求,下拉刷新和分页
	 * 
	 * @param responseListener
	 * @param context
	 */
	public void requestPageFlag(final ResultCallback responseListener,
			final CommonPageContext context, boolean isNotice) {
		// isNotice goes to GetNoticeFeedTask with the page context, so one method pages through
		// whichever list kind that flag selects.
		GetNoticeFeedTask task = new GetNoticeFeedTask(responseListener, context, isNotice);
		sendRequest(task);
	}

	/**
	 * 删除老师通知
	 * 
	 * @param responseListener
	 * @param Id
	 */
	public void requestItem(final ResultCallback responseListener, long Id) {
		// Deletes through DelNoticeCommand. School notices use deleteSchoolNotice and
		// DelSchoolNoticeCommand instead, so the two ids are not interchangeable here.
		DelNoticeCommand command = new DelNoticeCommand(responseListener, Id);
		sendRequest(command);
	}

	/**
	 * 老师发送通知
	 * 
	 * @param responseListener
	 * @param title
	 * @param picList
	 * @param userIDList
	 * @param isAnonymous
	 */
	public void sendRevoke(final ResultCallback responseListener, String title,
			List<String> picList, List<Long> userIDList, boolean isAnonymous) {
		// Sends the title, picture list, user id list and anonymity flag to PostNoticeFeedRequest
		// in this order.
		PostNoticeFeedRequest request = new PostNoticeFeedRequest(responseListener, title, picList, userIDList,
				isAnonymous);
		sendRequest(request);
	}

	/**
	 * 通知查看结果
	 * 
	 * @param responseListener
	 * @param userId
	 * @param newsId
	 */
	public void requestActionPair(final ResultCallback responseListener, long userId,
			long newsId) {
		// GetNoticeCheckFeedbackTask takes userId then newsId. Both are longs, so the order must
		// be kept by callers.
		GetNoticeCheckFeedbackTask task = new GetNoticeCheckFeedbackTask(responseListener, userId, newsId);
		sendRequest(task);
	}

	/**
	 * 发表一个评论
	 * 
	 * @param responseListener
	 * @param feedId
	 * @param text
	 * @param toUserInfo
	 */
	@SuppressWarnings("unchecked")
	public void sendPostComment(final ResultCallback responseListener,
			long feedId, LinkText text, UserInfo toUserInfo) {
		// feedId, text and toUserInfo go straight to PostCommentRequest, with the callback carried
		// inside the request.
		PostCommentRequest request = new PostCommentRequest(responseListener, feedId, text, toUserInfo);
		sendRequest(request);
	}

	public Observable<PostCommentRsp> postComment(long feedId, LinkText text, UserInfo toUserInfo,
												  String sessid) {
		// Observable form: the session id goes in through createObservable, as in getFeeds and
		// getAmusement.
		PostCommentRequest request = new PostCommentRequest(feedId, text, toUserInfo);
		return request.createObservable(sessid).cast(PostCommentRsp.class);
	}

	/**
	 * Feed流中的点赞与打赏操作
	 * 
	 * @param responseListener
	 * @param feedId
	 * @param action
	 */
	@SuppressWarnings("unchecked")
	public void sendPostFeedAction(final ResultCallback responseListener, FeedOperation action,
			Long feedId) {
		// feedId is a boxed Long, so a null from the caller reaches PostFeedActionRequest as null
		// instead of failing at this call.
		PostFeedActionRequest request = new PostFeedActionRequest(
				responseListener, action, feedId);
		sendRequest(request);
	}

	public Observable<PostFeedActionRsp> postFeedAction(FeedOperation action,
													Long feedIds, String sessid) {
		PostFeedActionRequest request = new PostFeedActionRequest(action, feedIds);
		return request.execute().cast(PostFeedActionRsp.class);
	}

	/**
	 * One user's grow records, page by page.
	 * 
	 * @param responseListener
	 * @param context
	 * @param userId
	 */
	public void getGrowRecords(final ResultCallback responseListener,
			CommonPageContext context, long userId) {
		// LongContextRequest pairs a page context with one long value, here the user id whose
		// records are paged.
		LongContextRequest request = new LongContextRequest(responseListener, context, userId);
		sendRequest(request);
	}

	/**
	 * 获取全部插件列表
	 * 
	 * @param responseListener
	 */
	public void requestUserProfilePluginList(final ResultCallback responseListener) {
		// Listener-only request; nothing else is sent from this side.
		GetUserProfilePluginListRequest request = new GetUserProfilePluginListRequest(responseListener);
		sendRequest(request);
	}

	public Observable<GetUserProfilePluginListRsp> getUserProfilePluginList() {
		// Same request as requestUserProfilePluginList, built without a listener and observed
		// instead.
		GetUserProfilePluginListRequest request = new GetUserProfilePluginListRequest();
		return request.execute().cast(GetUserProfilePluginListRsp.class);
	}

	/**
	 * 下拉刷新和分页
	 * 
	 * @param responseListener
	 * @param context
	 */
	public void getMyFeedMessages(final ResultCallback responseListener,
			CommonPageContext context) {
		// Sends only the page context, unlike requestFeeds, which also names an actId.
		GetMyFeedListTask request = new GetMyFeedListTask(responseListener, context);
		sendRequest(request);
	}

	/**
	 * 获取某老师所有班级名单
	 * 
	 * @param requestListener
	 */
	public void requestClassList(final ResultCallback requestListener) {
		// Listener-only request for the class list; getClassList below is its Observable form.
		ClassListRequest task = new ClassListRequest(requestListener);
		sendRequest(task);
	}

	public Observable<GetClassListRsp> getClassList() {
		ClassListRequest request = new ClassListRequest();
		return request.execute().cast(GetClassListRsp.class);
	}

	/**
	 * 获取成绩单
	 * 
	 * @param requestListener
	 */
	public void requestClassOperation(final ResultCallback requestListener,
			Long classId, Byte examType, CommonPageContext context) {
		// classId and examType are boxed, so null values pass through to
		// GetPerformanceReportRequest unchanged together with the page context.
		GetPerformanceReportRequest task = new GetPerformanceReportRequest(
				requestListener, classId, examType, context);
		sendRequest(task);
	}

	public void requestPerformanceReport(final ResultCallback requestListener,
			Long classId, Byte examType, CommonPageContext context) {
		// Alias of requestClassOperation with the same arguments in the same order.
		requestClassOperation(requestListener, classId, examType, context);
	}

	/**
	 * 上传用户头像
	 * 
	 * @param requestListener
	 * @param path
	 */
	public void requestClassInfo(final ResultCallback requestListener,
			UserModifyType privateUserModifyType, String serviceName, String path, Long serviceType, String uid, String field) {
		// Seven values go to ChangeUserInfoCommand positionally. Four of them are Strings
		// (serviceName, path, uid, field), and swapping any of those still compiles, so the
		// constructor's order must be followed exactly.
		ChangeUserInfoCommand command = new ChangeUserInfoCommand(requestListener,
				privateUserModifyType, serviceName, path, serviceType, uid, field);
		sendRequest(command);
	}

	public void sendAvatarUpdate(RequestListener requestListener,
			UserModifyType privateUserModifyType, String serviceName, String path, Long serviceType, String uid, String field) {
		// RequestListenerCallback adapts the two-method RequestListener into the ResultCallback
		// that requestClassInfo expects. Callers that only handle onSuccess and onFailure can use
		// this entry point.
		requestClassInfo(new RequestListenerCallback<>(requestListener),
				privateUserModifyType, serviceName, path, serviceType, uid, field);
	}

	/**
	 * 获取登录验证码
	 * 
	 * @param requestListener
	 * @param phoneNum
	 * @param type
	 */
	public void requestCount(final ResultCallback requestListener, String phoneNum,
			int type) {
		// The phone number and the int type go to SendShortMsgCommand. The allowed type values are
		// defined by that command and are not checked here.
		SendShortMsgCommand command = new SendShortMsgCommand(requestListener, phoneNum, type);
		sendRequest(command);
	}

	/**
	 * 确认验证码
	 * 
	 * @param requestListener
	 * @param streamId
	 * @param code
	 */
	public void requestRead(final ResultCallback requestListener,
			long streamId, String code) {
		// Sends the stream id together with the code to CheckVerifyCodeCommand; no local check of
		// the code's length or format is made.
		CheckVerifyCodeCommand command = new CheckVerifyCodeCommand(requestListener, streamId,
				code);
		sendRequest(command);
	}

	/**
	 * 成绩分析报告
	 * 
	 * @param requestListener
	 */
	public void requestPerformanceReportConfig(final ResultCallback<GetPerformanceReportConfigRsp> requestListener) {
		// The listener here is typed, so onSuccess receives a GetPerformanceReportConfigRsp
		// without a cast, unlike the raw ResultCallback methods above.
		GetPerformanceReportConfigRequest task = new GetPerformanceReportConfigRequest(
				requestListener);
		sendRequest(task);
	}

	public Observable<GetPerformanceReportConfigRsp> getPerformanceReportConfig() {
		// Observable form of the same request, with the result cast to
		// GetPerformanceReportConfigRsp.
		GetPerformanceReportConfigRequest request = new GetPerformanceReportConfigRequest();
		return request.execute().cast(GetPerformanceReportConfigRsp.class);
	}

	/**
	 * One feed by its id.
	 * 
	 * @param requestListener
	 * @param feedId
	 */
	public void requestSchool(final ResultCallback requestListener, long feedId) {
		// ReportRequest is built from the feed id alone and queued under the default tag.
		ReportRequest request = new ReportRequest(requestListener, feedId);
		sendRequest(request);
	}

	/**
	 * Get the immediate exam list.
	 * @param requestListener
	 */
	public void requestExamConfig(ResultCallback<GetExamConfigRsp> requestListener) {
		// Typed callback form; getExamConfig below builds the same command with no listener.
		GetExamConfigCommand command = new GetExamConfigCommand(requestListener);
		sendRequest(command);
	}

	public Observable<GetExamConfigRsp> getExamConfig() {
		// Argument-free command whose stream is cast to GetExamConfigRsp.
		GetExamConfigCommand command = new GetExamConfigCommand();
		return command.execute().cast(GetExamConfigRsp.class);
	}

	/**
	 * Get the count of different levels of the last or certain grade exam
	 * @param requestListener
	 * @param ctx
	 */
	public void requestExamSum(ResultCallback<GetExamSumRsp> requestListener,
							   CommonPageContext ctx) {
		// The page context goes to ExamSumRequest alongside the typed callback.
		ExamSumRequest command = new ExamSumRequest(requestListener, ctx);
		sendRequest(command);
	}

	/**
	 * Records the given performance report entries.
	 * @param requestListener
	 * @param recordList
	 */
	public void recordPerformanceReport(ResultCallback<RecordPerformanceReportRsp> requestListener,
										List<PerformanceReportRecord> recordList) {
		// The record list is passed as given; no null or empty check is made before queuing.
		RecordPerformanceReportRequest request = new RecordPerformanceReportRequest(requestListener, recordList);
		sendRequest(request);
	}

	public void clearCount(ResultCallback<ClearCountRsp> requestListener, String type) {
		// type is a String that ClearCountCommand carries. Which counter is cleared depends on the
		// value the caller passes.
		ClearCountCommand command = new ClearCountCommand(requestListener, type);
		sendRequest(command);
	}

	public void requestSyncCount(ResultCallback<SyncCountRsp> responseListener) {
		// Passes null as the constructor's second argument, whereas getSyncCount below uses the
		// no-argument constructor.
		SyncCountRequest request = new SyncCountRequest(responseListener, null);
		sendRequest(request);
	}

	public Observable<SyncCountRsp> getSyncCount() {
		SyncCountRequest request = new SyncCountRequest();
		// Observable form built with the no-argument constructor and cast to SyncCountRsp.
		return request.execute().cast(SyncCountRsp.class);
	}

	/**
	 * 获取点赞或者打赏列表
	 * @param responseListener
	 * @param commonPageContext
	 * @param toTeacherId
	 * @param fromTeacherId
	 * @param fetchStamp
	 */
	public void requestMyAmusementList(ResultCallback<GetMyAmusementListRsp> responseListener,
									   CommonPageContext commonPageContext,
									   long toTeacherId, long fromTeacherId,
									   boolean fetchStamp) {
		// All five values go to GetMyAmusementListTask in this order. toTeacherId and
		// fromTeacherId are both longs, so swapping them compiles but changes the query, and
		// fetchStamp goes last.
		GetMyAmusementListTask task = new GetMyAmusementListTask(responseListener, commonPageContext, toTeacherId, fromTeacherId, fetchStamp);
		sendRequest(task);
	}


	/**
	 * 获取点赞或者打赏列表
	 * @param responseListener
	 * @param feedId
	 */
	public void requestAmusement(ResultCallback<GetAmusementRsp> responseListener, long feedId) {
		// The callback form sends only feedId; getAmusement below also passes a page index and a
		// session id.
		AmusementRequest task = new AmusementRequest(responseListener, feedId);
		sendRequest(task);
	}

	/**
	 * 点赞我的
	 * @param requestListener
	 * @param context
	 */
	public void requestUserCdContext(final ResultCallback requestListener,
			final CommonPageContext context) {
		// GetAmusementStatisticsCommand receives the page context with the callback.
		GetAmusementStatisticsCommand command = new GetAmusementStatisticsCommand(requestListener,
				context);
		sendRequest(command);
	}

	/**
	 * 切换身份
	 * @param requestListener
	 * @param id
	 */
	public void switchUser(ResultCallback<SwitchUserRsp> requestListener, long id) {
		// Pending requests under the default tag are cancelled first, so no reply to a request
		// queued before the switch is delivered afterwards. The switch command itself is sent
		// after the cancel and is not affected, while requests sent with their own tag keep
		// running.
		cancelDefaultRequests();
		// The id is boxed with Long.valueOf for the command's constructor.
		SwitchUserCommand command = new SwitchUserCommand(requestListener, Long.valueOf(id));
		sendRequest(command);
	}

	/**
	 * 统一log上传接口
	 * 
	 * @param requestListener
	 * @param type
	 * @param uploadInfo
	 */
	public void requestReportStat(ResultCallback<ReportStatRsp> requestListener, int type,
			List<ByteBuffer> uploadInfo) {
		// type and the list of ByteBuffers go to ReportStatCommand unchanged, with the callback.
		ReportStatCommand command = new ReportStatCommand(requestListener, type, uploadInfo);
		sendRequest(command);
	}

	public Observable<ReportStatRsp> getReportStat(int type, List<ByteBuffer> uploadInfo) {
		// Observable form of the same command, built without a listener.
		ReportStatCommand command = new ReportStatCommand(type, uploadInfo);
		return command.execute().cast(ReportStatRsp.class);
	}

	/**
	 * 获取某用户最新相册
	 */
	public void requestUserLatestAlbum(ResultCallback<GetUserLatestAlbumRsp> requestListener,
			long uid) {
		// The user id is boxed with Long.valueOf for GetUserLatestAlbumRequest.
		GetUserLatestAlbumRequest task = new GetUserLatestAlbumRequest(requestListener, Long.valueOf(uid));
		sendRequest(task);
	}

	/**
	 * 获取通讯录
	 */

	public void requestAddressBook(ResultCallback<GetAddressBookRsp> responseListener) {
		// 设置获取通讯录的超时限制为30s
		sendRequestWithTimeout(new GetAddressBookTask(responseListener), 30 * 1000);
	}

	public Observable<GetAddressBookRsp> getAddressBook() {
		// Observable form: execute() on a listener-free task, with no explicit timeout given here.
		return new GetAddressBookTask().execute().cast(GetAddressBookRsp.class);
	}


	/**
	 * 获取欢迎页列表
	 */

	public void requestSplashScreenList(ResultCallback<GetSplashScreenListRsp> responseListener) {
		// Built inline and queued under the default tag through sendRequest, so CallbackRequest's
		// default timeout applies rather than a custom one.
		sendRequest(new GetSplashScreenListCommand(responseListener));
	}

	/**
	 * 获取动态接收角色列表
	 * @param responseListener
	 */
	public void  requestReceiverList(ResultCallback<GetReceiverListRsp> responseListener) {
		// Listener-only request; getReceiverList below is its Observable form.
		GetReceiverListRequest request = new GetReceiverListRequest(responseListener);
		sendRequest(request);
	}

	public Observable<GetReceiverListRsp> getReceiverList() {
		// Same request without a listener, with its stream cast to GetReceiverListRsp.
		GetReceiverListRequest request = new GetReceiverListRequest();
		return request.execute().cast(GetReceiverListRsp.class);
	}

	/**
	 * 请求配置更新
	 */

	public void requestConfigUpdate(ResultCallback<CheckConfigUpdateRsp> responseListener, List<ConfigStatus> statuses) {

		// The list of ConfigStatus values is passed to CheckConfigUpdateCommand unchanged.
		CheckConfigUpdateCommand command = new CheckConfigUpdateCommand(responseListener, statuses);
		sendRequest(command);
	}

	/**
	 * 获取用户成长值记录
	 * @param requestListener
	 * @param context
	 */
	public void requestUserCreditOperationList(ResultCallback<GetUserCreditOperationListRsp> requestListener,
			final CommonPageContext context) {
		// The page context goes to GetUserCreditOperationListRequest with the typed callback.
		GetUserCreditOperationListRequest command = new GetUserCreditOperationListRequest(requestListener,
				context);
		sendRequest(command);
	}

	/**
	 * 兑换成长值
	 * @param requestListener
	 * @param exchangeType
	 */
	public void exchangeUserCredit(ResultCallback<ExchangeUserCreditRsp> requestListener, long exchangeType) {
		// exchangeType is boxed with Long.valueOf for ExchangeCreditRequest.
		ExchangeCreditRequest command = new ExchangeCreditRequest(requestListener,
				Long.valueOf(exchangeType));
		sendRequest(command);
	}

	/**
	 * 获取成长值兑换比例
	 * @param requestListener
	 */
	public void exchangeScale(ResultCallback<ExchangeScaleRsp> requestListener) {
		// Listener-only request; nothing else is sent from this side.
		ExchangeScaleRequest command = new ExchangeScaleRequest(requestListener);
		sendRequest(command);
	}

	/**
	 * 修改用户信息
	 * @param requestListener
	 * @param checkFlag
	 * @param uid
	 * @param nickname
	 * @param signkey
	 * @param gender
	 * @param birthdayTime
	 * @param qq
	 * @param wx
	 * @param isSetNick
	 * @param unionId
	 */
	public void modifyUserInfo(ResultCallback<ModifyUserInfoRsp> requestListener,
							   long checkFlag, long uid, String nickname, String signkey,
							   Gender gender, String birthdayTime, String qq,
							   String wx, boolean isSetNick, String unionId) {
		// checkFlag is a bit position: 1 << checkFlag sets just that bit, so 0 gives 1 and 3 gives
		// 8. The shift is done on an int, so Java uses only the low five bits of checkFlag (33
		// acts as 1, giving 2). checkFlag 31 yields a negative int that widens to a long with
		// every high bit set. OR-ing with 0x0 changes nothing.
		long setFlag = 0x0 | (1<<checkFlag);
		// setFlag goes to the request in place of checkFlag, and every other field is passed along
		// regardless of which bit is set.
		ModifyUserInfoRequest request = new ModifyUserInfoRequest(requestListener,
				setFlag, uid, nickname, signkey, gender, birthdayTime,
				qq, wx, isSetNick, unionId);
		sendRequest(request);
	}

	public void sendModifyUserInfo(RequestListener requestListener,
							   long checkFlag, long uid, String nickname, String signkey,
							   Gender gender, String birthdayTime, String qq,
							   String wx, boolean isSetNick, String unionId) {
		// Same adapter as sendAvatarUpdate. checkFlag is passed through unshifted, so the shift
		// into setFlag happens once, inside modifyUserInfo.
		modifyUserInfo(new RequestListenerCallback<>(requestListener), checkFlag, uid, nickname,
				signkey, gender, birthdayTime, qq, wx, isSetNick, unionId);
	}

	/**
	 * 获取基础信息插件列表
	 * @param responseListener
	 */
	public void requestLessonInfoPluginList(
			final ResultCallback<GetLessonInfoPluginListRsp> responseListener) {
		// Typed listener-only task; getLessonInfoPluginList below is its Observable form.
		GetLessonInfoPluginListTask request = new GetLessonInfoPluginListTask(responseListener);
		sendRequest(request);
	}

	public Observable<GetLessonInfoPluginListRsp> getLessonInfoPluginList() {
		return new GetLessonInfoPluginListTask().execute().cast(GetLessonInfoPluginListRsp.class);
	}

	/**
	 * 发送短信给新的号码
	 * @param requestListener
	 * @param phoneNum
	 */
	public void sendShortMsg(ResultCallback<SendShortMsgToNewNumberRsp> requestListener,
			String phoneNum) {
		// The phone number goes to SendShortMsgToNewNumberCommand; unlike requestCount, no type
		// value is sent.
		SendShortMsgToNewNumberCommand command = new SendShortMsgToNewNumberCommand(requestListener,
				phoneNum);
		sendRequest(command);
	}

	/**
	 * 校讯通的列表
	 * @param requestListener
	 * @param context 前端分页信息
	 * @param isSelf 收件还是发件
	 */
	public void requestSchoolNoticeByPage(final ResultCallback<GetSchoolNoticeByPageRsp> requestListener,
			final CommonPageContext context, boolean isSelf) {
		// The page context and isSelf go to GetSchoolNoticePageRequest with the typed callback.
		GetSchoolNoticePageRequest command = new GetSchoolNoticePageRequest(requestListener,
				context, isSelf);
		sendRequest(command);
	}

	/**
	 * 学生或家长确认已阅读通知
	 *
	 * @param requestListener
	 * @param noticeId
	 */
	public void confirmSchoolNotice(final ResultCallback<ConfirmSchoolNoticeRsp> requestListener,
									long noticeId) {
		// The notice id is boxed with Long.valueOf for the command's constructor.
		ConfirmSchoolNoticeCommand command = new ConfirmSchoolNoticeCommand(requestListener,
				Long.valueOf(noticeId));
		sendRequest(command);
	}

	/**
	 * 查看校讯通反馈
	 * @param requestListener
	 * @param noticeId
	 */
	public void requestSchoolNoticeFeedBack(final ResultCallback<GetSchoolNoticeFeedBackRsp> requestListener,
											long noticeId) {
		// The notice id is boxed with Long.valueOf for GetSchoolNoticeFeedBackRequest.
		GetSchoolNoticeFeedBackRequest command = new GetSchoolNoticeFeedBackRequest(
				requestListener, Long.valueOf(noticeId));
		sendRequest(command);
	}
	public void deleteSchoolNotice(final ResultCallback<DelSchoolNoticeRsp> requestListener,
			final long noticeId) {
		// Here the long goes to DelSchoolNoticeCommand without explicit boxing.
		DelSchoolNoticeCommand command = new DelSchoolNoticeCommand(requestListener,
				noticeId);
		sendRequest(command);
	}
	public void postSchoolNotice(final ResultCallback<PostSchoolNoticeRsp> requestListener, String text,
										   boolean bNeedFeedback, NoticeTarget target,List<String> picResIds, List<Long> classIds, List<Long> stuIds) {
		// classIds and stuIds are both List<Long>, so swapping them still compiles. The argument
		// order must match the PostSchoolNoticeRequest constructor: text, feedback flag, target,
		// pictures, class ids, then student ids.
		PostSchoolNoticeRequest command = new PostSchoolNoticeRequest(
				requestListener,text, bNeedFeedback ,target, picResIds,classIds,stuIds);
		sendRequest(command);
	}

	/**
	 * 获取个人名片信息
	 * @param requestListener
	 * @param uid
	 */
	public void requestUserProfileInfo(final ResultCallback<GetUserProfileInfoRsp> requestListener, final long uid) {
		// The uid goes to GetUserProfileInfoRequest together with the typed callback.
		GetUserProfileInfoRequest task = new GetUserProfileInfoRequest(requestListener, uid);
		sendRequest(task);
	}

	/**
	 * 发布作业数和批改作业数
	 * @param beginDate
	 * @return
	 */
	public Observable<GetHomeworkCountListRsp> getHomeworkCountList(String beginDate) {
		// beginDate is passed as an unparsed String, so its format must be the one
		// HomeworkCountListRequest expects; nothing here checks it.
		HomeworkCountListRequest request = new HomeworkCountListRequest(beginDate);
		return request.execute().cast(GetHomeworkCountListRsp.class);
	}

	/**
	 * The return type is a raw Observable, so callers get no compile-time element type even though
	 * items are cast to GetSchoolTeacherCreditRankRsp.
	 */
	@SuppressWarnings("unchecked") public Observable getSchoolTeacherCreditRank() {
		GetSchoolTeacherCreditRankRequest request = new GetSchoolTeacherCreditRankRequest();
		return request.execute().cast(GetSchoolTeacherCreditRankRsp.class);
	}

	public Observable<GetHomeWorkFeedBackByClassRsp> getHomeworkFeedbackByClass(long classId,long pageIndex){
		// classId and pageIndex are both longs, passed in this order.
		HomeworkFeedbackByClassRequest request = new HomeworkFeedbackByClassRequest(classId,pageIndex);
		return request.execute().cast(GetHomeWorkFeedBackByClassRsp.class);
	}
	//新闻列表页
	public void requestNewsListPage(final ResultCallback<GetNewsListPageRsp> responseListener,
									final CommonPageContext pageCtx, short phase, int newsCatId, long teacherId) {
		// The callback form also sends teacherId, while getNewsListPage below builds the task
		// without it.
		GetNewsListPageTask task = new GetNewsListPageTask(responseListener, pageCtx, phase, newsCatId, teacherId);
		sendRequest(task);
	}
	public Observable<GetNewsListPageRsp> getNewsListPage(final CommonPageContext pageCtx, short phase, int newsCatId) {
		// phase is a short and newsCatId an int; both go to the task with the page context.
		GetNewsListPageTask task = new GetNewsListPageTask(pageCtx, phase, newsCatId);
		return task.execute().cast(GetNewsListPageRsp.class);
	}
	//提交评论
	public Observable<PostWriteCommentRsp> postWriteComment(long commentId, String commentContent, boolean optimization) {
		// The comment id, text and the optimization flag go to PostWriteCommentRequest in this
		// order.
		PostWriteCommentRequest request = new PostWriteCommentRequest(commentId, commentContent, optimization);
		return request.execute().cast(PostWriteCommentRsp.class);
	}
	//新闻操作:点赞，评论点赞
	public Observable<PostNewsActionRsp> postNewsAction(long userId, short op, long objId) {
		// op is a short chosen by the caller; userId and objId are both longs, so their order
		// matters.
		PostNewsActionRequest request = new PostNewsActionRequest(userId, op, objId);
		return request.execute().cast(PostNewsActionRsp.class);
	}
	//问卷调查提交
	public Observable<PostQuestionRsp> postQuestion(String json) {
		// The json String is passed to PostQuestionRequest as is, without parsing or validation
		// here.
		PostQuestionRequest request = new PostQuestionRequest(json);
		return request.execute().cast(PostQuestionRsp.class);
	}

	//新闻评论接口
	public Observable<GetNewsCommentListRsp> getNewsCommentList(
			final CommonPageContext pageCtx, long newsId, short comment_type){
		// comment_type is a short sent with the news id and the page context.
		GetNewsCommentListTask task = new GetNewsCommentListTask(pageCtx, newsId, comment_type);
		return task.execute().cast(GetNewsCommentListRsp.class);
	}
	//获取系统通知
	public Observable<GetSystemNoticeRsp> getSystemNotice(){
		// Argument-free request whose stream is cast to GetSystemNoticeRsp.
		GetSystemNoticeRequest request = new GetSystemNoticeRequest();
		return request.execute().cast(GetSystemNoticeRsp.class);
	}

	public Observable<GetAmusementRsp> getAmusement(long feedId,long pageIndex, String sessid){
		// Unlike requestAmusement, this form sends a page index and supplies the session id
		// through createObservable.
		AmusementRequest request = new AmusementRequest(feedId,pageIndex);
		return request.createObservable(sessid).cast(GetAmusementRsp.class);
	}
	//获取新闻详情
	public Observable<GetNewsDetailRsp> getNewsDetail(long newsId){
		// Only the news id is sent to GetNewsDetailTask.
		GetNewsDetailTask task = new GetNewsDetailTask(newsId);
		return task.execute().cast(GetNewsDetailRsp.class);
	}
	//用户注册
	public Observable<RegisterUserRsp> registerUser(String phoneNum, String inviteCode, String verifyCode, long createTime){
		// The phone number, invite code and verify code are Strings in this order, followed by
		// createTime as a long.
		RegisterUserRequest request = new RegisterUserRequest(phoneNum,inviteCode,verifyCode,createTime);
		return request.execute().cast(RegisterUserRsp.class);
	}
	//学校新闻轮播
	public Observable<GetBannerListRsp> getBannerList() {
		// Argument-free command whose stream is cast to GetBannerListRsp.
		GetBannerListCommand command = new GetBannerListCommand();
		return command.execute().cast(GetBannerListRsp.class);
	}

	//新闻类型
	public Observable<GetNewsCategoryListRsp> getNewsCategoryList(boolean home){
		// The home flag is the only value sent to NewsCategoryListRequest.
		NewsCategoryListRequest request = new NewsCategoryListRequest(home);
		return request.execute().cast(GetNewsCategoryListRsp.class);
	}

	//TOP10即发布的互动首页文章列表
	public Observable<GetNewsTop10Rsp> getNewsTop10(){
		// Argument-free task whose stream is cast to GetNewsTop10Rsp.
		GetNewsTop10Task task = new GetNewsTop10Task();
		return task.execute().cast(GetNewsTop10Rsp.class);
	}

	//获取分发老师
	public Observable<GetTeacherInfoRsp> getTeacherInfo(int schoolId){
		// The school id is sent as an int, not a long like most ids in this class.
		GetTeacherInfoRequest request = new GetTeacherInfoRequest(schoolId);
		return request.execute().cast(GetTeacherInfoRsp.class);
	}

	// one homework check record's papers, state and refuse reasons, from the server
	public Observable<GetHomeworkDetailRsp> getHomeworkDetail(long hwId) {
		// Only the homework id is sent to GetHomeworkDetailRequest.
		GetHomeworkDetailRequest request = new GetHomeworkDetailRequest(hwId);
		return request.execute().cast(GetHomeworkDetailRsp.class);
	}

	/**
	 * These builders are private, so only this class calls them. getPaperVariantTwo uses marks one
	 * and three, and getPaperVariantOne uses four and five; nothing uses mark two.
	 */
	@NonNull private CheckMark createCheckMarkOne() {
		// Each builder creates a new CheckMark on every call, so the paper variants never share
		// mark objects between responses.
		CheckMark checkMark = new CheckMark();

		// markId equals seqId in builders one to three, but four and five reuse seqIds 1 and 2, so
		// seqId is unique only within one paper's mark list.
		checkMark.markId = 1;
		checkMark.seqId = 1;
		Point point = new Point();
		// Coordinates in these builders all lie between 0.0 and 1.0: one at (0.25, 0.25), two at
		// (0.5, 0.5), three at (1.0, 0.0), four at (1.0, 1.0) and five at (0.0, 1.0).
		point.x = 0.25;
		point.y = 0.25;
		checkMark.position = point;
		// state is a short; each builder sets it to the same number as its markId, 1 through 5.
		checkMark.state = (short)1;

		return checkMark;
	}

	@NonNull private CheckMark createCheckMarkTwo() {
		CheckMark checkMark = new CheckMark();
        checkMark.markId = 2;
		checkMark.seqId = 2;
		Point point = new Point();
		point.x = 0.5;
		point.y = 0.5;
		checkMark.position = point;
		checkMark.state = (short)2;
		return checkMark;
	}

	@NonNull private CheckMark createCheckMarkThree() {
		CheckMark checkMark = new CheckMark();
        checkMark.markId = 3;
		checkMark.seqId = 3;
		Point point = new Point();
		point.x = 1.0;
		point.y = 0.0;
		checkMark.position = point;
		checkMark.state = (short)3;
		// Three is the only mark in getPaperVariantTwo that carries an audio URL; builder four
		// sets the same URL.
		checkMark.audioURL = "http://192.168.2.101/test.amr";
		return checkMark;
	}

	@NonNull private CheckMark createCheckMarkFour() {
		CheckMark checkMark = new CheckMark();
		checkMark.markId = 4;
		// seqId restarts at 1 here because four is the first mark of getPaperVariantOne's list.
		checkMark.seqId = 1;
		Point point = new Point();
		point.x = 1.0;
		point.y = 1.0;
		checkMark.position = point;
		checkMark.state = (short)4;
		checkMark.audioURL = "http://192.168.2.101/test.amr";
		// Four has both audio and a tag but no text content.
		checkMark.tag = "思路";
		return checkMark;
	}

	@NonNull private CheckMark createCheckMarkFive() {
		CheckMark checkMark = new CheckMark();

		checkMark.markId = 5;
		checkMark.seqId = 2;
		Point point = new Point();
		point.x = 0.0;
		point.y = 1.0;
		checkMark.position = point;
		checkMark.state = (short)5;
		// Five has text content and a tag but no audio URL, the reverse of four.
		checkMark.content = "这道题的原理是质量守恒定律";
		checkMark.tag = "讲解";

		return checkMark;
	}

	/**
	 * One paper by its id.
	 * @param paperId
	 * @return
	 */
	public Observable<GetPaperRsp> getPaperDetail(long paperId) {
		// Narrowing cast: only the low 32 bits of paperId survive. For example 2147483648 arrives
		// as -2147483648, which Integer.valueOf then boxes for GetPaperRequest.
		GetPaperRequest request = new GetPaperRequest(Integer.valueOf((int) paperId));
		return request.execute().cast(GetPaperRsp.class);
	}

	/**
	 * 老师采纳学生答案
	 * @param homeworId
	 * @param stuId
	 * @param paperUrl
	 * @param mark
	 * @return
	 */
	public Observable<AdoptAnswerRsp> getAdoptAnswer(long homeworId, int stuId, String paperUrl, boolean mark){
		// homeworId is narrowed to int the same way as in getPaperDetail, while stuId is already
		// an int.
		AdoptAnswerRequest request = new AdoptAnswerRequest((int) homeworId, stuId, paperUrl, mark);
		return request.execute().cast(AdoptAnswerRsp.class);
	}
	/**
	 * 老师拒绝学生答案
	 * @param homeworId
	 * @param feedBacks
	 * @return
	 */
	public Observable<RefuseAnswerRsp> refuseAnswer(long homeworId, String feedBacks){
		// homeworId is narrowed to int here too; feedBacks is passed as a single String.
		RefuseAnswerRequest request = new RefuseAnswerRequest((int) homeworId, feedBacks);
		return request.execute().cast(RefuseAnswerRsp.class);
	}

	// builds a fixed sample response locally
	public Observable<GetPaperRsp> getPaperVariantOne(long paperId) {
		// Builds the same fixed paper as getPaperVariantTwo, but with marks four and five. These
		// carry audio, tags and text content that marks one and two lack.
		GetPaperRsp rsp = new GetPaperRsp();
		// Fixed paper id 1 and seq 1, the same values as getPaperVariantTwo.
		Paper paper = new Paper();
		paper.setPaperId(1L);
		paper.setSeq(1);
		paper.setImageURL("http://img1.gtimg.com/hb/pics/26047/26047522.jpg");

		// Lists.newArrayList gives a new mutable list, so the marks are appended in order, four
		// then five.
		paper.markList = Lists.newArrayList();
		paper.markList.add(createCheckMarkFour());
		paper.markList.add(createCheckMarkFive());
		// Width and height are fixed and equal in both variants.
		paper.width = 497;
		paper.height = 361;
		rsp.setPaper(paper);
		// Observable.just emits this one response and then completes without any network call.
		// Subscribers see the same GetPaperRsp shape that getPaperDetail delivers.
		return Observable.just(rsp);
	}


	// builds a fixed sample response locally
	public Observable<GetPaperRsp> getPaperVariantTwo(long paperId){

		// Same fixed paper fields as getPaperVariantOne; only the marks differ.
		GetPaperRsp rsp = new GetPaperRsp();
		Paper paper = new Paper();
		paper.setPaperId(1L);
		paper.setSeq(1);
		paper.setImageURL("http://img1.gtimg.com/hb/pics/26047/26047522.jpg");

		paper.markList = Lists.newArrayList();
		// Marks are appended in order, one then three, giving seqIds 1 and 3.
		paper.markList.add(createCheckMarkOne());
		paper.markList.add(createCheckMarkThree());
		paper.width = 497;
		paper.height = 361;
		rsp.setPaper(paper);
		// Emits the built response once and completes, like getPaperVariantOne.
		return Observable.just(rsp);
	}

	/**
	 * 作业列表
	 * @param data
	 * @return
	 */
	public Observable<com.qualatec.thrift.homeworkcheck.GetHomeworkListRsp> getHomeworkCheckList(PageData data){
		// The return type is fully qualified because the cloudcampus GetHomeworkListRsp is already
		// imported for getHomeworkList, and the two share a simple name.
		GetHomeworkPageTask task = new GetHomeworkPageTask(data);
		return task.execute().cast(com.qualatec.thrift.homeworkcheck.GetHomeworkListRsp.class);
	}

	/**
	 * 解决模块列表
	 * @param data
	 * @return
	 */
	public Observable<GetLearningAnalysisListRsp> getLearningAnalysisList(PageData data){
		// The page data goes to GetLearningAnalysisPageTask and the result is cast to
		// GetLearningAnalysisListRsp.
		GetLearningAnalysisPageTask task = new GetLearningAnalysisPageTask(data);
		return task.execute().cast(GetLearningAnalysisListRsp.class);
	}

	/**
	 * 查看单个解决作业卡
	 * @param hwId
	 * @return
	 */
	public Observable<GetLearningAnalysisRsp> getLearningAnalysis(long hwId){
		// Only the homework id is sent to GetLearningAnalysisTask.
		GetLearningAnalysisTask task =  new GetLearningAnalysisTask(hwId);
		return task.execute().cast(GetLearningAnalysisRsp.class);
	}

	/**
	 * 用于获取sessionid
	 * @param teacherId
     * @return
     */
    public Observable<LoginRsp> getLogin(long teacherId){
        // The teacher id alone builds LoginSxyxyRequest, and the reply is cast to LoginRsp like
        // the other Observable methods.
        LoginSxyxyRequest request = new LoginSxyxyRequest(teacherId);
        return request.execute().cast(LoginRsp.class);
    }

	/**
	 * The TBase bound ties callbacks to Thrift responses. Many methods here take the raw type, in
	 * which case onSuccess sees the response only as a TBase and must cast it.
	 */
	public static interface ResultCallback<T extends TBase> {

		void onSuccess(T response);

		/**
		 * Failures arrive as a message plus an integer code; onSuccess and onError are the only
		 * two outcomes this interface offers.
		 */
		void onError(String msg, int code);
	}

	/**
	 * The callback of the user-info changes: it hears only whether the change went through.
	 */
	public static interface RequestListener {

		/**
		 * The response arrives as a plain Object, so a listener that needs its fields must cast
		 * it.
		 */
		void onSuccess(Object response);

		/**
		 * Takes no message or code, unlike ResultCallback.onError, so a listener cannot tell one
		 * failure from another.
		 */
		void onFailure();
	}

}
