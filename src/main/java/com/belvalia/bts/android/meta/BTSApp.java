/*
 * Builds the bts app's page model as data: three functions, each holding pages whose fields and
 * buttons are set up through the CgFunction, CgPage, CgField and CgButton builders. Pages refer to
 * each other only by strings: a button names the next page id and function code, and a ChildPage
 * field names the grid page it embeds, so these strings must match the ids given to newPage. 101M
 * handles timesheets, TimesheetDetail4BTS101M holds their detail grid, and 102M handles project
 * search, list and view.
 */
package com.belvalia.bts.android.meta;

import com.belvalia.bts.android.data.AlertTypeEnum;
import com.belvalia.bts.android.data.PrjStatusEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Decimal;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.math.BigDecimal;
import java.util.Date;

public class BTSApp extends CgApp {
    /**
     * Passes the app code "bts" to CgApp and then registers the three functions in a fixed order,
     * so every page is added while the object is being constructed.
     */
    public BTSApp() {
        super("bts");
        create101M();
        createTimesheetDetail4BTS101M();
        create102M();
    }

    /**
     * Builds function 101M with its six pages; each page method receives the function so that
     * newPage adds the page to it.
     */
    protected void create101M() {
        CgFunction mFunction;
        mFunction = this.newFunction("101M");
        createQuery101M1(mFunction);
        createList101M2(mFunction);
        createView101M3(mFunction);
        createCreate101M4(mFunction);
        createUpdate101M5(mFunction);
        createApiDialog101M30(mFunction);
    }

    /**
     * Grid101M11 is registered in its own function, yet the View, Create and Update pages of 101M
     * embed it by the id "Grid101M11", and its buttons name 101M as the next function.
     */
    protected void createTimesheetDetail4BTS101M() {
        CgFunction mFunction;
        mFunction = this.newFunction("TimesheetDetail4BTS101M");
        createGrid101M11(mFunction);
    }

    /**
     * Builds function 102M: a project name search, its result list and a view page.
     */
    protected void create102M() {
        CgFunction mFunction;
        mFunction = this.newFunction("102M");
        createQuery102M1(mFunction);
        createList102M2(mFunction);
        createView102M3(mFunction);
    }

    /**
     * Search form for timesheets with a single date field, mapped to the real field code
     * timesheetDateEq with the Equal operator, so it matches one exact date.
     */
    protected void createQuery101M1(CgFunction function) {
        CgPage mPage;
        CgField mField;
        CgButton mButton;
        mPage = function.newPage(CgPage.Type.Query, "Query101M1");
        // childPage(false) marks a top-level page; among the pages here only Grid101M11 passes
        // true.
        mPage.childPage(false);
        mField = mPage.newField("timesheetDate", CgField.Type.Y6dDate);
        mField.setDispClassField("timesheetDate");
        mField.setValueClassField("timesheetDate");
        mField.setAllowCreate(true).setAllowUpdate(false);
        mField.setRealFieldCode("timesheetDateEq");
        mField.queryOper(QueryOperEnum.Equal);
        mField.realType(CalDate.class);
        // query leads to List101M2 and create leads to Create101M4, both within 101M and both
        // flagged as calling an API.
        mButton = mPage.newButton("query");
        mButton.setNextPageId("List101M2");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_query101m1_label_query");
        mButton = mPage.newButton("create");
        mButton.setNextPageId("Create101M4");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_query101m1_label_create");
    }

    /**
     * Result list for timesheets. Hidden oid fields carry each row's keys, and dotted codes such
     * as projectEbo.prjName name values of the linked project; the same string is given as both
     * display and value class field throughout.
     */
    protected void createList101M2(CgFunction function) {
        CgPage mPage;
        CgField mField;
        CgButton mButton;
        mPage = function.newPage(CgPage.Type.List, "List101M2");
        mPage.childPage(false);
        // mField is reused: each newField returns the field that the following setters configure,
        // so a setter moved above the next newField would change the previous field instead.
        mField = mPage.newField("timesheetOid", CgField.Type.Hidden);
        mField.setDispClassField("timesheetOid");
        mField.setValueClassField("timesheetOid");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(Integer.class);
        // prjOid and empOid allow create but not update, unlike timesheetOid, which allows
        // neither.
        mField = mPage.newField("prjOid", CgField.Type.Hidden);
        mField.setDispClassField("prjOid");
        mField.setValueClassField("prjOid");
        mField.setAllowCreate(true).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(Integer.class);
        mField = mPage.newField("empOid", CgField.Type.Hidden);
        mField.setDispClassField("empOid");
        mField.setValueClassField("empOid");
        mField.setAllowCreate(true).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(Integer.class);
        mField = mPage.newField("timesheetDate", CgField.Type.Y6dDate);
        mField.setDispClassField("timesheetDate");
        mField.setValueClassField("timesheetDate");
        mField.setAllowCreate(true).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(CalDate.class);
        // totalHours allows neither create nor update here, yet carries Required and Decimal rules
        // with a BigDecimal type; the same pairing appears on every totalHours and workHours
        // field.
        mField = mPage.newField("totalHours", CgField.Type.Text);
        mField.setDispClassField("totalHours");
        mField.setValueClassField("totalHours");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.addValidationRule(new Decimal());
        mField.realType(BigDecimal.class);
        // None of the projectEbo fields allows create or update; parentOid and parentPrjName are
        // Hidden, while prjName, prjDesc and status are Text.
        mField = mPage.newField("projectEbo.prjName", CgField.Type.Text);
        mField.setDispClassField("projectEbo.prjName");
        mField.setValueClassField("projectEbo.prjName");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(String.class);
        mField = mPage.newField("projectEbo.prjDesc", CgField.Type.Text);
        mField.setDispClassField("projectEbo.prjDesc");
        mField.setValueClassField("projectEbo.prjDesc");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(String.class);
        mField = mPage.newField("projectEbo.parentOid", CgField.Type.Hidden);
        mField.setDispClassField("projectEbo.parentOid");
        mField.setValueClassField("projectEbo.parentOid");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(Integer.class);
        mField = mPage.newField("projectEbo.parentPrjName", CgField.Type.Hidden);
        mField.setDispClassField("projectEbo.parentPrjName");
        mField.setValueClassField("projectEbo.parentPrjName");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(String.class);
        // status is displayed as Text but typed as PrjStatusEnum.
        mField = mPage.newField("projectEbo.status", CgField.Type.Text);
        mField.setDispClassField("projectEbo.status");
        mField.setValueClassField("projectEbo.status");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(PrjStatusEnum.class);
        // update opens Update101M5; delete leads back to this same List101M2 page.
        mButton = mPage.newButton("update");
        mButton.setNextPageId("Update101M5");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_list101m2_label_update");
        mButton = mPage.newButton("delete");
        mButton.setNextPageId("List101M2");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_list101m2_label_delete");
    }

    /**
     * Detail page for one timesheet with its timestamps and the embedded detail grid;
     * setEform(false) is called on every View, Create and Update page in this class.
     */
    protected void createView101M3(CgFunction function) {
        CgPage mPage;
        CgField mField;
        CgButton mButton;
        mPage = function.newPage(CgPage.Type.View, "View101M3");
        mPage.childPage(false);
        mPage.setEform(false);
        mField = mPage.newField("timesheetOid", CgField.Type.Hidden);
        mField.setDispClassField("timesheetOid");
        mField.setValueClassField("timesheetOid");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(Integer.class);
        mField = mPage.newField("timesheetDate", CgField.Type.Y6dDate);
        mField.setDispClassField("timesheetDate");
        mField.setValueClassField("timesheetDate");
        mField.setAllowCreate(true).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(CalDate.class);
        mField = mPage.newField("totalHours", CgField.Type.Text);
        mField.setDispClassField("totalHours");
        mField.setValueClassField("totalHours");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.addValidationRule(new Decimal());
        mField.realType(BigDecimal.class);
        // createTime and updateTime use the Time type with java.util.Date, unlike timesheetDate,
        // which uses Y6dDate with CalDate.
        mField = mPage.newField("createTime", CgField.Type.Time);
        mField.setDispClassField("createTime");
        mField.setValueClassField("createTime");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(Date.class);
        mField = mPage.newField("updateTime", CgField.Type.Time);
        mField.setDispClassField("updateTime");
        mField.setValueClassField("updateTime");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(Date.class);
        // The field code must equal the grid page id "Grid101M11"; its rows come from
        // timesheetDetailList, and the Containee type is used on all three pages that embed this
        // grid.
        mField = mPage.newField("Grid101M11", CgField.Type.ChildPage);
        mField.setDispClassField("timesheetDetailList");
        mField.setValueClassField("timesheetDetailList");
        mField.setAllowCreate(true).setAllowUpdate(true);
        mField.setChildPageType(ChildPageType.Containee);
        mButton = mPage.newButton("update");
        mButton.setNextPageId("Update101M5");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_view101m3_label_update");
        mButton = mPage.newButton("delete");
        mButton.setNextPageId("List101M2");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_view101m3_label_delete");
        // addRemark opens the ApiDialog101M30 page, whose own button then leads to List101M2.
        mButton = mPage.newButton("addRemark");
        mButton.setNextPageId("ApiDialog101M30");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_view101m3_label_addRemark");
    }

    /**
     * Create form for a timesheet: only timesheetDate, alertType and the detail grid allow create;
     * the other fields allow neither create nor update.
     */
    protected void createCreate101M4(CgFunction function) {
        CgPage mPage;
        CgField mField;
        CgButton mButton;
        mPage = function.newPage(CgPage.Type.Create, "Create101M4");
        mPage.childPage(false);
        mPage.setEform(false);
        // Both the save and assign variants are switched off with "NotSupport", as in Update101M5.
        mPage.setSupportSaveType("NotSupport");
        mPage.setSupportAssignType("NotSupport");
        // timesheetDate is the only field on this form that is both Required and allowed on
        // create.
        mField = mPage.newField("timesheetDate", CgField.Type.Y6dDate);
        mField.setDispClassField("timesheetDate");
        mField.setValueClassField("timesheetDate");
        mField.setAllowCreate(true).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(CalDate.class);
        // Here the project name is a TextArea, while Update101M5 uses Text for the same field.
        mField = mPage.newField("projectEbo.prjName", CgField.Type.TextArea);
        mField.setDispClassField("projectEbo.prjName");
        mField.setValueClassField("projectEbo.prjName");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(String.class);
        mField = mPage.newField("totalHours", CgField.Type.Text);
        mField.setDispClassField("totalHours");
        mField.setValueClassField("totalHours");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.addValidationRule(new Decimal());
        mField.realType(BigDecimal.class);
        // alertType, alertMsg and remark are all Hidden; only alertType allows create and update.
        mField = mPage.newField("alertType", CgField.Type.Hidden);
        mField.setDispClassField("alertType");
        mField.setValueClassField("alertType");
        mField.setAllowCreate(true).setAllowUpdate(true);
        mField.realType(AlertTypeEnum.class);
        mField = mPage.newField("alertMsg", CgField.Type.Hidden);
        mField.setDispClassField("alertMsg");
        mField.setValueClassField("alertMsg");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(String.class);
        mField = mPage.newField("remark", CgField.Type.Hidden);
        mField.setDispClassField("remark");
        mField.setValueClassField("remark");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(String.class);
        mField = mPage.newField("Grid101M11", CgField.Type.ChildPage);
        mField.setDispClassField("timesheetDetailList");
        mField.setValueClassField("timesheetDetailList");
        mField.setAllowCreate(true).setAllowUpdate(true);
        mField.setChildPageType(ChildPageType.Containee);
        // save is the only button and returns to List101M2.
        mButton = mPage.newButton("save");
        mButton.setNextPageId("List101M2");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_create101m4_label_save");
    }

    /**
     * Update form that mirrors Create101M4 except for the date settings and the project name field
     * type.
     */
    protected void createUpdate101M5(CgFunction function) {
        CgPage mPage;
        CgField mField;
        CgButton mButton;
        mPage = function.newPage(CgPage.Type.Update, "Update101M5");
        mPage.childPage(false);
        mPage.setEform(false);
        mPage.setSupportSaveType("NotSupport");
        mPage.setSupportAssignType("NotSupport");
        // Unlike in Create101M4, the date here allows neither create nor update.
        mField = mPage.newField("timesheetDate", CgField.Type.Y6dDate);
        mField.setDispClassField("timesheetDate");
        mField.setValueClassField("timesheetDate");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(CalDate.class);
        mField = mPage.newField("projectEbo.prjName", CgField.Type.Text);
        mField.setDispClassField("projectEbo.prjName");
        mField.setValueClassField("projectEbo.prjName");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(String.class);
        mField = mPage.newField("totalHours", CgField.Type.Text);
        mField.setDispClassField("totalHours");
        mField.setValueClassField("totalHours");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.addValidationRule(new Decimal());
        mField.realType(BigDecimal.class);
        mField = mPage.newField("alertType", CgField.Type.Hidden);
        mField.setDispClassField("alertType");
        mField.setValueClassField("alertType");
        mField.setAllowCreate(true).setAllowUpdate(true);
        mField.realType(AlertTypeEnum.class);
        mField = mPage.newField("alertMsg", CgField.Type.Hidden);
        mField.setDispClassField("alertMsg");
        mField.setValueClassField("alertMsg");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(String.class);
        mField = mPage.newField("remark", CgField.Type.Hidden);
        mField.setDispClassField("remark");
        mField.setValueClassField("remark");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(String.class);
        mField = mPage.newField("Grid101M11", CgField.Type.ChildPage);
        mField.setDispClassField("timesheetDetailList");
        mField.setValueClassField("timesheetDetailList");
        mField.setAllowCreate(true).setAllowUpdate(true);
        mField.setChildPageType(ChildPageType.Containee);
        mButton = mPage.newButton("save");
        mButton.setNextPageId("List101M2");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_update101m5_label_save");
    }

    /**
     * Dialog that collects a remark in a TextArea; its addRemark button has the same name as the
     * View101M3 button that opens this page, and it leads to List101M2.
     */
    protected void createApiDialog101M30(CgFunction function) {
        CgPage mPage;
        CgField mField;
        CgButton mButton;
        mPage = function.newPage(CgPage.Type.ApiDialog, "ApiDialog101M30");
        mPage.childPage(false);
        mField = mPage.newField("remark", CgField.Type.TextArea);
        mField.setDispClassField("remark");
        mField.setValueClassField("remark");
        mField.setAllowCreate(true).setAllowUpdate(true);
        mField.realType(String.class);
        mButton = mPage.newButton("addRemark");
        mButton.setNextPageId("List101M2");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_apidialog101m30_label_addRemark");
    }

    /**
     * Editable grid of timesheet detail rows and the only page marked as a child page; each row
     * has workHours and a content text.
     */
    protected void createGrid101M11(CgFunction function) {
        CgPage mPage;
        CgField mField;
        CgButton mButton;
        mPage = function.newPage(CgPage.Type.Grid, "Grid101M11");
        mPage.childPage(true);
        // workHours is a Number with a BigDecimal type, Required and Decimal; content has no
        // Required rule, so it may be left empty.
        mField = mPage.newField("workHours", CgField.Type.Number);
        mField.setDispClassField("workHours");
        mField.setValueClassField("workHours");
        mField.setAllowCreate(true).setAllowUpdate(true);
        mField.addValidationRule(new Required());
        mField.addValidationRule(new Decimal());
        mField.realType(BigDecimal.class);
        mField = mPage.newField("content", CgField.Type.TextArea);
        mField.setDispClassField("content");
        mField.setValueClassField("content");
        mField.setAllowCreate(true).setAllowUpdate(true);
        mField.realType(String.class);
        // createBb is the only batch button in the app and leads back to this grid; delete leads
        // to View101M3, and both name 101M even though this page sits in TimesheetDetail4BTS101M.
        mButton = mPage.newButton("createBb");
        mButton.setNextPageId("Grid101M11");
        mButton.setNextFunctionCode("101M");
        mButton.setIsBatch(true);
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_grid101m11_label_createBb");
        mButton = mPage.newButton("delete");
        mButton.setNextPageId("View101M3");
        mButton.setNextFunctionCode("101M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_grid101m11_label_delete");
    }

    /**
     * Project search: the entered name maps to prjNameCt with the Contain operator, unlike the
     * Equal date search of Query101M1.
     */
    protected void createQuery102M1(CgFunction function) {
        CgPage mPage;
        CgField mField;
        CgButton mButton;
        mPage = function.newPage(CgPage.Type.Query, "Query102M1");
        mPage.childPage(false);
        mField = mPage.newField("prjName", CgField.Type.Text);
        mField.setDispClassField("prjName");
        mField.setValueClassField("prjName");
        mField.setAllowCreate(true).setAllowUpdate(true);
        mField.setRealFieldCode("prjNameCt");
        mField.queryOper(QueryOperEnum.Contain);
        mField.realType(String.class);
        mButton = mPage.newButton("query");
        mButton.setNextPageId("List102M2");
        mButton.setNextFunctionCode("102M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_query102m1_label_query");
    }

    /**
     * Project list; parentPrjEbo.prjName names the parent project's name through a dotted code,
     * and the single view button leads to View102M3.
     */
    protected void createList102M2(CgFunction function) {
        CgPage mPage;
        CgField mField;
        CgButton mButton;
        mPage = function.newPage(CgPage.Type.List, "List102M2");
        mPage.childPage(false);
        mField = mPage.newField("prjOid", CgField.Type.Hidden);
        mField.setDispClassField("prjOid");
        mField.setValueClassField("prjOid");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(Integer.class);
        // parentOid has no Required rule, unlike prjOid.
        mField = mPage.newField("parentOid", CgField.Type.Hidden);
        mField.setDispClassField("parentOid");
        mField.setValueClassField("parentOid");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(Integer.class);
        mField = mPage.newField("prjName", CgField.Type.Text);
        mField.setDispClassField("prjName");
        mField.setValueClassField("prjName");
        mField.setAllowCreate(true).setAllowUpdate(true);
        mField.realType(String.class);
        mField = mPage.newField("parentPrjEbo.prjName", CgField.Type.Text);
        mField.setDispClassField("parentPrjEbo.prjName");
        mField.setValueClassField("parentPrjEbo.prjName");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.realType(String.class);
        mButton = mPage.newButton("view");
        mButton.setNextPageId("View102M3");
        mButton.setNextFunctionCode("102M");
        mButton.setHasApi(true);
        mButton.setLabelResId("bts_list102m2_label_view");
    }

    /**
     * Project view holding only the Hidden prjOid key and no buttons, so no CgButton variable is
     * declared.
     */
    protected void createView102M3(CgFunction function) {
        CgPage mPage;
        CgField mField;
        mPage = function.newPage(CgPage.Type.View, "View102M3");
        mPage.childPage(false);
        mPage.setEform(false);
        mField = mPage.newField("prjOid", CgField.Type.Hidden);
        mField.setDispClassField("prjOid");
        mField.setValueClassField("prjOid");
        mField.setAllowCreate(false).setAllowUpdate(false);
        mField.addValidationRule(new Required());
        mField.realType(Integer.class);
    }

}
