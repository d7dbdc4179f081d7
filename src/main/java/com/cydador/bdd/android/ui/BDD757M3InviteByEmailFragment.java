/*
 * Lets a user pick one phone-book contact that has an email address and send it a domain invite,
 * or switch to typing an address by hand. prepare configures the shared select-member screen for
 * single selection with a manual-entry cell. bgLoad asks for contacts permission and, if granted,
 * turns the email contacts into list rows. The Done click hands the chosen address to an
 * asynchronous invite helper, and tracking events are recorded for Done, manual entry and back.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.MobileContactData;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppProxy;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.permission.ContactRequestType;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.ArrayList;
import java.util.List;

public class BDD757M3InviteByEmailFragment extends BaseSelectMemberFragment {

    protected GroupDao groupDao;

    protected ContactsUtil contactsUtil;

    /**
     * Defaults to None so the invite helper falls back to VerifyByEmail when no "from" argument
     * was given.
     */
    protected AbsCoreDataPoint.FromEnum101A from = AbsCoreDataPoint.FromEnum101A.None;

    SkyMobileSetting setting;

    @SuppressWarnings("deprecation")
    @Override
    protected void prepare() {
        // The subtitle is the tenant name that groupDao resolves for the current domain id.
        setCustomActionBar(getString(R.string.bdd_757m_3_header_inviteEmail), groupDao.getTenantName(did),
                getString(R.string.bdd_system_common_btn_invite));
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_757m_3_hint_searchEmail));
        // Lets the search filter match on the email shown as the sub-description, not only on the
        // contact name.
        setFilterIncludeSubDescription();
        //Default cell
        setDefaultCellStyle(getResources().getDrawable(R.drawable.ic_bdd732m_insertemail),
                getString(R.string.bdd_732m_8_btn_enterEmailManual), BaseSelectOptionFragment.DefaultCellViewStyle.ARROW);

        // Set single select mode.
        setSingleSelectMode(true);
    }

    @Override
    protected void bgLoad() {
        // Contacts are loaded only from onAllowed; if the permission is refused, no list is
        // delivered from this method.
        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                loadContactsData();
            }
        }, ContactRequestType.ForSendEmailAndSms, PermissionType.ACCESS_CONTACTS);
    }

    @SuppressWarnings("deprecation")
    private void loadContactsData() {
        List<SelectOptionItem> data = new ArrayList<>();
        // Only contacts of the EMAIL type are requested.
        List<MobileContactData> contacts = ContactsUtil.getrContacts(getActivity(), ContactsUtil.ContactTypeEnum.EMAIL);

        for (MobileContactData c : contacts) {
            // Every row carries the same did, tid and selectedTid; only name, photo and email
            // differ between rows.
            SelectMemberData member = new SelectMemberData(did, tid, selectedTid);
            member.setName(c.contactName);
            member.setPhotoUrl(c.photoUrl);
            // Only the first address of a contact is used, so a contact with several addresses
            // appears once with its first one.
            member.setSubDescription(c.emailList.get(0));
            data.add(member);
        }

        // The error argument is null because this path has no failure result to report.
        onLoadingComplete(data, null);
    }

    @Override
    protected void onDoneClicked() {
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.InviteEmail, AbsCoreDataPoint.FromEnum101A.None, did);

        // Nothing is sent unless the last click position is inside the adapter's range, which
        // covers both no click yet and a stale position after the list changed.
        if (this.getLastClickPosition() >= 0 && this.getLastClickPosition() < this.getSelectOptionAdapter().getCount()) {
            SelectMemberData memberData = (SelectMemberData) this.getSelectOptionAdapter().getItem(this.getLastClickPosition());
            // The chosen row's sub-description is its email address, and the origin passed on is
            // the injected "from" unless it is None.
            OpenInviteViaOtherAppProxy proxy = new OpenInviteViaOtherAppProxy(getActivity(), memberData.getSubDescription(), BDD757MActionEnum.EMAIL, from != AbsCoreDataPoint.FromEnum101A.None ? from : AbsCoreDataPoint.FromEnum101A.VerifyByEmail);
            proxy.execute();
            // The proxy's task is handed to manageAsyncTask right after execute.
            manageAsyncTask(proxy.getTask());
        }
    }

    @Override
    protected void onDefaultCellClicked() {
        super.onDefaultCellClicked();
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.EnterEmail, AbsCoreDataPoint.FromEnum101A.None, did);

        Starter.startBDD757M5EnterEmailBySelfFragment(getActivity(), did);
        // Finishes this activity so back from the manual-entry screen does not return to this
        // contact list.
        getActivity().finish();
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        // Null means no members start out as already selected.
        return null;
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The tracking event is recorded before the base class decides how back is handled.
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.VerifyEmailBack, AbsCoreDataPoint.FromEnum101A.None, did);

        return super.onBackPressed();
    }
}
