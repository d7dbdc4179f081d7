/*
 * Shows toasts and one-button message dialogs without tracking. Static methods fetch the
 * MessageUtil_ singleton, whose bam field is filled in, and call its instance methods; each
 * message first goes through getDisplayMessage. Dialogs move to the top available activity when
 * the given context cannot host one. An optional callback runs at most once per dialog, on a
 * button press or on dismissal.
 */
package com.ralvovo.ama.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageUtil {

    private static final Logger logger = LoggerFactory.getLogger(MessageUtil.class);

    /*
     * The WithoutMixpanel forms are the same untracked messages under the names other screens call.
     */
    static public void showToastWithoutMixpanel(Context context, String str) {
        showToastNoTrack(context, str);
    }

    static public void showToastWithoutMixpanel(Context context, int r) {
        showToastNoTrack(context, r);
    }

    static public void showSystemErrorToastWithoutMixpanel(Context context) {
        showSystemErrorToastNoTrack(context);
    }

    static public void showToastNoTrack(Context context, String str) {
        MessageUtil_.getInstance_(context).showAToastNoTrack(context,str);
    }

    static public void showToastNoTrack(Context context, int r) {
        MessageUtil_.getInstance_(context).showAToastNoTrack(context,r);
    }

    /**
     * A null context returns before the resource lookup; formatArgs fill the placeholders of
     * string resource r.
     */
    static public void showToastNoTrack(Context context, int r, Object... formatArgs) {
        if (context == null) {
            return;
        }

        String str = context.getString(r, formatArgs);
        MessageUtil_.getInstance_(context).showAToastNoTrack(context,str);
    }

    static public void showSystemErrorToastNoTrack(Context context) {
        MessageUtil_.getInstance_(context).showASystemErrorToastNoTrack(context);
    }

    public final void showAToastNoTrack(final Context outerContext, final String str) {
        // A null context or message is dropped silently.
        if (outerContext == null || str == null) {
            return;
        }

        final String displayMessage = this.getDisplayMessage(str);

        UiUtils.safeRun(() -> {
            //NOTE: If we ever need to easily control show toast duration, use better custom-toast flow.
            Boast.showText(outerContext, displayMessage, Toast.LENGTH_LONG);
        }); // safeRun
    }

    public final void showAToastNoTrack(final Context outerContext, final int r) {
        if (outerContext == null) {
            return;
        }

        this.showAToastNoTrack(outerContext, outerContext.getString(r));
    }

    public final void showASystemErrorToastNoTrack(final Context outerContext) {
        if (outerContext == null) {
            return;
        }

        this.showAToastNoTrack(outerContext, outerContext.getString(R.string.bdd_system_common_msg_systemError));
    }

    static public void showDialogNoTrack(Context context, String str) {
        MessageUtil_.getInstance_(context).showADialogNoTrack(context, str);
    }

    static public void showDialogNoTrack(Context context, String str, Callback<DialogInterface> callback) {
        MessageUtil_.getInstance_(context).showADialogNoTrack(context, str, callback);
    }

    public final void showADialogNoTrack(Context context, String str) {
        this.showADialogNoTrack(context, null, str, null);
    }

    public final void showDialogNoMp4CgValidate(Context context, String title, String str) {
        this.showADialogNoTrack(context, title, str, null);
    }

    public final void showADialogNoTrack(Context context, String str, Callback<DialogInterface> callback) {
        this.showADialogNoTrack(context, null, str, callback);
    }

    public final void showADialogNoTrack(Context context, String title, String str, Callback<DialogInterface> callback) {
        // An unusable context is swapped for the top available activity, which may itself be null
        // or unusable, hence the two checks below.
        context = this.fixContext(context);
        if (context == null) {
            return;
        }

        if (!this.canShowDialog(context)) {
            return;
        }

        final String displayMessage = this.getDisplayMessage(str);

        final DialogHelper dialogHelper = DialogHelper
                .getMessageDialog(context, DialogTypeEnum.DialogType.One_Button_4_Message, title, displayMessage);
        // Guards the callback so that the button press and any dismissal it causes call it only
        // once: if the callback dismisses the dialog, the dismiss listener finds the flag set and
        // returns.
        final AtomicBoolean ab = new AtomicBoolean(false);
        dialogHelper.setButtonListeners(v->{
            // With a callback, the button does not dismiss the dialog itself; the callback
            // receives dialogHelper and must do that.
            if (callback != null) {
                if(ab.get()) return;
                ab.set(true);

                callback.call(dialogHelper);
            } else {
                if (dialogHelper.isShowing()) {
                    dialogHelper.dismiss();
                }
            }
        });

        if(callback != null) {
            // Any dismissal without a button press still runs the callback once.
            dialogHelper.setOnDismissListener((di)->{
                if(ab.get()) return;
                ab.set(true);

                callback.call(dialogHelper);
            });
        }

        dialogHelper.show();
    }

    protected Context fixContext(final Context context) {
        // Returns the context unchanged when it is a usable Activity, otherwise whatever
        // ActivityStackHolder reports as the top available activity.
        return this.canShowDialog(context) ? context : ActivityStackHolder.INSTANCE.getTopAvailableActivity();
    }

    protected boolean canShowDialog(final Context context) {
        return ((context instanceof Activity) && UiUtils.isActivityAvailable(context));
    }

    protected String getDisplayMessage(final String str) {
        // For non-test users the text is cut at the first "//", so "Upload failed//E42" shows as
        // "Upload failed", while test users see the whole text; text without "//" is unchanged.
        // bam must be set, as it is in the MessageUtil_ instance.
        return (!bam.isTestUser() && str != null && str.contains("//")) ? str.substring(0, str.indexOf("//")) : str;
    }

    /**
     * Both fields are filled by MessageUtil_.init_; a MessageUtil made any other way leaves bam
     * null.
     */
    CoreApplication app;

    BuddyAccountManager bam;
}
