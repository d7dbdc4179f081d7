/*
 * List row that shows one tenant member's photo, name and role, and reports taps to an
 * ItemViewCallback. Its view fields are set by BDD726MManageAdminItemView_, which then calls
 * initViews; update is called for each binding and stores the position, member and gTid that later
 * callbacks pass on. A tap on the right area or the photo, or a long press on the left area, goes
 * to the callback. Action lists the row actions by numeric id, and actionVisibility records which
 * are shown, with Remove switched on at init.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

public class BDD726MManageAdminItemView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, BDD726MManageAdminItemActions {

    RelativeLayout leftRelayout;

    RelativeLayout rightRelayout;

    RoundedImageView adminHead;

    TextView adminName;

    TextView role;

    private ItemViewCallback callback;

    private int position;

    private TenantMember member;

    private String gTid;

    /**
     * Keyed by Action; getActionVisibility returns this map itself, so a caller's changes alter
     * the row's state.
     */
    private Map<Action, Boolean> actionVisibility = new HashMap<>();

    public BDD726MManageAdminItemView(Context context) {
        super(context);
    }

    /**
     * Must run after the view fields are set, since leftRelayout is used directly here.
     */
    void initViews() {
        leftRelayout.setOnLongClickListener(this);

        initActionVisibility();
    }

    private void initActionVisibility() {
        setActionVisibility(Action.Remove, true);
    }

    public void setItemViewCallback(ItemViewCallback callback) {
        this.callback = callback;
    }

    /**
     * The fields are stored even for a null member, but the views then keep what an earlier
     * binding put in them and no click listeners are added.
     */
    public void update(int position, TenantMember member, String gTid) {
        this.position = position;
        this.member = member;
        this.gTid = gTid;

        if (member != null) {
            // Owner gets style l3c and the other listed types get l3b; a type not listed leaves
            // the role text and style as before.
            switch (member.userType) {
                case Admin:
                    role.setText(TenantUserTypeEnum.Admin.toString(getContext()));
                    role.setTextAppearance(getContext(), R.style.l3b);
                    break;
                case Owner:
                    role.setText(TenantUserTypeEnum.Owner.toString(getContext()));
                    role.setTextAppearance(getContext(), R.style.l3c);
                    break;
                case Member:
                    role.setText(TenantUserTypeEnum.Member.toString(getContext()));
                    role.setTextAppearance(getContext(), R.style.l3b);
                    break;
                case AppManager:
                    role.setText(TenantUserTypeEnum.AppManager.toString(getContext()));
                    role.setTextAppearance(getContext(), R.style.l3b);
                    break;
            }
            adminName.setText(member.getDisplayUserName());
            BDDImageLoader.loadPhoto(adminHead, member.getDisplayPhotoUrl());

            // Click listeners are set only once a member is shown, so a row never bound to a
            // member ignores taps on these areas.
            rightRelayout.setOnClickListener(this);
            adminHead.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Matches the tapped view against the two bound areas; with no callback set, taps do
        // nothing.
        if (v.equals(rightRelayout)) {
            if (callback != null)
                callback.onRemoveAdminClicked(position, member);
        }

        else if (v.equals(adminHead)) {
            if (callback != null)
                callback.onAdminHeadClicked(member, gTid);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Owners never trigger the long-click callback, and neither does a row without a member.
        if(this.member != null && TenantUserTypeEnum.Owner.value() != this.member.userType.value()){
            if (callback != null)
                callback.onLongClicked(position, this);
        }
        // Returns true in every case, consuming the long press so no click follows it, even when
        // no callback fires.
        return true;
    }

    public TenantMember getMember() {
        return member;
    }

    public RelativeLayout getLeftRelayout() {
        return leftRelayout;
    }

    public RelativeLayout getRightRelayout() {
        return rightRelayout;
    }

    @Override
    public void onRemoveAdminClick() {
        if (callback != null) {
            callback.onRemoveAdminClicked(position, member);
        }
    }

    @Override
    public Map<Action, Boolean> getActionVisibility() {
        return actionVisibility;
    }

    @Override
    public void setActionVisibility(Action action, boolean visibility) {
        actionVisibility.put(action, visibility);
    }

    /**
     * Implemented by the list owner; each method receives the values stored by the latest update.
     */
    public static interface ItemViewCallback {

        void onLongClicked(int position, View ItemView);

        void onRemoveAdminClicked(int position, TenantMember member);

        void onAdminHeadClicked(TenantMember member, String gTid);
    }

    public enum Action {
        /**
         * The id is what parseId matches on; textRes is the label resource for the action.
         */
        Remove(101, R.string.bdd_726m_1_btn_remove);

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
         * Linear scan over all values; an unknown id returns null, so callers must check for it.
         */
        public static Action parseId(int id) {
            for (Action action: Action.values()) {
                if (action.getId() == id) {
                    return action;
                }
            }

            return null;
        }
    }
}
