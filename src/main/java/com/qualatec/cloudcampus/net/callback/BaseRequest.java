/*
 * Builds a Thrift request from two parts: a header filled from device constants, account state and
 * a shared extension map, and a body that the subclass encodes. It then turns the server's reply
 * into either subscriber events or calls on the callback given at construction. createObservable
 * and the listener factories wrap the request in a SubscribeCall, whose listeners lead back into
 * handleResponse or deliverError. A reply is accepted only when its header echoes this request's
 * name and id. Successful login or switch-user replies store the header's extension map, which
 * later headers carry. Each request also marks its start and end on a LoginReport.
 */
package com.qualatec.cloudcampus.net.callback;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.common.base.Objects;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.DeviceConstants;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.module.report.LoginReport;
import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.codec.PayloadCodec;
import com.qualatec.cloudcampus.net.exception.ApiException;
import com.qualatec.cloudcampus.util.AppUtils;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.thrift.cloudcampus.LoginReq;
import com.qualatec.thrift.cloudcampus.SwitchUserReq;
import com.qualatec.thrift.common.ClientInfo;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.Device;
import com.qualatec.thrift.common.Header;
import com.qualatec.thrift.common.Net;
import com.qualatec.thrift.common.Request;
import com.qualatec.thrift.common.Response;
import com.qualatec.thrift.common.RetCode;

import com.qualatec.appframework.log.AppLogger;

import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.thrift.TBase;

import rx.Observable;
import rx.Subscriber;

/**
 * 协议请求
 *
 */
public abstract class BaseRequest {

    private final static String TAG = BaseRequest.class.getSimpleName();
    private final static boolean DEBUG = false;
    /**
     * Receives the outcome only when no subscriber is given. It is null with the one-argument
     * constructor, so an outcome with no subscriber then reaches no one.
     */
    private RequestManager.ResultCallback<TBase> callback;

    private Object[] params;
    /**
     * Shared by every request. Because incrementAndGet starts from 1, the first request gets id 2
     * and each later instance gets one more.
     */
    private static AtomicInteger requestCounter = new AtomicInteger(1);
    /**
     * handleResponse accepts a reply only when its header carries this id.
     */
    private int requestId = 0;
    private LoginReport statReporter = new LoginReport();

    /**
     * Prefix of the cache key, with the user id appended; the map for user 42 is stored under
     * "headerExt42".
     */
    private static final String HEADER_EXT_KEY = "headerExt";
    /**
     * Static, so every request and every user share one map. loadHeaderExt fills it from disk and
     * saveHeaderExt replaces it.
     */
    private static Map<String,String> headerExtCache = null;
    /**
     * Set after the first load attempt. An absent disk entry is therefore not read again, and
     * headerExtCache stays null until a login reply sets it.
     */
    private static boolean headerExtLoaded = false;

    private static final boolean ENABLED=true;

    public BaseRequest(Object[] params)
    {
        this.params = params;
        this.requestId = requestCounter.incrementAndGet();
    }

    public BaseRequest(RequestManager.ResultCallback<TBase> callback, Object[] params)
    {
        this.callback =  callback;
        this.params = params;
        this.requestId = requestCounter.incrementAndGet();
    }

    public int getRequestId(){
        return requestId;
    }

    /**
     * Subclasses return true when a reply must be rejected while no account is logged in. That
     * check runs before the name and id match, and its error opens the account-expired dialog.
     */
    public boolean requiresToken() {
        return false;
    }

    public Observable<TBase> execute(){
        return createObservable(null);
    }

    /**
     * Nothing is sent until the Observable is subscribed, and each subscription sends the request
     * again. The tag is passed on to RequestManager.
     */
    public Observable<TBase> createObservable(final String tag) {
        return Observable.create(new SubscribeCall(this,tag));
    }

    /**
     * Volley's listener for this request sent without a subscriber: the result goes to the
     * callback given at construction.
     */
    public Listener<byte[]> newResponseListener() {
        return new ResponseListener(new SubscribeCall(this, null), null);
    }

    /**
     * Volley's error listener for this request sent without a subscriber, as above.
     */
    public ErrorListener newErrorListener() {
        return new ErrorResponseListener(new SubscribeCall(this, null), null);
    }

    /**
     * Decodes in two layers, first the payload codec and then Thrift into a Response, and ends in
     * exactly one deliverResult or deliverError call. A null Response, a header whose name or id
     * differs, a null result or a null ret code all fall through to the decode error at the end.
     */
    public void handleResponse(Subscriber<? super TBase> subscriber, byte[] rspbytes) {
        TBase rsp = ThriftCodec.decode(PayloadCodec.getInstance().decode(rspbytes), Response.class);
        if (rsp != null) {
            Response response = (Response) rsp;
            AppLogger.debug("onResponse:" + response);
            if (response.header != null) {
                // The point-card toast is shown for any decodable reply, before the token, name
                // and id checks.
                showPointCardToast(response.header);
            }

            if (requiresToken() && (AccountManager.getInstance().isLoggedIn() == false)) {
                deliverError(subscriber, ResourceUtils.getString(R.string.retcode_check_token_error), RetCode.RetCode_CheckToken_Error);
                return;
            }
            // For example, a reply with id 7 that reaches the request with id 8 is treated as a
            // decoding failure, not as a result.
            if (response.getHeader() != null
                    && getRequestName().equals(response.getHeader().getRequestName()) && response.getHeader().getRequestId() == getRequestId())
            {
                if (response.getResult() != null) {
                    if (response.getResult().getRetCode() == RetCode.RetCode_Ok) {
                        TBase rspbody = null;
                        byte[] bodydata = response.getBody();
                        // Without body bytes, or with no response class, rspbody stays null and
                        // isValidBody decides whether null is acceptable.
                        if (bodydata != null && getResponseClass() != null) {
                            rspbody = ThriftCodec.decode(bodydata, getResponseClass());
                        }
                        AppLogger.debug("rspbody:" + rspbody);

                        if (isValidBody(rspbody)) {
                            // The extension map is saved only from a validated, successful login
                            // or switch-user reply.
                            if (isLoginRequest()) {
                                saveHeaderExt(response.getHeader());
                            }
                            deliverResult(subscriber, rspbody);
                        } else {
                            deliverError(subscriber, ResourceUtils.getString(R.string.retcode_invalid_pkg_error), RetCode.RetCode_InvalidPage_Error);
                        }
                        return;
                    } else if (response.getResult().getRetCode() != null) {
                        deliverError(subscriber, response.getResult().getMsg(), response.getResult().getRetCode());
                        return;
                    }
                }
            }
        }
        //消息解码失败
        deliverError(subscriber, ResourceUtils.getString(R.string.retcode_pkg_dec_error), RetCode.RetCode_PkgDecError);
    }

    /**
     * A subscriber takes precedence over the callback. With neither, the result is dropped but the
     * stat report still ends, unless the reporter's statType is Report_Stat.
     */
    private void deliverResult(Subscriber<? super TBase> subscriber,final TBase rspbody){
        if (subscriber != null) {
            subscriber.onNext(rspbody);
            subscriber.onCompleted();
        } else if (callback != null) {
            callback.onSuccess(rspbody);
        }
        if (statReporter.statType != CommandType.Report_Stat.getValue()) {
            statReporter.endRequest(RetCode.RetCode_Ok.getValue());
        }
    }

    /**
     * Always toasts and logs msg before passing it on: to the subscriber as an ApiException
     * carrying the code, otherwise to the callback. NoNetwork errors do not end the stat report,
     * and token or login-expiry codes also open the account-expired dialog.
     */
    public void deliverError(Subscriber<? super TBase> subscriber, String msg, RetCode code) {
        ToastUtil.show(msg);
        AppLogger.error("onErrorAction " + getRequestName() + ":" + msg + "," + code.getValue());
        if (subscriber != null) {
            subscriber.onError(new ApiException(code.getValue(), msg));
        } else if (callback != null) {
            callback.onError(msg, code.getValue());
        }
        if (code != RetCode.RetCode_NoNetwork
                && statReporter.statType != CommandType.Report_Stat.getValue()) {
            statReporter.endRequest(code.getValue());
        }

        if (code == RetCode.RetCode_CheckToken_Error ||
                code == RetCode.RetCode_Login_Expire) {
            AppUtils.showAccountExpiredDialog();
        }
    }
    /**
     * With pointCard_isFirst "true", the text before the first newline becomes the title and the
     * rest the body. For example, "A\nB" gives title "A" and body "B"; without a newline the whole
     * text shows as the plain toast. Values other than empty, "true" or "false" show nothing.
     */
    private void showPointCardToast(Header header) {
        Map<String,String> ext = header.ext;
        if(!StringUtils.isEmpty(ext)) {
            String pointCard = ext.get("pointCard");
            if (!StringUtils.isEmpty(pointCard)) {
                // 第一次获得 加花时 提醒
                String pointCard_isFirst = ext.get("pointCard_isFirst");
                if (StringUtils.isEmpty(pointCard_isFirst)) {
                    ToastUtil.showCustom(MainApplication.getApplication(), R.layout.toast_flower_layout, R.id.text, pointCard);
                } else {
                    if (pointCard_isFirst.equals("false") || (pointCard_isFirst.equals("true") && !pointCard.contains("\n"))) {
                        ToastUtil.showCustom(MainApplication.getApplication(), R.layout.toast_flower_layout, R.id.text, pointCard);
                    } else if (pointCard_isFirst.equals("true")) {
                        ToastUtil.showCustomWithTitle(MainApplication.getApplication(), R.layout.toast_flower_first_tip_layout, R.id.toast_content, pointCard.substring(pointCard.indexOf("\n") + 1), R.id.toast_title, pointCard.substring(0, pointCard.indexOf("\n")));
                    }
                }
            }
        }
    }

    /**
     * Starts the stat report that deliverResult or deliverError later ends. It then Thrift-encodes
     * the header and body and passes the bytes through the payload codec, the reverse of the
     * decoding in handleResponse. The requestId argument goes into the header, so it has to equal
     * getRequestId for the reply to be accepted.
     */
    public byte[] buildRequestBytes(int requestId) {
        AppLogger.debug("getRequest:" + getRequestName());
        // 通知数据上报请求开始
        statReporter.beginRequest(getRequestName());

        Request request = new Request();
        request.header = buildHeader(requestId);
        request.body = encodeBody(params);
        ByteBuffer buffer = ThriftCodec.encode(request);
        byte[] data = buffer.array();
        if (DEBUG) {
            printHexString(data);
        }
        return (byte[]) PayloadCodec.getInstance().encode(data);
    }

    /**
     * Writes each byte as two uppercase hex digits. For example, -1 masks to 255 and gives "FF",
     * and 10 gives "a", which is padded to "0A".
     */
    public static void printHexString(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes){
            String hex = Integer.toHexString(b & 0xFF);
            if(hex.length() == 1){
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase(Locale.US));
        }
        AppLogger.debug("printHexString " + sb.toString());
    }

    /**
     * cmdId is Cmd_End for every request; replies are matched by requestName and requestId
     * instead. The zeroed numeric fields are marked as set so that Thrift writes them, and
     * clientTimestamp is in seconds.
     */
    public Header buildHeader(int requestId) {
        Header header = new Header();
        header.requestId = requestId;
        header.setRequestIdIsSet(true);
        header.cmdId = CommandType.Cmd_End;
        header.net = buildNet();
        header.client = buildClientInfo();
        header.device = buildDevice();
        header.areaCode = 0;
        header.setAreaCodeIsSet(true);
        header.isForeground = 0;
        header.setIsForegroundIsSet(true);
        header.svrTimestamp = 0;
        header.setSvrTimestampIsSet(true);
        header.clientTimestamp = System.currentTimeMillis() / 1000;
        header.setClientTimestampIsSet(true);
        header.version = "2.0";
        header.token = AccountManager.getInstance().getToken();
        header.refresh_token = AccountManager.getInstance().getRefreshToken();
        header.accountName = AccountManager.getInstance().getAccountName();
        header.userId = AccountManager.getInstance().getUserId();
        header.setUserIdIsSet(true);
        header.setAppId(BackendConfig.APP_ID);
        header.setAppKey(BackendConfig.APP_KEY);
        header.setRequestName(getRequestName());
        header.ext = loadHeaderExt(AccountManager.getInstance().getUserId());
        return header;
    }

    /**
     * Only the first call reads from disk, under the key for the user id passed at that time.
     * Later calls return headerExtCache whatever userId they get. A read that finds nothing still
     * sets headerExtLoaded.
     */
    private Map<String,String> loadHeaderExt(long userId) {
        if (headerExtCache == null && !headerExtLoaded) {
            synchronized (BaseRequest.class) {
                Header header = CacheUtil.readObject(MainApplication.getContext(), HEADER_EXT_KEY + userId, Header.class);
                if (header != null) {
                    headerExtCache = header.getExt();
                }
                headerExtLoaded = true;
            }
        }
        return headerExtCache;
    }

    /**
     * Compares the subclass's request name with the simple class names of LoginReq and
     * SwitchUserReq.
     */
    private boolean isLoginRequest() {
        String requestName = getRequestName();
        return LoginReq.class.getSimpleName().equals(requestName)
                || SwitchUserReq.class.getSimpleName().equals(requestName);
    }

    /**
     * Writes only when StringUtils reports the header as non-empty and its ext differs from the
     * cache; Objects.equal treats two nulls as equal. The whole header is stored under the
     * header's own user id, while loadHeaderExt reads by the account's user id.
     */
    private synchronized void saveHeaderExt(Header header) {
        if (StringUtils.isNotEmpty(header) && !Objects.equal(header.getExt(), headerExtCache)) {
            headerExtCache = header.getExt();
            AppLogger.debug("setHeaderExt:" + headerExtCache);
            CacheUtil.saveObject(MainApplication.getContext(), HEADER_EXT_KEY + header.getUserId(), header);
        }
    }

    public static Net buildNet() {
        Net net = new Net();
        net.setNetType(DeviceConstants.NET_TYPE);
        net.setIpType(DeviceConstants.IP_TYPE);
        net.setRequestIp(DeviceConstants.REQUEST_IP);
        return net;
    }

    public static ClientInfo buildClientInfo() {
        ClientInfo client = new ClientInfo();
        client.versionName = DeviceConstants.VERSION_NAME;
        client.versionCode = DeviceConstants.VERSION_CODE;
        client.buildNum = DeviceConstants.BUILD_NUM;
        client.channel = DeviceConstants.CHANNEL;
        return client;
    }

    public static Device buildDevice() {
        Device device = new Device();
        device.imei = DeviceConstants.IMEI;
        device.mac = DeviceConstants.MAC;
        device.sdkName = DeviceConstants.SDK_NAME;
        device.sdkVersion = DeviceConstants.SDK_VERSION;
        device.brand = DeviceConstants.BRAND;
        device.model = DeviceConstants.MODEL;
        device.deviceType = DeviceConstants.DEVICE_TYPE;
        return device;
    }

    public abstract CommandType getCmdId();

    /**
     * Must equal the requestName that the server echoes in the reply header. It also decides
     * whether a reply counts as a login reply.
     */
    public abstract String getRequestName();

    /**
     * Receives the params given at construction, and its result becomes the request body.
     */
    public abstract ByteBuffer encodeBody(Object... params);

    /**
     * May receive null when the reply has no body or no response class is set. Returning false
     * reports an invalid-package error.
     */
    public abstract boolean isValidBody(TBase body);

    /**
     * Returning null skips decoding the reply body.
     */
    public abstract Class<? extends TBase> getResponseClass();
}
