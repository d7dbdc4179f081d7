/*
 * Lets the user turn chat notifications on or off for the group whose id is in tid. initViews sets
 * the action bar and starts GroupInfoTask, which loads the current user's membership record for
 * that tid in the background. On return it passes the record to initPreference, which seeds the
 * checkbox and then attaches its listener. Each later toggle starts a ChatTask that sends the new
 * setting to the server, and it also writes the same flag into the local Room row whose id is tid.
 * The shown code never assigns tid, mChatNoti or tenantDao, so they need values before initViews
 * runs.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupUserDataByTidArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetMemberChatNotifArgData;
import com.belvalia.bdd.api.android.resource.BDD718MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.TenantUserMapEbo;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom718MFragment extends Fragment{

	private static final Logger logger = LoggerFactory.getLogger(BDDCustom718MFragment.class);

    protected String tid;
    protected String tname;
    protected DispGroupData mobDispGroupData;

    protected CheckBox mChatNoti;
    protected GroupDao tenantDao;

    protected RoomDao roomDao = RoomDao.INSTANCE;
    private Room roomData;

    /**
     * The box is checked before the listener is attached, so setting the initial state sends no
     * update.
     */
    protected void initPreference(final TenantUserMapEbo ebo) {
        mChatNoti.setChecked(ebo.allowChatNotif);
        mChatNoti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both the server request and the local row take their flag from the same
                // isChecked value.
                TenantUserMapExtSetMemberChatNotifArgData data = new TenantUserMapExtSetMemberChatNotifArgData();
                data.tid = tid;
                data.chatNotif = Utils.safeGet(isChecked);
                // The server call runs asynchronously, while the local Room update below runs at
                // once in the listener. The local row therefore changes without waiting for the
                // server's answer.
                ChatTask chatTask = new ChatTask(getActivity());
                chatTask.execute(data);
                try{
                // The Room row is keyed by the group's tid. When no row exists, only the server is
                // updated.
                roomData = roomDao.queryForId(tid);
                if(roomData != null){
                roomData.enableIMNotification = Utils.safeGet(isChecked);
                roomDao.update(roomData);
                }
                }catch(SQLException e){
                   // A failed query or update is logged at debug level only, and the checkbox
                   // keeps the state the user chose.
                   logger.debug("Failed to query room data......"+BDDCustom718MFragment.this.getString(R.string.bdd_system_common_btn_attach),e);
                }
            }
        });
    }

    protected void initViews() {
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.setTitle(R.string.bdd_718m_1_header_notifications);
        if(mobDispGroupData != null){
            // The subtitle is looked up from mobDispGroupData's own tid, not from the tid field.
            actionBar.setSubtitle(tenantDao.getTenantName(mobDispGroupData.getTid()));
        }
        else{
            // Passing null clears any subtitle left from an earlier call.
            actionBar.setSubtitle(null);
        }

        GroupInfoTask groupInfoTask = new GroupInfoTask(getActivity());
        groupInfoTask.execute();

    }

    /**
     * Fetches the membership record whose allowChatNotif flag seeds the checkbox.
     */
    private class GroupInfoTask extends AccAsyncTask<Void, Void, RestResult<TenantUserMapEbo>> {

        public GroupInfoTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<TenantUserMapEbo> doInBackground(Void... params) {
            BDD790MRsc bdd790MRsc = RestRscHolder.getObjectMap(BDD790MRsc.class);
            TenantExtGetGroupUserDataByTidArgData argData = new TenantExtGetGroupUserDataByTidArgData();
            argData.tid = tid;

            // This request is scoped by tid, whereas ChatTask scopes its request by the current
            // did.
            Ids ids = new Ids().tid(tid);

            RestResult<TenantUserMapEbo> result = bdd790MRsc.getGroupUserDataByTidSync(argData, ids);
            if (result.isSuccess()) {
                return result;
            } else {
                // On failure the exception goes to cancelOnException, and null is returned in
                // place of the result.
                cancelOnException(result.getRestException());
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResult<TenantUserMapEbo> result) {
            super.onPostExecute(result);
            // The entity's allowChatNotif becomes the checkbox's starting state.
            TenantUserMapEbo ebo = result.getEntity();
            initPreference(ebo);
        }
    }

    private class ChatTask extends AccAsyncTask<TenantUserMapExtSetMemberChatNotifArgData, Void, RestResult<Object>> {

        public ChatTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(TenantUserMapExtSetMemberChatNotifArgData... params) {
        	BDD718MRsc bdd718MRsc = RestRscHolder.getObjectMap(BDD718MRsc.class);
            // getCurrentDid comes from the AccAsyncTask base class.
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<Object> rr = bdd718MRsc.setMemberChatNotifSync(params[0], ids);
            if (rr.isSuccess()) {
            	return rr;
            } else {
                cancelOnException(rr.getRestException());
                return null;
            }
        }

        @SuppressWarnings("deprecation")
		@Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);
            // The success toast is shown after the base class has handled the result.
            MessageUtil.showToastNoTrack(BDDCustom718MFragment.this.getActivity(), R.string.update_success);
        }
    }

}
