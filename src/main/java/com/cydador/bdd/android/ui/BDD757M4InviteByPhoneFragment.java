/*
 * Lists the device's contacts as single-select rows of phone numbers, so the user can pick one and
 * start an invite through another app, or switch to a manual-entry screen. prepare sets up the
 * action bar, search hint and an "insert number" default cell. bgLoad asks for contacts
 * permission, and only once it is granted does loadContactsData build the rows and hand them to
 * onLoadingComplete. onDoneClicked reads the formatted number of the last clicked row and gives it
 * to OpenInviteViaOtherAppProxy, whose task is registered through manageAsyncTask.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.MobileContactData;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppProxy;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.permission.ContactRequestType;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BDD757M4InviteByPhoneFragment extends BaseSelectMemberFragment {
    /**
     * Filled from the "from" fragment argument by BDD757M4InviteByPhoneFragment_; while it stays
     * None, onDoneClicked sends VerifyByMobile instead.
     */
    protected AbsCoreDataPoint.FromEnum101A from = AbsCoreDataPoint.FromEnum101A.None;

    protected SkyMobileSetting  setting;
    protected GroupDao          groupDao;
    protected ContactsUtil      contactsUtil;

    @Override
    protected void prepare() {
        setCustomActionBar(getString(R.string.bdd_757m_4_header_inviteNumber),
                groupDao.getTenantName(did),
                getString(R.string.bdd_system_common_btn_invite));

        setPlaceholderTextOfSearchBar(getString(R.string.bdd_757m_3_hint_searchSms));
        setSubDescriptionPhoneNumber();
        setDefaultCellStyle(getResources().getDrawable(R.drawable.ic_bdd732m_insertphone),
                getString(R.string.bdd_757m_6_header_insertNumber),
                BaseSelectOptionFragment.DefaultCellViewStyle.ARROW);

        // Single selection lets onDoneClicked act on getLastClickPosition alone rather than on a
        // set of chosen rows.
        setSingleSelectMode(true);
    }

    @Override
    protected void bgLoad() {
        // loadContactsData runs only from onAllowed; if the permission is refused, this method
        // never calls onLoadingComplete.
        PermissionCheckUtil.checkWithAlert(getActivity(),
                new OnPermCheckCallback() {
                    @Override
                    public void onAllowed() {
                        loadContactsData();
                    }
                },
                ContactRequestType.ForSendEmailAndSms,
                PermissionType.ACCESS_CONTACTS);
    }

    private void loadContactsData() {
        // Typed as SelectOptionItem because that is the element type onLoadingComplete takes.
        List<SelectOptionItem> _list = new ArrayList<>();
        List<MobileContactData> mobileList = ContactsUtil.getrContacts(getActivity(), ContactsUtil.ContactTypeEnum.SMS);

        Iterator<MobileContactData> iterator = mobileList.iterator();
        while (iterator.hasNext()) {
            MobileContactData mobileContactData = iterator.next();

            List<String> phones = mobileContactData.phoneList;
            // One contact can add several rows, one per phone. Duplicates are dropped across all
            // contacts, so if contacts A and B both hold a number that formats the same, only A's
            // row is kept.
            for (String phone : phones) {
                // The check compares the formatted number with the formatted numbers already stored, so
                // two spellings that format to the same text give a single row.
                if (!hasSamePhoneNumber(_list, PhoneNumberFormatter.getInstance().format(phone))) {
                    // The row's sub-description holds the formatted number, and that text is what
                    // onDoneClicked later sends in the invite.
                    SelectMemberData smd = new SelectMemberData(did, tid, selectedTid);
                    smd.setName(mobileContactData.contactName);
                    smd.setPhotoUrl(mobileContactData.photoUrl);
                    smd.setSubDescription(PhoneNumberFormatter.getInstance().format(phone));
                    _list.add(smd);
                }
            }
        }
        // Called even when no contacts were found, with an empty list and a null error.
        onLoadingComplete(_list, null);
    }

    /**
     * Linear scan over the rows built so far, so loading costs grow with rows times phones. Only
     * SelectMemberData items are compared.
     */
    private boolean hasSamePhoneNumber(List<SelectOptionItem> list, String phone) {
        for (SelectOptionItem item : list) {
            if (item instanceof SelectMemberData && ((SelectMemberData) item).getSubDescription().equals(phone)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDoneClicked() {
        // Tracked before the range check, so the event is recorded even when no row is selected.
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.InviteMobile, AbsCoreDataPoint.FromEnum101A.None, did);

        // A position outside the adapter's range, such as a negative one when nothing has been
        // clicked, makes the button do nothing.
        if ((getLastClickPosition() >= 0) && (getLastClickPosition() < getSelectOptionAdapter().getCount())) {
            // The cast holds because loadContactsData adds only SelectMemberData rows.
            SelectMemberData menuData = (SelectMemberData) getSelectOptionAdapter().getItem(getLastClickPosition());
            String phoneNumber = menuData.getSubDescription();
            OpenInviteViaOtherAppProxy proxy = new OpenInviteViaOtherAppProxy(getActivity(),
                    phoneNumber,
                    BDD757MActionEnum.PHONE,
                    from == AbsCoreDataPoint.FromEnum101A.None ? AbsCoreDataPoint.FromEnum101A.VerifyByMobile : from);

            proxy.execute();
            manageAsyncTask(proxy.getTask());
        }
    }

    /**
     * manual input phone no
     * Starter.startBDD757M5EnterPhoneBySelfFragment(Activity, String);
     */
    @Override
    protected void onDefaultCellClicked() {
        // Opens manual entry for the same did and finishes this activity, so going back from
        // manual entry does not return to this list.
        super.onDefaultCellClicked();

        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.EnterMobile, AbsCoreDataPoint.FromEnum101A.None, did);
        Starter.startBDD757M5EnterPhoneBySelfFragment(getActivity(), did);
        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.VerifyMobileBack, AbsCoreDataPoint.FromEnum101A.None, did);

        return super.onBackPressed();
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        // Always false, so the base class treats the default cell as unchanged.
        return false;
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        // Returns null, so this screen supplies no preselected members.
        return null;
    }

}
