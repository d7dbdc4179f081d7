/*
 * Developer and diagnostics screen: each button, bound through AndroidAnnotations @Click, either
 * opens another screen through SingleFragmentActivity_ or Starter, shows a diagnostic dialog,
 * flips a global setting, or runs network work off the UI thread. afterViews runs first; it stores
 * the current domain id and shows the server address, and the stored id is later used by the user
 * import. Background work goes through LongTermTask, LongTermAsyncTask or the two inner
 * AccAsyncTask subclasses. SendLogTask dumps logcat to a file and uploads it. TerminateSelf calls
 * the account termination endpoint and logs out when the call succeeds.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ClientLogEbo;
import com.belvalia.bdd.api.android.data.DomainReqInviteUsersArgData;
import com.belvalia.bdd.api.android.data.DomainReqStateFsm;
import com.belvalia.bdd.api.android.resource.BDD706MRsc;
import com.belvalia.bdd.api.android.resource.BDD730MRsc;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.data.IMSystemData;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.CydaDorLogoutActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CountryInfoProvider;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.ui.helper.contacts.data.ContactData;
import com.cydador.bdd.android.ui.notification.ListNotificationFragment_;
import com.cydador.bdd.android.ui.social.BDD750M2BizzGroupListFragment_;
import com.cydador.bdd.android.util.DailyConfigManager;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.InstallReferrerUtil;
import com.cydador.bdd.android.util.UiUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.http.SkyOkHttpClient;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.LongTermTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.PerformanceTuningUtils;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class BDDCustom706M1FragmentDeveloper extends AmaFragment<SingleFragmentActivity> {
	private static final Logger logger = LoggerFactory.getLogger(BDDCustom706M1FragmentDeveloper.class);
	/**
	 * Domain id read once in afterViews; importUserToCurrentDomain uses this copy, so a domain
	 * switch after the views are built is not seen until they are built again.
	 */
	private String cacheCurrentDid;
	@Bean
	protected MessageUtil messageUtil;
	@Pref
	protected SkyMobileSetting settings;
	@App
	protected CoreApplication mApp;

	/**
	 * Shows the server address from CurrentStatePreference; it is filled once in afterViews and
	 * not refreshed in onResume.
	 */
	@ViewById
	protected TextView currentUrl;


	@Override
	public void onResume() {
		super.onResume();
	}

	@AfterViews
	protected void afterViews() {
		// Read here, not at click time, so every later import in this fragment instance targets
		// the same domain.
		cacheCurrentDid = settings.getCurrentDomainId();

        // The platform ActionBar can be null when the host activity has none, so the title is only
        // set when one exists.
        ActionBar ab = this.getActivity().getActionBar();
        if (ab != null) {
            ab.setTitle(R.string.bdd_706m_6_header_developer);
        }
		this.currentUrl.setText(CurrentStatePreference.getServerAddr());
	}

	@Click(R.id.syncCache)
	protected void onClickSyncCache() {
	    Starter.startSyncCacheFragment(getActivity());
	}

	@Click(R.id.sendLog)
	protected void onClickSendLog() {
	    // The task's field initializers run here on the UI thread, so the logcat dump is written
	    // before execute() starts the upload in the background.
	    new SendLogTask(getActivity()).execute();
	}

	@Click(R.id.imSystemData)
	protected void onImSystemDataClick() {
		// Two Gson instances: the plain one parses the stored JSON string into IMSystemData, and
		// the pretty-printing one turns both objects back into indented JSON for the dialog.
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		// If the stored string is null, Gson's fromJson returns null and the dialog shows "null"
		// for that section.
		IMSystemData imSystemData = new Gson().fromJson(settings.getImSystemData(), IMSystemData.class);
		final String msg = "IMSystemData:\n" + gson.toJson(imSystemData) + "\n\nICESystemData:\n" + gson.toJson(settings.getICESystemData());
		new AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog)
				.setTitle("IM System Config")
				.setMessage(msg)
				.show();
	}

	@Click(R.id.logBrowser)
	protected void onLogBrowserClick() {
		final Bundle args = new Bundle();
		// An empty Bundle is passed as args, and checkLoginStatus(false) is set only on this
		// launch, not on the other SingleFragmentActivity_ launches here.
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(LogFileListFragment_.class.getCanonicalName()).checkLoginStatus(false).args(args).start();
	}

	@Click(R.id.imStatus)
	protected void onImStatusClick() {
		Starter.startImStatusFragment(getActivity());
	}

	@Click(R.id.bcNetworkQuality)
	protected void onBuddyCallNetworkQualityClicked() {
		// The dialog is built with requireActivity(), which throws if the fragment is detached,
		// unlike the getActivity() calls used elsewhere.
		BuddyCallNetworkQualityDialog dialog = new BuddyCallNetworkQualityDialog(requireActivity());
		dialog.show();
	}

	@Click(R.id.chatRoomStatus)
	protected void onChatRoomStatusClick() {
		Starter.startChatRoomStatusFragment(getActivity());
	}

	@Click(R.id.webRTCStatus)
	protected void onWebRTCStatusClick() {
		Starter.startWebRTCStatusFragment(getActivity());
	}

	@Click(R.id.startLoggerActivity)
	protected void onStartLoggerClicked() {
		Starter.startLoggerActivity(requireActivity());
	}

	@Click(R.id.getReqHeaderBtn)
	protected void onGetReqHeader() {
		SingleFragmentActivity_.intent(getActivity())
				.fragmentClass(BDDCustom706M1GetReqHeaderFragment_.class.getCanonicalName())
				.start();
	}

	@Click(R.id.terminate_self_btn)
	void onTerminateSelfClicked() {
		// Two-button confirmation: the left button is Cancel and the right button, labelled
		// "terminate", starts the termination.
		DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, "Terminate account", "Do you want to terminate your account?");
		dialog.setButtonText(getString(R.string.bdd_system_common_btn_cancel), "terminate");
		dialog.setButtonListeners(view -> dialog.dismiss(),
				view -> {
			// The dialog is dismissed before the task starts, so it cannot be confirmed twice
			// while the request is running.
			dialog.dismiss();
			new TerminateSelf(getActivity()).execute();
				});
		dialog.show();
	}

	@Click(R.id.importBtn)
	protected void importUserToCurrentDomain() {
		// The request always invites one fixed user id into the domain cached in afterViews.
		DomainReqInviteUsersArgData data = new DomainReqInviteUsersArgData();
		data.inviteeUids = new ArrayList<String>();
		data.inviteeUids.add("aajemxp5ug");
		// Copied into a final local so the anonymous task reads the value from click time, even if
		// the field is reassigned later.
		final String did = cacheCurrentDid;
		// doTask runs off the UI thread, which the synchronous REST call in importUser needs.
		new LongTermTask<Object>(this) {
			@Override
			public Object doTask() {
				importUser(data, did);
				return null;
			}
		}.start();
	}

	/**
	 * Blocking call: it sends the invite with the domain id wrapped in Ids and logs the per-user
	 * state map at debug level; a null entity logs nothing.
	 */
	protected void importUser(DomainReqInviteUsersArgData data, String did){
		Ids ids = new Ids();
		ids.did(did);
		Map<String, DomainReqStateFsm> result = RestRscHolder.getObjectMap(BDD730MRsc.class).inviteUsersSync(data, ids).getEntity();
		if (result != null) {
			logger.debug(result.toString());
		}
	}

	@Click(R.id.resetGuideStateBtn)
	protected void onResetGuideStateClick() {
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(ResetGuideFragment_.class.getCanonicalName()).start();
	}

	@Click(R.id.officalBizzGroupBtn)
	protected void onOfficailBizzGroupClicked(){
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDD750M2BizzGroupListFragment_.class.getCanonicalName()).start();
	}

	@Click(R.id.inviteeNumberBtn)
	protected void onInviteeNumberClick() {
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom706M1InviteeNumberFragment_.class.getCanonicalName()).start();
	}

	@Click(R.id.eventBenchmarkBtn)
	protected void onEventBenchmarkClick() {
		Starter.startEventBenchmarkFragment(getActivity());
	}

	@Click(R.id.forceCheckVersionStatusBtn)
	protected void onForceCheckVersionStatusClick() {
		// Passes true to force the check; the callback returns null because its type needs a
		// return value, and it only shows a toast.
		DailyConfigManager.INSTANCE.check(requireActivity(), true, () -> {
			messageUtil.showAToastNoTrack(requireActivity(), "Success");
			return null;
		});
	}

	@Click(R.id.httpRetryOnceErrorCodeBtn)
	protected void onHttpRetryOnceErrorCodesClick() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
		builder.setTitle("Http retry once error codes, use ',' to split error codes");
		EditText editText = new EditText(getActivity());
		editText.setSingleLine(true);
		// Arrays.toString gives text such as "[500, 502]", and the regex strips the brackets so
		// the field shows "500, 502", the same comma format that Save parses back.
		editText.setText(Arrays.toString(SkyOkHttpClient.INSTANCE.getNEED_RETRY_ONCE_ERROR_CODES()).replaceAll("[\\[\\]]",""));
		builder.setView(editText);
		builder.setPositiveButton("Save", (dialogInterface, i) -> {
			String string = editText.getText().toString();
			// Each piece is trimmed before parsing. Tracing "500, 502, x": 500 and 502 are kept,
			// "x" throws NumberFormatException, which is printed and skipped.
			String[] split = string.split(",");
            List<Integer> integerList = new ArrayList<>();
            for (String s : split) {
                try {
                    int i1 = Integer.parseInt(s.trim());
                    integerList.add(i1);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Only an input that yields at least one valid number replaces the codes. An empty
            // field splits into one empty piece, which fails to parse, so the list stays empty and
            // the fail toast shows instead.
            if (integerList.size() > 0) {
                int[] array = new int[integerList.size()];
                for (int j = 0; j < integerList.size(); j++) {
                    array[j] = integerList.get(j);
                }
                // Writes to the shared SkyOkHttpClient instance, so the new codes apply to every
                // request made through it, not only this screen.
                SkyOkHttpClient.INSTANCE.setNEED_RETRY_ONCE_ERROR_CODES(array);
                // The toast reads "Set retry error code to [500, 502]" for the example above.
                showSuccessToast("Set retry error code to " + Arrays.toString(array));
            } else {
				showFailToast();
			}
		});
		builder.setNegativeButton("Cancel", null);
		builder.show();
	}

	/**
	 * Success and fail toasts use the generic string resources; the String overload below shows
	 * this toast and then a second toast with its argument.
	 */
	protected void showSuccessToast(){
		MessageUtil.showToastNoTrack(this.getActivity(), R.string.bdd_system_common_msg_successful);
	}

	protected void showFailToast(){
		MessageUtil.showToastNoTrack(this.getActivity(), R.string.bdd_system_common_msg_unsuccessful);
	}

	protected void showSuccessToast(String str){
		showSuccessToast();
		MessageUtil.showToastNoTrack(this.getActivity(), str);
	}

	@Click(R.id.contactsTestBtn)
	protected void onContactClicked() {
		// Passes the fragment itself so the contact picker's result comes back to this fragment's
		// onActivityResult under the select-contacts request code.
		Starter.startSelectContactsForResult(this);
	}

	@Click(R.id.customContactsBtn)
	protected void onCustomContactsClicked() {
		Starter.startSelectContacts(getActivity(), BDDServiceSelectContactsFragment_.class);
	}

	@Click(R.id.dozeTestBtn)
	protected void onDozeTestClicked() {
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(DozeTestFragment_.class.getCanonicalName()).start();
	}

	@Click(R.id.getInstallReferrerInfoBtn)
	protected void onGetInstallReferrerInfoClicked() {
		// Returns early when detached, because the referrer lookup and the dialog in its callback
		// both need an activity.
		if(getActivity() == null)
			return;

		InstallReferrerUtil installReferrerUtil = new InstallReferrerUtil();
		installReferrerUtil.getInstallReferrerInfo(getActivity(), (success, installReferrerInfo, error) -> {
			String message;
			if (success) {
				// The formatter gets milliseconds, so the second-based timestamps below are
				// multiplied by 1000L; for example, 1 second becomes 1000 ms before formatting.
				SimpleDateFormat sdf= new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
				logger.info("Get install referrer success");
				message = "Install referrer:\n" + installReferrerInfo.getInstallReferrer() + "\n\n";
				// Each timestamp is shown twice: the raw seconds value, then the formatted date in
				// parentheses.
				message += String.format(Locale.US, "Referrer click timestamp(sec):\n%d(%s)\n\n", installReferrerInfo.getReferrerClickTimestampSeconds(), sdf.format(installReferrerInfo.getReferrerClickTimestampSeconds() * 1000L));
				message += String.format(Locale.US, "Install begin timestamp(sec):\n%d(%s)", installReferrerInfo.getInstallBeginTimestampSeconds(), sdf.format(installReferrerInfo.getInstallBeginTimestampSeconds() * 1000L));
			} else {
				// Failure can come with or without an exception; without one the message ends in
				// UNKNOWN, and both cases are logged at error level before the dialog shows.
				if (error != null) {
					message = "Get install referrer failed:\n" + error.getMessage();
				} else {
					message = "Get install referrer failed:\n" + "UNKNOWN";
				}
				logger.error(message);
			}

			android.app.AlertDialog.Builder buider = new android.app.AlertDialog.Builder(getActivity());
			buider.setMessage(message);
			buider.show();
		});
	}

	@Click(R.id.groupCallTestBtn)
	protected void onGroupCallTest() {
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(ConferenceCallTestFragment_.class.getCanonicalName()).start();
	}

	@Click(R.id.hackCountryCodeBtn)
	protected void onHackCountryCodeClicked(){
		// Pre-filled with the stored override so the user can edit it or clear it.
		final EditText editText = new EditText(requireActivity());
		editText.setText(AppDefaultPreference.getHackCountryCode());
		android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(requireActivity())
										.setView(editText)
										.setPositiveButton(android.R.string.ok, (dialog, which) -> {
											String newCountryCode = editText.getText().toString();
											// Only input of length 0 or 2 is saved, upper-cased
											// with Locale.US, so "tw" is stored as "TW". Input of
											// any other length shows a toast and leaves the stored
											// value unchanged.
											if (newCountryCode.length() == 0 || newCountryCode.length() == 2) {
												AppDefaultPreference.setHackCountryCode(newCountryCode.toUpperCase(Locale.US));
											} else {
												messageUtil.showAToastNoTrack(getActivity(), "Country code should be 0 or 2 letters");
											}
										})
										.setNegativeButton(android.R.string.cancel, null)
										.create();
		// On show, the text gets focus and is fully selected, so typing replaces the old code at
		// once.
		alertDialog.setOnShowListener(dialog -> {
			editText.requestFocus();
			editText.selectAll();
		});
		// Hides the soft keyboard on any dismissal, whether by OK, Cancel or back.
		alertDialog.setOnDismissListener(dialog -> UiUtils.hiddenKeyboard(getActivity()));
		alertDialog.show();
	}

	@Click(R.id.countryInfoBtn)
	protected void onCountryInfoClicked(){
		// The StringBuilder is a field of the task, so the text built in doInBackground is the
		// text that onPostExecute shows.
		new LongTermAsyncTask<Void, Void, Void>(getActivity()){
			final StringBuilder sb = new StringBuilder();
			@Override
			protected Void doInBackground(Void... aVoid) {
				// The fragment may detach while the task waits, so the info is only gathered while
				// an activity is still attached; otherwise the dialog would get an empty string.
				if (BDDCustom706M1FragmentDeveloper.this.getActivity() != null)
					listCountryInfo(sb);
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				super.onPostExecute(aVoid);
				// Checked again after the background work, since the dialog needs a live activity.
				if (UiUtils.isFragmentAttached(BDDCustom706M1FragmentDeveloper.this)) {
					// Html.fromHtml turns the <b> and <br/> tags built by listCountryInfo into
					// bold text and line breaks.
					new android.app.AlertDialog.Builder(BDDCustom706M1FragmentDeveloper.this.getActivity())
							.setMessage(Html.fromHtml(sb.toString()))
							.show();
				}
			}
		}.execute();
	}

	/**
	 * Builds an HTML report in order: the country from the server API (marked when the provider
	 * reports a hack override), then SIM info, then network operator info, roaming and VPN flags,
	 * and time zone data.
	 */
	private void listCountryInfo(StringBuilder sb) {
		CountryInfoProvider provider = CountryInfoProvider.INSTANCE;
		sb.append("<b>API</b>");
		sb.append("<br/>");
		sb.append("CountryCode: ").append(provider.getCountryFromServerAPI());
		if (provider.isHacked()) {
			sb.append(" (Hacked)");
		}
		sb.append("<br/>").append("Latest Update: <br/>").append(provider.getLastCheckTime());
		sb.append("<br/>").append("---------------------------------").append("<br/>");

		// An operator code is MCC then MNC: the first three characters are the MCC and the rest
		// are the MNC, so "12345" splits into "123" and "45". substring(0, 3) needs a code of at
		// least three characters.
		String simOperatorCode = provider.getSimOperatorCode();
		if (StringUtil.isNonEmpty(simOperatorCode)) {
			String mcc = simOperatorCode.substring(0, 3);
			String mnc = simOperatorCode.substring(3);
			sb.append("<b>").append("SIM Card Info").append("</b>");
			sb.append("<br/>").append("MCC: ").append(mcc);
			sb.append("<br/>").append("MNC: ").append(mnc);
			sb.append("<br/>").append("Country Code: ").append(provider.getSimCountryIso().toUpperCase(Locale.US));
			sb.append("<br/>").append("Operator Name: ").append(provider.getSimOperatorName());
			sb.append("<br/>").append("---------------------------------").append("<br/>");
		} else {
			sb.append("<b>").append("Can't get SIM card Info!").append("</b>")
			  .append("<br/>").append("---------------------------------").append("<br/>");
		}

		String networkOperatorCode = provider.getNetworkOperatorCode();
		if (StringUtil.isNonEmpty(networkOperatorCode)) {
			String mcc = networkOperatorCode.substring(0, 3);
			String mnc = networkOperatorCode.substring(3);
			sb.append("<b>").append("Operator Info").append("</b>");
			sb.append("<br/>").append("MCC: ").append(mcc);
			sb.append("<br/>").append("MNC: ").append(mnc);
			sb.append("<br/>").append("Country Code: ").append(provider.getNetworkCountryIso().toUpperCase(Locale.US));
			sb.append("<br/>").append("Operator Name: ").append(provider.getNetworkOperatorName());
			sb.append("<br/>");
		} else {
			sb.append("<b>").append("Can't get operator Info!").append("</b>")
			.append("<br/>").append("---------------------------------").append("<br/>");
		}

		sb.append("is in CDMA: ").append(provider.isInCDMA()).append("<br/>");
		sb.append("is Roaming: ").append(provider.isRoaming()).append("<br/>");
		// The VPN line and its separator are only added from Lollipop onward, so older devices
		// show no VPN line.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			sb.append("is VPN Connected: ").append(provider.isVPNConnected()).append("<br/>---------------------------------<br/>");
		}

		sb.append("<b>TimeZone Info</b>");
		sb.append("<br/>");
		sb.append("Auto TimeZone: ").append(provider.isTimeZoneAutomatic());
		sb.append("<br/>");
		sb.append("TimeZone ID: ").append(provider.getTimeZoneId());
		sb.append("<br/>");
		// The display name is shown twice, once with false and once with true passed to
		// getTimeZoneDisplayName.
		sb.append("TimeZone Name: ").append(provider.getTimeZoneDisplayName(false)).append("(").append(provider.getTimeZoneDisplayName(true)).append(")");

		// Its output is not added to sb, so nothing from it reaches the dialog.
		provider.printAllTimeZone();
	}
	
	@Click(R.id.cpuInfoBtn)
	protected void onCpuInfoClicked() {
		new android.app.AlertDialog.Builder(getActivity())
				.setMessage(DeviceUtil.getCpuAbiInfo()).show();
	}

	@Click(R.id.mockedLocationDetectionBtn)
	protected void onSwitchMockedLocationDetection(){
		// XOR with true flips the static flag in place; the toast then shows the new state.
		FeatureUtils.isEnableMockLocationDetection ^= true;
		messageUtil.showAToastNoTrack(getActivity(), FeatureUtils.isEnableMockLocationDetection ? "Enabled" : "Disabled");
	}

	@Click(R.id.replaceDatabaseBtn)
	protected void onReplaceDatabaseClicked(){
		// The replace-database screen opens only from onAllowed, after the storage permission is
		// granted.
		PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
			@Override
			public void onAllowed() {
				SingleFragmentActivity_.intent(BDDCustom706M1FragmentDeveloper.this.getActivity())
						.fragmentClass(ReplaceDatabaseFragment_.class.getCanonicalName()).start();
			}
		}, PermissionType.ACCESS_STORAGE);
	}

	@Click(R.id.enablePerformanceTuningBtn)
	protected void onEnablePerformanceTuningClicked(){
		// The boolean returned by toggle() chooses the toast text.
		boolean toggle = PerformanceTuningUtils.INSTANCE.toggle();
		messageUtil.showAToastNoTrack(getActivity(), toggle ? "Enabled" : "Disabled");
	}

	@Click(R.id.clear_glide_cache_btn)
	protected void onClearGlideCacheClicked() {
		// The toast is shown from the completion callback, after clearCache reports it is done.
		BDDImageLoader.INSTANCE.clearCache(getActivity(), () -> {
			ErrorMessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(), "Cache cleared");
			return null;
		});

	}

	@Click(R.id.update_app_list)
	protected void onUpdateAppListClicked() {
		// Both forced retrievals run one after the other in doTask, and the "Done" toast in
		// onResult only shows after both return.
		new LongTermTask<Object>(this) {
			@Override
			public Object doTask() {
				CacheRevampUtil.INSTANCE.forceRetrieveAppList();
				CacheRevampUtil.INSTANCE.forceRetrieveApp("nts");
				return null;
			}

			@Override
			public void onResult(Object o) {
				super.onResult(o);
				messageUtil.showAToastNoTrack(BDDCustom706M1FragmentDeveloper.this.getActivity(), "Done");
			}
		}.start();
	}

	@Click(R.id.test_notification)
	protected void onTestNotificationClicked() {
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDD706MTestEmailSMSNotificationFragment_.class.getCanonicalName()).start();
	}

	@Click(R.id.resetCCNBtn)
	protected void onResetCCNClockClicked() {
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(TestCCNClockFragment_.class.getCanonicalName()).start();
	}

	@Click(R.id.listAllNotificationBtn)
	protected void onListAllNotificationClicked() {
		SingleFragmentActivity_.intent(getActivity())
				.fragmentClass(ListNotificationFragment_.class.getCanonicalName()).start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 307: result of the contact picker started in onContactClicked
		if (requestCode == RequestCodeStore.SELECT_CONTACTS && resultCode == Activity.RESULT_OK) {
			// Contact data is parsed from the result extras; a null or empty list shows nothing.
			List<ContactData> result = ContactData.parse(data.getExtras());
			if (result != null && result.size() > 0) {
				String msg = "";
				// The debug strings are joined with no separator into one toast.
				for (ContactData cd : result) {
					msg += cd.toDebugString();
				}
				MessageUtil.showToastNoTrack(getActivity(), msg);
			}
		}
	}

	/**
	 * Built on the UI thread. Its field initializers write the logcat file when the task is
	 * constructed, and doInBackground uploads the file in two steps, each stopping on failure
	 * through cancelOnException.
	 */
	private class SendLogTask extends AccAsyncTask<Void, Void, Void> {
		/**
		 * Runs in the constructor and calls requireActivity(), which throws if the fragment is
		 * detached when Send log is clicked.
		 */
		File logFile = catchLogFile();
		/**
		 * The log record to submit; its tblName is used in the file upload, and its file list
		 * receives the uploaded file's info.
		 */
		ClientLogEbo logEbo = new ClientLogEbo();

		SendLogTask(Context context) {
			super(context);
		}

		@Override
		protected Void doInBackground(Void... voids) {
			// The first step uploads the raw file; the log record can only be submitted after this
			// returns the stored file's info.
			RestResult<List<UploadFileInfo>> uploadFileInfoList = mApp.getGeneralRsc().uploadMultiFile(Uri.fromFile(logFile), "bdd", "logFile", logEbo.tblName, null);
			if (!uploadFileInfoList.isSuccess()) {
				this.cancelOnException(uploadFileInfoList.getRestException());
				return null;
			}
			List<UploadFileInfo> uploadFiles = uploadFileInfoList.getEntity();
			// Only the first entry of the returned list is attached to the record.
			logEbo.getFileInfoList().add(uploadFiles.get(0));
			// The second step sends the record, with the attached file info, to the log endpoint.
			RestResult<?> uploadResult = RestRscHolder.getObjectMap(BDD706MRsc.class).uploadLogSync(logEbo, null);
			if (!uploadResult.isSuccess()) {
				this.cancelOnException(uploadResult.getRestException());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// The success toast shows the dumped file's name after the generic success message.
			BDDCustom706M1FragmentDeveloper.this.showSuccessToast(logFile.getName());
		}

		// Dumps the current logcat buffer into a file in the cache directory
		private File catchLogFile() {
			// The current time in milliseconds keeps file names distinct between sends, for
			// example logcat_main_123.txt.
			String filename = "logcat_main_" + String.valueOf(System.currentTimeMillis()) + ".txt";
			FileWriter out;
			File logFile = new File(BDDCustom706M1FragmentDeveloper.this.requireActivity().getCacheDir(), filename);
			try {
				// -d makes logcat dump the current buffer and exit, so the read loop below ends.
				// threadtime adds date, time and thread ids to each line, and *:* includes every
				// tag at every level.
				String cmd = "logcat -d -v threadtime *:*";
				Process process = Runtime.getRuntime().exec(cmd);
				BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
				StringBuilder sb = new StringBuilder();
				String line;
				try {
					while ((line = reader.readLine()) != null) {
						sb.append(line).append("\n");
					}
				} finally {
					reader.close();
					process.destroy();
				}
				// The whole dump is held in memory and written in one call; an IOException is
				// printed and the File is returned either way.
				out = new FileWriter(logFile);
				out.write(sb.toString());
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return logFile;
		}
	}

	/**
	 * Calls the self-termination endpoint in the background and hands the success flag to
	 * onPostExecute.
	 */
	private class TerminateSelf extends AccAsyncTask<Void, Void, Boolean>{

		TerminateSelf(Context context) {
			super(context);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Blocking REST call with a null argument; only isSuccess() of the result is used.
			RestResult<Object> result = RestRscHolder.getObjectMap(BDD771MRsc.class).terminateSelfSync(null);
			return result.isSuccess();
		}

		@Override
		protected void onPostExecute(Boolean isSuccess) {
			super.onPostExecute(isSuccess);
			if (isSuccess) {
				// On success the logout activity starts with clear-top. getClass() here is the
				// TerminateSelf inner class, so the reason string names it twice; on failure
				// nothing is shown.
				CydaDorLogoutActivity.startWithClearTop(BDDCustom706M1FragmentDeveloper.this.getActivity(), getClass() + "| TerminateSelf");
			}
		}
	}
}
