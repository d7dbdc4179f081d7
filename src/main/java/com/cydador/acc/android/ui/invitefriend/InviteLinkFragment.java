/*
 * Shows a group's invite link and lets the user copy it and extend its expiry. setupViews requests
 * the link synchronously and stores it in mInviteCodeReqEbo, then starts a background task that
 * enables the generate control only for Admin or Owner users. Extending goes through
 * showConfirmDialog, which shows the new expiry and disables the control until the dialog is
 * answered; expireTime then calls the server and re-enables the control on success or failure.
 * mTid, the views and the clipboard must be set before use, and the update and expiry callbacks
 * skip null views.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.cydador.bdd.android.util.QRCodeUtil;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil_;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InviteLinkFragment extends Fragment {
	public static final String COPY_INVITE_CODE_LABEL = "copy_invite_code_label";

	protected String mTid;
	protected TextView mContentTV;

	protected TextView mCopyLinkTV;

	protected TextView mGenLinkTV;

	protected TextView mDesTV;

	protected TextView mTimeTV;

	protected ClipboardManager mClipboardManager;

	protected InviteCodeReqEbo mInviteCodeReqEbo;

	protected void setupViews() {
		// request invite code
		requestInviteLink(mTid);
		new RequestGroupDataTask(getActivity()).execute(mTid);
	}

	protected void requestInviteLink(String tid) {
		InviteCodeReqGetGroupInviteLinkArgData arg = new InviteCodeReqGetGroupInviteLinkArgData();
		arg.tid = tid;

		Ids ids = new Ids().tid(tid);

		// Blocks until the server answers. On failure the content view is cleared, and
		// mInviteCodeReqEbo keeps any earlier value.
		RestResult<InviteCodeReqEbo> rc = RestRscHolder.getObjectMap(BDD732MRsc.class).getGroupInviteLinkSync(arg, ids);
		if(rc.isSuccess()) {
			this.mInviteCodeReqEbo = rc.getEntity();
			onRequestInviteCodeSuccess(mInviteCodeReqEbo);
		} else {
			onRequestInviteCodeFailed();
		}
	}

	protected void expireTime(int expireMin) {
		InviteCodeReqExtendInviteLinkArgData arg = new InviteCodeReqExtendInviteLinkArgData();
		arg.tid = this.mTid;

		Ids ids = new Ids().tid(mTid);

		// The stored entity is replaced with the response, so the next dialog computes from the
		// new expiry.
		RestResult<InviteCodeReqEbo> rc = RestRscHolder.getObjectMap(BDD732MRsc.class).extendInviteLinkSync(arg, ids);
		if(rc.isSuccess()) {
			this.mInviteCodeReqEbo = rc.getEntity();
			onExpireTimeSuccess(mInviteCodeReqEbo);
		} else {
			onExpireTimeFailed();
		}
	}

	protected void onRequestInviteCodeSuccess(InviteCodeReqEbo entity) {
		// The link is trimmed before display, so copying yields the trimmed text.
		updateCodeView(QRCodeUtil.trim(entity.inviteLink));
		updateExpireTime(entity.expireTime);
	}

	protected void onRequestInviteCodeFailed () {
		updateCodeView(null);
	}

	protected void onExpireTimeSuccess(InviteCodeReqEbo entity) {
		updateExpireTime(entity.expireTime);
		if (mGenLinkTV != null)
			mGenLinkTV.setEnabled(true);
	}

	protected void onExpireTimeFailed() {
		// Passing null leaves the shown expiry unchanged, because updateExpireTime ignores null.
		updateExpireTime(null);
		if (mGenLinkTV != null)
			mGenLinkTV.setEnabled(true);
	}

	protected void updateCodeView(String code) {
		if (mContentTV == null) {
			return;
		}
		mContentTV.setText(code);
	}

	protected void updateExpireTime(Date expireTime) {
		if (expireTime != null && mTimeTV != null) {
			// Uses 24-hour HH, so 2 pm shows as 14:00, in the device's default time zone.
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			mTimeTV.setText(formatter.format(expireTime));
		}
	}

	protected void onCodeGenClick () {
		showConfirmDialog();
	}

	protected void onClipCopyClick() {
		// Copies whatever the content view shows, so after a failed request the copied text is
		// empty.
		ClipData clip = ClipData.newPlainText(COPY_INVITE_CODE_LABEL, mContentTV.getText());
		mClipboardManager.setPrimaryClip(clip);
		MessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
	}

	protected void showConfirmDialog() {
		// no invite link loaded yet
		if (mInviteCodeReqEbo == null) {
			return;
		}
		// The new expiry is the current expiry plus cfgExpireMin minutes; e.g. 30 adds 30 × 60 ×
		// 1000 = 1,800,000 ms. The long literals make the product long, so large minute counts do
		// not overflow int.
		long expireTimeMills = mInviteCodeReqEbo.expireTime.getTime() + (mInviteCodeReqEbo.cfgExpireMin.intValue() * 60l * 1000l);
		// Cloned so that setTime does not change the stored entity's expireTime.
		Date expireTime = (Date) mInviteCodeReqEbo.expireTime.clone();
		expireTime.setTime(expireTimeMills);
		String inviteLinkContent = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(expireTime);

		final DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, inviteLinkContent);
		dialog.setButtonListeners(
				v -> {
					dialog.dismiss();
					mGenLinkTV.setEnabled(true);
				},
				v -> {
					dialog.dismiss();
					if (mInviteCodeReqEbo != null) {
						expireTime(mInviteCodeReqEbo.reqOid);
					}
				});
		dialog.show();
		// Stays disabled until a button is pressed or an expiry callback runs.
		mGenLinkTV.setEnabled(false);
	}

	protected class RequestGroupDataTask extends AccAsyncTask<String, Void, TenantUserMapEbo> {
		public RequestGroupDataTask(Context context) {
			super(context);
		}

		@Override
		protected TenantUserMapEbo doInBackground(String... tids) {
			TenantExtGetGroupUserDataByTidArgData extGetGroupUserDataByTidArgData = new TenantExtGetGroupUserDataByTidArgData();
			extGetGroupUserDataByTidArgData.tid = mTid;

			Ids ids = new Ids().tid(mTid);

			RestResult<TenantUserMapEbo> rc = RestRscHolder.getObjectMap(BDD790MRsc.class).getGroupUserDataByTidSync(extGetGroupUserDataByTidArgData, ids);
			return rc.getEntity();
		}

		@Override
		protected void onPostExecute(TenantUserMapEbo entity) {
			super.onPostExecute(entity);
			if (mGenLinkTV == null) {
				return;
			}

			// Only Admin or Owner may extend; a null entity or any other user type leaves the
			// control disabled.
			if (entity != null && (entity.userType.equals(TenantUserTypeEnum.Admin) || entity.userType.equals(TenantUserTypeEnum.Owner))) {
				mGenLinkTV.setEnabled(true);
			} else {
				mGenLinkTV.setEnabled(false);
			}
		}
	}
}
