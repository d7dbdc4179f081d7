package com.belvalia.ccn.android.meta;
import com.belvalia.ccn.android.data.GroupSummaryTypeEnum;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchSourceEnum;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;

/**
 * Page metadata for the punch-request app, grouped by function code: 141M (query, list, view of
 * punch requests), 144M (query, list, view of daily group summaries with an employee grid) and
 * 145M (query by request id, list). Each method builds one page; the page ids and function codes
 * set on buttons must match the ids passed to newPage, or navigation targets a page that is never
 * built.
 */
public class CCNApp extends CgApp
{
  /**
   * app 查詢
   */
  protected void createQuery141M1(CgFunction function) {
    final CgPage page = function.newPage(CgPage.Type.Query, "Query141M1");
    page.childPage(false);

    CgField field;

    field = page.newField("punchDay", CgField.Type.Y6dDate);
    field.setDispClassField("punchDay");
    field.setValueClassField("punchDay");
    field.setAllowCreate(true).setAllowUpdate(false);
    // Query fields bind to a real field code with an Eq suffix, so the entered day is sent as
    // punchDayEq and compared with QueryOperEnum.Equal. The same pattern holds for type, empOid
    // and flowState below.
    field.setRealFieldCode("punchDayEq");
    field.queryOper(QueryOperEnum.Equal);
    field.realType(CalDate.class);

    field = page.newField("type", CgField.Type.Menu);
    field.setDispClassField("type");
    field.setValueClassField("type");
    field.setAllowCreate(true).setAllowUpdate(false);
    field.setRealFieldCode("typeEq");
    field.queryOper(QueryOperEnum.Equal);
    field.realType(PunchTypeEnum.class);

    field = page.newField("empOid", CgField.Type.Suggest);
    field.setDispClassField("empOid");
    field.setValueClassField("empOid");
    field.setAllowCreate(true).setAllowUpdate(false);
    field.setRealFieldCode("empOidEq");
    field.queryOper(QueryOperEnum.Equal);
    field.realType(Integer.class);

    field = page.newField("flowState", CgField.Type.Menu);
    field.setDispClassField("flowState");
    field.setValueClassField("flowState");
    // flowState can be neither created nor updated, but it is still sent as a filter because it
    // has a real field code and an Equal operator.
    field.setAllowCreate(false).setAllowUpdate(false);
    field.setRealFieldCode("flowStateEq");
    field.queryOper(QueryOperEnum.Equal);
    field.realType(PunchFlowStateFsm.class);

    CgButton button = page.newButton("query");
    // Query leads to List141M2 under function 141M; both strings must match the list page id and
    // function code exactly.
    button.setNextPageId("List141M2");
    button.setNextFunctionCode("141M");
    button.setHasApi(true);
    button.setLabelResId("ccn_query141m1_label_query");
  }

  /**
   * app: List 單據列表
   */
  protected void createList141M2(CgFunction function) {
    final CgPage page = function.newPage(CgPage.Type.List, "List141M2");
    page.childPage(false);

    CgField field;

    // reqOid is required and cannot be edited; it identifies the row that the view button opens in
    // View141M3.
    field = page.newField("reqOid", CgField.Type.Hidden);
    field.setDispClassField("reqOid");
    field.setValueClassField("reqOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(Integer.class);

    field = page.newField("applicantName", CgField.Type.Hidden);
    field.setDispClassField("applicantName");
    field.setValueClassField("applicantName");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("depName", CgField.Type.Hidden);
    field.setDispClassField("depName");
    field.setValueClassField("depName");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("procNameL10n", CgField.Type.Hidden);
    field.setDispClassField("procNameL10n");
    field.setValueClassField("procNameL10n");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    // source and type are shown as text even though their real types are enums. The enum values
    // are rendered rather than picked from a menu the way they are on the query page.
    field = page.newField("source", CgField.Type.Text);
    field.setDispClassField("source");
    field.setValueClassField("source");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(PunchSourceEnum.class);

    // punchDay is hidden in the list but is a required Y6dDate on the view page, so its validation
    // is the same on both pages.
    field = page.newField("punchDay", CgField.Type.Hidden);
    field.setDispClassField("punchDay");
    field.setValueClassField("punchDay");
    field.setAllowCreate(true).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(CalDate.class);

    field = page.newField("punchDate", CgField.Type.Hidden);
    field.setDispClassField("punchDate");
    field.setValueClassField("punchDate");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(Date.class);

    field = page.newField("type", CgField.Type.Text);
    field.setDispClassField("type");
    field.setValueClassField("type");
    field.setAllowCreate(true).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(PunchTypeEnum.class);

    field = page.newField("result", CgField.Type.Hidden);
    field.setDispClassField("result");
    field.setValueClassField("result");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(PunchResultEnum.class);

    field = page.newField("punchTime", CgField.Type.Hidden);
    field.setDispClassField("punchTime");
    field.setValueClassField("punchTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(Date.class);

    field = page.newField("reqPunchTime", CgField.Type.Time);
    field.setDispClassField("reqPunchTime");
    field.setValueClassField("reqPunchTime");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(Date.class);

    // breakDuration and reqBreakDuration are time ranges backed by DateRg, which holds the
    // recorded value and the requested one side by side.
    field = page.newField("breakDuration", CgField.Type.TimeRg);
    field.setDispClassField("breakDuration");
    field.setValueClassField("breakDuration");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(DateRg.class);

    field = page.newField("reqBreakDuration", CgField.Type.TimeRg);
    field.setDispClassField("reqBreakDuration");
    field.setValueClassField("reqBreakDuration");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(DateRg.class);

    // Required and read-only here, while the query page leaves it optional, so every listed
    // request must carry a flow state.
    field = page.newField("flowState", CgField.Type.Hidden);
    field.setDispClassField("flowState");
    field.setValueClassField("flowState");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(PunchFlowStateFsm.class);

    field = page.newField("businessKey", CgField.Type.Hidden);
    field.setDispClassField("businessKey");
    field.setValueClassField("businessKey");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(String.class);

    field = page.newField("flowApplyTime", CgField.Type.Hidden);
    field.setDispClassField("flowApplyTime");
    field.setValueClassField("flowApplyTime");
    field.setAllowCreate(true).setAllowUpdate(false);
    field.realType(Date.class);

    CgButton button = page.newButton("view");
    button.setNextPageId("View141M3");
    button.setNextFunctionCode("141M");
    button.setHasApi(true);
    button.setLabelResId("ccn_list141m2_label_view");
  }

  /**
   * app: View
   */
  protected void createView141M3(CgFunction function) {
    final CgPage page = function.newPage(CgPage.Type.View, "View141M3");
    page.childPage(false);
    // This is the only page set to eform true; View144M3 sets it false explicitly.
    page.setEform(true);

    CgField field;
    field = page.newField("reqOid", CgField.Type.Hidden);
    field.setDispClassField("reqOid");
    field.setValueClassField("reqOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(Integer.class);

    field = page.newField("applicantName", CgField.Type.Hidden);
    field.setDispClassField("applicantName");
    field.setValueClassField("applicantName");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    // depName is visible here but hidden on List141M2; the two pages define their field sets
    // separately.
    field = page.newField("depName", CgField.Type.Text);
    field.setDispClassField("depName");
    field.setValueClassField("depName");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("procNameL10n", CgField.Type.Hidden);
    field.setDispClassField("procNameL10n");
    field.setValueClassField("procNameL10n");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("source", CgField.Type.Text);
    field.setDispClassField("source");
    field.setValueClassField("source");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(PunchSourceEnum.class);

    field = page.newField("punchDay", CgField.Type.Y6dDate);
    field.setDispClassField("punchDay");
    field.setValueClassField("punchDay");
    field.setAllowCreate(true).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(CalDate.class);

    field = page.newField("punchDate", CgField.Type.Hidden);
    field.setDispClassField("punchDate");
    field.setValueClassField("punchDate");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(Date.class);

    field = page.newField("type", CgField.Type.Text);
    field.setDispClassField("type");
    field.setValueClassField("type");
    field.setAllowCreate(true).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(PunchTypeEnum.class);

    field = page.newField("result", CgField.Type.Text);
    field.setDispClassField("result");
    field.setValueClassField("result");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(PunchResultEnum.class);

    // punchTime is read-only (no create, no update) and is shown as Time here, while reqPunchTime
    // next to it stays editable.
    field = page.newField("punchTime", CgField.Type.Time);
    field.setDispClassField("punchTime");
    field.setValueClassField("punchTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(Date.class);

    field = page.newField("reqPunchTime", CgField.Type.Time);
    field.setDispClassField("reqPunchTime");
    field.setValueClassField("reqPunchTime");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(Date.class);

    field = page.newField("breakDuration", CgField.Type.TimeRg);
    field.setDispClassField("breakDuration");
    field.setValueClassField("breakDuration");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(DateRg.class);

    field = page.newField("reqBreakDuration", CgField.Type.TimeRg);
    field.setDispClassField("reqBreakDuration");
    field.setValueClassField("reqBreakDuration");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(DateRg.class);

    // reqPunchPoint appears only on the view page, as a multi-line text area.
    field = page.newField("reqPunchPoint", CgField.Type.TextArea);
    field.setDispClassField("reqPunchPoint");
    field.setValueClassField("reqPunchPoint");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    CgButton button = page.newButton("share");
    // The share button points back to this same page and function, and unlike the other buttons it
    // never calls setHasApi(true).
    button.setNextPageId("View141M3");
    button.setNextFunctionCode("141M");
    button.setLabelResId("ccn_view141m3_label_share");
  }

  /**
   * app 查詢
   */
  protected void createQuery144M1(CgFunction function) {
    final CgPage page = function.newPage(CgPage.Type.Query, "Query144M1");
    page.childPage(false);

    CgField field;

    field = page.newField("punchDay", CgField.Type.Y6dDate);
    field.setDispClassField("punchDay");
    field.setValueClassField("punchDay");
    // Unlike Query141M1, this punchDay filter is not allowed on create. It still maps to
    // punchDayEq with Equal.
    field.setAllowCreate(false).setAllowUpdate(false);
    field.setRealFieldCode("punchDayEq");
    field.queryOper(QueryOperEnum.Equal);
    field.realType(CalDate.class);

    CgButton button = page.newButton("query");
    button.setNextPageId("List144M2");
    button.setNextFunctionCode("144M");
    button.setHasApi(true);
    button.setLabelResId("ccn_query144m1_label_query");
  }

  /**
   * app: List
   */
  protected void createList144M2(CgFunction function) {
    final CgPage page = function.newPage(CgPage.Type.List, "List144M2");
    page.childPage(false);

    CgField field;

    // The summary type is a GroupSummaryTypeEnum, read-only, paired with an integer count in
    // value.
    field = page.newField("type", CgField.Type.Text);
    field.setDispClassField("type");
    field.setValueClassField("type");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(GroupSummaryTypeEnum.class);

    field = page.newField("value", CgField.Type.Text);
    field.setDispClassField("value");
    field.setValueClassField("value");
    field.setAllowCreate(true).setAllowUpdate(true);
    // The fully qualified name is needed because the Integer validation rule has the same simple
    // name as java.lang.Integer, which is also used for realType.
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    CgButton button = page.newButton("view");
    button.setNextPageId("View144M3");
    button.setNextFunctionCode("144M");
    button.setHasApi(true);
    button.setLabelResId("ccn_list144m2_label_view");
  }

  /**
   * app: View
   */
  protected void createView144M3(CgFunction function) {
    final CgPage page = function.newPage(CgPage.Type.View, "View144M3");
    page.childPage(false);
    page.setEform(false);

    CgField field;
    field = page.newField("punchDay", CgField.Type.Y6dDate);
    field.setDispClassField("punchDay");
    field.setValueClassField("punchDay");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(CalDate.class);

    // reqDay is kept hidden beside the visible punchDay and is not editable.
    field = page.newField("reqDay", CgField.Type.Hidden);
    field.setDispClassField("reqDay");
    field.setValueClassField("reqDay");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(CalDate.class);

    field = page.newField("type", CgField.Type.Text);
    field.setDispClassField("type");
    field.setValueClassField("type");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(GroupSummaryTypeEnum.class);

    field = page.newField("value", CgField.Type.Text);
    field.setDispClassField("value");
    field.setValueClassField("value");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    // Grid144M10 is embedded here as a containee child page, so this field name must equal the id
    // built in createGrid144M10; the data comes from the hrsEmployeeList property rather than from
    // a field called Grid144M10.
    field = page.newField("Grid144M10", CgField.Type.ChildPage);
    field.setDispClassField("hrsEmployeeList");
    field.setValueClassField("hrsEmployeeList");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.setChildPageType(ChildPageType.Containee);
  }

  /**
   * app: Grid
   */
  protected void createGrid144M10(CgFunction function) {
    final CgPage page = function.newPage(CgPage.Type.Grid, "Grid144M10");
    // Marked as a child page because it is only reached through the ChildPage field in View144M3,
    // never through a button.
    page.childPage(true);

    CgField field;

    field = page.newField("uid", CgField.Type.Text);
    field.setDispClassField("uid");
    field.setValueClassField("uid");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);
    // Only uid is flagged as a user field; the other columns in this grid are plain values.
    field.setUserField(true);

    field = page.newField("name", CgField.Type.Hidden);
    field.setDispClassField("name");
    field.setValueClassField("name");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("depName", CgField.Type.Text);
    field.setDispClassField("depName");
    field.setValueClassField("depName");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("punchDay", CgField.Type.Y6dDate);
    field.setDispClassField("punchDay");
    field.setValueClassField("punchDay");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(CalDate.class);

    field = page.newField("punchDate", CgField.Type.Hidden);
    field.setDispClassField("punchDate");
    field.setValueClassField("punchDate");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(Date.class);

    field = page.newField("punchHhmmStrForCD", CgField.Type.Text);
    field.setDispClassField("punchHhmmStrForCD");
    field.setValueClassField("punchHhmmStrForCD");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("punchTime", CgField.Type.Hidden);
    field.setDispClassField("punchTime");
    field.setValueClassField("punchTime");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(Date.class);

    field = page.newField("punchType", CgField.Type.Menu);
    field.setDispClassField("punchType");
    field.setValueClassField("punchType");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(PunchTypeEnum.class);

    field = page.newField("punchSource", CgField.Type.Menu);
    field.setDispClassField("punchSource");
    field.setValueClassField("punchSource");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(PunchSourceEnum.class);

    field = page.newField("punchResult", CgField.Type.Menu);
    field.setDispClassField("punchResult");
    field.setValueClassField("punchResult");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(PunchResultEnum.class);

    field = page.newField("punchPoint", CgField.Type.Text);
    field.setDispClassField("punchPoint");
    field.setValueClassField("punchPoint");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("punchGpsPlace", CgField.Type.Hidden);
    field.setDispClassField("punchGpsPlace");
    field.setValueClassField("punchGpsPlace");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("punchNote", CgField.Type.Text);
    field.setDispClassField("punchNote");
    field.setValueClassField("punchNote");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    // In the grid, reqOid is editable and checked only as an integer, not required, so rows
    // without a request are allowed.
    field = page.newField("reqOid", CgField.Type.Hidden);
    field.setDispClassField("reqOid");
    field.setValueClassField("reqOid");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    // reqOidEnc travels alongside the numeric reqOid, both hidden, so a row carries the request id
    // in two forms; renaming either breaks whatever reads it by name.
    field = page.newField("reqOidEnc", CgField.Type.Hidden);
    field.setDispClassField("reqOidEnc");
    field.setValueClassField("reqOidEnc");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);
  }

  /**
   * app: 查詢單據
   */
  protected void createQuery145M1(CgFunction function) {
    final CgPage page = function.newPage(CgPage.Type.Query, "Query145M1");
    page.childPage(false);

    CgField field;

    field = page.newField("reqOid", CgField.Type.Text);
    field.setDispClassField("reqOid");
    field.setValueClassField("reqOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    // This real field code has no Eq suffix and no query operator is set, unlike the other query
    // pages.
    field.setRealFieldCode("reqOid");
    field.realType(Integer.class);

    CgButton button = page.newButton("query");
    button.setNextPageId("List145M2");
    button.setNextFunctionCode("145M");
    button.setHasApi(true);
    button.setLabelResId("ccn_query145m1_label_query");
  }

  /**
   * app: List
   */
  protected void createList145M2(CgFunction function) {
    final CgPage page = function.newPage(CgPage.Type.List, "List145M2");
    page.childPage(false);

    CgField field;

    // reqOid is the only column on this list and is required, so each row has an id for View145M3.
    field = page.newField("reqOid", CgField.Type.Text);
    field.setDispClassField("reqOid");
    field.setValueClassField("reqOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(Integer.class);

    CgButton button = page.newButton("view");
    // View145M3 and View144M3 are named as targets here, but View145M3 is not built in this class;
    // its page id must match wherever that page is defined.
    button.setNextPageId("View145M3");
    button.setNextFunctionCode("145M");
    button.setHasApi(true);
    button.setLabelResId("ccn_list145m2_label_view");
  }
}
