/*
 * Gives fixed answers for someone already known as a buddy: the status is MyBuddy and both buddy
 * checks are true, so these never query the cache.
 */
package com.cydador.bdd.android.ui.userInfoView.viewData;

import com.cydador.bdd.android.data.cache.BuddyStatus;

class BuddyInfoViewEbo extends InfoViewEbo {
    @Override
    public BuddyStatus getStatus() {
        return BuddyStatus.MyBuddy;
    }

    @Override
    public boolean isBuddy() {
        return true;
    }

    @Override
    public boolean isBuddyGroup() {
        return true;
    }
}
