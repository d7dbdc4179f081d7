/*
 * Lets the user pick device contacts by email address and invite them, splitting the picks into
 * app users and plain addresses. bgLoad asks for contacts permission, reads every email row from
 * the contacts provider, drops duplicates, asks the server which addresses belong to known users
 * or members, and hands the sorted rows to the base list as SelectMemberData. The invite button
 * runs onSendInviteClickedFG, which sends uids to the server through sendInviteToServerBG. On
 * success, onFinishSendInviteFG opens a share path for the remaining addresses. Optional listeners
 * receive the selected count and inviting-state changes.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.TenantExtGetEmailUserMapStatusArgData;
import com.belvalia.bdd.api.android.data.UserInviteMultipleUsersArgData;
import com.belvalia.bdd.api.android.data.UserMapStatusData;
import com.belvalia.bdd.api.android.resource.BDD725MRsc;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.bdd.android.ui.BDD757MsgUtil;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.BaseSelectOptionFragment;
import com.cydador.bdd.android.ui.SelectMemberData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.ContactRequestType;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InviteEmailFragment extends BaseSelectMemberFragment {

    private static final Logger logger = LoggerFactory.getLogger(InviteEmailFragment.class);

    /**
     * Column order matters: bgLoad reads the id, display name and address by index 0, 1 and 2.
     */
    private static final String[] PROJECTION = new String[] {
        ContactsContract.CommonDataKinds.Email._ID,
        ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Email.DATA,
        ContactsContract.CommonDataKinds.Email.CONTACT_ID,
    };

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    private String currentDid;

    String argInviteSubject;
    String argInviteMessage;

    /**
     * Default invite handler, returned by getOnInviteButtonClickListener.
     */
    protected OnInviteButtonClickListener mOnInviteButtonClickListener = this::onSendInviteClickedFG;

    protected OnInviteSelectedCountChangedListener mOnSelectedCountChangedListener;
    protected OnInvitingStateChangedChangedListener mOnInvitingStateChangedChangedListener;

    /**
     * Walks the adapter's origin list, not the filtered view, so selected items hidden by the
     * search filter are still included. Selected app users contribute their uid and the others
     * contribute the address stored as sub description. For example, one app user and two plain
     * contacts give one uid and two emails.
     */
    void onSendInviteClickedFG()
    {
        List<String> inviteeUids = new ArrayList<String>();
        List<String> emails = new ArrayList<String>();
        for (SelectOptionItem selectOptionItem : getSelectOptionAdapter().getOriginDataList())
        {
            SelectMemberData selectMemberData = (SelectMemberData) selectOptionItem;
            if (selectOptionItem.isSelected())
            {
                if (selectMemberData.isSkyUser())
                {
                    inviteeUids.add(selectMemberData.getUid());
                }
                else
                {
                    emails.add(selectMemberData.getSubDescription());
                }
            }
        }

        sendInviteToServerBG(inviteeUids, emails);
    }

    /**
     * Checked positions are captured before the request so refreshMemberData can apply the
     * returned states to those rows. The server call is synchronous and blocks the calling thread.
     */
    void sendInviteToServerBG(List<String> inviteeUids, List<String> emails)
    {
        SparseBooleanArray checked = mPDRListView.getCheckedItemPositions();
        // With no selected app users nothing is sent to the server; selected emails are shared
        // directly.
        if (inviteeUids.size() > 0)
        {
            UserInviteMultipleUsersArgData argData = new UserInviteMultipleUsersArgData();
            argData.tid = tid;
            argData.inviteeUids = inviteeUids;
    
            Ids selId = new Ids().tid(this.tid);
    
            // The entity maps invitee uid to request state. On success the row states are updated
            // before the finish step clears the choices.
            RestResult<Map<String, MemberReqStateFsm>> result = RestRscHolder.getObjectMap(BDD732MRsc.class)
                    .inviteMultipleUsersSync(argData, selId);
            if(result.isSuccess())
            {
                refreshMemberData(checked, result.getEntity());
                onFinishSendInviteFG(true, emails);
            }
            else
            {
                onFinishSendInviteFG(false, emails);
            }
        }
        else
        {
            onFinishSendInviteFG(true, emails);
        }
    }


    /**
     * Only entries marked true in the sparse array are touched, and an empty map changes nothing.
     * A selected uid missing from the map gets Unused_0.
     */
    void refreshMemberData(SparseBooleanArray checked, Map<String, MemberReqStateFsm> map) {
        for (int index = 0 ; index < checked.size() ; index++)
        {
            boolean isSelected = checked.valueAt(index);
            if(isSelected && !map.isEmpty())
            {
                // list positions are offset by one from adapter positions
                SelectMemberData member = (SelectMemberData) getSelectOptionAdapter().getItem(checked.keyAt(index) - 1);
                
                MemberReqStateFsm status = map.get(member.getUid());
                member.setState(status == null ? GroupMemberStateEnum.Unused_0 : getMemberStatus(status.name()));
            }
        }
    }

    /**
     * Compares by name: Processing gives Invited, ExistingUser or Success give Joined, and
     * anything else gives Unused_0.
     */
    private GroupMemberStateEnum getMemberStatus(String status) {
        if(MemberReqStateFsm.Processing.toString().equals(status))
            return GroupMemberStateEnum.Invited;
        if(MemberReqStateFsm.ExistingUser.toString().equals(status) || MemberReqStateFsm.Success.toString().equals(status))
            return GroupMemberStateEnum.Joined;
        return GroupMemberStateEnum.Unused_0;
    }

    /**
     * Runs after every send attempt. It clears selections, reports a new inviting state and resets
     * the selected count to zero. On failure, selected addresses are dropped without a share path.
     */
    void onFinishSendInviteFG(boolean succeed, List<String> emails)
    {
        clearChoicesAndNotifyDataChanged();

        // Only when the uid invite, if any, succeeded, and only if at least one non-app email was
        // selected.
        if(succeed && emails.size() > 0)
            onSendInviteClicked(emails.toArray(new String[0]));
        if (mOnInvitingStateChangedChangedListener != null)
        {
            mOnInvitingStateChangedChangedListener.onInvitingStateChangedChangedListener(true);
        }

        if (mOnSelectedCountChangedListener != null)
        {
            mOnSelectedCountChangedListener.onSelectedCountChanged(0);
        }
    }

    /**
     * Passes the addresses together with the stored subject and message to BDD757MsgUtil; the
     * manual-entry cell passes an empty array.
     */
    void onSendInviteClicked(String[] emails) {

        BDD757MsgUtil.filterOwnerAppShareWay(getActivity(), emails, argInviteSubject, argInviteMessage);
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        return null;
    }

    /**
     * Relays the base list's selection count to the listener, if one is set.
     */
    @Override
    protected void onSelectedCountChanged(int selectedCount) {
        if (mOnSelectedCountChangedListener != null) {
            mOnSelectedCountChangedListener.onSelectedCountChanged(selectedCount);
        }
    }

    /**
     * The default cell is the manual-entry row added in prepare, so it opens the share path with
     * no addresses prefilled.
     */
    @Override
    protected void onDefaultCellClicked() {
        super.onDefaultCellClicked();

        onSendInviteClicked(new String[] {});
    }

    /**
     * All loading happens inside onAllowed, so the contacts query and the server lookup run only
     * once contacts access is granted.
     */
    @Override
    protected void bgLoad() {
        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                // Get all email userprofile list
                Cursor cursor = getActivity().getContentResolver().query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        PROJECTION,
                        null,
                        null,
                        null
                );
                ArrayList<InviteEmailAdapter.Data> localList = new ArrayList<InviteEmailAdapter.Data>();
                // Extract userprofile info from cursor
                if(cursor != null)
                {
                    try {
                        while(cursor.moveToNext() )
                        {
                            InviteEmailAdapter.Data userProfile = new InviteEmailAdapter.Data();
                            userProfile.setId(cursor.getLong(0));
                            userProfile.setName(cursor.getString(1));
                            userProfile.setEmail(cursor.getString(2));
                            // The contact id column is found by name; Phone.CONTACT_ID and the
                            // projection's Email.CONTACT_ID share the same column name, so the
                            // lookup succeeds.
                            Long contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                            // The photo uri is the Contacts content uri with the contact id
                            // appended, for example ending in /42 for contact 42.
                            userProfile.setPhotoUri(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                                    contactId).toString());
                            // contains relies on Data.equals, so what counts as a duplicate is
                            // decided there.
                            if(!localList.contains(userProfile))
                                localList.add(userProfile);
                            else
                                logger.debug("duplicate user found : " + userProfile);
                        }
                    } finally {
                        // Closing in finally releases the cursor even if reading a row throws.
                        cursor.close();
                    }
                }


                // check status in our db via api
                TenantExtGetEmailUserMapStatusArgData arg = new TenantExtGetEmailUserMapStatusArgData();
                // Emails and names go to the server as parallel lists built from the deduplicated
                // local list.
                arg.emails = InviteEmailAdapter.Data.getEmails(localList);
                arg.names = InviteEmailAdapter.Data.getNames(localList);
                arg.groupTid = tid;
                List<InviteEmailAdapter.Data> dataWithStatus = new ArrayList<InviteEmailAdapter.Data>();

                Ids selfId = new Ids().tid(tid);

                RestResult<SkyListWrapper<UserMapStatusData>> result = RestRscHolder.getObjectMap(BDD725MRsc.class)
                        .getEmailUserMapStatusSync(arg, selfId);
                if(result.isSuccess())
                {
                    // Only entries the server returned a status for are shown. Each matched entry
                    // moves from localList into dataWithStatus.
                    List<UserMapStatusData> mapStatusData = result.getEntity().list;
                    for(UserMapStatusData ms : mapStatusData)
                    {
                        InviteEmailAdapter.Data d = InviteEmailAdapter.Data.findDataByEmail(ms.emailOrPhone, localList);
                        checkIsSkyUser(d, ms);
                        checkUserStatus(d, ms);
                        dataWithStatus.add(d);

                        localList.remove(d);
                    }

                    // Sorting by display name makes the list alphabetical whatever the provider or
                    // server order.
                    Collections.sort(dataWithStatus, (invtFrnd1, invtFrnd2)
                            -> ComparisonUtils.compareAlphabetically(invtFrnd1.getName(), invtFrnd2.getName()));

                    List<SelectOptionItem> adapterList = new ArrayList<SelectOptionItem>();
                    for(InviteEmailAdapter.Data data : dataWithStatus)
                    {
                        // Uid and sub name are copied only when non-empty. The address becomes the
                        // sub description, which prepare makes searchable and
                        // onSendInviteClickedFG reads back as the email to invite.
                        SelectMemberData selectMemberData = new SelectMemberData(did, tid, selectedTid);
                        if(StringUtil.isNonEmpty(data.getUid()))
                            selectMemberData.setUid(data.getUid());
                        selectMemberData.setName(data.getName());
                        if(StringUtil.isNonEmpty(data.getSubName()))
                            selectMemberData.setSubName(data.getSubName());
                        selectMemberData.setSubDescription(data.getEmail());
                        selectMemberData.setPhotoUrl(data.getPhotoUri());
                        selectMemberData.setSkyUser(data.isSkyUser());
                        // A null status leaves the row state null rather than mapping to an enum
                        // value.
                        selectMemberData.setState(data.getStatus() != null ? GroupMemberStateEnum.getEnum(data.getStatus().value()) : null);
                        adapterList.add(selectMemberData);
                    }
                    // On a failed request onLoadingComplete is called with an empty list.
                    onLoadingComplete(adapterList, null);
                }
                else
                {
                    // When the lookup fails the list is shown empty, and there is no fallback to
                    // the raw contacts.
                    onLoadingComplete(new ArrayList<SelectOptionItem>(), null);
                }
            }
        }, ContactRequestType.ForSendEmailAndSms, PermissionType.ACCESS_CONTACTS);
    }

    /**
     * ExistingUser and ExistingMember mark the entry as an app user with its uid. The sub name
     * comes from the buddy display name or the tenant member display name, respectively. Any other
     * map status marks it as a non-user with an empty sub name.
     */
    private void checkIsSkyUser(InviteEmailAdapter.Data d, UserMapStatusData ms) {
        switch (ms.mapStatus)
        {
            case ExistingUser:
            {
                setSkyserAndUserOid(d, ms.uid);
                d.setSubName(getBuddyDisplayName(ms.uid));
                break;
            }
            case ExistingMember:
            {
                setSkyserAndUserOid(d, ms.uid);
                d.setSubName(getTenantUserDisplayName(ms.tid, ms.uid));
                break;
            }
            default:
            {
                d.setSkyUser(false);
                d.setSubName("");
                break;
            }
        }
    }

    private void setSkyserAndUserOid(InviteEmailAdapter.Data d, String uid) {
        d.setSkyUser(true);
        d.setUid(uid);
    }

    /**
     * Caches the current domain id for getBuddyDisplayName to use when did is unset.
     */
    protected void afterInject() {
        currentDid = SkyMobileSetting_.getInstance_(getActivity()).getCurrentDomainId();
    }

    @Override
    protected void prepare() {
        // Filtering on sub description lets the search bar match email addresses as well as names.
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_732m_8_hint_searchEmail));

        setFilterIncludeSubDescription();

        setDefaultCellStyle(getResources().getDrawable(R.drawable.ic_bdd732m_insertemail), getString(R.string.bdd_732m_8_btn_enterEmailManual), BaseSelectOptionFragment.DefaultCellViewStyle.ARROW);
    }

    /**
     * Assigning the field when it is null also changes the did that bgLoad later passes to each
     * SelectMemberData.
     */
    private String getBuddyDisplayName(String uid) {
        if(did==null)
            did = currentDid;
        return displayNameRetriever.syncObtainUserDisplayName(uid, did);
    }

    private String getTenantUserDisplayName(String tid, String uid) {
        return displayNameRetriever.syncObtainMemberDisplayName(tid, uid, "A1042");
    }

    /**
     * A null member state is stored as Unused_0, so entries from this path always carry a status.
     * The map status is copied in either case.
     */
    private void checkUserStatus(InviteEmailAdapter.Data d, UserMapStatusData ms) {
        if(ms.memberState != null){
            d.setStatus(ms.memberState);
        } else {
            d.setStatus(GroupMemberStateEnum.Unused_0);
        }
        d.setMapStatus(ms.mapStatus);
    }

    OnInviteButtonClickListener getOnInviteButtonClickListener() {
        return mOnInviteButtonClickListener;
    }

    /**
     * Passing null turns off the selected-count callbacks, since every caller checks for null
     * first.
     */
    void setOnSelectedCountChangedListener(OnInviteSelectedCountChangedListener listener)
    {
        mOnSelectedCountChangedListener = listener;
    }

    /**
     * Passing null turns off inviting-state notifications in onFinishSendInviteFG.
     */
    void setOnInvitingStateChangedChangedListener(OnInvitingStateChangedChangedListener listener)
    {
        mOnInvitingStateChangedChangedListener = listener;
    }
}
