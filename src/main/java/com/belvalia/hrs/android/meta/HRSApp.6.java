package com.belvalia.hrs.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Email;
import com.belvalia.codegen.validation.Phone;
import com.belvalia.codegen.validation.Required;
import com.belvalia.hrs.android.data.GenderEnum;
import com.belvalia.hrs.android.data.WeekEnum;
import com.belvalia.hrs.android.data.WorkDayTargetEnum;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.T3File;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Declares pages, fields and buttons of the HRS app on a CgFunction; each create method adds one
 * page, and page, field and button ids are plain strings that other pages refer to, so renaming
 * one means changing every setNextPageId that names it.
 */
public class HRSApp extends CgApp {
    /**
     * Read-only employee page for function 740M; tabs are FieldSet fields, and each tab's fields
     * follow it in declaration order, so moving a field moves it to another tab.
     */
    protected void createView740M4(CgFunction f) {
      CgPage p = f.newPage(CgPage.Type.View, "View740M4");
      p.childPage(false);
      p.setEform(false);

      CgField fOrigDepOid = p.newField("origDepOid", CgField.Type.Hidden);
      fOrigDepOid.setDispClassField("origDepOid");
      fOrigDepOid.setValueClassField("origDepOid");
      fOrigDepOid.setAllowCreate(true).setAllowUpdate(true);
      // Hidden but still checked as an integer, since the value is carried back on update.
      fOrigDepOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
      fOrigDepOid.realType(Integer.class);

      CgField fProfileList = p.newField("profileList", CgField.Type.FieldSet);
      fProfileList.setDispClassField("profileList");
      fProfileList.setValueClassField("profileList");
      fProfileList.setAllowCreate(true).setAllowUpdate(true);

      CgField fDisplayPhoto = p.newField("displayPhoto", CgField.Type.File);
      fDisplayPhoto.setDispClassField("displayPhoto");
      fDisplayPhoto.setValueClassField("displayPhoto");
      fDisplayPhoto.setAllowCreate(false).setAllowUpdate(false);
      fDisplayPhoto.realType(T3File.class);
      // The display photo lists name as a reference field, so the name field declared below must
      // keep the id "name" for this link to hold.
      List<String> refFields = new ArrayList<>();
      refFields.add("name");
      fDisplayPhoto.setRefFields(refFields);

      CgField fName = p.newField("name", CgField.Type.Text);
      fName.setDispClassField("name");
      fName.setValueClassField("name");
      fName.setAllowCreate(false).setAllowUpdate(false);
      fName.addValidationRule(new Required());
      fName.realType(String.class);

      CgField fDepartments = p.newField("Departments", CgField.Type.FieldSet);
      fDepartments.setDispClassField("Departments");
      fDepartments.setValueClassField("Departments");
      fDepartments.setAllowCreate(true).setAllowUpdate(true);

      CgField fDepOid = p.newField("depOid", CgField.Type.Text);
      // Shows the department name read through departmentEbo while the stored value stays the
      // integer depOid; the display path and the value path deliberately differ.
      fDepOid.setDispClassField("departmentEbo.name");
      fDepOid.setValueClassField("depOid");
      fDepOid.setAllowCreate(false).setAllowUpdate(false);
      // Required and hideIfEmpty together: the field is not editable here (create and update are
      // false), so an empty value is hidden instead of being shown as a blank required entry.
      fDepOid.setHideIfEmpty(true);
      fDepOid.addValidationRule(new Required());
      fDepOid.realType(Integer.class);

      CgField fManagerName = p.newField("managerName", CgField.Type.Text);
      fManagerName.setDispClassField("managerName");
      fManagerName.setValueClassField("managerName");
      fManagerName.setAllowCreate(false).setAllowUpdate(false);
      fManagerName.setHideIfEmpty(true);
      fManagerName.realType(String.class);

      // The field id itself is the dotted path dottedLineMgrEbo.name, so this page only shows the
      // related name and holds no oid for the dotted-line manager.
      CgField fDottedLineMgr = p.newField("dottedLineMgrEbo.name", CgField.Type.Text);
      fDottedLineMgr.setDispClassField("dottedLineMgrEbo.name");
      fDottedLineMgr.setValueClassField("dottedLineMgrEbo.name");
      fDottedLineMgr.setAllowCreate(false).setAllowUpdate(false);
      fDottedLineMgr.setHideIfEmpty(true);
      fDottedLineMgr.addValidationRule(new Required());
      fDottedLineMgr.realType(String.class);

      CgField fTabContact = p.newField("tabContact", CgField.Type.FieldSet);
      fTabContact.setDispClassField("tabContact");
      fTabContact.setValueClassField("tabContact");
      fTabContact.setAllowCreate(true).setAllowUpdate(true);

      CgField fWorkEmail = p.newField("workEmail", CgField.Type.Email);
      fWorkEmail.setDispClassField("workEmail");
      fWorkEmail.setValueClassField("workEmail");
      fWorkEmail.setAllowCreate(false).setAllowUpdate(false);
      fWorkEmail.setHideIfEmpty(true);
      fWorkEmail.addValidationRule(new Email());
      fWorkEmail.realType(String.class);

      CgField fMobilePhone = p.newField("mobilePhone", CgField.Type.Phone);
      fMobilePhone.setDispClassField("mobilePhone");
      fMobilePhone.setValueClassField("mobilePhone");
      fMobilePhone.setAllowCreate(false).setAllowUpdate(false);
      fMobilePhone.setHideIfEmpty(true);
      fMobilePhone.addValidationRule(new Phone());
      fMobilePhone.realType(com.ralvovo.ama.data.Phone.class);

      CgField fWorkPhone = p.newField("workPhone", CgField.Type.Phone);
      fWorkPhone.setDispClassField("workPhone");
      fWorkPhone.setValueClassField("workPhone");
      fWorkPhone.setAllowCreate(false).setAllowUpdate(false);
      fWorkPhone.setHideIfEmpty(true);
      fWorkPhone.addValidationRule(new Phone());
      fWorkPhone.realType(com.ralvovo.ama.data.Phone.class);

      CgField fWorkPhoneExt = p.newField("workPhoneExt", CgField.Type.Text);
      fWorkPhoneExt.setDispClassField("workPhoneExt");
      fWorkPhoneExt.setValueClassField("workPhoneExt");
      fWorkPhoneExt.setAllowCreate(false).setAllowUpdate(false);
      fWorkPhoneExt.setHideIfEmpty(true);
      fWorkPhoneExt.realType(String.class);

      CgField fTabEmployee = p.newField("tabEmployee", CgField.Type.FieldSet);
      fTabEmployee.setDispClassField("tabEmployee");
      fTabEmployee.setValueClassField("tabEmployee");
      fTabEmployee.setAllowCreate(true).setAllowUpdate(true);

      CgField fEmpId = p.newField("empId", CgField.Type.Text);
      fEmpId.setDispClassField("empId");
      fEmpId.setValueClassField("empId");
      fEmpId.setAllowCreate(true).setAllowUpdate(true);
      fEmpId.realType(String.class);

      CgField fTakeOffDate = p.newField("takeOffDate", CgField.Type.Y6dDate);
      fTakeOffDate.setDispClassField("takeOffDate");
      fTakeOffDate.setValueClassField("takeOffDate");
      fTakeOffDate.setAllowCreate(true).setAllowUpdate(true);
      fTakeOffDate.setHideIfEmpty(true);
      fTakeOffDate.addValidationRule(new Required());
      fTakeOffDate.realType(CalDate.class);

      // Hidden oid of the time slot setting; the slot type, name and slot times after it describe
      // the same slot.
      CgField fTimeSlotOidOfSetting = p.newField("timeSlotOidOfSetting", CgField.Type.Hidden);
      fTimeSlotOidOfSetting.setDispClassField("timeSlotOidOfSetting");
      fTimeSlotOidOfSetting.setValueClassField("timeSlotOidOfSetting");
      fTimeSlotOidOfSetting.setAllowCreate(true).setAllowUpdate(true);
      fTimeSlotOidOfSetting.addValidationRule(new com.belvalia.codegen.validation.Integer());
      fTimeSlotOidOfSetting.realType(Integer.class);

      CgField fTimeSlotType = p.newField("timeSlotType", CgField.Type.Text);
      fTimeSlotType.setDispClassField("timeSlotType");
      fTimeSlotType.setValueClassField("timeSlotType");
      fTimeSlotType.setAllowCreate(true).setAllowUpdate(true);
      fTimeSlotType.realType(WorkDayTargetEnum.class);

      CgField fTimeSlotName = p.newField("timeSlotName", CgField.Type.Text);
      fTimeSlotName.setDispClassField("timeSlotName");
      fTimeSlotName.setValueClassField("timeSlotName");
      fTimeSlotName.setAllowCreate(true).setAllowUpdate(true);
      fTimeSlotName.setHideIfEmpty(true);
      fTimeSlotName.realType(String.class);

      // Both slot times are hidden HhmmRg ranges and cannot be created or updated from this page.
      CgField fSlot1Time = p.newField("slot1Time", CgField.Type.Hidden);
      fSlot1Time.setDispClassField("slot1Time");
      fSlot1Time.setValueClassField("slot1Time");
      fSlot1Time.setAllowCreate(false).setAllowUpdate(false);
      fSlot1Time.realType(HhmmRg.class);

      CgField fSlot2Time = p.newField("slot2Time", CgField.Type.Hidden);
      fSlot2Time.setDispClassField("slot2Time");
      fSlot2Time.setValueClassField("slot2Time");
      fSlot2Time.setAllowCreate(false).setAllowUpdate(false);
      fSlot2Time.realType(HhmmRg.class);

      CgField fCustWorkDay = p.newField("custWorkDay", CgField.Type.Hidden);
      fCustWorkDay.setDispClassField("custWorkDay");
      fCustWorkDay.setValueClassField("custWorkDay");
      fCustWorkDay.setAllowCreate(false).setAllowUpdate(false);
      // Bitmap<WeekEnum> is generic, so a Class literal would lose the WeekEnum argument; the
      // anonymous TypeReference subclass keeps the full parameterized type for realType.
      fCustWorkDay.realType(new TypeReference<Bitmap<WeekEnum>>(){}.getType());

      CgField fDeputy1stOid = p.newField("deputy1stOid", CgField.Type.Text);
      // As with depOid, the deputy is shown by deputy1stEbo.name but edited and stored as the
      // integer oid.
      fDeputy1stOid.setDispClassField("deputy1stEbo.name");
      fDeputy1stOid.setValueClassField("deputy1stOid");
      fDeputy1stOid.setAllowCreate(true).setAllowUpdate(true);
      fDeputy1stOid.setHideIfEmpty(true);
      fDeputy1stOid.realType(Integer.class);

      CgField fDeputy2ndOid = p.newField("deputy2ndOid", CgField.Type.Text);
      fDeputy2ndOid.setDispClassField("deputy2ndEbo.name");
      fDeputy2ndOid.setValueClassField("deputy2ndOid");
      fDeputy2ndOid.setAllowCreate(true).setAllowUpdate(true);
      fDeputy2ndOid.setHideIfEmpty(true);
      fDeputy2ndOid.realType(Integer.class);

      CgField fTabPersonal = p.newField("tabPersonal", CgField.Type.FieldSet);
      fTabPersonal.setDispClassField("tabPersonal");
      fTabPersonal.setValueClassField("tabPersonal");
      fTabPersonal.setAllowCreate(true).setAllowUpdate(true);

      // The ForClient fields in the personal tab are all read-only and hidden when empty.
      CgField fEmailForClient = p.newField("emailForClient", CgField.Type.Email);
      fEmailForClient.setDispClassField("emailForClient");
      fEmailForClient.setValueClassField("emailForClient");
      fEmailForClient.setAllowCreate(false).setAllowUpdate(false);
      fEmailForClient.setHideIfEmpty(true);
      fEmailForClient.addValidationRule(new Email());
      fEmailForClient.realType(String.class);

      CgField fPhoneForClient = p.newField("phoneForClient", CgField.Type.Phone);
      fPhoneForClient.setDispClassField("phoneForClient");
      fPhoneForClient.setValueClassField("phoneForClient");
      fPhoneForClient.setAllowCreate(false).setAllowUpdate(false);
      fPhoneForClient.setHideIfEmpty(true);
      fPhoneForClient.addValidationRule(new Phone());
      fPhoneForClient.realType(com.ralvovo.ama.data.Phone.class);

      CgField fBirthdayForClient = p.newField("birthdayForClient", CgField.Type.Y6dDate);
      fBirthdayForClient.setDispClassField("birthdayForClient");
      fBirthdayForClient.setValueClassField("birthdayForClient");
      fBirthdayForClient.setAllowCreate(false).setAllowUpdate(false);
      fBirthdayForClient.setHideIfEmpty(true);
      fBirthdayForClient.realType(CalDate.class);

      CgField fGenderForClient = p.newField("genderForClient", CgField.Type.Menu);
      fGenderForClient.setDispClassField("genderForClient");
      fGenderForClient.setValueClassField("genderForClient");
      fGenderForClient.setAllowCreate(false).setAllowUpdate(false);
      fGenderForClient.setHideIfEmpty(true);
      // Gender stays required even though it is read-only, so that rule only matters where the
      // value is edited.
      fGenderForClient.addValidationRule(new Required());
      fGenderForClient.realType(GenderEnum.class);

      CgField fHomeAddressForClient = p.newField("homeAddressForClient", CgField.Type.TextArea);
      fHomeAddressForClient.setDispClassField("homeAddressForClient");
      fHomeAddressForClient.setValueClassField("homeAddressForClient");
      fHomeAddressForClient.setAllowCreate(false).setAllowUpdate(false);
      fHomeAddressForClient.setHideIfEmpty(true);
      fHomeAddressForClient.realType(String.class);

      CgField fRemarkForClient = p.newField("remarkForClient", CgField.Type.TextArea);
      fRemarkForClient.setDispClassField("remarkForClient");
      fRemarkForClient.setValueClassField("remarkForClient");
      fRemarkForClient.setAllowCreate(false).setAllowUpdate(false);
      fRemarkForClient.setHideIfEmpty(true);
      fRemarkForClient.realType(String.class);

      CgField fTabFaceDo = p.newField("tabFaceDo", CgField.Type.FieldSet);
      fTabFaceDo.setDispClassField("tabFaceDo");
      fTabFaceDo.setValueClassField("tabFaceDo");
      fTabFaceDo.setAllowCreate(true).setAllowUpdate(true);

      // Unlike displayPhoto, the FaceDo photo can be created and updated from this page.
      CgField fFaceDoPhoto = p.newField("faceDoPhoto", CgField.Type.File);
      fFaceDoPhoto.setDispClassField("faceDoPhoto");
      fFaceDoPhoto.setValueClassField("faceDoPhoto");
      fFaceDoPhoto.setAllowCreate(true).setAllowUpdate(true);
      fFaceDoPhoto.realType(T3File.class);


      // Update opens Update740M3 in the same 740M function; hasApi marks that the button calls the
      // backend.
      CgButton b0 = p.newButton("update");
      b0.setNextPageId("Update740M3");
      b0.setNextFunctionCode("740M");
      b0.setHasApi(true);
      b0.setLabelResId("hrs_view740m4_label_update");
    }

    /**
     * Entry page for 750M: query leads to the list and create leads to the create page, both
     * through the API.
     */
    protected void createQuery750M1(CgFunction f) {
      CgPage p = f.newPage(CgPage.Type.Query, "Query750M1");
      p.childPage(false);

      CgButton b0 = p.newButton("query");
      b0.setNextPageId("List750M2");
      b0.setNextFunctionCode("750M");
      b0.setHasApi(true);
      b0.setLabelResId("hrs_query750m1_label_query");

      CgButton b1 = p.newButton("create");
      b1.setNextPageId("Create750M3");
      b1.setNextFunctionCode("750M");
      b1.setHasApi(true);
      b1.setLabelResId("hrs_query750m1_label_create");
    }

    /**
     * Department list for 750M; only name is visible, and the hidden oids below carry the manager
     * and parent department for the view and update pages.
     */
    protected void createList750M2(CgFunction f) {
      CgPage p = f.newPage(CgPage.Type.List, "List750M2");
      p.childPage(false);

      // Include type with a Required rule; the name is the only shown column of each row.
      CgField fName = p.newField("name", CgField.Type.Include);
      fName.setDispClassField("name");
      fName.setValueClassField("name");
      fName.setAllowCreate(true).setAllowUpdate(true);
      fName.addValidationRule(new Required());
      fName.realType(String.class);

      CgField fEmpNum = p.newField("empNum", CgField.Type.Hidden);
      fEmpNum.setDispClassField("empNum");
      fEmpNum.setValueClassField("empNum");
      fEmpNum.setAllowCreate(false).setAllowUpdate(false);
      fEmpNum.addValidationRule(new Required());
      fEmpNum.addValidationRule(new com.belvalia.codegen.validation.Integer());
      fEmpNum.realType(Integer.class);

      CgField fManagerOid = p.newField("managerOid", CgField.Type.Hidden);
      fManagerOid.setDispClassField("managerEbo.name");
      fManagerOid.setValueClassField("managerOid");
      fManagerOid.setAllowCreate(true).setAllowUpdate(true);
      fManagerOid.realType(Integer.class);

      CgField fParentDepOid = p.newField("parentDepOid", CgField.Type.Hidden);
      fParentDepOid.setDispClassField("parentDepEbo.name");
      fParentDepOid.setValueClassField("parentDepOid");
      fParentDepOid.setAllowCreate(true).setAllowUpdate(true);
      fParentDepOid.realType(Integer.class);

      CgButton b0 = p.newButton("view");
      b0.setNextPageId("View750M4");
      b0.setNextFunctionCode("750M");
      b0.setHasApi(true);
      b0.setLabelResId("hrs_list750m2_label_view");

      CgButton b1 = p.newButton("update");
      b1.setNextPageId("Update750M5");
      b1.setNextFunctionCode("750M");
      b1.setHasApi(true);
      b1.setLabelResId("hrs_list750m2_label_update");

      // Info has no API flag and points back to this same list, so it reloads or re-shows the page
      // without a separate backend call from the button.
      CgButton b2 = p.newButton("info");
      b2.setNextPageId("List750M2");
      b2.setNextFunctionCode("750M");
      b2.setLabelResId("hrs_list750m2_label_info");
    }

    /**
     * Department create page; saving and assigning are both set to NotSupport, so save is the only
     * way out and it returns to the list.
     */
    protected void createCreate750M3(CgFunction f) {
      CgPage p = f.newPage(CgPage.Type.Create, "Create750M3");
      p.childPage(false);
      p.setEform(false);
      p.setSupportSaveType("NotSupport");
      p.setSupportAssignType("NotSupport");

      // Parent department is picked from a menu and stored as an integer oid; it has no Required
      // rule, so a department can be created with no parent.
      CgField fParentDepOid = p.newField("parentDepOid", CgField.Type.Menu);
      fParentDepOid.setDispClassField("parentDepEbo.name");
      fParentDepOid.setValueClassField("parentDepOid");
      fParentDepOid.setAllowCreate(true).setAllowUpdate(true);
      fParentDepOid.realType(Integer.class);

      CgField fName = p.newField("name", CgField.Type.Text);
      fName.setDispClassField("name");
      fName.setValueClassField("name");
      fName.setAllowCreate(true).setAllowUpdate(true);
      fName.addValidationRule(new Required());
      fName.realType(String.class);

      // Manager is chosen from an employee menu; the display and value both use managerOid here,
      // unlike the list page, which shows managerEbo.name.
      CgField fManagerOid = p.newField("managerOid", CgField.Type.EmpMenu);
      fManagerOid.setDispClassField("managerOid");
      fManagerOid.setValueClassField("managerOid");
      fManagerOid.setAllowCreate(true).setAllowUpdate(true);
      fManagerOid.realType(Integer.class);

      // Hidden uid of the manager marked as a user field; it cannot be created or updated directly
      // and follows from the chosen manager.
      CgField fManagerUid = p.newField("managerUid", CgField.Type.Hidden);
      fManagerUid.setDispClassField("managerUid");
      fManagerUid.setValueClassField("managerUid");
      fManagerUid.setAllowCreate(false).setAllowUpdate(false);
      fManagerUid.realType(String.class);
      fManagerUid.setUserField(true);

      CgButton b0 = p.newButton("save");
      b0.setNextPageId("List750M2");
      b0.setNextFunctionCode("750M");
      b0.setHasApi(true);
      b0.setLabelResId("hrs_create750m3_label_save");
    }

    /**
     * Read-only department view with member counts and two child grids.
     */
    protected void createView750M4(CgFunction f) {
      CgPage p = f.newPage(CgPage.Type.View, "View750M4");
      p.childPage(false);
      p.setEform(false);

      CgField fName = p.newField("name", CgField.Type.Text);
      fName.setDispClassField("name");
      fName.setValueClassField("name");
      fName.setAllowCreate(false).setAllowUpdate(false);
      fName.addValidationRule(new Required());
      fName.realType(String.class);

      CgField fManagerName = p.newField("managerEbo.name", CgField.Type.Text);
      fManagerName.setDispClassField("managerEbo.name");
      fManagerName.setValueClassField("managerEbo.name");
      fManagerName.setAllowCreate(false).setAllowUpdate(false);
      fManagerName.addValidationRule(new Required());
      fManagerName.realType(String.class);

      CgField fParentDepName = p.newField("parentDepEbo.name", CgField.Type.Text);
      fParentDepName.setDispClassField("parentDepEbo.name");
      fParentDepName.setValueClassField("parentDepEbo.name");
      fParentDepName.setAllowCreate(false).setAllowUpdate(false);
      fParentDepName.setHideIfEmpty(true);
      fParentDepName.addValidationRule(new Required());
      fParentDepName.realType(String.class);

      CgField fEmpNum = p.newField("empNum", CgField.Type.Text);
      fEmpNum.setDispClassField("empNum");
      fEmpNum.setValueClassField("empNum");
      fEmpNum.setAllowCreate(false).setAllowUpdate(false);
      fEmpNum.addValidationRule(new Required());
      fEmpNum.addValidationRule(new com.belvalia.codegen.validation.Integer());
      fEmpNum.realType(Integer.class);

      // empNumIncChild is a separate count from empNum; going by the name it includes child
      // departments, and both are checked as integers.
      CgField fEmpNumIncChild = p.newField("empNumIncChild", CgField.Type.Text);
      fEmpNumIncChild.setDispClassField("empNumIncChild");
      fEmpNumIncChild.setValueClassField("empNumIncChild");
      fEmpNumIncChild.setAllowCreate(false).setAllowUpdate(false);
      fEmpNumIncChild.addValidationRule(new Required());
      fEmpNumIncChild.addValidationRule(new com.belvalia.codegen.validation.Integer());
      fEmpNumIncChild.realType(Integer.class);

      CgField fManagerUid = p.newField("managerUid", CgField.Type.Hidden);
      fManagerUid.setDispClassField("managerUid");
      fManagerUid.setValueClassField("managerUid");
      fManagerUid.setAllowCreate(false).setAllowUpdate(false);
      fManagerUid.realType(String.class);
      fManagerUid.setUserField(true);

      CgField fManagerNameForUi = p.newField("managerNameForUi", CgField.Type.Hidden);
      fManagerNameForUi.setDispClassField("managerNameForUi");
      fManagerNameForUi.setValueClassField("managerNameForUi");
      fManagerNameForUi.setAllowCreate(false).setAllowUpdate(false);
      fManagerNameForUi.realType(String.class);

      // Child grid of sub-departments bound to childDeptList; Containee makes the grid part of
      // this page, and it is hidden when the list is empty.
      CgField _750M7Grd = p.newField("Grid750M7", CgField.Type.ChildPage);
      _750M7Grd.setDispClassField("childDeptList");
      _750M7Grd.setValueClassField("childDeptList");
      _750M7Grd.setAllowCreate(true).setAllowUpdate(true);
      _750M7Grd.setChildPageType(ChildPageType.Containee);
      _750M7Grd.setHideIfEmpty(true);

      // Second child grid listing employees from employeeList, hidden when empty.
      CgField _750M6Grd = p.newField("Grid750M6", CgField.Type.ChildPage);
      _750M6Grd.setDispClassField("employeeList");
      _750M6Grd.setValueClassField("employeeList");
      _750M6Grd.setAllowCreate(true).setAllowUpdate(true);
      _750M6Grd.setChildPageType(ChildPageType.Containee);
      _750M6Grd.setHideIfEmpty(true);

      CgButton b0 = p.newButton("update");
      b0.setNextPageId("Update750M5");
      b0.setNextFunctionCode("750M");
      b0.setHasApi(true);
      b0.setLabelResId("hrs_view750m4_label_update");

      // createChild and addMember have no API flag; createChild moves to the create page, and
      // addMember returns to this same view.
      CgButton b1 = p.newButton("createChild");
      b1.setNextPageId("Create750M3");
      b1.setNextFunctionCode("750M");
      b1.setLabelResId("hrs_view750m4_label_createChild");

      CgButton b2 = p.newButton("addMember");
      b2.setNextPageId("View750M4");
      b2.setNextFunctionCode("750M");
      b2.setLabelResId("hrs_view750m4_label_addMember");

      // Deactivate calls the API and then returns to the department list, since the viewed
      // department is no longer active.
      CgButton b3 = p.newButton("deactivate");
      b3.setNextPageId("List750M2");
      b3.setNextFunctionCode("750M");
      b3.setHasApi(true);
      b3.setLabelResId("hrs_view750m4_label_deactivate");
    }

}
