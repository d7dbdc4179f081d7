/*
 * Member picker for group tid, built on BaseSearchSelectMemberFragment, that supports single or
 * multiple selection. prepare sets the action bar, the search hint and an optional all-members
 * checkbox. Candidate rows come either from the local member cache (prepareFullSmallGroupData) or
 * from a server search by display name (filterBigGroupData). Both sources are narrowed to
 * originUidList when isAcquireDataFromUidList is set, and rows are pre-checked from
 * selectedUidList. onDataInitialized preloads the already-selected members, and onDoneClicked
 * returns the choice to the host activity as an Intent result.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.res.ResourcesCompat;

import com.belvalia.bdd.api.android.data.TenantUserMapExtSearchUserInGroupArgData;
import com.belvalia.bdd.api.android.data.UserInfoData;
import com.belvalia.bdd.api.android.resource.BDD899MRsc;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.MemberDisplayRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.UiThread;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD856AssignMembersFragment
                            extends BaseSearchSelectMemberFragment
{
    private Logger logger = LoggerFactory.getLogger(BDD856AssignMembersFragment.class);

    protected String title;
    /**
     * When true, there is no all-members cell and no horizontal strip, the list is in
     * single-select mode, and onDoneClicked returns one DisplayUser.
     */
    protected boolean isSingleSelected;

    /**
     * groupDao supplies the tenant name and the group's did, and memberDao supplies the cached
     * members.
     */
    @Bean
    protected GroupDao groupDao;

    @Bean
    protected MemberDao memberDao;
    /**
     * Whether user select all members in default cell
     */
    protected Boolean isSelectAllMemberList = false;
    /**
     * Whether need to show select all member default cell
     */
    protected Boolean isShowDefaultCell = true;
    /**
     * Whether need to acquire data from uid list that passed by other view
     */
    protected Boolean isAcquireDataFromUidList = false;
    /**
     * This allow-list is consulted only when isAcquireDataFromUidList is true.
     */
    protected ArrayList<String> originUidList = new ArrayList<>();
    /**
     * Uids that are selected when the screen opens; they pre-check rows, preload the selected
     * items and are compared on save.
     */
    protected ArrayList<String> selectedUidList = new ArrayList<>();
    /**
     * Returned unchanged in the multi-select result Intent under itemIndex.
     */
    protected Integer itemIndex;

    @Override
    protected void prepare(){
        // The action bar shows title, the tenant name of tid as the second text, and the save
        // label on the button.
        setCustomActionBar(title, groupDao.getTenantName(tid), getString(com.belvalia.bdd.R.string.bdd_system_common_btn_save));
        setPlaceholderTextOfSearchBar(getString(com.belvalia.bdd.R.string.bdd_757m_3_hint_searchEmail));
        // The all-members checkbox cell is added only in multi-select mode and only when
        // isShowDefaultCell is true.
        if(isShowDefaultCell && !isSingleSelected){
            setDefaultCell(DefaultCell.ALL_MEMBERS,
                    ResourcesCompat.getDrawable(getResources(), com.belvalia.bdd.R.drawable.img_avatar_select_all, null),
                    getString(com.belvalia.bdd.R.string.bdd_856m_1_action_allMembers),
                    DefaultCellViewStyle.CHECKBOX);
        }
        setHZScrollViewEnable(!isSingleSelected);
        setSingleSelectMode(isSingleSelected);

        // Restores the all-members state that the caller passed in.
        if(isSelectAllMemberList){
            mDefaultCheckbox.setChecked(true);
        }
    }

    /**
     * prepare all members data in SmallGroup Mode
     */
    @Override
    public List<SelectOptionItem> prepareFullSmallGroupData() {
        List<Member> memberList = memberDao.getAllMemberByTid(tid);
        // An empty or missing cache gives an empty list rather than null.
        if(memberList == null || memberList.size() == 0)
            return new ArrayList();
        List<SelectAssigneeData> resultList = new ArrayList<>();
        for (Member m : memberList) {
            // A member with a null uid is skipped, because the uid drives both the filter and the
            // checked state.
            if(m != null && m.uid != null) {
                if(needsAddDataToList(m.uid)) {
                    SelectAssigneeData data = new SelectAssigneeData(did, tid, selectedTid, m);
                    resultList.add(data);
                    if (isCheckedItem(m.uid)) {
                        data.setSelected(true);
                    }
                }
            }
        }
        // Local rows are sorted with SelectMemberData.comparator, while the server path below
        // keeps the order the server returned.
        Collections.sort(resultList, SelectMemberData.comparator);
        // The raw copy widens the SelectAssigneeData list to the declared SelectOptionItem list
        // type.
        return new ArrayList(resultList);
    }

    /**
     * search all members data in BigGroup Mode
     */
    @Override
    public List<SelectOptionItem> filterBigGroupData(String displayName) {
        // did is looked up from the cached Group only while it is empty; once it is filled, later
        // searches skip the query.
        if(StringUtil.isEmpty(did)){
            try {
                Group group = groupDao.queryForId(tid);
                if (group == null) {
                    logger.error("Group not found from db, tid: " + tid);
                    return new ArrayList();
                }
                did = group.did;
            } catch (SQLException e) {
                logger.error("Group not found from db, tid: " + tid, e);
                return new ArrayList(); // Just return an empty list, when group not found.
            }
        }
        TenantUserMapExtSearchUserInGroupArgData inData = new TenantUserMapExtSearchUserInGroupArgData();
        inData.tid = tid;
        inData.userDispName = displayName;
        // Blocks until the server search for displayName within tid returns.
        RestResult<Page<UserInfoData>> restResult = RestRscHolder.getObjectMap(BDD899MRsc.class).searchUserInGroupSync(inData, new Ids().tid(tid));
        if (restResult.isSuccess()) {
            // Results go through MemberDisplayRetriever for did before the display name and photo
            // are read.
            List<UserInfoData> retList = MemberDisplayRetriever.INSTANCE.batchFixMemberDisplayName(did, restResult.getEntity().getList(), true);
            List<SelectAssigneeData> assigneeList = new ArrayList<>();
            for(UserInfoData ret:retList){
                // Entries lacking a uid or userOid are dropped, since both are copied onto the
                // row.
                if(ret != null && ret.uid != null && ret.userOid != null){
                    if(!needsAddDataToList(ret.uid)){
                        continue;
                    }
                    SelectAssigneeData data = new SelectAssigneeData(did, tid, selectedTid);
                    data.setUid(ret.uid);
                    data.setUserOid(ret.userOid);
                    data.setName(ret.getDisplayUserName());
                    data.setPhotoUrl(ret.getDisplayPhotoUrl());
                    assigneeList.add(data);

                    if(isCheckedItem(ret.uid)){
                        data.setSelected(true);
                    }
                }
            }
            return new ArrayList(assigneeList);
        }else
            return new ArrayList();
    }

    /**
     * whether current entry uid need to add to list
     */
    private boolean needsAddDataToList(String uid){
        // Example: with the flag set and originUidList [a, b], only a and b pass; with the flag
        // false, every uid passes. Each call scans the list linearly.
        if(isAcquireDataFromUidList){
            for(String originUid : originUidList){
                if(uid.equals(originUid)){
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
    /**
     * whether current item is selected, help to set item checked state
     */
    private boolean isCheckedItem(String uid){
        // Rows are pre-checked only when their uid is in selectedUidList.
        if(selectedUidList.contains(uid)){
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDataInitialized() {
        super.onDataInitialized();
        // Preloads the selected items from the cache; a uid with no cached member is simply
        // missing, and a query failure is only logged.
        if(!selectedUidList.isEmpty()){
            try {
                //load members list
                List<Member> members = memberDao.query(tid, selectedUidList);
                List<SelectOptionItem> items = new ArrayList<>();
                for (Member member : members) {
                    SelectAssigneeData data = new SelectAssigneeData(did, tid, selectedTid, member);
                    data.setSelected(true);
                    items.add(data);
                }
                addSelectedItems(items);

            } catch (SQLException e) {
                logger.warn("Query member data failed", e);
            }
        }
    }

    @Override
    protected void onResultDataChanged(List<? extends SelectOptionItem> resultList) {
        super.onResultDataChanged(resultList);
        // The selected count is refreshed after every change to the results.
        updateSelectedCount();
    }

    /**
     * in single select mode return the first selected member, otherwise return all selected uids
     */
    @UiThread
    @Override
    protected void onDoneClicked() {
        Activity thisActivity = getActivity();
        // Collected before the branch because both result Intents carry the full list of checked
        // uids.
        List<String> uidList = getCheckedItemUid();
        if(isSingleSelected) {
            List<SelectAssigneeData> selectedItems = getCheckedItem();
            // With nothing checked, the activity finishes without setResult, so the caller
            // receives the default canceled result.
            if (selectedItems != null && selectedItems.size() > 0) {
                // Only the first checked item is returned as KEY_EXTRA_MEMBER.
                SelectAssigneeData data = selectedItems.get(0);
                DisplayUser user = new DisplayUser(data.getUid(), data.getUserOid(), data.getName());
                Intent intent = new Intent();
                // The cast selects the Serializable overload of putExtra and throws if the list is
                // not an ArrayList.
                intent.putExtra(GroupMemberData.class.getCanonicalName(), (ArrayList<String>) uidList);
                intent.putExtra("KEY_EXTRA_MEMBER", user);
                // If the fragment is detached, getActivity is null and no result is delivered.
                if(thisActivity != null) {
                    thisActivity.setResult(Activity.RESULT_OK, intent);
                    thisActivity.finish();
                }
            } else {
                if(thisActivity != null)
                    thisActivity.finish();
            }
        } else{
            Intent intent = new Intent();
            intent.putExtra(GroupMemberData.class.getCanonicalName(), (ArrayList<String>) uidList);
            // Multi-select also reports the all-members checkbox state and echoes itemIndex.
            intent.putExtra("isSelectAllMemberList", mDefaultCheckbox.isChecked());
            intent.putExtra("itemIndex", itemIndex);
            if(thisActivity != null) {
                thisActivity.setResult(Activity.RESULT_OK, intent);
                thisActivity.finish();
            }
        }
    }

    /**
     * How to define saved changed:
     * if isSelectAllMemberList changed from previous state -> need to save new data
     * if the selected count differs from existed selectedUidList -> need to save new data
     * @return whether done button data need to save
     */
    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        // Example: opened with isSelectAllMemberList true and the box now unchecked, it returns
        // true; opened with 3 selected uids, the box not preset, and a done count of 3, it returns
        // false.
        return (isSelectAllMemberList && !mDefaultCheckbox.isChecked()) || selectedUidList.size() != getDoneButtonSelectedCount();
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        // The field itself is returned, not a copy, so the base class sees the same list.
        return selectedUidList;
    }

    @Override
    protected boolean supportBigGroup(){
        // Reports big-group support to the base class.
        return true;
    }
}
