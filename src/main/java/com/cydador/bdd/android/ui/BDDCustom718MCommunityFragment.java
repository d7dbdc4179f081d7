/*
 * Shows and edits notification settings for one domain: a list header with domain-wide chat, event
 * and email switches plus the default event reminder, followed by one row per group room with its
 * own chat switch. initViews builds the header, fills the list from the local room store and
 * starts loading the user's settings from the server. When that load returns, initDomainCheckBox
 * sets the header switches and only then attaches their listeners. Each switch change sends one
 * background request through a small task class, and the group and domain chat tasks also update
 * local state from the reply. The reminder is changed through a separate picker screen whose
 * result comes back in onActivityResult.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetMemberChatNotifArgData;
import com.belvalia.bdd.api.android.data.UserExtGetMemberDataArgData;
import com.belvalia.bdd.api.android.data.UserExtSetDefEvtReminderTypeArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserChatNotifArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserEmailNotifArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserNormalNotifArgData;
import com.belvalia.bdd.api.android.resource.BDD706MRsc;
import com.belvalia.bdd.api.android.resource.BDD718MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.UserEbo;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.notification.PushNotificationUtil;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.Utils;
import com.cydador.evt.android.ui.EVT500M4ClockSettingFragment_;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ViewHolder;
import com.ralvovo.ama.widget.RoundedImageView;
import com.solrotor.abs.android.data.ReminderTypeEnum;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The injected fields (did, tenantDao, bam, settings, layoutInflater, listview) are set by the
 * subclass before initViews runs, and the header widget fields exist only once initHeadView has
 * inflated the header.
 */
public class BDDCustom718MCommunityFragment extends Fragment {

    private static final Logger logger = LoggerFactory.getLogger(BDDCustom718MCommunityFragment.class);

    private View headerView;

    private CheckBox domainEventCheckbox;

    protected LayoutInflater layoutInflater;

    protected RoomDao roomDao = RoomDao.INSTANCE;

    private CheckBox notifEmailCheckbox;

    private TextView notifEmailInfo;

    private CheckBox domainChatCheckbox;

    /**
     * Domain id read from the "did" fragment argument; it keys the domain requests, the local room
     * query, the room sort and the push notification flags.
     */
    protected String did;

    protected ListView listview;

    /**
     * Group cache that the adapter queries on every row bind to get the room's display name.
     */
    protected GroupDao tenantDao;

    protected BuddyAccountManager bam;

    protected SkyMobileSetting settings;

    /**
     * Holds local per-domain push flags, kept in step with the domain chat and non-chat switches.
     */
    protected PushNotificationUtil gcmNotificationUtil = PushNotificationUtil.INSTANCE;

    private TextView domainHeader;

    private TextView domainFooter;

    private TextView groupHeader;

    /**
     * Created in initViews; initDomainCheckBox and DomainChatTask both call it, so they depend on
     * initViews having run first.
     */
    private NotifAdapter adapter;

    DisplayNameRetriever nameRetriever = DisplayNameRetriever.INSTANCE;

    private ImageView img_notification;

    private RelativeLayout rl_event_alarm;

    private TextView tv_alarmtime;

    /**
     * Reminder currently shown in the header; it stays null until settings load, and in that case
     * the picker is opened with value 0.
     */
    private ReminderTypeEnum reminderType;

    /**
     * Rows shown in the list: replaced in initViews, reordered by sortRoomData, and edited in
     * place by the row switches.
     */
    private List<Room> roomDataList = new ArrayList<Room>();

    /**
     * Applies loaded settings to the header. It returns early when the fragment is detached or no
     * entity was loaded, leaving the switches at their layout defaults and without listeners.
     */
    protected void initDomainCheckBox(UserEbo ebo) {
        if (getActivity() == null) {
            return;
        }
        if (ebo == null) {
            return;
        }

        final boolean isChecked = Utils.safeGet(ebo.allowChatNotif);
        boolean isNormalChecked = Utils.safeGet(ebo.allowNormalNotif);
        boolean isEmailChecked = Utils.safeGet(ebo.allowEmailNotif);

        // The domain chat flag decides whether the row switches are enabled; this overload stores
        // it and redraws the rows.
        this.adapter.notifyDataSetChanged(isChecked);
        domainEventCheckbox.setChecked(isNormalChecked);

        Email email = ebo.email;

        // Without an email address the email switch is disabled and the address line hidden,
        // though its checked state is still set below.
        if (email != null) {
            this.notifEmailInfo.setText(email.getValue());
            this.notifEmailInfo.setVisibility(View.VISIBLE);
            this.notifEmailCheckbox.setEnabled(true);
        } else {
            this.notifEmailInfo.setVisibility(View.GONE);
            this.notifEmailCheckbox.setEnabled(false);
        }

        this.notifEmailCheckbox.setChecked(isEmailChecked);
        this.domainChatCheckbox.setChecked(isChecked);

        // Listeners are attached after the setChecked calls above, so applying the loaded values
        // on first load does not send them straight back to the server.
        this.domainEventCheckbox.setOnCheckedChangeListener((compoundButton, isChecked1) -> {
            // The local push flag changes at once, without waiting for the server reply.
            gcmNotificationUtil.setDomainNonImNotificationEnabled(did, isChecked1);
            DomainEventTask task = new DomainEventTask(getActivity());
            UserExtSetUserNormalNotifArgData data = new UserExtSetUserNormalNotifArgData();
            data.normalNotif = isChecked1;
            task.execute(data);
        });

        this.notifEmailCheckbox.setOnCheckedChangeListener((compoundButton, isChecked12) -> {
            DomainEmailTask task = new DomainEmailTask(getActivity());
            UserExtSetUserEmailNotifArgData data = new UserExtSetUserEmailNotifArgData();
            data.emailNotif = isChecked12;
            task.execute(data);
        });

        // On reply, DomainChatTask enables or disables the row switches to match this value.
        this.domainChatCheckbox.setOnCheckedChangeListener((compoundButton, isChecked13) -> {
            gcmNotificationUtil.setDomainImNotificationEnabled(did, isChecked13);
            DomainChatTask task = new DomainChatTask(getActivity());
            UserExtSetUserChatNotifArgData data = new UserExtSetUserChatNotifArgData();
            data.chatNotif = isChecked13;

            task.execute(data);
        });

        // Local push flags are overwritten with the loaded server values on every settings load.
        gcmNotificationUtil.setDomainImNotificationEnabled(did, isChecked);
        gcmNotificationUtil.setDomainNonImNotificationEnabled(did, isNormalChecked);

        // Converts the server reminder enum to the local ReminderTypeEnum through its numeric
        // value, then shows its text.
        this.reminderType = ReminderTypeEnum.getEnum(ebo.defEvtReminderType.value());
        this.tv_alarmtime.setText(reminderType.toString(getActivity()));
    }

    /**
     * Called by the subclass once the list view is bound. The header must be inflated before its
     * texts are set and before addHeaderView, and the adapter must exist before the async load can
     * reach initDomainCheckBox.
     */
    protected void initViews() {
        DoBarHelper.setTitle(this, R.string.bdd_718m_1_header_notifications);
        DoBarHelper.setDefaultSubtitle(this, this.did);

        initHeadView();

        this.domainHeader.setText(getString(R.string.bdd_718m_1_separator_domainNotifSetting, settings.getDomainNamingByAppType()));
        this.domainFooter.setText(getString(R.string.bdd_718m_1_info_domainNotifSetting, settings.getLowerDomainNamingByAppType()));
        this.groupHeader.setText(getString(R.string.bdd_718m_1_separator_groupNotifSetting, settings.getLowerDomainNamingByAppType()));
        adapter = new NotifAdapter();
        // ListView wraps the adapter when a header is present, so the positions passed to getView
        // still start at 0 for the first room.
        this.listview.addHeaderView(headerView);
        this.listview.setAdapter(adapter);

        loadUserSettingAsync();

        try {
            // The local query runs synchronously on the calling thread.
            roomDataList = roomDao.queryAllGroupsByDid(this.did,
                    settings.isWorkDoDomain(did));
            sortRoomData(roomDataList);
            updateListData();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The subclass overrides this to run on the UI thread.
     */
    protected void updateListData() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the member's data for this domain and hands the loaded entity to initDomainCheckBox.
     */
    private class LoadUserSettingTask extends AccAsyncTask<UserExtGetMemberDataArgData, Void, RestResult<UserEbo>> {

        private LoadUserSettingTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<UserEbo> doInBackground(UserExtGetMemberDataArgData... args) {
            // The ids carry the domain id and a fixed wid value.
            Ids ids = new Ids().did(did).wid("A1066");
            return RestRscHolder.getObjectMap(BDD790MRsc.class).getMemberDataSync(args[0], ids);
        }

        @Override
        protected void onPostExecute(RestResult<UserEbo> result) {
            super.onPostExecute(result);

            // A null result is passed on as a null entity, which initDomainCheckBox handles.
            initDomainCheckBox(result != null ? result.getEntity() : null);
        }
    }

    /**
     * With no uid the request is skipped, so the header switches keep their layout defaults and
     * never get listeners.
     */
    private void loadUserSettingAsync() {
        LoadUserSettingTask task = new LoadUserSettingTask(getActivity());
        UserExtGetMemberDataArgData data = new UserExtGetMemberDataArgData();

        String uid = this.bam.getUid();
        if (StringUtil.isEmpty(uid)) {
            return;
        }

        data.uid = uid;

        task.execute(data);
    }

    // Moves the room of the current domain to the top of the list.
    private void sortRoomData(List<Room> roomDataList) {

        // Each matching room is swapped with index 0. With one match, e.g. [a, b, D] where D's tid
        // equals did ignoring case, i = 2 swaps D and a, giving [D, b, a].
        for (int i = 0; i < roomDataList.size(); i++) {
            Room tmpData = roomDataList.get(i);
            if (tmpData.tid.equalsIgnoreCase(did)) {
                Room tmp = roomDataList.get(i);
                roomDataList.set(i, roomDataList.get(0));
                roomDataList.set(0, tmp);
            }
        }
    }

    private void initHeadView() {
        // Inflated without a parent because the ListView adds it as a header; every header field
        // below is looked up here and is null until this runs.
        headerView = View.inflate(getActivity(), R.layout.bdd_custom718m1_community_header, null);
        domainEventCheckbox = headerView.findViewById(R.id.domain_event_noti_checkbox);
        headerView.findViewById(R.id.notif_email_icon).setOnClickListener(v -> notifEmailDialog());

        this.notifEmailInfo = headerView.findViewById(R.id.notif_email_info);
        this.notifEmailCheckbox = headerView.findViewById(R.id.notif_email_checkbox);

        this.domainChatCheckbox = headerView.findViewById(R.id.domain_chat_noti_checkbox);
        this.domainHeader = headerView.findViewById(R.id.domain_header);
        this.domainFooter = headerView.findViewById(R.id.domain_footer);
        this.groupHeader = headerView.findViewById(R.id.group_header);

        img_notification = headerView.findViewById(R.id.img_notification);
        rl_event_alarm = headerView.findViewById(R.id.rl_event_alarm);
        tv_alarmtime = headerView.findViewById(R.id.tv_alarmtime);

        // The icon opens an explanation of the event alarm; the row opens the reminder picker.
        img_notification.setOnClickListener(v -> notifEventAlarmDialog());
        rl_event_alarm.setOnClickListener(v -> setAlarmClock());

    }

    private void notifEmailDialog() {
        View dialog = layoutInflater.inflate(R.layout.dialog_no_button_with_title_with_close_button, null);
        TextView title = dialog.findViewById(R.id.dialog_no_button_title);
        TextView content = dialog.findViewById(R.id.dialog_no_button_content);
        title.setText(R.string.bdd_706m_5_listItem_mailAlert);

        // Work-type apps get a different explanation text.
        int w = AppType.isWorkType(getActivity())?
                R.string.bdd_706m_5_ppContent_mailAlertW:
                R.string.bdd_706m_5_ppContent_mailAlert;
        content.setText(w);

        // The close button dismisses through the helper instance captured by its listener.
        final DialogHelper dialogHelper = new DialogHelper<>(getActivity(), dialog);
        dialog.findViewById(R.id.dialog_no_button_close_button).setOnClickListener(view -> dialogHelper.dismiss());
        dialogHelper.show();
    }

    private void notifEventAlarmDialog() {
        View dialog = layoutInflater.inflate(R.layout.dialog_no_button_with_title_with_close_button, null);
        TextView title = dialog.findViewById(R.id.dialog_no_button_title);
        TextView content = dialog.findViewById(R.id.dialog_no_button_content);
        title.setText(R.string.bdd_718m_1_action_eventAlarm);
        content.setText(R.string.bdd_718m_1_ppContent_eventAlarm);

        final DialogHelper dialogHelper = new DialogHelper<>(getActivity(), dialog);
        dialog.findViewById(R.id.dialog_no_button_close_button).setOnClickListener(view -> dialogHelper.dismiss());
        dialogHelper.show();
    }
    /**
     * Opens the clock setting fragment inside the generic host activity, passing its class name
     * and the current reminder value as "select_value".
     */
    private void setAlarmClock(){
        final Bundle args = new Bundle();
        args.putInt("select_value",reminderType != null ? reminderType.value():0);
        final Intent intent = new Intent(getActivity(), SingleFragmentActivity_.class);
        intent.putExtra("fragmentClass", EVT500M4ClockSettingFragment_.class.getCanonicalName());
        intent.putExtra("args", args);
        // This request code is what lets onActivityResult pick out the picker's reply.
        startActivityForResult (intent,RequestCodeStore.CLOCK_SETTING);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,data);
        // Only the picker's reply is handled, and only when it carries an Intent.
        if (requestCode == RequestCodeStore.CLOCK_SETTING && data != null){
            int index = data.getIntExtra("clock_index",-1);
            // A missing "clock_index" extra yields the default -1, which is ignored.
            if (index < 0){
                return;
            }
            EventReminderTask task = new EventReminderTask(getActivity());
            // The field is updated only once the request returns a result, so the label and later
            // picker launches keep the same value.
            task.execute(index);
        }

    }
    /**
     * Saves the chosen default reminder on the server, then updates the field and the label.
     */
    private class EventReminderTask extends AccAsyncTask<Integer, Void, RestResult<Object>> {
        private int index;

        private EventReminderTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(Integer... datas) {
            Ids ids = new Ids().did(did);
            // Kept in a field so onPostExecute, which only receives the result, can rebuild the
            // local enum from it.
            index = datas[0];
            UserExtSetDefEvtReminderTypeArgData userExtSetDefEvtReminderTypeArgData = new UserExtSetDefEvtReminderTypeArgData();
            // The server-side enum is built from the same index that onPostExecute later uses for
            // the local one.
            userExtSetDefEvtReminderTypeArgData.reminder = com.belvalia.bdd.api.android.data.ReminderTypeEnum.getEnum(datas[0]);
            return RestRscHolder.getObjectMap(BDD706MRsc.class).setDefEvtReminderTypeSync(userExtSetDefEvtReminderTypeArgData, ids);
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);
            // The field and the label are refreshed only on a non-null result, from the index
            // sent with the request.
            if (result != null){
                BDDCustom718MCommunityFragment.this.reminderType = ReminderTypeEnum.getEnum(index);
                tv_alarmtime.setText(BDDCustom718MCommunityFragment.this.reminderType.toString(BDDCustom718MCommunityFragment.this.getActivity()));
            }
        }
    }
    /**
     * Reads roomDataList directly; allowChatNotif enables or disables every row's switch at once.
     */
    public class NotifAdapter extends BaseAdapter {

        private boolean allowChatNotif;

        /**
         * Stores the domain chat flag and redraws so that each visible row reapplies the enabled
         * state.
         */
        public void notifyDataSetChanged(boolean allowChatNotif) {
            this.allowChatNotif = allowChatNotif;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return roomDataList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for an empty list instead of indexing into it.
            return roomDataList.size() > 0 ? roomDataList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // Rows are recycled, so every widget state below is set again on each bind; otherwise
            // a reused row would show another room's data.
            if (convertView == null) {
                convertView = View.inflate(getActivity(),
                        R.layout.room_noti_setting_list_view, null);
            }

            RoundedImageView popPhoto = ViewHolder.get(convertView, R.id.room_photo);
            TextView roomNameText = ViewHolder.get(convertView, R.id.room_name_text);
            CheckBox chatroomNotiSwitch = ViewHolder.get(convertView, R.id.room_chat_noti_checkbox);
            final String tid = roomDataList.get(position).tid;
            // This looks up the group on every bind. Without a cached group the name is cleared.
            Group tenant = tenantDao.queryGroup(tid);

            // Loads the tiny-sized group photo for the room's tid.
            BDDImageLoader.loadPhoto(popPhoto, new GroupPhotoSource(tid, ImageSizeEnum.Tiny));

            if (tenant != null) {
                roomNameText.setText(nameRetriever.obtainGroupName(tenant));
            } else {
                roomNameText.setText("");
            }

            // A disabled switch still shows the room's stored state.
            chatroomNotiSwitch.setEnabled(this.allowChatNotif);
            chatroomNotiSwitch.setChecked(roomDataList.get(position).enableIMNotification);
            // A click listener, unlike a check-change listener, does not fire on the setChecked
            // above, so binding a row sends no request.
            if (roomDataList != null && roomDataList.size() > 0) {
                chatroomNotiSwitch.setOnClickListener(v -> {
                    CheckBox switchButton = (CheckBox) v;
                    // The in-memory room changes at once so redraws keep the new state; the stored
                    // room is written only after the server reply, in GroupChatTask.
                    roomDataList.get(position).enableIMNotification = switchButton.isChecked();

                    GroupChatTask task = new GroupChatTask(getActivity());
                    TenantUserMapExtSetMemberChatNotifArgData data = new TenantUserMapExtSetMemberChatNotifArgData();
                    data.chatNotif = switchButton.isChecked();
                    data.tid = tid;
                    task.execute(data);
                });
            }

            return convertView;
        }

    }

    /**
     * Saves one room's chat flag on the server and, on a non-null reply, writes it to the locally
     * stored room and broadcasts the change.
     */
    private class GroupChatTask
            extends AccAsyncTask<TenantUserMapExtSetMemberChatNotifArgData, Void, RestResult<Object>> {
        private String tid;
        private boolean isCheck;

        private GroupChatTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(TenantUserMapExtSetMemberChatNotifArgData... args) {
            // Copied into fields because onPostExecute only receives the result.
            tid = args[0].tid;
            isCheck = args[0].chatNotif;
            Ids ids = new Ids().tid(tid);
            return RestRscHolder.getObjectMap(BDD718MRsc.class).setMemberChatNotifSync(args[0], ids);
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            try {
                Room room = roomDao.queryByTid(tid);
                room.enableIMNotification = isCheck;
                roomDao.update(room);

                // The success toast and broadcast happen only when the request returned a result
                // and the local update succeeded.
                MessageUtil.showToastNoTrack(getActivity(), R.string.update_success);
                // Sends the "ACTION_updateRoomMuteSetting" action with no extra data.
                CacheUpdatedActionHelper.broadcast(getActivity(), "ACTION_updateRoomMuteSetting", null);
            } catch (SQLException e) {
                // The failure is logged only at debug level; the user sees no message.
                logger.debug("Failed to update room data......" + getString(R.string.bdd_system_common_btn_attach), e);
            }
        }
    }

    /**
     * Saves the domain chat flag on the server; isCheck is replaced with the sent value in
     * doInBackground.
     */
    private class DomainChatTask extends AccAsyncTask<UserExtSetUserChatNotifArgData, Void, RestResult<Object>> {

        private boolean isCheck = true;

        private DomainChatTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(UserExtSetUserChatNotifArgData... datas) {
            Ids ids = new Ids().did(did);
            isCheck = datas[0].chatNotif;
            return RestRscHolder.getObjectMap(BDD706MRsc.class).setUserChatNotifSync(datas[0], ids);
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);
            // The result is not inspected, so the row switches follow the value that was sent
            // whether or not a result came back.
            adapter.notifyDataSetChanged(isCheck);
        }
    }

    /**
     * Sends the email flag using the domain id from getCurrentDid(); no onPostExecute override
     * here reacts to the reply.
     */
    private class DomainEmailTask extends AccAsyncTask<UserExtSetUserEmailNotifArgData, Void, RestResult<Object>> {

        private DomainEmailTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(UserExtSetUserEmailNotifArgData... userExtSetUserEmailNotifArgDatas) {
            Ids ids = new Ids().did(getCurrentDid());
            return RestRscHolder.getObjectMap(BDD706MRsc.class).setUserEmailNotifSync(userExtSetUserEmailNotifArgDatas[0], ids);
        }
    }

    /**
     * Sends the event (non-chat) flag using the domain id from getCurrentDid(); the reply is not
     * used here.
     */
    private class DomainEventTask extends AccAsyncTask<UserExtSetUserNormalNotifArgData, Void, RestResult<Object>> {
        private DomainEventTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(UserExtSetUserNormalNotifArgData... userExtSetUserNormalNotifArgDatas) {
            Ids ids = new Ids().did(getCurrentDid());

            return RestRscHolder.getObjectMap(BDD706MRsc.class).setUserNormalNotifSync(userExtSetUserNormalNotifArgDatas[0], ids);
        }
    }
}
