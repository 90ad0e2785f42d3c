/*
 * Receives WeChat SDK callbacks. A fresh launch and a reused instance both pass their intent to
 * the SDK handler, which calls back onResp. Each pay response is reported as an event and shown as
 * a toast, and only a success is broadcast as a PaySuccessEvent; the activity then closes.
 */
package com.garlenia.concentration.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.common.EventReporter;

import com.garlenia.concentration.entity.PaySuccessEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps later getIntent calls in step with the intent the SDK
		// just handled.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: WeChat pay response
		if(resp.getType()== 5) {
			String result;
			// Code 0 is success, -1 is failure with the SDK's error text appended, and -2 is
			// cancellation. Any other code is reported under the same failure event as -1 but
			// shows a generic error message.
			switch (resp.errCode){
				case 0:
					EventReporter.INSTANCE.reportPayEvent(this,"UM_Pay_Success");
					result = "支付成功！";
					Toast.makeText(WXPayEntryActivity.this, result, Toast.LENGTH_LONG).show();
					EventBus.getDefault().post(new PaySuccessEvent(0));
					break;
				case -1:
					EventReporter.INSTANCE.reportPayEvent(this,"UM_Pay_Failed");
					result = "支付失败！"+resp.errStr;
					Toast.makeText(WXPayEntryActivity.this, result, Toast.LENGTH_LONG).show();
					break;
				case -2:
					EventReporter.INSTANCE.reportPayEvent(this,"UM_Pay_Cancel");
					result = "支付取消！";
					Toast.makeText(WXPayEntryActivity.this, result, Toast.LENGTH_LONG).show();
					break;
				default:
					EventReporter.INSTANCE.reportPayEvent(this,"UM_Pay_Failed");
					result = "支付出错！";
					Toast.makeText(WXPayEntryActivity.this, result, Toast.LENGTH_LONG).show();
					break;
			}
			// Only pay responses close the activity; other response types leave it open.
			finish();
		}
	}
}
