package com.belvalia.bdd.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belvalia.bdd.R;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat login and sharing through the WeChat open SDK. The app id and secret come from the
 * string resources wechat_app_id and wechat_app_secret. WeChat answers a request by starting
 * WXEntryActivity, which hands the answer back through {@link #dispatchResponse(BaseResp)} to the
 * client that sent the last login request.
 */
public class WeChatClient {

    private static final Logger logger = LoggerFactory.getLogger(WeChatClient.class);

    private static final String ACCESS_TOKEN_URL =
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
    private static final String USER_INFO_URL =
            "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";
    private static final String LOGIN_SCOPE = "snsapi_userinfo";
    private static final int THUMB_SIZE = 150;

    private static OkHttpClient httpClient;

    /**
     * The client whose login request is waiting for WeChat's answer; WeChat answers in another
     * activity, so the sender is kept here until then.
     */
    private static WeChatClient pendingClient;

    public interface WechatCallback {
        void wechatResponse(BaseResp baseResp);
    }

    /**
     * True once the last login request came back without an authorization code (denied,
     * cancelled or failed), so the login screen waiting for it can close.
     */
    public boolean flag = false;

    private final Context context;
    private final String appId;
    private final IWXAPI api;
    private WechatCallback callback;

    public WeChatClient(Context context) {
        this.context = context.getApplicationContext();
        this.appId = this.context.getString(R.string.wechat_app_id);
        this.api = WXAPIFactory.createWXAPI(this.context, appId, true);
        this.api.registerApp(appId);
    }

    static IWXAPI createApi(Context context) {
        Context app = context.getApplicationContext();
        return WXAPIFactory.createWXAPI(app, app.getString(R.string.wechat_app_id), true);
    }

    public boolean checkWechatInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * Asks WeChat for an authorization code; the answer reaches the callback on the main thread.
     */
    public void sendThirdLoginReq(WechatCallback callback) {
        this.callback = callback;
        this.flag = false;
        pendingClient = this;

        SendAuth.Req req = new SendAuth.Req();
        req.scope = LOGIN_SCOPE;
        req.state = String.valueOf(System.currentTimeMillis());
        if (!api.sendReq(req)) {
            logger.warn("WeChat did not accept the login request");
        }
    }

    /**
     * Called by WXEntryActivity with WeChat's answer to a request of this app.
     */
    static void dispatchResponse(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            // Share results need no handling.
            return;
        }
        WeChatClient client = pendingClient;
        pendingClient = null;
        if (client == null) {
            logger.warn("WeChat login answer arrived with no request waiting for it");
            return;
        }
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        client.flag = resp.errCode != BaseResp.ErrCode.ERR_OK || authResp.code == null;
        WechatCallback cb = client.callback;
        client.callback = null;
        if (cb != null) {
            cb.wechatResponse(resp);
        }
    }

    /**
     * Exchanges an authorization code for the access token and the user's profile. Blocks on the
     * network, so it must run off the main thread; returns null when either step fails.
     */
    public WXArgsData getWechatLoginData(String code) {
        if (code == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            String secret = context.getString(R.string.wechat_app_secret);
            String tokenJson = get(String.format(ACCESS_TOKEN_URL, encode(appId), encode(secret), encode(code)));
            WXAccessTokenData token = gson.fromJson(tokenJson, WXAccessTokenData.class);
            if (token == null || token.access_token == null || token.openid == null) {
                logger.warn("WeChat access token exchange failed, errcode: {}", token == null ? null : token.errcode);
                return null;
            }

            String userJson = get(String.format(USER_INFO_URL, encode(token.access_token), encode(token.openid)));
            WXUserData user = gson.fromJson(userJson, WXUserData.class);
            if (user == null || user.openid == null) {
                logger.warn("WeChat user info request failed, errcode: {}", user == null ? null : user.errcode);
                return null;
            }

            WXArgsData data = new WXArgsData();
            data.accessTokenData = token;
            data.wxUserData = user;
            return data;
        } catch (Exception e) {
            logger.warn("WeChat login data request failed", e);
            return null;
        }
    }

    /**
     * Shares a link card to a WeChat chat, with the drawable thumbResId as its picture.
     */
    public void share2Wechat(String title, String description, int thumbResId, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumbData(thumbResId);

        send(msg, "webpage");
    }

    /**
     * Shares plain text to a WeChat chat.
     */
    public void share2WechatByText(String text) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        WXMediaMessage msg = new WXMediaMessage(textObject);
        msg.description = text;

        send(msg, "text");
    }

    private void send(WXMediaMessage msg, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            logger.warn("WeChat did not accept the share request");
        }
    }

    /**
     * The drawable scaled to THUMB_SIZE and JPEG-encoded, or null when it cannot be decoded.
     */
    private byte[] thumbData(int resId) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bmp == null) {
            return null;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        if (thumb != bmp) {
            bmp.recycle();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumb.recycle();
        return out.toByteArray();
    }

    private static synchronized OkHttpClient httpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    private static String get(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = httpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
