package com.belvalia.hrs.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.belvalia.hrs.android.data.TimeSlotLabelEnum;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Declares the Android page metadata for the HRS functions. Each create method builds one page on
 * the given function, and buttons link pages by page id plus function code, so renaming a page id
 * here means updating every button that points to it.
 */
public class HRSApp extends CgApp {

    /**
     * Builds the save form for function 770M. Name and department are shown read only, and only
     * the two deputy menus are editable; saving returns to List770M2.
     */
    protected void createUpdate770M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update770M5");
        // Top level page, not embedded inside another page.
        page.childPage(false);
        page.setEform(false);
        // Save-as-draft and assign actions are turned off, so this form offers only the save
        // button defined below.
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");
        CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
        profileListField.setDispClassField("profileList");
        profileListField.setValueClassField("profileList");
        // Field set that groups the profile fields declared after it.
        profileListField.setAllowCreate( true).setAllowUpdate( true);
        CgField displayPhotoField = page.newField("displayPhoto", CgField.Type.File);
        displayPhotoField.setDispClassField("displayPhoto");
        displayPhotoField.setValueClassField("displayPhoto");
        displayPhotoField.setAllowCreate( false).setAllowUpdate( false);
        displayPhotoField.realType(T3File.class);
        List<String> refFieldList3 = new ArrayList<>();
        refFieldList3.add("name");
        // The photo is tied to the name field, so the picture is shown together with the employee
        // name.
        displayPhotoField.setRefFields(refFieldList3);
        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate( false).setAllowUpdate( false);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);
        CgField departmentNameField = page.newField("departmentEbo.name", CgField.Type.Text);
        departmentNameField.setDispClassField("departmentEbo.name");
        departmentNameField.setValueClassField("departmentEbo.name");
        departmentNameField.setAllowCreate( false).setAllowUpdate( false);
        departmentNameField.addValidationRule(new Required());
        departmentNameField.realType(String.class);
        // The value sent is the deputy oid, and the label shown comes from deputy1stEbo.name, so
        // the menu shows a name but stores an Integer.
        CgField deputy1stField = page.newField("deputy1stOid", CgField.Type.EmpMenu);
        deputy1stField.setDispClassField("deputy1stEbo.name");
        deputy1stField.setValueClassField("deputy1stOid");
        deputy1stField.setAllowCreate( true).setAllowUpdate( true);
        deputy1stField.realType(Integer.class);
        CgField deputy2ndField = page.newField("deputy2ndOid", CgField.Type.EmpMenu);
        deputy2ndField.setDispClassField("deputy2ndEbo.name");
        deputy2ndField.setValueClassField("deputy2ndOid");
        deputy2ndField.setAllowCreate( true).setAllowUpdate( true);
        deputy2ndField.realType(Integer.class);
        CgButton updateButton = page.newButton("save");
        // After saving, the flow goes to the list page of function 770M, not back to a view page.
        updateButton.setNextPageId("List770M2");
        updateButton.setNextFunctionCode("770M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("hrs_update770m5_label_save");
    }

    /**
     * Search form for function 771M. Both filters are optional because neither adds a Required
     * rule.
     */
    protected void createQuery771M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query771M1");
        page.childPage(false);
        CgField nameField1 = page.newField("name", CgField.Type.Text);
        nameField1.setDispClassField("name");
        nameField1.setValueClassField("name");
        nameField1.setAllowCreate( true).setAllowUpdate( true);
        // The query sends the typed name under the parameter nameCt, and the match is a substring
        // match, so a partial name finds the profile.
        nameField1.setRealFieldCode("nameCt");
        nameField1.queryOper(QueryOperEnum.Contain);
        nameField1.realType(String.class);
        CgField depOidField = page.newField("depOid", CgField.Type.Menu);
        depOidField.setDispClassField("depOid");
        depOidField.setValueClassField("depOid");
        depOidField.setAllowCreate( true).setAllowUpdate( true);
        // The department filter is sent as depOidEq and must match exactly; the menu supplies the
        // Integer oid, not the department name.
        depOidField.setRealFieldCode("depOidEq");
        depOidField.queryOper(QueryOperEnum.Equal);
        depOidField.realType(Integer.class);
        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List771M2");
        queryButton.setNextFunctionCode("771M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("hrs_query771m1_label_query");
    }

    /**
     * Result list for the 771M search. Deputies appear by name as read only text, and each row
     * opens View771M3.
     */
    protected void createList771M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List771M2");
        page.childPage(false);
        CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
        profileListField.setDispClassField("profileList");
        profileListField.setValueClassField("profileList");
        profileListField.setAllowCreate( true).setAllowUpdate( true);
        CgField displayPhotoField = page.newField("displayPhoto", CgField.Type.File);
        displayPhotoField.setDispClassField("displayPhoto");
        displayPhotoField.setValueClassField("displayPhoto");
        displayPhotoField.setAllowCreate( false).setAllowUpdate( false);
        displayPhotoField.realType(T3File.class);
        List<String> refFieldList3 = new ArrayList<>();
        refFieldList3.add("name");
        displayPhotoField.setRefFields(refFieldList3);
        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate( true).setAllowUpdate( true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);
        CgField departmentNameField = page.newField("departmentEbo.name", CgField.Type.Text);
        departmentNameField.setDispClassField("departmentEbo.name");
        departmentNameField.setValueClassField("departmentEbo.name");
        departmentNameField.setAllowCreate( false).setAllowUpdate( false);
        departmentNameField.addValidationRule(new Required());
        departmentNameField.realType(String.class);
        CgField deputy1stNameField = page.newField("deputy1stEbo.name", CgField.Type.Text);
        deputy1stNameField.setDispClassField("deputy1stEbo.name");
        deputy1stNameField.setValueClassField("deputy1stEbo.name");
        deputy1stNameField.setAllowCreate( false).setAllowUpdate( false);
        deputy1stNameField.addValidationRule(new Required());
        deputy1stNameField.realType(String.class);
        CgField deputy2ndNameField = page.newField("deputy2ndEbo.name", CgField.Type.Text);
        deputy2ndNameField.setDispClassField("deputy2ndEbo.name");
        deputy2ndNameField.setValueClassField("deputy2ndEbo.name");
        deputy2ndNameField.setAllowCreate( false).setAllowUpdate( false);
        deputy2ndNameField.addValidationRule(new Required());
        deputy2ndNameField.realType(String.class);
        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View771M3");
        viewButton.setNextFunctionCode("771M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("hrs_list771m2_label_view");
    }

    /**
     * Read only detail page for one 771M profile. The update time and updater nickname rows are
     * hidden until the record has been edited.
     */
    protected void createView771M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View771M3");
        page.childPage(false);
        page.setEform(false);
        CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
        profileListField.setDispClassField("profileList");
        profileListField.setValueClassField("profileList");
        profileListField.setAllowCreate( true).setAllowUpdate( true);
        CgField displayPhotoField = page.newField("displayPhoto", CgField.Type.File);
        displayPhotoField.setDispClassField("displayPhoto");
        displayPhotoField.setValueClassField("displayPhoto");
        displayPhotoField.setAllowCreate( false).setAllowUpdate( false);
        displayPhotoField.realType(T3File.class);
        List<String> refFieldList3 = new ArrayList<>();
        refFieldList3.add("name");
        displayPhotoField.setRefFields(refFieldList3);
        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate( false).setAllowUpdate( false);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);
        CgField departmentNameField = page.newField("departmentEbo.name", CgField.Type.Text);
        departmentNameField.setDispClassField("departmentEbo.name");
        departmentNameField.setValueClassField("departmentEbo.name");
        departmentNameField.setAllowCreate( false).setAllowUpdate( false);
        departmentNameField.addValidationRule(new Required());
        departmentNameField.realType(String.class);
        CgField deputy1stNameField = page.newField("deputy1stEbo.name", CgField.Type.Text);
        deputy1stNameField.setDispClassField("deputy1stEbo.name");
        deputy1stNameField.setValueClassField("deputy1stEbo.name");
        deputy1stNameField.setAllowCreate( false).setAllowUpdate( false);
        deputy1stNameField.addValidationRule(new Required());
        deputy1stNameField.realType(String.class);
        CgField deputy2ndNameField = page.newField("deputy2ndEbo.name", CgField.Type.Text);
        deputy2ndNameField.setDispClassField("deputy2ndEbo.name");
        deputy2ndNameField.setValueClassField("deputy2ndEbo.name");
        deputy2ndNameField.setAllowCreate( false).setAllowUpdate( false);
        // Hidden when empty even though Required is also set, so a profile with no second deputy
        // shows no blank row in the view.
        deputy2ndNameField.setHideIfEmpty(true);
        deputy2ndNameField.addValidationRule(new Required());
        deputy2ndNameField.realType(String.class);
        CgField updateTimeField = page.newField("updateTime", CgField.Type.Time);
        updateTimeField.setDispClassField("updateTime");
        updateTimeField.setValueClassField("updateTime");
        updateTimeField.setAllowCreate( false).setAllowUpdate( false);
        updateTimeField.setHideIfEmpty(true);
        updateTimeField.realType(Date.class);
        // Field code follows the related account object path, so the nickname is read from
        // updateAccountEbo and not from a local column.
        CgField updateAccountNameField = page.newField("updateAccountEbo.dispUserNickname", CgField.Type.Text);
        updateAccountNameField.setDispClassField("updateAccountEbo.dispUserNickname");
        updateAccountNameField.setValueClassField("updateAccountEbo.dispUserNickname");
        updateAccountNameField.setAllowCreate( false).setAllowUpdate( false);
        updateAccountNameField.setHideIfEmpty(true);
        updateAccountNameField.realType(String.class);
        // Goes to the 771M edit form; its save button then returns to List771M2, not to this view
        // page.
        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update771M5");
        updateButton.setNextFunctionCode("771M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("hrs_view771m3_label_update");
    }

    /**
     * Edit form for 771M, set up the same way as Update770M5, but saving returns to List771M2
     * inside function 771M.
     */
    protected void createUpdate771M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update771M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");
        CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
        profileListField.setDispClassField("profileList");
        profileListField.setValueClassField("profileList");
        profileListField.setAllowCreate( true).setAllowUpdate( true);
        CgField displayPhotoField = page.newField("displayPhoto", CgField.Type.File);
        displayPhotoField.setDispClassField("displayPhoto");
        displayPhotoField.setValueClassField("displayPhoto");
        displayPhotoField.setAllowCreate( false).setAllowUpdate( false);
        displayPhotoField.realType(T3File.class);
        List<String> refFieldList3 = new ArrayList<>();
        refFieldList3.add("name");
        displayPhotoField.setRefFields(refFieldList3);
        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate( false).setAllowUpdate( false);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);
        CgField departmentNameField = page.newField("departmentEbo.name", CgField.Type.Text);
        departmentNameField.setDispClassField("departmentEbo.name");
        departmentNameField.setValueClassField("departmentEbo.name");
        departmentNameField.setAllowCreate( false).setAllowUpdate( false);
        departmentNameField.addValidationRule(new Required());
        departmentNameField.realType(String.class);
        CgField deputy1stField = page.newField("deputy1stOid", CgField.Type.EmpMenu);
        deputy1stField.setDispClassField("deputy1stEbo.name");
        deputy1stField.setValueClassField("deputy1stOid");
        deputy1stField.setAllowCreate( true).setAllowUpdate( true);
        deputy1stField.realType(Integer.class);
        // The second deputy is edited through the same employee menu as the first and adds no
        // Required rule, so saving with no second deputy chosen still passes validation on this
        // page.
        CgField deputy2ndField = page.newField("deputy2ndOid", CgField.Type.EmpMenu);
        deputy2ndField.setDispClassField("deputy2ndEbo.name");
        deputy2ndField.setValueClassField("deputy2ndOid");
        deputy2ndField.setAllowCreate( true).setAllowUpdate( true);
        deputy2ndField.realType(Integer.class);
        CgButton updateButton = page.newButton("save");
        updateButton.setNextPageId("List771M2");
        updateButton.setNextFunctionCode("771M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("hrs_update771m5_label_save");
    }

    /**
     * Search form for function 780M, with a create button that opens Create780M4 directly,
     * skipping the list.
     */
    protected void createQuery780M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query780M1");
        page.childPage(false);
        CgField updateTimeField = page.newField("updateTime", CgField.Type.Y6dDate);
        updateTimeField.setDispClassField("updateTime");
        updateTimeField.setValueClassField("updateTime");
        updateTimeField.setAllowCreate( false).setAllowUpdate( false);
        // The update time is sent as a range under updateTimeRg, so the query page lets the user
        // pick start and end dates instead of one day.
        updateTimeField.setRealFieldCode("updateTimeRg");
        updateTimeField.queryOper(QueryOperEnum.Range);
        updateTimeField.realType(Date.class);
        CgField nameField2 = page.newField("name", CgField.Type.Text);
        nameField2.setDispClassField("name");
        nameField2.setValueClassField("name");
        nameField2.setAllowCreate( true).setAllowUpdate( true);
        // This filter keeps the same parameter name and sets no query operator, unlike the name
        // filter on Query771M1.
        nameField2.setRealFieldCode("name");
        nameField2.realType(String.class);
        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List780M2");
        queryButton.setNextFunctionCode("780M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("hrs_query780m1_label_query");
        CgButton createButton = page.newButton("create");
        createButton.setNextPageId("Create780M4");
        createButton.setNextFunctionCode("780M");
        createButton.setHasApi(true);
        createButton.setLabelResId("hrs_query780m1_label_create");
    }

    /**
     * List of 780M schedules. Each row has a default flag, a name, two labelled time slots and
     * total work hours, with view and update actions.
     */
    protected void createList780M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List780M2");
        page.childPage(false);
        // Hidden field so the default flag travels with each row without being shown. It can be
        // set on create but not on update, so a schedule cannot be switched to or from default
        // through an edit.
        CgField isDefaultField = page.newField("isDefault", CgField.Type.Hidden);
        isDefaultField.setDispClassField("isDefault");
        isDefaultField.setValueClassField("isDefault");
        isDefaultField.setAllowCreate( true).setAllowUpdate( false);
        isDefaultField.realType(Boolean.class);
        CgField nameField2 = page.newField("name", CgField.Type.Text);
        nameField2.setDispClassField("name");
        nameField2.setValueClassField("name");
        nameField2.setAllowCreate( true).setAllowUpdate( true);
        nameField2.addValidationRule(new Required());
        nameField2.realType(String.class);
        CgField slot1LabelField = page.newField("slot1Label", CgField.Type.Text);
        slot1LabelField.setDispClassField("slot1Label");
        slot1LabelField.setValueClassField("slot1Label");
        slot1LabelField.setAllowCreate( true).setAllowUpdate( true);
        slot1LabelField.addValidationRule(new Required());
        // Declared as a Text field but typed as the time slot label enum, so the value shown is
        // the enum label while the value sent is the enum constant.
        slot1LabelField.realType(TimeSlotLabelEnum.class);
        CgField slot1TimeField = page.newField("slot1Time", CgField.Type.HhmmRg);
        slot1TimeField.setDispClassField("slot1Time");
        slot1TimeField.setValueClassField("slot1Time");
        slot1TimeField.setAllowCreate( true).setAllowUpdate( true);
        slot1TimeField.addValidationRule(new Required());
        // The slot time is an hour-minute range value, so one field holds both the start and end
        // of the slot.
        slot1TimeField.realType(HhmmRg.class);
        CgField slot2LabelField = page.newField("slot2Label", CgField.Type.Text);
        slot2LabelField.setDispClassField("slot2Label");
        slot2LabelField.setValueClassField("slot2Label");
        slot2LabelField.setAllowCreate( true).setAllowUpdate( true);
        slot2LabelField.addValidationRule(new Required());
        slot2LabelField.realType(TimeSlotLabelEnum.class);
        CgField slot2TimeField = page.newField("slot2Time", CgField.Type.HhmmRg);
        slot2TimeField.setDispClassField("slot2Time");
        slot2TimeField.setValueClassField("slot2Time");
        slot2TimeField.setAllowCreate( true).setAllowUpdate( true);
        slot2TimeField.addValidationRule(new Required());
        slot2TimeField.realType(HhmmRg.class);
        // Work hours are read only and carry the suffix " hour(s)", so a value of 8 shows as "8
        // hours(s)" text. The Float rule requires a numeric value.
        CgField workHoursField = page.newField("workHours", CgField.Type.Text);
        workHoursField.setDispClassField("workHours");
        workHoursField.setValueClassField("workHours");
        workHoursField.setFieldSuffix(" hour(s)");
        workHoursField.setAllowCreate( false).setAllowUpdate( false);
        workHoursField.addValidationRule(new Required());
        // This check refers to the codegen validation class by its full name because the simple
        // name Float is already taken by java.lang.Float, which the next line passes as the real
        // type.
        workHoursField.addValidationRule(new com.belvalia.codegen.validation.Float());
        workHoursField.realType(Float.class);
        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View780M3");
        viewButton.setNextFunctionCode("780M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("hrs_list780m2_label_view");
        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update780M5");
        updateButton.setNextFunctionCode("780M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("hrs_list780m2_label_update");
    }

}
