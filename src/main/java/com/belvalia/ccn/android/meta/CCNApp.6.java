package com.belvalia.ccn.android.meta;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchSourceEnum;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.QueryOperEnum;

/**
 * Declares the pages of functions 121M, 122M and 123M for the code generator; each create method
 * builds one page, and buttons link pages by page id and function code strings that must match the
 * ids passed to newPage.
 */
public class CCNApp extends CgApp {

  /**
   * Read-only e-form view of a punch request in function 121M with approve, reject, share and
   * export actions; View122M3 declares the same fields with only a share button.
   */
  protected void createView121M3(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.View, "View121M3");
    page.childPage(false);
    // Marks the page as an e-form; View122M3 sets the same flag.
    page.setEform(true);

    // reqOid is hidden, Required and never creatable or updatable, so it serves as the record key
    // carried between pages.
    CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
    reqOidField.setDispClassField("reqOid");
    reqOidField.setValueClassField("reqOid");
    reqOidField.setAllowCreate(false).setAllowUpdate(false);
    reqOidField.addValidationRule(new Required());
    reqOidField.realType(Integer.class);
    CgField applicantNameField = page.newField("applicantName", CgField.Type.Hidden);
    applicantNameField.setDispClassField("applicantName");
    applicantNameField.setValueClassField("applicantName");
    applicantNameField.setAllowCreate(true).setAllowUpdate(true);
    applicantNameField.realType(java.lang.String.class);
    CgField depNameField = page.newField("depName", CgField.Type.Text);
    depNameField.setDispClassField("depName");
    depNameField.setValueClassField("depName");
    depNameField.setAllowCreate(true).setAllowUpdate(true);
    depNameField.realType(java.lang.String.class);
    CgField procNameL10nField = page.newField("procNameL10n", CgField.Type.Hidden);
    procNameL10nField.setDispClassField("procNameL10n");
    procNameL10nField.setValueClassField("procNameL10n");
    procNameL10nField.setAllowCreate(true).setAllowUpdate(true);
    procNameL10nField.realType(java.lang.String.class);
    CgField sourceField = page.newField("source", CgField.Type.Text);
    sourceField.setDispClassField("source");
    sourceField.setValueClassField("source");
    sourceField.setAllowCreate(true).setAllowUpdate(true);
    sourceField.addValidationRule(new Required());
    sourceField.realType(PunchSourceEnum.class);
    // punchDay is Required and may be set on create but not changed on update; punchDate, by
    // contrast, is never editable.
    CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
    punchDayField.setDispClassField("punchDay");
    punchDayField.setValueClassField("punchDay");
    punchDayField.setAllowCreate(true).setAllowUpdate(false);
    punchDayField.addValidationRule(new Required());
    punchDayField.realType(com.ralvovo.ama.data.CalDate.class);
    CgField punchDateField = page.newField("punchDate", CgField.Type.Hidden);
    punchDateField.setDispClassField("punchDate");
    punchDateField.setValueClassField("punchDate");
    punchDateField.setAllowCreate(false).setAllowUpdate(false);
    punchDateField.realType(java.util.Date.class);
    // type follows the same create-only rule as punchDay, so the punch type is fixed once the
    // request exists.
    CgField typeField = page.newField("type", CgField.Type.Text);
    typeField.setDispClassField("type");
    typeField.setValueClassField("type");
    typeField.setAllowCreate(true).setAllowUpdate(false);
    typeField.addValidationRule(new Required());
    typeField.realType(PunchTypeEnum.class);
    CgField resultField = page.newField("result", CgField.Type.Text);
    resultField.setDispClassField("result");
    resultField.setValueClassField("result");
    resultField.setAllowCreate(true).setAllowUpdate(true);
    resultField.realType(PunchResultEnum.class);
    // punchTime is never editable, while reqPunchTime next to it can be edited; the two are
    // paired.
    CgField punchTimeField = page.newField("punchTime", CgField.Type.Time);
    punchTimeField.setDispClassField("punchTime");
    punchTimeField.setValueClassField("punchTime");
    punchTimeField.setAllowCreate(false).setAllowUpdate(false);
    punchTimeField.realType(java.util.Date.class);
    CgField reqPunchTimeField = page.newField("reqPunchTime", CgField.Type.Time);
    reqPunchTimeField.setDispClassField("reqPunchTime");
    reqPunchTimeField.setValueClassField("reqPunchTime");
    reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
    reqPunchTimeField.realType(java.util.Date.class);
    // breakDuration and reqBreakDuration are both time ranges typed as DateRg and are editable on
    // create and update.
    CgField breakDurationField = page.newField("breakDuration", CgField.Type.TimeRg);
    breakDurationField.setDispClassField("breakDuration");
    breakDurationField.setValueClassField("breakDuration");
    breakDurationField.setAllowCreate(true).setAllowUpdate(true);
    breakDurationField.realType(com.ralvovo.ama.data.DateRg.class);
    CgField reqBreakDurationField = page.newField("reqBreakDuration", CgField.Type.TimeRg);
    reqBreakDurationField.setDispClassField("reqBreakDuration");
    reqBreakDurationField.setValueClassField("reqBreakDuration");
    reqBreakDurationField.setAllowCreate(true).setAllowUpdate(true);
    reqBreakDurationField.realType(com.ralvovo.ama.data.DateRg.class);
    CgField reqPunchPointField = page.newField("reqPunchPoint", CgField.Type.TextArea);
    reqPunchPointField.setDispClassField("reqPunchPoint");
    reqPunchPointField.setValueClassField("reqPunchPoint");
    reqPunchPointField.setAllowCreate(true).setAllowUpdate(true);
    reqPunchPointField.realType(java.lang.String.class);
    // Approve and reject do not call their API from this page directly; they open a dialog page
    // that collects signRemark before submitting.
    CgButton approveButton = page.newButton("approve");
    approveButton.setNextPageId("ApiDialog121M24");
    approveButton.setNextFunctionCode("121M");
    approveButton.setHasApi(true);
    approveButton.setLabelResId("ccn_view121m3_label_approve");
    CgButton rejectButton = page.newButton("reject");
    rejectButton.setNextPageId("ApiDialog121M25");
    rejectButton.setNextFunctionCode("121M");
    rejectButton.setHasApi(true);
    rejectButton.setLabelResId("ccn_view121m3_label_reject");
    // Share targets this same page and sets no API flag, unlike the other three buttons.
    CgButton shareButton = page.newButton("share");
    shareButton.setNextPageId("View121M3");
    shareButton.setNextFunctionCode("121M");
    shareButton.setLabelResId("ccn_view121m3_label_share");
    // Export keeps the user on this page but is marked as having an API call.
    CgButton export121P1Button = page.newButton("export121P1");
    export121P1Button.setNextPageId("View121M3");
    export121P1Button.setNextFunctionCode("121M");
    export121P1Button.setHasApi(true);
    export121P1Button.setLabelResId("ccn_view121m3_label_export121P1");
  }

  /**
   * Confirmation dialog opened by the approve button of View121M3; its page id must stay
   * "ApiDialog121M24" or that button's setNextPageId target no longer resolves.
   */
  protected void createApiDialog121M24(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog121M24");
    page.childPage(false);

    CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
    signRemarkField.setDispClassField("signRemark");
    signRemarkField.setValueClassField("signRemark");
    signRemarkField.setAllowCreate(true).setAllowUpdate(true);
    signRemarkField.realType(java.lang.String.class);
    // After the approve call the flow returns to View121M3, so the dialog and the view point at
    // each other by id.
    CgButton approveButton = page.newButton("approve");
    approveButton.setNextPageId("View121M3");
    approveButton.setNextFunctionCode("121M");
    approveButton.setHasApi(true);
    approveButton.setLabelResId("ccn_apidialog121m24_label_approve");
  }

  /**
   * Confirmation dialog for reject, reached from View121M3 by the id "ApiDialog121M25"; it has the
   * same shape as ApiDialog121M24 apart from the button and its label.
   */
  protected void createApiDialog121M25(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog121M25");
    page.childPage(false);

    CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
    signRemarkField.setDispClassField("signRemark");
    signRemarkField.setValueClassField("signRemark");
    signRemarkField.setAllowCreate(true).setAllowUpdate(true);
    signRemarkField.realType(java.lang.String.class);
    // After the reject call the flow returns to View121M3.
    CgButton rejectButton = page.newButton("reject");
    rejectButton.setNextPageId("View121M3");
    rejectButton.setNextFunctionCode("121M");
    rejectButton.setHasApi(true);
    rejectButton.setLabelResId("ccn_apidialog121m25_label_reject");
  }

  /**
   * Search form for function 122M; each field is sent under its real field code with an Equal
   * operator, so the server sees punchDayEq, typeEq, empOidEq and flowStateEq rather than the
   * display names.
   */
  protected void createQuery122M1(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.Query, "Query122M1");
    page.childPage(false);

    CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
    punchDayField.setDispClassField("punchDay");
    punchDayField.setValueClassField("punchDay");
    punchDayField.setAllowCreate(true).setAllowUpdate(false);
    // The real field code is the query parameter name; renaming it without the matching query
    // property breaks the filter.
    punchDayField.setRealFieldCode("punchDayEq");
    punchDayField.queryOper(QueryOperEnum.Equal);
    punchDayField.realType(com.ralvovo.ama.data.CalDate.class);
    CgField typeField = page.newField("type", CgField.Type.Menu);
    typeField.setDispClassField("type");
    typeField.setValueClassField("type");
    typeField.setAllowCreate(true).setAllowUpdate(false);
    typeField.setRealFieldCode("typeEq");
    typeField.queryOper(QueryOperEnum.Equal);
    typeField.realType(PunchTypeEnum.class);
    // empOid is chosen through a Suggest field but is sent as an Integer id.
    CgField empOidField = page.newField("empOid", CgField.Type.Suggest);
    empOidField.setDispClassField("empOid");
    empOidField.setValueClassField("empOid");
    empOidField.setAllowCreate(true).setAllowUpdate(false);
    empOidField.setRealFieldCode("empOidEq");
    empOidField.queryOper(QueryOperEnum.Equal);
    empOidField.realType(java.lang.Integer.class);
    CgField flowStateField = page.newField("flowState", CgField.Type.Menu);
    flowStateField.setDispClassField("flowState");
    flowStateField.setValueClassField("flowState");
    // flowState is neither creatable nor updatable, yet it is still offered as a Menu filter on
    // this query page.
    flowStateField.setAllowCreate(false).setAllowUpdate(false);
    flowStateField.setRealFieldCode("flowStateEq");
    flowStateField.queryOper(QueryOperEnum.Equal);
    flowStateField.realType(PunchFlowStateFsm.class);
    // Query leads to List122M2 in the same function, so the list page id must match.
    CgButton queryButton = page.newButton("query");
    queryButton.setNextPageId("List122M2");
    queryButton.setNextFunctionCode("122M");
    queryButton.setHasApi(true);
    queryButton.setLabelResId("ccn_query122m1_label_query");
  }

  /**
   * Result list for the 122M query; most columns are Hidden and only source, type, reqPunchTime
   * and the two break ranges use visible types.
   */
  protected void createList122M2(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.List, "List122M2");
    page.childPage(false);

    CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
    reqOidField.setDispClassField("reqOid");
    reqOidField.setValueClassField("reqOid");
    reqOidField.setAllowCreate(false).setAllowUpdate(false);
    reqOidField.addValidationRule(new Required());
    reqOidField.realType(Integer.class);
    CgField applicantNameField = page.newField("applicantName", CgField.Type.Hidden);
    applicantNameField.setDispClassField("applicantName");
    applicantNameField.setValueClassField("applicantName");
    applicantNameField.setAllowCreate(true).setAllowUpdate(true);
    applicantNameField.realType(java.lang.String.class);
    CgField depNameField = page.newField("depName", CgField.Type.Hidden);
    depNameField.setDispClassField("depName");
    depNameField.setValueClassField("depName");
    depNameField.setAllowCreate(true).setAllowUpdate(true);
    depNameField.realType(java.lang.String.class);
    CgField procNameL10nField = page.newField("procNameL10n", CgField.Type.Hidden);
    procNameL10nField.setDispClassField("procNameL10n");
    procNameL10nField.setValueClassField("procNameL10n");
    procNameL10nField.setAllowCreate(true).setAllowUpdate(true);
    procNameL10nField.realType(java.lang.String.class);
    CgField sourceField = page.newField("source", CgField.Type.Text);
    sourceField.setDispClassField("source");
    sourceField.setValueClassField("source");
    sourceField.setAllowCreate(true).setAllowUpdate(true);
    sourceField.addValidationRule(new Required());
    sourceField.realType(PunchSourceEnum.class);
    CgField punchDayField = page.newField("punchDay", CgField.Type.Hidden);
    punchDayField.setDispClassField("punchDay");
    punchDayField.setValueClassField("punchDay");
    punchDayField.setAllowCreate(true).setAllowUpdate(false);
    punchDayField.addValidationRule(new Required());
    punchDayField.realType(com.ralvovo.ama.data.CalDate.class);
    CgField punchDateField = page.newField("punchDate", CgField.Type.Hidden);
    punchDateField.setDispClassField("punchDate");
    punchDateField.setValueClassField("punchDate");
    punchDateField.setAllowCreate(false).setAllowUpdate(false);
    punchDateField.realType(java.util.Date.class);
    CgField typeField = page.newField("type", CgField.Type.Text);
    typeField.setDispClassField("type");
    typeField.setValueClassField("type");
    typeField.setAllowCreate(true).setAllowUpdate(false);
    typeField.addValidationRule(new Required());
    typeField.realType(PunchTypeEnum.class);
    CgField resultField = page.newField("result", CgField.Type.Hidden);
    resultField.setDispClassField("result");
    resultField.setValueClassField("result");
    resultField.setAllowCreate(true).setAllowUpdate(true);
    resultField.realType(PunchResultEnum.class);
    CgField punchTimeField = page.newField("punchTime", CgField.Type.Hidden);
    punchTimeField.setDispClassField("punchTime");
    punchTimeField.setValueClassField("punchTime");
    punchTimeField.setAllowCreate(false).setAllowUpdate(false);
    punchTimeField.realType(java.util.Date.class);
    CgField reqPunchTimeField = page.newField("reqPunchTime", CgField.Type.Time);
    reqPunchTimeField.setDispClassField("reqPunchTime");
    reqPunchTimeField.setValueClassField("reqPunchTime");
    reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
    reqPunchTimeField.realType(java.util.Date.class);
    CgField breakDurationField = page.newField("breakDuration", CgField.Type.TimeRg);
    breakDurationField.setDispClassField("breakDuration");
    breakDurationField.setValueClassField("breakDuration");
    breakDurationField.setAllowCreate(true).setAllowUpdate(true);
    breakDurationField.realType(com.ralvovo.ama.data.DateRg.class);
    CgField reqBreakDurationField = page.newField("reqBreakDuration", CgField.Type.TimeRg);
    reqBreakDurationField.setDispClassField("reqBreakDuration");
    reqBreakDurationField.setValueClassField("reqBreakDuration");
    reqBreakDurationField.setAllowCreate(true).setAllowUpdate(true);
    reqBreakDurationField.realType(com.ralvovo.ama.data.DateRg.class);
    // flowState, businessKey and flowApplyTime appear only on this list and not on the view pages;
    // flowState is Required here.
    CgField flowStateField = page.newField("flowState", CgField.Type.Hidden);
    flowStateField.setDispClassField("flowState");
    flowStateField.setValueClassField("flowState");
    flowStateField.setAllowCreate(false).setAllowUpdate(false);
    flowStateField.addValidationRule(new Required());
    flowStateField.realType(PunchFlowStateFsm.class);
    CgField businessKeyField = page.newField("businessKey", CgField.Type.Hidden);
    businessKeyField.setDispClassField("businessKey");
    businessKeyField.setValueClassField("businessKey");
    businessKeyField.setAllowCreate(false).setAllowUpdate(false);
    businessKeyField.realType(java.lang.String.class);
    CgField flowApplyTimeField = page.newField("flowApplyTime", CgField.Type.Hidden);
    flowApplyTimeField.setDispClassField("flowApplyTime");
    flowApplyTimeField.setValueClassField("flowApplyTime");
    flowApplyTimeField.setAllowCreate(true).setAllowUpdate(false);
    flowApplyTimeField.realType(java.util.Date.class);
    // Each row opens View122M3 for that record, presumably keyed by the Required hidden reqOid.
    CgButton viewButton = page.newButton("view");
    viewButton.setNextPageId("View122M3");
    viewButton.setNextFunctionCode("122M");
    viewButton.setHasApi(true);
    viewButton.setLabelResId("ccn_list122m2_label_view");
  }

  /**
   * Same field set and rules as View121M3, but only a share action is offered in function 122M.
   */
  protected void createView122M3(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.View, "View122M3");
    page.childPage(false);
    page.setEform(true);

    CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
    reqOidField.setDispClassField("reqOid");
    reqOidField.setValueClassField("reqOid");
    reqOidField.setAllowCreate(false).setAllowUpdate(false);
    reqOidField.addValidationRule(new Required());
    reqOidField.realType(Integer.class);
    CgField applicantNameField = page.newField("applicantName", CgField.Type.Hidden);
    applicantNameField.setDispClassField("applicantName");
    applicantNameField.setValueClassField("applicantName");
    applicantNameField.setAllowCreate(true).setAllowUpdate(true);
    applicantNameField.realType(java.lang.String.class);
    CgField depNameField = page.newField("depName", CgField.Type.Text);
    depNameField.setDispClassField("depName");
    depNameField.setValueClassField("depName");
    depNameField.setAllowCreate(true).setAllowUpdate(true);
    depNameField.realType(java.lang.String.class);
    CgField procNameL10nField = page.newField("procNameL10n", CgField.Type.Hidden);
    procNameL10nField.setDispClassField("procNameL10n");
    procNameL10nField.setValueClassField("procNameL10n");
    procNameL10nField.setAllowCreate(true).setAllowUpdate(true);
    procNameL10nField.realType(java.lang.String.class);
    CgField sourceField = page.newField("source", CgField.Type.Text);
    sourceField.setDispClassField("source");
    sourceField.setValueClassField("source");
    sourceField.setAllowCreate(true).setAllowUpdate(true);
    sourceField.addValidationRule(new Required());
    sourceField.realType(PunchSourceEnum.class);
    CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
    punchDayField.setDispClassField("punchDay");
    punchDayField.setValueClassField("punchDay");
    punchDayField.setAllowCreate(true).setAllowUpdate(false);
    punchDayField.addValidationRule(new Required());
    punchDayField.realType(com.ralvovo.ama.data.CalDate.class);
    CgField punchDateField = page.newField("punchDate", CgField.Type.Hidden);
    punchDateField.setDispClassField("punchDate");
    punchDateField.setValueClassField("punchDate");
    punchDateField.setAllowCreate(false).setAllowUpdate(false);
    punchDateField.realType(java.util.Date.class);
    CgField typeField = page.newField("type", CgField.Type.Text);
    typeField.setDispClassField("type");
    typeField.setValueClassField("type");
    typeField.setAllowCreate(true).setAllowUpdate(false);
    typeField.addValidationRule(new Required());
    typeField.realType(PunchTypeEnum.class);
    CgField resultField = page.newField("result", CgField.Type.Text);
    resultField.setDispClassField("result");
    resultField.setValueClassField("result");
    resultField.setAllowCreate(true).setAllowUpdate(true);
    resultField.realType(PunchResultEnum.class);
    CgField punchTimeField = page.newField("punchTime", CgField.Type.Time);
    punchTimeField.setDispClassField("punchTime");
    punchTimeField.setValueClassField("punchTime");
    punchTimeField.setAllowCreate(false).setAllowUpdate(false);
    punchTimeField.realType(java.util.Date.class);
    CgField reqPunchTimeField = page.newField("reqPunchTime", CgField.Type.Time);
    reqPunchTimeField.setDispClassField("reqPunchTime");
    reqPunchTimeField.setValueClassField("reqPunchTime");
    reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
    reqPunchTimeField.realType(java.util.Date.class);
    CgField breakDurationField = page.newField("breakDuration", CgField.Type.TimeRg);
    breakDurationField.setDispClassField("breakDuration");
    breakDurationField.setValueClassField("breakDuration");
    breakDurationField.setAllowCreate(true).setAllowUpdate(true);
    breakDurationField.realType(com.ralvovo.ama.data.DateRg.class);
    CgField reqBreakDurationField = page.newField("reqBreakDuration", CgField.Type.TimeRg);
    reqBreakDurationField.setDispClassField("reqBreakDuration");
    reqBreakDurationField.setValueClassField("reqBreakDuration");
    reqBreakDurationField.setAllowCreate(true).setAllowUpdate(true);
    reqBreakDurationField.realType(com.ralvovo.ama.data.DateRg.class);
    CgField reqPunchPointField = page.newField("reqPunchPoint", CgField.Type.TextArea);
    reqPunchPointField.setDispClassField("reqPunchPoint");
    reqPunchPointField.setValueClassField("reqPunchPoint");
    reqPunchPointField.setAllowCreate(true).setAllowUpdate(true);
    reqPunchPointField.realType(java.lang.String.class);
    // Share targets this same page under function code 122M.
    CgButton shareButton = page.newButton("share");
    shareButton.setNextPageId("View122M3");
    shareButton.setNextFunctionCode("122M");
    shareButton.setLabelResId("ccn_view122m3_label_share");
  }

  /**
   * Search form for function 123M; it matches Query122M1 field for field, differing only in the
   * target list and function code.
   */
  protected void createQuery123M1(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.Query, "Query123M1");
    page.childPage(false);

    CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
    punchDayField.setDispClassField("punchDay");
    punchDayField.setValueClassField("punchDay");
    punchDayField.setAllowCreate(true).setAllowUpdate(false);
    punchDayField.setRealFieldCode("punchDayEq");
    punchDayField.queryOper(QueryOperEnum.Equal);
    punchDayField.realType(com.ralvovo.ama.data.CalDate.class);
    CgField typeField = page.newField("type", CgField.Type.Menu);
    typeField.setDispClassField("type");
    typeField.setValueClassField("type");
    typeField.setAllowCreate(true).setAllowUpdate(false);
    typeField.setRealFieldCode("typeEq");
    typeField.queryOper(QueryOperEnum.Equal);
    typeField.realType(PunchTypeEnum.class);
    CgField empOidField = page.newField("empOid", CgField.Type.Suggest);
    empOidField.setDispClassField("empOid");
    empOidField.setValueClassField("empOid");
    empOidField.setAllowCreate(true).setAllowUpdate(false);
    empOidField.setRealFieldCode("empOidEq");
    empOidField.queryOper(QueryOperEnum.Equal);
    empOidField.realType(java.lang.Integer.class);
    CgField flowStateField = page.newField("flowState", CgField.Type.Menu);
    flowStateField.setDispClassField("flowState");
    flowStateField.setValueClassField("flowState");
    flowStateField.setAllowCreate(false).setAllowUpdate(false);
    flowStateField.setRealFieldCode("flowStateEq");
    flowStateField.queryOper(QueryOperEnum.Equal);
    flowStateField.realType(PunchFlowStateFsm.class);
    // Targets List123M2 in function 123M.
    CgButton queryButton = page.newButton("query");
    queryButton.setNextPageId("List123M2");
    queryButton.setNextFunctionCode("123M");
    queryButton.setHasApi(true);
    queryButton.setLabelResId("ccn_query123m1_label_query");
  }

}
