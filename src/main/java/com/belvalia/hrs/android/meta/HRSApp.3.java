package com.belvalia.hrs.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Email;
import com.belvalia.codegen.validation.Phone;
import com.belvalia.codegen.validation.Required;
import com.belvalia.hrs.android.data.AsyncStateFsm;
import com.belvalia.hrs.android.data.CalendarTypeEnum;
import com.belvalia.hrs.android.data.EventDateTypeEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.FileObj;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each createXxx method adds one page to the given CgFunction; the page id string passed to
 * newPage is what buttons elsewhere name in setNextPageId, so renaming a page means updating every
 * button that points at it.
 */
public class HRSApp extends CgApp {

    protected void createView720M4(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.View, "View720M4");
        p.childPage(false);
        p.setEform(false);

        // 0
        CgField f = p.newField("origDepOid", CgField.Type.Hidden);
        f.setDispClassField("origDepOid");
        f.setValueClassField("origDepOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 1
        f = p.newField("profileList", CgField.Type.FieldSet);
        f.setDispClassField("profileList");
        f.setValueClassField("profileList");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 2
        f = p.newField("displayPhoto", CgField.Type.File);
        f.setDispClassField("displayPhoto");
        f.setValueClassField("displayPhoto");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(T3File.class);
        List<String> fields = new ArrayList<String>();
        // displayPhoto refers to name, so the photo field depends on the name field defined next;
        // keep name on this page if this list is kept.
        fields.add("name");
        f.setRefFields(fields);

        // 3
        f = p.newField("name", CgField.Type.Text);
        f.setDispClassField("name");
        f.setValueClassField("name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(java.lang.String.class);

        // 4
        f = p.newField("Departments", CgField.Type.FieldSet);
        f.setDispClassField("Departments");
        f.setValueClassField("Departments");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 5
        f = p.newField("depOid", CgField.Type.Text);
        // The field is keyed and valued by depOid, an Integer, but shows departmentEbo.name, so
        // the page displays the department name while the stored value stays the id.
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("depOid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.addValidationRule(new Required());
        f.realType(java.lang.Integer.class);

        // 6
        f = p.newField("managerName", CgField.Type.Text);
        f.setDispClassField("managerName");
        f.setValueClassField("managerName");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.realType(java.lang.String.class);

        // 7
        f = p.newField("dottedLineMgrEbo.name", CgField.Type.Text);
        f.setDispClassField("dottedLineMgrEbo.name");
        f.setValueClassField("dottedLineMgrEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        // Required sits on a field that is read-only and hidden when empty, so on this view it can
        // never be filled in by the user.
        f.addValidationRule(new Required());
        f.realType(java.lang.String.class);

        // 8
        f = p.newField("tabContact", CgField.Type.FieldSet);
        f.setDispClassField("tabContact");
        f.setValueClassField("tabContact");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 9
        f = p.newField("workEmail", CgField.Type.Email);
        f.setDispClassField("workEmail");
        f.setValueClassField("workEmail");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.addValidationRule(new Email());
        f.realType(java.lang.String.class);

        // 10
        f = p.newField("mobilePhone", CgField.Type.Phone);
        f.setDispClassField("mobilePhone");
        f.setValueClassField("mobilePhone");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.addValidationRule(new Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        // 11
        f = p.newField("workPhone", CgField.Type.Phone);
        f.setDispClassField("workPhone");
        f.setValueClassField("workPhone");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.addValidationRule(new Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        // 12
        f = p.newField("workPhoneExt", CgField.Type.Text);
        f.setDispClassField("workPhoneExt");
        f.setValueClassField("workPhoneExt");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.realType(java.lang.String.class);

        // 13
        f = p.newField("tabEmployee", CgField.Type.FieldSet);
        f.setDispClassField("tabEmployee");
        f.setValueClassField("tabEmployee");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 14
        f = p.newField("empId", CgField.Type.Text);
        f.setDispClassField("empId");
        f.setValueClassField("empId");
        // empId is the only editable field on this view page; all others disallow create and
        // update.
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(java.lang.String.class);

        // 15
        f = p.newField("tabPersonal", CgField.Type.FieldSet);
        f.setDispClassField("tabPersonal");
        f.setValueClassField("tabPersonal");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 16
        f = p.newField("phoneForClient", CgField.Type.Phone);
        f.setDispClassField("phoneForClient");
        f.setValueClassField("phoneForClient");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        // phoneForClient is read-only and hidden when empty, so the Phone rule only describes the
        // value's format; nothing on this page is entered.
        f.addValidationRule(new Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);
    }

    protected void createQuery722M1(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.Query, "Query722M1");
        p.childPage(false);

        // 0
        CgField f = p.newField("reqState", CgField.Type.Menu);
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(false).setAllowUpdate(false);
        // The query sends this menu value under reqStateEq, not reqState, paired with the Equal
        // operator below; both must change together.
        f.setRealFieldCode("reqStateEq");
        f.queryOper(QueryOperEnum.Equal);
        f.realType(AsyncStateFsm.class);

        // 1
        CgButton b = p.newButton("create");
        // create leads to Create722M4 and query to List722M2, both in function 722M; each name
        // must match a page id made in this class.
        b.setNextPageId("Create722M4");
        b.setNextFunctionCode("722M");
        b.setHasApi(true);
        b.setLabelResId("hrs_query722m1_label_create");

        // 2
        b = p.newButton("query");
        b.setNextPageId("List722M2");
        b.setNextFunctionCode("722M");
        b.setHasApi(true);
        b.setLabelResId("hrs_query722m1_label_query");
    }

    protected void createList722M2(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.List, "List722M2");
        p.childPage(false);

        // 0
        CgField f = p.newField("createTime", CgField.Type.Time);
        f.setDispClassField("createTime");
        f.setValueClassField("createTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(Date.class);

        // 1
        f = p.newField("reqState", CgField.Type.Text);
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(AsyncStateFsm.class);

        // 2
        f = p.newField("totalCount", CgField.Type.Text);
        f.setDispClassField("totalCount");
        f.setValueClassField("totalCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 3
        f = p.newField("successCount", CgField.Type.Text);
        f.setDispClassField("successCount");
        f.setValueClassField("successCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 4
        f = p.newField("failCount", CgField.Type.Text);
        f.setDispClassField("failCount");
        f.setValueClassField("failCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 5
        f = p.newField("ignoreCount", CgField.Type.Text);
        f.setDispClassField("ignoreCount");
        f.setValueClassField("ignoreCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 6
        f = p.newField("reqFileName", CgField.Type.Text);
        f.setDispClassField("reqFileName");
        f.setValueClassField("reqFileName");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(java.lang.String.class);

        // 7
        f = p.newField("reqFile", CgField.Type.Hidden);
        f.setDispClassField("reqFile");
        f.setValueClassField("reqFile");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(FileObj.class);

        // 8
        CgButton b = p.newButton("view");
        // view opens View722M3 for the chosen row; the list and the view share reqState, the
        // counts and createTime, so changes to one usually belong in both.
        b.setNextPageId("View722M3");
        b.setNextFunctionCode("722M");
        b.setHasApi(true);
        b.setLabelResId("hrs_list722m2_label_view");
    }

    protected void createView722M3(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.View, "View722M3");
        p.childPage(false);
        p.setEform(false);

        // 0
        CgField f = p.newField("reqState", CgField.Type.Text);
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(AsyncStateFsm.class);

        // 1
        f = p.newField("totalCount", CgField.Type.Text);
        f.setDispClassField("totalCount");
        f.setValueClassField("totalCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 2
        f = p.newField("successCount", CgField.Type.Text);
        f.setDispClassField("successCount");
        f.setValueClassField("successCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 3
        f = p.newField("failCount", CgField.Type.Text);
        f.setDispClassField("failCount");
        f.setValueClassField("failCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 4
        f = p.newField("ignoreCount", CgField.Type.Text);
        f.setDispClassField("ignoreCount");
        f.setValueClassField("ignoreCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 5
        f = p.newField("reqFile", CgField.Type.Hidden);
        f.setDispClassField("reqFile");
        f.setValueClassField("reqFile");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(FileObj.class);

        // 6
        f = p.newField("reqFileInc", CgField.Type.Include);
        f.setDispClassField("reqFileInc");
        f.setValueClassField("reqFileInc");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 7
        f = p.newField("createTime", CgField.Type.Time);
        f.setDispClassField("createTime");
        f.setValueClassField("createTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(Date.class);
    }

    protected void createCreate722M4(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.Create, "Create722M4");
        p.childPage(false);
        p.setEform(false);
        // Create pages here turn off both save types and assign types, so the only way to submit
        // is the save button added below.
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // 0
        CgField f = p.newField("reqFile", CgField.Type.File);
        f.setDispClassField("reqFile");
        f.setValueClassField("reqFile");
        // Create is allowed but update is not, so the file is fixed once the request is made; the
        // list and view pages repeat this pair for reqFile.
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(FileObj.class);

        // 1
        CgButton b = p.newButton("save");
        // After save the user lands on View722M3 in function 722M, which shows the counts and
        // state of the new request.
        b.setNextPageId("View722M3");
        b.setNextFunctionCode("722M");
        b.setHasApi(true);
        b.setLabelResId("hrs_create722m4_label_save");
    }

    protected void createList730M1(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.List, "List730M1");
        p.childPage(false);

        // 0
        CgField f = p.newField("multiFields1", CgField.Type.FieldSet);
        f.setDispClassField("multiFields1");
        f.setValueClassField("multiFields1");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 1
        f = p.newField("eventDate", CgField.Type.Include);
        f.setDispClassField("eventDate");
        f.setValueClassField("eventDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        // 2
        f = p.newField("eventDateType", CgField.Type.Text);
        f.setDispClassField("eventDateType");
        f.setValueClassField("eventDateType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(EventDateTypeEnum.class);

        // 3
        f = p.newField("calType", CgField.Type.Text);
        f.setDispClassField("calType");
        f.setValueClassField("calType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalendarTypeEnum.class);

        // 4
        f = p.newField("default", CgField.Type.FieldSet);
        f.setDispClassField("default");
        f.setValueClassField("default");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 5
        f = p.newField("eventName", CgField.Type.Include);
        f.setDispClassField("eventName");
        f.setValueClassField("eventName");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(java.lang.String.class);

        // 6
        f = p.newField("note", CgField.Type.Hidden);
        f.setDispClassField("note");
        f.setValueClassField("note");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(java.lang.String.class);

        // 7
        f = p.newField("eventStartTime", CgField.Type.Time);
        f.setDispClassField("eventStartTime");
        f.setValueClassField("eventStartTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalTime.class);

        // 8
        f = p.newField("eventEndTime", CgField.Type.Time);
        f.setDispClassField("eventEndTime");
        f.setValueClassField("eventEndTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalTime.class);

        // 9
        CgButton b = p.newButton("view");
        b.setNextPageId("View730M2");
        b.setNextFunctionCode("730M");
        b.setHasApi(true);
        b.setLabelResId("hrs_list730m1_label_view");
    }

    protected void createView730M2(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.View, "View730M2");
        p.childPage(false);
        p.setEform(false);

        // 0
        CgField f = p.newField("eventName", CgField.Type.Text);
        f.setDispClassField("eventName");
        f.setValueClassField("eventName");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(java.lang.String.class);

        // 1
        f = p.newField("calType", CgField.Type.Text);
        f.setDispClassField("calType");
        f.setValueClassField("calType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalendarTypeEnum.class);

        // 2
        f = p.newField("eventDateType", CgField.Type.Hidden);
        f.setDispClassField("eventDateType");
        f.setValueClassField("eventDateType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(EventDateTypeEnum.class);

        // 3
        f = p.newField("eventDate", CgField.Type.Y6dDate);
        f.setDispClassField("eventDate");
        f.setValueClassField("eventDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        // 4
        f = p.newField("eventStartTime", CgField.Type.Time);
        f.setDispClassField("eventStartTime");
        f.setValueClassField("eventStartTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalTime.class);

        // 5
        f = p.newField("eventEndTime", CgField.Type.Time);
        f.setDispClassField("eventEndTime");
        f.setValueClassField("eventEndTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalTime.class);

        // 6
        f = p.newField("note", CgField.Type.TextArea);
        f.setDispClassField("note");
        f.setValueClassField("note");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.setHideIfEmpty(true);
        f.realType(java.lang.String.class);

        // 7
        CgButton b = p.newButton("update");
        // update points to Update730M3; the create method here builds Create730M3, so that id must
        // match a page made under function 730M.
        b.setNextPageId("Update730M3");
        b.setNextFunctionCode("730M");
        b.setHasApi(true);
        b.setLabelResId("hrs_view730m2_label_update");

        // 8
        b = p.newButton("delete");
        // delete returns to List730M1 in the same function, the page that opened this view.
        b.setNextPageId("List730M1");
        b.setNextFunctionCode("730M");
        b.setHasApi(true);
        b.setLabelResId("hrs_view730m2_label_delete");
    }

    protected void createCreate730M3(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.Create, "Create730M3");
        p.childPage(false);
        p.setEform(false);
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // 0
        CgField f = p.newField("eventName", CgField.Type.Text);
        f.setDispClassField("eventName");
        f.setValueClassField("eventName");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        // Required is added twice here; each addValidationRule call adds a separate rule, so this
        // field carries two Required rules rather than one.
        f.addValidationRule(new Required());
        f.realType(java.lang.String.class);

        // 1
        f = p.newField("calType", CgField.Type.Menu);
        f.setDispClassField("calType");
        f.setValueClassField("calType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalendarTypeEnum.class);

        // 2
        f = p.newField("calListOid", CgField.Type.Suggest);
        // The suggest field shows calListEbo.title but submits calListOid, so the chosen entry is
        // stored as an Integer id.
        f.setDispClassField("calListEbo.title");
        f.setValueClassField("calListOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(java.lang.Integer.class);

        // 3
        f = p.newField("eventDateType", CgField.Type.RadioBtn);
        f.setDispClassField("eventDateType");
        f.setValueClassField("eventDateType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(EventDateTypeEnum.class);

        // 4
        f = p.newField("eventDate", CgField.Type.Y6dDate);
        f.setDispClassField("eventDate");
        f.setValueClassField("eventDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        // 5
        f = p.newField("eventStartTime", CgField.Type.Time);
        f.setDispClassField("eventStartTime");
        f.setValueClassField("eventStartTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        // As with eventName, Required is added twice, so eventStartTime carries two Required rules
        // on this page, while on View730M2 and List730M1 it carries none.
        f.addValidationRule(new Required());
        f.realType(CalTime.class);

        // 6
        f = p.newField("eventEndTime", CgField.Type.Time);
        f.setDispClassField("eventEndTime");
        f.setValueClassField("eventEndTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        // eventEndTime also gets Required twice here, matching eventStartTime; on the view and
        // list pages the same field has no validation rule.
        f.addValidationRule(new Required());
        f.realType(CalTime.class);

        // 7
        f = p.newField("note", CgField.Type.TextArea);
        f.setDispClassField("note");
        f.setValueClassField("note");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(java.lang.String.class);

        // 8
        CgButton b = p.newButton("save");
        // After save the create page goes back to List730M1 rather than to the new event's view.
        b.setNextPageId("List730M1");
        b.setNextFunctionCode("730M");
        b.setHasApi(true);
        b.setLabelResId("hrs_create730m3_label_save");
    }
}
