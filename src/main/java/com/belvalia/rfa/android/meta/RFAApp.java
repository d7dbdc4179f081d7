/*
 * Builds the code-generation model of the "rfa" app. The constructor creates six functions through
 * the inherited newFunction, and each helper method adds one page to the CgFunction it receives,
 * then fills that page with fields from newField and buttons from newButton. Pages are of Query,
 * List, View, Create, Update, ApiDialog and Custom type. Navigation is expressed only through
 * strings: each button names a target page id and a function code that must match ids given to
 * newPage and newFunction elsewhere in this class. Query fields pair a query operator with a
 * suffixed real field code, while many fields on the other pages carry Required or Integer
 * validation rules.
 */
package com.belvalia.rfa.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.belvalia.rfa.android.data.RequestFlowStateFsm;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;

/**
 * Declares no fields of its own; everything it describes lives in the objects returned by the
 * inherited builders. The constructor calls protected, overridable methods, so a subclass can
 * replace the construction of a single function or page by overriding one of them. Such an
 * override runs before the subclass's own field initializers, so it must not depend on them.
 */
public class RFAApp extends CgApp {

  public RFAApp() {
    // The app code "rfa" is also the prefix of every hard-coded label resource id below, for
    // example "rfa_query102m1_label_query". Changing it here would leave those ids with the old
    // prefix.
    super("rfa");
    // Each create method builds its function completely before the next call starts, and the six
    // calls run in this order. Each passes its function code to newFunction, and every button
    // inside that function repeats the same code in setNextFunctionCode.
    create102M();
    create109M();
    create121M();
    create141M();
    create142M();
    create143M();
  }

  protected void create102M() {
    // The local CgFunction is the only link between this method and the page builders, which add
    // their pages through f.newPage. Function 102M gets seven pages: query, list, view, create,
    // update, and two dialogs that are opened from the view page.
    final CgFunction cgFunction = newFunction("102M");
    createQuery102M1(cgFunction);
    createList102M2(cgFunction);
    createView102M3(cgFunction);
    createCreate102M4(cgFunction);
    createUpdate102M5(cgFunction);
    createApiDialog102M31(cgFunction);
    createApiDialog102M32(cgFunction);
  }
  protected void create109M() {
    final CgFunction cgFunction = newFunction("109M");
    // Function 109M holds a single Custom page.
    createCustom109M1(cgFunction);
  }
  protected void create121M() {
    final CgFunction cgFunction = newFunction("121M");
    // Function 121M builds query, list, view and update pages plus two dialogs. Its update page is
    // reached only from the view page's escalate button, not from the list page.
    createQuery121M1(cgFunction);
    createList121M2(cgFunction);
    createView121M3(cgFunction);
    createUpdate121M4(cgFunction);
    createApiDialog121M20(cgFunction);
    createApiDialog121M21(cgFunction);
  }
  protected void create141M() {
    final CgFunction cgFunction = newFunction("141M");
    // Functions 141M, 142M and 143M each build only query, list and view pages. No button in them
    // targets a create, update or dialog page.
    createQuery141M1(cgFunction);
    createList141M2(cgFunction);
    createView141M3(cgFunction);
  }
  protected void create142M() {
    final CgFunction cgFunction = newFunction("142M");
    createQuery142M1(cgFunction);
    createList142M2(cgFunction);
    createView142M3(cgFunction);
  }
  protected void create143M() {
    final CgFunction cgFunction = newFunction("143M");
    createQuery143M1(cgFunction);
    createList143M2(cgFunction);
    createView143M3(cgFunction);
  }
  protected void createQuery102M1(CgFunction f) {
    // Every page in this class calls childPage(false) directly after newPage. The id "Query102M1"
    // is the string a button would have to name as its target to reach this page.
    final CgPage p = f.newPage(CgPage.Type.Query, "Query102M1");
    p.childPage(false);


    {
      // Every query field follows one pattern: the real field code is the field code plus a suffix
      // that matches the operator. The suffix is Ct for Contain, Eq for Equal and Rg for Range, so
      // "requestId" with Contain becomes "requestIdCt". Keep the suffix and queryOper in step when
      // changing either one.
      final CgField field = p.newField("requestId", CgField.Type.Text);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      // requestId may be set on create but not on update. It has this same pair of flags on every
      // page where it appears.
      field.setAllowCreate(true).setAllowUpdate(false);
      field.setRealFieldCode("requestIdCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    {
      // flowState has allowCreate and allowUpdate both false on every page that declares it, and
      // its real type is always RequestFlowStateFsm.
      final CgField field = p.newField("flowState", CgField.Type.Menu);
      field.setDispClassField("flowState");
      field.setValueClassField("flowState");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("flowStateEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(RequestFlowStateFsm.class);
    }
    {
      // category is matched by equality on "categoryEq". Its real type, ExtEnum, is the same on
      // every category field in this class.
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("categoryEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(ExtEnum.class);
    }
    {
      // subject is a single-line Text field here, for a Contain search. The list, view, create and
      // update pages declare the same property as a TextArea.
      final CgField field = p.newField("subject", CgField.Type.Text);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("subjectCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    {
      // The query button targets page "List102M2" in function "102M". Both strings must equal the
      // ids given to newPage and newFunction in this class for the navigation to line up.
      final CgButton button = p.newButton("query");
      button.setNextPageId("List102M2");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      // Label ids follow the pattern "rfa_" plus the lowercased page id plus "_label_" plus the
      // button code as written. For example, the export button on View102M3 gets
      // "rfa_view102m3_label_export102P1", with the button code not lowercased.
      button.setLabelResId("rfa_query102m1_label_query");
    }
    {
      // Of the five query pages in this class, only this one has a create button; it leads to
      // Create102M4.
      final CgButton button = p.newButton("create");
      button.setNextPageId("Create102M4");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_query102m1_label_create");
    }
  }

  protected void createList102M2(CgFunction f) {
    // The list page shows category and subject and carries requestId, flowState and flowApplyTime
    // as Hidden fields.
    final CgPage p = f.newPage(CgPage.Type.List, "List102M2");
    p.childPage(false);


    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      // Outside query pages, fields attach rules through addValidationRule instead of setting a
      // query operator or a real field code.
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // requestId is Hidden yet still Required: the rule stays attached even though the field is
      // not displayed as an input.
      final CgField field = p.newField("requestId", CgField.Type.Hidden);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("flowState", CgField.Type.Hidden);
      field.setDispClassField("flowState");
      field.setValueClassField("flowState");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(RequestFlowStateFsm.class);
    }
    {
      // flowApplyTime keeps Date as its real type. Unlike flowState, it has both allowCreate and
      // allowUpdate set to true.
      final CgField field = p.newField("flowApplyTime", CgField.Type.Hidden);
      field.setDispClassField("flowApplyTime");
      field.setValueClassField("flowApplyTime");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(Date.class);
    }
    {
      // Both view and update start from this list page. The update button jumps straight to
      // Update102M5 without passing through View102M3.
      final CgButton button = p.newButton("view");
      button.setNextPageId("View102M3");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_list102m2_label_view");
    }
    {
      final CgButton button = p.newButton("update");
      button.setNextPageId("Update102M5");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_list102m2_label_update");
    }
  }

  protected void createView102M3(CgFunction f) {
    // setEform(true) is called on every View, Create and Update page in this class. It is not
    // called on any Query, List, ApiDialog or Custom page.
    final CgPage p = f.newPage(CgPage.Type.View, "View102M3");
    p.childPage(false);

    p.setEform(true);

    {
      // On view pages, category is declared as Text rather than Menu, although its real type stays
      // ExtEnum. The same enum property therefore gets a different field type depending on the
      // page.
      final CgField field = p.newField("category", CgField.Type.Text);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // requestContent appears only on view, create and update pages, never on a list or query
      // page. On this page it is Required.
      final CgField field = p.newField("requestContent", CgField.Type.TextArea);
      field.setDispClassField("requestContent");
      field.setValueClassField("requestContent");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // requestId is the last field on this view page and is Hidden and Required, as on the list
      // page.
      final CgField field = p.newField("requestId", CgField.Type.Hidden);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // This button gives Update102M5 a second entry point, alongside the list page's update
      // button.
      final CgButton button = p.newButton("update");
      button.setNextPageId("Update102M5");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_view102m3_label_update");
    }
    {
      // delete and submitRequest both navigate back to List102M2 rather than staying on this view
      // page.
      final CgButton button = p.newButton("delete");
      button.setNextPageId("List102M2");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_view102m3_label_delete");
    }
    {
      final CgButton button = p.newButton("submitRequest");
      button.setNextPageId("List102M2");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_view102m3_label_submitRequest");
    }
    {
      // cancelRequest and withdrawRequest each target their own ApiDialog page, ApiDialog102M31 or
      // ApiDialog102M32. That dialog's button with the same code targets View102M3 again.
      final CgButton button = p.newButton("cancelRequest");
      button.setNextPageId("ApiDialog102M31");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_view102m3_label_cancelRequest");
    }
    {
      final CgButton button = p.newButton("withdrawRequest");
      button.setNextPageId("ApiDialog102M32");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_view102m3_label_withdrawRequest");
    }
    {
      // share buttons are the only buttons in this class that never call setHasApi(true). Each
      // share button targets the view page it sits on.
      final CgButton button = p.newButton("share");
      button.setNextPageId("View102M3");
      button.setNextFunctionCode("102M");
      button.setLabelResId("rfa_view102m3_label_share");
    }
    {
      // The export button also targets the page it sits on, but it keeps setHasApi(true).
      final CgButton button = p.newButton("export102P1");
      button.setNextPageId("View102M3");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_view102m3_label_export102P1");
    }
  }

  protected void createCreate102M4(CgFunction f) {
    // Create102M4 joins flow "RfaRequest" and marks both the save type and the assign type as
    // "Support".
    final CgPage p = f.newPage(CgPage.Type.Create, "Create102M4");
    p.childPage(false);

    p.setEform(true);
    // The flow code "RfaRequest" is set on all three Create and Update pages in this class. Any
    // page meant to join the same flow needs the identical string.
    p.setFlowCode("RfaRequest");
    p.setSupportSaveType("Support");
    p.setSupportAssignType("Support");

    {
      // The create page has exactly three input fields, category, subject and requestContent, and
      // all three are Required. Neither requestId nor flowState is declared here.
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestContent", CgField.Type.TextArea);
      field.setDispClassField("requestContent");
      field.setValueClassField("requestContent");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // save returns to List102M2, the same target as the save button on Update102M5.
      final CgButton button = p.newButton("save");
      button.setNextPageId("List102M2");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_create102m4_label_save");
    }
  }

  protected void createUpdate102M5(CgFunction f) {
    // Update102M5 repeats the create page's fields, flags and rules one for one. Editing one page
    // without the other makes the two forms differ.
    final CgPage p = f.newPage(CgPage.Type.Update, "Update102M5");
    p.childPage(false);

    // The eform flag, flow code, save type and assign type are all set to the same values as on
    // Create102M4.
    p.setEform(true);
    p.setFlowCode("RfaRequest");
    p.setSupportSaveType("Support");
    p.setSupportAssignType("Support");

    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestContent", CgField.Type.TextArea);
      field.setDispClassField("requestContent");
      field.setValueClassField("requestContent");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // This save also targets List102M2, whereas the save on Update121M4 returns to its view
      // page.
      final CgButton button = p.newButton("save");
      button.setNextPageId("List102M2");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_update102m5_label_save");
    }
  }

  protected void createApiDialog102M31(CgFunction f) {
    // Each ApiDialog page in this class has one signRemark TextArea with no Required rule, plus
    // one button back to the view page that targets the dialog.
    final CgPage p = f.newPage(CgPage.Type.ApiDialog, "ApiDialog102M31");
    p.childPage(false);


    {
      final CgField field = p.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      // The code "cancelRequest" matches the View102M3 button that opens this dialog. Its label id
      // differs from that button's only in the page part:
      // "rfa_apidialog102m31_label_cancelRequest" versus "rfa_view102m3_label_cancelRequest".
      final CgButton button = p.newButton("cancelRequest");
      button.setNextPageId("View102M3");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_apidialog102m31_label_cancelRequest");
    }
  }

  protected void createApiDialog102M32(CgFunction f) {
    // Built the same way as ApiDialog102M31, with withdrawRequest in place of cancelRequest.
    final CgPage p = f.newPage(CgPage.Type.ApiDialog, "ApiDialog102M32");
    p.childPage(false);


    {
      final CgField field = p.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      // Targeting View102M3 completes the round trip View102M3, ApiDialog102M32, View102M3.
      final CgButton button = p.newButton("withdrawRequest");
      button.setNextPageId("View102M3");
      button.setNextFunctionCode("102M");
      button.setHasApi(true);
      button.setLabelResId("rfa_apidialog102m32_label_withdrawRequest");
    }
  }

  protected void createCustom109M1(CgFunction f) {
    // Adds the Custom page "Custom109M1" to function 109M and sets childPage(false); no fields or
    // buttons are added to it in this method.
    final CgPage p = f.newPage(CgPage.Type.Custom, "Custom109M1");
    p.childPage(false);


  }

  protected void createQuery121M1(CgFunction f) {
    // Query121M1 begins with two filters that Query102M1 lacks, an employee suggest and an
    // application time range. It then repeats that query's requestId, flowState, category and
    // subject fields.
    final CgPage p = f.newPage(CgPage.Type.Query, "Query121M1");
    p.childPage(false);


    {
      // The Suggest field stores empOid but displays employeeEbo.name, so its display and value
      // class fields differ. The value is an Integer, matched by equality on "empOidEq".
      final CgField field = p.newField("empOid", CgField.Type.Suggest);
      field.setDispClassField("employeeEbo.name");
      field.setValueClassField("empOid");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.setRealFieldCode("empOidEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(Integer.class);
    }
    {
      // This is the only Range query in this class: a Y6dDate field with Date as its real type and
      // real field code "flowApplyTimeRg".
      final CgField field = p.newField("flowApplyTime", CgField.Type.Y6dDate);
      field.setDispClassField("flowApplyTime");
      field.setValueClassField("flowApplyTime");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("flowApplyTimeRg");
      field.queryOper(QueryOperEnum.Range);
      field.realType(Date.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Text);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.setRealFieldCode("requestIdCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("flowState", CgField.Type.Menu);
      field.setDispClassField("flowState");
      field.setValueClassField("flowState");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("flowStateEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(RequestFlowStateFsm.class);
    }
    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("categoryEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.Text);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("subjectCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    {
      // This query page has no create button; its only button leads to List121M2.
      final CgButton button = p.newButton("query");
      button.setNextPageId("List121M2");
      button.setNextFunctionCode("121M");
      button.setHasApi(true);
      button.setLabelResId("rfa_query121m1_label_query");
    }
  }

  protected void createList121M2(CgFunction f) {
    // List121M2 has the fields of List102M2 plus Hidden applicantName and departmentEbo.name
    // fields. It also replaces the update button with batch approve and reject buttons.
    final CgPage p = f.newPage(CgPage.Type.List, "List121M2");
    p.childPage(false);


    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Hidden);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // applicantName is Hidden with both allow flags true and no validation rule, the same on
      // every page that declares it.
      final CgField field = p.newField("applicantName", CgField.Type.Hidden);
      field.setDispClassField("applicantName");
      field.setValueClassField("applicantName");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      // The field code here is the dotted path "departmentEbo.name" itself, used as both the
      // display and the value class field. It can be neither created nor updated.
      final CgField field = p.newField("departmentEbo.name", CgField.Type.Hidden);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("departmentEbo.name");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("flowState", CgField.Type.Hidden);
      field.setDispClassField("flowState");
      field.setValueClassField("flowState");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(RequestFlowStateFsm.class);
    }
    {
      final CgField field = p.newField("flowApplyTime", CgField.Type.Hidden);
      field.setDispClassField("flowApplyTime");
      field.setValueClassField("flowApplyTime");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(Date.class);
    }
    {
      // flowApproveBb and flowRejectBb are the only buttons in this class marked setIsBatch(true).
      // Both target the list page they sit on.
      final CgButton button = p.newButton("flowApproveBb");
      button.setNextPageId("List121M2");
      button.setNextFunctionCode("121M");
      button.setIsBatch(true);
      button.setHasApi(true);
      button.setLabelResId("rfa_list121m2_label_flowApproveBb");
    }
    {
      final CgButton button = p.newButton("flowRejectBb");
      button.setNextPageId("List121M2");
      button.setNextFunctionCode("121M");
      button.setIsBatch(true);
      button.setHasApi(true);
      button.setLabelResId("rfa_list121m2_label_flowRejectBb");
    }
    {
      // view opens View121M3, which holds the single-record approve, reject and escalate buttons.
      final CgButton button = p.newButton("view");
      button.setNextPageId("View121M3");
      button.setNextFunctionCode("121M");
      button.setHasApi(true);
      button.setLabelResId("rfa_list121m2_label_view");
    }
  }

  protected void createView121M3(CgFunction f) {
    // View121M3 shows the request fields plus Hidden applicant and department values. It offers
    // approve, reject, escalate, share and export buttons.
    final CgPage p = f.newPage(CgPage.Type.View, "View121M3");
    p.childPage(false);

    p.setEform(true);

    {
      final CgField field = p.newField("category", CgField.Type.Text);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestContent", CgField.Type.TextArea);
      field.setDispClassField("requestContent");
      field.setValueClassField("requestContent");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("applicantName", CgField.Type.Hidden);
      field.setDispClassField("applicantName");
      field.setValueClassField("applicantName");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("departmentEbo.name", CgField.Type.Hidden);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("departmentEbo.name");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Hidden);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // approveRequest and rejectRequest each pass through an ApiDialog page, ApiDialog121M20 or
      // ApiDialog121M21. That dialog's button with the same code returns to this page.
      final CgButton button = p.newButton("approveRequest");
      button.setNextPageId("ApiDialog121M20");
      button.setNextFunctionCode("121M");
      button.setHasApi(true);
      button.setLabelResId("rfa_view121m3_label_approveRequest");
    }
    {
      final CgButton button = p.newButton("rejectRequest");
      button.setNextPageId("ApiDialog121M21");
      button.setNextFunctionCode("121M");
      button.setHasApi(true);
      button.setLabelResId("rfa_view121m3_label_rejectRequest");
    }
    {
      // escalateRequestExtEntry is the only button in this class that targets Update121M4.
      final CgButton button = p.newButton("escalateRequestExtEntry");
      button.setNextPageId("Update121M4");
      button.setNextFunctionCode("121M");
      button.setHasApi(true);
      button.setLabelResId("rfa_view121m3_label_escalateRequestExtEntry");
    }
    {
      final CgButton button = p.newButton("share");
      button.setNextPageId("View121M3");
      button.setNextFunctionCode("121M");
      button.setLabelResId("rfa_view121m3_label_share");
    }
    {
      // Like the 102M export, this button targets its own view page and keeps setHasApi(true).
      final CgButton button = p.newButton("export121P1");
      button.setNextPageId("View121M3");
      button.setNextFunctionCode("121M");
      button.setHasApi(true);
      button.setLabelResId("rfa_view121m3_label_export121P1");
    }
  }

  protected void createUpdate121M4(CgFunction f) {
    // Update121M4 is in flow "RfaRequest" like the 102M pages. Unlike them, it sets the save type
    // to "NotSupport" while keeping the assign type "Support".
    final CgPage p = f.newPage(CgPage.Type.Update, "Update121M4");
    p.childPage(false);

    p.setEform(true);
    p.setFlowCode("RfaRequest");
    p.setSupportSaveType("NotSupport");
    p.setSupportAssignType("Support");

    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      // signRemark and category are the only fields on this page with both allow flags true.
      // subject and requestContent below have both flags false.
      final CgField field = p.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      // Unlike on Update102M5, subject here is neither creatable nor updatable, yet it keeps its
      // Required rule. requestContent below is set up the same way.
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestContent", CgField.Type.TextArea);
      field.setDispClassField("requestContent");
      field.setValueClassField("requestContent");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // save returns to View121M3 rather than to the list page, unlike the save on Update102M5.
      final CgButton button = p.newButton("save");
      button.setNextPageId("View121M3");
      button.setNextFunctionCode("121M");
      button.setHasApi(true);
      button.setLabelResId("rfa_update121m4_label_save");
    }
  }

  protected void createApiDialog121M20(CgFunction f) {
    // Same layout as the 102M dialogs: an optional signRemark field and one button back to
    // View121M3.
    final CgPage p = f.newPage(CgPage.Type.ApiDialog, "ApiDialog121M20");
    p.childPage(false);


    {
      final CgField field = p.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      final CgButton button = p.newButton("approveRequest");
      button.setNextPageId("View121M3");
      button.setNextFunctionCode("121M");
      button.setHasApi(true);
      button.setLabelResId("rfa_apidialog121m20_label_approveRequest");
    }
  }

  protected void createApiDialog121M21(CgFunction f) {
    // Mirrors ApiDialog121M20, with rejectRequest as the button code.
    final CgPage p = f.newPage(CgPage.Type.ApiDialog, "ApiDialog121M21");
    p.childPage(false);


    {
      final CgField field = p.newField("signRemark", CgField.Type.TextArea);
      field.setDispClassField("signRemark");
      field.setValueClassField("signRemark");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      final CgButton button = p.newButton("rejectRequest");
      button.setNextPageId("View121M3");
      button.setNextFunctionCode("121M");
      button.setHasApi(true);
      button.setLabelResId("rfa_apidialog121m21_label_rejectRequest");
    }
  }

  protected void createQuery141M1(CgFunction f) {
    // Query141M1 puts creator and department filters before the four request filters. Query142M1
    // and Query143M1 build the same six fields in the same order.
    final CgPage p = f.newPage(CgPage.Type.Query, "Query141M1");
    p.childPage(false);


    {
      // This MemberSuggest field stores createUserOid and displays
      // createUserMemberEbo.dispUserNickname. Every createUserOid field in this class calls
      // setUserField(true).
      final CgField field = p.newField("createUserOid", CgField.Type.MemberSuggest);
      field.setDispClassField("createUserMemberEbo.dispUserNickname");
      field.setValueClassField("createUserOid");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("createUserOidEq");
      // The validation Integer class is written fully qualified because Integer.class in this file
      // means java.lang.Integer. Importing the validation class by its simple name would shadow
      // java.lang.Integer in the realType calls.
      field.addValidationRule(new com.belvalia.codegen.validation.Integer());
      field.queryOper(QueryOperEnum.Equal);
      field.realType(Integer.class);
      field.setUserField(true);
    }
    {
      // The department filter stores depOid and displays departmentEbo.name, the same path the
      // list and view pages carry as a Hidden field. It may be set on create but not on update.
      final CgField field = p.newField("depOid", CgField.Type.Suggest);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("depOid");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.setRealFieldCode("depOidEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(Integer.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Text);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.setRealFieldCode("requestIdCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("flowState", CgField.Type.Menu);
      field.setDispClassField("flowState");
      field.setValueClassField("flowState");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("flowStateEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(RequestFlowStateFsm.class);
    }
    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("categoryEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.Text);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("subjectCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    {
      final CgButton button = p.newButton("query");
      button.setNextPageId("List141M2");
      button.setNextFunctionCode("141M");
      button.setHasApi(true);
      button.setLabelResId("rfa_query141m1_label_query");
    }
  }

  protected void createList141M2(CgFunction f) {
    // List141M2 has no createUserOid field, whereas List142M2 and List143M2 each begin with one.
    final CgPage p = f.newPage(CgPage.Type.List, "List141M2");
    p.childPage(false);


    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("applicantName", CgField.Type.Hidden);
      field.setDispClassField("applicantName");
      field.setValueClassField("applicantName");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("departmentEbo.name", CgField.Type.Hidden);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("departmentEbo.name");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Hidden);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("flowState", CgField.Type.Hidden);
      field.setDispClassField("flowState");
      field.setValueClassField("flowState");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(RequestFlowStateFsm.class);
    }
    {
      final CgField field = p.newField("flowApplyTime", CgField.Type.Hidden);
      field.setDispClassField("flowApplyTime");
      field.setValueClassField("flowApplyTime");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(Date.class);
    }
    {
      // The only button on this list opens View141M3.
      final CgButton button = p.newButton("view");
      button.setNextPageId("View141M3");
      button.setNextFunctionCode("141M");
      button.setHasApi(true);
      button.setLabelResId("rfa_list141m2_label_view");
    }
  }

  protected void createView141M3(CgFunction f) {
    // View141M3 repeats the request and Hidden fields of View121M3 but has a single button, share,
    // which targets this same page.
    final CgPage p = f.newPage(CgPage.Type.View, "View141M3");
    p.childPage(false);

    p.setEform(true);

    {
      final CgField field = p.newField("category", CgField.Type.Text);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestContent", CgField.Type.TextArea);
      field.setDispClassField("requestContent");
      field.setValueClassField("requestContent");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("applicantName", CgField.Type.Hidden);
      field.setDispClassField("applicantName");
      field.setValueClassField("applicantName");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("departmentEbo.name", CgField.Type.Hidden);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("departmentEbo.name");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Hidden);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgButton button = p.newButton("share");
      button.setNextPageId("View141M3");
      button.setNextFunctionCode("141M");
      button.setLabelResId("rfa_view141m3_label_share");
    }
  }

  protected void createQuery142M1(CgFunction f) {
    // Query142M1 repeats Query141M1 field for field; only the page id, the target list page, the
    // function code and the label id differ.
    final CgPage p = f.newPage(CgPage.Type.Query, "Query142M1");
    p.childPage(false);


    {
      final CgField field = p.newField("createUserOid", CgField.Type.MemberSuggest);
      field.setDispClassField("createUserMemberEbo.dispUserNickname");
      field.setValueClassField("createUserOid");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("createUserOidEq");
      field.addValidationRule(new com.belvalia.codegen.validation.Integer());
      field.queryOper(QueryOperEnum.Equal);
      field.realType(Integer.class);
      field.setUserField(true);
    }
    {
      final CgField field = p.newField("depOid", CgField.Type.Suggest);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("depOid");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.setRealFieldCode("depOidEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(Integer.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Text);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.setRealFieldCode("requestIdCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("flowState", CgField.Type.Menu);
      field.setDispClassField("flowState");
      field.setValueClassField("flowState");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("flowStateEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(RequestFlowStateFsm.class);
    }
    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("categoryEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.Text);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("subjectCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    {
      final CgButton button = p.newButton("query");
      button.setNextPageId("List142M2");
      button.setNextFunctionCode("142M");
      button.setHasApi(true);
      button.setLabelResId("rfa_query142m1_label_query");
    }
  }

  protected void createList142M2(CgFunction f) {
    // List142M2 is List141M2 with a Hidden createUserOid field added in first position.
    final CgPage p = f.newPage(CgPage.Type.List, "List142M2");
    p.childPage(false);


    {
      // On list and view pages, createUserOid is Hidden and displays the raw createUserOid rather
      // than the nickname path. It carries both the Required and the Integer rule.
      final CgField field = p.newField("createUserOid", CgField.Type.Hidden);
      field.setDispClassField("createUserOid");
      field.setValueClassField("createUserOid");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.addValidationRule(new com.belvalia.codegen.validation.Integer());
      field.realType(Integer.class);
      field.setUserField(true);
    }
    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("applicantName", CgField.Type.Hidden);
      field.setDispClassField("applicantName");
      field.setValueClassField("applicantName");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("departmentEbo.name", CgField.Type.Hidden);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("departmentEbo.name");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Hidden);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("flowState", CgField.Type.Hidden);
      field.setDispClassField("flowState");
      field.setValueClassField("flowState");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(RequestFlowStateFsm.class);
    }
    {
      final CgField field = p.newField("flowApplyTime", CgField.Type.Hidden);
      field.setDispClassField("flowApplyTime");
      field.setValueClassField("flowApplyTime");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(Date.class);
    }
    {
      final CgButton button = p.newButton("view");
      button.setNextPageId("View142M3");
      button.setNextFunctionCode("142M");
      button.setHasApi(true);
      button.setLabelResId("rfa_list142m2_label_view");
    }
  }

  protected void createView142M3(CgFunction f) {
    // View142M3 is View141M3 with a Hidden createUserOid field added at the top.
    final CgPage p = f.newPage(CgPage.Type.View, "View142M3");
    p.childPage(false);

    p.setEform(true);

    {
      final CgField field = p.newField("createUserOid", CgField.Type.Hidden);
      field.setDispClassField("createUserOid");
      field.setValueClassField("createUserOid");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.addValidationRule(new com.belvalia.codegen.validation.Integer());
      field.realType(Integer.class);
      field.setUserField(true);
    }
    {
      final CgField field = p.newField("category", CgField.Type.Text);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestContent", CgField.Type.TextArea);
      field.setDispClassField("requestContent");
      field.setValueClassField("requestContent");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("applicantName", CgField.Type.Hidden);
      field.setDispClassField("applicantName");
      field.setValueClassField("applicantName");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("departmentEbo.name", CgField.Type.Hidden);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("departmentEbo.name");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Hidden);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // share keeps the user on View142M3 and, like every share button here, sets no hasApi flag.
      final CgButton button = p.newButton("share");
      button.setNextPageId("View142M3");
      button.setNextFunctionCode("142M");
      button.setLabelResId("rfa_view142m3_label_share");
    }
  }

  protected void createQuery143M1(CgFunction f) {
    // The three 143M builders repeat the 142M ones page for page, differing only in page ids,
    // target pages, the function code and label ids. A change to one set is not reflected in the
    // other.
    final CgPage p = f.newPage(CgPage.Type.Query, "Query143M1");
    p.childPage(false);


    {
      final CgField field = p.newField("createUserOid", CgField.Type.MemberSuggest);
      field.setDispClassField("createUserMemberEbo.dispUserNickname");
      field.setValueClassField("createUserOid");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("createUserOidEq");
      field.addValidationRule(new com.belvalia.codegen.validation.Integer());
      field.queryOper(QueryOperEnum.Equal);
      field.realType(Integer.class);
      field.setUserField(true);
    }
    {
      final CgField field = p.newField("depOid", CgField.Type.Suggest);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("depOid");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.setRealFieldCode("depOidEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(Integer.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Text);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.setRealFieldCode("requestIdCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("flowState", CgField.Type.Menu);
      field.setDispClassField("flowState");
      field.setValueClassField("flowState");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.setRealFieldCode("flowStateEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(RequestFlowStateFsm.class);
    }
    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("categoryEq");
      field.queryOper(QueryOperEnum.Equal);
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.Text);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.setRealFieldCode("subjectCt");
      field.queryOper(QueryOperEnum.Contain);
      field.realType(String.class);
    }
    {
      final CgButton button = p.newButton("query");
      button.setNextPageId("List143M2");
      button.setNextFunctionCode("143M");
      button.setHasApi(true);
      button.setLabelResId("rfa_query143m1_label_query");
    }
  }

  protected void createList143M2(CgFunction f) {
    // List143M2 matches List142M2, including the leading Hidden createUserOid field.
    final CgPage p = f.newPage(CgPage.Type.List, "List143M2");
    p.childPage(false);


    {
      final CgField field = p.newField("createUserOid", CgField.Type.Hidden);
      field.setDispClassField("createUserOid");
      field.setValueClassField("createUserOid");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.addValidationRule(new com.belvalia.codegen.validation.Integer());
      field.realType(Integer.class);
      field.setUserField(true);
    }
    {
      final CgField field = p.newField("category", CgField.Type.Menu);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("applicantName", CgField.Type.Hidden);
      field.setDispClassField("applicantName");
      field.setValueClassField("applicantName");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("departmentEbo.name", CgField.Type.Hidden);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("departmentEbo.name");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Hidden);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("flowState", CgField.Type.Hidden);
      field.setDispClassField("flowState");
      field.setValueClassField("flowState");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(RequestFlowStateFsm.class);
    }
    {
      final CgField field = p.newField("flowApplyTime", CgField.Type.Hidden);
      field.setDispClassField("flowApplyTime");
      field.setValueClassField("flowApplyTime");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(Date.class);
    }
    {
      final CgButton button = p.newButton("view");
      button.setNextPageId("View143M3");
      button.setNextFunctionCode("143M");
      button.setHasApi(true);
      button.setLabelResId("rfa_list143m2_label_view");
    }
  }

  protected void createView143M3(CgFunction f) {
    // View143M3 matches View142M3, with the same seven fields and a single share button.
    final CgPage p = f.newPage(CgPage.Type.View, "View143M3");
    p.childPage(false);

    p.setEform(true);

    {
      final CgField field = p.newField("createUserOid", CgField.Type.Hidden);
      field.setDispClassField("createUserOid");
      field.setValueClassField("createUserOid");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.addValidationRule(new com.belvalia.codegen.validation.Integer());
      field.realType(Integer.class);
      field.setUserField(true);
    }
    {
      final CgField field = p.newField("category", CgField.Type.Text);
      field.setDispClassField("category");
      field.setValueClassField("category");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(ExtEnum.class);
    }
    {
      final CgField field = p.newField("subject", CgField.Type.TextArea);
      field.setDispClassField("subject");
      field.setValueClassField("subject");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestContent", CgField.Type.TextArea);
      field.setDispClassField("requestContent");
      field.setValueClassField("requestContent");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("applicantName", CgField.Type.Hidden);
      field.setDispClassField("applicantName");
      field.setValueClassField("applicantName");
      field.setAllowCreate(true).setAllowUpdate(true);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("departmentEbo.name", CgField.Type.Hidden);
      field.setDispClassField("departmentEbo.name");
      field.setValueClassField("departmentEbo.name");
      field.setAllowCreate(false).setAllowUpdate(false);
      field.realType(String.class);
    }
    {
      final CgField field = p.newField("requestId", CgField.Type.Hidden);
      field.setDispClassField("requestId");
      field.setValueClassField("requestId");
      field.setAllowCreate(true).setAllowUpdate(false);
      field.addValidationRule(new Required());
      field.realType(String.class);
    }
    {
      // As on every view page in this class, share targets its own page and sets no hasApi flag.
      final CgButton button = p.newButton("share");
      button.setNextPageId("View143M3");
      button.setNextFunctionCode("143M");
      button.setLabelResId("rfa_view143m3_label_share");
    }
  }
}
