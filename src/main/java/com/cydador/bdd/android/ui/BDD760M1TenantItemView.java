/*
 * Base chat list row that fills its views from a RoomInfo and turns taps, long presses and swipe
 * button clicks into room actions or callbacks to the list owner. A subclass injects the fields
 * and binds the views before init runs. update then copies the room's name, time, draft or last
 * message, badges, read receipt and mute state into the views and the action visibility map.
 * Navigation actions only report a menu click, and read all marks the room read through the
 * messaging proxy. Mute flips the room flag at once while an async task sends it, storing it on
 * success or flipping it back on failure. Remove is left to the callback.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetMemberChatNotifArgData;
import com.belvalia.bdd.api.android.resource.BDD718MRsc;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.data.chat.RoomType;
import com.cydador.acc.android.service.SkyMessagingManagerProxy;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.groupInfoView.GroupInfoViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.ISwipeOffset;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.RoundedImageView;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chat list row for one room: name, last message or draft, time, unread count and the swipe
 * buttons (read all, mute, remove). Group, temp chat and buddy rows extend it; views are bound by
 * the generated subclass, so it must be created through the _ build methods.
 */
public class BDD760M1TenantItemView extends FrameLayout implements BDD760M1TenantItemActions, ISwipeOffset {
    private static final Logger logger = LoggerFactory.getLogger(BDD760M1TenantItemView.class);

    /**
     * Swipe and context menu actions. The id is used as the menu item id and order, so keep them
     * unique.
     */
    public enum Action {
        Wall(101, R.string.bdd_system_common_svcName_sWall),
        Setting(102, R.string.bdd_system_common_listItem_settings),
        MemberList(103, R.string.bdd_system_common_btn_members),
        MakeCall(104, R.string.bdd_system_common_btn_call),
        BlockBuddy(105, R.string.bdd_system_common_btn_block),
        Invite(106, R.string.bdd_system_common_btn_invite),
        ReadAll(107, R.string.bdd_760m_1_listItem_readAll),
        Mute(108, R.string.bdd_760m_1_listItem_mute),
        UnMute(109, R.string.bdd_760m_1_listItem_unmute),
        Remove(110, R.string.bdd_system_common_listItem_deleteChat),
        ;

        private final int id;
        private final int textRes;

        Action(int id, int textRes) {
            this.id = id;
            this.textRes = textRes;
        }

        public int getId() {
            return id;
        }

        public int getTextRes() {
            return textRes;
        }

        /**
         * Returns null for an id with no matching action.
         */
        public static Action parseId(int id) {
            // Linear scan over the ten values; the first match wins, so a duplicate id would hide
            // the later action.
            for (Action action : Action.values()) {
                if (action.getId() == id) {
                    return action;
                }
            }
            return null;
        }
    }

    /**
     * Row events handled by the list owner.
     */
    public interface TenantItemViewCallback {
        /**
         * room can be null when the row was never updated; the fragment's handler returns early in
         * that case.
         */
        void onRemoveItemClick(Room room);
        void onUpdateMuteStatusSuccess(int position);
        void onReadAllBtnClicked(int position);
        void onLongClicked(int position, View v);
        void onMenuItemClicked(int position);
    }

    /**
     * Injected by the subclass; updateReadState checks bam for null before using it.
     */
    protected BuddyAccountManager bam;
    protected DisplayUtil mDisplayUtil;
    protected SkyMobileSetting setting;
    protected DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * Bound by the subclass from its layout; any of them may be null if the layout lacks the id,
     * so the optional ones are checked before use.
     */
    protected RoundedImageView banner;
    protected TextView roomName;
    protected TextView lastMessage;
    protected TextView unreadCount;
    protected TextView time;
    protected RelativeLayout front;
    protected LinearLayout appBar;
    protected LinearLayout functionBar;
    protected TextView groupMemberCount;
    protected View muteChat;
    protected View conferenceCallStarting;
    protected View btnRemove;
    protected View btnMute;
    protected ImageView btnMuteImg;
    protected TextView btnMuteText;
    protected View btnReadAll;
    protected TextView draftHint;
    protected TextView tv_readCount;
    protected ImageView iv_readIcon;
    protected ImageView iv_unreadIcon;
    protected ImageView ivStarred;

    /**
     * Set from roomInfo.getRoom() in update; the mute button flips its flag in place.
     */
    protected Room room;
    private RoomInfo roomInfo;
    /**
     * Adapter position from the last update; it is passed back in each callback so the owner can
     * close that row.
     */
    private int position;
    /**
     * Null until the list owner sets it, so a freshly built row can be told apart from one that
     * showed 0.
     */
    private Integer unreadCountValue;
    private TenantItemViewCallback tenantItemViewCallback;
    /**
     * Filled by initActionVisibility and refreshed in update; the getter returns this map itself,
     * not a copy.
     */
    private final Map<Action, Boolean> actionVisibility = new HashMap<Action, Boolean>();

    public BDD760M1TenantItemView(Context context) {
        super(context);
    }

    /**
     * Must run after the views are bound, since it chooses the click target from front.
     */
    protected void init() {
        initActionVisibility();

        // Falls back to the whole row when the layout has no front view.
        View clickTarget = front != null ? front : this;
        clickTarget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked();
            }
        });
        clickTarget.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (tenantItemViewCallback != null) {
                    // The row itself is passed, since the context menu is built from it.
                    tenantItemViewCallback.onLongClicked(position, BDD760M1TenantItemView.this);
                }
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
    }

    /**
     * Defaults for every row; subclasses turn off what their room type does not offer. Mute and
     * read all are set again in update from the room state.
     */
    protected void initActionVisibility() {
        setActionVisibility(Action.Wall, true);
        setActionVisibility(Action.Setting, true);
        setActionVisibility(Action.MakeCall, true);
        setActionVisibility(Action.BlockBuddy, true);
        setActionVisibility(Action.MemberList, false);
        setActionVisibility(Action.Invite, false);
        setActionVisibility(Action.ReadAll, true);
        setActionVisibility(Action.Mute, true);
        setActionVisibility(Action.UnMute, false);
        setActionVisibility(Action.Remove, true);
    }

    public void setTenantItemViewCallback(TenantItemViewCallback callback) {
        this.tenantItemViewCallback = callback;
    }

    /**
     * roomInfoObj and its room must not be null, and the row must be bound: roomName, time and
     * lastMessage are used without a check.
     */
    public void update(int position, RoomInfo roomInfoObj) {
        this.position = position;
        this.roomInfo = roomInfoObj;
        this.room = roomInfoObj.getRoom();

        roomName.setText(roomInfoObj.getRoomName());
        time.setText(roomInfoObj.getTimeString());

        // A saved draft replaces the last message until it is sent or cleared.
        boolean hasDraft = !TextUtils.isEmpty(room.draftMessage);
        if (draftHint != null) {
            draftHint.setVisibility(hasDraft ? View.VISIBLE : View.GONE);
        }
        lastMessage.setText(hasDraft ? room.draftMessage : roomInfoObj.getMessageText());

        if (groupMemberCount != null) {
            // Example: 5 members shows "(5)"; 0 or fewer hides the count.
            if (roomInfoObj.getMemberCount() > 0) {
                groupMemberCount.setText("(" + roomInfoObj.getMemberCount() + ")");
                groupMemberCount.setVisibility(View.VISIBLE);
            } else {
                groupMemberCount.setVisibility(View.GONE);
            }
        }
        if (ivStarred != null) {
            ivStarred.setVisibility(roomInfoObj.getStarred() ? View.VISIBLE : View.GONE);
        }
        if (conferenceCallStarting != null) {
            conferenceCallStarting.setVisibility(roomInfoObj.getConferenceStarting() ? View.VISIBLE : View.GONE);
        }

        // Both methods read room directly, so room must be set above first.
        updateReadState();
        updateMuteState();

        // The map and the swipe button agree: 3 unread shows both, 0 hides both.
        setActionVisibility(Action.ReadAll, roomInfoObj.getUnreadCount() > 0);
        if (btnReadAll != null) {
            btnReadAll.setVisibility(roomInfoObj.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Read receipts are shown only for the last message when it was sent by the local user.
     */
    private void updateReadState() {
        // mine needs a last message, an injected bam and a sender equal to the local user's oid.
        boolean mine = room.lastMessage != null && bam != null
                && room.lastMessage.from != null
                && room.lastMessage.from == bam.getUserOid();
        // Example: an own message read by 2 shows "2" and the read icon; an own message read by
        // none shows the unread icon; a message from someone else hides all three.
        int readCount = mine ? room.lastMessage.readCount : 0;
        if (tv_readCount != null) {
            tv_readCount.setText(readCount > 0 ? String.valueOf(readCount) : "");
            tv_readCount.setVisibility(mine && readCount > 0 ? View.VISIBLE : View.GONE);
        }
        if (iv_readIcon != null) {
            iv_readIcon.setVisibility(mine && readCount > 0 ? View.VISIBLE : View.GONE);
        }
        if (iv_unreadIcon != null) {
            iv_unreadIcon.setVisibility(mine && readCount <= 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void updateMuteState() {
        // Muted means chat notifications are off; with enableIMNotification false the mute marker
        // shows and the button offers UnMute.
        boolean muted = !room.enableIMNotification;
        if (muteChat != null) {
            muteChat.setVisibility(muted ? View.VISIBLE : View.GONE);
        }
        if (btnMuteText != null) {
            btnMuteText.setText(muted ? Action.UnMute.getTextRes() : Action.Mute.getTextRes());
        }
        // Exactly one of Mute and UnMute stays visible.
        setActionVisibility(Action.Mute, !muted);
        setActionVisibility(Action.UnMute, muted);
    }

    public Room getRoom() {
        return room;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Null until setUnreadCount is called.
     */
    public Integer getUnreadCount() {
        return unreadCountValue;
    }

    /**
     * Shows the count badge; 0 hides it. Counts over 99 are shown as "99+".
     */
    public void setUnreadCount(Integer count) {
        this.unreadCountValue = count;
        if (unreadCount == null) {
            return;
        }
        // Example: null, 0 or -1 hides the badge; 7 shows "7"; 150 shows "99+". The value is kept
        // even when the badge view is missing.
        if (count == null || count <= 0) {
            unreadCount.setVisibility(View.GONE);
        } else {
            unreadCount.setText(count > 99 ? "99+" : String.valueOf(count));
            unreadCount.setVisibility(View.VISIBLE);
        }
    }

    protected boolean isBizGroup() {
        // BizMember rooms count as well, not only BizGroup.
        return room != null && (room.type == RoomType.BizGroup || room.type == RoomType.BizMember);
    }

    protected void onItemClicked() {
        // Starting the chat needs an Activity context; with any other context the click does
        // nothing.
        if (room != null && getContext() instanceof Activity) {
            Starter713.startChat((Activity) getContext(), room.tid);
        }
    }

    /**
     * Group rooms open the group info; other rooms open the chat.
     */
    protected void onBannerClicked() {
        if (room == null) {
            return;
        }
        // Plain and business groups open group info; BizMember and the other types fall through to
        // the chat.
        if (room.type == RoomType.Group || room.type == RoomType.BizGroup) {
            GroupInfoViewStarter.start(getContext(), room.tid, true);
        } else {
            onItemClicked();
        }
    }

    @Override
    public float getSwipeLeftOffset() {
        if (appBar == null)
            return 0;
        // Example: a screen 1080 wide and a bar 300 wide give an offset of 780; with no bar the
        // offset is 0.
        return this.mDisplayUtil.getScreenWidth() - appBar.getWidth();
    }

    @Override
    public float getSwipeRightOffset() {
        if (this.functionBar == null)
            return 0;
        return this.mDisplayUtil.getScreenWidth() - this.functionBar.getWidth();
    }

    @Override
    public Map<Action, Boolean> getActionVisibility() {
        return actionVisibility;
    }

    @Override
    public void setActionVisibility(Action action, boolean visible) {
        // Overwrites any earlier value for the action, so the last call wins.
        actionVisibility.put(action, visible);
    }

    /**
     * The navigation actions only close the swiped row here; subclasses call this first and then
     * open their page.
     */
    private void notifyMenuItemClicked() {
        if (tenantItemViewCallback != null) {
            tenantItemViewCallback.onMenuItemClicked(position);
        }
    }

    @Override
    public void onWallBtnClick() {
        notifyMenuItemClicked();
    }

    @Override
    public void onSettingBtnClick() {
        notifyMenuItemClicked();
    }

    @Override
    public void onMakeCallBtnClick() {
        notifyMenuItemClicked();
    }

    @Override
    public void onBlockBuddyBtnClick() {
        notifyMenuItemClicked();
    }

    @Override
    public void onMemberListBtnClick() {
        notifyMenuItemClicked();
    }

    @Override
    public void onInviteBtnClick() {
        notifyMenuItemClicked();
    }

    @Override
    public void onReadAllBtnClick() {
        if (room == null) {
            return;
        }
        // Read state changes through the proxy first; the callback then only closes the row.
        SkyMessagingManagerProxy.INSTANCE.readAllMessage(room.id);
        if (tenantItemViewCallback != null) {
            tenantItemViewCallback.onReadAllBtnClicked(position);
        }
    }

    /**
     * The room's flag is switched first, so the task sends the new value; it is switched back if
     * the server refuses.
     */
    @Override
    public void onMuteBtnClick() {
        if (room == null) {
            return;
        }
        // The flip happens before the task so updateSrvMute reads the new value; the views are not
        // redrawn until the task ends.
        room.enableIMNotification = !room.enableIMNotification;
        getUpdateSrvMuteStateTask().execute();
    }

    @Override
    public void onRemoveBtnClick() {
        if (tenantItemViewCallback != null) {
            tenantItemViewCallback.onRemoveItemClick(room);
        }
    }

    protected UpdateSrvMuteStateTask getUpdateSrvMuteStateTask() {
        // The task gets the row's current room; subclasses can override this to return a task that
        // sends another request.
        return new UpdateSrvMuteStateTask(getContext(), room);
    }

    /**
     * Sends the room's chat notification flag to the server, then stores it locally and tells the
     * other screens.
     */
    protected class UpdateSrvMuteStateTask extends AccAsyncTask<Void, Void, RestResult<Object>> {
        /**
         * This is the same room object as the row's, so reverting or storing the flag changes the
         * row's room too.
         */
        protected final Room room;
        private final Context context;

        UpdateSrvMuteStateTask(Context context, Room room) {
            super(context);
            this.context = context;
            this.room = room;
        }

        /**
         * Group member setting of the room's group; buddy rows send the buddy setting instead.
         */
        RestResult<Object> updateSrvMute() {
            TenantUserMapExtSetMemberChatNotifArgData data = new TenantUserMapExtSetMemberChatNotifArgData();
            data.tid = room.tid;
            // true means chat notifications on for room.tid.
            data.chatNotif = room.enableIMNotification;

            Ids ids = new Ids().tid(room.tid);
            // A blocking call, made from doInBackground.
            return RestRscHolder.getObjectMap(BDD718MRsc.class).setMemberChatNotifSync(data, ids);
        }

        @Override
        protected RestResult<Object> doInBackground(Void... params) {
            return updateSrvMute();
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);
            // On a null or failed result the flag is flipped back, so the row shows its previous
            // state and nothing is stored or broadcast.
            if (result == null || !result.isSuccess()) {
                room.enableIMNotification = !room.enableIMNotification;
                updateMuteState();
                return;
            }
            // The server has already accepted the change, so a local store failure is only logged
            // and the steps below still run.
            try {
                RoomDao.INSTANCE.setEnableIMNotification(room.id, room.enableIMNotification);
            } catch (SQLException e) {
                logger.warn("Failed to store the mute state of room " + room.id, e);
            }
            updateMuteState();
            CacheUpdatedActionHelper.broadcast(context, "ACTION_updateRoomMuteSetting", null);
            // The owner then closes the swiped row at this position.
            if (tenantItemViewCallback != null) {
                tenantItemViewCallback.onUpdateMuteStatusSuccess(position);
            }
        }
    }
}
