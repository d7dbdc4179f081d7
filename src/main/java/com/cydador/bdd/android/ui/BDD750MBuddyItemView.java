/*
 * Renders one buddy row in a list, building on the tenant item view with buddy actions. update
 * lets the base fill the row, makes the banner an oval 56 dp square, and wires the settings, wall,
 * call and block buttons when each exists; the block button is hidden. Settings, wall and block
 * first look up the Buddy record in buddyDao by the room's tid and stop silently if none is found.
 * Blocking asks for confirmation, then blockBuddy calls the server, updates the local cache and
 * calls afterBlockBuddy; unfriend follows the same order but removes the cached buddy. The
 * mute-state task is replaced with one that sends the buddy chat notification setting.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddySetBuddyChatNotifArgData;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.belvalia.vcall.ui.BuddyCallStarter;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.DisplayUtil;

import java.sql.SQLException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup
public class BDD750MBuddyItemView extends BDD760M1TenantItemView {
    private static final Logger logger = LoggerFactory.getLogger(BDD750MBuddyItemView.class);
    View btnSettings;
    View btnMakeCall;
    View btnWall;
    View btnBlockBuddy;
    @Bean
    BuddyDao buddyDao;
    @Bean
    DisplayUtil displayUtil;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * The current domain id, read once in afterInject, is reused by the banner click, the call
     * check and the block dialog's display-name lookup.
     */
    private String did;

    public BDD750MBuddyItemView(Context context) {
        super(context);
    }

    protected void afterInject() {
        did = this.setting.getCurrentDomainId();
    }

    @Override
    public void update(final int position,
                       RoomInfo aItem) {
        super.update(position, aItem);

        this.banner.setOval(true);
        ViewGroup.LayoutParams thumbnailLayoutParam = this.banner.getLayoutParams();
        // Both sizes are converted from dp to pixels, and the int cast drops any fraction.
        thumbnailLayoutParam.width  = (int) this.displayUtil.getPxFromDp(56);
        thumbnailLayoutParam.height = (int) this.displayUtil.getPxFromDp(56);
        if (btnSettings != null) {
            if (this.checkSettingPermission()) {
                btnSettings.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        BDD750MBuddyItemView.this.onSettingBtnClick();
                    }
                });
            }
            else {
                btnSettings.setVisibility(GONE);
                setActionVisibility(Action.Setting, false);
            }
        }
        if (this.btnWall != null) {
            this.btnWall.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    BDD750MBuddyItemView.this.onWallBtnClick();
                }
            });
        }
        if (this.btnMakeCall != null) {
            this.btnMakeCall.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    BDD750MBuddyItemView.this.onMakeCallBtnClick();
                }
            });
        }
        if (this.btnBlockBuddy != null) {
            // The listener below is still attached, so making the button visible elsewhere is
            // enough to enable blocking.
            this.btnBlockBuddy.setVisibility(View.GONE); // blocking is hidden from this list
            this.btnBlockBuddy.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    BDD750MBuddyItemView.this.onBlockBuddyBtnClick();
                }
            });
        }
    }

    protected void afterBlockBuddy() {
        //Do nothing
    }

    protected void afterUnFriend() {
        //Do nothing
    }

    /**
     * Runs the server call first and updates the cache only if that call returns without throwing.
     * An SQLException from the cache is rethrown unchecked, so afterBlockBuddy is skipped and the
     * caller sees the failure.
     */
    protected void blockBuddy(DispBuddyData dispBuddyData) {
        logger.debug("blockBuddy() called buddyOid=" + dispBuddyData.getBuddyOid());

        try {
            Ids ids = new Ids()
                    .did(dispBuddyData.getDid());

            RestRscHolder.getObjectMap(BDD750MRsc.class).blockSync(dispBuddyData.getBuddyOid(), ids);
            // The cache is keyed by the buddy's user oid and domain id, not by the buddyOid sent
            // to the server.
            this.buddyDao.markBlock(dispBuddyData.getBuddyUserOid(), dispBuddyData.getDid());
            this.afterBlockBuddy();
        }
        catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    protected void unfriend(DispBuddyData dispBuddyData) {
        logger.debug("unfriend() called buddyOid=" + dispBuddyData.getBuddyOid());

        try {
            Ids ids = new Ids()
                    .did(dispBuddyData.getDid());

            // As in blockBuddy, the local cache row is removed only after the server call returns.
            RestRscHolder.getObjectMap(BDD750MRsc.class).unfriendSync(dispBuddyData.getBuddyOid(), ids);
            this.buddyDao.remove(dispBuddyData.getBuddyUserOid(), dispBuddyData.getDid());
            this.afterUnFriend();
        }
        catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private boolean checkSettingPermission() {
        return true;
    }

    /**
     * Only the server request is overridden; the rest of the task's behaviour comes from the base
     * task.
     */
    private class UpdateSrvMuteStateTask extends BDD760M1TenantItemView.UpdateSrvMuteStateTask {

        UpdateSrvMuteStateTask(Context aContext, Room aRoom) {
            super(aContext, aRoom);
        }

        @Override
        RestResult<Object> updateSrvMute() {
            BuddySetBuddyChatNotifArgData data = new BuddySetBuddyChatNotifArgData();
            // Sends the room's uid together with its current enableIMNotification flag, scoped by
            // the room's own domain id.
            data.buddyUid = room.getUid();
            data.chatNotif = room.enableIMNotification;

            Ids ids = new Ids()
                    .did(room.did);

            return RestRscHolder.getObjectMap(BDD750MRsc.class).setBuddyChatNotifSync(data, ids);
        }

    }

    @Override
    protected BDD760M1TenantItemView.UpdateSrvMuteStateTask getUpdateSrvMuteStateTask() {
        // The base class calls this to get the task, so mute changes on this row use the buddy
        // request.
        return new UpdateSrvMuteStateTask(this.getContext(), room);
    }

    @Override
    protected void onBannerClicked() {
        // The context is cast to FragmentActivity, so a row hosted in any other context throws
        // ClassCastException here.
        MemberViewStarter.startFromSocialListOrChatList((FragmentActivity) this.getContext(), this.did, this.getRoom().getUid());
    }

    @Override
    public void onSettingBtnClick() {
        super.onSettingBtnClick();
        // When the context is not an Activity, only the base handling runs.
        if (this.getContext() instanceof Activity) {
            try {
                // A missing buddy ends the click with nothing shown; an SQLException is printed
                // and not rethrown, unlike in blockBuddy.
                Buddy buddy = this.buddyDao.queryByTid(getRoom().tid);
                if(null == buddy){
                    return;
                }
                Starter.startBDDCustom709M1BuddySettingsFragment((Activity)getContext(), buddy.getDid(), buddy.getBuddyUserUid());

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onWallBtnClick() {
        super.onWallBtnClick();
        if (this.getContext() instanceof Activity) {
            try {
                Buddy buddy = this.buddyDao.queryByTid(getRoom().tid);
                if(null == buddy){
                    return;
                }

                Starter713.startBDD713M1Wall((Activity)getContext(), buddy);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onMakeCallBtnClick() {
        super.onMakeCallBtnClick();
        if (this.getContext() instanceof Activity) {
            final String tid = this.getRoom().tid;
            final Activity activity = (Activity)getContext();

            // The call starts only if checkBeforeStart allows it; its callback opens the
            // one-to-one chat for the same tid.
            if(BuddyCallStarter.checkBeforeStart(activity, tid, this.did)) {
                BuddyCallStarter.startBuddyCall(activity, tid, new Callback<Void>() {

                    @Override
                    public void call(Void v) {
                        Starter713.startP2PChat(activity, tid);

                    }
                });
            }
        }

    }

    @Override
    public void onBlockBuddyBtnClick() {
        super.onBlockBuddyBtnClick();

        try {

            // The same Buddy record is handed to blockBuddy, which reads its buddyOid, user oid
            // and domain id.
            final Buddy buddy = this.buddyDao.queryByTid(getRoom().tid);
            if(null == buddy)
                return;

            final DialogHelper messageDialog
            = DialogHelper.getMessageDialog(this.getContext(),
                    DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                    this.getResources().getString(
                            R.string.bdd_750m_1_ppContent_block,
                            this.displayNameRetriever.obtainUserDisplayName(buddy.getBuddyUserUid(), did, "A1246")));
            // The button texts are given in the same order as the listeners below: cancel first,
            // block second.
            messageDialog.setButtonText(new CharSequence[] { this.getContext().getString(R.string.bdd_system_common_btn_cancel), this.getContext().getString(R.string.bdd_system_common_btn_block) });
            messageDialog.setButtonListeners(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                }
            }, new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Blocking runs before dismiss, so if blockBuddy throws, the exception leaves
                    // the listener and the dialog stays open.
                    BDD750MBuddyItemView.this.blockBuddy(buddy);
                    messageDialog.dismiss();
                }
            });
            messageDialog.show();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

}
