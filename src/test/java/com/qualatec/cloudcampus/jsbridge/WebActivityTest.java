package com.qualatec.cloudcampus.jsbridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebViewClient;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.event.ListRefreshEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Jobs 83-85: a page in the app's web view calls the bridge's handlers (the test plays the page's
 * script: it signals its queue by the yy:// address and hands the queue back), and gets their
 * answers as the messages the bridge runs in the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * A tiny inline page, so nothing is fetched over the network.
     */
    private static final String PAGE = "data:text/html,<title>pay</title>";
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Kept so that a test can hand the activity a new intent through newIntent.
     */
    private ActivityController<WebActivity> controller;
    private BridgeHost web;

    @Before
    public void openPage() throws Exception {
        LoginSteps.loginAndSync(9021);
        controller = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra(WebActivity.EXTRA_URL, PAGE)).setup();
        web = controller.get().findViewById(R.id.webView);
        // Robolectric does not load pages, so the test calls onPageFinished itself; whatever the
        // client does for a finished page has run before the first handler call.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
    }

    @After
    public void unregister() {
        // Runs after every test, including those that never registered this object.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Counted by onEvent, which EventBus calls by its method name on the posting thread, so the
     * count is current right after pageCalls returns.
     */
    private int refreshes;

    public void onEvent(ListRefreshEvent event) {
        refreshes++;
    }

    /** The page calls a native handler. */
    private void pageCalls(String handlerName, String data) throws Exception {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // This first URL tells the bridge a queue is waiting.
        client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        // The queue is a JSON array of one message, e.g.
        // [{"handlerName":"getQUA","callbackId":"cb_getQUA","data":""}].
        String queue = new JSONArray().put(new JSONObject().put("handlerName", handlerName)
                .put("callbackId", "cb_" + handlerName).put("data", data)).toString();
        // The queue is URL-encoded into the return address, so quotes and braces survive as part
        // of the URL.
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + Uri.encode(queue));
    }

    /** The last message the bridge sent to the page. */
    private JSONObject lastMessageToPage() throws Exception {
        // The script looks like the prefix, a quoted JavaScript string, then ");".
        String script = ((ShadowWebView) shadowOf(web)).getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(script, script.startsWith(prefix));
        // Drops the prefix and the trailing two characters ");", leaving just the quoted string.
        String quoted = script.substring(prefix.length(), script.length() - 2);
        // Wrapping the quoted text in [ ] parses it as a one-element JSON array, which undoes the
        // escapes. The string inside is the message's own JSON.
        return new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
    }

    @Test
    public void pageGetsUserInfoTokenAndQua() throws Exception {
        pageCalls("getUserInfo", "");
        JSONObject info = lastMessageToPage();
        // The answer carries the page's callback id as responseId, which is how the page matches
        // it to its call.
        assertEquals("cb_getUserInfo", info.getString("responseId"));
        // responseData is itself a JSON string, so it is parsed a second time to reach the user in
        // "data".
        JSONObject user = new JSONObject(info.getString("responseData")).getJSONObject("data");
        assertEquals(21, user.getLong("userId"));
        assertEquals("王小明家长", user.getString("nickName"));

        pageCalls("getUserToken", "");
        JSONObject token = new JSONObject(lastMessageToPage().getString("responseData"));
        assertEquals(AccountManager.getInstance().getToken(),
                token.getJSONObject("data").getString("token"));

        pageCalls("getQUA", "");
        JSONObject qua = new JSONObject(lastMessageToPage().getString("responseData"));
        String client = qua.getJSONObject("data").getString("QUA");
        // Only the fixed leading fields of the QUA are checked; the part after them may vary.
        assertTrue(client, client.startsWith("Android_1.0.0_100_"));
    }

    @Test
    public void unpaidAlipayResultReachesThePage() throws Exception {
        // An order for "local-partner", which the app accepts; it is never paid, so the result
        // reports retCode 6001.
        String order = "partner=\"local-partner\"&out_trade_no=\"1\"&total_fee=\"0.01\"";
        pageCalls("alipay", new JSONObject().put("order_string", order).toString());
        Intent[] result = new Intent[1];
        // The assignment inside the lambda keeps the started intent, because
        // getNextStartedActivity removes it from the shadow.
        LoginSteps.await(() ->
                (result[0] = shadowOf(controller.get()).getNextStartedActivity()) != null, "the pay result");
        ActivityInfo target = controller.get().getPackageManager()
                .getActivityInfo(result[0].getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);

        // newIntent delivers the result intent to the open WebActivity, which passes it to the
        // page as an "aliPayResult" message.
        controller.newIntent(result[0]);
        JSONObject message = lastMessageToPage();
        assertEquals("aliPayResult", message.getString("handlerName"));
        assertEquals(6001, new JSONObject(message.getString("data")).getInt("retCode"));
    }

    @Test
    public void orderForAnotherPartnerIsNotPaid() throws Exception {
        String order = "partner=\"other-partner\"&out_trade_no=\"1\"&total_fee=\"0.01\"";
        pageCalls("alipay", new JSONObject().put("order_string", order).toString());
        // The toast is posted to the main looper, so idle runs it before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("商户ID异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boughtServiceRefreshesTheLists() throws Exception {
        EventBus.getDefault().register(this);
        // With empty data no refresh event is posted; with a serviceId exactly one is, and the
        // page gets "ret" true.
        pageCalls("serviceBuySucess", "");
        assertEquals(0, refreshes);
        pageCalls("serviceBuySucess", "{\"serviceId\":1}");
        assertEquals(1, refreshes);
        assertTrue(new JSONObject(lastMessageToPage().getString("responseData")).getBoolean("ret"));
    }

    @Test
    public void photoTakenForThePagesFileInputReachesThePage() throws Exception {
        // A storage card is in. Below R, Android 15 hands a file:// camera output to the media
        // provider, which Robolectric lacks; the app's own code is the same either way.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Changing targetSdkVersion on the running activity's ApplicationInfo takes effect for the
        // camera intent built below.
        controller.get().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.R;

        // The page's <input type=file> asks for a file; the user picks the camera (拍照).
        Uri[][] chosen = new Uri[1][];
        // The callback stores the URIs the app hands back; the file-chooser parameters are null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        MaterialDialog sources = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the source dialog is the camera choice; the item's view is passed as null.
        sources.getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // The camera intent carries the file the app chose for the photo in EXTRA_OUTPUT.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The camera writes the photo to that file and answers OK with an intent without data.
        Files.write(new File(output.getPath()).toPath(), new byte[] {1, 2, 3});
        // The result intent has no data, so the only URI the app can hand back is its own
        // EXTRA_OUTPUT.
        shadowOf(controller.get()).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The page's callback gets exactly one URI: the camera's output file.
        assertArrayEquals(new Uri[] {output}, chosen[0]);
    }
}
