/*
 * Lists the user's buddies who can be invited to group tid, lets the user check several, and
 * invites them all in one request. bgLoad fetches invitable buddies for domain did and keeps only
 * those also returned by the buddy retriever, turning each one into a SelectMemberData that
 * carries its member state. Pressing invite runs AddBuddiesTask, which reads the checked uids,
 * sends them, and on success rewrites the state of the checked rows from the returned per-uid
 * results, then clears the selection. Two optional listeners hear about the selected count and
 * about inviting switching on and off.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.WindowManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyListBuddy4InvitedFromMyBuddiesArgData;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.UserInviteMultipleUsersArgData;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.ui.BDD732InviteMembersActivity;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.SelectMemberData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.DisplayUserRetriever;
import com.cydador.bdd.android.util.FilterablePair;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BDD732M15SelectMyBuddiesFragment extends BaseSelectMemberFragment{

    protected DisplayUserRetriever userRetriever;
    protected SkyMobileSetting mSettings;

    /**
     * Both listeners are optional; every call site checks them for null first.
     */
    OnInviteSelectedCountChangedListener onSelectedCountChangedListener;
    OnInvitingStateChangedChangedListener onInvitingStateChangedChangedListener;

    /**
     * Search filtering reads the display name, so a pair works only after setDisplayObj; bgLoad
     * puts a pair in the list only after making that call.
     */
    public static class WrappedPair
            extends FilterablePair<BuddyEbo, DisplayUser>{
        WrappedPair(BuddyEbo buddyEbo){
            super(buddyEbo);
        }

        @Override
        public String getFilterableString() {
            return displayObj.getName();
        }
    }

    public int getSelectedCount(){
        // The count is the number of checked positions, or 0 before the list view exists.
        return mPDRListView != null ? mPDRListView.getCheckedItemPositionList().size() : 0;
    }

    public OnInviteButtonClickListener getOnInviteButtonClickListener(){
        return onInviteButtonClickListener;
    }

    public void setOnSelectedCountChangedListener(OnInviteSelectedCountChangedListener listener){
        this.onSelectedCountChangedListener = listener;
    }

    public void setOnInvitingStateChangedChangedListener(OnInvitingStateChangedChangedListener listener){
        this.onInvitingStateChangedChangedListener = listener;
    }

    protected void afterViews(){
        // bgLoad reads did for the request ids, the buddy retriever call and every row it builds.
        did = mSettings.getCurrentDomainId();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.done).setVisible(true);
        // Lets the hosting invite activity adjust the same menu after the done item is made
        // visible.
        if (getActivity() instanceof BDD732InviteMembersActivity) {
            getActivity().onPrepareOptionsMenu(menu);
        }
    }

    protected void homeSelected(){
        getActivity().onBackPressed();
    }

    protected void doneSelected(){
        SkyMobileConstant.startGlobalHome(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void prepare(){
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_732m_7_hint_searchGroupMembers));
        setNeedEmptyPage();
    }

    @Override
    protected void bgLoad() {
        BuddyListBuddy4InvitedFromMyBuddiesArgData ioData =
                new BuddyListBuddy4InvitedFromMyBuddiesArgData();

        // Only page 0 is requested, with a page size of 1000, so at most that one page of buddies
        // is loaded.
        ioData.inviteTid = tid;
        ioData.keyword = "";
        ioData.page = 0;
        ioData.pageSize = 1000;

        Ids ids = new Ids().did(did);

        RestResult<Page<BuddyEbo>> result = RestRscHolder.getObjectMap(BDD750MRsc.class).listBuddy4InvitedFromMyBuddiesSync(ioData, ids);
        Page<BuddyEbo> response = new Page<BuddyEbo>();

        if(result.isSuccess()){
            response = result.getEntity();
            // Keyed by buddy uid, so if a uid appears twice in the response only its last entry is
            // kept.
            Map<String,WrappedPair> uidToWrappedPairMap = new HashMap<String,WrappedPair>();

            for(BuddyEbo buddyEbo : response.getList()){
                uidToWrappedPairMap.put(buddyEbo.buddyUid,new WrappedPair(buddyEbo));
            }

            List<WrappedPair> displayList = new ArrayList<WrappedPair>(uidToWrappedPairMap.size());

            // The retriever's list decides which server entries are shown and in what order: rows
            // follow the displayUsers order, and server buddies it does not return are left out.
            userRetriever.asyncObtainMyBuddies(false, true, (displayUsers, throwable) -> {

                    if(throwable != null){
                        onLoadingComplete(null, throwable);
                        return;
                    }

                    for(DisplayUser user : displayUsers){
                        // Using remove instead of get means a uid that appears twice in
                        // displayUsers is added only once.
                        WrappedPair pair = uidToWrappedPairMap.remove(user.getUid());
                        if (pair != null) {
                            pair.setDisplayObj(user);
                            displayList.add(pair);
                        }
                    }

                    List<SelectOptionItem> selectData = new ArrayList<SelectOptionItem>();
                    for(WrappedPair aDisplayList : displayList){
                        SelectMemberData data = new SelectMemberData(did, tid, selectedTid);
                        data.setUid(aDisplayList.getDisplayObj().getUid());
                        data.setName(aDisplayList.getFilterableString());
                        GroupMemberStateEnum state = aDisplayList.getWrappedObj().memberState;
                        // Without a memberState the row's state is left unset; otherwise it is
                        // rebuilt from its value through getEnum.
                        if(state != null){
                            data.setState(GroupMemberStateEnum.getEnum(state.value()));
                        }
                        selectData.add(data);
                    }
                    // Loading ends only when the retriever answers, not when bgLoad returns.
                    onLoadingComplete(selectData, null);
            }, did);
        }else {
            // A failed request ends loading with an error and no data.
            onLoadingComplete(null, new RuntimeException("Loading buddy list failed"));
        }
    }

    /**
     * 將已完成的newMemberStateMap更新到最新的狀態
     * @param allMemberData 原始成員列表
     * @param newMemberStateMap 回傳最新狀態列表
     */
    private void refreshMemberStatus(List<SelectOptionItem> allMemberData,Map<String, MemberReqStateFsm> newMemberStateMap) {
        // Only rows that are still selected are updated, and only when the server returned at
        // least one entry; a row whose uid has no entry keeps its state.
        for(int i=0;i<allMemberData.size();i++){

            // The cast relies on every item being a SelectMemberData, which is how bgLoad builds
            // them.
            SelectMemberData previousMember = (SelectMemberData) allMemberData.get(i);
            if(previousMember.isSelected() && !newMemberStateMap.isEmpty()) {
                MemberReqStateFsm stateFsm = newMemberStateMap.get(previousMember.getUid());
                if(stateFsm != null) {
                    // e.g. a selected row whose uid maps to Processing becomes Invited, and one
                    // that maps to ExistingUser or Success becomes Joined.
                    previousMember.setState(getBuddyStatus(stateFsm.name()));
                }
            }
        }
    }

    /**
     * 將未加入的Buddy判定狀態
     * @param stateName 後台回傳的狀態數值
     * @return 前台判定後的狀態
     */
    private GroupMemberStateEnum getBuddyStatus(String stateName) {
        // Any other state name returns null, and refreshMemberStatus passes that null to setState.
        GroupMemberStateEnum state = null;
        if(stateName.equals(MemberReqStateFsm.Processing.toString())){
            state = GroupMemberStateEnum.Invited;
        }else if(stateName.equals(MemberReqStateFsm.ExistingUser.toString())){
            state = GroupMemberStateEnum.Joined;
        }else if(stateName.equals(MemberReqStateFsm.Success.toString())){
            state = GroupMemberStateEnum.Joined;
        }

        return state;
    }

    @Override
    protected void onSelectedCountChanged(int count) {
        if(onSelectedCountChangedListener != null)
            onSelectedCountChangedListener.onSelectedCountChanged(count);
    }

    OnInviteButtonClickListener onInviteButtonClickListener = () -> {

            // Each press starts a new task on the current activity, and that task is then handed
            // to manageAsyncTask.
            AddBuddiesTask task = new AddBuddiesTask(getActivity());
            task.execute();
            manageAsyncTask(task);
    };

    @Override
    protected List<String> getAlreadySelectedUidList() {
        return null;
    }

    /**
     * 檢查[確定選取]之後是否有改變checked item的值
     */
    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;
    }

    private class AddBuddiesTask extends AccAsyncTask<Void,Void,Map<String, MemberReqStateFsm>> {
        private List<String> selectedUserUids =  new ArrayList<>();

        AddBuddiesTask(Context context){
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (onInvitingStateChangedChangedListener != null)
                onInvitingStateChangedChangedListener.onInvitingStateChangedChangedListener(true);

            // The uids are read on the UI thread before doInBackground, so the request sends the
            // selection as it was when the task started.
            selectedUserUids = getCheckedItemUid();
        }

        @Override
        protected Map<String, MemberReqStateFsm> doInBackground(Void... params){
            Ids ids = new Ids().tid(tid);

            UserInviteMultipleUsersArgData data = new UserInviteMultipleUsersArgData();
            data.tid = tid;
            data.inviteeUids = selectedUserUids;
            RestResult result
                    = RestRscHolder.getObjectMap(BDD732MRsc.class).inviteMultipleUsersSync(
                    data, ids);

            // The entity is cast unchecked to a map from uid to request state; a null entity
            // reaches onPostExecute as null and is handled there as a failure.
            return (Map) result.getEntity();
        }

        @Override
        protected void onPostExecute(Map<String, MemberReqStateFsm> result){
            super.onPostExecute(result);

            if(result == null){
                // On failure the inviting flag is reset to false so listeners leave the inviting state.
                if (onInvitingStateChangedChangedListener != null)
                    onInvitingStateChangedChangedListener.onInvitingStateChangedChangedListener(false);
                return;
            }

            MessageUtil.showToastNoTrack(getActivity(),R.string.bdd_system_common_msg_successful);
            // Statuses are refreshed before the choices are cleared, because refreshMemberStatus
            // only changes rows that are still selected.
            refreshMemberStatus(getSelectOptionAdapter().getOriginDataList(), result);
            clearChoicesAndNotifyDataChanged();

            if (onInvitingStateChangedChangedListener != null)
                onInvitingStateChangedChangedListener.onInvitingStateChangedChangedListener(false);

            // The selection was just cleared, so the listener is told the count is now 0.
            if (onSelectedCountChangedListener != null)
                onSelectedCountChangedListener.onSelectedCountChanged(0);
        }
    }
}
