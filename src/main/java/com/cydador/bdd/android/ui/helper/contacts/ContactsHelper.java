package com.cydador.bdd.android.ui.helper.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.cydador.bdd.android.ui.helper.contacts.data.BDDEmail;
import com.cydador.bdd.android.ui.helper.contacts.data.BDDPhone;
import com.cydador.bdd.android.ui.helper.contacts.data.BDDPostalAddress;
import com.cydador.bdd.android.ui.helper.contacts.data.ContactData;
import com.cydador.bdd.android.ui.helper.contacts.data.EmailContactType;
import com.cydador.bdd.android.ui.helper.contacts.data.PhoneContactType;
import com.cydador.bdd.android.ui.helper.contacts.data.PostalAddressContactType;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone book into ContactData: one entry per contact with its names, photo, phones,
 * emails, company and addresses. The contacts permission must already be granted.
 */
public class ContactsHelper {

    private static final String[] CONTACT_PROJECTION = new String[] {
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
            ContactsContract.Contacts.PHOTO_URI,
    };

    private static final String[] DATA_PROJECTION = new String[] {
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA3,
            ContactsContract.Data.DATA4,
    };

    private static final String[] DATA_MIMETYPES = new String[] {
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
    };

    /**
     * The contacts sorted by display name; an empty list when the phone book cannot be read.
     */
    public List<ContactData> getContacts(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Map<Long, ContactData> contacts = new LinkedHashMap<Long, ContactData>();

        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, CONTACT_PROJECTION, null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return new ArrayList<ContactData>();
        }
        try {
            while (cursor.moveToNext()) {
                ContactData contact = new ContactData();
                contact.setDispName(cursor.getString(1));
                contact.setPhotoUrl(cursor.getString(2));
                contact.setFullSizePhotoUrl(cursor.getString(3));
                contacts.put(cursor.getLong(0), contact);
            }
        } finally {
            cursor.close();
        }

        // One query for the details of every kind; rows of contacts not listed above are skipped.
        StringBuilder selection = new StringBuilder(ContactsContract.Data.MIMETYPE).append(" IN (");
        for (int i = 0; i < DATA_MIMETYPES.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        cursor = resolver.query(ContactsContract.Data.CONTENT_URI, DATA_PROJECTION, selection.toString(), DATA_MIMETYPES, null);
        if (cursor == null) {
            return new ArrayList<ContactData>(contacts.values());
        }
        try {
            while (cursor.moveToNext()) {
                ContactData contact = contacts.get(cursor.getLong(0));
                if (contact != null) {
                    addDetail(contact, cursor.getString(1), cursor);
                }
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<ContactData>(contacts.values());
    }

    /**
     * Columns 2 to 5 hold DATA1 to DATA4, whose meaning depends on the row's kind.
     */
    private void addDetail(ContactData contact, String mimeType, Cursor cursor) {
        if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
            // DATA2 is the given name, DATA3 the family name.
            contact.setFirstName(cursor.getString(3));
            contact.setLastName(cursor.getString(4));
        } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            String number = cursor.getString(2);
            if (!StringUtil.isEmpty(number)) {
                contact.getPhone().add(new BDDPhone(number, PhoneContactType.getEnum(cursor.getInt(3))));
            }
        } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
            String address = cursor.getString(2);
            if (!StringUtil.isEmpty(address)) {
                contact.getEmail().add(new BDDEmail(address, getEmailType(cursor.getInt(3))));
            }
        } else if (ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimeType)) {
            // DATA1 is the company, DATA4 the title; the first organization of a contact is kept.
            if (StringUtil.isEmpty(contact.getCompany())) {
                contact.setCompany(cursor.getString(2));
            }
            if (StringUtil.isEmpty(contact.getTitle())) {
                contact.setTitle(cursor.getString(5));
            }
        } else if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
            String address = cursor.getString(2);
            if (!StringUtil.isEmpty(address)) {
                contact.getPostalAddress().add(new BDDPostalAddress(address, getPostalAddressType(cursor.getInt(3))));
            }
        }
    }

    /**
     * The enum follows the phone book's email types in order; unknown types count as other.
     */
    private EmailContactType getEmailType(int type) {
        EmailContactType[] values = EmailContactType.values();
        return (type >= 0 && type < values.length) ? values[type] : EmailContactType.TYPE_OTHER;
    }

    /**
     * The enum follows the phone book's address types in order; unknown types count as other.
     */
    private PostalAddressContactType getPostalAddressType(int type) {
        PostalAddressContactType[] values = PostalAddressContactType.values();
        return (type >= 0 && type < values.length) ? values[type] : PostalAddressContactType.TYPE_OTHER;
    }
}
