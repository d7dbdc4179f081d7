/*
 * Row view for a group chat in the chat room list, built on the tenant item view. It configures
 * which swipe actions and row buttons appear: business groups lose the member list, settings,
 * invite and remove controls, and the banner gets a square 50 dp shape. Its button handlers read
 * the room's tid and open the roster, invite, group settings or wall screens. They look the group
 * up through groupDao where group details are needed.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.ui.invitefriend.InviteFriendFragment_;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.starter.Starter713;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.MessageUtil_;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD760M1GroupItemView extends BDD760M1TenantItemView {
    private static final Logger logger = LoggerFactory.getLogger(BDD760M1GroupItemView.class);

    DisplayUtil displayUtil;
    View btnInvite;
    View btnMemberList;
    View btnSettings;
    View btnWall;

    GroupDao groupDao;

    public BDD760M1GroupItemView(Context context) {
        super(context);
    }

    @Override
    protected void init () {
        super.init ();

        // Runs after super.init, so the action choices below are applied last during init.
        initActionVisibility();
    }

    @Override
    protected void initActionVisibility() {
        super.initActionVisibility();

        // Calls and blocking are turned off for groups, while member list and invite are turned
        // on; update() narrows these per room.
        setActionVisibility(Action.MakeCall, false);
        setActionVisibility(Action.BlockBuddy, false);
        setActionVisibility(Action.MemberList, true);
        setActionVisibility(Action.Invite, true);
    }

    @Override
    public void update(int position, RoomInfo roomInfoObj) {
        super.update(position, roomInfoObj);

        //group, biz should be square icon
        banner.setOval(false);
        // The existing LayoutParams are edited in place to a 50 by 50 dp size; the int cast drops
        // any fractional pixel.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = (int) displayUtil.getPxFromDp(50);
        params.height = (int) displayUtil.getPxFromDp(50);

        banner.setCornerRadius(R.dimen.group_photo_corner);

        // Business groups hide the member list, settings, invite and remove controls, both as row
        // buttons and as swipe actions; other groups show them, subject to the checks below.
        btnMemberList.setVisibility(isBizGroup() ? View.GONE : View.VISIBLE);
        btnSettings.setVisibility(isBizGroup() ? View.GONE : View.VISIBLE);
        btnInvite.setVisibility(isBizGroup() ? View.GONE : View.VISIBLE);

        btnRemove.setVisibility(isBizGroup() ? View.GONE : View.VISIBLE);
        setActionVisibility(Action.MemberList, isBizGroup() ?  false :  true);
        setActionVisibility(Action.Setting, isBizGroup() ?  false :  true);
        setActionVisibility(Action.Invite, isBizGroup() ?  false :  true);
        setActionVisibility(Action.Remove, isBizGroup() ?  false :  true);

        if (btnInvite != null) {

            if (checkInvitePermission(room)) {
                btnInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onInviteBtnClick();
                    }
                });
            } else {
                // A failed check hides both the button and the swipe action, so the two stay
                // consistent.
                btnInvite.setVisibility(View.GONE);
                setActionVisibility(Action.Invite, false);
            }
        }

        if (btnMemberList != null) {

            btnMemberList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMemberListBtnClick();
                }
            });
        }

        if (btnSettings != null) {

            if (checkSettingPermission(room)) {
                btnSettings.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSettingBtnClick();
                    }
                });
            } else {
                btnSettings.setVisibility(View.GONE);
                setActionVisibility(Action.Setting, false);
            }
        }

        // The wall button gets a listener for every group type; onWallBtnClick chooses the screen.
        if (btnWall != null) {
            btnWall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onWallBtnClick();
                }
            });
        }


    }

    @Override
    protected UpdateSrvMuteStateTask getUpdateSrvMuteStateTask () {
        return super.getUpdateSrvMuteStateTask ();
    }

    @Override
    public void onMemberListBtnClick() {
        super.onMemberListBtnClick();

        // The roster is opened only from an Activity context; otherwise only the base handler
        // runs.
        if(getContext() instanceof Activity){
            Starter.startRosterPage((Activity)getContext(),room.tid,room.did);
        }
    }

    @Override
    public void onInviteBtnClick() {
        super.onInviteBtnClick();

        // The group is read from the local cache by room tid; if it is not found, the click does
        // nothing beyond the base handler.
        Group group =  groupDao.queryGroup(getRoom().tid);
        if (group != null) {
            Bundle bundle= new Bundle();
            // Tenant id, code and name are passed as separate strings along with the whole group,
            // for the invite fragment hosted in a single-fragment activity.
            bundle.putString("tenantId",group.getTid());
            bundle.putString("tenantCode",group.getTenantCode());
            bundle.putString("tenantName",group.getTenantName());
            bundle.putSerializable("groupData",group);

            SingleFragmentActivity_.intent(getContext()).args(bundle).fragmentClass(InviteFriendFragment_.class.getCanonicalName()).start();
        }
    }

    @Override
    public void onSettingBtnClick() {
        super.onSettingBtnClick();

        Group group = groupDao.queryGroup(getRoom().tid);
        // A missing cached group shows a system error toast instead of opening settings.
        if(group == null){
            MessageUtil_.getInstance_ (getContext ()).showASystemErrorToastNoTrack (getContext ());
            return;
        }

        if(getContext() instanceof Activity){
            Starter.startBDDCustomInGroupSetting ((Activity)getContext (), group.tid, group);
        }
    }

    @Override
    public void onWallBtnClick() {
        super.onWallBtnClick();

        // Business groups open the business moment view with a group name looked up by tid; all
        // others go through Starter713.startBDD713M1 with the same tid.
        if(isBizGroup()){
            MomentStarter.viewBizzGroupMoment(getContext(), room.tid, displayNameRetriever.obtainGroupName(room.tid));
        }else{
            Starter713.startBDD713M1( getContext(), room.tid );
        }
    }

    private boolean checkInvitePermission(Room room){
        return false;
    }

    private boolean checkSettingPermission(Room room){
            return true;
    }
}
