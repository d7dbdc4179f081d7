/*
 * Hosts the screen for adding members to a group as a radio-button tab bar over a workspace of
 * fragment screens, with a custom invite button in the action bar. Checking a radio button runs
 * through checkTab and setToTab, which create or reuse the tab's fragment and, for the buddies and
 * roster tabs, wire that fragment's selection count and invite handler into this activity. The
 * shared count and previousCheckID fields drive the invite button, back handling and tab restoring
 * in onResume. A confirm dialog guards leaving the page or the tab while members are still
 * selected. initViews must run after the injected views and data are set, because every later step
 * reads them.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.ui.invitefriend.BDD732M15SelectMyBuddiesFragment;
import com.cydador.acc.android.ui.invitefriend.BDD732M15SelectMyBuddiesFragment_;
import com.cydador.acc.android.ui.invitefriend.InviteFriendFragment;
import com.cydador.acc.android.ui.invitefriend.InviteFriendFragment_;
import com.cydador.acc.android.ui.invitefriend.InviteFromOtherGroupMemberPickFragment;
import com.cydador.acc.android.ui.invitefriend.InviteFromOtherGroupMemberPickFragment_;
import com.cydador.acc.android.ui.invitefriend.OnInviteButtonClickListener;
import com.cydador.acc.android.ui.invitefriend.OnInviteSelectedCountChangedListener;
import com.cydador.acc.android.ui.invitefriend.OnInvitingStateChangedChangedListener;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.WorkspaceLayout;
import com.solrotor.abs.android.AbsCoreDataPoint;

public class BDD732InviteMembersActivity extends AccActivity implements OnInviteSelectedCountChangedListener, OnInvitingStateChangedChangedListener {

	public static enum DoneAction {
		None,
		Done,
	}

	/**
	 * When Done, onCreate switches theme and homeSelected opens the group screen instead of going
	 * back.
	 */
	DoneAction doneAction = DoneAction.None;

	DispGroupData groupData;

	GroupDao groupDao;

	SkyMobileSetting skyMobileSetting;

	Button mSendInviteButton;

	FrameLayout mButtonFrame;

	RadioGroup radioGroup;

	RadioButton inviteBtn;

	RadioButton contactsBtn;

	RadioButton addBuddyBtn;

	RadioButton rosterBtn;

	RadioButton searchIdBtn;

	WorkspaceLayout workspace;

	protected InputMethodManager inputMethodManager;

	private static final int CHECKED_ID_NONE = -1;

	/**
	 * Last real tab checked; stays CHECKED_ID_NONE until the first tab is shown, which keeps
	 * onResume from restoring anything.
	 */
	private int previousCheckID = CHECKED_ID_NONE;

	private String currentDid = null;

	/**
	 * Points at the active selecting tab's handler; setToTab only assigns it for the buddies and
	 * roster tabs.
	 */
	OnInviteButtonClickListener onInviteButtonClickListener;
	BDD732M15SelectMyBuddiesFragment buddiesFragment;
	InviteFromOtherGroupMemberPickFragment rosterFragment;
	/**
	 * Selected members on the current tab; setToTab resets it to 0 and the selecting fragments
	 * update it, so it is what onBackPressed checks.
	 */
	private int count;

	/**
	 * Example: count 3 labels the button with the invite text plus "(3)" and enables it, while 0
	 * shows the plain text and dims it.
	 */
	@Override
	public void onSelectedCountChanged(int count) {
		this.count = count;

		if (count > 0) {
			mSendInviteButton.setText(getString(R.string.bdd_system_common_btn_invite).concat("(" + count + ")"));
		}
		else {
			mSendInviteButton.setText(getString(R.string.bdd_system_common_btn_invite));
		}

		setSendInviteButtonEnable(count > 0);
	}

	/**
	 * Uses clickability and alpha rather than the enabled state, so a disabled button stays on
	 * screen at half opacity.
	 */
	private void setSendInviteButtonEnable(boolean isEnable) {
		mSendInviteButton.setClickable(isEnable);
		mSendInviteButton.setAlpha(isEnable ? 1 : 0.5f);
	}

	@Override
	public void onInvitingStateChangedChangedListener(boolean isDisabled) {
		setSendInviteButtonEnable(!isDisabled);
	}

	/**
	 * With Done, opens the group screen for this tenant and closes this page; otherwise behaves
	 * like the back key, confirmation included.
	 */
	void homeSelected() {
		if(doneAction == DoneAction.Done){
			Starter713.startBDD713M1(this, groupData.getTid());
			finish();
		} else {
			onBackPressed();
		}
	}

	/**
	 * Leaves at once only when nothing is selected; otherwise the user must confirm losing the
	 * selection.
	 */
	@Override
	public void onBackPressed() {
		if (isSelectedItemEmpty()) {
			super.onBackPressed();
		}
		else {
			showConfirmDialog();
		}
	}

	private boolean isSelectedItemEmpty() {
		return (count == 0);
	}

	private void showConfirmDialog() {
		showConfirmDialog(CHECKED_ID_NONE, CHECKED_ID_NONE, null);
	}

	/**
	 * Called with all-NONE ids and a null listener to confirm leaving the page, or with real ids
	 * to confirm switching tabs. The first button only dismisses, so the tab the listener reverted
	 * to stays checked.
	 */
	private void showConfirmDialog(final int previousID, final int newID, final RadioGroup.OnCheckedChangeListener listener) {
		DialogHelper dialogHelper = DialogHelper.getMessageDialog(this, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
				getString(R.string.bdd_system_common_msg_leaveInvitePage));
		dialogHelper.setButtonText(new CharSequence[] {
			getString(R.string.bdd_system_common_btn_no), getString(R.string.bdd_system_common_btn_yes)
		});

		final DialogHelper finalHelper = dialogHelper;
		dialogHelper.setButtonListeners(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finalHelper.dismiss();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finalHelper.dismiss();

				// The sentinel triple can only come from the no-argument overload, so it means
				// leaving the page.
				if (previousID == CHECKED_ID_NONE && newID == CHECKED_ID_NONE && listener == null) {
					// confirmed leaving the page
					BDD732InviteMembersActivity.super.onBackPressed();
					return;
				}

				// Selections on the tab being left are cleared before switching so they are not
				// kept when the user comes back.
				if (previousID == R.id.btn_buddies) {
					buddiesFragment.clearChoicesAndNotifyDataChanged();
				}
				else if (previousID == R.id.btn_roster) {
					rosterFragment.clearChoices();
				}

				// Checks the new tab without firing the listener again, then switches the screen
				// by hand.
				radioGroupSetChecked(newID, listener);
				checkTab(newID);
			}
		});
		dialogHelper.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setTheme must come before super.onCreate so the theme applies before any view is built.
		if (doneAction == DoneAction.Done) {
			setTheme(R.style.AppBaseTheme_NotificationList);
		}
		super.onCreate(savedInstanceState);
	}

	/**
	 * Order matters: currentDid is read by initRadioGroup and showDefaultFragment, and
	 * initActionBar creates the invite button that showing a tab updates.
	 */
	protected void initViews() {
		currentDid = settings.getCurrentDomainId();
		initActionBar();
		initRadioGroup();
		initWorkSapce();
		showDefaultFragment();
	}

	private void initActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setTitle(R.string.bdd_732m_1_header_addMembers);

		String tenantName = groupDao.getTenantName(groupData.getTid());
		// Brackets and spaces are stripped only for the test; a stored name like "[ ]" counts as
		// empty and falls back to the group data's name.
		String _tenantName = tenantName.replace("[", "").replace("]", "").trim();
		if (StringUtil.isEmpty(_tenantName)) {
			actionBar.setSubtitle(StringUtil.decorateSubTitle(groupData.getTenantName()));
		}
		else {
			actionBar.setSubtitle(groupDao.getTenantName(groupData.getTid()));
		}

		mButtonFrame = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.select_count_button, null);
		mSendInviteButton = (Button) mButtonFrame.findViewById(R.id.btn_invite);
		mSendInviteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onInviteButtonClickListener != null) {
					onInviteButtonClickListener.onInviteButtonClick();
				}
			}
		});
		// The invite button frame sits at the end of the action bar, centred vertically, and
		// checkTab toggles its visibility.
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
		actionBar.setCustomView(mButtonFrame, layoutParams);
	}

	private void setCheckedChangeListener() {
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup checkGroup, int newID) {

				// Only the buddies and roster tabs hold a selection worth guarding.
				if (previousCheckID == R.id.btn_buddies || previousCheckID == R.id.btn_roster) {
					int selectedCount = previousCheckID == R.id.btn_buddies ? buddiesFragment.getSelectedCount() : rosterFragment.getSelectedCount();

					// Example: two buddies selected and the user taps another tab, so the dialog
					// opens and the radio group is set back to buddies without re-entering this
					// listener.
					if (selectedCount > 0 && previousCheckID != newID) {
						showConfirmDialog(previousCheckID, newID, this);
						radioGroupSetChecked(previousCheckID, this);
						return;
					}
				}
				checkTab(newID);
			}
		});
	}

	/**
	 * Maps each radio id to its workspace position; btn_contacts gives position 1, which no switch
	 * case handles.
	 */
	private void checkTab(int checkID) {
		if (checkID == R.id.btn_invite) {
			setToTab(0);
		}
		else if (checkID == R.id.btn_contacts) {
			setToTab(1);
		}
		else if (checkID == R.id.btn_buddies) {
			setToTab(2);
		}
		else if (checkID == R.id.btn_groups) {
			setToTab(3);
		}
		else if (checkID == R.id.btn_roster) {
			setToTab(4);
		}
		else if (checkID == R.id.btn_qr_code) {
			setToTab(5);
		}
		else if (checkID == R.id.btn_search_id) {
			setToTab(6);
		}

		// QR code starts a scanner activity instead of a tab, so it is not remembered and onResume
		// returns to the tab shown before.
		if (checkID != R.id.btn_qr_code) {
			previousCheckID = checkID;
		}

		if (checkID == R.id.btn_buddies && checkID == R.id.btn_roster) {
			return;
		}

		// The invite button only appears on tabs that let the user pick members.
		mButtonFrame.setVisibility(checkID == R.id.btn_buddies || checkID == R.id.btn_roster ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Creates each tab's fragment once per screen container and reuses it later; the workspace
	 * moves to the position in every case.
	 */
	private void setToTab(int position) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Reset so tabs that select nothing leave count at 0, letting back leave without a prompt.
		count = 0;

		switch (position) {
		// invite friend
		case 0:
			if (fragmentManager.findFragmentById(R.id.screen1) == null) {
				InviteFriendFragment fragment = getInviteFragment();
				fragmentManager.beginTransaction().replace(R.id.screen1, fragment).commit();
			}
			break;
		// my buddies
		case 2:
			if (fragmentManager.findFragmentById(R.id.screen2) == null) {
				buddiesFragment = getMyBuddiesFragment();
				buddiesFragment.setOnSelectedCountChangedListener(this);
				buddiesFragment.setOnInvitingStateChangedChangedListener(this);
				fragmentManager.beginTransaction().replace(R.id.screen2, buddiesFragment).commit();
			}
			else {
				// When the container already holds a fragment but the field is null, the reference
				// is taken back from the fragment manager.
				if (buddiesFragment == null) {
					buddiesFragment = (BDD732M15SelectMyBuddiesFragment) fragmentManager.findFragmentById(R.id.screen2);
				}
			}
			// Syncs the count and the button label with the fragment's current selection and
			// routes invite clicks to it.
			count = buddiesFragment.getSelectedCount();
			onSelectedCountChanged(count);
			onInviteButtonClickListener = buddiesFragment.getOnInviteButtonClickListener();
			break;
		// invite from other group
		case 3:
			if (fragmentManager.findFragmentById(R.id.screen3) == null) {
				InviteFromOtherGroupFragment fragment = getOtherGroupsFragment();
				fragmentManager.beginTransaction().replace(R.id.screen3, fragment).commit();
			}
			break;
		// roster
		case 4:
			if (fragmentManager.findFragmentById(R.id.screen4) == null) {
				rosterFragment = getRosterFragment();
				rosterFragment.setOnSelectedCountChangedListener(this);
				rosterFragment.setOnInvitingStateChangedChangedListener(this);
				fragmentManager.beginTransaction().replace(R.id.screen4, rosterFragment).commit();
			}
			else {
				if (rosterFragment == null) {
					rosterFragment = (InviteFromOtherGroupMemberPickFragment) fragmentManager.findFragmentById(R.id.screen4);
				}
			}
			count = rosterFragment.getSelectedCount();
			onSelectedCountChanged(count);
			onInviteButtonClickListener = rosterFragment.getOnInviteButtonClickListener();
			break;
		// qrcode
		case 5:
			Starter.startScanQRCodeForAddMember(this, groupData.getTid());
			break;
		case 6:
			if (fragmentManager.findFragmentById(R.id.screen6) == null) {
				BDDCustom737M1SearchIdFragment searchIDFragment = getSearchIDFragment();
				fragmentManager.beginTransaction().replace(R.id.screen6, searchIDFragment).commit();
			}
			break;
		}

		workspace.setToScreen(position);
	}

	private BDD732M15SelectMyBuddiesFragment getMyBuddiesFragment() {
		return BDD732M15SelectMyBuddiesFragment_.builder()
				.did(skyMobileSetting.getCurrentDomainId())
				.tid(groupData.getTid())
				.build();
	}

	/**
	 * Each builder passes the current domain id from skyMobileSetting and the group's tenant id to
	 * the fragment it builds.
	 */
	private InviteFromOtherGroupFragment getOtherGroupsFragment() {
		return BDD732MInviteFromOhterGroupFragment_.builder()
				.did(skyMobileSetting.getCurrentDomainId())
				.tid(groupData.getTid())
				.build();
	}

	private InviteFromOtherGroupMemberPickFragment getRosterFragment() {
		return InviteFromOtherGroupMemberPickFragment_.builder()
				.did(skyMobileSetting.getCurrentDomainId())
				.tid(groupData.getTid())
				.build();
	}

	private InviteFriendFragment getInviteFragment() {
		return InviteFriendFragment_.builder().groupData(groupData)
				.tenantId(groupData.getTid())
				.tenantCode(groupData.getTenantCode())
				.tenantName(groupData.getTenantName())
				.from(AbsCoreDataPoint.FromEnum101A.AddGroupMembers)
				.build();
	}

	private BDDCustom737M1SearchIdFragment getSearchIDFragment() {
		return BDDCustom737M1SearchIdFragment_.builder()
				.groupData(groupData)
				.tid(groupData.getTid())
				.build();
	}

	/**
	 * The invite and contacts tabs are always hidden; the roster tab's visibility depends on the
	 * app type and then on the tenant type or the domain.
	 */
	private void initRadioGroup() {
		searchIdBtn.setText(getString(R.string.bdd_737m_2_subheader_userId));
		inviteBtn.setVisibility(View.GONE);
		contactsBtn.setVisibility(View.GONE);

		if (AppType.isBuddyType(this)) {
			if (TenantTypeEnum.OdGeneral.equals(groupData.getTenantType())) {
				rosterBtn.setVisibility(View.VISIBLE);
			}
			else {
				rosterBtn.setVisibility(View.GONE);
			}
		}
		else {
			// Outside the buddy app type the roster tab is hidden for official domains; otherwise
			// its visibility is left as it is.
			if (settings.isOfficialDomain(currentDid)) {
				rosterBtn.setVisibility(View.GONE);
			}
		}
		setCheckedChangeListener();
	}

	/**
	 * Panning is off, so screens change only through the radio buttons.
	 */
	private void initWorkSapce() {
		workspace.setEnablePanning(false);
	}

	/**
	 * Uses the same rules as initRadioGroup to pick the starting tab. The roster branches rely on
	 * the listener set up in initRadioGroup to show the tab when the button was not already
	 * checked.
	 */
	private void showDefaultFragment() {
		if (AppType.isBuddyType(this)) {
			if (TenantTypeEnum.OdGeneral.equals(groupData.getTenantType())) {
				RadioButton rosterBtn = (RadioButton) radioGroup.findViewById(R.id.btn_roster);
				rosterBtn.setChecked(true);
			}
			else {
				RadioButton addBuddyBtn = (RadioButton) radioGroup.findViewById(R.id.btn_buddies);
				addBuddyBtn.setChecked(true);
				this.setToTab(2);
			}
		}
		else {
			if (settings.isOfficialDomain(currentDid)) {
				RadioButton btnBuddies = (RadioButton) radioGroup.findViewById(R.id.btn_buddies);
				btnBuddies.setChecked(true);
				this.setToTab(2);
			}
			else {
				RadioButton btnRoster = (RadioButton) radioGroup.findViewById(R.id.btn_roster);
				btnRoster.setChecked(true);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Example: after the QR scanner closes, previousCheckID still holds the last real tab, and
		// checking it again shows that tab.
		if(previousCheckID != CHECKED_ID_NONE) {
			showPreviousFragment();
		}
	}

	private void showPreviousFragment() {
		RadioButton group = (RadioButton) radioGroup.findViewById(previousCheckID);
		group.setChecked(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Falls back to a new unattached View when nothing has focus, so a window token can still
		// be passed when hiding the keyboard.
		View view = getCurrentFocus();
		if (view == null) {
			view = new View(this);
		}
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * The listener is detached while checking, so onCheckedChanged does not run for this change,
	 * and then set to the given one.
	 */
	private void radioGroupSetChecked(int newID, RadioGroup.OnCheckedChangeListener listener) {
		radioGroup.setOnCheckedChangeListener(null);
		radioGroup.check(newID);
		radioGroup.setOnCheckedChangeListener(listener);
	}
}
