/*
 * Receives WeChat SDK callbacks in an activity. onCreate hands the launching intent to an IWXAPI
 * built with the app id, and the SDK then calls onResp on this activity. Share results go to the
 * Umeng parent class. A successful login posts its authorization code on the default EventBus as a
 * BusInfo. Login and other responses finish the activity.
 */
package com.talrivel.chihirotelephone.wxapi;

import android.os.Bundle;

import com.talrivel.chihirotelephone.bean.BusInfo;
import com.talrivel.chihirotelephone.constant.KeyConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, KeyConstants.INSTANCE.getWEIXIN_APPID(), true);
        api.handleIntent(getIntent(), this);

    }


    /**
     * 微信客户端回调
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            /** 使用友盟回调**/
            super.onResp(resp);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code;
            // Only an error code of zero (success) yields a code to post; cancelled or denied
            // logins just close the activity.
            if (resp.errCode == 0) {
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp r = (SendAuth.Resp) resp;
                    code = r.code;
                    EventBus.getDefault().post(new BusInfo(code));
                }
            }
            finish();
        } else {
            finish();
        }
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }
}
