/*
 * Shows the invitees of an event as rows with a display name and a photo, and opens a member view
 * when a row is tapped. AfterViews reads the current domain id and calls loadData, which copies
 * inviteeList into mUidList, attaches MemberListAdapter and calls SortByName. SortByName asks
 * mDisplayUserRetriever for display users asynchronously. On success it replaces the adapter's
 * list with the uids in the order the retriever returns them.
 */
package com.cydador.evt.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DURUiCallback;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.DisplayUserRetriever;
import com.cydador.evt.android.data.EventEbo;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@EFragment(R.layout.evt_500m5_invite_member)
public class EVT500M5InviteMemberFragment extends Fragment {
	@ViewById(android.R.id.list)
	protected ListView mListView;

	@InstanceState
	@FragmentArg
	protected EventEbo mEventInviteeEbo;

	@InstanceState
	@FragmentArg
	protected String tid;
	
	/**
	 * Domain id used for photo sources, the retriever call and member views. It is set in
	 * AfterViews before loadData runs.
	 */
	private String did;
	
	@Bean
	protected SkyMobileSetting settings;

	@Bean
	protected BuddyDao buddyDao;

	@Bean
	protected DisplayUserRetriever mDisplayUserRetriever;

	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

	protected MemberListAdapter mMemberListAdapter;

	private ArrayList<String> mUidList;

	@AfterViews
	protected void AfterViews() {
		getActivity().getActionBar().setTitle(
				getString(R.string.evt_500m_108_header_invitees));

		did = settings.getCurrentDomainId();
		loadData();
	}

	private void loadData() {

		mUidList = new ArrayList<String>();
		// With no invitees the method returns before an adapter exists, so the list stays empty
		// and SortByName is never called.
		if (null == mEventInviteeEbo.inviteeList || mEventInviteeEbo.inviteeList.size() == 0) {
			return;
		}
		mUidList.addAll(mEventInviteeEbo.inviteeList);

		mMemberListAdapter = new MemberListAdapter();
		mMemberListAdapter.setData(mUidList);
		mListView.setAdapter(mMemberListAdapter);

		SortByName();
	}

	private void SortByName() {
		// @formatter:off
		Set<String> set = new HashSet<String>();
		for (int i = 0; i < mUidList.size(); i++) {
			set.add(mUidList.get(i));
		}

		mDisplayUserRetriever.asyncObtain(tid, set, true, new DURUiCallback() {
			@Override
			public void onComplete(ArrayList<DisplayUser> list, Throwable e) {
				// On failure the unsorted list set in loadData stays in place.
				if (null != e)
					return;

				ArrayList<String> uids = new ArrayList<String>();
				for (int i = 0; i < list.size(); i++) {
					uids.add(list.get(i).getUid());
				}

				// The new list holds only the uids the retriever returned, so the row count
				// follows the callback's result.
				mUidList = uids;
				mMemberListAdapter.setData(mUidList);
				mMemberListAdapter.notifyDataSetChanged();

			}

		}, "A1059", did);
		
		// @formatter:on
	}

	private class MemberListAdapter extends BaseAdapter {

		private List<Object> mList = new ArrayList<Object>();

		protected void setData(Object mList) {
			// Stores the given list itself rather than a copy, and casts it, so callers must pass
			// a List.
			this.mList = (List<Object>) mList;

		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {
			View view;
			if (null == convertView) {
				LayoutInflater inflater = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.evt_500m2_guest_member_item,
						null);
			} else {
				view = convertView;
			}

			TextView name = (TextView) view.findViewById(R.id.name);
			RoundedImageView photo = (RoundedImageView) view
					.findViewById(R.id.photo);

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Opens the member view for the uid at this row, captured when the row was
					// bound.
					MemberViewStarter.start(requireActivity(),
							did, tid, mList.get(index).toString(), null);
				}

			});

			String uid = mList.get(index).toString();
			name.setText(displayNameRetriever.obtainDisplayName(
					tid, uid, "A1145"));
			// Picks UserPhotoSource keyed by domain when tid is a buddy group, and otherwise
			// MemberPhotoSource keyed by tid, both at Tiny size.
			BDDImageLoader.loadPhoto(
					photo,
					buddyDao.isBuddyGroup(tid)? new UserPhotoSource(uid, 
							did, ImageSizeEnum.Tiny) : new MemberPhotoSource(uid, tid, ImageSizeEnum.Tiny));
			return view;
		}

	}
}
