/*
 * Renders one roster entry from the organization data source as a compact row with avatar, display
 * name plus role icon, and team name. After setListener, the caller binds each entry through
 * update. update stores the position and entry for the avatar click handler, then fills each view.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserTypeEnum;
import com.belvalia.org.android.data.RosterData;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

public class BDD730MRosterORGItemView extends RelativeLayout implements BDD730MRosterItemView<RosterData> {

    protected RoundedImageView userPhoto;
    protected TextView tvTeam;

    protected TextView tvDisplayName;
    private int position;
    private OnRosterItemClickListener listener;
    private RosterData roster;

    protected UserExtDao userExtDao;

    public BDD730MRosterORGItemView(Context context) {
        super(context);
    }


    @Override
    public void setListener(OnRosterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Requires bound view fields and a non-null roster; tid is used only for the robot lookup in
     * showDisplayName.
     */
    @Override
    public void update(String tid, int position, RosterData roster) {
        this.position = position;
        this.roster = roster;

        showUserPhoto();

        showDisplayName(tid);

        showDepartmentName();
    }

    private void showDepartmentName() {
        // The row shows the entry's team field, and an empty or missing team hides the view.
        String teamName = roster.team;
        if (!StringUtil.isEmpty(teamName)) {
            tvTeam.setVisibility(View.VISIBLE);
            tvTeam.setText(teamName);
        } else {
            tvTeam.setVisibility(View.GONE);
        }
    }

    private void showUserPhoto() {
        BDDImageLoader.loadPhoto(userPhoto, roster.getDisplayPhotoUrl());

        // The listener, position and roster are read when the avatar is tapped, so they reflect
        // the latest setListener and update calls.
        userPhoto.setOnClickListener((view) -> {
            if (null != listener) {
                listener.onUserAvatarClicked(position, roster);
            }
        });
    }

    private void showDisplayName(String tid) {
        tvDisplayName.setText(roster.getDisplayUserName());

        // Owner and Admin come from the entry itself. Other users are looked up through userExtDao
        // by uid and tid, and a Robot gets its own icon. Each icon sits at the end of the text
        // with 4 dp of padding.
        switch (roster.tenantUserType) {
            case Owner:
                tvDisplayName.setVisibility(View.VISIBLE);
                tvDisplayName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_owner), null);
                tvDisplayName.setCompoundDrawablePadding((int) UiUtils.getPxFromDp(getContext(), 4));
                break;
            case Admin:
                tvDisplayName.setVisibility(View.VISIBLE);
                tvDisplayName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_admin), null);
                tvDisplayName.setCompoundDrawablePadding((int) UiUtils.getPxFromDp(getContext(), 4));
                break;
            default:
                UserTypeEnum userType = userExtDao.queryUserType(roster.uid, tid);
                if (UserTypeEnum.Robot.equals(userType)) {
                    tvDisplayName.setVisibility(View.VISIBLE);
                    tvDisplayName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_robot_20), null);
                    tvDisplayName.setCompoundDrawablePadding((int) UiUtils.getPxFromDp(getContext(), 4));
                } else {
                    // For a plain user only the icon is cleared, removing one left from an earlier
                    // entry; visibility stays as the layout or an earlier call set it.
                    tvDisplayName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
        }
    }

}
