/*
 * Builds the "org" app as page metadata: the constructor passes the code "org" to CgApp, then adds
 * five functions through newFunction and fills each with pages through func.newPage. Each page
 * gets fields (display path, value path, create and update flags, validation rules, Java type) and
 * buttons whose nextPageId and nextFunctionCode name a target page by its string id. These links
 * are plain strings, so a page id given to newPage must be renamed together with every button or
 * ChildPage field that names it. The one grid page, built under OrgMember4ORG504M, is embedded as
 * a child field in two pages of function 504M.
 */
package com.belvalia.org.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.belvalia.org.android.data.TeamEbo;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Declares no fields of its own; everything it builds is reached only through the objects returned
 * by newFunction, newPage, newField and newButton.
 */
public class ORGApp extends CgApp {
    public ORGApp() {
        super("org");
            // super("org") must stay the first statement, as the language requires; each call
            // below adds one function with its pages.
            create501M();
    create502M();
    create503M();
    create504M();
    // Builds the function holding Grid504M11, the page that View504M3 and Update504M5 name in
    // their ChildPage field.
    createOrgMember4ORG504M();
    }

    /**
     * Function 501M has no query or list page; the update button on View501M3 opens Update501M5,
     * whose save button leads back to View501M3, so the two pages form a loop.
     */
    protected void create501M() {
        CgFunction func = newFunction("501M");
        createView501M3(func);
createUpdate501M5(func);
    }

    /**
     * Function 502M is a query page followed by a list page; the list defines no buttons, so
     * navigation in this function ends there.
     */
    protected void create502M() {
        CgFunction func = newFunction("502M");
        createQuery502M1(func);
createList502M2(func);
    }

    /**
     * Function 503M runs query, list, view and update; the list reaches both view and update, and
     * the save button on update returns to the view page.
     */
    protected void create503M() {
        CgFunction func = newFunction("503M");
        createQuery503M1(func);
createList503M2(func);
createView503M3(func);
createUpdate503M5(func);
    }

    /**
     * Function 504M has five pages; its query page has no fields, only buttons to the list and
     * create pages, and both save buttons return to List504M2.
     */
    protected void create504M() {
        CgFunction func = newFunction("504M");
        createQuery504M1(func);
createList504M2(func);
createView504M3(func);
createCreate504M4(func);
createUpdate504M5(func);
    }

    /**
     * Holds only the grid page, marked as a child page so it is shown inside other pages rather
     * than on its own.
     */
    protected void createOrgMember4ORG504M() {

        CgFunction func = newFunction("OrgMember4ORG504M");

        createGrid504M11(func);
    }

    /**
     * Read-only view: apart from the field set and the photo, every field is set to allow neither
     * create nor update, and its single button opens the update page of the same function.
     */
    protected void createView501M3(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.View, "View501M3");
        // false marks a top-level page; Grid504M11 is the only page built with true.
        page.childPage(false);
page.setEform(false);

CgField temp;
// FieldSet fields (profileList here, Teams elsewhere) never get a realType call, unlike every data
// field in this class.
temp = page.newField("profileList", CgField.Type.FieldSet);
temp.setDispClassField("profileList");
                temp.setValueClassField("profileList");
                temp.setAllowCreate(true).setAllowUpdate(true);
                // The photo field is typed as T3File and gets a one-element reference list holding
                // "name", the same list given to every photo field in this class.
                temp = page.newField("photo", CgField.Type.File);
temp.setDispClassField("photo");
                temp.setValueClassField("photo");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.realType(T3File.class);
                List<String> refFields7776 = new ArrayList<>();
                refFields7776.add("name");
                temp.setRefFields(refFields7776);
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                // The value is stored as the Integer teamOid, while the display path is the dotted
                // teamEbo.name, so the page shows the team's name instead of its number.
                temp = page.newField("teamOid", CgField.Type.Text);
temp.setDispClassField("teamEbo.name");
                temp.setValueClassField("teamOid");
                temp.setAllowCreate(false).setAllowUpdate(false);
                // Only view pages set hide-if-empty, so a missing team or manager is left off the
                // view while the update page still lists it.
                temp.setHideIfEmpty(true);
                temp.addValidationRule(new Required());
                temp.realType(Integer.class);
                temp = page.newField("managerName", CgField.Type.Text);
temp.setDispClassField("managerName");
                temp.setValueClassField("managerName");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.setHideIfEmpty(true);
                temp.realType(String.class);
// Label ids follow "org_" + lower-cased page id + "_label_" + button name, e.g. View501M3 with
// "update" gives org_view501m3_label_update.
CgButton btn_update = page.newButton("update");
btn_update.setNextPageId("Update501M5");
btn_update.setNextFunctionCode("501M");
btn_update.setHasApi(true);
btn_update.setLabelResId("org_view501m3_label_update");
    }

    /**
     * Repeats the View501M3 fields without hide-if-empty; name, teamOid and managerName still
     * allow neither create nor update, so only the field set and the photo are editable here.
     */
    protected void createUpdate501M5(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.Update, "Update501M5");
        page.childPage(false);
page.setEform(false);
// Both support settings are set to "NotSupport" on every Create and Update page in this class and
// on no other page type.
page.setSupportSaveType("NotSupport");
page.setSupportAssignType("NotSupport");

CgField temp;
temp = page.newField("profileList", CgField.Type.FieldSet);
temp.setDispClassField("profileList");
                temp.setValueClassField("profileList");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp = page.newField("photo", CgField.Type.File);
temp.setDispClassField("photo");
                temp.setValueClassField("photo");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.realType(T3File.class);
                List<String> refFields7776 = new ArrayList<>();
                refFields7776.add("name");
                temp.setRefFields(refFields7776);
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                temp = page.newField("teamOid", CgField.Type.Text);
temp.setDispClassField("teamEbo.name");
                temp.setValueClassField("teamOid");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(Integer.class);
                temp = page.newField("managerName", CgField.Type.Text);
temp.setDispClassField("managerName");
                temp.setValueClassField("managerName");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.realType(String.class);
// Saving leads back to View501M3, closing the loop started by that page's update button.
CgButton btn_save = page.newButton("save");
btn_save.setNextPageId("View501M3");
btn_save.setNextFunctionCode("501M");
btn_save.setHasApi(true);
btn_save.setLabelResId("org_update501m5_label_save");
    }

    /**
     * The single search field is labelled and bound as name, but carries the real field code
     * nameCt together with the Contain operator.
     */
    protected void createQuery502M1(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.Query, "Query502M1");
        page.childPage(false);

CgField temp;
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.setRealFieldCode("nameCt");
                temp.queryOper(QueryOperEnum.Contain);
                temp.realType(String.class);
// The query button opens List502M2 in the same function; renaming that list page means changing
// this id too.
CgButton btn_query = page.newButton("query");
btn_query.setNextPageId("List502M2");
btn_query.setNextFunctionCode("502M");
btn_query.setHasApi(true);
btn_query.setLabelResId("org_query502m1_label_query");
    }

    /**
     * Unlike the view pages, name is marked creatable and updatable here; teamOid again shows
     * teamEbo.name while keeping the Integer id.
     */
    protected void createList502M2(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.List, "List502M2");
        page.childPage(false);

CgField temp;
temp = page.newField("profileList", CgField.Type.FieldSet);
temp.setDispClassField("profileList");
                temp.setValueClassField("profileList");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp = page.newField("photo", CgField.Type.File);
temp.setDispClassField("photo");
                temp.setValueClassField("photo");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.realType(T3File.class);
                List<String> refFields7776 = new ArrayList<>();
                refFields7776.add("name");
                temp.setRefFields(refFields7776);
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                temp = page.newField("teamOid", CgField.Type.Text);
temp.setDispClassField("teamEbo.name");
                temp.setValueClassField("teamOid");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(Integer.class);
    }

    /**
     * Same layout as Query502M1: one name field with the code nameCt and the Contain operator,
     * pointing at List503M2 instead.
     */
    protected void createQuery503M1(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.Query, "Query503M1");
        page.childPage(false);

CgField temp;
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.setRealFieldCode("nameCt");
                temp.queryOper(QueryOperEnum.Contain);
                temp.realType(String.class);
CgButton btn_query = page.newButton("query");
btn_query.setNextPageId("List503M2");
btn_query.setNextFunctionCode("503M");
btn_query.setHasApi(true);
btn_query.setLabelResId("org_query503m1_label_query");
    }

    /**
     * Unlike List502M2 there is no profileList field set; the list offers both a view and an
     * update button, each naming a page of 503M.
     */
    protected void createList503M2(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.List, "List503M2");
        page.childPage(false);

CgField temp;
temp = page.newField("photo", CgField.Type.File);
temp.setDispClassField("photo");
                temp.setValueClassField("photo");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.realType(T3File.class);
                List<String> refFields7776 = new ArrayList<>();
                refFields7776.add("name");
                temp.setRefFields(refFields7776);
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                temp = page.newField("teamOid", CgField.Type.Text);
temp.setDispClassField("teamEbo.name");
                temp.setValueClassField("teamOid");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(Integer.class);
CgButton btn_view = page.newButton("view");
btn_view.setNextPageId("View503M3");
btn_view.setNextFunctionCode("503M");
btn_view.setHasApi(true);
btn_view.setLabelResId("org_list503m2_label_view");
CgButton btn_update = page.newButton("update");
btn_update.setNextPageId("Update503M5");
btn_update.setNextFunctionCode("503M");
btn_update.setHasApi(true);
btn_update.setLabelResId("org_list503m2_label_update");
    }

    /**
     * Adds a required Boolean checkbox, designatedApprover, and a Teams field set ahead of the
     * team fields; all data fields except the photo are read-only here.
     */
    protected void createView503M3(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.View, "View503M3");
        page.childPage(false);
page.setEform(false);

CgField temp;
temp = page.newField("photo", CgField.Type.File);
temp.setDispClassField("photo");
                temp.setValueClassField("photo");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.realType(T3File.class);
                List<String> refFields7776 = new ArrayList<>();
                refFields7776.add("name");
                temp.setRefFields(refFields7776);
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                temp = page.newField("designatedApprover", CgField.Type.CheckBox);
temp.setDispClassField("designatedApprover");
                temp.setValueClassField("designatedApprover");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(Boolean.class);
                // Teams has no realType, like every FieldSet field in this class.
                temp = page.newField("Teams", CgField.Type.FieldSet);
temp.setDispClassField("Teams");
                temp.setValueClassField("Teams");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp = page.newField("teamOid", CgField.Type.Text);
temp.setDispClassField("teamEbo.name");
                temp.setValueClassField("teamOid");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.setHideIfEmpty(true);
                temp.addValidationRule(new Required());
                temp.realType(Integer.class);
                temp = page.newField("managerName", CgField.Type.Text);
temp.setDispClassField("managerName");
                temp.setValueClassField("managerName");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.setHideIfEmpty(true);
                temp.realType(String.class);
CgButton btn_update = page.newButton("update");
btn_update.setNextPageId("Update503M5");
btn_update.setNextFunctionCode("503M");
btn_update.setHasApi(true);
btn_update.setLabelResId("org_view503m3_label_update");
    }

    /**
     * The update form makes name and designatedApprover editable, while managerName stays
     * read-only.
     */
    protected void createUpdate503M5(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.Update, "Update503M5");
        page.childPage(false);
page.setEform(false);
page.setSupportSaveType("NotSupport");
page.setSupportAssignType("NotSupport");

CgField temp;
temp = page.newField("photo", CgField.Type.File);
temp.setDispClassField("photo");
                temp.setValueClassField("photo");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.realType(T3File.class);
                List<String> refFields7776 = new ArrayList<>();
                refFields7776.add("name");
                temp.setRefFields(refFields7776);
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                temp = page.newField("designatedApprover", CgField.Type.CheckBox);
temp.setDispClassField("designatedApprover");
                temp.setValueClassField("designatedApprover");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.addValidationRule(new Required());
                temp.realType(Boolean.class);
                temp = page.newField("Teams", CgField.Type.FieldSet);
temp.setDispClassField("Teams");
                temp.setValueClassField("Teams");
                temp.setAllowCreate(true).setAllowUpdate(true);
                // Here teamOid becomes a Menu whose display path is teamOid itself rather than
                // teamEbo.name, and it is both required and editable.
                temp = page.newField("teamOid", CgField.Type.Menu);
temp.setDispClassField("teamOid");
                temp.setValueClassField("teamOid");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.addValidationRule(new Required());
                temp.realType(Integer.class);
                temp = page.newField("managerName", CgField.Type.Text);
temp.setDispClassField("managerName");
                temp.setValueClassField("managerName");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.realType(String.class);
CgButton btn_save = page.newButton("save");
btn_save.setNextPageId("View503M3");
btn_save.setNextFunctionCode("503M");
btn_save.setHasApi(true);
btn_save.setLabelResId("org_update503m5_label_save");
    }

    /**
     * A query page with no search fields: it offers only the query button to List504M2 and a
     * create button to Create504M4.
     */
    protected void createQuery504M1(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.Query, "Query504M1");
        page.childPage(false);

CgButton btn_query = page.newButton("query");
btn_query.setNextPageId("List504M2");
btn_query.setNextFunctionCode("504M");
btn_query.setHasApi(true);
btn_query.setLabelResId("org_query504m1_label_query");
CgButton btn_create = page.newButton("create");
btn_create.setNextPageId("Create504M4");
btn_create.setNextFunctionCode("504M");
btn_create.setHasApi(true);
btn_create.setLabelResId("org_query504m1_label_create");
    }

    /**
     * Lists teams by name, manager name and member count, with view, update and info buttons.
     */
    protected void createList504M2(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.List, "List504M2");
        page.childPage(false);

CgField temp;
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                // The field code is the dotted path managerEbo.name itself, used for display and
                // value alike, rather than an id paired with a name path.
                temp = page.newField("managerEbo.name", CgField.Type.Text);
temp.setDispClassField("managerEbo.name");
                temp.setValueClassField("managerEbo.name");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                temp = page.newField("memberCnt", CgField.Type.Text);
temp.setDispClassField("memberCnt");
                temp.setValueClassField("memberCnt");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                // Written in full because java.lang.Integer is also used in this file
                // (Integer.class), so both names cannot be imported plainly.
                temp.addValidationRule(new com.belvalia.codegen.validation.Integer());
                temp.realType(Integer.class);
CgButton btn_view = page.newButton("view");
btn_view.setNextPageId("View504M3");
btn_view.setNextFunctionCode("504M");
btn_view.setHasApi(true);
btn_view.setLabelResId("org_list504m2_label_view");
CgButton btn_update = page.newButton("update");
btn_update.setNextPageId("Update504M5");
btn_update.setNextFunctionCode("504M");
btn_update.setHasApi(true);
btn_update.setLabelResId("org_list504m2_label_update");
// The info button points back to List504M2 itself and, unlike the other buttons, never calls
// setHasApi.
CgButton btn_info = page.newButton("info");
btn_info.setNextPageId("List504M2");
btn_info.setNextFunctionCode("504M");
btn_info.setLabelResId("org_list504m2_label_info");
    }

    /**
     * Besides the visible fields this view carries three Hidden fields and embeds the member grid
     * as a child page.
     */
    protected void createView504M3(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.View, "View504M3");
        page.childPage(false);
page.setEform(false);

CgField temp;
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                temp = page.newField("managerEbo.name", CgField.Type.Text);
temp.setDispClassField("managerEbo.name");
                temp.setValueClassField("managerEbo.name");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.setHideIfEmpty(true);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                // parentTeamOid follows the same pattern as teamOid: Integer value, display
                // through the dotted path parentTeamEbo.name, hidden when empty.
                temp = page.newField("parentTeamOid", CgField.Type.Text);
temp.setDispClassField("parentTeamEbo.name");
                temp.setValueClassField("parentTeamOid");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.setHideIfEmpty(true);
                temp.realType(Integer.class);
                temp = page.newField("memberCnt", CgField.Type.Text);
temp.setDispClassField("memberCnt");
                temp.setValueClassField("memberCnt");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.addValidationRule(new com.belvalia.codegen.validation.Integer());
                temp.realType(Integer.class);
                temp = page.newField("memberCntIncChild", CgField.Type.Hidden);
temp.setDispClassField("memberCntIncChild");
                temp.setValueClassField("memberCntIncChild");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.addValidationRule(new com.belvalia.codegen.validation.Integer());
                temp.realType(Integer.class);
                // managerUid and the other fields marked with setUserField(true) all have names
                // built around a user or manager.
                temp = page.newField("managerUid", CgField.Type.Hidden);
temp.setDispClassField("managerUid");
                temp.setValueClassField("managerUid");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.realType(String.class);
                temp.setUserField(true);
                temp = page.newField("childTeamList", CgField.Type.Hidden);
temp.setDispClassField("childTeamList");
                temp.setValueClassField("childTeamList");
                temp.setAllowCreate(false).setAllowUpdate(false);
                // An anonymous TypeReference subclass keeps the generic type List<TeamEbo>, which
                // a class literal cannot express because of type erasure.
                temp.realType(new TypeReference<List<TeamEbo>>() {}.getType());
               // The field name must equal the page id Grid504M11 built in createGrid504M11; its
               // rows are read from and written to orgMemberList.
               temp = page.newField("Grid504M11", CgField.Type.ChildPage);
               temp.setDispClassField("orgMemberList");
               temp.setValueClassField("orgMemberList");
               temp.setAllowCreate(true).setAllowUpdate(true);
               temp.setChildPageType(ChildPageType.Containee);
CgButton btn_update = page.newButton("update");
btn_update.setNextPageId("Update504M5");
btn_update.setNextFunctionCode("504M");
btn_update.setHasApi(true);
btn_update.setLabelResId("org_view504m3_label_update");
// addMember targets this same page and does not call setHasApi, unlike the update and deactivate
// buttons.
CgButton btn_add_member = page.newButton("addMember");
btn_add_member.setNextPageId("View504M3");
btn_add_member.setNextFunctionCode("504M");
btn_add_member.setLabelResId("org_view504m3_label_addMember");
// Deactivating leaves the view and returns to List504M2, with an API call flagged.
CgButton btn_deactivate = page.newButton("deactivate");
btn_deactivate.setNextPageId("List504M2");
btn_deactivate.setNextFunctionCode("504M");
btn_deactivate.setHasApi(true);
btn_deactivate.setLabelResId("org_view504m3_label_deactivate");
    }

    /**
     * The create form takes a required name plus two optional menus for the parent team and the
     * manager; saving returns to List504M2.
     */
    protected void createCreate504M4(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.Create, "Create504M4");
        page.childPage(false);
page.setEform(false);
page.setSupportSaveType("NotSupport");
page.setSupportAssignType("NotSupport");

CgField temp;
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                // Stores the parent's Integer id but displays parentTeamEbo.name, the same pairing
                // used on View504M3.
                temp = page.newField("parentTeamOid", CgField.Type.Menu);
temp.setDispClassField("parentTeamEbo.name");
                temp.setValueClassField("parentTeamOid");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.realType(Integer.class);
                // managerUserOid is a user field shown and stored under its own id, with no dotted
                // display path.
                temp = page.newField("managerUserOid", CgField.Type.Menu);
temp.setDispClassField("managerUserOid");
                temp.setValueClassField("managerUserOid");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.realType(Integer.class);
                temp.setUserField(true);
CgButton btn_save = page.newButton("save");
btn_save.setNextPageId("List504M2");
btn_save.setNextFunctionCode("504M");
btn_save.setHasApi(true);
btn_save.setLabelResId("org_create504m4_label_save");
    }

    /**
     * Same fields as Create504M4 in a different order, plus a read-only memberCnt and the member
     * grid; saving goes to List504M2 rather than the view page.
     */
    protected void createUpdate504M5(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.Update, "Update504M5");
        page.childPage(false);
page.setEform(false);
page.setSupportSaveType("NotSupport");
page.setSupportAssignType("NotSupport");

CgField temp;
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                temp = page.newField("managerUserOid", CgField.Type.Menu);
temp.setDispClassField("managerUserOid");
                temp.setValueClassField("managerUserOid");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.realType(Integer.class);
                temp.setUserField(true);
                temp = page.newField("parentTeamOid", CgField.Type.Menu);
temp.setDispClassField("parentTeamEbo.name");
                temp.setValueClassField("parentTeamOid");
                temp.setAllowCreate(true).setAllowUpdate(true);
                temp.realType(Integer.class);
                temp = page.newField("memberCnt", CgField.Type.Text);
temp.setDispClassField("memberCnt");
                temp.setValueClassField("memberCnt");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.addValidationRule(new com.belvalia.codegen.validation.Integer());
                temp.realType(Integer.class);
               // Repeats the Grid504M11 child-page field from View504M3, so renaming the grid page
               // means changing both.
               temp = page.newField("Grid504M11", CgField.Type.ChildPage);
               temp.setDispClassField("orgMemberList");
               temp.setValueClassField("orgMemberList");
               temp.setAllowCreate(true).setAllowUpdate(true);
               temp.setChildPageType(ChildPageType.Containee);
CgButton btn_save = page.newButton("save");
btn_save.setNextPageId("List504M2");
btn_save.setNextFunctionCode("504M");
btn_save.setHasApi(true);
btn_save.setLabelResId("org_update504m5_label_save");
    }

    /**
     * Member rows shown inside View504M3 and Update504M5: photo, name, uid and teamName, each set
     * to allow neither create nor update.
     */
    protected void createGrid504M11(CgFunction func) {
        CgPage page = func.newPage(CgPage.Type.Grid, "Grid504M11");
        // true is what makes this page embeddable as the Containee child used by the two 504M
        // pages.
        page.childPage(true);

CgField temp;
temp = page.newField("photo", CgField.Type.File);
temp.setDispClassField("photo");
                temp.setValueClassField("photo");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.realType(T3File.class);
                List<String> refFields7776 = new ArrayList<>();
                refFields7776.add("name");
                temp.setRefFields(refFields7776);
temp = page.newField("name", CgField.Type.Text);
temp.setDispClassField("name");
                temp.setValueClassField("name");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                // uid is required and flagged as a user field, like managerUid on View504M3.
                temp = page.newField("uid", CgField.Type.Text);
temp.setDispClassField("uid");
                temp.setValueClassField("uid");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.addValidationRule(new Required());
                temp.realType(String.class);
                temp.setUserField(true);
                // teamName is the only grid field with neither a required rule nor a reference
                // list.
                temp = page.newField("teamName", CgField.Type.Text);
temp.setDispClassField("teamName");
                temp.setValueClassField("teamName");
                temp.setAllowCreate(false).setAllowUpdate(false);
                temp.realType(String.class);
    }
}
