package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyGetBuddyNotifStatusArgData;
import com.belvalia.bdd.api.android.data.BuddyNotifStatusData;
import com.belvalia.bdd.api.android.data.BuddySetBuddyChatNotifArgData;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.sql.SQLException;

public class BDDCustom714MFragment extends Fragment
{

	protected CheckBox mChatNoti;
	protected RoomDao roomDao = RoomDao.INSTANCE;
	protected DispBuddyData ebo;
	DisplayNameRetriever mDisplayNameRetriever = DisplayNameRetriever.INSTANCE;
	private String mRoomId;
	private String did;



	protected void initViews(){
		ActionBar actionBar = getActivity().getActionBar();
		actionBar.setTitle(R.string.bdd_714m_1_header_notifications);
		did = SkyMobileSetting_.getInstance_(getActivity()).getCurrentDomainId();
		// Assumes ebo has been set before initViews runs, since it is dereferenced here.
		String subTitle = mDisplayNameRetriever.obtainBuddyGroupActionBarSubtitle(ebo.getBuddyUserOid(), did, "A1250");
		actionBar.setSubtitle(subTitle);
		// The notification status loads asynchronously; the checkbox is bound only when the result
		// arrives in initPreference.
		new BuddyNotifStatuTask(getActivity()).execute();
	}

	protected void initPreference(BuddyNotifStatusData data) {
		// Captures the current buddy so the listener keeps using it even if ebo is reassigned
		// later.
		final DispBuddyData mEbo = ebo;
		// The initial state is set before the listener is attached, so loading it does not trigger
		// a local or server update.
		mChatNoti.setChecked(data.allowChatNotif);
		mChatNoti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				try {
					// The local room setting changes first; a database failure is rethrown
					// unchecked and the server request below is then not sent.
					roomDao.setEnableIMNotification(mRoomId, isChecked);
				} catch (SQLException e) {
					throw new RuntimeException(e);
				}
				BuddySetBuddyChatNotifArgData arg = new BuddySetBuddyChatNotifArgData();
				arg.buddyUid = mEbo.getBuddyUserUid();
				arg.chatNotif = isChecked;
				new ChatTask(getActivity()).execute(arg);
			}
		});
	}

	private class ChatTask extends AccAsyncTask<BuddySetBuddyChatNotifArgData, Void, RestResult<Object>>{

		public ChatTask(Context context)
		{
			super(context);
		}

		@Override
		protected RestResult<Object> doInBackground(BuddySetBuddyChatNotifArgData... params)
		{
			RestResult<Object> ret = null;
			try {
				Ids ids = new Ids().did(getCurrentDid());
				ret = RestRscHolder.getObjectMap(BDD750MRsc.class).setBuddyChatNotifSync(params[0], ids);
			} catch (Exception ex) {
				cancelOnException(ex);
			}
			if (ret == null || !ret.isSuccess()) {
				// Restore the local room setting so it keeps matching the server.
				try {
					roomDao.setEnableIMNotification(mRoomId, !params[0].chatNotif);
				} catch (SQLException e) {
					// The original failure is reported by the request's error handling.
				}
			}
			return ret;
		}

		@Override
		protected void onPostExecute(RestResult<Object> result)
		{
			super.onPostExecute(result);
			if (result != null && result.isSuccess()) {
				MessageUtil.showToastNoTrack(BDDCustom714MFragment.this.getActivity(), R.string.update_success);
			}
		}
		
	}

	private class BuddyNotifStatuTask extends AccAsyncTask<Void, Void, RestResult<BuddyNotifStatusData>>{

		public BuddyNotifStatuTask(Context context)
		{
			super(context);
		}

		@Override
		protected RestResult<BuddyNotifStatusData> doInBackground(Void... params)
		{
			try {
				Room data = roomDao.queryByTid(ebo.getTid());
				// room not cached locally yet, fetch it from the server
				if(data == null){
					data = roomDao.downloadChatRoomData(ebo.getTid());
				}
				// mRoomId is written on the background thread and used later by the checkbox
				// listener, so toggling requires this task to have run.
				mRoomId = data.id;
				BuddyGetBuddyNotifStatusArgData argData = new BuddyGetBuddyNotifStatusArgData();
				argData.buddyUid = ebo.getBuddyUserUid();
				Ids ids = new Ids().did(getCurrentDid());
				return RestRscHolder.getObjectMap(BDD750MRsc.class).getBuddyNotifStatusSync(argData, ids);
			} catch (Exception ex) {
				// On any failure the task is cancelled and null is returned.
				cancelOnException(ex);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(RestResult<BuddyNotifStatusData> result)
		{
			super.onPostExecute(result);
			// Reached only when the task was not cancelled.
			initPreference(result.getEntity());
		}
		
	}
}
