/*
 * Shows the invitees of one event in a list, ordered by their RSVP reply. Once the views are
 * bound, afterViews sets the title, reads the current domain id, attaches an empty adapter and
 * starts loadGuests. loadGuests fetches the invitees for the event's oid and tid off the UI
 * thread, sorts a copy by reply rank and hands it to showGuests, which swaps it into the adapter.
 * The list stays empty when the event is absent or the request fails. Each row shows the invitee's
 * display name, reply text and photo, and tapping a row opens that member's view.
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
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventInviteeEbo;
import com.cydador.evt.android.data.EventInviteeListEventInviteeByRsvpArgData;
import com.cydador.evt.android.data.ReplyTypeEnum;
import com.cydador.evt.android.resource.EVT500MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Guest list of an RSVP event: every invitee with the reply they gave, going first, then maybe,
 * not going and not replied.
 */
@EFragment(R.layout.evt_500m2_guest_member)
public class EVT500M2GuestMemberFragment extends Fragment {

	/**
	 * Order in which the replies are listed; a reply missing here goes last.
	 */
	private static final List<ReplyTypeEnum> REPLY_ORDER = Arrays.asList(ReplyTypeEnum.Yes,
			ReplyTypeEnum.Maybe, ReplyTypeEnum.No, ReplyTypeEnum.NotReply, ReplyTypeEnum.NotAvailable);

	/**
	 * Bound to R.id.member_list before afterViews runs, so it must not be touched earlier.
	 */
	@ViewById(R.id.member_list)
	protected ListView mListView;

	/**
	 * The event whose invitees are listed; only its eventOid is read here, and a null value leaves
	 * the list empty.
	 */
	@FragmentArg
	protected EventEbo mEventInviteeEbo;

	/**
	 * Passed to the invitee request, to the member view opened on tap, and to the name,
	 * buddy-group and photo lookups of each row.
	 */
	@FragmentArg
	protected String tid;

	private String did;

	@Bean
	protected SkyMobileSetting settings;

	@Bean
	protected BuddyDao buddyDao;

	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

	/**
	 * Created once per view in afterViews; showGuests calls it without a null check, so it must
	 * exist before any load finishes.
	 */
	protected GuestListAdapter mGuestListAdapter;

	@AfterViews
	protected void afterViews() {
		getActivity().getActionBar().setTitle(
				getString(R.string.evt_500m_108_header_invitees));

		// did is needed by the rows for names and photos, so it is set before any row is drawn.
		did = settings.getCurrentDomainId();
		mGuestListAdapter = new GuestListAdapter();
		mListView.setAdapter(mGuestListAdapter);
		loadGuests();
	}

	/**
	 * Runs on a background thread, so the synchronous request does not hold the UI thread; its
	 * result reaches the adapter only through showGuests.
	 */
	@Background
	protected void loadGuests() {
		// Without an event there is nobody to list.
		if (mEventInviteeEbo == null) {
			return;
		}
		EventInviteeListEventInviteeByRsvpArgData argData = new EventInviteeListEventInviteeByRsvpArgData();
		argData.eventOid = mEventInviteeEbo.eventOid;
		RestResult<SkyListWrapper<EventInviteeEbo>> result = RestRscHolder.getObjectMap(EVT500MRsc.class)
				.listEventInviteeByRsvpSync(argData, new Ids().tid(tid));
		// A failed call, a missing entity or a missing list returns without calling showGuests, so
		// the rows already shown stay as they are.
		if (!result.isSuccess() || result.getEntity() == null || result.getEntity().getList() == null) {
			return;
		}
		// The rows are sorted in a new list, so the list inside the result is not reordered.
		List<EventInviteeEbo> guests = new ArrayList<EventInviteeEbo>(result.getEntity().getList());
		// Collections.sort is stable, so invitees with the same reply keep the server's order. For
		// example, Yes against No gives 0 - 2 = -2, which puts the Yes invitee first.
		Collections.sort(guests, new Comparator<EventInviteeEbo>() {
			@Override
			public int compare(EventInviteeEbo a, EventInviteeEbo b) {
				return replyRank(a.replyType) - replyRank(b.replyType);
			}
		});
		showGuests(guests);
	}

	@UiThread
	protected void showGuests(List<EventInviteeEbo> guests) {
		// The page may be closed while the list loads.
		if (getActivity() == null) {
			return;
		}
		// setData replaces the rows and refreshes the ListView, which must happen on the UI
		// thread.
		mGuestListAdapter.setData(guests);
	}

	/**
	 * Gives the position in REPLY_ORDER, or REPLY_ORDER.size() (5) for a reply not listed there,
	 * null included, because indexOf returns -1 for it. Ranks stay between 0 and 5, so their
	 * difference in the comparator cannot overflow.
	 */
	private static int replyRank(ReplyTypeEnum replyType) {
		int rank = REPLY_ORDER.indexOf(replyType);
		return rank < 0 ? REPLY_ORDER.size() : rank;
	}

	private class GuestListAdapter extends BaseAdapter {

		/**
		 * Starts empty, so getCount returns 0 until the first load. setData keeps the list it is
		 * given instead of copying it.
		 */
		private List<EventInviteeEbo> mList = new ArrayList<EventInviteeEbo>();

		protected void setData(List<EventInviteeEbo> list) {
			this.mList = list;
			notifyDataSetChanged();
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
			// The position serves as the id, so ids change whenever the list is reloaded or
			// reordered.
			return position;
		}

		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {
			View view;
			// A recycled row is reused as it is. Its text, photo and click listener are all set
			// again below, so nothing from its previous invitee remains.
			if (null == convertView) {
				LayoutInflater inflater = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated with no parent, so the item's root layout params are not resolved
				// against the ListView.
				view = inflater.inflate(R.layout.evt_500m2_guest_member_item,
						null);
			} else {
				view = convertView;
			}

			TextView name = (TextView) view.findViewById(R.id.name);
			TextView status = (TextView) view.findViewById(R.id.status);
			RoundedImageView photo = (RoundedImageView) view
					.findViewById(R.id.photo);

			final EventInviteeEbo guest = mList.get(index);
			// guest is captured on each call, so a recycled row opens the invitee it currently
			// shows; null is passed as the last argument.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MemberViewStarter.start(requireActivity(),
							did, tid, guest.uid, null);
				}

			});

			name.setText(displayNameRetriever.obtainDisplayName(
					tid, guest.uid, "A1145"));
			// A null reply shows an empty status instead of failing.
			status.setText(guest.replyType != null ? guest.replyType.toString(getActivity()) : "");
			// A buddy group loads the user photo for the domain; any other tid loads the member
			// photo for that tid, both at the Tiny size.
			BDDImageLoader.loadPhoto(
					photo,
					buddyDao.isBuddyGroup(tid)? new UserPhotoSource(guest.uid,
							did, ImageSizeEnum.Tiny) : new MemberPhotoSource(guest.uid, tid, ImageSizeEnum.Tiny));
			return view;
		}

	}
}
