/*
 * Group item row for temporary chats, which drops the wall action and button and opens temp-chat
 * group info from the banner.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;

import com.cydador.bdd.android.ui.groupInfoView.GroupInfoViewStarter;

/**
 * GroupItemView for temp chat
 */

public class BDD760M1TempChatItemView extends BDD760M1GroupItemView {
    public BDD760M1TempChatItemView(Context context) {
        super(context);
    }

    @Override
    protected void initActionVisibility() {
        super.initActionVisibility();

        setActionVisibility(Action.Wall, false);
    }

    @Override
    public void update(int position, RoomInfo roomInfoObj) {
        super.update(position, roomInfoObj);

        // Runs after the base update, so the wall button ends up hidden whatever the base update
        // did.
        btnWall.setVisibility(View.GONE);
    }

    @Override
    protected void onBannerClicked() {
        // Replaces the base banner behaviour; the room's tid selects the group info.
        GroupInfoViewStarter.startForTempChat(getContext(), getRoom().tid);
    }
}
