/*
 * Builds a metadata model for the app with code fpk: the constructor creates nine CgFunction
 * objects and fills each one with pages (Query, List, Create, Update, View, Grid) whose fields and
 * buttons are set through CgPage, CgField and CgButton calls. Functions 101M, 102M, 111M, 121M and
 * 131M each open with a Query page whose query button leads to that function's List page. 101M
 * also gets Create, Update and View pages, and 102M gets a View page. The other four functions
 * hold only Grid pages for phone or email rows, and those grids are embedded as ChildPage fields
 * in the 101M and 102M pages. Pages refer to each other only by string page ids and function
 * codes, so renaming a page means changing every string that names it.
 */
package com.belvalia.fpk.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.belvalia.fpk.android.data.EmailCategoryEnum;
import com.belvalia.fpk.android.data.PhoneCategoryEnum;
import com.ralvovo.ama.data.PostalAddress;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Defines no fields of its own; all state is kept by the CgApp base class through the newFunction,
 * newPage, newField and newButton calls, and the whole model is built during construction.
 */
public class FPKApp extends CgApp {
    public FPKApp() {
        // Passes the app code "fpk" to the base class; every label resource id below also starts
        // with "fpk_" followed by the lowercased page id, for example
        // "fpk_query101m1_label_query".
        super("fpk");
        
        // Makes one call per function, and each call builds its function completely. The grid
        // functions come right after the function whose pages embed them, but the embedding pages
        // refer to them only by page-id strings.
        create101M();
        createContactPhone4FPK101M();
        createContactEmail4FPK101M();
        create102M();
        createContactPhone4FPK102M();
        createContactEmail4FPK102M();
        create111M();
        create121M();
        create131M();
    }
    
    protected void create101M() {
        // Every page of function 101M is added to this single function object, which is handed to
        // each page builder in turn.
        CgFunction function = newFunction("101M");
        
        createQuery101M1(function);
        createList101M2(function);
        createCreate101M3(function);
        createUpdate101M4(function);
        createView101M5(function);
    }
    
    protected void createContactPhone4FPK101M() {
        // Holds the phone grids: Grid101M13 is embedded in Create101M3 and Update101M4, and
        // Grid101M15 is embedded in View101M5.
        CgFunction function = newFunction("ContactPhone4FPK101M");
        
        createGrid101M13(function);
        createGrid101M15(function);
    }
    
    protected void createContactEmail4FPK101M() {
        // Holds the email grids: Grid101M23 is embedded in Create101M3 and Update101M4, and
        // Grid101M25 is embedded in View101M5.
        CgFunction function = newFunction("ContactEmail4FPK101M");
        
        createGrid101M23(function);
        createGrid101M25(function);
    }
    
    protected void create102M() {
        // A read-only variant of the contact function. It has query, list and view pages but no
        // create, update or delete buttons.
        CgFunction function = newFunction("102M");
        
        createQuery102M1(function);
        createList102M2(function);
        createView102M3(function);
    }
    
    protected void createContactPhone4FPK102M() {
        // Holds only Grid102M31, which View102M3 embeds as its phone list.
        CgFunction function = newFunction("ContactPhone4FPK102M");
        
        createGrid102M31(function);
    }
    
    protected void createContactEmail4FPK102M() {
        // Holds only Grid102M32, which View102M3 embeds as its email list.
        CgFunction function = newFunction("ContactEmail4FPK102M");
        
        createGrid102M32(function);
    }
    
    protected void create111M() {
        // Its own pages are a Query and a List, but their create, view and update buttons jump
        // into the pages of function 101M.
        CgFunction function = newFunction("111M");
        
        createQuery111M1(function);
        createList111M2(function);
    }
    
    protected void create121M() {
        // Lists phone rows together with fields of the contact they belong to, reached through the
        // contactEbo path.
        CgFunction function = newFunction("121M");
        
        createQuery121M1(function);
        createList121M2(function);
    }
    
    protected void create131M() {
        // Has the same structure as 121M, but its list shows email rows instead of phone numbers.
        CgFunction function = newFunction("131M");
        
        createQuery131M1(function);
        createList131M2(function);
    }
    
    /*
     * Android query page
     */
    protected void createQuery101M1(CgFunction function) {
        // A top-level query page; childPage(false) separates it from the Grid pages, which set
        // childPage(true).
        CgPage page = function.newPage(CgPage.Type.Query, "Query101M1");
        page.childPage(false);
        
        CgField field1 = page.newField("contactName", CgField.Type.Text);
        field1.setDispClassField("contactName");
        field1.setValueClassField("contactName");
        field1.setAllowCreate(true).setAllowUpdate(true);
        // The search value is sent under the code contactNameCt rather than contactName and is
        // matched with the Contain operator, so entering "ann" finds any name that contains that
        // text.
        field1.setRealFieldCode("contactNameCt");
        field1.queryOper(QueryOperEnum.Contain);
        field1.realType(String.class);
        
        // Goes to List101M2 in the same function and is marked as having an API call, so the
        // search runs when the button is used.
        CgButton btnQuery = page.newButton("query");
        btnQuery.setNextPageId("List101M2");
        btnQuery.setNextFunctionCode("101M");
        btnQuery.setHasApi(true);
        btnQuery.setLabelResId("fpk_query101m1_label_query");
        
        // Opens the empty Create101M3 page directly from the search screen.
        CgButton btnCreate = page.newButton("create");
        btnCreate.setNextPageId("Create101M3");
        btnCreate.setNextFunctionCode("101M");
        btnCreate.setHasApi(true);
        btnCreate.setLabelResId("fpk_query101m1_label_create");
        
        // Its target is this same Query101M1 page. Unlike the other two buttons it sets no
        // setHasApi flag, so it only uses the label and the target.
        CgButton btnImport = page.newButton("import");
        btnImport.setNextPageId("Query101M1");
        btnImport.setNextFunctionCode("101M");
        btnImport.setLabelResId("fpk_query101m1_label_import");
    }
    
    /*
     * Android List page
     */
    protected void createList101M2(CgFunction function) {
        // The result list that the query button of Query101M1 leads to, and the page that save on
        // Create101M3 and Update101M4 returns to.
        CgPage page = function.newPage(CgPage.Type.List, "List101M2");
        page.childPage(false);
        
        // A FieldSet entry named contactprofile. Like the other FieldSet entries in this class it
        // gets no realType, because it only groups the fields after it and holds no value of its
        // own.
        CgField field0 = page.newField("contactprofile", CgField.Type.FieldSet);
        field0.setDispClassField("contactprofile");
        field0.setValueClassField("contactprofile");
        field0.setAllowCreate(true).setAllowUpdate(true);
        
        CgField field1 = page.newField("contactImage", CgField.Type.File);
        field1.setDispClassField("contactImage");
        field1.setValueClassField("contactImage");
        field1.setAllowCreate(true).setAllowUpdate(true);
        // Typed as T3File, so the contact image is handled as a file value rather than as text.
        field1.realType(T3File.class);
        
        CgField field2 = page.newField("contactName", CgField.Type.Text);
        field2.setDispClassField("contactName");
        field2.setValueClassField("contactName");
        field2.setAllowCreate(true).setAllowUpdate(true);
        // contactName is the only field on this list with a Required rule, and the same rule is
        // repeated on the create, update and view pages.
        field2.addValidationRule(new Required());
        field2.realType(String.class);
        
        CgField field3 = page.newField("contactCompany", CgField.Type.Text);
        field3.setDispClassField("contactCompany");
        field3.setValueClassField("contactCompany");
        field3.setAllowCreate(true).setAllowUpdate(true);
        field3.realType(String.class);
        
        // fastContactInfo is read-only: both create and update are switched off, and no rule is
        // attached to it.
        CgField fastContactInfo = page.newField("fastContactInfo", CgField.Type.Text);
        fastContactInfo.setDispClassField("fastContactInfo");
        fastContactInfo.setValueClassField("fastContactInfo");
        fastContactInfo.setAllowCreate(false).setAllowUpdate(false);
        fastContactInfo.realType(String.class);
        
        // Shown as plain Text in the list even though its real type is PostalAddress. The create
        // and update pages use the PostalAddress field type for the same value.
        CgField field4 = page.newField("contactAddress", CgField.Type.Text);
        field4.setDispClassField("contactAddress");
        field4.setValueClassField("contactAddress");
        field4.setAllowCreate(true).setAllowUpdate(true);
        field4.realType(PostalAddress.class);
        
        CgButton btnView = page.newButton("view");
        btnView.setNextPageId("View101M5");
        btnView.setNextFunctionCode("101M");
        btnView.setHasApi(true);
        btnView.setLabelResId("fpk_list101m2_label_view");
        
        CgButton btnUpdate = page.newButton("update");
        btnUpdate.setNextPageId("Update101M4");
        btnUpdate.setNextFunctionCode("101M");
        btnUpdate.setHasApi(true);
        btnUpdate.setLabelResId("fpk_list101m2_label_update");
        
        // A batch delete (setIsBatch(true)) that applies to the rows selected in the list and then
        // reloads List101M2.
        CgButton btnDelete = page.newButton("deleteBb");
        btnDelete.setNextPageId("List101M2");
        btnDelete.setNextFunctionCode("101M");
        btnDelete.setIsBatch(true);
        btnDelete.setHasApi(true);
        btnDelete.setLabelResId("fpk_list101m2_label_deleteBb");
    }
    
    /*
     * Android Create page
     */
    protected void createCreate101M3(CgFunction function) {
        // Besides childPage(false), setEform(false) and both support types set to "NotSupport"
        // switch off the e-form, save-type and assign-type options for this page. Update101M4 uses
        // the same settings.
        CgPage page = function.newPage(CgPage.Type.Create, "Create101M3");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");
        
        CgField field1 = page.newField("contactImage", CgField.Type.File);
        field1.setDispClassField("contactImage");
        field1.setValueClassField("contactImage");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.realType(T3File.class);
        
        CgField field2 = page.newField("contactName", CgField.Type.Text);
        field2.setDispClassField("contactName");
        field2.setValueClassField("contactName");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.realType(String.class);
        
        CgField field3 = page.newField("contactCompany", CgField.Type.Text);
        field3.setDispClassField("contactCompany");
        field3.setValueClassField("contactCompany");
        field3.setAllowCreate(true).setAllowUpdate(true);
        field3.realType(String.class);
        
        // The field code is the page id of the embedded grid, while the display and value paths
        // name the contact's phone list. Grid101M13 must stay declared in ContactPhone4FPK101M for
        // this reference to resolve.
        CgField field4 = page.newField("Grid101M13", CgField.Type.ChildPage);  //for EBO.contactPhoneList
        field4.setDispClassField("contactPhoneList");
        field4.setValueClassField("contactPhoneList");
        field4.setAllowCreate(true).setAllowUpdate(true);
        // Both grid fields here are Containee child pages. The grids they name carry their own
        // createBb and delete buttons, unlike the view-only grids used on View101M5.
        field4.setChildPageType(ChildPageType.Containee);
        
        CgField field5 = page.newField("Grid101M23", CgField.Type.ChildPage);  //for EBO.contactEmailList
        field5.setDispClassField("contactEmailList");
        field5.setValueClassField("contactEmailList");
        field5.setAllowCreate(true).setAllowUpdate(true);
        field5.setChildPageType(ChildPageType.Containee);
        
        // Uses the PostalAddress field type here, whereas the list and view pages show the same
        // value as a Text field.
        CgField fieldContactAddressSp = page.newField("contactAddress", CgField.Type.PostalAddress);
        fieldContactAddressSp.setDispClassField("contactAddress");
        fieldContactAddressSp.setValueClassField("contactAddress");
        fieldContactAddressSp.setAllowCreate(true).setAllowUpdate(true);
        fieldContactAddressSp.realType(PostalAddress.class);
        
        // The remark is entered in a TextArea. It appears only on the create, update and view
        // pages, not on the lists.
        CgField field6 = page.newField("remark", CgField.Type.TextArea);
        field6.setDispClassField("remark");
        field6.setValueClassField("remark");
        field6.setAllowCreate(true).setAllowUpdate(true);
        field6.realType(String.class);
        
        // After saving, the user is returned to List101M2 in the same function.
        CgButton btnSave = page.newButton("save");
        btnSave.setNextPageId("List101M2");
        btnSave.setNextFunctionCode("101M");
        btnSave.setHasApi(true);
        btnSave.setLabelResId("fpk_create101m3_label_save");
    }
    
    /*
     * Android Update page
     */
    protected void createUpdate101M4(CgFunction function) {
        // Has the same editable fields and child grids as Create101M3, plus two hidden audit
        // fields that the user can see but not edit.
        CgPage page = function.newPage(CgPage.Type.Update, "Update101M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");
        
        CgField field1 = page.newField("contactImage", CgField.Type.File);
        field1.setDispClassField("contactImage");
        field1.setValueClassField("contactImage");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.realType(T3File.class);
        
        CgField field2 = page.newField("contactName", CgField.Type.Text);
        field2.setDispClassField("contactName");
        field2.setValueClassField("contactName");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.realType(String.class);
        
        CgField field3 = page.newField("contactCompany", CgField.Type.Text);
        field3.setDispClassField("contactCompany");
        field3.setValueClassField("contactCompany");
        field3.setAllowCreate(true).setAllowUpdate(true);
        field3.realType(String.class);
        
        CgField field4 = page.newField("Grid101M13", CgField.Type.ChildPage);  //for EBO.contactPhoneList
        field4.setDispClassField("contactPhoneList");
        field4.setValueClassField("contactPhoneList");
        field4.setAllowCreate(true).setAllowUpdate(true);
        field4.setChildPageType(ChildPageType.Containee);
        
        CgField field5 = page.newField("Grid101M23", CgField.Type.ChildPage);  //for EBO.contactEmailList
        field5.setDispClassField("contactEmailList");
        field5.setValueClassField("contactEmailList");
        field5.setAllowCreate(true).setAllowUpdate(true);
        field5.setChildPageType(ChildPageType.Containee);
        
        CgField fieldContactAddressSp = page.newField("contactAddress", CgField.Type.PostalAddress);
        fieldContactAddressSp.setDispClassField("contactAddress");
        fieldContactAddressSp.setValueClassField("contactAddress");
        fieldContactAddressSp.setAllowCreate(true).setAllowUpdate(true);
        fieldContactAddressSp.realType(PostalAddress.class);
        
        CgField field6 = page.newField("remark", CgField.Type.TextArea);
        field6.setDispClassField("remark");
        field6.setValueClassField("remark");
        field6.setAllowCreate(true).setAllowUpdate(true);
        field6.realType(String.class);
        
        // Marked Hidden and excluded from both create and update, yet still Required with a Date
        // real type. The page therefore carries the record's update time without showing it as an
        // input.
        CgField fieldUpdateTime = page.newField("updateTime", CgField.Type.Hidden);
        fieldUpdateTime.setDispClassField("updateTime");
        fieldUpdateTime.setValueClassField("updateTime");
        fieldUpdateTime.setAllowCreate(false).setAllowUpdate(false);
        fieldUpdateTime.addValidationRule(new Required());
        fieldUpdateTime.realType(Date.class);
        
        // The code follows a nested path into updateUserMemberEbo and picks up its dispName. Like
        // updateTime it cannot be created or updated, but it has no Required rule.
        CgField fieldUpdateUserDispName = page.newField("updateUserMemberEbo.dispName", CgField.Type.Hidden);
        fieldUpdateUserDispName.setDispClassField("updateUserMemberEbo.dispName");
        fieldUpdateUserDispName.setValueClassField("updateUserMemberEbo.dispName");
        fieldUpdateUserDispName.setAllowCreate(false).setAllowUpdate(false);
        fieldUpdateUserDispName.realType(String.class);
        
        // Uses the same target as the create page's save button, returning to List101M2 after the
        // update API call.
        CgButton btnSave = page.newButton("save");
        btnSave.setNextPageId("List101M2");
        btnSave.setNextFunctionCode("101M");
        btnSave.setHasApi(true);
        btnSave.setLabelResId("fpk_update101m4_label_save");
    }
    
    /*
     * Android View page
     */
    protected void createView101M5(CgFunction function) {
        // A read-only detail page reached from the view buttons on List101M2 and List111M2. It
        // sets setEform(false) but, unlike the create and update pages, does not set the save or
        // assign support types.
        CgPage page = function.newPage(CgPage.Type.View, "View101M5");
        page.childPage(false);
        page.setEform(false);
        
        CgField field1 = page.newField("contactImage", CgField.Type.File);
        field1.setDispClassField("contactImage");
        field1.setValueClassField("contactImage");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.realType(T3File.class);
        // Links the image field to contactName through a list with one entry, so the view page
        // ties the picture to the contact's name.
        List<String> refFields1 = new ArrayList<>();
        refFields1.add("contactName");
        field1.setRefFields(refFields1);
        
        CgField field2 = page.newField("contactName", CgField.Type.Text);
        field2.setDispClassField("contactName");
        field2.setValueClassField("contactName");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.realType(String.class);
        
        CgField field3 = page.newField("contactCompany", CgField.Type.Text);
        field3.setDispClassField("contactCompany");
        field3.setValueClassField("contactCompany");
        field3.setAllowCreate(true).setAllowUpdate(true);
        field3.realType(String.class);
        
        // Embeds Grid101M15 rather than the editable Grid101M13; Grid101M15 has the same two
        // fields but no buttons.
        CgField field4 = page.newField("Grid101M15", CgField.Type.ChildPage);  //for EBO.contactPhoneList
        field4.setDispClassField("contactPhoneList");
        field4.setValueClassField("contactPhoneList");
        field4.setAllowCreate(true).setAllowUpdate(true);
        field4.setChildPageType(ChildPageType.Containee);
        // With setHideIfEmpty(true), the phone grid is left out of the view when the contact has
        // no phones. The email grid and the address below use the same setting.
        field4.setHideIfEmpty(true);
        
        CgField field5 = page.newField("Grid101M25", CgField.Type.ChildPage);  //for EBO.contactEmailList
        field5.setDispClassField("contactEmailList");
        field5.setValueClassField("contactEmailList");
        field5.setAllowCreate(true).setAllowUpdate(true);
        field5.setChildPageType(ChildPageType.Containee);
        field5.setHideIfEmpty(true);
        
        CgField field6 = page.newField("contactAddress", CgField.Type.Text);
        field6.setDispClassField("contactAddress");
        field6.setValueClassField("contactAddress");
        field6.setAllowCreate(true).setAllowUpdate(true);
        field6.setHideIfEmpty(true);
        field6.realType(PostalAddress.class);
        
        // Here updateTime is a visible Text field, while on Update101M4 it is Hidden. It is still
        // excluded from create and update.
        CgField field7 = page.newField("updateTime", CgField.Type.Text);
        field7.setDispClassField("updateTime");
        field7.setValueClassField("updateTime");
        field7.setAllowCreate(false).setAllowUpdate(false);
        field7.addValidationRule(new Required());
        field7.realType(Date.class);
        
        // updateUserOid must be present and must pass the codegen Integer rule; its real type is
        // java.lang.Integer. setUserField(true) marks it as a user field, which is the only place
        // in this class that flag appears.
        CgField field71 = page.newField("updateUserOid", CgField.Type.Text);
        field71.setDispClassField("updateUserOid");
        field71.setValueClassField("updateUserOid");
        field71.setAllowCreate(false).setAllowUpdate(false);
        field71.addValidationRule(new Required());
        // The rule class is written with its full package name because the plain name Integer
        // refers to java.lang.Integer, which is used in the realType call just below.
        field71.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field71.realType(Integer.class);
        field71.setUserField(true);
        
        CgField field8 = page.newField("remark", CgField.Type.TextArea);
        field8.setDispClassField("remark");
        field8.setValueClassField("remark");
        field8.setAllowCreate(true).setAllowUpdate(true);
        field8.realType(String.class);
        
        // Moves from the detail page to Update101M4 for the same record.
        CgButton btnUpdate = page.newButton("update");
        btnUpdate.setNextPageId("Update101M4");
        btnUpdate.setNextFunctionCode("101M");
        btnUpdate.setHasApi(true);
        btnUpdate.setLabelResId("fpk_view101m5_label_update");
        
        // A single-record delete (no setIsBatch) that returns to List101M2, unlike the batch
        // deleteBb on the list page.
        CgButton btnDelete = page.newButton("delete");
        btnDelete.setNextPageId("List101M2");
        btnDelete.setNextFunctionCode("101M");
        btnDelete.setHasApi(true);
        btnDelete.setLabelResId("fpk_view101m5_label_delete");
    }
    
    /*
     * Android Grid child page
     */
    protected void createGrid101M13(CgFunction function) {
        // childPage(true) makes this grid usable only when embedded; here it is the phone list
        // inside Create101M3 and Update101M4.
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid101M13");
        page.childPage(true);
        
        // A Menu field typed by PhoneCategoryEnum, so the choices come from that enum. A phone
        // type must be chosen, because the field is Required.
        CgField field1 = page.newField("phoneType", CgField.Type.Menu);
        field1.setDispClassField("phoneType");
        field1.setValueClassField("phoneType");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.addValidationRule(new Required());
        field1.realType(PhoneCategoryEnum.class);
        
        CgField field2 = page.newField("number", CgField.Type.Phone);
        field2.setDispClassField("number");
        field2.setValueClassField("number");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        // Adds two rules: Required makes the number mandatory, and the codegen Phone rule checks
        // its format. The real type uses the ralvovo Phone class, which is named in full because
        // the two Phone classes share a simple name.
        field2.addValidationRule(new com.belvalia.codegen.validation.Phone());
        field2.realType(com.ralvovo.ama.data.Phone.class);
        
        // A batch create that targets this same grid but names function 101M, not
        // ContactPhone4FPK101M where the grid is declared. Both strings must be kept in step with
        // the page and function names.
        CgButton btnCreate = page.newButton("createBb");
        btnCreate.setLabelResId("fpk_grid101m13_label_createBb");
        btnCreate.setNextPageId("Grid101M13");
        btnCreate.setNextFunctionCode("101M");
        btnCreate.setIsBatch(true);
        btnCreate.setHasApi(true);
        
        // Removing a row moves to View101M5 in function 101M.
        CgButton btnDelete = page.newButton("delete");
        btnDelete.setLabelResId("fpk_grid101m13_label_delete");
        btnDelete.setNextPageId("View101M5");
        btnDelete.setNextFunctionCode("101M");
        btnDelete.setHasApi(true);
    }
    
    /*
     * Android Grid child page
     */
    protected void createGrid101M15(CgFunction function) {
        // Has the same two fields and rules as Grid101M13 but declares no buttons, matching its
        // read-only use inside View101M5.
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid101M15");
        page.childPage(true);
        
        CgField field1 = page.newField("phoneType", CgField.Type.Menu);
        field1.setDispClassField("phoneType");
        field1.setValueClassField("phoneType");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.addValidationRule(new Required());
        field1.realType(PhoneCategoryEnum.class);
        
        CgField field2 = page.newField("number", CgField.Type.Phone);
        field2.setDispClassField("number");
        field2.setValueClassField("number");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.addValidationRule(new com.belvalia.codegen.validation.Phone());
        field2.realType(com.ralvovo.ama.data.Phone.class);
    }
    
    /*
     * Android Grid child page
     */
    protected void createGrid101M23(CgFunction function) {
        // The email counterpart of Grid101M13, embedded in Create101M3 and Update101M4 and
        // declared in ContactEmail4FPK101M.
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid101M23");
        page.childPage(true);
        
        // The email category comes from EmailCategoryEnum and is Required, just as phoneType is in
        // the phone grids.
        CgField field1 = page.newField("emailType", CgField.Type.Menu);
        field1.setDispClassField("emailType");
        field1.setValueClassField("emailType");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.addValidationRule(new Required());
        field1.realType(EmailCategoryEnum.class);
        
        // Combines the Email field type with the codegen Email rule, and stores the value as the
        // ralvovo Email class, which is named in full like the Phone classes.
        CgField field2 = page.newField("email", CgField.Type.Email);
        field2.setDispClassField("email");
        field2.setValueClassField("email");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.addValidationRule(new com.belvalia.codegen.validation.Email());
        field2.realType(com.ralvovo.ama.data.Email.class);
        
        // Like the phone grid's createBb, this batch create targets the grid's own page id under
        // function 101M.
        CgButton btnCreate = page.newButton("createBb");
        btnCreate.setLabelResId("fpk_grid101m23_label_createBb");
        btnCreate.setNextPageId("Grid101M23");
        btnCreate.setNextFunctionCode("101M");
        btnCreate.setIsBatch(true);
        btnCreate.setHasApi(true);
        
        // Deleting an email row also moves to View101M5.
        CgButton btnDelete = page.newButton("delete");
        btnDelete.setLabelResId("fpk_grid101m23_label_delete");
        btnDelete.setNextPageId("View101M5");
        btnDelete.setNextFunctionCode("101M");
        btnDelete.setHasApi(true);
    }
    
    /*
     * Android Grid child page
     */
    protected void createGrid101M25(CgFunction function) {
        // Has the same fields as Grid101M23 with no buttons; View101M5 embeds it with hideIfEmpty
        // set.
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid101M25");
        page.childPage(true);
        
        CgField field1 = page.newField("emailType", CgField.Type.Menu);
        field1.setDispClassField("emailType");
        field1.setValueClassField("emailType");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.addValidationRule(new Required());
        field1.realType(EmailCategoryEnum.class);
        
        CgField field2 = page.newField("email", CgField.Type.Email);
        field2.setDispClassField("email");
        field2.setValueClassField("email");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.addValidationRule(new com.belvalia.codegen.validation.Email());
        field2.realType(com.ralvovo.ama.data.Email.class);
    }
    
    /*
     * Android query page
     */
    protected void createQuery102M1(CgFunction function) {
        // Built the same way as Query101M1, including the contactNameCt Contain search, but it has
        // only the query button and no create or import buttons.
        CgPage page = function.newPage(CgPage.Type.Query, "Query102M1");
        page.childPage(false);
        
        CgField field1 = page.newField("contactName", CgField.Type.Text);
        field1.setDispClassField("contactName");
        field1.setValueClassField("contactName");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.setRealFieldCode("contactNameCt");
        field1.queryOper(QueryOperEnum.Contain);
        field1.realType(String.class);
        
        // Sends the search to List102M2 within function 102M.
        CgButton btnQuery = page.newButton("query");
        btnQuery.setNextPageId("List102M2");
        btnQuery.setNextFunctionCode("102M");
        btnQuery.setHasApi(true);
        btnQuery.setLabelResId("fpk_query102m1_label_query");
    }

    /*
     * Android List page
     */
    protected void createList102M2(CgFunction function) {
        // Shows the same columns as List101M2, but its only button is view, which leads to
        // View102M3.
        CgPage page = function.newPage(CgPage.Type.List, "List102M2");
        page.childPage(false);
        
        CgField field0 = page.newField("contactprofile", CgField.Type.FieldSet);
        field0.setDispClassField("contactprofile");
        field0.setValueClassField("contactprofile");
        field0.setAllowCreate(true).setAllowUpdate(true);
        
        CgField field1 = page.newField("contactImage", CgField.Type.File);
        field1.setDispClassField("contactImage");
        field1.setValueClassField("contactImage");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.realType(T3File.class);
        
        CgField field2 = page.newField("contactName", CgField.Type.Text);
        field2.setDispClassField("contactName");
        field2.setValueClassField("contactName");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.realType(String.class);
        
        CgField field3 = page.newField("contactCompany", CgField.Type.Text);
        field3.setDispClassField("contactCompany");
        field3.setValueClassField("contactCompany");
        field3.setAllowCreate(true).setAllowUpdate(true);
        field3.realType(String.class);
        
        CgField fastContactInfo = page.newField("fastContactInfo", CgField.Type.Text);
        fastContactInfo.setDispClassField("fastContactInfo");
        fastContactInfo.setValueClassField("fastContactInfo");
        fastContactInfo.setAllowCreate(false).setAllowUpdate(false);
        fastContactInfo.realType(String.class);
        
        CgField field4 = page.newField("contactAddress", CgField.Type.Text);
        field4.setDispClassField("contactAddress");
        field4.setValueClassField("contactAddress");
        field4.setAllowCreate(true).setAllowUpdate(true);
        field4.realType(PostalAddress.class);
        
        // Both the target page and the function code point inside 102M, so this list never reaches
        // the 101M edit pages.
        CgButton btnView = page.newButton("view");
        btnView.setNextPageId("View102M3");
        btnView.setNextFunctionCode("102M");
        btnView.setHasApi(true);
        btnView.setLabelResId("fpk_list102m2_label_view");
    }
    
    /*
     * Android View page
     */
    protected void createView102M3(CgFunction function) {
        // Has the same fields as View101M5, but the address comes before the child grids, the
        // address is not hidden when empty, and there are no buttons.
        CgPage page = function.newPage(CgPage.Type.View, "View102M3");
        page.childPage(false);
        page.setEform(false);
        
        CgField field1 = page.newField("contactImage", CgField.Type.File);
        field1.setDispClassField("contactImage");
        field1.setValueClassField("contactImage");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.realType(T3File.class);
        List<String> refFields1 = new ArrayList<>();
        refFields1.add("contactName");
        field1.setRefFields(refFields1);
        
        CgField field2 = page.newField("contactName", CgField.Type.Text);
        field2.setDispClassField("contactName");
        field2.setValueClassField("contactName");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.realType(String.class);
        
        CgField field3 = page.newField("contactCompany", CgField.Type.Text);
        field3.setDispClassField("contactCompany");
        field3.setValueClassField("contactCompany");
        field3.setAllowCreate(true).setAllowUpdate(true);
        field3.realType(String.class);
        
        // Unlike on View101M5, this address field does not call setHideIfEmpty.
        CgField field6 = page.newField("contactAddress", CgField.Type.Text);
        field6.setDispClassField("contactAddress");
        field6.setValueClassField("contactAddress");
        field6.setAllowCreate(true).setAllowUpdate(true);
        field6.realType(PostalAddress.class);
        
        // Embeds Grid102M31 from function ContactPhone4FPK102M. It is hidden when empty, as is the
        // email grid below.
        CgField field7 = page.newField("Grid102M31", CgField.Type.ChildPage);  //for EBO.contactPhoneList
        field7.setDispClassField("contactPhoneList");
        field7.setValueClassField("contactPhoneList");
        field7.setAllowCreate(true).setAllowUpdate(true);
        field7.setChildPageType(ChildPageType.Containee);
        field7.setHideIfEmpty(true);
        
        CgField field8 = page.newField("Grid102M32", CgField.Type.ChildPage);  //for EBO.contactEmailList
        field8.setDispClassField("contactEmailList");
        field8.setValueClassField("contactEmailList");
        field8.setAllowCreate(true).setAllowUpdate(true);
        field8.setChildPageType(ChildPageType.Containee);
        field8.setHideIfEmpty(true);
        
        CgField field9 = page.newField("updateTime", CgField.Type.Text);
        field9.setDispClassField("updateTime");
        field9.setValueClassField("updateTime");
        field9.setAllowCreate(false).setAllowUpdate(false);
        field9.addValidationRule(new Required());
        field9.realType(Date.class);
        
        // Same rules as updateUserOid on View101M5: Required, the codegen Integer rule, a
        // java.lang.Integer real type and setUserField(true).
        CgField field10 = page.newField("updateUserOid", CgField.Type.Text);
        field10.setDispClassField("updateUserOid");
        field10.setValueClassField("updateUserOid");
        field10.setAllowCreate(false).setAllowUpdate(false);
        field10.addValidationRule(new Required());
        field10.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field10.realType(Integer.class);
        field10.setUserField(true);
        
        CgField field11 = page.newField("remark", CgField.Type.TextArea);
        field11.setDispClassField("remark");
        field11.setValueClassField("remark");
        field11.setAllowCreate(true).setAllowUpdate(true);
        field11.realType(String.class);
    }
    
    /*
     * Android Grid child page
     */
    protected void createGrid102M31(CgFunction function) {
        // Same field set as Grid101M15 and likewise without buttons, so phone rows can only be
        // shown, not changed, from View102M3.
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid102M31");
        page.childPage(true);
        
        CgField field1 = page.newField("phoneType", CgField.Type.Menu);
        field1.setDispClassField("phoneType");
        field1.setValueClassField("phoneType");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.addValidationRule(new Required());
        field1.realType(PhoneCategoryEnum.class);
        
        CgField field2 = page.newField("number", CgField.Type.Phone);
        field2.setDispClassField("number");
        field2.setValueClassField("number");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.addValidationRule(new com.belvalia.codegen.validation.Phone());
        field2.realType(com.ralvovo.ama.data.Phone.class);
    }
    
    /*
     * Android Grid child page
     */
    protected void createGrid102M32(CgFunction function) {
        // Same field set as Grid101M25 with no buttons; View102M3 embeds it as its email list.
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid102M32");
        page.childPage(true);
        
        CgField field1 = page.newField("emailType", CgField.Type.Menu);
        field1.setDispClassField("emailType");
        field1.setValueClassField("emailType");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.addValidationRule(new Required());
        field1.realType(EmailCategoryEnum.class);
        
        CgField field2 = page.newField("email", CgField.Type.Email);
        field2.setDispClassField("email");
        field2.setValueClassField("email");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.addValidationRule(new com.belvalia.codegen.validation.Email());
        field2.realType(com.ralvovo.ama.data.Email.class);
    }
    
    /*
     * Android Query page
     */
    protected void createQuery111M1(CgFunction function) {
        // A search page for 111M. Its query button stays within 111M, while its create button
        // opens Create101M3 in function 101M.
        CgPage page = function.newPage(CgPage.Type.Query, "Query111M1");
        page.childPage(false);
        
        CgField field1 = page.newField("contactName", CgField.Type.Text);
        field1.setDispClassField("contactName");
        field1.setValueClassField("contactName");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.setRealFieldCode("contactNameCt");
        field1.queryOper(QueryOperEnum.Contain);
        field1.realType(String.class);
        
        CgButton btnQuery = page.newButton("query");
        btnQuery.setNextPageId("List111M2");
        btnQuery.setNextFunctionCode("111M");
        btnQuery.setHasApi(true);
        btnQuery.setLabelResId("fpk_query111m1_label_query");
        
        // The target is a page of function 101M, so 111M depends on that function's Create101M3
        // page id.
        CgButton btnCreate = page.newButton("create");
        btnCreate.setNextPageId("Create101M3");
        btnCreate.setNextFunctionCode("101M");
        btnCreate.setHasApi(true);
        btnCreate.setLabelResId("fpk_query111m1_label_create");
    }
    
    /*
     * Android List page
     */
    protected void createList111M2(CgFunction function) {
        // A shorter contact list with no company or address columns, whose buttons mix targets
        // from 101M and 111M.
        CgPage page = function.newPage(CgPage.Type.List, "List111M2");
        page.childPage(false);
        
        CgField field0 = page.newField("contactprofile", CgField.Type.FieldSet);
        field0.setDispClassField("contactprofile");
        field0.setValueClassField("contactprofile");
        field0.setAllowCreate(true).setAllowUpdate(true);
        
        CgField field1 = page.newField("contactImage", CgField.Type.File);
        field1.setDispClassField("contactImage");
        field1.setValueClassField("contactImage");
        field1.setAllowCreate(true).setAllowUpdate(true);
        field1.realType(T3File.class);
        
        CgField field2 = page.newField("contactName", CgField.Type.Text);
        field2.setDispClassField("contactName");
        field2.setValueClassField("contactName");
        field2.setAllowCreate(true).setAllowUpdate(true);
        field2.addValidationRule(new Required());
        field2.realType(String.class);
        
        CgField fastContactInfo = page.newField("fastContactInfo", CgField.Type.Text);
        fastContactInfo.setDispClassField("fastContactInfo");
        fastContactInfo.setValueClassField("fastContactInfo");
        fastContactInfo.setAllowCreate(false).setAllowUpdate(false);
        fastContactInfo.realType(String.class);
        
        // The view and update buttons both target pages of function 101M, using View101M5 and
        // Update101M4 by their ids.
        CgButton btnView = page.newButton("view");
        btnView.setNextPageId("View101M5");
        btnView.setNextFunctionCode("101M");
        btnView.setHasApi(true);
        btnView.setLabelResId("fpk_list111m2_label_view");
        
        CgButton btnUpdate = page.newButton("update");
        btnUpdate.setNextPageId("Update101M4");
        btnUpdate.setNextFunctionCode("101M");
        btnUpdate.setHasApi(true);
        btnUpdate.setLabelResId("fpk_list111m2_label_update");
        
        // The batch delete stays within 111M and reloads List111M2, not List101M2.
        CgButton btnDelete = page.newButton("deleteBb");
        btnDelete.setNextPageId("List111M2");
        btnDelete.setNextFunctionCode("111M");
        btnDelete.setIsBatch(true);
        btnDelete.setHasApi(true);
        btnDelete.setLabelResId("fpk_list111m2_label_deleteBb");
    }
    
    /*
     * Android Query page
     */
    protected void createQuery121M1(CgFunction function) {
        // A search page for phone rows that filters by the name of the owning contact.
        CgPage page = function.newPage(CgPage.Type.Query, "Query121M1");
        page.childPage(false);
        
        // Here the field code, the display and value paths, and the real field code are three
        // different strings (contactEbo.contactName, contactSqb.contactName and
        // contactEbo.contactNameCt). Each one is passed exactly as written.
        CgField field1 = page.newField("contactEbo.contactName", CgField.Type.Text);
        field1.setDispClassField("contactSqb.contactName");
        field1.setValueClassField("contactSqb.contactName");
        field1.setAllowCreate(false).setAllowUpdate(false);
        // The nested code contactEbo.contactNameCt is matched with the Contain operator, in the
        // same way as contactNameCt on Query101M1.
        field1.setRealFieldCode("contactEbo.contactNameCt");
        field1.queryOper(QueryOperEnum.Contain);
        field1.realType(String.class);
        
        CgButton btnQuery = page.newButton("query");
        btnQuery.setNextPageId("List121M2");
        btnQuery.setNextFunctionCode("121M");
        btnQuery.setHasApi(true);
        btnQuery.setLabelResId("fpk_query121m1_label_query");
    }
    
    /*
     * Android List page
     */
    protected void createList121M2(CgFunction function) {
        // Each row is a phone record with its contact's fields reached through contactEbo. The
        // page has no buttons.
        CgPage page = function.newPage(CgPage.Type.List, "List121M2");
        page.childPage(false);
        
        // multiFields1 is a FieldSet that gives no real type and only groups the contact fields
        // after it; default2 closes the list in the same way.
        CgField field1 = page.newField("multiFields1", CgField.Type.FieldSet);
        field1.setDispClassField("multiFields1");
        field1.setValueClassField("multiFields1");
        field1.setAllowCreate(true).setAllowUpdate(true);
        
        CgField field2 = page.newField("contactEbo.contactName", CgField.Type.Text);
        field2.setDispClassField("contactEbo.contactName");
        field2.setValueClassField("contactEbo.contactName");
        field2.setAllowCreate(false).setAllowUpdate(false);
        field2.addValidationRule(new Required());
        field2.realType(String.class);
        
        // The contact image is declared as a Text field but with T3File as its real type, whereas
        // the contact pages use the File field type. Like the other contactEbo fields it cannot be
        // created or updated.
        CgField field3 = page.newField("contactEbo.contactImage", CgField.Type.Text);
        field3.setDispClassField("contactEbo.contactImage");
        field3.setValueClassField("contactEbo.contactImage");
        field3.setAllowCreate(false).setAllowUpdate(false);
        field3.realType(T3File.class);
        
        CgField field4 = page.newField("contactEbo.contactCompany", CgField.Type.Text);
        field4.setDispClassField("contactEbo.contactCompany");
        field4.setValueClassField("contactEbo.contactCompany");
        field4.setAllowCreate(false).setAllowUpdate(false);
        field4.realType(String.class);
        
        // The owning contact's id is Required and typed as Integer, but unlike updateUserOid it
        // has no codegen Integer rule.
        CgField field5 = page.newField("contactEbo.contactOid", CgField.Type.Text);
        field5.setDispClassField("contactEbo.contactOid");
        field5.setValueClassField("contactEbo.contactOid");
        field5.setAllowCreate(false).setAllowUpdate(false);
        field5.addValidationRule(new Required());
        field5.realType(Integer.class);
        
        // The phone number itself can be created and updated and has the same Required and Phone
        // rules as the grid pages, so the rules for a number are the same wherever it appears.
        CgField field6 = page.newField("number", CgField.Type.Phone);
        field6.setDispClassField("number");
        field6.setValueClassField("number");
        field6.setAllowCreate(true).setAllowUpdate(true);
        field6.addValidationRule(new Required());
        field6.addValidationRule(new com.belvalia.codegen.validation.Phone());
        field6.realType(com.ralvovo.ama.data.Phone.class);
        
        // A second FieldSet after the phone number. It keeps create and update switched on even
        // though it only groups fields.
        CgField field7 = page.newField("default2", CgField.Type.FieldSet);
        field7.setDispClassField("default2");
        field7.setValueClassField("default2");
        field7.setAllowCreate(true).setAllowUpdate(true);
    }
    
    /*
     * Android Query page
     */
    protected void createQuery131M1(CgFunction function) {
        // Identical to Query121M1 apart from the page id, the list it targets and its label,
        // including the same three different field path strings.
        CgPage page = function.newPage(CgPage.Type.Query, "Query131M1");
        page.childPage(false);
        
        // Uses the same contactEbo, contactSqb and contactEbo...Ct path strings as Query121M1, so
        // any change to one of these pages needs the same change in the other.
        CgField field1 = page.newField("contactEbo.contactName", CgField.Type.Text);
        field1.setDispClassField("contactSqb.contactName");
        field1.setValueClassField("contactSqb.contactName");
        field1.setAllowCreate(false).setAllowUpdate(false);
        field1.setRealFieldCode("contactEbo.contactNameCt");
        field1.queryOper(QueryOperEnum.Contain);
        field1.realType(String.class);
        
        CgButton btnQuery = page.newButton("query");
        btnQuery.setNextPageId("List131M2");
        btnQuery.setNextFunctionCode("131M");
        btnQuery.setHasApi(true);
        btnQuery.setLabelResId("fpk_query131m1_label_query");
    }
    
    /*
     * Android List page
     */
    protected void createList131M2(CgFunction function) {
        // Has the same layout as List121M2, with an email field in place of the phone number and
        // likewise no buttons.
        CgPage page = function.newPage(CgPage.Type.List, "List131M2");
        page.childPage(false);
        
        CgField field1 = page.newField("multiFields1", CgField.Type.FieldSet);
        field1.setDispClassField("multiFields1");
        field1.setValueClassField("multiFields1");
        field1.setAllowCreate(true).setAllowUpdate(true);
        
        CgField field2 = page.newField("contactEbo.contactName", CgField.Type.Text);
        field2.setDispClassField("contactEbo.contactName");
        field2.setValueClassField("contactEbo.contactName");
        field2.setAllowCreate(false).setAllowUpdate(false);
        field2.addValidationRule(new Required());
        field2.realType(String.class);
        
        CgField field3 = page.newField("contactEbo.contactImage", CgField.Type.Text);
        field3.setDispClassField("contactEbo.contactImage");
        field3.setValueClassField("contactEbo.contactImage");
        field3.setAllowCreate(false).setAllowUpdate(false);
        field3.realType(T3File.class);
        
        CgField field4 = page.newField("contactEbo.contactCompany", CgField.Type.Text);
        field4.setDispClassField("contactEbo.contactCompany");
        field4.setValueClassField("contactEbo.contactCompany");
        field4.setAllowCreate(false).setAllowUpdate(false);
        field4.realType(String.class);
        
        CgField field5 = page.newField("contactEbo.contactOid", CgField.Type.Text);
        field5.setDispClassField("contactEbo.contactOid");
        field5.setValueClassField("contactEbo.contactOid");
        field5.setAllowCreate(false).setAllowUpdate(false);
        field5.addValidationRule(new Required());
        field5.realType(Integer.class);
        
        // The email value has Required and the codegen Email rule and uses the ralvovo Email real
        // type, as in the email grids.
        CgField field6 = page.newField("email", CgField.Type.Email);
        field6.setDispClassField("email");
        field6.setValueClassField("email");
        field6.setAllowCreate(true).setAllowUpdate(true);
        field6.addValidationRule(new Required());
        field6.addValidationRule(new com.belvalia.codegen.validation.Email());
        field6.realType(com.ralvovo.ama.data.Email.class);
        
        // Closes the row with the default2 FieldSet, as List121M2 does.
        CgField field7 = page.newField("default2", CgField.Type.FieldSet);
        field7.setDispClassField("default2");
        field7.setValueClassField("default2");
        field7.setAllowCreate(true).setAllowUpdate(true);
    }
}
