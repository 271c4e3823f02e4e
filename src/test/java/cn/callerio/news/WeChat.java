package cn.callerio.news;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays WeChat, another app on the phone, for the start: it is installed as the WeChat SDK checks it
 * (its package, signed with the certificate that the SDK expects), it takes the SDK's requests, and its
 * signed-in user agrees to a sign-in request: WeChat answers with that user's code into the asking app's
 * WXEntryActivity, through the SDK's own message channel. Each code is one WeChat user. A card that the app
 * shared opens the app with its message.
 */
public class WeChat implements Predicate<Intent> {
    private static final String PACKAGE = "com.tencent.mm";
    private String code;
    private Intent pendingAuth;

    /** Puts WeChat on the phone. */
    public WeChat install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        try {
            // The SDK's own copy of WeChat's signing certificate.
            Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            certificate.setAccessible(true);
            info.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return this;
    }

    /** Signs [code]'s user in to WeChat; a sign-in request that waits is answered now, later ones at once. */
    public void signIn(String code) {
        this.code = code;
        answer();
    }

    /** Takes an intent meant for WeChat: WeChat opens, and a sign-in request is answered. */
    @Override
    public boolean test(Intent intent) {
        ComponentName to = intent.getComponent();
        if (to == null || !PACKAGE.equals(to.getPackageName())) {
            return false;
        }
        System.out.println("(WeChat opens: " + intent.getStringExtra(ConstantsAPI.CONTENT) + ")");
        if (intent.getIntExtra("_wxapi_command_type", 0) == ConstantsAPI.COMMAND_SENDAUTH) {
            pendingAuth = intent;
            answer();
        }
        return true;
    }

    private void answer() {
        if (pendingAuth == null || code == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req(pendingAuth.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String app = pendingAuth.getStringExtra(ConstantsAPI.APP_PACKAGE);
        String content = pendingAuth.getStringExtra(ConstantsAPI.CONTENT);
        pendingAuth = null;
        System.out.println("(WeChat answers the sign-in as " + code + ")");
        send(app, content, bundle);
    }

    /** The user taps a card that the app shared into WeChat: WeChat opens the app with the card's [messageExt]. */
    public void openApp(String messageExt) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject());
        req.message.messageExt = messageExt;
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        System.out.println("(WeChat opens the app with " + messageExt + ")");
        send(RuntimeEnvironment.getApplication().getPackageName(), "weixin://", bundle);
    }

    /** Sends [bundle] from WeChat into [app]'s WXEntryActivity, through the SDK's message channel. */
    private static void send(String app, String content, Bundle bundle) {
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app;
        args.content = content;
        args.bundle = bundle;
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        MMessageActV2.send(wechat, args);
    }
}
