/*
 * Shows a multi-select list of a tid's members for a group call and returns the chosen uids to the
 * hosting activity. prepare sets multi-select mode and caps the selection at the conference user
 * size limit. bgLoad reads the members from memberDao, leaves out the current user, marks uids
 * listed in fixedUids as fixed, and hands the list to onLoadingComplete. onDoneClicked gathers the
 * checked items that are not fixed, sets RESULT_OK with uids, tid, did and doEnterChat, and
 * finishes the activity. isDone, set there, keeps onStop and onUserLeaveHint from replacing that
 * result with RESULT_CANCELED.
 */
package com.belvalia.conference.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.cydador.bdd.android.ui.SelectMemberData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.SizeLimitType;
import com.ralvovo.ama.ui.OnUserLeaveHint;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD856MChooseMembersCreateGroupCallFragment extends BaseSelectMemberFragment implements OnUserLeaveHint {

	/***************************** id for parameter, result *****************************/
	public static final String EXTRA_DID = "did";
	/**
	 * Keys of the result Intent extras written in onDoneClicked; tid and did are sent back exactly
	 * as the fragment received them.
	 */
	public static final String EXTRA_TID = "tid";
	public static final String EXTRA_UID_ARRAY = "uidArray";
	public static final String EXTRA_DO_ENTER_CHAT = "doEnterChat";

	protected BuddyAccountManager bam;
	protected MemberDao memberDao;
	protected SkyMobileSetting setting;

	private Logger logger = LoggerFactory.getLogger(BDD856MChooseMembersCreateGroupCallFragment.class);

	/**
	 * Uids that are listed but marked fixed, so onDoneClicked never returns them; null means no
	 * member is fixed.
	 */
	protected String[] fixedUids;

	/**
	 * Not read here, only copied into the result Intent for the caller.
	 */
	protected boolean doEnterChat;

	/* when the fragment stops or the user leaves before done is clicked,
	 * the activity result is set to RESULT_CANCELED and the activity finishes
     */
	protected boolean cancelWhenUserLeaveHint;

	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

	/***************************** flag *****************************/
	private boolean isDone = false;

    @Override
    protected void prepare() {
		setCustomActionBar(getString(R.string.bdd_856m_1_header_chooseGroupCallMembers), null, getString(R.string.bdd_system_common_btn_save));
		setPlaceholderTextOfSearchBar(getString(R.string.bdd_856m_1_hint_search));

		setSingleSelectMode(false);

		/* show horizontal scroll view for selected items */
		setHZScrollViewEnable(true);

		DoBarHelper.setSubtitle(this, tid);

		// The upper bound on checked members comes from the SizeLimitType.ConferenceUser setting.
		setMaxSelectionCount(setting.getSizeLimitValue(SizeLimitType.ConferenceUser));
    }

	@Override
	public void onStop() {
		super.onStop();
		// Runs after finish() too, but by then isDone is true, so a RESULT_OK already set by
		// onDoneClicked stays.
		cancelWhenUserLeaveHint();
	}

	@Override
	public void onUserLeaveHint() {
		cancelWhenUserLeaveHint();
	}

	private void cancelWhenUserLeaveHint() {
		// Cancels only if the caller asked for it and done has not been clicked yet.
		if(cancelWhenUserLeaveHint && !isDone) {
			FragmentActivity activity = getActivity();
			if(activity != null) {
				activity.setResult(Activity.RESULT_CANCELED);
				activity.finish();
			}
		}
	}

	@Override
	protected void onMaxSelectionCountSucceed(int newMaxSelectionCount) {
		super.onMaxSelectionCountSucceed(newMaxSelectionCount);

		MessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(),
				getString(R.string.bdd_856m_1_ppContent_memberLimit, newMaxSelectionCount));
	}

	@Override
	protected void bgLoad() {
		List<SelectOptionItem> data = new ArrayList<SelectOptionItem>();
		// A null list skips the loop, so onLoadingComplete still runs with an empty list and
		// loading ends.
		List<Member> memberList = memberDao.getAllMemberByTid(tid);

		if(memberList != null) {
			String myUid = bam.getUid();

			List<String> fixedUidList = null;
			if (fixedUids != null) {
				fixedUidList = Arrays.asList(fixedUids);
			}

			for (Member member : memberList) {
				// The current user never appears as a choice.
				if (myUid.equals(member.uid))
					continue;

				SelectMemberData smd =
						new SelectMemberData(did, tid, tid);

				smd.setUid(member.uid);
				smd.setName(displayNameRetriever.obtainMemberDisplayName(tid, smd.getUid(), "A1253"));
				smd.setPhotoUrl(new MemberPhotoSource(member.uid, tid, ImageSizeEnum.Tiny).toUri());

				// For example, with fixedUids {"u1"}, member u1 is listed as fixed while u2 stays
				// selectable.
				if((fixedUidList != null) && (fixedUidList.contains(member.uid))) {
					/* this uid is fixed */
					smd.setFixedItem(true);
				}

				data.add(smd);
			}
		}

		// Both calls are posted to the main thread by the subclass, because this method runs on a
		// background thread.
		onLoadingComplete(data, null);
		updateSelectedCountAndCustomActionbarViews();
	}

	@Override
	protected boolean isSelectedDefaultCellAlreadyChanged() {
		return false;
	}

	@Override
	protected void onDoneClicked() {
		super.onDoneClicked();

		List<SelectOptionItem> selectedItemList = getCheckedOptionItems();
		List<String> selectedUidList = new ArrayList<String>();

		for(SelectOptionItem item : selectedItemList) {
			if (item instanceof SelectMemberData) {
				SelectMemberData smd = (SelectMemberData) item;
				// For example, with u1 (fixed), u2 and u3 checked, the result holds ["u2", "u3"].
				if (smd.isFixedItem() == false) {
					selectedUidList.add(smd.getUid());
				}
			}
		}

		String[] selectedUids = selectedUidList.toArray(new String[0]);
		logger.info("Selected uid array: " + Arrays.toString(selectedUids));

		FragmentActivity activity = getActivity();
		if(activity != null) {
			// Set before finish() so the onStop that follows does not cancel. If there is no
			// activity, isDone stays false and nothing is returned.
			isDone = true;
			activity.setResult(Activity.RESULT_OK,
				new Intent()
					.putExtra(EXTRA_UID_ARRAY, selectedUids)
					.putExtra(EXTRA_TID, tid)
					.putExtra(EXTRA_DID, did)
					.putExtra(EXTRA_DO_ENTER_CHAT, doEnterChat)
			);
			activity.finish();
		}
	}

	/**
	 * Returns null; no preselected uid list is supplied here.
	 */
	@Override
	protected List<String> getAlreadySelectedUidList() {
		return null;
	}
}
