package com.cydador.acc.android.ui.deeplink;

import android.content.DialogInterface;
import android.os.Bundle;

import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.CydaDorLogoutActivity;
import com.cydador.acc.android.ui.invitefriend.UrlLinkHandler;
import com.cydador.acc.android.util.FetchNotifyDataHandler;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

/**
 * Entry for app links: the url comes as the intent data, or in the "INTENT_KEY_URL" extra (the key
 * UrlDispatcher uses) when the other app flavour hands a link over. A link the local handler does
 * not know is passed to the server-side fetch handler, as UrlDispatcher does for links opened in
 * the app. The link screens open on top of this one; a dialog of the handler closes it when
 * dismissed.
 */
@EActivity
public class DeepLinksActivity extends AccActivity {

    @Bean
    protected UrlLinkHandler urlLinkHandler;

    @Bean
    protected FetchNotifyDataHandler fetchNotifyDataHandler;

    @Bean
    protected ErrorMessageUtil errorMessageUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    private void handleIntent() {
        String url = getIntent().getDataString();
        if (StringUtil.isEmpty(url)) {
            url = getIntent().getStringExtra("INTENT_KEY_URL");
        }
        if (StringUtil.isEmpty(url)) {
            finish();
            return;
        }

        if (bam == null || !bam.isUserLogin()) {
            errorMessageUtil.showMessageByClientErrorCode(this, 810, null, new Callback<DialogInterface>() {
                public void call(DialogInterface di) {
                    if (di != null) {
                        di.dismiss();
                    }
                    CydaDorLogoutActivity.startWithClearTop(DeepLinksActivity.this, DeepLinksActivity.this.getClass() + " | user is not login dialog");
                    finish();
                }
            });
            return;
        }

        urlLinkHandler.setDialogOkCallback(new Callback<DialogInterface>() {
            public void call(DialogInterface di) {
                if (di != null) {
                    di.dismiss();
                }
                finish();
            }
        });
        if (!urlLinkHandler.handle(url)) {
            fetchNotifyDataHandler.handle(url);
        }
    }
}
