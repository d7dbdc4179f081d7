/*
 * Shows the user's buddies as a multi-select list and returns the picked Buddy objects to the
 * calling activity. bgLoad queries the buddies for did and, when selectedTid is set, drops those
 * whose uid already belongs to a member of that chat. Each remaining buddy becomes a
 * BuddyDispItem, and filter matches those items against the search keyword. onDoneClicked collects
 * the selected items' Buddy objects and finishes with RESULT_OK. The default cell instead finishes
 * with a separate result code that sends the caller to an existing chat.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.RequestCodeStore;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick buddies to add to a chat, leaving out those already in the selected chat.
 */
public class BDDSelectBuddyFragment extends BaseSelectOptionFragment
{
    /**
     * Set by BDDSelectBuddyFragment_.init_ during onCreate, before bgLoad can run.
     */
    BuddyDao buddyDao;

    MemberDao memberDao;

    @Override
    protected void onDefaultCellClicked() {
        super.onDefaultCellClicked();

        // The intent carries no extras; only the result code tells the caller that an existing
        // chat was chosen rather than a list of buddies.
        Intent intent = new Intent();
        getActivity().setResult(RequestCodeStore.DIRECT_TO_EXIST_CHAT_ROOM, intent);
        getActivity().finish();
    }

    @Override
    protected void onDoneClicked() {
        List<Buddy> list = new ArrayList<>();
        // Keeps only BuddyDispItem entries that are selected, in the adapter's order; other item
        // types are skipped.
        for(SelectOptionItem item : getSelectOptionAdapter().getOriginDataList())
        {
            if(item instanceof BuddyDispItem)
            {
                BuddyDispItem dispItem = (BuddyDispItem) item;
                if (item.isSelected()) {
                    list.add(dispItem.persist);
                }
            }
        }
        // With nothing selected, Done does nothing and the activity stays open.
        if(list.size() == 0) return;
        // onResultClicked can veto the result; it returns true here, so the result is always set
        // once at least one buddy is picked.
        if(onResultClicked(list)) {
            Intent intent = new Intent();
            // The ArrayList is passed as a Serializable extra under "KEY_LIST_DATA", which the
            // receiving activity must read with the same key.
            intent.putExtra("KEY_LIST_DATA", (Serializable) list);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    protected void prepare() {
        setCustomActionBar(getString(R.string.bdd_856m_1_header_chooseChatMembers), "", getString(R.string.common_done));
        Drawable placeholder = ResourcesCompat.getDrawable(getResources(), R.drawable.img_avatar_chatroom, null);
        setDefaultCellStyle(placeholder
                , getString(R.string.bdd_system_common_btn_chooseExistChat)
                , DefaultCellViewStyle.ARROW);
        // Multi-select, so onItemClicked only refreshes the count and leaves other selections
        // alone.
        setSingleSelectMode(false);
        setHZScrollViewEnable(true);
        setNeedEmptyPage(R.string.bdd_system_common_empPageContent_addMembers);
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_732m_1_hint_searchBuddies));
        DoBarHelper.setDefaultSubtitle(this);
    }

    @Override
    protected void onItemClicked(int position, SelectOptionItem item, boolean selected) {
        // Each tap refreshes the selected count and the action bar, which decides what the Done
        // button shows.
        updateSelectedCountAndCustomActionbarViews();
    }

    @Override
    protected void bgLoad() {
        List<Buddy> buddies = new ArrayList<>();
        List<SelectOptionItem> displayUser = new ArrayList<>();
        try {
            // The query may throw SQLException; the catch below ends the load with that error and
            // an empty item list.
            List<Buddy> persmissionBuddyList = buddyDao.queryMyBuddyByDid(did);
            List<String> memberUids = new ArrayList<>();
            // Without a selected chat there is nothing to exclude, and memberUids stays empty.
            if (selectedTid != null) {
                List<Member> members = memberDao.getAllMemberByTid(selectedTid);
                for (Member member : members) {
                    // Null members and members without a uid are skipped, so they exclude no
                    // buddy.
                    if (member != null && member.uid != null)
                        memberUids.add(member.uid);
                }
            }

            // Example: members {u1, u2} and buddies {u1, u3} leave only u3. Buddies that are null
            // or have a null uid are dropped only on this path; in the else branch they pass
            // through unchanged.
            if (memberUids.size() > 0) {
                for (Buddy buddyItem : persmissionBuddyList) {
                    if (buddyItem != null && buddyItem.buddyUserUid != null && !memberUids.contains(buddyItem.buddyUserUid)) {
                        buddies.add(buddyItem);
                    }
                }
            }else{
                // Uses the DAO's list as is, without copying it.
                buddies = persmissionBuddyList;
            }
        } catch (SQLException e) {
            // A failed query ends loading with the error, so the list shown before is kept.
            onLoadingComplete(displayUser, e);
            return;
        }

        for(Buddy buddy : buddies)
        {
            BuddyDispItem dispItem = new BuddyDispItem();
            dispItem.persist = buddy;
            dispItem.name = buddy.getUserDispName();
            // Builds a tiny-size photo URI from the buddy's uid and the current did.
            dispItem.photoUrl = new UserPhotoSource(buddy.buddyUserUid, did, ImageSizeEnum.Tiny).toUri();
            displayUser.add(dispItem);
        }
        // Called from the background thread; the subclass override moves the call onto the main
        // thread.
        onLoadingComplete(displayUser, null);
    }

    @Override
    protected View getAdapterItemView(Context context) {
        return SelectBuddyItemView_.build(context);
    }

    @Override
    protected boolean filter(SelectOptionItem item, String keyword) {
        BuddyDispItem dispItem = (BuddyDispItem) item;

        // Only the name is lowercased; the keyword is compared as given, so a keyword containing
        // uppercase letters cannot match. Items with no name never match.
        if (dispItem.name != null && dispItem.name.toLowerCase().contains(keyword))
            return true;
        else
            return false;
    }

    /**
     * Hook for subclasses: returning false keeps the activity open after Done.
     */
    protected boolean onResultClicked(List<Buddy> buddyList) {
        return true;
    }

    /**
     * Adapter item that wraps one Buddy; both its key and its uid are the buddy's user uid.
     */
    public class BuddyDispItem implements SelectUserItem
    {
        /**
         * Selection state is kept on the item itself, so onDoneClicked reads it back from the
         * adapter's list.
         */
        private boolean selected;
        Buddy persist;
        String name;
        String photoUrl;

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean select) { this.selected = select; }

        @Override
        public String getKey() {
            // Can be null only when the unfiltered branch of bgLoad kept a buddy that has no uid.
            return persist.buddyUserUid;
        }

        @Override
        public String getUid() {
            return persist.buddyUserUid;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getPhotoUrl() {
            return photoUrl;
        }

        @Override
        public String getDiscription() {
            // Buddies show no second line.
            return "";
        }

        @Override
        public Object getPersistData() {
            return persist;
        }
    }
}
