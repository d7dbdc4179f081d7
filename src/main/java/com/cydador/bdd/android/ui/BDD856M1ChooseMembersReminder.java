/*
 * Lists the device's email contacts whose address domain contains the group domain's email,
 * preselects all of them, and on done sends an invitation email to the selected addresses. The
 * base fragment drives the steps: prepare sets the texts and a select-all checkbox cell, bgLoad
 * asks for contacts permission and then loads, and onLoadingComplete hands the items back to the
 * base. onItemClicked keeps the select-all box in step with the selection count, and onDoneClicked
 * builds the recipient list from the selected items' sub-descriptions. Analytics events are logged
 * on done and on back.
 */
package com.cydador.bdd.android.ui;

import androidx.core.content.res.ResourcesCompat;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.MobileContactData;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.ralvovo.ama.util.permission.ContactRequestType;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.ArrayList;
import java.util.List;

public class BDD856M1ChooseMembersReminder extends BaseSelectMemberFragment {

    protected ContactsUtil contactsUtil;

    protected GroupDao groupDao;
    /**
     * Passed into the email body built in onDoneClicked.
     */
    protected String inviteLink;
    DomainDao domainDao = DomainDao.INSTANCE;
    protected BuddyAccountManager bam;
    protected BDD757MsgUtil bdd757MsgUtil;

    @Override
    protected void prepare() {
        // Set layout texts
        String title = getString(R.string.bdd_757m_3_header_inviteEmail);
        // Looks up the tenant name for did to use as the action bar subtitle; the local variable
        // shadows the field only inside this method.
        String did = groupDao.getTenantName(this.did);
        String doneBtnText = getString(R.string.bdd_system_common_btn_invite);
        setCustomActionBar(title, did, doneBtnText);
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_757m_3_hint_searchEmail));
        setFilterIncludeSubDescription();
        setDefaultCell(DefaultCell.SELECT_ALL,
                ResourcesCompat.getDrawable(getResources(), R.drawable.img_avatar_select_all, null),
                getString(R.string.bdd_856m_2_btn_selectAll),
                DefaultCellViewStyle.CHECKBOX);

        // Multiple selection is needed for the select-all cell and the preselection after loading.
        setSingleSelectMode(false);
    }

    @Override
    protected void bgLoad() {
        // Contacts are loaded only from onAllowed, so the list fills only once the contacts
        // permission is granted.
        PermissionCheckUtil.checkWithAlert(getActivity(),  new OnPermCheckCallback() {

            @Override
            public void onAllowed() {
                loadContactsData();
            }}, ContactRequestType.ForSendEmailAndSms, PermissionType.ACCESS_CONTACTS);

    }

    private void loadContactsData() {
        List<SelectOptionItem> list = new ArrayList<>();
        List<MobileContactData> data = ContactsUtil.getrContacts(getActivity(), ContactsUtil.ContactTypeEnum.EMAIL);
        Domain domain = domainDao.queryDomainByDid(did);
        // If no domain is found, no contact is listed.
        if (domain == null) {
            onLoadingComplete(list, null);
            return;
        }
        // domain is known to be non-null at this point, so this always takes domainEmail.
        String myEmailAddress = domain != null ? domain.domainEmail : "";
        for (MobileContactData contact : data) {
            // Only each contact's first email is used, both for the domain check and as the shown
            // sub-description.
            String emailAddress = contact.emailList.get(0);
            // The text after the first "@" is compared; with no "@", indexOf gives -1, the start
            // becomes 0, and the whole address is compared.
            if(!emailAddress.subSequence(emailAddress.indexOf("@") + 1, emailAddress.length()).toString().contains(myEmailAddress)) {
                continue; //keep only contacts whose email domain matches the domain's email
            }
            SelectMemberData item = new SelectMemberData(did, tid, selectedTid);
            item.setName(contact.contactName);
            item.setPhotoUrl(contact.photoUrl);
            item.setSubDescription(contact.emailList.get(0));
            list.add(item);
        }
        onLoadingComplete(list, null);
        // Runs after onLoadingComplete so the items exist when select-all checks them all.
        setDefaultSelectAll();
    }

    protected void setDefaultSelectAll() {
        this.mDefaultCheckbox.setChecked(true);
        selectAllMember();
        updateSelectedCountAndCustomActionbarViews();
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        // Returns null, so no uids are reported as already selected.
        return null;
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;

    }

    @Override
    protected void onDoneClicked() {

        // The invite event is tracked before the recipients are gathered.
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.InviteEmail, AbsCoreDataPoint.FromEnum101A.None, did);

        //Email content
        List<SelectMemberData> selectedMembers = new ArrayList<>();
        // Selection is read from the adapter's origin data list, and each selected item is cast to
        // SelectMemberData as built in loadContactsData.
        for (SelectOptionItem sOptionItem : getSelectOptionAdapter().getOriginDataList()) {
            if(sOptionItem.isSelected()) {
                selectedMembers.add((SelectMemberData) sOptionItem);
            }
        }

        String[] emailAddress = new String[selectedMembers.size()];
        for (int i = 0; i < selectedMembers.size(); i++) {
            emailAddress[i] = selectedMembers.get(i).getSubDescription();
        }
        // Each address is followed by a tab and a comma; for addresses A and B the string is
        // "A\t,B\t,".
        StringBuilder sb = new StringBuilder();
        for (String name : emailAddress) {
            sb.append(name);
            sb.append("\t,");
        }

        String emailContent = bdd757MsgUtil.getEmailContent(getActivity(), BDD757MActionEnum.Public, did, sb.toString(), inviteLink);
        // The same addresses go in as an array of recipients, alongside the account uid.
        bdd757MsgUtil.sendEmail(getActivity(), null, emailContent, emailAddress, did, bam.getUid());
    }

    @Override
    public boolean onBackPressed() {
        // The back event is tracked before the base class handles back and returns its result.
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.VerifyEmailBack, AbsCoreDataPoint.FromEnum101A.None, did);
        return super.onBackPressed();
    }

    @Override
    protected void onItemClicked(int position, SelectOptionItem selectOptionItem, boolean isSelected) {
        updateSelectedCountAndCustomActionbarViews();
        // The select-all box is checked only while every contact is selected. When the count
        // drops to zero, it is cleared.
        if(getDoneButtonSelectedCount() > 0)
            mDefaultCheckbox.setChecked(getDoneButtonSelectedCount() == getSelectOptionAdapter().getOriginDataList().size());
        else
            mDefaultCheckbox.setChecked(false);
    }
}
