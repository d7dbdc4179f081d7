/*
 * Loads the device's phone contacts off the UI thread once contacts permission is granted, asks
 * the server which numbers belong to existing users or group members, and hands the resulting rows
 * to the base selection fragment. On send, the selected rows are split in two. Rows marked as
 * existing users are invited by uid through a server call. All other rows are collected by their
 * formatted phone number and passed, with the invite message, to the system SMS composer. The
 * subclass InvitePhoneFragment_ supplies the threading: bgLoad and sendInviteToServerBG run on a
 * background executor, while onFinishSendInviteFG and refreshMemberData run on the UI thread.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.TenantExtGetMobileUserMapStatusArgData;
import com.belvalia.bdd.api.android.data.UserInviteMultipleUsersArgData;
import com.belvalia.bdd.api.android.data.UserMapStatusData;
import com.belvalia.bdd.api.android.resource.BDD725MRsc;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.BaseSelectOptionFragment;
import com.cydador.bdd.android.ui.SelectMemberData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.ContactRequestType;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provide a way to send invitation to non-Sky user. This will retrieve phone numbers from user's
 * address book.
 */
public class InvitePhoneFragment extends BaseSelectMemberFragment {

    private static final Logger logger = LoggerFactory.getLogger(InvitePhoneFragment.class);

    /**
     * bgLoad reads the first three columns by index (0 id, 1 name, 2 number), so reordering them
     * would mix up the fields; CONTACT_ID is looked up by name instead.
     */
    private static final String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    /**
     * Becomes the sms_body extra of the SMS composer. InvitePhoneFragment_ fills it from the
     * argInviteMessage fragment argument, and it stays null when that argument is absent.
     */
    String argInviteMessage;
    /**
     * Domain id read from settings in afterInject; getBuddyDisplayName falls back to it when the
     * fragment was created without a did.
     */
    private String currentDid;

    /**
     * Runs on a background thread through InvitePhoneFragment_ and blocks on a network call. Once
     * permission is allowed, it ends in exactly one onLoadingComplete call, either with the built
     * rows or with an empty list.
     */
    @Override
    protected void bgLoad() {
        PermissionCheckUtil.checkWithAlert(getActivity()
            , new OnPermCheckCallback() {
                @Override
                public void onAllowed() {
                    // A null selection returns every phone row, so a contact with several numbers
                    // yields several rows, one per number.
                    Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null);
                    ArrayList<InvitePhoneAdapter.Data> mobilePhoneData = new ArrayList<>();
                    if (phones != null) {
                        try {
                            while (phones.moveToNext()) {
                                String phoneNumber = phones.getString(2);
                                InvitePhoneAdapter.Data data = new InvitePhoneAdapter.Data();
                                data.setId(phones.getLong(0));
                                data.setName(phones.getString(1));
                                data.setPhoneNumber(phoneNumber);
                                long contactId = phones.getLong(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                                // The photo value is the contact's content URI, not an image path;
                                // it is later passed to SelectMemberData.setPhotoUrl.
                                Uri contentUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                                data.setPhotoUri(contentUri.toString());

                                //handle duplicate users
                                if (mobilePhoneData.contains(data))
                                    logger.debug("duplicate user found : " + data);
                                else
                                    mobilePhoneData.add(data);
                            }
                        }
                        finally {
                            // The finally block closes the cursor even if reading a row throws.
                            phones.close();
                        }
                    }

                    // Check which phone numbers belong to registered users
                    TenantExtGetMobileUserMapStatusArgData getMobileUserMapStatusArgData = new TenantExtGetMobileUserMapStatusArgData();
                    // The request carries the contacts' numbers and names plus the group tid, so
                    // the server can report each number's user or member status within that group.
                    getMobileUserMapStatusArgData.phoneNums = InvitePhoneAdapter.Data.getRawPhoneNumbers(mobilePhoneData);
                    getMobileUserMapStatusArgData.names = InvitePhoneAdapter.Data.getNames(mobilePhoneData);
                    getMobileUserMapStatusArgData.groupTid = tid;

                    ArrayList<InvitePhoneAdapter.Data> allDisplayUserList = new ArrayList<>();
                    Ids mobileUserMapStatusLink = new Ids().tid(tid);
                    RestResult<SkyListWrapper<UserMapStatusData>> getMobileUserMapStatusResult = RestRscHolder.getObjectMap(BDD725MRsc.class).getMobileUserMapStatusSync(getMobileUserMapStatusArgData, mobileUserMapStatusLink);
                    // On failure onLoadingComplete is called with an empty list.
                    if (getMobileUserMapStatusResult.isSuccess()) {
                        // Rows are built from the server's list, not from the contacts, so a
                        // contact missing from the response or with an empty emailOrPhone is not
                        // shown.
                        List<UserMapStatusData> userMapStatusDataList = getMobileUserMapStatusResult.getEntity().list;
                        for (UserMapStatusData userMapStatusData : userMapStatusDataList) {
                            if(!StringUtil.isEmpty(userMapStatusData.emailOrPhone)) {
                                InvitePhoneAdapter.Data data = InvitePhoneAdapter.Data.findDataByPhoneNumber(userMapStatusData.emailOrPhone, mobilePhoneData);
                                checkIsSkyUser(data, userMapStatusData);
                                checkUserStatus(data, userMapStatusData);
                                allDisplayUserList.add(data);
                            }
                        }

                        List<SelectOptionItem> matchedEmails = new ArrayList<>();
                        for(InvitePhoneAdapter.Data data : allDisplayUserList) {
                            // Each row carries the fragment's did, tid and selectedTid.
                            SelectMemberData displayUser = new SelectMemberData(did, tid, selectedTid);
                            if(StringUtil.isNonEmpty(data.getUid()))
                                displayUser.setUid(data.getUid());
                            displayUser.setName(data.getName());
                            if (StringUtil.isNonEmpty(data.getSubName()))
                                displayUser.setSubName(data.getSubName());
                            // onSendInviteClickedFB later reads this formatted number back as the
                            // SMS recipient, so changing the format here changes what the composer
                            // receives.
                            displayUser.setSubDescription(PhoneNumberFormatter.getInstance().format(data.getPhoneNumber()));
                            displayUser.setPhotoUrl(data.getPhotoUri());
                            displayUser.setSkyUser(data.isSkyUser());
                            GroupMemberStateEnum status = data.getStatus();
                            // checkUserStatus always assigns a status, so this branch runs for
                            // every row; the state is rebuilt through getEnum(value()).
                            if(status != null)
                                displayUser.setState(GroupMemberStateEnum.getEnum(status.value()));
                            matchedEmails.add(displayUser);
                        }

                        onLoadingComplete(matchedEmails, null);
                    } else {
                        onLoadingComplete(new ArrayList<SelectOptionItem>(), null);
                    }
                }
            }, ContactRequestType.ForSendEmailAndSms, PermissionType.ACCESS_CONTACTS);

    }

    /**
     * ExistingUser marks the row as a user and takes the buddy display name under did.
     * ExistingMember takes the member display name for the response's tid. Any other status clears
     * the sub name and the user flag but leaves uid as it is. The display-name lookups are
     * synchronous calls made from bgLoad.
     */
    private void checkIsSkyUser(InvitePhoneAdapter.Data data, UserMapStatusData userMapStatusData) {
        switch (userMapStatusData.mapStatus) {
            case ExistingUser:
                setSkyserAndUid(data, userMapStatusData.uid);
                data.setSubName(getBuddyDisplayName(userMapStatusData.uid));
                break;
            case ExistingMember:
                setSkyserAndUid(data, userMapStatusData.uid);
                data.setSubName(getTenantUserDisplayName(userMapStatusData.tid, userMapStatusData.uid));
                break;
            default:
                data.setSkyUser(false);
                data.setSubName("");
                break;
        }
    }

    private void setSkyserAndUid(InvitePhoneAdapter.Data data, String uid) {
        data.setSkyUser(true);
        data.setUid(uid);
    }

    /**
     * InvitePhoneFragment_.init_ calls this during onCreate, after the fragment arguments are
     * injected.
     */
    protected void afterInject() {
        SkyMobileSetting_ skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        currentDid = skyMobileSetting.getCurrentDomainId();
    }

    private String getBuddyDisplayName(String uid) {
        // This writes the fallback into the did field itself, so it also applies to every later
        // lookup and to the rows built in bgLoad.
        if( did==null )
            did = currentDid; // Get a temporarily session did

        return displayNameRetriever.syncObtainUserDisplayName(uid, did);
    }

    private String getTenantUserDisplayName(String tid, String uid) {
        return displayNameRetriever.syncObtainMemberDisplayName(tid, uid, "A1043");
    }

    /**
     * A null memberState becomes Unused_0, so every row leaves bgLoad with a non-null status.
     */
    private void checkUserStatus(InvitePhoneAdapter.Data data, UserMapStatusData userMapStatusData) {
        if(userMapStatusData.memberState != null)
            data.setStatus(userMapStatusData.memberState);
        else
            data.setStatus(GroupMemberStateEnum.Unused_0);
    }

    /**
     * The default send action is onSendInviteClickedFB; the host reads it through the getter
     * below.
     */
    protected OnInviteButtonClickListener mOnInviteButtonClickListener = this::onSendInviteClickedFB;

    OnInviteButtonClickListener getOnInviteButtonClickListener(){
        return mOnInviteButtonClickListener;
    }

    protected OnInviteSelectedCountChangedListener mOnSelectedCountChangedListener;

    /**
     * Sets the listener notified when the selected count changes
     *
     * @param andOnSelectedCountChangedListener The listener
     */
    void setOnSelectedCountChangedListener(OnInviteSelectedCountChangedListener andOnSelectedCountChangedListener) {
        this.mOnSelectedCountChangedListener = andOnSelectedCountChangedListener;
    }

    protected OnInvitingStateChangedChangedListener mOnInvitingStateChangedChangedListener;

    /**
     * Sets the inviting state change {@link OnInvitingStateChangedChangedListener}
     *
     * @param andOnInvitingStateChangedChangedListener The listener
     */
    void setOnInvitingStateChangedChangedListener(OnInvitingStateChangedChangedListener andOnInvitingStateChangedChangedListener) {
        this.mOnInvitingStateChangedChangedListener = andOnInvitingStateChangedChangedListener;
    }

    /**
     * Passes the selected member count on to the
     * {@link OnInviteSelectedCountChangedListener}
     *
     * @param selectedItemCount The selected item count
     */
    @Override
    protected void onSelectedCountChanged(int selectedItemCount) {
        // The listener is optional; with none set, count changes are simply not forwarded.
        if( mOnSelectedCountChangedListener!=null )
        {
            mOnSelectedCountChangedListener.onSelectedCountChanged(selectedItemCount);
        }
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        return null;
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;
    }

    /**
     * Configures the search hint, shows phone numbers as sub descriptions, and adds a default
     * arrow cell for entering a mobile number by hand.
     */
    @Override
    protected void prepare() {
        // Set search bar hint
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_732m_8_hint_searchSms));

        // sub description
        setSubDescriptionPhoneNumber();

        // Default cell
        setDefaultCellStyle(this.getResources().getDrawable(R.drawable.ic_bdd732m_insertphone)
                , getString(R.string.bdd_732m_8_btn_enterMobileManual)
                , BaseSelectOptionFragment.DefaultCellViewStyle.ARROW);
    }

    @Override
    protected void onDefaultCellClicked() {
        super.onDefaultCellClicked();
        // An empty recipient array opens the composer with no address (an "smsto:" URI on newer
        // platforms), leaving the user to type the number.
        onSendInviteClickedFG(new String[0]);
    }

    /**
     * Every item is cast to SelectMemberData, which holds because bgLoad only builds that type.
     * User rows contribute their uid; other rows contribute their sub description, which is the
     * formatted phone number.
     */
    void onSendInviteClickedFB(){
        List<String> uidList = new ArrayList<>();
        List<String> smsUserList = new ArrayList<>();
        for( SelectOptionItem selectMemberData : getSelectOptionAdapter().getOriginDataList())
        {
            if(selectMemberData.isSelected()){
                if(((SelectMemberData)selectMemberData).isSkyUser()){
                    uidList.add(((SelectMemberData)selectMemberData).getUid());
                } else {
                    smsUserList.add(((SelectMemberData)selectMemberData).getSubDescription());
                }
            }
        }

        sendInviteToServerBG(uidList, smsUserList);
    }

    void sendInviteToServerBG(List<String> inviteeUids, List<String> smsUserList){

        // Checked positions are read before the invite call; refreshMemberData maps them back to
        // rows after the server answers.
        SparseBooleanArray selectedCells = mPDRListView.getCheckedItemPositions();

        // With no user rows, the server is skipped and the flow goes straight to the success path.
        // Example: 2 user rows and 3 SMS rows send one invite call with 2 uids, then, on success,
        // open the composer with the 3 numbers.
        if(inviteeUids.size() > 0){
            UserInviteMultipleUsersArgData inviteMultipleArg = new UserInviteMultipleUsersArgData();
            inviteMultipleArg.tid = tid;
            inviteMultipleArg.inviteeUids = inviteeUids;
            Ids link = new Ids().tid(tid);

            RestResult<Map<String, MemberReqStateFsm>> inviteMultipleRR = RestRscHolder.getObjectMap(BDD732MRsc.class).inviteMultipleUsersSync(inviteMultipleArg, link);
            if(inviteMultipleRR.isSuccess()){
                refreshMemberData(selectedCells, inviteMultipleRR.getEntity());
            } else {
                // After a server failure only this call runs, with false, so the SMS composer
                // does not open.
                onFinishSendInviteFG(false, smsUserList);
                return;
            }
        }

        onFinishSendInviteFG(true, smsUserList);
    }

    void onFinishSendInviteFG(boolean success, List<String> smsUserList){
        clearChoicesAndNotifyDataChanged();

        // The composer opens only after a successful invite (or none needed) and when at least one
        // non-user number was selected.
        if(success && smsUserList.size() > 0){
            onSendInviteClickedFG(smsUserList.toArray(new String[0]));
        }

        // Tells the host that inviting has ended and resets the visible selection count to 0,
        // matching the choices cleared above.
        if(mOnInvitingStateChangedChangedListener != null)
            mOnInvitingStateChangedChangedListener.onInvitingStateChangedChangedListener(false);

        if(mOnSelectedCountChangedListener != null)
            mOnSelectedCountChangedListener.onSelectedCountChanged(0);
    }

    /**
     * Looks up each still-checked row's uid in the server result. A missing entry gives Unused_0;
     * otherwise the FSM name is mapped by getMemberStatus. An empty result map leaves every row
     * untouched.
     */
    void refreshMemberData(SparseBooleanArray selectedCells, Map<String, MemberReqStateFsm> getRes){
        for (int i=0; i<selectedCells.size(); i++)
        {
            if( selectedCells.valueAt(i) && !getRes.isEmpty() )
            {
                int key = selectedCells.keyAt(i);
                key -= 1; // checked positions are offset by one from adapter positions
                SelectMemberData selectMemberData = (SelectMemberData) getSelectOptionAdapter().getItem(key);
                MemberReqStateFsm tenantMemberStateEnum= getRes.get(selectMemberData.getUid());
                GroupMemberStateEnum state = tenantMemberStateEnum == null ? GroupMemberStateEnum.Unused_0 : getMemberStatus(tenantMemberStateEnum.name());
                selectMemberData.setState(state);
            }
        }
    }

    /**
     * Processing maps to Invited; ExistingUser or Success map to Joined; any other name returns
     * null.
     */
    private GroupMemberStateEnum getMemberStatus(String name) {
        GroupMemberStateEnum memberStateEnum = null;
        if(name.equals(MemberReqStateFsm.Processing.toString()))
            memberStateEnum = GroupMemberStateEnum.Invited;
        else if(name.equals(MemberReqStateFsm.ExistingUser.toString())
                || name.equals(MemberReqStateFsm.Success.toString()))
            memberStateEnum = GroupMemberStateEnum.Joined;

        return memberStateEnum;
    }

    /**
     * Joins the numbers with a trailing ";" separator, for example ["1","2"] gives "1;2;". From
     * Lollipop on, it sends them encoded in an smsto: URI; older platforms use ACTION_VIEW with an
     * address extra and the mms-sms type. Any exception, such as no activity handling the intent,
     * is logged and shown as a system error toast.
     */
    void onSendInviteClickedFG(String[] phoneNumber) {
        StringBuilder smsRecipients = new StringBuilder();
        for (String str: phoneNumber) {
            smsRecipients.append(str).append(";");
        }
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:" + Uri.encode(smsRecipients.toString())));
                intent.putExtra("sms_body", argInviteMessage);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("address", smsRecipients.toString());
                intent.putExtra("sms_body", argInviteMessage);
                intent.setType("vnd.android-dir/mms-sms");
                startActivity(intent);
            }
        }
        catch(Exception e){
            logger.error("Fail to start SMS activity", e);
            MessageUtil_.getInstance_(getActivity()).showASystemErrorToastNoTrack(getActivity());
        }
    }
}
