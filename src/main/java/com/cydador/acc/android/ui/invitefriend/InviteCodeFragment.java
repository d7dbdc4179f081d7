/*
 * Shows a group's invite code with its expiry time, lets the user copy the code and, after a
 * confirm dialog, extend its expiry. setupViews starts two requests for mTid. The first fetches
 * the invite code, keeps it in mInviteCodeReqEbo and passes it to the success or failure hook. The
 * second fetches the caller's user data, whose role decides whether the gen-code view mGenCodeTV
 * is enabled. requestInviteCode and expireTime call blocking REST methods and pass the result to
 * the hooks on the same thread. The dialog, the extend call and the view updates all read the
 * shared mInviteCodeReqEbo, so extending works only once a code has loaded.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InviteCodeReqEbo;
import com.belvalia.bdd.api.android.data.InviteCodeReqExtendInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetGroupInviteLinkArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupUserDataByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.TenantUserMapEbo;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.TimeUtil;

import java.text.DateFormat;
import java.util.Date;

public class InviteCodeFragment extends Fragment implements DialogInterface.OnClickListener {

    /**
     * Label given to the ClipData when the code is copied.
     */
    public static final String COPY_INVITE_CODE_LABEL = "copy_invite_code_label";

    /**
     * Group id that every request in this class is sent for.
     */
    protected String mTid;

    protected TextView mDesTV;
    protected TextView mContentTV;
    protected TextView mTimeTV;
    protected TextView mGenCodeTV;
    protected TextView mCopyCodeTV;

    /**
     * Last successful response from the fetch or the extend call; null until one of them succeeds.
     */
    protected InviteCodeReqEbo mInviteCodeReqEbo;

    protected ClipboardManager mClipboardManager;

    protected void setupViews() {
        requestInviteCode(mTid);
        new RequestGroupDataTask(getActivity()).execute(mTid);
    }

    protected void requestInviteCode(String tid) {
        InviteCodeReqGetGroupInviteLinkArgData apiArg = new InviteCodeReqGetGroupInviteLinkArgData();
        apiArg.tid = tid;
        Ids ids = new Ids().tid(tid);
        RestResult<InviteCodeReqEbo> result =
                RestRscHolder.getObjectMap(BDD732MRsc.class).getGroupInviteLinkSync(apiArg, ids);
        // On success the entity replaces the stored response before the hook runs, so the hook and
        // later dialogs see the same data.
        if (result.isSuccess()) {
            mInviteCodeReqEbo = result.getEntity();
            onRequestInviteCodeSuccess(mInviteCodeReqEbo);
        } else {
            onRequestInviteCodeFailed();
        }
    }

    /**
     * Asks for a longer lifetime for the current invite link; the request carries mTid, and its
     * response replaces mInviteCodeReqEbo just as a fresh fetch does.
     */
    protected void expireTime(int oid) {
        InviteCodeReqExtendInviteLinkArgData apiArg = new InviteCodeReqExtendInviteLinkArgData();
        apiArg.tid = mTid;
        Ids ids = new Ids().tid(mTid);
        RestResult<InviteCodeReqEbo> result =
                RestRscHolder.getObjectMap(BDD732MRsc.class).extendInviteLinkSync(apiArg, ids);
        if (result.isSuccess()) {
            mInviteCodeReqEbo = result.getEntity();
            onExpireTimeSuccess(mInviteCodeReqEbo);
        } else {
            onExpireTimeFailed();
        }
    }

    protected void onRequestInviteCodeSuccess(InviteCodeReqEbo result) {
        updateCodeView(result.inviteCode);
        updateExpireTime(result.expireTime);
    }

    protected void onRequestInviteCodeFailed() {
        // Clears the code text; the expiry text keeps whatever it showed before.
        updateCodeView(null);
    }

    protected void onExpireTimeSuccess(InviteCodeReqEbo result) {
        updateExpireTime(result.expireTime);
        if (mGenCodeTV != null)
            mGenCodeTV.setEnabled(true);
    }

    protected void onExpireTimeFailed() {
        // A null date leaves the expiry text unchanged, since updateExpireTime skips null; the
        // gen-code view is enabled again either way.
        updateExpireTime(null);
        if (mGenCodeTV != null)
            mGenCodeTV.setEnabled(true);
    }

    protected void updateCodeView(String strCode) {
        // View fields are null when no view is bound, so updates that arrive then are dropped.
        if (mContentTV == null) {
            return;
        }
        mContentTV.setText(strCode);
    }

    protected void updateExpireTime(Date expireTime) {
        if (expireTime != null && mTimeTV != null) {
            DateFormat guiDateFormat = TimeUtil.getGuiDateFormat();
            mTimeTV.setText(guiDateFormat.format(expireTime));
        }
    }

    protected void onCodeGenClick() {
        showConfirmDialog();
    }

    protected void onClipCopyClick() {
        // Copies whatever the content view currently shows, then confirms with a toast.
        ClipData clip = ClipData.newPlainText(COPY_INVITE_CODE_LABEL, mContentTV.getText());
        mClipboardManager.setPrimaryClip(clip);
        MessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
    }

    protected void showConfirmDialog() {
        // Preview of the extended expiry: current expiry plus cfgExpireMin minutes, e.g. 12:00
        // with 30 minutes gives 12:30. Does nothing until an invite code has loaded.
        if (mInviteCodeReqEbo == null) {
            // Still re-enables the gen-code view before returning.
            mGenCodeTV.setEnabled(true);
            return;
        }
        // Minutes to milliseconds: a cfgExpireMin of 30 gives 30 × 60 × 1000 = 1,800,000 ms added.
        long msAdded = 1000L * 60L * mInviteCodeReqEbo.cfgExpireMin.intValue();
        long ms = mInviteCodeReqEbo.expireTime.getTime() + msAdded;
        // Works on a clone of the stored expiry, so mInviteCodeReqEbo.expireTime keeps its current
        // value and only the copy gets the new time.
        Date date = (Date) mInviteCodeReqEbo.expireTime.clone();
        date.setTime(ms);
        String m = TimeUtil.getGuiDateFormat().format(date);

        DialogHelper dh = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, m);
        // The first listener cancels and re-enables the gen-code view; the second confirms and
        // sends the extend request.
        dh.setButtonListeners(view -> {
            dh.dismiss();
            mGenCodeTV.setEnabled(true);
        }, view -> {
            dh.dismiss();
            if (mInviteCodeReqEbo != null) {
                expireTime(mInviteCodeReqEbo.reqOid);
            }
        });
        dh.show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Gives the same cancel and confirm handling as the dialog buttons, for dialogs that
        // report clicks through DialogInterface.
        if (i == DialogInterface.BUTTON_NEGATIVE/*取消*/) {
            dialogInterface.dismiss();
            mGenCodeTV.setEnabled(true);
        } else if (i == DialogInterface.BUTTON_POSITIVE/*操作*/) {
            dialogInterface.dismiss();
            if (mInviteCodeReqEbo != null)
                expireTime(mInviteCodeReqEbo.reqOid);
        }
    }

    /**
     * Fetches the caller's user record for mTid in the background, then enables the gen-code view
     * only for the Admin or Owner role.
     */
    protected class RequestGroupDataTask extends AccAsyncTask<String, Void, TenantUserMapEbo> {

        public RequestGroupDataTask(Context context) {
            super(context);
        }

        @Override
        protected TenantUserMapEbo doInBackground(String... tids) {

            TenantExtGetGroupUserDataByTidArgData tenantExtGetGroupUserDataByTidArgData = new TenantExtGetGroupUserDataByTidArgData();
            tenantExtGetGroupUserDataByTidArgData.tid = mTid;
            Ids ids = new Ids().tid(mTid);

            RestResult<TenantUserMapEbo> restResult = RestRscHolder
                    .getObjectMap(BDD790MRsc.class)
                    .getGroupUserDataByTidSync(tenantExtGetGroupUserDataByTidArgData, ids);

            // onPostExecute treats a null entity as no permission.
            return restResult.getEntity();
        }

        @Override
        protected void onPostExecute(TenantUserMapEbo tenantUserMapEbo) {
            super.onPostExecute(tenantUserMapEbo);
            // Returns early if the view was destroyed before the result arrived.
            if (mGenCodeTV == null) {
                return;
            }
            if (tenantUserMapEbo != null && (tenantUserMapEbo.userType.equals(TenantUserTypeEnum.Admin) || tenantUserMapEbo.userType.equals(TenantUserTypeEnum.Owner))) {
                mGenCodeTV.setEnabled(true);
            } else {
                mGenCodeTV.setEnabled(false);
            }

        }
    }
}
