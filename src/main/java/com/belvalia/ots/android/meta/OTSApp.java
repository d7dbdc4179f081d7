/*
 * Describes the "ots" app's screens as data for a code-generation layer, without drawing any UI
 * itself. The constructor builds five functions, each a group of pages: query, list, view, create,
 * update and dialog pages. A page holds fields (name, widget type, value type, editability,
 * validation) and buttons. Each button names the page it leads to by page id and function code.
 * Every button here targets a page that this class builds under the same function code, so a page
 * id that is renamed must be renamed in every setNextPageId string that points to it.
 */
package com.belvalia.ots.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.belvalia.ots.android.data.CompensationTypeEnum;
import com.belvalia.ots.android.data.OtDurationTypeEnum;
import com.belvalia.ots.android.data.OtReqPolicyEnum;
import com.belvalia.ots.android.data.OtReqStateFsm;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Holds no state of its own; everything it builds goes through the CgApp, CgFunction and CgPage
 * builder calls inherited from or returned by the base class.
 */
public class OTSApp extends CgApp {
  /**
   * Builds the whole app during construction, so an instance is fully populated as soon as it
   * exists and nothing needs to be called afterwards.
   */
  public OTSApp() {
    // Java requires the super call to come first. The "ots" code also matches the "ots_" prefix
    // used by every button label resource id in this class.
    super("ots");
    
    // The create methods are protected and called from the constructor, so a subclass override
    // runs before that subclass's own field initializers have executed.
    create001M();
    create101M();
    create121M();
    create131M();
    create141M();
    
  }
  
  /**
   * Function 001M has only a View page and an Update page, linked both ways by their buttons:
   * update leads to Update001M5, and save leads back to View001M3.
   */
  protected void create001M() {
    // The code string passed here is the same one each button in this function passes to
    // setNextFunctionCode; the two must stay equal for navigation to stay inside the function.
    CgFunction func = newFunction("001M");
    
    createView001M3(func);
    createUpdate001M5(func);
  }
  
  /**
   * Function 101M runs from a query page to a list page to a view page. The query page also opens
   * a create page, and the view page opens two remark dialogs.
   */
  protected void create101M() {
    CgFunction func = newFunction("101M");
    
    createQuery101M1(func);
    createList101M2(func);
    createView101M3(func);
    createCreate101M4(func);
    createApiDialog101M11(func);
    createApiDialog101M12(func);
  }
  
  /**
   * Function 121M has a query page with no criteria, a list page with batch action buttons, a view
   * page with single-record actions, an update page and four remark dialogs, each returning to
   * View121M3.
   */
  protected void create121M() {
    CgFunction func = newFunction("121M");
    
    createQuery121M1(func);
    createList121M2(func);
    createView121M3(func);
    createUpdate121M12(func);
    createApiDialog121M11(func);
    createApiDialog121M13(func);
    createApiDialog121M14(func);
    createApiDialog121M15(func);
  }
  
  /**
   * Function 131M is a read-only query, list and view chain. Its pages have no create, update or
   * dialog pages and no action buttons beyond navigation and share.
   */
  protected void create131M() {
    CgFunction func = newFunction("131M");

    createQuery131M1(func);
    createList131M2(func);
    createView131M3(func);
  }
  
  /**
   * Builds the same three-page shape as 131M with identical field definitions; only the page ids,
   * function code and label resource ids differ.
   */
  protected void create141M() {
    CgFunction func = newFunction("141M");

    createQuery141M1(func);
    createList141M2(func);
    createView141M3(func);
  }
  
  /**
   * Shows the four settings that Update001M5 edits, with every field locked. The field set and
   * value types must stay aligned with Update001M5, because save on that page returns here.
   */
  protected void createView001M3(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.View, "View001M3");
    // Every page in this class passes false to childPage, so none is built as a child page.
    page.childPage(false);
    // Only View001M3 and Update001M5 set the eform flag to false. The other view, create and
    // update pages set it to true, and the query, list and dialog pages never call setEform.
    page.setEform(false);
    
    {
      // A Menu field whose value type is an enum, so the choices come from OtDurationTypeEnum's
      // constants.
      CgField field = page.newField("otDurationType", CgField.Type.Menu);
      field.setDispClassField("otDurationType");
      field.setValueClassField("otDurationType");
      // Both flags are false here, so the field can be neither set on create nor changed on
      // update; on Update001M5 the same field has both flags true.
      field.setAllowCreate(false).setAllowUpdate(false);
      // Required is attached even though the field is locked on this page, matching the rule set
      // of the editable copy on Update001M5.
      field.addValidationRule(new Required());
      field.realType(OtDurationTypeEnum.class);
    }
    
    {
      CgField field = page.newField("otReqPolicy", CgField.Type.Menu);
      field.setDispClassField("otReqPolicy");
      field.setValueClassField("otReqPolicy");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(OtReqPolicyEnum.class);
    }
    
    {
      // Unlike the other pages, where compensationType is a single enum shown as Menu or Text,
      // here it is a CheckBox over a Bitmap, so more than one CompensationTypeEnum value can be
      // held at once.
      CgField field = page.newField("compensationType", CgField.Type.CheckBox);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.addValidationRule(new Required());
      // A Class literal cannot carry type arguments because of erasure. The anonymous Jackson
      // TypeReference subclass captures the full generic Type Bitmap<CompensationTypeEnum>, and
      // getType returns it; the List<...> fields further down use the same trick.
      field.realType(new TypeReference<Bitmap<CompensationTypeEnum>>() {}.getType());
    }
    
    {
      // A RadioBtn bound to Boolean gives a two-way choice. With Required attached, leaving it
      // unset is not accepted where the rule applies.
      CgField field = page.newField("allowMgrOverride", CgField.Type.RadioBtn);
      field.setDispClassField("allowMgrOverride");
      field.setValueClassField("allowMgrOverride");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(Boolean.class);
    }
    
    {
      // Opens the editable copy of this page. The page id and function code must match the strings
      // given to newPage and newFunction for 001M.
      CgButton btn   = page.newButton("update");
      btn.setNextPageId("Update001M5");
      btn.setNextFunctionCode("001M");
      // Marks the button as backed by an API call. Every button in this class sets this except the
      // share buttons.
      btn.setHasApi(true);
      btn.setLabelResId("ots_view001m3_label_update");
    }
  }
  
  /**
   * Editable counterpart of View001M3 with the same four fields and value types, now open for
   * create and update.
   */
  protected void createUpdate001M5(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.Update, "Update001M5");
    page.childPage(false);
    page.setEform(false);
    // The same pair of NotSupport settings appears on every page that also has a save button: this
    // page, Create101M4 and Update121M12.
    page.setSupportSaveType("NotSupport");
    page.setSupportAssignType("NotSupport");
    
    {
      CgField field = page.newField("otDurationType", CgField.Type.Menu);
      field.setDispClassField("otDurationType");
      field.setValueClassField("otDurationType");
      // This is the only difference from the matching block on View001M3: both flags are true
      // here.
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(OtDurationTypeEnum.class);
    }
    
    {
      CgField field = page.newField("otReqPolicy", CgField.Type.Menu);
      field.setDispClassField("otReqPolicy");
      field.setValueClassField("otReqPolicy");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(OtReqPolicyEnum.class);
    }
    
    {
      CgField field = page.newField("compensationType", CgField.Type.CheckBox);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(new TypeReference<Bitmap<CompensationTypeEnum>>() {}.getType());
    }
    
    {
      CgField field = page.newField("allowMgrOverride", CgField.Type.RadioBtn);
      field.setDispClassField("allowMgrOverride");
      field.setValueClassField("allowMgrOverride");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(Boolean.class);
    }
    
    {
      // Saving returns to View001M3, so the read-only page is shown again after the API call.
      CgButton btn   = page.newButton("save");
      btn.setNextPageId("View001M3");
      btn.setNextFunctionCode("001M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_update001m5_label_save");
    }
  }
  
  /**
   * Search form for 101M with two criteria, an exact compensation type and an exact state. It can
   * also open the create form instead of searching.
   */
  protected void createQuery101M1(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.Query, "Query101M1");
    page.childPage(false);
    
    {
      CgField field = page.newField("compensationType", CgField.Type.Menu);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      // The query parameter name differs from the field code. The "Eq" suffix here lines up with
      // the Equal operator on the next line, and "Ct" elsewhere lines up with Contain, so changing
      // one without the other breaks that pairing.
      field.setRealFieldCode("compensationTypeEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      // state is typed by OtReqStateFsm, so its menu offers that type's values. As a query field
      // it is locked for create and update, unlike compensationType just above.
      CgField field = page.newField("state", CgField.Type.Menu);
      field.setDispClassField("state");
      field.setValueClassField("state");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("stateEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(OtReqStateFsm.class);
    }
    
    {
      CgButton btn   = page.newButton("query");
      btn.setNextPageId("List101M2");
      btn.setNextFunctionCode("101M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_query101m1_label_query");
    }
    
    {
      // Leads straight from the search form to Create101M4, skipping the list. That page is built
      // later in create101M(), so the link rests only on the page id string.
      CgButton btn   = page.newButton("create");
      btn.setNextPageId("Create101M4");
      btn.setNextFunctionCode("101M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_query101m1_label_create");
    }
  }
  
  /**
   * Result rows for 101M. Each row shows the compensation type and two preformatted strings, and
   * view opens View101M3.
   */
  protected void createList101M2(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.List, "List101M2");
    page.childPage(false);
    
    {
      // On list and view pages compensationType is a Text field over the enum. On pages where it
      // is chosen (query, create, Update121M12) it is a Menu, so the widget type follows whether
      // the page lets a value be picked.
      CgField field = page.newField("compensationType", CgField.Type.Text);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      // Fields ending in Ui are typed String and locked on every page, so they carry text for
      // display only rather than values edited here.
      CgField field = page.newField("otReqTimeUi", CgField.Type.Text);
      field.setDispClassField("otReqTimeUi");
      field.setValueClassField("otReqTimeUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      CgField field = page.newField("otDurationUi", CgField.Type.Text);
      field.setDispClassField("otDurationUi");
      field.setValueClassField("otDurationUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      // Every view button in this class leads to the View page of its own function.
      CgButton btn   = page.newButton("view");
      btn.setNextPageId("View101M3");
      btn.setNextFunctionCode("101M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_list101m2_label_view");
    }
  }
  
  /**
   * Detail page for the requester's own record. Its two action buttons each go through a remark
   * dialog, and share and export stay on this page.
   */
  protected void createView101M3(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.View, "View101M3");
    page.childPage(false);
    page.setEform(true);
    
    {
      CgField field = page.newField("compensationType", CgField.Type.Text);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      // The only field with allowCreate true but allowUpdate false, so a value can be given when
      // the record is made but not changed later.
      CgField field = page.newField("submittedCompType", CgField.Type.Text);
      field.setDispClassField("submittedCompType");
      field.setValueClassField("submittedCompType");
      field.setAllowCreate(true).setAllowUpdate(false);
      // Hidden when it has no value, which keeps an unset submitted type from showing as an empty
      // row.
      field.setHideIfEmpty(true);
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      CgField field = page.newField("otReqTimeUi", CgField.Type.Text);
      field.setDispClassField("otReqTimeUi");
      field.setValueClassField("otReqTimeUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      CgField field = page.newField("otDurationUi", CgField.Type.Text);
      field.setDispClassField("otDurationUi");
      field.setValueClassField("otDurationUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      // Goes to ApiDialog101M11, whose own button of the same name returns here. Cancel and
      // withdraw each take this two-step path, first collecting signRemark and then calling the
      // API.
      CgButton btn   = page.newButton("cancelOvertime");
      btn.setNextPageId("ApiDialog101M11");
      btn.setNextFunctionCode("101M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_view101m3_label_cancelOvertime");
    }
    
    {
      CgButton btn   = page.newButton("withdrawOvertime");
      btn.setNextPageId("ApiDialog101M12");
      btn.setNextFunctionCode("101M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_view101m3_label_withdrawOvertime");
    }
    
    {
      // Points back to its own page and, unlike every other button here, never sets hasApi.
      CgButton btn   = page.newButton("share");
      btn.setNextPageId("View101M3");
      btn.setNextFunctionCode("101M");
      btn.setLabelResId("ots_view101m3_label_share");
    }
    
    {
      // Export also returns to this same page, but it is marked as API-backed.
      CgButton btn   = page.newButton("export101P1");
      btn.setNextPageId("View101M3");
      btn.setNextFunctionCode("101M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_view101m3_label_export101P1");
    }
  }
  
  /**
   * Entry form for a new request. Start and end are each split into a date plus a time string,
   * with hidden helper lists. The result is shown as otDurationUi, and save returns to List101M2.
   */
  protected void createCreate101M4(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.Create, "Create101M4");
    page.childPage(false);
    page.setEform(true);
    // Only this page and Update121M12 set a flow code, and both use "OvertimeReq".
    page.setFlowCode("OvertimeReq");
    page.setSupportSaveType("NotSupport");
    page.setSupportAssignType("NotSupport");
    
    {
      // Start date uses the Y6dDate widget with a CalDate value type; otEndDate below is built the
      // same way.
      CgField field = page.newField("otStartDate", CgField.Type.Y6dDate);
      field.setDispClassField("otStartDate");
      field.setValueClassField("otStartDate");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.addValidationRule(new Required());
      field.realType(CalDate.class);
    }
    
    {
      // The start time is an Include field holding a String. It is editable and required, while
      // the hidden lists below are locked.
      CgField field = page.newField("otStartHhmmStr", CgField.Type.Include);
      field.setDispClassField("otStartHhmmStr");
      field.setValueClassField("otStartHhmmStr");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    
    {
      // A hidden, locked list of strings paired with otStartHhmmStr. The page never edits it, so
      // it can only carry values supplied along with the page.
      CgField field = page.newField("otStartHhmmList", CgField.Type.Hidden);
      field.setDispClassField("otStartHhmmList");
      field.setValueClassField("otStartHhmmList");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(new TypeReference<List<String>>() {}.getType());
    }
    
    {
      CgField field = page.newField("otEndDate", CgField.Type.Y6dDate);
      field.setDispClassField("otEndDate");
      field.setValueClassField("otEndDate");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.addValidationRule(new Required());
      field.realType(CalDate.class);
    }
    
    {
      CgField field = page.newField("otEndHhmmStr", CgField.Type.Include);
      field.setDispClassField("otEndHhmmStr");
      field.setValueClassField("otEndHhmmStr");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    
    {
      CgField field = page.newField("otEndHhmmList", CgField.Type.Hidden);
      field.setDispClassField("otEndHhmmList");
      field.setValueClassField("otEndHhmmList");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(new TypeReference<List<String>>() {}.getType());
    }
    
    {
      // Same role as the string list above, but typed as List<Hhmm> objects. Like every Hidden
      // field in this class, it is locked for create and update.
      CgField field = page.newField("otStartHhmmObjList", CgField.Type.Hidden);
      field.setDispClassField("otStartHhmmObjList");
      field.setValueClassField("otStartHhmmObjList");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(new TypeReference<List<Hhmm>>() {}.getType());
    }
    
    {
      CgField field = page.newField("otEndHhmmObjList", CgField.Type.Hidden);
      field.setDispClassField("otEndHhmmObjList");
      field.setValueClassField("otEndHhmmObjList");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(new TypeReference<List<Hhmm>>() {}.getType());
    }
    
    {
      // Read-only String display of the duration on the create form. It has no Required rule
      // because nothing is entered into it.
      CgField field = page.newField("otDurationUi", CgField.Type.Text);
      field.setDispClassField("otDurationUi");
      field.setValueClassField("otDurationUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      // The compensation type is picked from a Menu over CompensationTypeEnum and is required.
      CgField field = page.newField("compensationType", CgField.Type.Menu);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      // A hidden Boolean sent along with the form. Nothing in this class reads it, so any effect
      // on the compensation menu comes from code outside these definitions.
      CgField field = page.newField("disableCompensation", CgField.Type.Hidden);
      field.setDispClassField("disableCompensation");
      field.setValueClassField("disableCompensation");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(Boolean.class);
    }
    
    {
      // A hidden list of CompensationTypeEnum values, kept separate from the single chosen value
      // in compensationType.
      CgField field = page.newField("otCompTypeList", CgField.Type.Hidden);
      field.setDispClassField("otCompTypeList");
      field.setValueClassField("otCompTypeList");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(new TypeReference<List<CompensationTypeEnum>>() {}.getType());
    }
    
    {
      // After saving, the flow goes to the result list rather than to a view of the new record.
      CgButton btn   = page.newButton("save");
      btn.setNextPageId("List101M2");
      btn.setNextFunctionCode("101M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_create101m4_label_save");
    }
  }
  
  /**
   * Remark dialog used by cancelOvertime on View101M3. It holds one free-text field and a confirm
   * button of the same name that returns to the view.
   */
  protected void createApiDialog101M11(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.ApiDialog, "ApiDialog101M11");
    page.childPage(false);
    
    {
      // signRemark has no Required rule on any page, so the remark may be left empty.
      CgField field = page.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    
    {
      // This button repeats the name of the View101M3 button that opened the dialog, and this one
      // carries the API call before returning to the view.
      CgButton btn   = page.newButton("cancelOvertime");
      btn.setNextPageId("View101M3");
      btn.setNextFunctionCode("101M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_apidialog101m11_label_cancelOvertime");
    }
  }
  
  /**
   * Same shape as ApiDialog101M11, reached from withdrawOvertime on View101M3.
   */
  protected void createApiDialog101M12(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.ApiDialog, "ApiDialog101M12");
    page.childPage(false);
    
    {
      CgField field = page.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    
    {
      CgButton btn   = page.newButton("withdrawOvertime");
      btn.setNextPageId("View101M3");
      btn.setNextFunctionCode("101M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_apidialog101m12_label_withdrawOvertime");
    }
  }
  
  /**
   * The only query page with no fields, so its query button always runs with no criteria.
   */
  protected void createQuery121M1(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.Query, "Query121M1");
    page.childPage(false);
    
    {
      CgButton btn   = page.newButton("query");
      btn.setNextPageId("List121M2");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_query121m1_label_query");
    }
  }
  
  /**
   * Result rows for 121M. Besides view, it has four batch buttons, each of which stays on this
   * list.
   */
  protected void createList121M2(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.List, "List121M2");
    page.childPage(false);
    
    {
      CgField field = page.newField("compensationType", CgField.Type.Text);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      CgField field = page.newField("otReqTimeUi", CgField.Type.Text);
      field.setDispClassField("otReqTimeUi");
      field.setValueClassField("otReqTimeUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      CgField field = page.newField("otDurationUi", CgField.Type.Text);
      field.setDispClassField("otDurationUi");
      field.setValueClassField("otDurationUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      CgButton btn   = page.newButton("view");
      btn.setNextPageId("View121M3");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_list121m2_label_view");
    }
    
    {
      // setIsBatch is called only on this page's four buttons. Each one returns to List121M2
      // instead of opening a remark dialog like its single-record twin on View121M3.
      CgButton btn   = page.newButton("approveOvertimeBb");
      btn.setNextPageId("List121M2");
      btn.setNextFunctionCode("121M");
      btn.setIsBatch(true);
      btn.setHasApi(true);
      btn.setLabelResId("ots_list121m2_label_approveOvertimeBb");
    }
    
    {
      CgButton btn   = page.newButton("rejectOvertimeBb");
      btn.setNextPageId("List121M2");
      btn.setNextFunctionCode("121M");
      btn.setIsBatch(true);
      btn.setHasApi(true);
      btn.setLabelResId("ots_list121m2_label_rejectOvertimeBb");
    }
    
    {
      CgButton btn   = page.newButton("escalateOvertimeBb");
      btn.setNextPageId("List121M2");
      btn.setNextFunctionCode("121M");
      btn.setIsBatch(true);
      btn.setHasApi(true);
      btn.setLabelResId("ots_list121m2_label_escalateOvertimeBb");
    }
    
    {
      CgButton btn   = page.newButton("acceptWithdrawBb");
      btn.setNextPageId("List121M2");
      btn.setNextFunctionCode("121M");
      btn.setIsBatch(true);
      btn.setHasApi(true);
      btn.setLabelResId("ots_list121m2_label_acceptWithdrawBb");
    }
  }
  
  /**
   * Detail page for 121M. It holds five actions: four go through their own remark dialog, and
   * mgrApproveOvertimeEntry goes to the Update121M12 form. Share and export stay on this page.
   */
  protected void createView121M3(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.View, "View121M3");
    page.childPage(false);
    page.setEform(true);
    
    {
      CgField field = page.newField("compensationType", CgField.Type.Text);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      CgField field = page.newField("otReqTimeUi", CgField.Type.Text);
      field.setDispClassField("otReqTimeUi");
      field.setValueClassField("otReqTimeUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      CgField field = page.newField("otDurationUi", CgField.Type.Text);
      field.setDispClassField("otDurationUi");
      field.setValueClassField("otDurationUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      // Approving through ApiDialog121M11 collects only a remark. The next button instead opens
      // Update121M12, where the compensation type can also be changed.
      CgButton btn   = page.newButton("approveOvertime");
      btn.setNextPageId("ApiDialog121M11");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_view121m3_label_approveOvertime");
    }
    
    {
      // Unlike the dialog actions, this leads to an update page with a required compensationType
      // menu plus signRemark.
      CgButton btn   = page.newButton("mgrApproveOvertimeEntry");
      btn.setNextPageId("Update121M12");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_view121m3_label_mgrApproveOvertimeEntry");
    }
    
    {
      CgButton btn   = page.newButton("rejectOvertime");
      btn.setNextPageId("ApiDialog121M13");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_view121m3_label_rejectOvertime");
    }
    
    {
      CgButton btn   = page.newButton("escalateOvertime");
      btn.setNextPageId("ApiDialog121M14");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_view121m3_label_escalateOvertime");
    }
    
    {
      CgButton btn   = page.newButton("acceptWithdraw");
      btn.setNextPageId("ApiDialog121M15");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_view121m3_label_acceptWithdraw");
    }
    
    {
      CgButton btn   = page.newButton("share");
      btn.setNextPageId("View121M3");
      btn.setNextFunctionCode("121M");
      btn.setLabelResId("ots_view121m3_label_share");
    }
    
    {
      CgButton btn   = page.newButton("export121P1");
      btn.setNextPageId("View121M3");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_view121m3_label_export121P1");
    }
  }
  
  /**
   * Edit page reached from mgrApproveOvertimeEntry. It sets the same flow code and NotSupport
   * settings as Create101M4, and its save returns to View121M3.
   */
  protected void createUpdate121M12(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.Update, "Update121M12");
    page.childPage(false);
    page.setEform(true);
    page.setFlowCode("OvertimeReq");
    page.setSupportSaveType("NotSupport");
    page.setSupportAssignType("NotSupport");
    
    {
      CgField field = page.newField("compensationType", CgField.Type.Menu);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      // An optional remark sits beside the required compensation menu, so saving can succeed with
      // the remark left empty.
      CgField field = page.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    
    {
      // Returns to View121M3, the page that opened this form.
      CgButton btn   = page.newButton("save");
      btn.setNextPageId("View121M3");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_update121m12_label_save");
    }
  }
  
  /**
   * Remark dialog for approveOvertime. This dialog and the three below each return to View121M3
   * through a button named after the action that opened it.
   */
  protected void createApiDialog121M11(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.ApiDialog, "ApiDialog121M11");
    page.childPage(false);
    
    {
      CgField field = page.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    
    {
      CgButton btn   = page.newButton("approveOvertime");
      btn.setNextPageId("View121M3");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_apidialog121m11_label_approveOvertime");
    }
  }
  
  /**
   * Reached from rejectOvertime on View121M3; same field and return path as the other 121M
   * dialogs.
   */
  protected void createApiDialog121M13(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.ApiDialog, "ApiDialog121M13");
    page.childPage(false);
    
    {
      CgField field = page.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    
    {
      CgButton btn   = page.newButton("rejectOvertime");
      btn.setNextPageId("View121M3");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_apidialog121m13_label_rejectOvertime");
    }
  }
  
  /**
   * Reached from escalateOvertime on View121M3.
   */
  protected void createApiDialog121M14(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.ApiDialog, "ApiDialog121M14");
    page.childPage(false);
    
    {
      CgField field = page.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    
    {
      CgButton btn   = page.newButton("escalateOvertime");
      btn.setNextPageId("View121M3");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_apidialog121m14_label_escalateOvertime");
    }
  }
  
  /**
   * Reached from acceptWithdraw on View121M3.
   */
  protected void createApiDialog121M15(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.ApiDialog, "ApiDialog121M15");
    page.childPage(false);
    
    {
      CgField field = page.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    
    {
      CgButton btn   = page.newButton("acceptWithdraw");
      btn.setNextPageId("View121M3");
      btn.setNextFunctionCode("121M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_apidialog121m15_label_acceptWithdraw");
    }
  }

  /**
   * Search form with three criteria: an employee name match plus the same state and
   * compensationType filters as Query101M1.
   */
  protected void createQuery131M1(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.Query, "Query131M1");
    page.childPage(false);
    
    // Add fields.
    {
      // The field code uses empEbo while the display and value bindings use empSqb. The query
      // parameter set two lines below keeps the empEbo form.
      CgField field = page.newField("empEbo.name", CgField.Type.Text);
      field.setDispClassField("empSqb.name");
      field.setValueClassField("empSqb.name");
      field.setAllowCreate(false).setAllowUpdate(false);
      // The "Ct" suffix pairs with the Contain operator, so this is a partial text match rather
      // than the exact match used by the Eq fields.
      field.setRealFieldCode("empEbo.nameCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    
    {
      // Same definition as the state filter on Query101M1.
      CgField field = page.newField("state", CgField.Type.Menu);
      field.setDispClassField("state");
      field.setValueClassField("state");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("stateEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(OtReqStateFsm.class);
    }
    
    {
      CgField field = page.newField("compensationType", CgField.Type.Menu);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("compensationTypeEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      CgButton btn = page.newButton("query");
      btn.setNextPageId("List131M2");
      btn.setNextFunctionCode("131M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_query131m1_label_query");
    }
  }
  
  /**
   * Same columns as List101M2, but view is its only button.
   */
  protected void createList131M2(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.List, "List131M2");
    page.childPage(false);
    
    // Add fields.
    {
      CgField field = page.newField("compensationType", CgField.Type.Text);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      CgField field = page.newField("otReqTimeUi", CgField.Type.Text);
      field.setDispClassField("otReqTimeUi");
      field.setValueClassField("otReqTimeUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      CgField field = page.newField("otDurationUi", CgField.Type.Text);
      field.setDispClassField("otDurationUi");
      field.setValueClassField("otDurationUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    // Add buttons.
    {
      CgButton btn   = page.newButton("view");
      btn.setNextPageId("View131M3");
      btn.setNextFunctionCode("131M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_list131m2_label_view");
    }
  }
  
  /**
   * Same three fields as View101M3, minus submittedCompType. Share is the only button, so the
   * record cannot be acted on from here.
   */
  protected void createView131M3(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.View, "View131M3");
    page.childPage(false);
    page.setEform(true);
    
    // Add fields.
    {
      CgField field = page.newField("compensationType", CgField.Type.Text);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      CgField field = page.newField("otReqTimeUi", CgField.Type.Text);
      field.setDispClassField("otReqTimeUi");
      field.setValueClassField("otReqTimeUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      CgField field = page.newField("otDurationUi", CgField.Type.Text);
      field.setDispClassField("otDurationUi");
      field.setValueClassField("otDurationUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
   // Add buttons.
    {
      // The only button on this page; like the other share buttons, it stays here and does not set
      // hasApi.
      CgButton btn   = page.newButton("share");
      btn.setNextPageId("View131M3");
      btn.setNextFunctionCode("131M");
      btn.setLabelResId("ots_view131m3_label_share");
    }
  }
  
  /**
   * Field for field the same as Query131M1; only the page id, target list and label id change.
   */
  protected void createQuery141M1(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.Query, "Query141M1");
    page.childPage(false);
    
    // Add fields.
    {
      CgField field = page.newField("empEbo.name", CgField.Type.Text);
      field.setDispClassField("empSqb.name");
      field.setValueClassField("empSqb.name");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("empEbo.nameCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    
    {
      CgField field = page.newField("state", CgField.Type.Menu);
      field.setDispClassField("state");
      field.setValueClassField("state");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("stateEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(OtReqStateFsm.class);
    }
    
    {
      CgField field = page.newField("compensationType", CgField.Type.Menu);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("compensationTypeEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      CgButton btn = page.newButton("query");
      btn.setNextPageId("List141M2");
      btn.setNextFunctionCode("141M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_query141m1_label_query");
    }
  }
  
  /**
   * Same columns and single view button as List131M2.
   */
  protected void createList141M2(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.List, "List141M2");
    page.childPage(false);
    
    // Add fields.
    {
      CgField field = page.newField("compensationType", CgField.Type.Text);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      CgField field = page.newField("otReqTimeUi", CgField.Type.Text);
      field.setDispClassField("otReqTimeUi");
      field.setValueClassField("otReqTimeUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      CgField field = page.newField("otDurationUi", CgField.Type.Text);
      field.setDispClassField("otDurationUi");
      field.setValueClassField("otDurationUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    // Add buttons.
    {
      CgButton btn   = page.newButton("view");
      btn.setNextPageId("View141M3");
      btn.setNextFunctionCode("141M");
      btn.setHasApi(true);
      btn.setLabelResId("ots_list141m2_label_view");
    }
  }
  
  /**
   * Same as View131M3: three read-only display fields and share.
   */
  protected void createView141M3(CgFunction func) {
    CgPage page = func.newPage(CgPage.Type.View, "View141M3");
    page.childPage(false);
    page.setEform(true);
    
    // Add fields.
    {
      CgField field = page.newField("compensationType", CgField.Type.Text);
      field.setDispClassField("compensationType");
      field.setValueClassField("compensationType");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(CompensationTypeEnum.class);
    }
    
    {
      CgField field = page.newField("otReqTimeUi", CgField.Type.Text);
      field.setDispClassField("otReqTimeUi");
      field.setValueClassField("otReqTimeUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    {
      CgField field = page.newField("otDurationUi", CgField.Type.Text);
      field.setDispClassField("otDurationUi");
      field.setValueClassField("otDurationUi");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    
    // Add buttons.
    {
      // Like every share button, it returns to its own page without an API call.
      CgButton btn   = page.newButton("share");
      btn.setNextPageId("View141M3");
      btn.setNextFunctionCode("141M");
      btn.setLabelResId("ots_view141m3_label_share");
    }
  }
}
