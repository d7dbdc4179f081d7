package com.belvalia.hrs.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Email;
import com.belvalia.codegen.validation.Phone;
import com.belvalia.codegen.validation.Required;
import com.belvalia.hrs.android.data.EmpStateFsm;
import com.belvalia.hrs.android.data.GenderEnum;
import com.belvalia.hrs.android.data.WeekEnum;
import com.belvalia.hrs.android.data.WorkDayTargetEnum;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.T3File;

import org.codehaus.jackson.type.TypeReference;

/**
 * Builds the page definitions for function "740M". Page ids declared here are the targets of
 * button.setNextPageId calls, so a renamed page needs every matching string changed too.
 */
public class HRSApp extends CgApp {
    /**
     * Builds the list page. Fields are added one after another through the shared "field"
     * variable, so each setter call applies only to the field most recently returned by newField.
     */
    protected void createList740M2(CgFunction f) {
        CgPage p;
        CgField field;
        CgButton button;

        p = f.newPage(CgPage.Type.List, "List740M2");
        p.childPage(false);

        // Here "name" is an Include field, while the Update740M3 page declares it as Text. The
        // same property name can carry a different field type on each page, so change them
        // separately.
        field = p.newField("name", CgField.Type.Include);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        // Required is attached only to name on this page; the other editable fields here carry no
        // Required rule.
        field.addValidationRule(new Required());
        field.realType(String.class);

        // This field is read-only on this page because create and update are both off. The
        // Update740M3 page declares a separate, editable "photo" field next to it.
        field = p.newField("displayPhoto", CgField.Type.File);
        field.setDispClassField("displayPhoto");
        field.setValueClassField("displayPhoto");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(T3File.class);

        // This and the other Hidden fields still declare a real type and create/update flags, so
        // hidden does not mean read-only.
        field = p.newField("workPhoneExt", CgField.Type.Hidden);
        field.setDispClassField("workPhoneExt");
        field.setValueClassField("workPhoneExt");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("mobilePhone", CgField.Type.Phone);
        field.setDispClassField("mobilePhone");
        field.setValueClassField("mobilePhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        // The validation rule is the codegen Phone class, while realType names the data Phone
        // class in full. Both simple names are "Phone", so the data class must stay fully
        // qualified to avoid a name clash.
        field.addValidationRule(new Phone());
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("workEmail", CgField.Type.Include);
        field.setDispClassField("workEmail");
        field.setValueClassField("workEmail");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        // The display type is Text, but the value type is WorkDayTargetEnum, so the shown text
        // comes from an enum value, not a free string.
        field = p.newField("timeSlotType", CgField.Type.Text);
        field.setDispClassField("timeSlotType");
        field.setValueClassField("timeSlotType");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(WorkDayTargetEnum.class);

        field = p.newField("timeSlotName", CgField.Type.Text);
        field.setDispClassField("timeSlotName");
        field.setValueClassField("timeSlotName");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);

        field = p.newField("workPhone", CgField.Type.Hidden);
        field.setDispClassField("workPhone");
        field.setValueClassField("workPhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("personalPhone", CgField.Type.Hidden);
        field.setDispClassField("personalPhone");
        field.setValueClassField("personalPhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("slot1Time", CgField.Type.Hidden);
        field.setDispClassField("slot1Time");
        field.setValueClassField("slot1Time");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(HhmmRg.class);

        field = p.newField("slot2Time", CgField.Type.Hidden);
        field.setDispClassField("slot2Time");
        field.setValueClassField("slot2Time");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(HhmmRg.class);

        field = p.newField("custWorkDay", CgField.Type.Hidden);
        field.setDispClassField("custWorkDay");
        field.setValueClassField("custWorkDay");
        field.setAllowCreate(false).setAllowUpdate(false);
        // A Class literal cannot express Bitmap<WeekEnum>. The anonymous TypeReference subclass
        // keeps the generic argument, and getType() returns the full parameterized Type.
        field.realType(new TypeReference<Bitmap<WeekEnum>>(){}.getType());

        field = p.newField("accountOid", CgField.Type.Hidden);
        field.setDispClassField("accountOid");
        field.setValueClassField("accountOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        // This rule is the codegen Integer validator, which is why it is fully qualified. A bare
        // "Integer" refers to java.lang.Integer, which realType uses on the next line.
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("userUid", CgField.Type.Hidden);
        field.setDispClassField("userUid");
        field.setValueClassField("userUid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);
        // userUid is the only field on either page marked as a user field.
        field.setUserField(true);

        // Both buttons switch to function "740M" and have setHasApi(true). Each next page id must
        // match an id passed to f.newPage: "View740M4" here, and "Update740M3" for the update
        // button below.
        button = p.newButton("view");
        button.setNextPageId("View740M4");
        button.setNextFunctionCode("740M");
        button.setHasApi(true);
        // The label is given as a resource name string, so a renamed resource is not caught where
        // this string is set.
        button.setLabelResId("hrs_list740m2_label_view");

        button = p.newButton("update");
        button.setNextPageId("Update740M3");
        button.setNextFunctionCode("740M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list740m2_label_update");
    }

    /**
     * Builds the edit form. Its only button, save, leads to View740M4.
     */
    protected void createUpdate740M3(CgFunction f) {
        CgPage p;
        CgField field;
        CgButton button;

        p = f.newPage(CgPage.Type.Update, "Update740M3");
        p.childPage(false);
        // Save types and assign types are both switched off for this page.
        p.setEform(false);
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // The FieldSet entries (profileList, Departments, tabContact, tabEmployee, tabPersonal,
        // tabFaceDo) set no realType, unlike every data field. Each data field after a FieldSet is
        // listed under that group until the next FieldSet.
        field = p.newField("profileList", CgField.Type.FieldSet);
        field.setDispClassField("profileList");
        field.setValueClassField("profileList");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = p.newField("photo", CgField.Type.File);
        field.setDispClassField("photo");
        field.setValueClassField("photo");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(T3File.class);

        field = p.newField("displayPhoto", CgField.Type.File);
        field.setDispClassField("displayPhoto");
        field.setValueClassField("displayPhoto");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(T3File.class);

        field = p.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = p.newField("Departments", CgField.Type.FieldSet);
        field.setDispClassField("Departments");
        field.setValueClassField("Departments");
        field.setAllowCreate(true).setAllowUpdate(true);

        // depOid is a required Menu field whose value is an Integer.
        field = p.newField("depOid", CgField.Type.Menu);
        field.setDispClassField("depOid");
        field.setValueClassField("depOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(Integer.class);

        field = p.newField("managerName", CgField.Type.Text);
        field.setDispClassField("managerName");
        field.setValueClassField("managerName");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);

        // The display path "dottedLineMgrEbo.name" differs from the value field, so the page shows
        // the related record's name but holds its Integer id. This field is read-only here.
        field = p.newField("dottedLineMgrOid", CgField.Type.EmpMenu);
        field.setDispClassField("dottedLineMgrEbo.name");
        field.setValueClassField("dottedLineMgrOid");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(Integer.class);

        field = p.newField("tabContact", CgField.Type.FieldSet);
        field.setDispClassField("tabContact");
        field.setValueClassField("tabContact");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = p.newField("workEmail", CgField.Type.Email);
        field.setDispClassField("workEmail");
        field.setValueClassField("workEmail");
        field.setAllowCreate(true).setAllowUpdate(true);
        // The Email rule is applied together with the Email field type. The Include-typed
        // workEmail on the list page has no Email rule.
        field.addValidationRule(new Email());
        field.realType(String.class);

        field = p.newField("mobilePhone", CgField.Type.Phone);
        field.setDispClassField("mobilePhone");
        field.setValueClassField("mobilePhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Phone());
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("workPhone", CgField.Type.Phone);
        field.setDispClassField("workPhone");
        field.setValueClassField("workPhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Phone());
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("workPhoneExt", CgField.Type.Text);
        field.setDispClassField("workPhoneExt");
        field.setValueClassField("workPhoneExt");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("tabEmployee", CgField.Type.FieldSet);
        field.setDispClassField("tabEmployee");
        field.setValueClassField("tabEmployee");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = p.newField("empId", CgField.Type.Text);
        field.setDispClassField("empId");
        field.setValueClassField("empId");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        // takeOffDate is required on this page. birthday uses the same Y6dDate type but is
        // optional.
        field = p.newField("takeOffDate", CgField.Type.Y6dDate);
        field.setDispClassField("takeOffDate");
        field.setValueClassField("takeOffDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(CalDate.class);

        // The time-slot fields here copy the list page's settings: the type and name are read-only
        // Text, and the slot times and working days are read-only Hidden fields.
        field = p.newField("timeSlotType", CgField.Type.Text);
        field.setDispClassField("timeSlotType");
        field.setValueClassField("timeSlotType");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(WorkDayTargetEnum.class);

        field = p.newField("timeSlotName", CgField.Type.Text);
        field.setDispClassField("timeSlotName");
        field.setValueClassField("timeSlotName");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);

        field = p.newField("slot1Time", CgField.Type.Hidden);
        field.setDispClassField("slot1Time");
        field.setValueClassField("slot1Time");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(HhmmRg.class);

        field = p.newField("slot2Time", CgField.Type.Hidden);
        field.setDispClassField("slot2Time");
        field.setValueClassField("slot2Time");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(HhmmRg.class);

        field = p.newField("custWorkDay", CgField.Type.Hidden);
        field.setDispClassField("custWorkDay");
        field.setValueClassField("custWorkDay");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(new TypeReference<Bitmap<WeekEnum>>(){}.getType());

        // Both deputy fields are editable EmpMenu fields. Each displays "<deputy>Ebo.name" but
        // stores the Integer id from deputy1stOid or deputy2ndOid.
        field = p.newField("deputy1stOid", CgField.Type.EmpMenu);
        field.setDispClassField("deputy1stEbo.name");
        field.setValueClassField("deputy1stOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Integer.class);

        field = p.newField("deputy2ndOid", CgField.Type.EmpMenu);
        field.setDispClassField("deputy2ndEbo.name");
        field.setValueClassField("deputy2ndOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Integer.class);

        field = p.newField("tabPersonal", CgField.Type.FieldSet);
        field.setDispClassField("tabPersonal");
        field.setValueClassField("tabPersonal");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = p.newField("personalEmail", CgField.Type.Email);
        field.setDispClassField("personalEmail");
        field.setValueClassField("personalEmail");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Email());
        field.realType(String.class);

        field = p.newField("personalPhone", CgField.Type.Phone);
        field.setDispClassField("personalPhone");
        field.setValueClassField("personalPhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Phone());
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("birthday", CgField.Type.Y6dDate);
        field.setDispClassField("birthday");
        field.setValueClassField("birthday");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        // gender is a required Menu backed by GenderEnum. The hidden origGender field below uses
        // the same enum.
        field = p.newField("gender", CgField.Type.Menu);
        field.setDispClassField("gender");
        field.setValueClassField("gender");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(GenderEnum.class);

        field = p.newField("homeAddress", CgField.Type.TextArea);
        field.setDispClassField("homeAddress");
        field.setValueClassField("homeAddress");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("remark", CgField.Type.TextArea);
        field.setDispClassField("remark");
        field.setValueClassField("remark");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("tabFaceDo", CgField.Type.FieldSet);
        field.setDispClassField("tabFaceDo");
        field.setValueClassField("tabFaceDo");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = p.newField("faceDoPhoto", CgField.Type.File);
        field.setDispClassField("faceDoPhoto");
        field.setValueClassField("faceDoPhoto");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(T3File.class);

        // This starts the run of hidden "orig" fields, which ends before faceDoPhotoChanged. Each
        // one declares its own real type, and every Integer one also gets the codegen Integer
        // rule. Changing a type here should keep the validator consistent with it.
        field = p.newField("origCompanyOid", CgField.Type.Hidden);
        field.setDispClassField("origCompanyOid");
        field.setValueClassField("origCompanyOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origBranchOid", CgField.Type.Hidden);
        field.setDispClassField("origBranchOid");
        field.setValueClassField("origBranchOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origDepOid", CgField.Type.Hidden);
        field.setDispClassField("origDepOid");
        field.setValueClassField("origDepOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origEmpId", CgField.Type.Hidden);
        field.setDispClassField("origEmpId");
        field.setValueClassField("origEmpId");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("origEmpTypeOid", CgField.Type.Hidden);
        field.setDispClassField("origEmpTypeOid");
        field.setValueClassField("origEmpTypeOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origJobTitleOid", CgField.Type.Hidden);
        field.setDispClassField("origJobTitleOid");
        field.setValueClassField("origJobTitleOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origGender", CgField.Type.Hidden);
        field.setDispClassField("origGender");
        field.setValueClassField("origGender");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(GenderEnum.class);

        field = p.newField("origIdNo", CgField.Type.Hidden);
        field.setDispClassField("origIdNo");
        field.setValueClassField("origIdNo");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("origName", CgField.Type.Hidden);
        field.setDispClassField("origName");
        field.setValueClassField("origName");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        // origState is typed by EmpStateFsm, so its value must be one of that type's states, not
        // free text.
        field = p.newField("origState", CgField.Type.Hidden);
        field.setDispClassField("origState");
        field.setValueClassField("origState");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(EmpStateFsm.class);

        field = p.newField("origTakeOffDate", CgField.Type.Hidden);
        field.setDispClassField("origTakeOffDate");
        field.setValueClassField("origTakeOffDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origUsername", CgField.Type.Hidden);
        field.setDispClassField("origUsername");
        field.setValueClassField("origUsername");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("origJobTypeOid", CgField.Type.Hidden);
        field.setDispClassField("origJobTypeOid");
        field.setValueClassField("origJobTypeOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origCompEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origCompEffectDate");
        field.setValueClassField("origCompEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origBranchEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origBranchEffectDate");
        field.setValueClassField("origBranchEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origDepEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origDepEffectDate");
        field.setValueClassField("origDepEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origJobTtEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origJobTtEffectDate");
        field.setValueClassField("origJobTtEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origJobTpEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origJobTpEffectDate");
        field.setValueClassField("origJobTpEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origEmpTpEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origEmpTpEffectDate");
        field.setValueClassField("origEmpTpEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origDotLineMgr", CgField.Type.Hidden);
        field.setDispClassField("origDotLineMgr");
        field.setValueClassField("origDotLineMgr");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        // origSignByDotLine and faceDoPhotoChanged are Boolean and carry no validation rule.
        field = p.newField("origSignByDotLine", CgField.Type.Hidden);
        field.setDispClassField("origSignByDotLine");
        field.setValueClassField("origSignByDotLine");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Boolean.class);

        field = p.newField("origTimeSlotOid", CgField.Type.Hidden);
        field.setDispClassField("origTimeSlotOid");
        field.setValueClassField("origTimeSlotOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("faceDoPhotoChanged", CgField.Type.Hidden);
        field.setDispClassField("faceDoPhotoChanged");
        field.setValueClassField("faceDoPhotoChanged");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Boolean.class);

        button = p.newButton("save");
        button.setNextPageId("View740M4");
        button.setNextFunctionCode("740M");
        button.setHasApi(true);
        button.setLabelResId("hrs_update740m3_label_save");
    }
}
