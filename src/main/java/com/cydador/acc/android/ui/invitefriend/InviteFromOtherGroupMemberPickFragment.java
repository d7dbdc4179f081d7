/*
 * Lists members of another group who can be invited into a group, lets the user check them, and
 * sends one invite for all checked users. filterBigGroupData serves both the small and big group
 * lists: it fetches up to 1000 matches synchronously and turns each into a SelectMemberData.
 * sendInvite posts the checked uids asynchronously, and updateListData applies the returned
 * per-user states, clears the selection and tells the listeners that inviting ended with zero
 * selected. tid, did and selectedTid are filled from the fragment arguments before this class's
 * onCreate body runs, and currentDid is read from settings in initViews.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.os.Bundle;
import android.view.WindowManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.TenantExtListMemberByInvitedFromOtherGroupArgData;
import com.belvalia.bdd.api.android.data.UserInviteMultipleUsersArgData;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.bdd.android.ui.BaseSearchSelectMemberFragment;
import com.cydador.bdd.android.ui.SelectMemberData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.MemberDisplayRetriever;
import com.google.common.base.Stopwatch;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LongTermApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InviteFromOtherGroupMemberPickFragment extends BaseSearchSelectMemberFragment {
    private static final Logger logger = LoggerFactory.getLogger(InviteFromOtherGroupMemberPickFragment.class);    
    
    private String currentDid;
    private OnInvitingStateChangedChangedListener onInvitingStateChangedChangedListener;
    private OnInviteSelectedCountChangedListener onSelectedCountChangedListener;
    /**
     * Exposed as a listener so the host activity can trigger the private sendInvite from its own
     * button.
     */
    private OnInviteButtonClickListener onInviteButtonClickListener = () -> InviteFromOtherGroupMemberPickFragment.this.sendInvite();
    
    protected SkyMobileSetting skyMobileSetting;

    public OnInviteButtonClickListener getOnInviteButtonClickListener() {
        return this.onInviteButtonClickListener;
    }

    public void setOnSelectedCountChangedListener(OnInviteSelectedCountChangedListener onSelectedCountChangedListener) {
        this.onSelectedCountChangedListener = onSelectedCountChangedListener;
    }

    public void setOnInvitingStateChangedChangedListener(OnInvitingStateChangedChangedListener onInvitingStateChangedChangedListener) {
        this.onInvitingStateChangedChangedListener = onInvitingStateChangedChangedListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Keeps the soft keyboard hidden when the screen opens, even though a search bar is
        // present.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void prepare() {
        this.setPlaceholderTextOfSearchBar(this.getString(R.string.bdd_732m_7_hint_searchGroupMembers));
        /*horizontal scroll*/
        this.setHZScrollViewEnable(true);
    }
    
    @Override
    protected void initViews() {
        /*set data*/
        currentDid = skyMobileSetting.getCurrentDomainId();
        super.initViews();
    }

    @Override
    protected String targetTidForDataProvider() {
        // Targets the chosen group when one was passed in, and otherwise falls back to did; e.g. a
        // null selectedTid with did "d1" gives "d1".
        return (this.selectedTid != null) ? this.selectedTid : this.did;
    }

    @Override
    public List<SelectOptionItem> prepareFullSmallGroupData() {
        // Both the small-group and big-group paths run the same server query with an empty
        // keyword.
        return this.filterBigGroupData("");
    }

    @Override
    public List<SelectOptionItem> prepareFullBigGroupData() {
        return this.filterBigGroupData("");
    }

    /**
     * Waits for the server response. Only page 0 with size 1000 is requested, so members beyond
     * the first 1000 are not listed. On failure it returns an empty list rather than null.
     */
    @Override
    public List<SelectOptionItem> filterBigGroupData(String keyword) {
        /*data provider*/
        TenantExtListMemberByInvitedFromOtherGroupArgData listMemberByInvitedFromOtherGroupArg = new TenantExtListMemberByInvitedFromOtherGroupArgData();
        // tid is the inviting group; the invitee group comes from targetTidForDataProvider.
        listMemberByInvitedFromOtherGroupArg.inviterGroupTid = this.tid;
        listMemberByInvitedFromOtherGroupArg.inviteeGroupTid = this.targetTidForDataProvider();
        listMemberByInvitedFromOtherGroupArg.keyword = keyword;
        listMemberByInvitedFromOtherGroupArg.page = 0;
        listMemberByInvitedFromOtherGroupArg.pageSize = 1000;
        Ids ids = new Ids().did(currentDid);
        RestResult<Page<GroupMemberData>> rc = RestRscHolder.getObjectMap(BDD732MRsc.class).listMemberByInvitedFromOtherGroupSync(listMemberByInvitedFromOtherGroupArg, ids);
        if (rc.isSuccess()) {
            // Display names and photos are corrected in one batch before conversion, with did as
            // the domain.
            List<GroupMemberData> currentDomainMemberDataList = MemberDisplayRetriever.INSTANCE.batchFixMemberDisplayName(this.did, rc.getEntity().getList(), true);
            Stopwatch stopwatch = Stopwatch.createStarted();
            List<SelectOptionItem> rst = new ArrayList<>();
            for (GroupMemberData d : currentDomainMemberDataList) {
                SelectMemberData item = new SelectMemberData(this.did, this.tid, this.selectedTid);
                item.setUid(d.uid);
                item.setName(d.getDisplayUserName());
                item.setPhotoUrl(d.getDisplayPhotoUrl());
                // A member with no state keeps the item's default state instead of failing in
                // value().
                if (d.state != null) {
                    item.setState(GroupMemberStateEnum.getEnum(d.state.value()));
                }
                rst.add(item);
            }
            stopwatch.stop();
            logger.debug("Convert to SelectOptionItem list spent: " + stopwatch.elapsed(TimeUnit.MILLISECONDS) + "ms");

            return rst;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Maps an invite result to a list state by its text: Processing gives Invited, ExistingUser or
     * Success gives Joined, and any other state gives null, which updateListData passes to
     * setState as is. status must be non-null.
     */
    private GroupMemberStateEnum getMemberStatus(String status) {
        if (status.equals(MemberReqStateFsm.Processing.toString())) {
            return GroupMemberStateEnum.Invited;
        } else if (status.equals(MemberReqStateFsm.ExistingUser.toString()) || status.equals(MemberReqStateFsm.Success.toString())) {
            return GroupMemberStateEnum.Joined;
        } 
        
        return null;
    }
    
    @Override
    protected void onSelectedCountChanged(int selectedCount) {
        if (this.onSelectedCountChangedListener != null) {
            this.onSelectedCountChangedListener.onSelectedCountChanged(selectedCount);
        }
    }

    private void sendInvite() {
        // Only checked rows are sent; an empty selection still issues the request, with an empty
        // uid list.
        List<String> userIdList = this.getCheckedItemUid();
        UserInviteMultipleUsersArgData arg = new UserInviteMultipleUsersArgData();
        arg.tid = this.tid;
        arg.inviteeUids = userIdList;
        Ids ids = new Ids().tid(this.tid);
        // Only onSuccess is overridden here; the callback is bound to this fragment through the
        // LongTermApiCallback constructor.
        RestRscHolder.getObjectMap(BDD732MRsc.class).inviteMultipleUsersAsync(arg, ids, new LongTermApiCallback<Map<String, MemberReqStateFsm>>(InviteFromOtherGroupMemberPickFragment.this) {
            @Override
            public void onSuccess(RestResult<Map<String, MemberReqStateFsm>> rc) {
                InviteFromOtherGroupMemberPickFragment.this.updateListData(rc.getEntity());
            }
        });
    }
    
    /**
     * Matches results to the selected items by item key and redraws only the rows that received a
     * state. The toast, the clearing and the listener resets run even when the map is null or
     * empty.
     */
    private void updateListData(Map<String, MemberReqStateFsm> newStatusMap) {
        if (newStatusMap != null && !newStatusMap.isEmpty()) {
            List<SelectOptionItem> selectedList = this.getSelectedItems();
            List<SelectOptionItem> updateList = new ArrayList<>();
            
            for (SelectOptionItem item:selectedList) {
                MemberReqStateFsm status = newStatusMap.get(item.getKey());
                if (status != null) {
                    SelectMemberData member = (SelectMemberData)item;
                    // Passes name() to getMemberStatus, which compares against toString(), so both
                    // must yield the same text for a state to map.
                    member.setState(this.getMemberStatus(status.name()));
                    updateList.add(member);
                }
            }
            
            this.updateItems(updateList);
        }
        
        MessageUtil.showToastNoTrack(this.getActivity(), R.string.bdd_system_common_msg_successful);
        // The selection is cleared before zero is reported, so the count the activity sees matches
        // the list.
        this.clearChoices();
        if (this.onInvitingStateChangedChangedListener != null) {
            this.onInvitingStateChangedChangedListener.onInvitingStateChangedChangedListener(false);
        }
        if (this.onSelectedCountChangedListener != null) {
            this.onSelectedCountChangedListener.onSelectedCountChanged(0);
        }
    }

    @Override
    protected boolean supportBigGroup() {
        // Turns on the base class's big-group handling for this list.
        return true;
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        return null;
    }
}
