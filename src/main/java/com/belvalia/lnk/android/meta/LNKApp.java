/*
 * Declares the page metadata for the app coded "lnk": one function, "450M", with a query page, a
 * list page, a view page, a create page and an update page, built in that order from the
 * constructor. Each builder asks the shared CgFunction for a page, adds fields one at a time
 * (field code, display path, value path, create/update flags, validation rules, value type) and
 * then adds buttons. Buttons tie the pages together by page ID and function code: query leads to
 * the list or the create page, list and view lead on to view or update, and save and delete return
 * to the list.
 */
package com.belvalia.lnk.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;

public class LNKApp extends CgApp {
  public LNKApp() {
    // The code "lnk" passed up here is also the prefix of every label resource ID set below, such
    // as "lnk_query450m1_label_query".
    super("lnk");
    // create450M and the builders it calls are protected and dispatched virtually, so a subclass
    // override runs here during construction, before that subclass's own fields are initialised.
    create450M();
  }

  /**
   * Builds one CgFunction and hands that same instance to each page builder, so all five pages
   * land in function "450M"; every button also names "450M" in setNextFunctionCode, so renaming
   * the function means changing both.
   */
  protected void create450M(){
    CgFunction funct = this.newFunction("450M");
    createQuery450M1(funct);
    createList450M2(funct);
    createView450M3(funct);
    createCreate450M4(funct);
    createUpdate450M4(funct);
  }

  /**
   * Query page: one filter field for the creating user, plus buttons to run the query or open the
   * create page.
   */
  protected void createQuery450M1(CgFunction funct) {
    CgPage page = funct.newPage(CgPage.Type.Query, "Query450M1");
    page.childPage(false);

    // Shows the user's nickname from the createUserMemberEbo path while the bound value is the
    // numeric createUserOid; the list and view pages repeat this pairing.
    CgField field = page.newField("createUserOid", CgField.Type.MemberSuggest);
    field.setDispClassField("createUserMemberEbo.dispUserNickname");
    field.setValueClassField("createUserOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    // The filter is submitted under the code "createUserOidEq" with an Equal operator rather than
    // under its field code; unlike the list and view copies of this field it carries no Required
    // rule.
    field.setRealFieldCode("createUserOidEq");
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.queryOper(QueryOperEnum.Equal);
    field.realType(Integer.class);
    field.setUserField(true);

    // Both buttons stay in function "450M"; their next-page IDs match the IDs passed to newPage
    // elsewhere in this class, here List450M2 and Create450M4, and must be kept in step with them.
    CgButton button = page.newButton("query");
    button.setNextPageId("List450M2");
    button.setNextFunctionCode("450M");
    button.setHasApi(true);
    button.setLabelResId("lnk_query450m1_label_query");

    button = page.newButton("create");
    button.setNextPageId("Create450M4");
    button.setNextFunctionCode("450M");
    button.setHasApi(true);
    button.setLabelResId("lnk_query450m1_label_create");
  }

  /**
   * List page: the columns shown for each row, followed by view, update and delete buttons.
   */
  protected void createList450M2(CgFunction funct) {
    CgPage page = funct.newPage(CgPage.Type.List, "List450M2");
    page.childPage(false);

    // The field type and the value type differ here: Text for the field, Date for the value;
    // createTime and createUserOid are marked for neither create nor update on every page that has
    // them.
    CgField field = page.newField("createTime", CgField.Type.Text);
    field.setDispClassField("createTime");
    field.setValueClassField("createTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(Date.class);

    field = page.newField("createUserOid", CgField.Type.MemberSuggest);
    field.setDispClassField("createUserMemberEbo.dispUserNickname");
    field.setValueClassField("createUserOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);
    field.setUserField(true);

    // subject is the only text field with no Required rule anywhere in this class, while url is
    // Required on every page that has it.
    field = page.newField("subject", CgField.Type.TextArea);
    field.setDispClassField("subject");
    field.setValueClassField("subject");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("url", CgField.Type.Text);
    field.setDispClassField("url");
    field.setValueClassField("url");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(String.class);

    // The count fields (likeCnt, commentCnt, readCnt, memberCnt) each pair Required with the
    // Integer rule and an Integer realType.
    field = page.newField("likeCnt", CgField.Type.Text);
    field.setDispClassField("likeCnt");
    field.setValueClassField("likeCnt");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    field = page.newField("commentCnt", CgField.Type.Text);
    field.setDispClassField("commentCnt");
    field.setValueClassField("commentCnt");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    field = page.newField("readCnt", CgField.Type.Text);
    field.setDispClassField("readCnt");
    field.setValueClassField("readCnt");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    // isRead is a Text field whose value type is Boolean, as on the view page.
    field = page.newField("isRead", CgField.Type.Text);
    field.setDispClassField("isRead");
    field.setValueClassField("isRead");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(Boolean.class);

    field = page.newField("memberCnt", CgField.Type.Text);
    field.setDispClassField("memberCnt");
    field.setValueClassField("memberCnt");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    // Hidden fields: tid is marked for create and update, while itemId and itemSeq are marked for
    // neither; itemSeq keeps the Integer rule without Required.
    field = page.newField("tid", CgField.Type.Hidden);
    field.setDispClassField("tid");
    field.setValueClassField("tid");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("itemId", CgField.Type.Hidden);
    field.setDispClassField("itemId");
    field.setValueClassField("itemId");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(String.class);

    field = page.newField("itemSeq", CgField.Type.Hidden);
    field.setDispClassField("itemSeq");
    field.setValueClassField("itemSeq");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    // view and update open other pages of the same function; delete names List450M2 itself as its
    // next page.
    CgButton button = page.newButton("view");
    button.setNextPageId("View450M3");
    button.setNextFunctionCode("450M");
    button.setHasApi(true);
    button.setLabelResId("lnk_list450m2_label_view");

    button = page.newButton("update");
    button.setNextPageId("Update450M4");
    button.setNextFunctionCode("450M");
    button.setHasApi(true);
    button.setLabelResId("lnk_list450m2_label_update");

    button = page.newButton("delete");
    button.setNextPageId("List450M2");
    button.setNextFunctionCode("450M");
    button.setHasApi(true);
    button.setLabelResId("lnk_list450m2_label_delete");
  }

  /**
   * View page: the list's columns plus timestamps, tenant, like and comment flags, preview file,
   * pin time and help link, with update and delete buttons; setEform(false) is called here and on
   * the create and update pages but not on the query or list page.
   */
  protected void createView450M3(CgFunction funct) {
    CgPage page = funct.newPage(CgPage.Type.View, "View450M3");
    page.childPage(false);
    page.setEform(false);

    // lastUpdateTime is hidden while updateTime is shown; both are Required Date fields marked for
    // neither create nor update.
    CgField field = page.newField("lastUpdateTime", CgField.Type.Hidden);
    field.setDispClassField("lastUpdateTime");
    field.setValueClassField("lastUpdateTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(Date.class);

    field = page.newField("updateTime", CgField.Type.Text);
    field.setDispClassField("updateTime");
    field.setValueClassField("updateTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(Date.class);

    field = page.newField("createTime", CgField.Type.Text);
    field.setDispClassField("createTime");
    field.setValueClassField("createTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(Date.class);

    field = page.newField("createUserOid", CgField.Type.MemberSuggest);
    field.setDispClassField("createUserMemberEbo.dispUserNickname");
    field.setValueClassField("createUserOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);
    field.setUserField(true);

    field = page.newField("subject", CgField.Type.TextArea);
    field.setDispClassField("subject");
    field.setValueClassField("subject");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("url", CgField.Type.Text);
    field.setDispClassField("url");
    field.setValueClassField("url");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(String.class);

    // tenantName appears only on this page and, like subject, has no Required rule.
    field = page.newField("tenantName", CgField.Type.Text);
    field.setDispClassField("tenantName");
    field.setValueClassField("tenantName");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("likeCnt", CgField.Type.Text);
    field.setDispClassField("likeCnt");
    field.setValueClassField("likeCnt");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    field = page.newField("commentCnt", CgField.Type.Text);
    field.setDispClassField("commentCnt");
    field.setValueClassField("commentCnt");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    // isLike and isComment are hidden, Required Boolean fields found on no other page.
    field = page.newField("isLike", CgField.Type.Hidden);
    field.setDispClassField("isLike");
    field.setValueClassField("isLike");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(Boolean.class);

    field = page.newField("isComment", CgField.Type.Hidden);
    field.setDispClassField("isComment");
    field.setValueClassField("isComment");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(Boolean.class);

    field = page.newField("readCnt", CgField.Type.Text);
    field.setDispClassField("readCnt");
    field.setValueClassField("readCnt");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    field = page.newField("isRead", CgField.Type.Text);
    field.setDispClassField("isRead");
    field.setValueClassField("isRead");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(Boolean.class);

    field = page.newField("memberCnt", CgField.Type.Text);
    field.setDispClassField("memberCnt");
    field.setValueClassField("memberCnt");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    field = page.newField("tid", CgField.Type.Hidden);
    field.setDispClassField("tid");
    field.setValueClassField("tid");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    // previewUrlFile carries a T3File value rather than a string; the create and update pages
    // declare it the same way.
    field = page.newField("previewUrlFile", CgField.Type.Hidden);
    field.setDispClassField("previewUrlFile");
    field.setValueClassField("previewUrlFile");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(T3File.class);

    field = page.newField("itemId", CgField.Type.Hidden);
    field.setDispClassField("itemId");
    field.setValueClassField("itemId");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(String.class);

    field = page.newField("itemSeq", CgField.Type.Hidden);
    field.setDispClassField("itemSeq");
    field.setValueClassField("itemSeq");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    // pinTime is a Date marked for neither create nor update and never Required; helpUrl below is,
    // with tid, one of the two hidden strings on this page marked for create and update.
    field = page.newField("pinTime", CgField.Type.Hidden);
    field.setDispClassField("pinTime");
    field.setValueClassField("pinTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(Date.class);

    field = page.newField("helpUrl", CgField.Type.Hidden);
    field.setDispClassField("helpUrl");
    field.setValueClassField("helpUrl");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    // The view page has no view button of its own; update goes to Update450M4 and delete back to
    // List450M2, matching the list page's buttons.
    CgButton button = page.newButton("update");
    button.setNextPageId("Update450M4");
    button.setNextFunctionCode("450M");
    button.setHasApi(true);
    button.setLabelResId("lnk_view450m3_label_update");

    button = page.newButton("delete");
    button.setNextPageId("List450M2");
    button.setNextFunctionCode("450M");
    button.setHasApi(true);
    button.setLabelResId("lnk_view450m3_label_delete");
  }

  /**
   * Create page: the editable item fields plus hidden bookkeeping fields, with one save button;
   * save-type and assign-type support are both set to "NotSupport".
   */
  protected void createCreate450M4(CgFunction funct) {
    CgPage page = funct.newPage(CgPage.Type.Create, "Create450M4");
    page.childPage(false);
    page.setEform(false);
    page.setSupportSaveType("NotSupport");
    page.setSupportAssignType("NotSupport");

    // The field list here is the same, in the same order and with the same settings, as on the
    // update page; keep the two in step when editing either.
    CgField field = page.newField("previewUrlFile", CgField.Type.Hidden);
    field.setDispClassField("previewUrlFile");
    field.setValueClassField("previewUrlFile");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(T3File.class);

    field = page.newField("subject", CgField.Type.TextArea);
    field.setDispClassField("subject");
    field.setValueClassField("subject");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("url", CgField.Type.Text);
    field.setDispClassField("url");
    field.setValueClassField("url");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(String.class);

    field = page.newField("itemId", CgField.Type.Hidden);
    field.setDispClassField("itemId");
    field.setValueClassField("itemId");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(String.class);

    field = page.newField("itemSeq", CgField.Type.Hidden);
    field.setDispClassField("itemSeq");
    field.setValueClassField("itemSeq");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    // passNotice is a hidden Boolean marked for create and update, and is declared only on the
    // create and update pages.
    field = page.newField("passNotice", CgField.Type.Hidden);
    field.setDispClassField("passNotice");
    field.setValueClassField("passNotice");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(Boolean.class);

    field = page.newField("pinTime", CgField.Type.Hidden);
    field.setDispClassField("pinTime");
    field.setValueClassField("pinTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(Date.class);

    // Saving returns to List450M2; the label resource ID is the only button setting that differs
    // from the update page's save.
    CgButton saveButton = page.newButton("save");
    saveButton.setNextPageId("List450M2");
    saveButton.setNextFunctionCode("450M");
    saveButton.setHasApi(true);
    saveButton.setLabelResId("lnk_create450m4_label_save");
  }

  /**
   * Update page: page type Update with the same page settings, fields and save target as the
   * create page.
   */
  protected void createUpdate450M4(CgFunction funct) {
    CgPage page = funct.newPage(CgPage.Type.Update, "Update450M4");
    page.childPage(false);
    page.setEform(false);
    page.setSupportSaveType("NotSupport");
    page.setSupportAssignType("NotSupport");

    CgField field = page.newField("previewUrlFile", CgField.Type.Hidden);
    field.setDispClassField("previewUrlFile");
    field.setValueClassField("previewUrlFile");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(T3File.class);

    field = page.newField("subject", CgField.Type.TextArea);
    field.setDispClassField("subject");
    field.setValueClassField("subject");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    field = page.newField("url", CgField.Type.Text);
    field.setDispClassField("url");
    field.setValueClassField("url");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(String.class);

    field = page.newField("itemId", CgField.Type.Hidden);
    field.setDispClassField("itemId");
    field.setValueClassField("itemId");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(String.class);

    field = page.newField("itemSeq", CgField.Type.Hidden);
    field.setDispClassField("itemSeq");
    field.setValueClassField("itemSeq");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

    field = page.newField("passNotice", CgField.Type.Hidden);
    field.setDispClassField("passNotice");
    field.setValueClassField("passNotice");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(Boolean.class);

    field = page.newField("pinTime", CgField.Type.Hidden);
    field.setDispClassField("pinTime");
    field.setValueClassField("pinTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(Date.class);

    // Uses lnk_update450m4_label_save where the create page uses lnk_create450m4_label_save.
    CgButton saveButton = page.newButton("save");
    saveButton.setNextPageId("List450M2");
    saveButton.setNextFunctionCode("450M");
    saveButton.setHasApi(true);
    saveButton.setLabelResId("lnk_update450m4_label_save");
  }
}
