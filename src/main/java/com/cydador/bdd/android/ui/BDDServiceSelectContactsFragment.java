/*
 * Sends a user's selected contacts to one of two back-end services in a batch, uploading any
 * contact photos first. The app code picks the path. "crm" contacts are checked locally first, and
 * failing ones are moved to illegalList. Contacts with photo URLs go to SingleImageUploadTask,
 * whose callback stores the upload results in infoList and uriList. AddTask then starts, both
 * directly and after the upload, and builds the request with setFpkData or setCrmData. appCode and
 * tenantId must be set before onResultClicked. AddTask finishes by opening the import check screen
 * with a success count and illegalList, then closes the activity with RESULT_OK.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import com.belvalia.bdd.R;
import com.belvalia.fpk.android.data.ContactBatchCreateFromMobileArgData;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactEmailEbo;
import com.belvalia.fpk.android.data.ContactEmailParamData;
import com.belvalia.fpk.android.data.ContactPhoneEbo;
import com.belvalia.fpk.android.data.ContactPhoneParamData;
import com.belvalia.fpk.android.data.EmailCategoryEnum;
import com.belvalia.fpk.android.data.PhoneCategoryEnum;
import com.belvalia.fpk.android.resource.FPK101MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.ui.helper.contacts.data.BDDEmail;
import com.cydador.bdd.android.ui.helper.contacts.data.BDDPhone;
import com.cydador.bdd.android.ui.helper.contacts.data.BDDPostalAddress;
import com.cydador.bdd.android.ui.helper.contacts.data.ContactData;
import com.cydador.bdd.android.ui.helper.contacts.data.EmailContactType;
import com.cydador.bdd.android.ui.helper.contacts.data.PhoneContactType;
import com.cydador.bdd.android.ui.helper.contacts.data.PostalAddressContactType;
import com.cydador.crm.android.data.EmailInfoEbo;
import com.cydador.crm.android.data.EmailTypeEnum;
import com.cydador.crm.android.data.PhoneInfoEbo;
import com.cydador.crm.android.data.PhoneTypeEnum;
import com.cydador.crm.android.resource.CRM501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Name;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.ui.SingleImageUploadTask;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hooks the parent's result click. uploadHelper must be non-null whenever a selected contact has a
 * photo URL, because prepareData calls uploadHelper.new State() in that case.
 */
public class BDDServiceSelectContactsFragment extends BDDSelectContactsFragment{

    private static final Logger logger = LoggerFactory.getLogger(BDDServiceSelectContactsFragment.class);
    /**
     * Only these two appCode values select a branch in prepareData and AddTask. With any other
     * value, AddTask sends nothing and reports a count of zero.
     */
    private static final String FPK = "fpk";
    private static final String CRM = "crm";

    /**
     * The same list object that was passed to onResultClicked. filterInvalidContact removes
     * entries from it in place, and AddTask reads it later from the background thread.
     */
    private List<ContactData> mDataList;

    /**
     * Limits are compared with String.length() and a value fails only when strictly longer, so an
     * 80-character email passes and 81 fails.
     */
    private static final int LIMIT_NAME = 1000;
    private static final int LIMIT_EMAIL = 80;
    private static final int LIMIT_PHONE_NUMBER = 20;

    /**
     * The app code which is performing this selection
     */
    protected String appCode;
    /**
     * Sent as the tid of the Ids for the batch request.
     */
    protected String tenantId;

    /**
     * Filled by helperCallback. Entry m here belongs to entry m of uriList, and the pair is used
     * only when both lists are non-null, non-empty and the same size.
     */
    private List<UploadFileInfo> infoList;
    private List<Uri> uriList;

    /**
     * Supplies the State object that tells the upload task which field, service and table the
     * photos belong to.
     */
    protected ImageUploadHelper uploadHelper;
    /**
     * Contacts rejected either by local validation or by the server's import results; it is handed
     * to the check screen.
     */
    private ArrayList<ImportContactsError.Data> illegalList = new ArrayList<ImportContactsError.Data>();

    @Override
    protected boolean onResultClicked(List<ContactData> dataList) {
        // Nothing is sent without both values. The new Throwable gives the error log a stack trace
        // of the caller.
        if(appCode == null || tenantId == null) {
            // Set up appCode and tenantId before any selection is made.
            logger.error("appcode or tid will be none", new Throwable());
            return false;
        }

        this.mDataList = dataList;
        prepareData(appCode);
        return false;

    }



    /**
     * Collects the errors found for each contact, and removes any contact with at least one error
     * from dataList, recording its name, photo URL and errors. A contact with neither phone nor
     * email gets only the no-contact-info error, plus the name check, because format and length
     * checks need at least one. Example: a 1001-character name with no phone or email yields two
     * errors: no contact info, and too lengthy with NAME.
     */
    private void filterInvalidContact(List<ContactData> dataList) {
        // Cleared so the check screen shows only the rejections of the current selection.
        illegalList.clear();

        // Rejected contacts are gathered here and removed after the loop, because removing from
        // dataList inside the for-each loop would throw ConcurrentModificationException.
        List<ContactData> removeList = new ArrayList<ContactData>();
        for(ContactData data: dataList) {
            List<ImportContactsError> errorList = new ArrayList<ImportContactsError>();

            boolean nameTooLong = isNameTooLong(data.getDispName());
            // All length problems of one contact share this single error object, which is added
            // only if it holds at least one type.
            ImportContactsError.TooLengthyError tooLengthyError = new ImportContactsError.TooLengthyError();
            if(nameTooLong) {
                tooLengthyError.addError(ImportContactsError.TooLengthyError.Type.NAME);
            }

            boolean atLeastOne = isAtLeastOne(data);
            if(!atLeastOne) {
                ImportContactsError.Error err = new ImportContactsError.Error(this.getString(R.string.bdd_system_common_txt_errNoContactInfo));
                errorList.add(err);
            }


            if(atLeastOne) {
                // If YES, then other validation should be done
                boolean flag = isEmailInvalid(data.getEmail());
                if(flag) {
                    ImportContactsError.EmailInvalidError err = new ImportContactsError.EmailInvalidError();
                    errorList.add(err);
                }

                boolean phoneInvalid = isPhoneTooLong(data.getPhone());
                if(phoneInvalid) {
                    tooLengthyError.addError(ImportContactsError.TooLengthyError.Type.PHONE);
                }

                boolean emailInvalid = isEmailTooLong(data.getEmail());

                if(emailInvalid) {
                    tooLengthyError.addError(ImportContactsError.TooLengthyError.Type.EMAIL);
                }
            }

            if(tooLengthyError.size() > 0) {
                errorList.add(tooLengthyError);
            }

            if(errorList.size() > 0) {
                removeList.add(data);

                ImportContactsError.Data item = new ImportContactsError.Data(
                        data.getDispName(), data.getFullSizePhotoUrl(), errorList);

                illegalList.add(item);
            }
        }

        dataList.removeAll(removeList);



    }

    /**
     * Returns true as soon as one address fails to match Patterns.EMAIL_ADDRESS over its whole
     * string. A null list counts as valid.
     */
    private boolean isEmailInvalid(List<BDDEmail> list) {
        if(list != null)
        for(BDDEmail item: list) {
            String emailString = item.getValue();
            Matcher m = Patterns.EMAIL_ADDRESS.matcher(emailString);
            if(!m.matches()) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null name is never too long. Only a length above 1000 characters is rejected.
     */
    private boolean isNameTooLong(String name) {
        if(name != null && name.length() > LIMIT_NAME) {
            return true;
        }

        return false;
    }


    /**
     * True if any number is longer than 20 characters. For example, a 21-character number fails,
     * and a null or empty list passes.
     */
    private boolean isPhoneTooLong(List<BDDPhone> phoneList) {
        if(phoneList != null && phoneList.size() > 0)
        for(BDDPhone item: phoneList) {
            if(item.getNumber().length() > LIMIT_PHONE_NUMBER) {
                return true;
            }
        }

        return false;
    }

    /**
     * True if any address value is longer than 80 characters. A null or empty list passes.
     */
    private boolean isEmailTooLong(List<BDDEmail> emailList) {
        if(emailList != null && emailList.size() > 0)
            for(BDDEmail item: emailList) {
                if(item.getValue().length() > LIMIT_EMAIL) {
                    return true;
                }
            }

        return false;
    }

    /**
     * Only phones and emails count; a contact with only a postal address is treated as having no
     * contact info.
     */
    private boolean isAtLeastOne(ContactData item) {
        if((item.getPhone() != null && item.getPhone().size() > 0) ||
                (item.getEmail() != null && item.getEmail().size() > 0)) {
            return true;
        }

        return false;
    }


    /**
     * Only "crm" contacts are validated locally. Afterwards, every remaining contact with a
     * non-empty photo URL contributes that URL to the upload. If none do, the contacts are sent at
     * once; otherwise sending waits for helperCallback.
     */
    private void prepareData(String app) {

        if(app.equals(CRM)) {
            filterInvalidContact(mDataList);
        }

        // This local list of URL strings hides the uriList field, which holds the Uri values
        // returned by the upload callback.
        ArrayList<String> uriList = new ArrayList<String>();
        for(ContactData item : mDataList) {
            String uriString = item.getFullSizePhotoUrl();
            if(!StringUtil.isEmpty(uriString)) {
                uriList.add(uriString);
            }
        }

        if(uriList.size() == 0) {
            // No photos to upload, add the contacts directly
            AddTask task = new AddTask(getActivity());
            task.execute();
        }else {
            // The inner State is bound to uploadHelper. Its field, service and table values stay
            // unset for any app code other than the two handled here.
            ImageUploadHelper.State state = uploadHelper.new State();
            if(app.equals(FPK)) {
                state.whichField = "contactImage";
                state.whichSvc = "fpk";
                state.whichTable = "Contact";
            }else if(app.equals(CRM)) {
                state.whichField = "ctcPhoto";
                state.whichSvc = "crm";
                state.whichTable = "Contact";
            }

            logger.debug("start uriList=" + uriList.toString());
            (new SingleImageUploadTask(getActivity(), uriList, state, helperCallback, true)).execute();
        }
    }

    /**
     * Both outcomes start AddTask, so contacts are submitted whether or not their photos were
     * uploaded.
     */
    private ImageUploadHelper.HelperCallback helperCallback = new ImageUploadHelper.HelperCallback() {
        @Override
        public void onUploadFinished(List<UploadFileInfo> list, List<Uri> uriList, int requestCode) {
            super.onUploadFinished(list, uriList, requestCode);

            logger.debug("onUploadFinished " +  " list url=" + uriList.toString());

            // Photos are uploaded, now add the contacts
            BDDServiceSelectContactsFragment.this.infoList = list;
            // Kept so that setFpkData and setCrmData can attach each uploaded file to the contact
            // whose photo file name matches.
            BDDServiceSelectContactsFragment.this.uriList = uriList;
            AddTask task = new AddTask(getActivity());
            task.execute();
        }

        // A failed upload is logged and the contacts are then added without photos.
        @Override
        public void onUploadFailed(Throwable throwable) {
            logger.debug("photo upload failed");
            // Nulling both lists makes the photo-matching step in the data builders skip, so no
            // results from an earlier upload are attached.
            BDDServiceSelectContactsFragment.this.infoList = null;
            BDDServiceSelectContactsFragment.this.uriList = null;
            AddTask task = new AddTask(getActivity());
            task.execute();
        }
    };


    /**
     * Builds one ContactEbo per contact, in list order. The photo step indexes ContacEboList with
     * positions from mDataList, so dataList must be mDataList, which is what AddTask passes.
     * Phones and emails become param entries, each holding a string and a category mapped for this
     * service.
     */
    private void setFpkData(ContactBatchCreateFromMobileArgData param, List<ContactData> dataList){
        List<ContactEbo> ContacEboList = new ArrayList<ContactEbo>();
        logger.debug("setFpkData");
        for (int i = 0; i < dataList.size(); i++) {

            ContactEbo contactEbo = new ContactEbo();

            //name
            contactEbo.contactName = dataList.get(i).getDispName();

            // company
            if (!StringUtil.isEmpty(dataList.get(i).getCompany())) {
                contactEbo.contactCompany = dataList.get(i).getCompany();
            }

            // phone
            if (dataList.get(i).getPhone() != null && dataList.get(i).getPhone().size() > 0) {
                List<ContactPhoneEbo> contactPhoneEboList = new ArrayList<ContactPhoneEbo>();
                List<ContactPhoneParamData> contactPhoneEboParamList = new ArrayList<ContactPhoneParamData>();
                List<BDDPhone> bddPhoneList = dataList.get(i).getPhone();

                // Each phone becomes one param entry holding getValue() and the category from
                // getPhoneTypeForFpk, in the contact's original order.
                for (int j = 0; j < bddPhoneList.size(); j++) {
                    ContactPhoneEbo contactPhoneEbo = new ContactPhoneEbo();
                    ContactPhoneParamData contactPhoneParamData = new ContactPhoneParamData();
                    contactPhoneEbo.number = bddPhoneList.get(j);  // XXX need verify
                    contactPhoneEbo.phoneType = getPhoneTypeForFpk(bddPhoneList.get(j).getType());
                    contactPhoneParamData.number = bddPhoneList.get(j).getValue();
                    contactPhoneParamData.phoneType = getPhoneTypeForFpk(bddPhoneList.get(j).getType());
                    contactPhoneEboParamList.add(contactPhoneParamData);
                }
                contactEbo.phoneStrList = contactPhoneEboParamList;
            }
            logger.debug("size=" + (dataList.get(i).getEmail() != null ? dataList.get(i).getEmail().size() : 0));
            // email
            if (dataList.get(i).getEmail() != null && dataList.get(i).getEmail().size() > 0) {
                List<ContactEmailEbo> contactEmailEboList = new ArrayList<ContactEmailEbo>();
                List<ContactEmailParamData> contactEmailParamDataList = new ArrayList<ContactEmailParamData>();
                List<BDDEmail> bddEmailList = dataList.get(i).getEmail();

                // Each email becomes one param entry whose string comes from the BDDEmail's
                // toString(), with the category from getEmailTypeForFpk.
                for (int j = 0; j < bddEmailList.size(); j++) {
                    ContactEmailEbo conatctEmailEbo = new ContactEmailEbo();
                    conatctEmailEbo.email = bddEmailList.get(j); // XXX need verify
                    conatctEmailEbo.emailType = getEmailTypeForFpk(bddEmailList.get(j).getType());
                    ContactEmailParamData contactEmailParamData = new ContactEmailParamData();
                    contactEmailParamData.email = bddEmailList.get(j).toString(); // TODO cehck toString
                    contactEmailParamData.emailType = getEmailTypeForFpk(bddEmailList.get(j).getType());
                    contactEmailParamDataList.add(contactEmailParamData);
                }
                contactEbo.emailStrList = contactEmailParamDataList;
            }
            ContacEboList.add(contactEbo);
        }


        // Pairs upload m with every contact whose photo URL has the same last path segment. For
        // example, ".../x/img1.jpg" and ".../y/img1.jpg" both reduce to "img1.jpg". Because only
        // file names are compared, contacts sharing a file name all receive the same info, and a
        // later m replaces an earlier one.
        if (this.infoList != null && this.uriList != null &&
                this.infoList.size() > 0 && this.infoList.size() == this.uriList.size()) {
            for (int m = 0; m < this.infoList.size(); m++) {
                String uploadedImg = this.uriList.get(m).toString();
                uploadedImg = getFileNameWithExtension(uploadedImg);
                 for (int n = 0; n < mDataList.size(); n++) {
                     if (!StringUtil.isEmpty(mDataList.get(n).getFullSizePhotoUrl())) {
                         String originalimg = mDataList.get(n).getFullSizePhotoUrl();
                         originalimg = getFileNameWithExtension(originalimg);

                         if (!StringUtil.isEmpty(uploadedImg) && !StringUtil.isEmpty(originalimg) &&
                                 uploadedImg.equals(originalimg)) {
                             List<UploadFileInfo> fileInfoList = new ArrayList<UploadFileInfo>();
                             fileInfoList.add(this.infoList.get(m));
                             ContacEboList.get(n).setFileInfoList(fileInfoList);
                         }
                     }
                 }
             }
        }
        param.dataList = ContacEboList;
    }

    /**
     * Returns the text after the last '/'. For example, "a/b/c.jpg" gives "c.jpg" and "a/b/" gives
     * an empty string. A path with no '/' gives null.
     */
    private String getFileNameWithExtension(String filePath) {
        String fileName = null;

        int index = filePath.lastIndexOf("/");
        if (index != -1) {
            fileName = filePath.substring(index + 1); // remove first path char "/"
        }

        return fileName;
    }

    /**
     * Home maps to Private and work to EmailWork. Every other type, including mobile, custom and
     * null, falls to EmailOthers.
     */
    private EmailCategoryEnum getEmailTypeForFpk(EmailContactType emailContactType) {
        EmailCategoryEnum emailTypeEnum = EmailCategoryEnum.EmailOthers;
        if (emailContactType == EmailContactType.TYPE_HOME) {
            emailTypeEnum = EmailCategoryEnum.Private;
        } else if (emailContactType == EmailContactType.TYPE_WORK) {
            emailTypeEnum = EmailCategoryEnum.EmailWork;
        }

        return emailTypeEnum;
    }

    /**
     * Home, mobile and work map directly. Fax, pager, custom, other and null all become
     * PhoneOthers.
     */
    private PhoneCategoryEnum getPhoneTypeForFpk(PhoneContactType phoneContactType) {
        PhoneCategoryEnum phoneTypeEnum = PhoneCategoryEnum.PhoneOthers;
        if (phoneContactType == PhoneContactType.TYPE_HOME) {
            phoneTypeEnum = PhoneCategoryEnum.Home;
        } else if (phoneContactType == PhoneContactType.TYPE_MOBILE) {
            phoneTypeEnum = PhoneCategoryEnum.Mobile;
        } else if (phoneContactType == PhoneContactType.TYPE_WORK) {
            phoneTypeEnum = PhoneCategoryEnum.PhoneWork;
        }

        return phoneTypeEnum;
    }


    /**
     * Like setFpkData, but it splits the name into first and last, adds title and one address, and
     * orders phones and emails by type priority. The first phone or email becomes the current one,
     * and the rest go into info lists with mapped types. The same index-based photo matching
     * against mDataList follows.
     */
    private void setCrmData(com.cydador.crm.android.data.ContactBatchCreateFromMobileArgData param, List<ContactData> dataList){
        List<com.cydador.crm.android.data.ContactEbo> ContactEboList = new ArrayList<com.cydador.crm.android.data.ContactEbo>();
        for (int i = 0; i < dataList.size(); i++) {
            com.cydador.crm.android.data.ContactEbo contactEbo = new com.cydador.crm.android.data.ContactEbo();

            //name
            Name name = new Name();
            logger.debug("firstname=" + dataList.get(i).getFirstName());
            logger.debug("lastname=" + dataList.get(i).getLastName());
            name.setFirstName(dataList.get(i).getFirstName());
            name.setLastName(dataList.get(i).getLastName());
            contactEbo.ctcName = name;

            // company
            logger.debug("getCompany=" + dataList.get(i).getCompany());
            if (!StringUtil.isEmpty(dataList.get(i).getCompany())) {
                contactEbo.currCompany = dataList.get(i).getCompany();
            }

            // title
            logger.debug("getTitle=" + dataList.get(i).getTitle());
            if (!StringUtil.isEmpty(dataList.get(i).getTitle())) {
                contactEbo.currTitle = dataList.get(i).getTitle();
            }

            // address
            logger.debug("getPostalAddress=" + dataList.get(i).getPostalAddress());
            if (dataList.get(i).getPostalAddress() != null && dataList.get(i).getPostalAddress().size() > 0) {
                // Get sorting address with order
                List<BDDPostalAddress> bddAddressList = sortAddress(dataList.get(i).getPostalAddress());
                contactEbo.currAddress = bddAddressList.get(0).getValue(); // get fist one
            }

            // phone
            if (dataList.get(i).getPhone() != null && dataList.get(i).getPhone().size() > 0) {
                // Get sorting phone list with order
                List<BDDPhone> bddPhoneList = sortPhoneList(dataList.get(i).getPhone());

                // With exactly one phone, only currPhone is set and phoneInfoList is left
                // untouched.
                if(bddPhoneList.size() == 1) {
                    contactEbo.currPhone = bddPhoneList.get(0);
                }else {
                    List<PhoneInfoEbo> phoneInfoList = new ArrayList<PhoneInfoEbo>();
                    // The list is a new one built by sortPhoneList, so removing its head leaves
                    // the contact's own list intact. Example: mobile, home and work give currPhone
                    // mobile, with work (Work) and then home (Home) in phoneInfoList.
                    contactEbo.currPhone = bddPhoneList.get(0); // get fist one and then remove;
                    bddPhoneList.remove(0);
                    for (int j = 0; j < bddPhoneList.size(); j++) {
                        PhoneInfoEbo phoneInfoEbo = new PhoneInfoEbo();
                        phoneInfoEbo.number = bddPhoneList.get(j);  // XXX need verify
                        phoneInfoEbo.phoneType = getPhoneTypeForCrm(bddPhoneList.get(j).getType());
                        phoneInfoList.add(phoneInfoEbo);
                    }
                    contactEbo.phoneInfoList = phoneInfoList;
                }


            }

            // email
            if (dataList.get(i).getEmail() != null && dataList.get(i).getEmail().size() > 0) {
                // Get sorting Email list with order
                List<BDDEmail> bddEmailList = sortEmailList(dataList.get(i).getEmail());
                // Same split as for phones. The first address in work, mobile, home, custom, other
                // order becomes currEmail, and the rest go into emailInfoList.
                if(bddEmailList.size() == 1) {
                    contactEbo.currEmail = bddEmailList.get(0).getValue();
                }else {
                    List<EmailInfoEbo> emailInfoEboList = new ArrayList<EmailInfoEbo>();
                    contactEbo.currEmail = bddEmailList.get(0).getValue();
                    bddEmailList.remove(0);
                    for (int j = 0; j < bddEmailList.size(); j++) {
                        EmailInfoEbo emailInfoEbo = new EmailInfoEbo();
                        emailInfoEbo.address = bddEmailList.get(j).getValue(); // XXX need verify
                        emailInfoEbo.emailType = getEmailTypeForCrm(bddEmailList.get(j).getType());
                        emailInfoEboList.add(emailInfoEbo);
                    }
                    contactEbo.emailInfoList = emailInfoEboList;
                }
            }
            ContactEboList.add(contactEbo);
        }

        if (this.infoList != null && this.uriList != null &&
                this.infoList.size() > 0 && this.infoList.size() == this.uriList.size()) {
            for (int m = 0; m < this.infoList.size(); m++) {
                String uploadedImg = this.uriList.get(m).toString();
                uploadedImg = getFileNameWithExtension(uploadedImg);
                for (int n = 0; n < mDataList.size(); n++) {
                    if (!StringUtil.isEmpty(mDataList.get(n).getFullSizePhotoUrl())) {
                        String originalimg = mDataList.get(n).getFullSizePhotoUrl();
                        originalimg = getFileNameWithExtension(originalimg);

                        if (!StringUtil.isEmpty(uploadedImg) && !StringUtil.isEmpty(originalimg) &&
                                uploadedImg.equals(originalimg)) {
                            List<UploadFileInfo> fileInfoList = new ArrayList<UploadFileInfo>();
                            fileInfoList.add(this.infoList.get(m));
                            ContactEboList.get(n).setFileInfoList(fileInfoList);
                        }
                    }
                }
            }
        }
        param.dataList = ContactEboList;
    }

    /**
     * Builds a new list by type: for each type in typeSeq, it appends matching addresses in their
     * original order. An address whose type is not listed is left out.
     */
    private List<BDDPostalAddress> sortAddress(List<BDDPostalAddress> postalAddrList) {
        List<BDDPostalAddress> result = new ArrayList<BDDPostalAddress>();

        PostalAddressContactType typeSeq[] = new PostalAddressContactType[]{
                PostalAddressContactType.TYPE_WORK,
                PostalAddressContactType.TYPE_HOME,
                PostalAddressContactType.TYPE_CUSTOM,
                PostalAddressContactType.TYPE_OTHER
        };

        for(PostalAddressContactType type: typeSeq) {
            for(BDDPostalAddress item: postalAddrList) {
                if(item.getType() == type) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    private List<BDDEmail> sortEmailList(List<BDDEmail> emailList) {
        List<BDDEmail> result = new ArrayList<BDDEmail>();

        // Priority order for picking the current email. A type missing from this array is dropped
        // from the result.
        EmailContactType typeSeq[] = new EmailContactType[]{
                EmailContactType.TYPE_WORK,
                EmailContactType.TYPE_MOBILE,

                EmailContactType.TYPE_HOME,
                EmailContactType.TYPE_CUSTOM,
                EmailContactType.TYPE_OTHER
        };

        for(EmailContactType type: typeSeq) {
            for(BDDEmail item: emailList) {
                if(item.getType() == type) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    private List<BDDPhone> sortPhoneList(List<BDDPhone> inputList) {

        List<BDDPhone> result = new ArrayList<BDDPhone>();

        // Mobile ranks first, so a mobile number becomes currPhone whenever the contact has one.
        // Fax and pager numbers come after the others.
        PhoneContactType typeSeq[] = new PhoneContactType[] {
          PhoneContactType.TYPE_MOBILE,
          PhoneContactType.TYPE_WORK,
          PhoneContactType.TYPE_HOME,
          PhoneContactType.TYPE_CUSTOM,
          PhoneContactType.TYPE_OTHER,
          PhoneContactType.TYPE_FAX_WORK,
          PhoneContactType.TYPE_FAX_HOME,
          PhoneContactType.TYPE_PAGER
        };

        for(PhoneContactType oneType: typeSeq) {
            for(BDDPhone item: inputList) {
                if(item.getType() == oneType) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * Both fax types collapse to Fax. Custom, other, pager and null all become Other.
     */
    private PhoneTypeEnum getPhoneTypeForCrm(PhoneContactType phoneContactType) {
        PhoneTypeEnum phoneTypeEnum = PhoneTypeEnum.Other;
        if (phoneContactType == PhoneContactType.TYPE_HOME) {
            phoneTypeEnum = PhoneTypeEnum.Home;
        } else if (phoneContactType == PhoneContactType.TYPE_MOBILE) {
            phoneTypeEnum = PhoneTypeEnum.Mobile;
        } else if (phoneContactType == PhoneContactType.TYPE_WORK) {
            phoneTypeEnum = PhoneTypeEnum.Work;
        } else if (phoneContactType == PhoneContactType.TYPE_FAX_WORK || phoneContactType == PhoneContactType.TYPE_FAX_HOME) {
            phoneTypeEnum = PhoneTypeEnum.Fax;
        }

        return phoneTypeEnum;
    }

    /**
     * Home maps to Personal and work to Business. Anything else becomes Other.
     */
    private EmailTypeEnum getEmailTypeForCrm(EmailContactType emailContactType) {
        EmailTypeEnum emailTypeEnum = EmailTypeEnum.Other;
        if (emailContactType == EmailContactType.TYPE_HOME) {
            emailTypeEnum = EmailTypeEnum.Personal;
        } else if (emailContactType == EmailContactType.TYPE_WORK) {
            emailTypeEnum = EmailTypeEnum.Business;
        }

        return emailTypeEnum;
    }

    /**
     * Sends the prepared batch off the UI thread with a progress indicator, then reports the
     * outcome. The result type is the "fpk" one, and only that branch stores a response.
     */
    private class AddTask extends AccAsyncTask<Void, Void, RestResult<SkyListWrapper<ContactEbo>>>{

        // To keep track of success record
        private int successRecordCnt = 0;

        AddTask(Context context) {
            super(context);
            setShowProgress(true);
        }

        @Override
        protected RestResult<SkyListWrapper<ContactEbo>> doInBackground(Void... params) {
            RestResult<SkyListWrapper<ContactEbo>> restResult = null;
            try {
                Ids ids = new Ids().tid(tenantId);
                if (appCode.equals(FPK)) {
                    ContactBatchCreateFromMobileArgData data = new ContactBatchCreateFromMobileArgData();
                    setFpkData(data,mDataList);

                    // Assumes every contact succeeded until the response says otherwise.
                    successRecordCnt = data.dataList.size();// Add to successful true always
                    restResult = RestRscHolder.getObjectMap(FPK101MRsc.class).batchCreateFromMobileSync(data, ids);
                } else if (appCode.equals(CRM)) {
                    com.cydador.crm.android.data.ContactBatchCreateFromMobileArgData data =
                            new com.cydador.crm.android.data.ContactBatchCreateFromMobileArgData();
                    setCrmData(data,mDataList);

                    successRecordCnt = data.dataList.size();// Add to successful true always
                    // The response is not kept, so restResult stays null and onPostExecute takes
                    // the null branch. That branch reports all sent contacts as successful, with
                    // only local rejections.
                    RestRscHolder.getObjectMap(CRM501MRsc.class).batchCreateFromMobileSync(data, ids);
                }
            } catch (Exception e) {
                cancelOnException(e);
            }

            return restResult != null ? restResult : null;
        }

        @Override
        protected void onPostExecute(RestResult<SkyListWrapper<ContactEbo>> result) {
            super.onPostExecute(result);

            // Reached for "crm", for an unknown app code, or when no response was stored. The
            // count and illegalList are shown as they stand.
            if(result == null) {
                Starter.startBDDImportContactsCheckFragment(getActivity(), successRecordCnt, illegalList);

            } else {
                // Server results replace the local list; for "fpk", filterInvalidContact never
                // ran.
                illegalList.clear();

                int size = result.getEntity().list.size();
                for(int i=0; i< size; i++) {
                    List<ImportContactsError.Error> errorList = new ArrayList<ImportContactsError.Error>();

                    ContactEbo item = result.getEntity().getList().get(i);

                    // Example: 5 sent and 2 items returned with isImportSucesses false gives a
                    // count of 3. Those 2 items go into illegalList, each with all its server
                    // messages.
                    if(!item.isImportSucesses) {
                        successRecordCnt--;
                        for (String msg : item.importErrorMsg) {
                            errorList.add(new ImportContactsError.Error(msg));
                        }

                        // The small image URL is used only when the server returned a
                        // contactImage; otherwise the entry has no photo.
                        if(item.contactImage != null) {
                            ImportContactsError.Data data = new ImportContactsError.Data(item.contactName, item.contactImage.getSmallUrl(), errorList);
                            illegalList.add(data);
                        }else {
                            ImportContactsError.Data data = new ImportContactsError.Data(item.contactName, null, errorList);
                            illegalList.add(data);
                        }
                    }

                }

                Starter.startBDDImportContactsCheckFragment(getActivity(), successRecordCnt, illegalList);
            }

            // getActivity() returns null once the fragment is detached, so the result is set and
            // the activity finished only while it is still attached.
            Activity activity = getActivity();
            if(activity != null) {
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    };
}
