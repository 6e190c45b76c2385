/*
 * Receives WeChat payment SDK callbacks and forwards the result to a web page. An IWXAPI built
 * from the pay app id handles the launching intent in onCreate and any later intent in
 * onNewIntent. The SDK then calls back onResp with the result. onResp turns its code and message
 * into JSON, opens WebActivity on a fixed pay page with that JSON under "fromWX", and finishes
 * itself.
 */
package com.qualatec.cloudcampus.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.AppConstants;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends TitleBarActivity implements IWXAPIEventHandler {
	
	private static final String logTag = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI wxApi = WXAPIFactory.createWXAPI(this, AppConstants.WX_PAY_APP_ID);

    public WXPayEntryActivity() {
        Class<Hack> c = Hack.class;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	
    	wxApi.handleIntent(getIntent(), this);
    	
    	wxApi.registerApp(AppConstants.WX_PAY_APP_ID);
	}
	
	@Override
	public void initViews() {
		super.initViews();
	}
	
	
	@Override
	public int getLayoutId() {
		return R.layout.item_album;
	}

	@Override
	public void onTitleBarCreated() {
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this delivery, not the one that
        // first launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp baseResp) {
		String jsonResultStr = toJsonString(baseResp);

		Intent i = new Intent(this, WebActivity.class);
		i.putExtra("URL" , "https://203.0.113.10:8080/HTML5/pay.html");
		i.putExtra("fromWX" , jsonResultStr);
		startActivity(i);
		
		// Closing here leaves the web page in place of this activity, so going back does not
		// return to it.
		finish();
	}
	
	/**
	 * A null errStr makes JSONObject drop the key, so errCode 0 with no message yields
	 * {"retCode":0}. On a JSONException the partly filled object is still returned.
	 */
	private String toJsonString(BaseResp baseResp){
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("retCode", baseResp.errCode);
			jsonObj.put("retMsg", baseResp.errStr);
		} catch (JSONException e) {
			e.printStackTrace();
			AppLogger.debug(logTag , "format json str error !");
		}
		
		AppLogger.debug(logTag , "jsonResultStr : " + jsonObj.toString());
		
		return jsonObj.toString();
	}
}
