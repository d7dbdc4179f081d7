/*
 * Lets the user turn auto-accept on or off for the domain given by the did extra. On startup the
 * title, subtitle and description are set, and then LoadMyUserSettingTask fetches the member's
 * UserEbo from BDD790MRsc. On success, updateViews shows that data, and only after that is the
 * checkbox listener attached. Each later toggle sends an UpdateAutoAcceptTask to BDD706MRsc. The
 * field ebo is shared by both tasks and is updated only when the server call succeeds; otherwise
 * the checkbox is put back to its previous state.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserExtGetMemberDataArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserAutoAcceptArgData;
import com.belvalia.bdd.api.android.resource.BDD706MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.UserEbo;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@OptionsMenu({R.menu.acc_default})
@EFragment(R.layout.bdd706m_6_privacy_fragment)
public class BDDCustom706PrivacyFragment extends AmaFragment<SingleFragmentActivity> {
	// Null until LoadMyUserSettingTask succeeds; the checkbox listener is attached only after that
	// point, so UpdateAutoAcceptTask can write to it.
	private UserEbo ebo;
	@ViewById
	protected CheckBox mAutoAccept;
	@ViewById
	protected View layoutAutoAccept;
	@ViewById
	protected TextView description;

	@App
	protected BuddyAccountManager bam;
	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

	@Extra
	protected String did;
	@Bean
	protected SkyMobileSetting skyMobileSetting;

	@AfterViews
	protected void AfterViews() {
		initTitle();
		initViews();
		
		LoadMyUserSettingTask task = new LoadMyUserSettingTask(getActivity());
		task.execute();
		manageAsyncTask(task);
	}

	private void initTitle() {
		// Skips everything when the fragment is no longer attached to an activity.
		if(getActivity() == null)
			return;
		ActionBar actionBar = getActivity().getActionBar();
		if(actionBar != null) {
			actionBar.setTitle(R.string.bdd_706m_4_header_privacy);
		}
		DoBarHelper.setDefaultSubtitle(this, did);
	}

	private void initViews() {
		// The description string is formatted with two arguments: the app type's lower-case domain
		// naming and the display name of the domain for did.
		description.setText(getString(R.string.bdd_706m_4_info_privacy, skyMobileSetting.getLowerDomainNamingByAppType(), displayNameRetriever.obtainDomainName(did)));
	}
	
	// Called only after the checkbox state has been set in code, so the setChecked call in
	// updateViews does not send an update to the server.
	private void initRadioButton() {

		mAutoAccept.setOnCheckedChangeListener((buttonView, isChecked) -> {
				UpdateAutoAcceptTask task = new UpdateAutoAcceptTask(getActivity());
				UserExtSetUserAutoAcceptArgData arg = new UserExtSetUserAutoAcceptArgData();
				// The requested state goes to the task only; ebo is left unchanged until the
				// server confirms.
				arg.allowAutoAdd = isChecked;
				task.execute(arg);
		});
	}

	private class UpdateAutoAcceptTask extends AccAsyncTask<Object, Void, Void> {
		private UserExtSetUserAutoAcceptArgData arg;
		private RestResult<?> result;

		UpdateAutoAcceptTask(Context context) {
			super(context);
		}

		@Override
		protected Void doInBackground(Object... params) {
			Ids ids = new Ids().did(did);
			arg = (UserExtSetUserAutoAcceptArgData) params[0];

			BDD706MRsc rsc = RestRscHolder.getObjectMap(BDD706MRsc.class);
			result = rsc.setUserAutoAcceptSync(arg, ids);
			// ebo is updated on the UI thread only when the server call succeeds; otherwise the
			// checkbox is restored to its previous state.

			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			super.onPostExecute(v);
			if (result != null && result.isSuccess()) {
				ebo.allowAutoAdd = arg.allowAutoAdd;
			} else if (mAutoAccept != null) {
				// The listener is removed before reverting so that setChecked does not start
				// another update, and it is reattached afterwards.
				mAutoAccept.setOnCheckedChangeListener(null);
				mAutoAccept.setChecked(!arg.allowAutoAdd);
				initRadioButton();
				if (result != null && result.getRestException() != null) {
					SkyServiceUtil.handleException(getContext(), result.getRestException());
				}
			}
		}
	}

	private class LoadMyUserSettingTask extends AccAsyncTask<Void, Void, RestResult<UserEbo>> {

		LoadMyUserSettingTask(Context context) {
			super(context);
			// Progress is shown while the member data loads.
			setShowProgress(true);
		}


		@Override
		protected RestResult<UserEbo> doInBackground(Void... params) {
			Ids ids = new Ids()
					.did(did)
					.wid("A1064");
			
			UserExtGetMemberDataArgData arg = new UserExtGetMemberDataArgData();
			// Member data is requested for the uid held by bam, scoped to did through ids.
			arg.uid = bam.getUid();
			
			BDD790MRsc rsc = RestRscHolder.getObjectMap(BDD790MRsc.class);

			return rsc.getMemberDataSync(arg, ids);
		}

		@Override
		protected void onPostExecute(RestResult<UserEbo> result) {
			super.onPostExecute(result);
			if (result.isSuccess()) {
				ebo = (UserEbo) result.getEntity();
				updateViews(ebo);
				initRadioButton();
			}
		}
	}

	protected void updateViews(UserEbo ebo) {
		// In work-type apps the auto-accept row is hidden for domains that skyMobileSetting does
		// not report as work domains; in other apps it stays visible.
		if (AppType.isWorkType(getActivity())) {
			if (!skyMobileSetting.isWorkDoDomain(did)) {
				//cannot set auto accept
				layoutAutoAccept.setVisibility(View.GONE);
			}
		}
		Boolean autoAccept = ebo.allowAutoAdd;
		// A null allowAutoAdd leaves the checkbox at its layout default.
		if (autoAccept != null) {
			mAutoAccept.setChecked(autoAccept);
		}
	}
}
