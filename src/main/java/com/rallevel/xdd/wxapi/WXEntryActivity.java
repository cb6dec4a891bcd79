/*
 * Receives WeChat SDK callbacks in a short-lived activity. Every start or new intent goes to the
 * SDK, which then calls onReq or onResp, and every path ends by finishing the screen.
 */
package com.rallevel.xdd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rallevel.xdd.mvp.model.postbean.LoginWxCallBackBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat calls with its answer. A granted sign-in posts its code and language for the
 * main screen to log in with; any other answer (a share's, a refusal) only closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // handleIntent returns false for an intent the SDK can't parse, so nothing would call back
        // and the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The type check guards the cast below, and any errCode other than ERR_OK means the
        // sign-in was not granted.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            EventBus.getDefault().post(new LoginWxCallBackBean(auth.code, auth.lang));
        }
        finish();
    }
}
