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
import com.belvalia.hrs.android.data.ChildDeptEbo;
import com.belvalia.hrs.android.data.StateEnum;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class HRSApp extends CgApp {

    /**
     * Builds the edit page for a department-like record in function 750M. Its page id
     * "Update750M5" is what other buttons name in setNextPageId, so renaming it means updating
     * those targets as well.
     */
    protected void createUpdate750M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update750M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        // Create and update flags are chained because setAllowCreate returns the field. Every
        // editable field on this page sets both to true.
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("managerOid", CgField.Type.EmpMenu);
        field.setDispClassField("managerOid");
        field.setValueClassField("managerOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        // EmpMenu is a menu type of its own. The stored value is an Integer oid, not the display
        // text.
        field.realType(Integer.class);

        field = page.newField("parentDepOid", CgField.Type.Menu);
        // The menu shows the parent's name through the parentDepEbo path but saves parentDepOid.
        // Display and value paths differ here on purpose, unlike the other fields on this page.
        field.setDispClassField("parentDepEbo.name");
        field.setValueClassField("parentDepOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Integer.class);

        field = page.newField("empNum", CgField.Type.Text);
        field.setDispClassField("empNum");
        field.setValueClassField("empNum");
        // empNum is read-only here, yet it still carries Required and Integer rules. The rules
        // describe the value's shape even where the user cannot edit it.
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        // managerUid is hidden and read-only, and it is flagged as a user field. It travels with
        // the record alongside managerOid rather than being entered.
        field = page.newField("managerUid", CgField.Type.Hidden);
        field.setDispClassField("managerUid");
        field.setValueClassField("managerUid");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);
        field.setUserField(true);

        // The three orig* hidden fields are writable and typed as Integer. They sit next to the
        // editable managerOid and parentDepOid, so the prior values are kept apart from the edited
        // ones.
        field = page.newField("origManagerOid", CgField.Type.Hidden);
        field.setDispClassField("origManagerOid");
        field.setValueClassField("origManagerOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = page.newField("origTimeSlotOid", CgField.Type.Hidden);
        field.setDispClassField("origTimeSlotOid");
        field.setValueClassField("origTimeSlotOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = page.newField("origParentDepOid", CgField.Type.Hidden);
        field.setDispClassField("origParentDepOid");
        field.setValueClassField("origParentDepOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        CgButton button = page.newButton("save");
        // After saving, the flow goes to View750M4 within function 750M. Both the page id and the
        // function code must match an existing page definition.
        button.setNextPageId("View750M4");
        button.setNextFunctionCode("750M");
        button.setHasApi(true);
        // The label resource id follows the pattern in the trailing comment: the model prefix,
        // then the lower-cased page id, then "_label_" and the button name. For example, "hrs" +
        // "update750m5" + "save" gives this id.
        button.setLabelResId("hrs_update750m5_label_save");//MODELNAME_${page_id}_label_save
    }

    protected void createGrid750M6(CgFunction function) {
        //Pseudo Child Grid
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid750M6");
        page.childPage(true);

        CgField field = page.newField("displayPhoto", CgField.Type.File);
        field.setDispClassField("displayPhoto");
        field.setValueClassField("displayPhoto");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(T3File.class);

        field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("workEmail", CgField.Type.Email);
        field.setDispClassField("workEmail");
        field.setValueClassField("workEmail");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Email());
        field.realType(String.class);

        field = page.newField("mobilePhone", CgField.Type.Phone);
        field.setDispClassField("mobilePhone");
        field.setValueClassField("mobilePhone");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Phone());
        // The field type Phone and the validation Phone come from the codegen package. The real
        // value type is the data-layer Phone class, which is why it is fully qualified to avoid
        // the name clash with the imported validation class.
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = page.newField("userUid", CgField.Type.Text);
        field.setDispClassField("userUid");
        field.setValueClassField("userUid");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);
        field.setUserField(true);

        field = page.newField("empOid", CgField.Type.Text);
        field.setDispClassField("empOid");
        field.setValueClassField("empOid");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        // empOid is shown as Text but typed as Integer, and it is required. The widget type and
        // the value type are set independently.
        field.realType(Integer.class);

        field = page.newField("deptName", CgField.Type.Text);
        field.setDispClassField("deptName");
        field.setValueClassField("deptName");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);
    }

    protected void createGrid750M7(CgFunction function) {
        // A second child grid for 750M that lists sub-departments with their counts.
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid750M7");
        page.childPage(true);

        CgField field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // The field code itself is a dotted path, "managerEbo.name". It reads a nested object's
        // property instead of a flat field.
        field = page.newField("managerEbo.name", CgField.Type.Text);
        field.setDispClassField("managerEbo.name");
        field.setValueClassField("managerEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("empNum", CgField.Type.Text);
        field.setDispClassField("empNum");
        field.setValueClassField("empNum");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        // empNumIncChild is kept separate from empNum. The two are distinct Integer counts, both
        // required.
        field = page.newField("empNumIncChild", CgField.Type.Text);
        field.setDispClassField("empNumIncChild");
        field.setValueClassField("empNumIncChild");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = page.newField("childDeptList", CgField.Type.Hidden);
        field.setDispClassField("childDeptList");
        field.setValueClassField("childDeptList");
        field.setAllowCreate(false).setAllowUpdate(false);
        // The anonymous TypeReference subclass keeps the generic type List<ChildDeptEbo>. A plain
        // List.class would lose the element type to erasure.
        field.realType(new TypeReference<List<ChildDeptEbo>>() {}.getType());

        field = page.newField("managerUid", CgField.Type.Hidden);
        field.setDispClassField("managerUid");
        field.setValueClassField("managerUid");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);
        field.setUserField(true);

        // managerNameForUi is a hidden display helper, separate from managerEbo.name above.
        field = page.newField("managerNameForUi", CgField.Type.Hidden);
        field.setDispClassField("managerNameForUi");
        field.setValueClassField("managerNameForUi");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);
    }

    protected void createQuery760M1(CgFunction function) {
        // Search page for function 760M. The query button leads to List760M2, and the create
        // button leads to Create760M3.
        CgPage page = function.newPage(CgPage.Type.Query, "Query760M1");
        page.childPage(false);

        CgField field = page.newField("jobTitleName", CgField.Type.Text);
        field.setDispClassField("jobTitleName");
        field.setValueClassField("jobTitleName");
        field.setAllowCreate(true).setAllowUpdate(true);
        // The real field code carries the operator as a suffix: "Ct" pairs with Contain and "Eq"
        // with Equal. Change the suffix and queryOper together.
        field.setRealFieldCode("jobTitleNameCt");
        field.queryOper(QueryOperEnum.Contain);
        field.realType(String.class);

        field = page.newField("state", CgField.Type.Menu);
        field.setDispClassField("state");
        field.setValueClassField("state");
        field.setAllowCreate(true).setAllowUpdate(true);
        // The state menu is typed by StateEnum, and the query matches its value exactly.
        field.setRealFieldCode("stateEq");
        field.queryOper(QueryOperEnum.Equal);
        field.realType(StateEnum.class);

        CgButton button = page.newButton("query");
        button.setNextPageId("List760M2");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_query760m1_label_query");//MODELNAME_${page_id}_label_query

        button = page.newButton("create");
        button.setNextPageId("Create760M3");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_query760m1_label_create");//MODELNAME_${page_id}_label_create
    }

    protected void createList760M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List760M2");
        page.childPage(false);

        // Include is a field type separate from Text. The jobTitleName value is still required and
        // held as a String.
        CgField field = page.newField("jobTitleName", CgField.Type.Include);
        field.setDispClassField("jobTitleName");
        field.setValueClassField("jobTitleName");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // empNum is hidden on the list but still typed and validated as a required Integer.
        field = page.newField("empNum", CgField.Type.Hidden);
        field.setDispClassField("empNum");
        field.setValueClassField("empNum");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        CgButton button = page.newButton("view");
        button.setNextPageId("View760M4");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list760m2_label_view");//MODELNAME_${page_id}_label_view

        button = page.newButton("update");
        button.setNextPageId("Update760M5");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list760m2_label_update");//MODELNAME_${page_id}_label_update

        // Batch delete: setIsBatch(true) makes this button act on several rows. It returns to the
        // same List760M2 page.
        button = page.newButton("deleteBb");
        button.setNextPageId("List760M2");
        button.setNextFunctionCode("760M");
        button.setIsBatch(true);
        button.setHasApi(true);
        button.setLabelResId("hrs_list760m2_label_deleteBb");//MODELNAME_${page_id}_label_deleteBb
    }

    protected void createCreate760M3(CgFunction function) {
        // Create and Update for 760M both set eform, save type and assign type the same way. Keep
        // them in step when changing either.
        CgPage page = function.newPage(CgPage.Type.Create, "Create760M3");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField field = page.newField("jobTitleName", CgField.Type.Text);
        field.setDispClassField("jobTitleName");
        field.setValueClassField("jobTitleName");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("description", CgField.Type.TextArea);
        field.setDispClassField("description");
        field.setValueClassField("description");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        CgButton button = page.newButton("save");
        button.setNextPageId("List760M2");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_create760m3_label_save");//MODELNAME_${page_id}_label_save
    }

    /**
     * View page for 760M. It embeds the employees holding this job title as a child page.
     */
    protected void createView760M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View760M4");
        page.childPage(false);
        page.setEform(false);

        CgField field = page.newField("jobTitleName", CgField.Type.Text);
        field.setDispClassField("jobTitleName");
        field.setValueClassField("jobTitleName");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("description", CgField.Type.TextArea);
        field.setDispClassField("description");
        field.setValueClassField("description");
        field.setAllowCreate(false).setAllowUpdate(false);
        // hideIfEmpty lets the optional description disappear when it is blank. The required
        // fields on this page do not set it.
        field.setHideIfEmpty(true);
        field.realType(String.class);

        field = page.newField("empNum", CgField.Type.Text);
        field.setDispClassField("empNum");
        field.setValueClassField("empNum");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        // For a ChildPage field, the field code is the child page's id, "List760M11", created by
        // createList760M11. Its data comes from employeeList. The Relation type marks a related
        // list rather than an owned one.
        field = page.newField("List760M11", CgField.Type.ChildPage);
        field.setDispClassField("employeeList");
        field.setValueClassField("employeeList");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.setChildPageType(ChildPageType.Relation);

        CgButton button = page.newButton("update");
        button.setNextPageId("Update760M5");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_view760m4_label_update");//MODELNAME_${page_id}_label_update
    }

    protected void createUpdate760M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update760M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField field = page.newField("jobTitleName", CgField.Type.Text);
        field.setDispClassField("jobTitleName");
        field.setValueClassField("jobTitleName");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("description", CgField.Type.TextArea);
        field.setDispClassField("description");
        field.setValueClassField("description");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = page.newField("empNum", CgField.Type.Text);
        field.setDispClassField("empNum");
        field.setValueClassField("empNum");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        CgButton button = page.newButton("save");
        // After saving, the flow returns to the list, not the view page, unlike the 750M update,
        // which goes to View750M4.
        button.setNextPageId("List760M2");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_update760m5_label_save");//MODELNAME_${page_id}_label_save
    }

    protected void createList760M11(CgFunction function) {
        // The child list embedded by View760M4. childPage(true) must match its use as a ChildPage
        // field there.
        CgPage page = function.newPage(CgPage.Type.List, "List760M11");
        page.childPage(true);

        CgField field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);
    }

    protected void createQuery770M1(CgFunction function) {
        // Employee search page for 770M. The name search matches partially ("Ct", Contain), and
        // the department search matches exactly ("Eq", Equal).
        CgPage page = function.newPage(CgPage.Type.Query, "Query770M1");
        page.childPage(false);

        CgField field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.setRealFieldCode("nameCt");
        field.queryOper(QueryOperEnum.Contain);
        field.realType(String.class);

        field = page.newField("depOid", CgField.Type.Menu);
        field.setDispClassField("depOid");
        field.setValueClassField("depOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.setRealFieldCode("depOidEq");
        field.queryOper(QueryOperEnum.Equal);
        field.realType(Integer.class);

        CgButton button = page.newButton("query");
        button.setNextPageId("List770M2");
        button.setNextFunctionCode("770M");
        button.setHasApi(true);
        button.setLabelResId("hrs_query770m1_label_query");//MODELNAME_${page_id}_label_query
    }

    protected void createList770M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List770M2");
        page.childPage(false);

        // profileList is a FieldSet that groups the fields that follow it. It has no real type of
        // its own.
        CgField field = page.newField("profileList", CgField.Type.FieldSet);
        field.setDispClassField("profileList");
        field.setValueClassField("profileList");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = page.newField("displayPhoto", CgField.Type.File);
        field.setDispClassField("displayPhoto");
        field.setValueClassField("displayPhoto");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(T3File.class);
        // The photo refers to the "name" field on the same page through refFields. That field is
        // defined just below, and the reference must keep naming an existing field code.
        List<String> refFields = new ArrayList<>();
        refFields.add("name");
        field.setRefFields(refFields);

        field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("departmentEbo.name", CgField.Type.Text);
        field.setDispClassField("departmentEbo.name");
        field.setValueClassField("departmentEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // Deputy names come through nested Ebo paths and are read-only.
        field = page.newField("deputy1stEbo.name", CgField.Type.Text);
        field.setDispClassField("deputy1stEbo.name");
        field.setValueClassField("deputy1stEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("deputy2ndEbo.name", CgField.Type.Text);
        field.setDispClassField("deputy2ndEbo.name");
        field.setValueClassField("deputy2ndEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        CgButton button = page.newButton("view");
        button.setNextPageId("View770M3");
        button.setNextFunctionCode("770M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list770m2_label_view");//MODELNAME_${page_id}_label_view
    }

    protected void createView770M3(CgFunction function) {
        // View page for one employee. Its fields mirror List770M2 and add update metadata at the
        // end.
        CgPage page = function.newPage(CgPage.Type.View, "View770M3");
        page.childPage(false);
        page.setEform(false);

        CgField field = page.newField("profileList", CgField.Type.FieldSet);
        field.setDispClassField("profileList");
        field.setValueClassField("profileList");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = page.newField("displayPhoto", CgField.Type.File);
        field.setDispClassField("displayPhoto");
        field.setValueClassField("displayPhoto");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(T3File.class);
        List<String> refFields = new ArrayList<>();
        refFields.add("name");
        field.setRefFields(refFields);

        field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("departmentEbo.name", CgField.Type.Text);
        field.setDispClassField("departmentEbo.name");
        field.setValueClassField("departmentEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("deputy1stEbo.name", CgField.Type.Text);
        field.setDispClassField("deputy1stEbo.name");
        field.setValueClassField("deputy1stEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("deputy2ndEbo.name", CgField.Type.Text);
        field.setDispClassField("deputy2ndEbo.name");
        field.setValueClassField("deputy2ndEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        // The second deputy is both required and hideIfEmpty. When it has no value, the field is
        // hidden instead of shown blank.
        field.setHideIfEmpty(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // The update time and the updater's nickname are read-only audit fields, hidden when they
        // have no value.
        field = page.newField("updateTime", CgField.Type.Time);
        field.setDispClassField("updateTime");
        field.setValueClassField("updateTime");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.setHideIfEmpty(true);
        field.realType(Date.class);

        field = page.newField("updateAccountEbo.dispUserNickname", CgField.Type.Text);
        field.setDispClassField("updateAccountEbo.dispUserNickname");
        field.setValueClassField("updateAccountEbo.dispUserNickname");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.setHideIfEmpty(true);
        field.realType(String.class);

        CgButton button = page.newButton("update");
        // Update770M5 under function 770M must exist as a page for this button to resolve.
        button.setNextPageId("Update770M5");
        button.setNextFunctionCode("770M");
        button.setHasApi(true);
        button.setLabelResId("hrs_view770m3_label_update");//MODELNAME_${page_id}_label_update
    }
}
