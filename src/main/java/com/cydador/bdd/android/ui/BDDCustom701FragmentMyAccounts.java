/*
 * Shows the user's sign-in methods (user ID, phone, Facebook, Google, WeChat and email addresses)
 * and lets the user link or unlink them, change the password or log out. Each resume fetches
 * account data through a cache-first callback. updateData stores that data in currentData and
 * repaints the rows, and the click handlers read currentData to decide between starting a
 * third-party sign-in, opening a link or unlink page, or showing a dialog. After a third-party
 * sign-in, a background task posts the link or unlink request with the current domain id and
 * refreshes the data when it finishes. Facebook and Google sign-in results come back through
 * onActivityResult, which routes each one to its client.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AccountBindData;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.data.LoginTypeEnum;
import com.belvalia.bdd.api.android.data.MyAccountData;
import com.belvalia.bdd.api.android.data.UserAccountUnlinkArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.belvalia.bdd.wxapi.WXArgsData;
import com.belvalia.bdd.wxapi.WeChatClient;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.cydador.acc.android.ui.CydaDorLogoutActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.FacebookClient;
import com.cydador.acc.android.util.GooglePlusClient;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LoginType;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * My_Account
 */
public class BDDCustom701FragmentMyAccounts extends AmaFragment implements ActivityRegistered {
	private static final Logger logger = LoggerFactory.getLogger(BDDCustom701FragmentMyAccounts.class);

	protected TextView mMyUserId;
	/**
	 * Current domain id, read in AfterViews and sent as the Ids argument of every link and unlink
	 * request made by the background tasks.
	 */
	String did;
	protected SkyMobileSetting settings;
	protected View mMyUserIdWrap;
	protected TextView mAccouOfPhone;
	protected TextView mAccouOfFaceBook;
	protected TextView mAccouOfGoogle;
	protected TextView mAccouOfWechat;
	protected View mUserIdArrow;
	protected RelativeLayout rlAccountGoogle;
	protected View rlAccountGoogleLine;
	protected RelativeLayout logout;
	protected TextView belvaliaAccountSeperator;
	protected View alertFb;
	protected View alertGoogle;
	protected View alertPhone;
	protected View allertPwdNotSet;
	protected View changePwd;
	/**
	 * Label of the user ID row; its red dot is on only while the account still has a default user
	 * ID.
	 */
	protected TextRedDotView mUserId;
	/**
	 * Last account data accepted by updateData; it is null until the first load, and every click
	 * handler returns early while it is null.
	 */
	private MyAccountData currentData;
	/**
	 * Read only by checkCanUnbind, to learn which login type the current session used.
	 */
	protected BuddyAccountManager bam;

	/**
	 * Rebuilt from scratch by setWorkEmail on every data update.
	 */
	protected LinearLayout emailContainer;

	void onItemInfoClicked() {
		Starter.startWebViewFragment(getActivity(), InfoTypeEnum.InfoMyAccount.toString(getActivity()),
				Utils.getInfoMyAccountUrl());
	}

	protected DisplayUtil displayUtil;

	/**
	 * Initial view setup: the user ID row starts locked, with no arrow and not clickable, until
	 * setUserID sees a default user ID. The Google row is shown, and googlePlusClient created,
	 * only when Play services report SUCCESS.
	 */
	protected void AfterViews(){
		mUserIdArrow.setVisibility(View.INVISIBLE);
		mMyUserIdWrap.setClickable(false);
		// When this check fails, googlePlusClient stays null and the Google rows are hidden, so
		// onActivityResult has to guard against the null client.
		if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
			googlePlusClient = new GooglePlusClient(getActivity());
			rlAccountGoogle.setVisibility(View.VISIBLE);
			rlAccountGoogleLine.setVisibility(View.VISIBLE);
		} else {
			rlAccountGoogle.setVisibility(View.GONE);
			rlAccountGoogleLine.setVisibility(View.GONE);
		}

		did = settings.getCurrentDomainId();
		ActionBar ab = getActivity().getActionBar();
		if(ab!=null)
			ab.setTitle(R.string.bdd_701m_1_header_accounts);

		mUserId.setText(getString(R.string.bdd_701m_1_listItem_myUserId, settings.getBrandName()));
		belvaliaAccountSeperator.setText(getString(R.string.bdd_701m_1_separator_belvaliaAccount, getString(R.string.app_name)));
		// Opening this screen clears any pending reminder to set up an account.
		cleanRemindToSetAccount();
	}

	/**
	 * Removes the two duplicated-device reminder keys from the current-state preferences.
	 */
	private void cleanRemindToSetAccount() {
		CurrentStatePreference csp = CurrentStatePreference.getCurrentStatePreference();
		csp.remove("KEY_DEVICE_EVT_DUPLICATED");
		csp.remove("KEY_DEVICE_EVT_DUPLICATED_NUMBER");
	}

	/**
	 * Replaced on every refresh, so only the most recent request's callback is kept here.
	 */
	private CacheFirstApiCallback<MyAccountData> myAccountCallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Facebook client gets the saved state; its sign-in result arrives later through
		// onActivityResult.
		mFbClient = new FacebookClient(getActivity(), savedInstanceState);
		weChatClient = new WeChatClient(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume makes changes made on the link, unlink or set-ID pages show
		// when the user returns.
		refreshAccountData();
	}

	private void refreshAccountData() {
		// A cached result and a later network result both go through updateData, so the screen can
		// be painted twice per refresh.
		myAccountCallback = new CacheFirstApiCallback<MyAccountData>(this){
			@Override
			public void onCacheFound(RestResult<MyAccountData> restResult) {
				if(restResult != null)
					updateData(restResult.getEntity());
			}

			@Override
			public void onSuccess(RestResult<MyAccountData> restResult) {
				if(restResult != null)
					updateData(restResult.getEntity());
			}
		};

		RestRscHolder.getObjectMap(BDD701MRsc.class).getMyAccountAsync(null, myAccountCallback);
	}

	/**
	 * Returns without touching anything when the fragment is detached, since views and getString
	 * need an activity. It also returns when isDefaultUserId is null, which keeps the previous
	 * currentData. currentData is assigned before setPwdSetStatus, which reads it.
	 */
	protected void updateData(MyAccountData myAccountData){
		if (this.getActivity() == null){
			return;
		}
		if(myAccountData.isDefaultUserId == null) {
			return;
		}
		currentData = myAccountData;
		setUserID(myAccountData.myUserId, myAccountData.isDefaultUserId);
		setPhoneBindingStatus(myAccountData.phone);
		setFBBindingStatus(myAccountData.facebookLoginId);
		setGoogleBindingStatus(myAccountData.googleLoginId);
		setWechatBindingStatus(myAccountData.weixinUnionId);
		setWorkEmail(myAccountData.email, myAccountData.emails);
		setPwdSetStatus();
	}

	/**
	 * Inflates one email row. The logo depends on whether the row's text equals the primary email.
	 * For a linked address, a click opens the unlink page with both the primary and the clicked
	 * email; otherwise it opens the link page.
	 */
	private View getAccountEmailView(String primaryEmail, String emailStr, boolean alertVisible, boolean linkedEmail) {
		View emailView = LayoutInflater.from(getActivity()).inflate(R.layout.bdd_custom701m1_my_account_email, null);
		ImageView emailLogo = (ImageView) emailView.findViewById(R.id.account_logo);
		View emailAlert = emailView.findViewById(R.id.child_alert_email);
		TextView email = (TextView) emailView.findViewById(R.id.child_my_account_email);
		email.setText(emailStr);
		emailLogo.setImageResource(StringUtil.equals(primaryEmail, emailStr)?R.drawable.ic_email_24:R.drawable.ic_targetinvite_email);
		// After each layout pass, if the last line of the address is ellipsized, the text switches
		// to start gravity so the beginning of the address stays visible. The listener is never
		// removed, so it runs on every layout.
		email.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			Layout layout = email.getLayout();
			if (layout != null) {
				int line = layout.getLineCount();
				if (line > 0) {
					if (layout.getEllipsisCount(line - 1) > 0) {
						email.setGravity(Gravity.START);
					}
				}
			}
		});
		emailAlert.setVisibility(alertVisible?View.VISIBLE:View.GONE);
		// The tag stores the row's address, and the click handler reads it back from the clicked
		// view.
		emailView.setTag(emailStr);
		emailView.setOnClickListener(v->{
			if(linkedEmail){
				String clickedEmail = (String) v.getTag();
				goUnLinkPage(LoginTypeEnum.Self, primaryEmail, clickedEmail);
			}else {
				// 3: link an email account
				goLinkPage(3, passwordNotSet());
			}
		});
		return emailView;
	}

	/**
	 * Adds one linked row per address, then a trailing hint row. With no emails, only a "not
	 * linked" row appears, with its alert visible. With two emails, there are two linked rows plus
	 * a "link email" hint row without an alert. emails must not be null, or the loop throws.
	 */
	private void setWorkEmail(String configuredEmail, List<String> emails) {
		emailContainer.removeAllViews();
		for(String email: emails){
			View view = getAccountEmailView(configuredEmail, email, false, true);
			emailContainer.addView(view);
		}
		boolean noEmail = emails.isEmpty();
		String hintNoLink = getString(noEmail?R.string.bdd_701m_1_hint_notLinked:R.string.bdd_701m_1_hint_linkEmail);
		View emailView = getAccountEmailView(configuredEmail, hintNoLink, noEmail, false);
		emailContainer.addView(emailView);
	}

	/**
	 * isDefaultUserId is unboxed here; updateData has already rejected null. A default ID can
	 * still be changed: the row shows "not set" when the ID is null, reserves a 24dp right margin
	 * for the arrow and becomes clickable. A custom ID is shown as fixed text with no margin and
	 * no arrow.
	 */
	private void setUserID(String myUserId, Boolean isDefaultUserId){
		if(isDefaultUserId) {
			if(myUserId == null) {
				mMyUserId.setText(R.string.abs_system_common_hint_notSet);
			} else {
				mMyUserId.setText(myUserId);
			}
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMyUserId.getLayoutParams();
			// The 24dp margin is converted to pixels for the current screen density.
			params.setMargins(params.leftMargin, 0, (int)displayUtil.getPxFromDp(24), 0);
			mUserIdArrow.setVisibility(View.VISIBLE);
			mMyUserIdWrap.setClickable(true);
		} else {
			mMyUserId.setText(myUserId);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMyUserId.getLayoutParams();
			params.setMargins(params.leftMargin, 0, 0, 0);
			mUserIdArrow.setVisibility(View.INVISIBLE);
			mMyUserIdWrap.setClickable(false);
		}
		mUserId.showRedDot(isDefaultUserId);
	}

	/**
	 * A null phone means not linked. A number without a leading plus gets one before formatting,
	 * so "123" is formatted as "+123".
	 */
	private void setPhoneBindingStatus(String phone){
		if(phone == null) {
			mAccouOfPhone.setText(getString(R.string.bdd_701m_1_hint_notLinked));
		} else {
			if(!phone.startsWith("+"))
				phone = "+" + phone;
			mAccouOfPhone.setText(PhoneNumberFormatter.getInstance().format(phone));
		}
	}

	private void setFBBindingStatus(String facebookLoginId){
		mAccouOfFaceBook.setText((facebookLoginId == null) ?
				getString(R.string.bdd_701m_1_hint_notLinked) : facebookLoginId);
	}

	private void setGoogleBindingStatus(String googleLoginId) {
		mAccouOfGoogle.setText((googleLoginId == null) ?
				getString(R.string.bdd_701m_1_hint_notLinked) : googleLoginId);
	}

	/**
	 * Unlike the Facebook and Google rows, the WeChat row shows only linked or not linked, never
	 * the id itself.
	 */
	private void setWechatBindingStatus(String weixinUnionId) {
		mAccouOfWechat.setText(weixinUnionId == null ?
				getString(R.string.bdd_701m_1_hint_notLinked) : getString(R.string.bdd_701m_1_hint_linked));
	}

	/**
	 * The change-password row becomes visible once data arrives; its alert is shown only while the
	 * account has no password set.
	 */
	private void setPwdSetStatus() {
		changePwd.setVisibility(View.VISIBLE);
		if(currentData!=null && currentData.pwdNotSet){
			allertPwdNotSet.setVisibility(View.VISIBLE);
		}else{
			allertPwdNotSet.setVisibility(View.GONE);
		}
	}

	/**
	 * Reachable only while the user ID row is clickable, which setUserID allows only for a default
	 * ID.
	 */
	protected void GoMyUserId(){
		Starter.startBDDCustom733MSetUserIDFragment(getActivity());
	}

	public enum BindingType{
		Facebook,
		Google,
		Phone,
		Email,
        Wechat
	}

	/**
	 * UnVerified is produced only for Email in getBindingStatus.
	 */
	public enum BindingStatus{
		Unlinked,
		UnVerified,
		Linked
	}

	private FacebookClient mFbClient;

	/**
	 * Unlinked starts Facebook sign-in, whose result reaches fbCallback. Linked opens the unlink
	 * page with the Facebook login id.
	 */
	protected void onFaceBookClicked(){
		if(currentData == null) return;//data isn't loaded yet
		if(getBindingStatus(BindingType.Facebook) == BindingStatus.Unlinked){
			mFbClient.login(getActivity(), fbCallback);
		}else {
			goUnLinkPage(LoginTypeEnum.Facebook, currentData.facebookLoginId);
		}
	}

	private GooglePlusClient googlePlusClient;

	/**
	 * googlePlusClient is null when Play services are missing, but the row is hidden in that case.
	 */
	protected void onGoogleClicked(){
		if(currentData == null) return;//data isn't loaded yet
		if(getBindingStatus(BindingType.Google) == BindingStatus.Unlinked){
			googlePlusClient.startLogin(this, googleCallback);
		}else {
			goUnLinkPage(LoginTypeEnum.Google, currentData.googleLoginId);
		}
	}

	protected void onAccountPhoneClicked() {
		if(currentData == null) return;//data isn't loaded yet
		// getBindingStatus never returns UnVerified for Phone, so one of the two branches below
		// always runs.
		BindingStatus bindingStatus = getBindingStatus(BindingType.Phone);
		if(bindingStatus == BindingStatus.Unlinked){
			// 4: link a mobile number
			goLinkPage(4, passwordNotSet());
		}else if (bindingStatus == BindingStatus.Linked){
			goUnLinkPage(LoginTypeEnum.Mobile, currentData.phone);
		}
	}

	protected void GoChangePassWord() {
		EditText editText = new EditText(getActivity());
		editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Starter.startChangePasswordFragment(getActivity());
	}

	private WeChatClient weChatClient;

	/**
	 * For an unlinked account, the WeChat app must be installed; otherwise a toast is shown and
	 * nothing is sent. For a linked account, a confirmation dialog is shown here instead of the
	 * unlink page used by the other methods.
	 */
	protected void onAccountWechatClicked() {
		if(currentData == null) return;//data isn't loaded yet
		BindingStatus bindingStatus = getBindingStatus(BindingType.Wechat);
		if(bindingStatus == BindingStatus.Unlinked){
			if(!weChatClient.checkWechatInstalled()) {
                MessageUtil.showToastNoTrack(getActivity(), com.belvalia.bdd.R.string.bdd_732m_4_ppContent_appNotInstalled);
                return;
            }
		    weChatClient.sendThirdLoginReq(new WeChatClient.WechatCallback() {
                @Override
                public void wechatResponse(BaseResp baseResp) {
                    // Any nonzero error code, and any response that is not a SendAuth.Resp, is
                    // ignored without feedback.
                    if(0 == baseResp.errCode){
                        if (baseResp instanceof SendAuth.Resp) {
                            SendAuth.Resp newResp = (SendAuth.Resp) baseResp;
                            // The response can arrive after the fragment has detached, so no task
                            // is started without an activity.
                            if(getActivity()!=null) {
                                BindingWechatTask bindingWechatTask = new BindingWechatTask(getActivity());
                                AccountBindData data = new AccountBindData();
                                // The authorization code travels in the accessToken field;
                                // BindingWechatTask exchanges it for the real token.
                                data.accessToken = newResp.code;
                                bindingWechatTask.execute(data);
                                BDDCustom701FragmentMyAccounts.this.manageAsyncTask(bindingWechatTask);
                            }
                        }
                    }
                }
            });

		}else if (bindingStatus == BindingStatus.Linked){
			showUnlinkConfirmDialog(LoginTypeEnum.Weixin);
		}
	}

	protected void onLogoutClicked() {
		showLogoutDialog();
	}

	/**
	 * Posts a WeChat unlink for the current domain, then refreshes the screen whatever the request
	 * returned.
	 */
	class UnbindWechatTask extends LongTermAsyncTask<Void, Void, MyAccountData>{

		public UnbindWechatTask(Context context) {
			super(context);
		}

		@Override
		protected MyAccountData doInBackground(Void... params) {
			UserAccountUnlinkArgData argData = new UserAccountUnlinkArgData();
			argData.loginType = LoginTypeEnum.Weixin;
			Ids ids = new Ids().did(did);
			RestResult<MyAccountData> myAccountDataRestResult = RestRscHolder.getObjectMap(BDD701MRsc.class).accountUnlinkSync(argData, ids);
			return myAccountDataRestResult.getEntity();
		}

		@Override
		protected void onPostExecute(MyAccountData myAccountData) {
			super.onPostExecute(myAccountData);
			refreshAccountData();
		}
	}
    /**
     * Runs the code-for-token exchange in the background. If the exchange yields null, no link
     * request is made, but onPostExecute still refreshes.
     */
    class BindingWechatTask extends LongTermAsyncTask<AccountBindData, Void, Map<String, String>>{

        public BindingWechatTask(Context context) {
            super(context);
        }

        @Override
        protected Map<String, String> doInBackground(AccountBindData... accountBindData) {
            AccountBindData data = accountBindData[0];
            WXArgsData wechatLoginData = weChatClient.getWechatLoginData(data.accessToken);
            if(wechatLoginData == null) return null;
            data.loginType = LoginTypeEnum.Weixin;
            // This overwrites the authorization code with the access token from the exchange,
            // together with the openid and unionid the link request needs.
            data.accessToken = wechatLoginData.accessTokenData.access_token;
            data.openId = wechatLoginData.wxUserData.openid;
            data.unionId = wechatLoginData.wxUserData.unionid;
            Ids ids = new Ids().did(did);
            RestResult<Map<String, String>> result = RestRscHolder.getObjectMap(BDD701MRsc.class).accountLinkSync(data, ids);
            return result.getEntity();
        }

        @Override
        protected void onPostExecute(Map<String, String> map) {
            super.onPostExecute(map);
            refreshAccountData();
        }
    }


	/**
	 * The left button only dismisses the dialog; the right button logs out and then dismisses.
	 */
	protected void showLogoutDialog() {
		DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
				getString(R.string.bdd_701m_1_ppHeader_logOut),
				getString(R.string.bdd_701m_1_ppContent_logOut));
		dialogHelper.setButtonText(getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_701m_1_listItem_logOut));
		dialogHelper.setButtonListeners(v -> {
			dialogHelper.dismiss();
		}, v -> {
			logout();
			dialogHelper.dismiss();
		});
		dialogHelper.show();
	}

	/**
	 * Finishes the hosting activity, then starts the logout activity with clear-top, passing a tag
	 * built from this class and the text "dialog logout".
	 */
	private void logout(){
		getActivity().finish();
		CydaDorLogoutActivity.startWithClearTop(getActivity(),(getClass() + "| dialog logout"));
	}

	/**
	 * On success, the Facebook token is sent to BindingTask. On failure, the error is logged by
	 * its type and then passed to SkyServiceUtil. A cancel is only logged.
	 */
	private final FacebookClient.ClientCallback fbCallback = new FacebookClient.ClientCallback() {
		@Override
		public void loginSuccess(FacebookClient.FbGraphUser graphUser) {
			String accessToken = graphUser.getTokenString();
			BindingTask bindingTask = new BindingTask(getActivity());
			AccountBindData data = new AccountBindData();
			data.loginType = LoginTypeEnum.Facebook;
			data.accessToken = accessToken;
			bindingTask.execute(data);
			manageAsyncTask(bindingTask);
		}

		@Override
		public void loginFail(FacebookException exception) {
			if(exception instanceof FacebookAuthorizationException){
				logger.error("facebook authorization failed", new Throwable(exception));
			}else {
				logger.error("facebook service temporally unavailable", new Throwable(exception));
			}
			SkyServiceUtil.handleException(getActivity(), exception);
		}

		@Override
		public void loginCancel() {
			logger.debug("facebook login cancelled!");
		}
	};

	/**
	 * loginSuccess carries no account data; BindingGoogleTask reads the ID token from the client
	 * itself.
	 */
	private final GooglePlusClient.ClientCallback googleCallback = new GooglePlusClient.ClientCallback() {
		@Override
		public void loginSuccess() {
			FragmentActivity activity = getActivity();
			if(activity==null) return;

			BindingGoogleTask bindingGooglePlusTask = new BindingGoogleTask(activity);
			bindingGooglePlusTask.execute();
			manageAsyncTask(bindingGooglePlusTask);
		}

		@Override
		public void loginCancel() {
			logger.debug("google login cancelled!");
		}
	};

	/**
	 * Blocks the unlink and explains why when the current session signed in with WeChat, which is
	 * the only method this screen can unlink directly.
	 */
	private boolean checkCanUnbind(){
		if(bam.getAccountType() == LoginType.Wechat){
			showUnableUnLinkDialog();
			return false;
		}
		return true;
	}

	/**
	 * The dialog has no title: the header, a blank line and the body form one message. The left
	 * button unlinks and the right one cancels. Confirming dismisses the dialog first, then runs
	 * checkCanUnbind before starting the task.
	 */
	private void showUnlinkConfirmDialog(LoginTypeEnum socialType){
		String socialName = getString(R.string.bdd_system_common_listItem_weChat);
		String headerText = getString(R.string.bdd_701m_9_ppHeader_unlinkConfirm, socialName);
		String contentText = getString(R.string.bdd_701m_9_ppContent_unlinkConfirm);
		DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
				null, headerText.concat("\n\n").concat(contentText));
		dialogHelper.setButtonText(getString(R.string.bdd_701m_5_btn_unlink), getString(R.string.bdd_system_common_btn_cancel));
		dialogHelper.setButtonListeners(v -> {
			dialogHelper.dismiss();
			if (checkCanUnbind()) {
				UnbindWechatTask unbindWechatTask = new UnbindWechatTask(getActivity());
				unbindWechatTask.execute();
				manageAsyncTask(unbindWechatTask);
			}
		}, v -> {
			dialogHelper.dismiss();
		});
		dialogHelper.show();
	}

	private void showUnableUnLinkDialog() {
		// The message depends on whether WeChat is the only linked method or only the one used for
		// the current login.
		String content = checkSingleAccount() ? getString(R.string.bdd_701m_9_ppContent_oneUnique) : getString(R.string.bdd_701m_9_ppContent_unlinkCurrent);

		MessageUtil.showDialogNoTrack(getActivity(), content);
	}

	private void goUnLinkPage(LoginTypeEnum linkType, String linkedArgus) {
		goUnLinkPage(linkType, null, linkedArgus);
	}

	/**
	 * The bundle keys are what the unlink page reads. primaryEmail is null for every method except
	 * email.
	 */
	private void goUnLinkPage(LoginTypeEnum linkType, String primaryEmail, String linkedArgus) {
		Bundle extra = new Bundle();
		extra.putBoolean("singleAccountType", checkSingleAccount());
		extra.putSerializable("unlinkType", linkType);
		extra.putString("linkedArgus", linkedArgus);
		extra.putString("primaryEmail", primaryEmail);
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom701M5UnlinkFragment_.class.getCanonicalName()).args(extra).start();
	}


	/**
	 * Counts linked methods: one each for phone, Google, Facebook and WeChat, plus one per email.
	 * For example, a phone and one email give 2, which returns false; a single email alone gives
	 * 1, which returns true. Returns false while no data is loaded.
	 */
	private boolean checkSingleAccount(){
		boolean oneUnique = false;
		if(currentData != null){
			int singleAccount = 0;
			if(currentData.phone != null){
				singleAccount = singleAccount + 1;
			}
			if(currentData.googleLoginId != null){
				singleAccount = singleAccount + 1;
			}
			if(currentData.facebookLoginId != null){
				singleAccount = singleAccount + 1;
			}
			int emails = currentData.emails.size();
			singleAccount = singleAccount + emails;
			if(currentData.weixinUnionId != null){
				singleAccount = singleAccount + 1;
			}
			if(singleAccount <= 1){
				oneUnique = true;
			}
		}
		return oneUnique;
	}

	/**
	 * Opens the input page for the given link type. showPassword asks that page to also collect a
	 * password when none is set yet.
	 */
	private void goLinkPage(int linkType, boolean pwdHasNotBeenSet) {
		Bundle extra = new Bundle();
		extra.putInt("TYPE_LINK_ACCOUNT", linkType);
		extra.putBoolean("showPassword", pwdHasNotBeenSet);
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom701M2InputFragment_.class.getCanonicalName()).args(extra).start();
	}

	/**
	 * Assumes currentData is loaded; every caller checks for null first.
	 */
	private boolean passwordNotSet(){
		return currentData.pwdNotSet;
	}

	/**
	 * A non-null id means Linked. Email alone has three states: no address is Unlinked, and an
	 * address whose verified flag is null or false is UnVerified. Any type not handled falls back
	 * to Unlinked. currentData must not be null.
	 */
	private BindingStatus getBindingStatus(BindingType bindingType){
		if(bindingType == BindingType.Facebook){
			if(currentData.facebookLoginId != null){
				return BindingStatus.Linked;
			}else {
				return BindingStatus.Unlinked;
			}
		}else if(bindingType == BindingType.Phone){
			if(currentData.phone != null){
				return BindingStatus.Linked;
			}else {
				return BindingStatus.Unlinked;
			}
		}else if(bindingType == BindingType.Google){
			if(currentData.googleLoginId != null){
				return BindingStatus.Linked;
			}else {
				return BindingStatus.Unlinked;
			}
		}else if (bindingType == BindingType.Email){
			if(currentData.email != null) {
				if(currentData.emailVerified != null && currentData.emailVerified){
					return BindingStatus.Linked;
				}else{
					return BindingStatus.UnVerified;
				}
			}else {
				return BindingStatus.Unlinked;
			}
		}else if (bindingType == BindingType.Wechat){
            if(currentData.weixinUnionId != null){
                return BindingStatus.Linked;
            }else {
                return BindingStatus.Unlinked;
            }
        }
		return BindingStatus.Unlinked;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Facebook request codes are checked first, so they take precedence over the Google code
		// below.
		if(FacebookSdk.isFacebookRequestCode(requestCode)){
			mFbClient.handleActivityResult(requestCode, resultCode, data);
		}else if(requestCode == 100){
			// result of the Google sign-in request
			if(googlePlusClient != null) {
				googlePlusClient.handleOnActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Sends a Facebook link request. The returned map is kept only when the request succeeded, but
	 * the screen is refreshed either way.
	 */
	class BindingTask extends LongTermAsyncTask<AccountBindData, Void, Map<String, String>> {

		public BindingTask(Context context) {
			super(context);
		}

		@Override
		protected Map<String, String> doInBackground(AccountBindData... data) {
			AccountBindData argData = data[0];
			Ids ids = new Ids().did(did);
			RestResult<Map<String, String>> result = RestRscHolder.getObjectMap(BDD701MRsc.class).accountLinkSync(argData, ids);
			return result.isSuccess() ? result.getEntity() : null;
		}

		@Override
		protected void onPostExecute(Map<String, String> restResult) {
			super.onPostExecute(restResult);
			refreshAccountData();
		}
	}

	/**
	 * Builds the Google link request from the ID token of the account the client has just signed
	 * in, then refreshes the screen whatever the outcome.
	 */
	class BindingGoogleTask extends LongTermAsyncTask<Void, Void, Map<String, String>> {

		public BindingGoogleTask(Context context) {
			super(context);
		}

		@Override
		protected Map<String, String> doInBackground(Void... p) {
			AccountBindData argData = new AccountBindData();
			argData.loginType = LoginTypeEnum.Google;
			argData.idToken = googlePlusClient.getGoogleSignInAccount().getIdToken();
			Ids ids = new Ids().did(did);
			RestResult<Map<String, String>> result = RestRscHolder.getObjectMap(BDD701MRsc.class).accountLinkSync(argData, ids);
			return result.isSuccess() ? result.getEntity() : null;
		}

		@Override
		protected void onPostExecute(Map<String, String> restResult) {
			super.onPostExecute(restResult);
			refreshAccountData();
		}
	}
}
