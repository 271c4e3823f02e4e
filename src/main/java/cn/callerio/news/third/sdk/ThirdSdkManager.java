package cn.callerio.news.third.sdk;

import android.content.Intent;

import cn.callerio.news.MyApp;
import cn.callerio.news.ui.splash.helper.ThirdStartAppMessageHelper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat: registers the app, and hands a message that WeChat launched the app
 * with ("open in app" from a shared card) to ThirdStartAppMessageHelper.
 */
public class ThirdSdkManager implements IWXAPIEventHandler {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static final ThirdSdkManager INSTANCE = new ThirdSdkManager();
    private IWXAPI wxApi;

    public static ThirdSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(MyApp.getAppContext(), WECHAT_APP_ID, false);
            wxApi.registerApp(WECHAT_APP_ID);
        }
    }

    /** Reads a WeChat launch out of the intent, if it holds one. */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        init();
        try {
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        if (req instanceof ShowMessageFromWX.Req) {
            ThirdStartAppMessageHelper.getInstance().onWxMessage(MyApp.getAppContext(), (ShowMessageFromWX.Req) req);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
