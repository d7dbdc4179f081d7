/*
 * Lists every member of one tenant so the user can pick members. The tenant is tid when it is
 * non-empty, otherwise did. Each member becomes a SelectMemberData, and the member whose uid
 * equals the preset uid starts selected. The list is sorted by name and passed to
 * onLoadingComplete, which gets either the list or the caught exception. prepare sets the
 * action-bar title, tenant name, save label and search hint.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommonSelectMemberFragment extends CommonSelectAbsFragment {

    protected CoreApplication mApp;
    protected GroupDao groupDao;
    protected MemberDao memberDao;


    protected void prepare() {
        super.prepare();

        // The tenant name comes from the same tid-else-did choice that bgLoad uses, so the header
        // names the tenant whose members are listed.
        this.setCustomActionBar(this.getString(R.string.bdd_856m_1_header_chooseMembers),this.groupDao.getTenantName(StringUtil.isNonEmpty(tid)? tid: did),
                this.getString(R.string.bdd_system_common_btn_save));
        this.setPlaceholderTextOfSearchBar(this.getString(R.string.bdd_749m_1_hint_searchMembers));
    }

    @Override
    protected void bgLoad() {
        try {
            // For example, with tid empty and did set, members are read for did.
            List<Member> members = this.memberDao.getAllMemberByTid(StringUtil.isNonEmpty(tid)? tid: did);

            List<SelectOptionItem> displayUsers = new ArrayList<SelectOptionItem>();
            for (Member each : members) {
                SelectMemberData displayUser = new SelectMemberData(did, tid, selectedTid);

                displayUser.setName(each.displayName);
                displayUser.setUid(each.uid);
                //Assign pre-selected uid, checking the checkbox in the list.
                if (this.uid != null && this.uid.equals(displayUser.getUid())) {
                    displayUser.setSelected(true);
                }

                displayUsers.add(displayUser);

                //Anyone have been selected so far?
                if (displayUser.isSelected()) {
                    // If more than one item is selected, the last one added wins as the last-click
                    // position and data.
                    this.setLastClickPosition(displayUsers.indexOf(displayUser));
                    this.setLastSelectOptionData(displayUser);
                }

            }

            Collections.sort(displayUsers, comparator);

            // The list passed on has already been sorted.
            onLoadingComplete(displayUsers, null);
        }
        catch (Exception e) {
            // Any Exception from the query or from building items is reported as a null list
            // together with the error.
            onLoadingComplete(null, e);
        }
    }

    //Sorting logic
    private static final Comparator<SelectOptionItem> comparator = new Comparator<SelectOptionItem>() {
        @Override
        public int compare(SelectOptionItem selectOption1, SelectOptionItem selectOption2) {
            // The casts hold here because bgLoad puts only SelectMemberData items into the list it
            // sorts.
            SelectMemberData o1 = (SelectMemberData) selectOption1;
            SelectMemberData o2 = (SelectMemberData) selectOption2;

            int result;
            result = ComparisonUtils.compareAlphabetically(o1.getName(), o2.getName());

            return result;

        }
    };

}
