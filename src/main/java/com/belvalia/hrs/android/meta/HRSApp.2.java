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
import com.belvalia.hrs.android.data.WorkDayTargetEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import java.util.List;

/**
 * Declares pages of the 710M and 720M functions, one builder method per page. Each field gets a
 * code, a display and value binding, create/update flags, validation rules and a Java type through
 * realType. Fields are added in the order they are declared here.
 */
public class HRSApp extends CgApp {
    /**
     * Builds the Update710M1 page. Its save button leads to View710M2 in function 710M. Field
     * order here gives the order of the FieldSet groups profileList, tabDepartment, tabContact,
     * tabEmployee and tabPersonal.
     */
    protected void createUpdate710M1(CgFunction function) {
        // The page id "Update710M1" must match the id that other pages' buttons pass to
        // setNextPageId.
        CgPage page = function.newPage(CgPage.Type.Update, "Update710M1");

        // attributes
        page.childPage(false);
        // Eform, save-type and assign-type support are all switched off for this page.
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        // fields
        CgField f = null;
        // FieldSet entries carry no realType. They group the fields that follow them until the
        // next FieldSet.
        f = page.newField("profileList", CgField.Type.FieldSet);
        f.setDispClassField("profileList");
        f.setValueClassField("profileList");
        f.setAllowCreate(true).setAllowUpdate(true);

        f = page.newField("photo", CgField.Type.File);
        f.setDispClassField("photo");
        f.setValueClassField("photo");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(T3File.class);

        // Hidden and not creatable or updatable, yet typed as T3File, so it holds a photo value
        // without showing an editor.
        f = page.newField("displayPhoto", CgField.Type.Hidden);
        f.setDispClassField("displayPhoto");
        f.setValueClassField("displayPhoto");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(T3File.class);

        // Required on a field that can be neither created nor updated. The rule applies to a value
        // the user cannot change on this page.
        f = page.newField("name", CgField.Type.Hidden);
        f.setDispClassField("name");
        f.setValueClassField("name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(String.class);

        // The dotted path reads the title through the jobTitleEbo relation instead of a flat
        // column.
        f = page.newField("jobTitleEbo.jobTitleName", CgField.Type.Hidden);
        f.setDispClassField("jobTitleEbo.jobTitleName");
        f.setValueClassField("jobTitleEbo.jobTitleName");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(String.class);

        f = page.newField("tabDepartment", CgField.Type.FieldSet);
        f.setDispClassField("tabDepartment");
        f.setValueClassField("tabDepartment");
        f.setAllowCreate(true).setAllowUpdate(true);

        f = page.newField("departmentEbo.name", CgField.Type.Text);
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("departmentEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(String.class);

        f = page.newField("managerName", CgField.Type.Text);
        f.setDispClassField("managerName");
        f.setValueClassField("managerName");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        // The value binds to dottedLineMgrOid, an Integer, while the display binds to
        // dottedLineMgrEbo.name. Changing either side alone breaks the pairing of id and label.
        f = page.newField("dottedLineMgrOid", CgField.Type.EmpMenu);
        f.setDispClassField("dottedLineMgrEbo.name");
        f.setValueClassField("dottedLineMgrOid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Integer.class);

        f = page.newField("tabContact", CgField.Type.FieldSet);
        f.setDispClassField("tabContact");
        f.setValueClassField("tabContact");
        f.setAllowCreate(true).setAllowUpdate(true);

        f = page.newField("workEmail", CgField.Type.Email);
        f.setDispClassField("workEmail");
        f.setValueClassField("workEmail");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Email());
        f.realType(String.class);

        f = page.newField("mobilePhone", CgField.Type.Phone);
        f.setDispClassField("mobilePhone");
        f.setValueClassField("mobilePhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        // The validation Phone is written fully qualified because realType on the next line uses
        // com.ralvovo.ama.data.Phone. Both simple names cannot be used in the same file. The
        // import of the validation Phone does not resolve that clash.
        f.addValidationRule(new com.belvalia.codegen.validation.Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        f = page.newField("workPhone", CgField.Type.Phone);
        f.setDispClassField("workPhone");
        f.setValueClassField("workPhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        f = page.newField("workPhoneExt", CgField.Type.Text);
        f.setDispClassField("workPhoneExt");
        f.setValueClassField("workPhoneExt");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        f = page.newField("tabEmployee", CgField.Type.FieldSet);
        f.setDispClassField("tabEmployee");
        f.setValueClassField("tabEmployee");
        f.setAllowCreate(true).setAllowUpdate(true);

        f = page.newField("empId", CgField.Type.Text);
        f.setDispClassField("empId");
        f.setValueClassField("empId");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        // Read-only but Required, so the loaded record must already carry a takeOffDate.
        f = page.newField("takeOffDate", CgField.Type.Y6dDate);
        f.setDispClassField("takeOffDate");
        f.setValueClassField("takeOffDate");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        // Hidden yet creatable and updatable, so the time-slot type travels with the record while
        // only timeSlotName is shown.
        f = page.newField("timeSlotType", CgField.Type.Hidden);
        f.setDispClassField("timeSlotType");
        f.setValueClassField("timeSlotType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(WorkDayTargetEnum.class);

        f = page.newField("timeSlotName", CgField.Type.Text);
        f.setDispClassField("timeSlotName");
        f.setValueClassField("timeSlotName");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        // Typed Integer but bound for display to deputy1stEbo.name, so the page shows the deputy's
        // name while the value stays the oid. The same applies to deputy2ndOid.
        f = page.newField("deputy1stOid", CgField.Type.Text);
        f.setDispClassField("deputy1stEbo.name");
        f.setValueClassField("deputy1stOid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Integer.class);

        f = page.newField("deputy2ndOid", CgField.Type.Text);
        f.setDispClassField("deputy2ndEbo.name");
        f.setValueClassField("deputy2ndOid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Integer.class);

        f = page.newField("tabPersonal", CgField.Type.FieldSet);
        f.setDispClassField("tabPersonal");
        f.setValueClassField("tabPersonal");
        f.setAllowCreate(true).setAllowUpdate(true);

        f = page.newField("personalEmail", CgField.Type.Email);
        f.setDispClassField("personalEmail");
        f.setValueClassField("personalEmail");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Email());
        f.realType(String.class);

        f = page.newField("personalPhone", CgField.Type.Phone);
        f.setDispClassField("personalPhone");
        f.setValueClassField("personalPhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        f = page.newField("birthday", CgField.Type.Y6dDate);
        f.setDispClassField("birthday");
        f.setValueClassField("birthday");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("gender", CgField.Type.Menu);
        f.setDispClassField("gender");
        f.setValueClassField("gender");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(GenderEnum.class);

        f = page.newField("homeAddress", CgField.Type.TextArea);
        f.setDispClassField("homeAddress");
        f.setValueClassField("homeAddress");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        // The orig* fields that follow are hidden but creatable and updatable. They carry prior
        // values of the record with the save request. Each Integer one gets the codegen Integer
        // validation rule.
        f = page.newField("origCompanyOid", CgField.Type.Hidden);
        f.setDispClassField("origCompanyOid");
        f.setValueClassField("origCompanyOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        // Fully qualified because the plain name Integer already means java.lang.Integer, which
        // realType uses.
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        f = page.newField("origBranchOid", CgField.Type.Hidden);
        f.setDispClassField("origBranchOid");
        f.setValueClassField("origBranchOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        f = page.newField("origDepOid", CgField.Type.Hidden);
        f.setDispClassField("origDepOid");
        f.setValueClassField("origDepOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        f = page.newField("origEmpId", CgField.Type.Hidden);
        f.setDispClassField("origEmpId");
        f.setValueClassField("origEmpId");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        f = page.newField("origEmpTypeOid", CgField.Type.Hidden);
        f.setDispClassField("origEmpTypeOid");
        f.setValueClassField("origEmpTypeOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        f = page.newField("origJobTitleOid", CgField.Type.Hidden);
        f.setDispClassField("origJobTitleOid");
        f.setValueClassField("origJobTitleOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        f = page.newField("origGender", CgField.Type.Hidden);
        f.setDispClassField("origGender");
        f.setValueClassField("origGender");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(GenderEnum.class);

        f = page.newField("origIdNo", CgField.Type.Hidden);
        f.setDispClassField("origIdNo");
        f.setValueClassField("origIdNo");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        f = page.newField("origName", CgField.Type.Hidden);
        f.setDispClassField("origName");
        f.setValueClassField("origName");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        f = page.newField("origState", CgField.Type.Hidden);
        f.setDispClassField("origState");
        f.setValueClassField("origState");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(EmpStateFsm.class);

        f = page.newField("origTakeOffDate", CgField.Type.Hidden);
        f.setDispClassField("origTakeOffDate");
        f.setValueClassField("origTakeOffDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origUsername", CgField.Type.Hidden);
        f.setDispClassField("origUsername");
        f.setValueClassField("origUsername");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        f = page.newField("origJobTypeOid", CgField.Type.Hidden);
        f.setDispClassField("origJobTypeOid");
        f.setValueClassField("origJobTypeOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        f = page.newField("origCompEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origCompEffectDate");
        f.setValueClassField("origCompEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origBranchEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origBranchEffectDate");
        f.setValueClassField("origBranchEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origDepEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origDepEffectDate");
        f.setValueClassField("origDepEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origJobTtEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origJobTtEffectDate");
        f.setValueClassField("origJobTtEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origJobTpEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origJobTpEffectDate");
        f.setValueClassField("origJobTpEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origEmpTpEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origEmpTpEffectDate");
        f.setValueClassField("origEmpTpEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origDotLineMgr", CgField.Type.Hidden);
        f.setDispClassField("origDotLineMgr");
        f.setValueClassField("origDotLineMgr");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        // Boolean value. No validation rule is attached.
        f = page.newField("origSignByDotLine", CgField.Type.Hidden);
        f.setDispClassField("origSignByDotLine");
        f.setValueClassField("origSignByDotLine");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(Boolean.class);

        f = page.newField("origTimeSlotOid", CgField.Type.Hidden);
        f.setDispClassField("origTimeSlotOid");
        f.setValueClassField("origTimeSlotOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        // Hidden T3File, carried along with the save like the orig* values.
        f = page.newField("faceDoPhoto", CgField.Type.Hidden);
        f.setDispClassField("faceDoPhoto");
        f.setValueClassField("faceDoPhoto");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(T3File.class);

        // Save calls the API, then goes to View710M2 in 710M. The label comes from the resource
        // hrs_update710m1_label_save.
        CgButton button = page.newButton("save");
        button.setNextPageId("View710M2");
        button.setNextFunctionCode("710M");
        button.setHasApi(true);
        button.setLabelResId("hrs_update710m1_label_save");
    }

    /**
     * Builds Grid710M11, a child page listing name and empNum. Neither field is editable.
     */
    protected void createGrid710M11(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid710M11");

        // attributes
        page.childPage(true);

        // fields
        CgField f = null;
        f = page.newField("name", CgField.Type.Text);
        f.setDispClassField("name");
        f.setValueClassField("name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(String.class);

        // empNum is Required and must pass the Integer rule. Its realType is also Integer.
        f = page.newField("empNum", CgField.Type.Text);
        f.setDispClassField("empNum");
        f.setValueClassField("empNum");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);
    }

    /**
     * Builds the Query720M3 search page. Its one free-text field goes to the List720M1 result
     * page.
     */
    protected void createQuery720M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query720M3");

        // attributes
        page.childPage(false);

        // fields
        CgField f = null;
        // The page field crossQuery is sent under the real field code crossQueryCt with a Contain
        // operator, so it matches values that contain the entered text.
        f = page.newField("crossQuery", CgField.Type.Text);
        f.setDispClassField("crossQuery");
        f.setValueClassField("crossQuery");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.setRealFieldCode("crossQueryCt");
        f.queryOper(QueryOperEnum.Contain);
        f.realType(String.class);

        // Query runs through the API and opens List720M1 in function 720M.
        CgButton button = page.newButton("query");
        button.setNextPageId("List720M1");
        button.setNextFunctionCode("720M");
        button.setHasApi(true);
        button.setLabelResId("hrs_query720m3_label_query");
    }

    /**
     * Builds List720M1, the result list of Query720M3. Each row leads to View720M4.
     */
    protected void createList720M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List720M1");

        // attributes
        page.childPage(false);

        // fields
        CgField f = null;
        f = page.newField("profileList", CgField.Type.FieldSet);
        f.setDispClassField("profileList");
        f.setValueClassField("profileList");
        f.setAllowCreate(true).setAllowUpdate(true);

        f = page.newField("displayPhoto", CgField.Type.File);
        f.setDispClassField("displayPhoto");
        f.setValueClassField("displayPhoto");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(T3File.class);

        // Include type on name, unlike the Text or Hidden used for name on the other pages.
        f = page.newField("name", CgField.Type.Include);
        f.setDispClassField("name");
        f.setValueClassField("name");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(String.class);

        f = page.newField("mobilePhone", CgField.Type.Phone);
        f.setDispClassField("mobilePhone");
        f.setValueClassField("mobilePhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        f = page.newField("workEmail", CgField.Type.Email);
        f.setDispClassField("workEmail");
        f.setValueClassField("workEmail");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Email());
        f.realType(String.class);

        // workPhone, workPhoneExt and personalPhone are hidden in the list but kept in each row.
        // Unlike on Update710M1, no Phone validation rule is attached here.
        f = page.newField("workPhone", CgField.Type.Hidden);
        f.setDispClassField("workPhone");
        f.setValueClassField("workPhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(com.ralvovo.ama.data.Phone.class);

        f = page.newField("workPhoneExt", CgField.Type.Hidden);
        f.setDispClassField("workPhoneExt");
        f.setValueClassField("workPhoneExt");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        f = page.newField("personalPhone", CgField.Type.Hidden);
        f.setDispClassField("personalPhone");
        f.setValueClassField("personalPhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(com.ralvovo.ama.data.Phone.class);

        // Required yet hidden and read-only. The row must carry a department name from
        // departmentEbo.
        f = page.newField("departmentEbo.name", CgField.Type.Hidden);
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("departmentEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(String.class);

        f = page.newField("gender", CgField.Type.Hidden);
        f.setDispClassField("gender");
        f.setValueClassField("gender");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(GenderEnum.class);

        f = page.newField("accountOid", CgField.Type.Hidden);
        f.setDispClassField("accountOid");
        f.setValueClassField("accountOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        // userUid is the only field on these pages marked through setUserField(true).
        f = page.newField("userUid", CgField.Type.Hidden);
        f.setDispClassField("userUid");
        f.setValueClassField("userUid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);
        f.setUserField(true);

        // The view button calls the API and opens View720M4 in 720M for the chosen row.
        CgButton button = page.newButton("view");
        button.setNextPageId("View720M4");
        button.setNextFunctionCode("720M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list720m1_label_view");
    }

}
