/*
 * Receives WeChat SDK callbacks for this app: onCreate creates the API object and hands it the
 * launching intent, and onResp either passes the auth code from a login result to AuthHelper or
 * closes the screen.
 */
package com.rennevio.wxapi;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.rennevio.ui.base.BaseActivity;
import com.branelix.api.ApiConfig;
import com.branelix.api.rxjava.BaseSubscriber;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import d3.AuthHelper;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;
    private AuthHelper authHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before handleIntent so it exists when the response reaches onResp.
        authHelper = new AuthHelper(context);
        // The third argument turns the SDK's app signature check on outside debug builds.
        wxApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", !ApiConfig.isDebug);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // A success is assumed to answer an auth request; the code is used only when the
                // state equals the fixed value, and otherwise the method returns without
                // finishing.
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                if ("wechat_sdk_sampleapp".equals(resp.state)) {
                    String code = resp.code;  // 换取access_token
                    BaseSubscriber.closeCurrentLoadingDialog();
                    authHelper.handleAuthCode(code);
                }
                break;
            default:
                finish();
        }
    }
}
