/*
 * A contacts list that loads only once contacts permission is granted. It matches device contacts
 * against their buddy status on the server and hands the base fragment one list, with contacts who
 * use the service first and non-users after them.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyStatusEnum;
import com.belvalia.bdd.api.android.data.ContactBuddyStatusData;
import com.ralvovo.ama.util.permission.ContactRequestType;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.util.ArrayList;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom737M1ContactsFragment extends BDDAbstractContactsFragment {

    private static final Logger logger = LoggerFactory.getLogger(BDDCustom737M1ContactsFragment.class);


    @Override
    protected void bgLoad() {
        // loadContactsData runs only from onAllowed. If permission is not granted, nothing here
        // calls onLoadingComplete.
        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                loadContactsData();
            }
        }, ContactRequestType.ForUploadContact, PermissionType.ACCESS_CONTACTS);
    }

    protected void loadContactsData() {
        try {
            // The match covers the contact type BOTH and is made for the current domain id, using
            // the same ContactRequestType as the permission check.
            ContactsUtil.BuddyMatchInfo buddyMatchInfo = contactsUtil.getMatchContactData(getActivity(), ContactsUtil.ContactTypeEnum.BOTH, true, true, currentDid, ContactRequestType.ForUploadContact);
            // A null match list is replaced with an empty one, so the loop runs zero times and an
            // empty list is delivered.
            if(buddyMatchInfo.matchedList==null){
            	buddyMatchInfo.matchedList = new ArrayList<ContactBuddyStatusData>();
            }
            ArrayList<ContactWrapper> myBuddyList = new ArrayList<ContactWrapper>();
            ArrayList<ContactWrapper> othersList = new ArrayList<ContactWrapper>();
            ArrayList<ContactWrapper> allList = new ArrayList<ContactWrapper>();
            // ExistingUser, MyBuddy, RequestSent and Blocked go into myBuddyList, and NotUser goes
            // into othersList. Any other status is dropped. For example, NotUser "B" followed by
            // MyBuddy "A" yields allList [A, B].
            for(ContactBuddyStatusData contactsBuddyData:buddyMatchInfo.matchedList){
            	if(contactsBuddyData.buddyStatus==BuddyStatusEnum.ExistingUser){
        			myBuddyList.add(new ContactWrapper(contactsBuddyData));
            	}else if(contactsBuddyData.buddyStatus==BuddyStatusEnum.MyBuddy ){
        			myBuddyList.add(new ContactWrapper(contactsBuddyData));
            	}else if(contactsBuddyData.buddyStatus==BuddyStatusEnum.NotUser){
        			othersList.add(new ContactWrapper(contactsBuddyData));
            	}else if(contactsBuddyData.buddyStatus==BuddyStatusEnum.RequestSent){
        			myBuddyList.add(new ContactWrapper(contactsBuddyData));
            	}else if(contactsBuddyData.buddyStatus==BuddyStatusEnum.Blocked){
        			myBuddyList.add(new ContactWrapper(contactsBuddyData));
            	}
            }
            // Each group is sorted on its own with the base class comparator, so joining them
            // keeps users ahead of non-users whatever their names.
            Collections.sort(myBuddyList, comparator);
            Collections.sort(othersList, comparator);

            allList.addAll(myBuddyList);
            allList.addAll(othersList);
            onLoadingComplete(allList);
        } catch (Throwable t) {
        	logger.error("Failed to load contacts data", t);
        	onLoadingComplete(null);
        }
    }

    @Override
    protected String getEmptyPageHint() {
        return getString(R.string.bdd_737m_2_empPageContent_rosterW);
    }
}
