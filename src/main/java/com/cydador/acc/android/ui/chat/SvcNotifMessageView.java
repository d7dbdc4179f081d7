/*
 * Text row for a service notification. The message shows no links, at most three lines ending in
 * an ellipsis, and a body stretched to full width. setApp picks a bubble background and a left
 * icon from the app code, and falls back to neither for an unmapped code.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.text.TextUtils;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AppCodeTypeEnum;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.UiUtils;

import org.androidannotations.annotations.EViewGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup
public class SvcNotifMessageView extends TextMessageView {
    private static final Logger logger = LoggerFactory.getLogger(SvcNotifMessageView.class);

    public SvcNotifMessageView(Context context, boolean isSenderStyle) {
        super(context, isSenderStyle);
    }

    @Override
    protected int getBodyLayout(){
        return R.layout.bdd761m_svc_notif_message_view;
    }

    /**
     * Overrides the parent's afterView without calling it, so resetBackground does not run at
     * binding time.
     */
    @Override
    public void afterView(){
        setEnableLinkfy(false);
        messageTx.setMaxLines(3);
        messageTx.setMinLines(1);
        messageTx.setEllipsize(TextUtils.TruncateAt.END);

        setBackgroundMatchParent();
    }

    public void setApp(String appCode, int eventId){
        AppCodeTypeEnum appCodeTypeEnum = AppServiceUtil.appCodeToEnum(appCode);

        // Both checks come down to appCodeToEnum returning non-null. An unmapped code logs an
        // error and clears the background with resource 0.
        if(SvcNotifMessageView.validateAppCodeSupport(appCode) && appCodeTypeEnum != null) {
            messageTx.setBackgroundResource(UiUtils.getSvcItemChatBackgroundResourceId(appCodeTypeEnum));
        }else {
            logger.error("unKnown appCode: "+appCode + ", eventId: "+eventId);

            messageTx.setBackgroundResource(0);
        }

        // Paddings are read after the background change and written back with the left side set to
        // 0, so the icon sits against the left edge.
        int drawablePadding = messageTx.getCompoundDrawablePadding();
        int paddingRight = messageTx.getPaddingRight();
        int paddingTop = messageTx.getPaddingTop();
        int paddingBtm = messageTx.getPaddingBottom();
        messageTx.setCompoundDrawablesWithIntrinsicBounds(appCodeTypeEnum != null ? UiUtils.getSvcItemChatIconResourceId(appCodeTypeEnum) : 0,0,0,0);
        messageTx.setCompoundDrawablePadding(drawablePadding);
        messageTx.setPadding(0, paddingTop, paddingRight, paddingBtm);
        messageTx.requestLayout();
    }

    public static boolean validateAppCodeSupport(String appCode){
        return (AppServiceUtil.appCodeToEnum(appCode) != null);
    }
}
