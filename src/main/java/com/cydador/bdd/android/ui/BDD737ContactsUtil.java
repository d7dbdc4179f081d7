package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Html;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyContactMatchArgData;
import com.belvalia.bdd.api.android.data.ContactBuddyStatusData;
import com.belvalia.bdd.api.android.data.CountryEnum;
import com.belvalia.bdd.api.android.data.MobileContactData;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean(scope = EBean.Scope.Singleton)
public class BDD737ContactsUtil {

    @App
    protected CoreApplication app;

    @Bean
    protected BuddyAccountManager bam;

    @Bean
    SkyMobileSetting setting;

    private static final Logger logger = LoggerFactory.getLogger(BDD737ContactsUtil.class);

    // query by phone
    private static final String[] PROJECTION_PHONE = new String[] {
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
    };
    // query by email
    private static final String[] PROJECTION_EMAIL = new String[] {
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.DATA,
    };
    /**
     * Returns one entry per contact id, merging all of its phone numbers and emails; without the
     * contacts permission it shows a permission prompt and returns an empty list.
     */
    public List<MobileContactData> getrContacts(Activity c, ContactTypeEnum type){
            if(!PermissionCheckUtil.checkPermission(c, PermissionType.ACCESS_CONTACTS)){
                PermissionCheckUtil.checkWithAlert(c, null, PermissionType.ACCESS_CONTACTS);
                return new ArrayList<>();
            }

            // Keyed by contact id so phone and email rows of the same contact are merged into one
            // record.
            Map<Long, MobileContactData> contactMap = new HashMap<>();
            // query by phone number
            if (type == ContactTypeEnum.BOTH || type == ContactTypeEnum.SMS) {
                Cursor phones = null;
                try {
                    phones = c.getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION_PHONE, null,
                            null, null);
                    if (phones != null) {
                        while (phones.moveToNext()) {
                            // Later columns are read by position, which relies on the order of
                            // PROJECTION_PHONE: name at 1, number at 2.
                            Long contactId = phones.getLong(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                            String name = phones.getString(1);
                            String number = phones.getString(2);
                            if(number!=null){
                                //strip whitespace and dashes
                                number = number.replaceAll("(\\s|-)", "");
                            }
                            String photoUrl = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId).toString();
                            addRecord(contactMap, contactId, name, photoUrl, number, null);
                        }
                    }
                } finally {
                    // The cursor is closed in finally so an exception while reading does not leak
                    // it.
                    if(phones!=null){
                        phones.close();
                    }
                }

            }
            // query by email
            if (type == ContactTypeEnum.BOTH || type == ContactTypeEnum.EMAIL) {
                Cursor emails = null;
                try {
                    emails = c.getContentResolver().query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION_EMAIL, null,
                            null, null);
                    if (emails != null) {
                        while (emails.moveToNext()) {
                            // Columns 1 and 2 follow the order of PROJECTION_EMAIL: name, then
                            // address.
                            long contactId = emails.getLong(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID));
                            String name = emails.getString(1);
                            String email = emails.getString(2);
                            String photoUrl = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId).toString();
                            addRecord(contactMap, contactId, name, photoUrl, null, email);
                        }
                    }
                } finally {
                    if(emails!=null){
                        emails.close();
                    }
                }

            }
            // Map iteration order is not defined, so the list order can differ from the provider's
            // order.
            return new ArrayList<>(contactMap.values());
    }


    private void addRecord(Map<Long, MobileContactData> contactMap, Long contactId, String name, String photoUrl, String phoneNumber, String email){
        if (contactMap != null) {
            // Rows with neither a phone nor an email are skipped entirely, so contacts without
            // either never appear.
            if (contactId != null && (!StringUtil.isEmpty(phoneNumber) || !StringUtil.isEmpty(email))) {
                MobileContactData data = contactMap.get(contactId);
                if (data == null) {
                    data = new MobileContactData();
                    data.emailList = new ArrayList<>();
                    data.phoneList = new ArrayList<>();
                    contactMap.put(contactId, data);
                }
                if(name != null){
                    // A later non-null name overwrites an earlier one for the same contact.
                    data.contactName = name;
                }
                if(phoneNumber != null){
                    // An empty, non-null phone can reach this point when an email is also present,
                    // and is still formatted and added.
                    data.phoneList.add(PhoneNumberFormatter.getInstance().format(phoneNumber));
                }
                if(email != null){
                    data.emailList.add(email);
                }
                if(photoUrl != null){
                    data.photoUrl = photoUrl;
                }
            }
        }

    }

    public enum ContactTypeEnum{
        SMS, EMAIL, BOTH;
    }
    public class BuddyMatchInfo{
        List<ContactBuddyStatusData> matchedList;
    }
    public BuddyMatchInfo getMatchContactData(Activity c, ContactTypeEnum type, boolean needInviteLink, boolean needContactPhoto, String currentDid)throws RestException {
        List<MobileContactData> originContactList = getrContacts(c, type);
        BuddyContactMatchArgData buddyContactMatchArgData = new BuddyContactMatchArgData();
        buddyContactMatchArgData.contactList = originContactList;
        String strCountry = CountryUtils.getSimCardCountryIso(app);
        try {
            // An unknown or unsupported SIM country leaves country unset instead of failing the
            // match request.
            buddyContactMatchArgData.country = CountryEnum.valueOf(strCountry.toUpperCase());
        }catch (Exception ex){
            logger.warn("" , ex);
        }
        String did = currentDid;
        Ids ids = new Ids().did(did);

        List<ContactBuddyStatusData> contactMatchList =  ((SkyListWrapper)app.getObjectMap(BDD750MRsc.class).contactMatchSync(buddyContactMatchArgData, ids).getEntity()).list;

        //remove current user match contact obj
        Iterator<ContactBuddyStatusData> i = contactMatchList.iterator();
        while(i.hasNext()){
            ContactBuddyStatusData s = i.next();
            // Drops the signed-in user's own entry from the server's matches.
            if(s.userOid != null && s.userOid.intValue() == (int) bam.getUserOid()) {
                i.remove();
            }else{
                if(needContactPhoto){
                    //need to set contact photo
                    s.photoUrl = originContactList.get(s.itemNo).photoUrl;
                }
            }
        }
        BuddyMatchInfo info = new BuddyMatchInfo();
        info.matchedList = contactMatchList;
        return info;
    }


    public void sendEmailInvitation(Context c, String email, String invitelink){
        Resources res = c.getResources();
        String subject = res.getString(R.string.bdd_737m_0_text_emailSubject, res.getString(R.string.app_name));
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        String message = Html.fromHtml(res.getString(R.string.bdd_737m_0_text_email, res.getString(R.string.app_name), invitelink)).toString();
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {email});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        c.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    public void sendSmsInvitation(Context c, String phone, String invitelink){
        Resources res = c.getResources();
        String message =  res.getString(R.string.bdd_737m_0_text_sms, res.getString(R.string.app_name), invitelink);
        // API 21 and above use a smsto: URI; older versions use the legacy MMS/SMS intent with an
        // address extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The number is URI-encoded so characters such as "+" survive inside the smsto: URI.
            intent.setData(Uri.parse("smsto:" + Uri.encode(phone)));
            intent.putExtra("sms_body", message);
            c.startActivity(intent);
        } else {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("address", phone);
            sendIntent.putExtra("sms_body", message);
            sendIntent.setType("vnd.android-dir/mms-sms");
            c.startActivity(sendIntent);
        }

    }


}
