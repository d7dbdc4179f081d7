package com.belvalia.ccn.android.meta;

import com.belvalia.ccn.android.data.PunchStateFsm;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;

public class CCNApp extends CgApp {
    /**
     * Builds the Update151M5 edit page. It is identical to Update151M6 except for the save label
     * resource, so a field change here usually belongs in both.
     */
    protected void createUpdate151M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update151M5");
        page.childPage(false);
        page.setEform(true);
        // Both update pages use the same flow code, "CcnPunchAppeal", so they feed the same flow.
        page.setFlowCode("CcnPunchAppeal");
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField f;
        
        // The first five fields are read-only context for the punch being appealed. Only the
        // reqPunch pair below accepts input.
        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        f = page.newField("type", CgField.Type.Menu);
        f.setDispClassField("type");
        f.setValueClassField("type");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(PunchTypeEnum.class);

        f = page.newField("punchTime", CgField.Type.Time);
        f.setDispClassField("punchTime");
        f.setValueClassField("punchTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Date.class);

        // The punch time is declared twice. It appears as a visible Time field typed Date, and as
        // a Hidden field typed Hhmm with the same name stem. Renaming one without the other splits
        // the pair.
        f = page.newField("punchHhmm", CgField.Type.Hidden);
        f.setDispClassField("punchHhmm");
        f.setValueClassField("punchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("displayState", CgField.Type.Text);
        f.setDispClassField("displayState");
        f.setValueClassField("displayState");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        // This is the only editable part of the page. Create and update are both allowed, and the
        // time is required.
        f = page.newField("reqPunchTime", CgField.Type.Time);
        f.setDispClassField("reqPunchTime");
        f.setValueClassField("reqPunchTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(Date.class);

        // This is the hidden Hhmm companion of reqPunchTime. It is also required, so the form is
        // incomplete until both values of the pair are present.
        f = page.newField("reqPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("reqPunchHhmm");
        f.setValueClassField("reqPunchHhmm");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(Hhmm.class);

        // The save button calls the API and then goes to List151M2 under function 151M. Both
        // strings must match a page id and function code that are registered elsewhere.
        CgButton b = page.newButton("save");
        b.setNextPageId("List151M2");
        b.setNextFunctionCode("151M");
        b.setHasApi(true);
        b.setLabelResId("ccn_update151m5_label_save");
    }

    /**
     * Builds the Update151M6 edit page. It has the same fields, flow and target as Update151M5,
     * and only the save label resource differs.
     */
    protected void createUpdate151M6(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update151M6");
        page.childPage(false);
        page.setEform(true);
        page.setFlowCode("CcnPunchAppeal");
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField f;
        
        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        f = page.newField("type", CgField.Type.Menu);
        f.setDispClassField("type");
        f.setValueClassField("type");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(PunchTypeEnum.class);

        f = page.newField("punchTime", CgField.Type.Time);
        f.setDispClassField("punchTime");
        f.setValueClassField("punchTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("punchHhmm", CgField.Type.Hidden);
        f.setDispClassField("punchHhmm");
        f.setValueClassField("punchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("displayState", CgField.Type.Text);
        f.setDispClassField("displayState");
        f.setValueClassField("displayState");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("reqPunchTime", CgField.Type.Time);
        f.setDispClassField("reqPunchTime");
        f.setValueClassField("reqPunchTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(Date.class);

        f = page.newField("reqPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("reqPunchHhmm");
        f.setValueClassField("reqPunchHhmm");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(Hhmm.class);

        // The save button goes back to List151M2 in function 151M, the same target used by
        // Update151M5.
        CgButton b = page.newButton("save");
        b.setNextPageId("List151M2");
        b.setNextFunctionCode("151M");
        b.setHasApi(true);
        b.setLabelResId("ccn_update151m6_label_save");
    }

    /**
     * This is the only page in this class marked as a child page. It carries a single read-only
     * punch time and has no button.
     */
    protected void createList151M20(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List151M20");
        page.childPage(true);

        CgField f;
        
        f = page.newField("punchTime", CgField.Type.Time);
        f.setDispClassField("punchTime");
        f.setValueClassField("punchTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Date.class);
    }

    /**
     * Builds the Query152M1 search form. Each field is bound to a real query field code that
     * differs from its display name.
     */
    protected void createQuery152M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query152M1");
        page.childPage(false);

        CgField f;
        
        // Users pick an employee through a Suggest field. The value is an Integer and is sent as
        // "empOidEq" with the Equal operator.
        f = page.newField("empOid", CgField.Type.Suggest);
        f.setDispClassField("empOid");
        f.setValueClassField("empOid");
        f.setAllowCreate(true).setAllowUpdate(false);
        // The real field code must stay in step with the query operator. The "Eq" suffix pairs
        // with Equal here, and "Rg" pairs with Range below.
        f.setRealFieldCode("empOidEq");
        f.queryOper(QueryOperEnum.Equal);
        f.realType(Integer.class);

        // The punch day is sent as "punchDayRg" with the Range operator, so this one field stands
        // for a date range rather than a single day.
        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.setRealFieldCode("punchDayRg");
        f.queryOper(QueryOperEnum.Range);
        f.realType(CalDate.class);

        // The query button calls the API and opens List152M2 in function 152M.
        CgButton b = page.newButton("query");
        b.setNextPageId("List152M2");
        b.setNextFunctionCode("152M");
        b.setHasApi(true);
        b.setLabelResId("ccn_query152m1_label_query");
    }

    /**
     * Builds the List152M2 result list. Each row sets the original punch (orig*) beside the
     * requested punch (req*).
     */
    protected void createList152M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List152M2");
        page.childPage(false);

        CgField f;
        
        // applyUid is hidden and marked as a user field.
        f = page.newField("applyUid", CgField.Type.Hidden);
        f.setDispClassField("applyUid");
        f.setValueClassField("applyUid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);
        f.setUserField(true);

        // Dotted codes such as "employeeEbo.name" read a property of a related object. The same
        // path is used for both the display binding and the value binding.
        f = page.newField("employeeEbo.name", CgField.Type.Text);
        f.setDispClassField("employeeEbo.name");
        f.setValueClassField("employeeEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("departmentEbo.name", CgField.Type.Text);
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("departmentEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        f = page.newField("type", CgField.Type.Text);
        f.setDispClassField("type");
        f.setValueClassField("type");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(PunchTypeEnum.class);

        // The original and requested states are shown as text but typed PunchStateFsm.
        f = page.newField("origState", CgField.Type.Text);
        f.setDispClassField("origState");
        f.setValueClassField("origState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("origPunchTime", CgField.Type.Time);
        f.setDispClassField("origPunchTime");
        f.setValueClassField("origPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        // The hidden Hhmm companions are read-only on list and view pages. On the update pages, by
        // contrast, reqPunchHhmm can be created, updated and is required.
        f = page.newField("origPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("origPunchHhmm");
        f.setValueClassField("origPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("reqState", CgField.Type.Text);
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("reqPunchTime", CgField.Type.Time);
        f.setDispClassField("reqPunchTime");
        f.setValueClassField("reqPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("reqPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("reqPunchHhmm");
        f.setValueClassField("reqPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        // Here logTime is a visible Time column. On View152M3 the same value is a Hidden field.
        f = page.newField("logTime", CgField.Type.Time);
        f.setDispClassField("logTime");
        f.setValueClassField("logTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(Date.class);

        // The view button opens View152M3 in function 152M.
        CgButton b = page.newButton("view");
        b.setNextPageId("View152M3");
        b.setNextFunctionCode("152M");
        b.setHasApi(true);
        b.setLabelResId("ccn_list152m2_label_view");
    }

    /**
     * Builds the View152M3 detail page. This page explicitly sets eform to false, while both
     * update pages set it to true.
     */
    protected void createView152M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View152M3");
        page.childPage(false);
        page.setEform(false);

        CgField f;
        
        // punchInfo and ModifyDesc are FieldSet entries with no realType. Each one comes before
        // the group of fields that follow it, so moving a field changes which set it appears
        // under.
        f = page.newField("punchInfo", CgField.Type.FieldSet);
        f.setDispClassField("punchInfo");
        f.setValueClassField("punchInfo");
        f.setAllowCreate(true).setAllowUpdate(true);

        f = page.newField("applyUid", CgField.Type.Hidden);
        f.setDispClassField("applyUid");
        f.setValueClassField("applyUid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);
        f.setUserField(true);

        f = page.newField("employeeEbo.name", CgField.Type.Text);
        f.setDispClassField("employeeEbo.name");
        f.setValueClassField("employeeEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("departmentEbo.name", CgField.Type.Text);
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("departmentEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        f = page.newField("type", CgField.Type.Text);
        f.setDispClassField("type");
        f.setValueClassField("type");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(PunchTypeEnum.class);

        f = page.newField("origState", CgField.Type.Text);
        f.setDispClassField("origState");
        f.setValueClassField("origState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("origPunchTime", CgField.Type.Time);
        f.setDispClassField("origPunchTime");
        f.setValueClassField("origPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("origPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("origPunchHhmm");
        f.setValueClassField("origPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("reqState", CgField.Type.Text);
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("reqPunchTime", CgField.Type.Time);
        f.setDispClassField("reqPunchTime");
        f.setValueClassField("reqPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        // reqPunchPoint appears only on this page. It is read-only text shown in a TextArea.
        f = page.newField("reqPunchPoint", CgField.Type.TextArea);
        f.setDispClassField("reqPunchPoint");
        f.setValueClassField("reqPunchPoint");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("reqPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("reqPunchHhmm");
        f.setValueClassField("reqPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        // The second FieldSet opens the part of the page about the modification: who created it,
        // the remark, and the attachments.
        f = page.newField("ModifyDesc", CgField.Type.FieldSet);
        f.setDispClassField("ModifyDesc");
        f.setValueClassField("ModifyDesc");
        f.setAllowCreate(true).setAllowUpdate(true);

        f = page.newField("createUserMemberEbo.dispName", CgField.Type.Text);
        f.setDispClassField("createUserMemberEbo.dispName");
        f.setValueClassField("createUserMemberEbo.dispName");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        // The remark allows create but not update, so it can be given once and is then fixed.
        f = page.newField("remark", CgField.Type.TextArea);
        f.setDispClassField("remark");
        f.setValueClassField("remark");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(String.class);

        // logTime is kept on this page as a hidden field. It is still marked Required, although it
        // is not shown.
        f = page.newField("logTime", CgField.Type.Hidden);
        f.setDispClassField("logTime");
        f.setValueClassField("logTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(Date.class);

        // The image and attachment sets are read-only T3FileSet fields. They are hidden when
        // empty, so a request without files shows no empty file block.
        f = page.newField("clockPunchReqEbo.images", CgField.Type.File);
        f.setDispClassField("clockPunchReqEbo.images");
        f.setValueClassField("clockPunchReqEbo.images");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.realType(T3FileSet.class);

        f = page.newField("clockPunchReqEbo.attFiles", CgField.Type.File);
        f.setDispClassField("clockPunchReqEbo.attFiles");
        f.setValueClassField("clockPunchReqEbo.attFiles");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.realType(T3FileSet.class);
    }

    /**
     * Builds the Query153M1 search form. Unlike Query152M1 it has no employee filter, so the
     * search uses only the punch day range.
     */
    protected void createQuery153M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query153M1");
        page.childPage(false);

        CgField f;
        
        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(true).setAllowUpdate(false);
        // The punch day is sent as "punchDayRg" with the Range operator, in the same way as on
        // Query152M1.
        f.setRealFieldCode("punchDayRg");
        f.queryOper(QueryOperEnum.Range);
        f.realType(CalDate.class);

        // The query button calls the API and opens List153M2 in function 153M.
        CgButton b = page.newButton("query");
        b.setNextPageId("List153M2");
        b.setNextFunctionCode("153M");
        b.setHasApi(true);
        b.setLabelResId("ccn_query153m1_label_query");
    }

    /**
     * Builds the List153M2 result list. It has the same orig/req columns as List152M2 but no
     * applyUid or employee name, and it shows only the department.
     */
    protected void createList153M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List153M2");
        page.childPage(false);

        CgField f;
        
        f = page.newField("departmentEbo.name", CgField.Type.Text);
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("departmentEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        f = page.newField("type", CgField.Type.Text);
        f.setDispClassField("type");
        f.setValueClassField("type");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(PunchTypeEnum.class);

        f = page.newField("origState", CgField.Type.Text);
        f.setDispClassField("origState");
        f.setValueClassField("origState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("origPunchTime", CgField.Type.Time);
        f.setDispClassField("origPunchTime");
        f.setValueClassField("origPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("reqState", CgField.Type.Text);
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        // Here origPunchHhmm is declared after reqState, while List152M2 declares it right after
        // origPunchTime. Declaration order is the only difference between the two lists at this
        // point.
        f = page.newField("origPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("origPunchHhmm");
        f.setValueClassField("origPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("reqPunchTime", CgField.Type.Time);
        f.setDispClassField("reqPunchTime");
        f.setValueClassField("reqPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("reqPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("reqPunchHhmm");
        f.setValueClassField("reqPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("logTime", CgField.Type.Time);
        f.setDispClassField("logTime");
        f.setValueClassField("logTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(Date.class);

        // The view button opens View153M3 in function 153M.
        CgButton b = page.newButton("view");
        b.setNextPageId("View153M3");
        b.setNextFunctionCode("153M");
        b.setHasApi(true);
        b.setLabelResId("ccn_list153m2_label_view");
    }
}
