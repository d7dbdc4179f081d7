/*
 * Builds the metadata model of the acc application in one pass from the constructor. Eight
 * function codes are registered, and each create method adds its pages, fields and buttons to the
 * CgFunction it is handed. Every field is declared through newField, with the same string used as
 * its name and as both its display and value binding, and every button through newButton. Pages
 * are linked only by strings: a button's next page id and next function code must equal a page id
 * passed to newPage and a code passed to newFunction elsewhere in this class. The only order that
 * matters is that each function exists before its pages are added.
 */
package com.cydador.acc.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.cydador.acc.android.data.BirthdayDispTypeEnum;
import com.cydador.acc.android.data.CountryEnum;
import com.cydador.acc.android.data.GenderEnum;
import com.cydador.acc.android.data.LocaleEnum;
import com.cydador.acc.android.data.TenantAppStateFsm;
import com.cydador.acc.android.data.TenantStateFsm;
import com.cydador.acc.android.data.WebTypeEnum;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Subclass of CgApp whose whole content is fixed at construction. It has no fields of its own, and
 * the protected create methods are the points a subclass can override to change or drop a function
 * or page.
 */
public class ACCApp extends CgApp {
  public ACCApp() {
    // The app code acc is passed to the base class first, and the same prefix starts every label
    // resource id below, such as acc_view700m1_label_update.
    super("acc");
    // The eight calls run in a fixed order, so functions are registered from 700M through 800M.
    // These protected methods are called from the constructor, so an override in a subclass runs
    // before that subclass's own field initializers and must not rely on them.
    this.create700M();
    this.create712M();
    this.create720M();
    this.create721M();
    this.create731M();
    this.create750M();
    this.create790M();
    this.create800M();
  }

  protected void create700M() {
    // newFunction returns the function object that the page builders attach to, and it is created
    // before any page so each builder receives it ready to use.
    CgFunction f700M = newFunction("700M");

    // The view is built before the update page, but its update button refers to Update700M2 only
    // by string, so both pages must stay under function 700M.
    createView700M1(f700M);
    createUpdate700M2(f700M);
  }

  protected void create712M() {
    CgFunction f712M = newFunction("712M");

    // Function 712M holds a single create page, whose save button targets its own page id.
    createCreate712M1(f712M);
  }

  protected void create720M() {
    CgFunction f720M = newFunction("720M");

    // The list's view button names View720M2 in this same function, so removing the second call
    // would leave that button naming a page no builder declares.
    createList720M1(f720M);
    createView720M2(f720M);
  }

  protected void create721M() {
    CgFunction f721M = newFunction("721M");

    // The query page's button names List721M2 as its next page, so both pages must stay registered
    // under 721M.
    createQuery721M1(f721M);
    createList721M2(f721M);
  }

  protected void create731M() {
    CgFunction f731M = newFunction("731M");

    // All three pages that follow are reached from List731M2 through its view, accept and
    // blockTenant buttons, while its reject button returns to the list itself.
    createList731M2(f731M);
    createView731M3(f731M);
    createApiDialog731M4(f731M);
    createApiDialog731M5(f731M);
  }

  protected void create750M() {
    CgFunction f750M = newFunction("750M");

    createCreate750M1(f750M);
  }

  protected void create790M() {
    // Functions 790M and 800M are registered with no pages, so the returned CgFunction is not
    // kept. Adding a page later means capturing it as the other create methods do.
    newFunction("790M");
  }

  protected void create800M() {
    newFunction("800M");
  }

  /**
   * Builds the profile view page. In this page, email and updateTime are the only fields with
   * create and update both switched off, and every other field has both switched on.
   */
  protected void createView700M1(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.View, "View700M1");
    p.childPage(false);
    p.setEform(false);

    // The same string appears three times, as the name and as both class-field bindings, so
    // renaming one without the others splits the binding. realType then sets the declared Java
    // type of the value, here Email rather than String.
    CgField f1 = p.newField("email", CgField.Type.Text);
    f1.setDispClassField("email");
    f1.setValueClassField("email");
    f1.setAllowCreate(false);
    f1.setAllowUpdate(false);
    f1.realType(Email.class);

    CgField f2 = p.newField("publicEmail", CgField.Type.CheckBox);
    f2.setDispClassField("publicEmail");
    f2.setValueClassField("publicEmail");
    f2.setAllowCreate(true);
    f2.setAllowUpdate(true);
    f2.realType(java.lang.Boolean.class);

    CgField f3 = p.newField("allowAutoAdd", CgField.Type.CheckBox);
    f3.setDispClassField("allowAutoAdd");
    f3.setValueClassField("allowAutoAdd");
    f3.setAllowCreate(true);
    f3.setAllowUpdate(true);
    f3.realType(java.lang.Boolean.class);

    CgField f4 = p.newField("firstName", CgField.Type.Text);
    f4.setDispClassField("firstName");
    f4.setValueClassField("firstName");
    f4.setAllowCreate(true);
    f4.setAllowUpdate(true);
    f4.addValidationRule(new Required());
    f4.addValidationRule(new Required());
    f4.realType(java.lang.String.class);

    CgField f5 = p.newField("lastName", CgField.Type.Text);
    f5.setDispClassField("lastName");
    f5.setValueClassField("lastName");
    f5.setAllowCreate(true);
    f5.setAllowUpdate(true);
    f5.addValidationRule(new Required());
    f5.addValidationRule(new Required());
    f5.realType(java.lang.String.class);

    CgField f6 = p.newField("userPhoto", CgField.Type.File);
    f6.setDispClassField("userPhoto");
    f6.setValueClassField("userPhoto");
    f6.setAllowCreate(true);
    f6.setAllowUpdate(true);
    f6.realType(T3File.class);

    // gender and birthdayDispType are RadioBtn fields backed by enums. country, and locale on the
    // update page, use Menu with enums instead.
    CgField f7 = p.newField("gender", CgField.Type.RadioBtn);
    f7.setDispClassField("gender");
    f7.setValueClassField("gender");
    f7.setAllowCreate(true);
    f7.setAllowUpdate(true);
    f7.realType(GenderEnum.class);

    // Y6dDate is paired with CalDate, not java.util.Date. The Date type is kept for timestamp
    // fields such as updateTime and createTime.
    CgField f8 = p.newField("birthday", CgField.Type.Y6dDate);
    f8.setDispClassField("birthday");
    f8.setValueClassField("birthday");
    f8.setAllowCreate(true);
    f8.setAllowUpdate(true);
    f8.realType(CalDate.class);

    CgField f9 = p.newField("birthdayDispType", CgField.Type.RadioBtn);
    f9.setDispClassField("birthdayDispType");
    f9.setValueClassField("birthdayDispType");
    f9.setAllowCreate(true);
    f9.setAllowUpdate(true);
    f9.realType(BirthdayDispTypeEnum.class);

    CgField f10 = p.newField("country", CgField.Type.Menu);
    f10.setDispClassField("country");
    f10.setValueClassField("country");
    f10.setAllowCreate(true);
    f10.setAllowUpdate(true);
    f10.realType(CountryEnum.class);

    CgField f11 = p.newField("userNickname", CgField.Type.Text);
    f11.setDispClassField("userNickname");
    f11.setValueClassField("userNickname");
    f11.setAllowCreate(true);
    f11.setAllowUpdate(true);
    f11.realType(java.lang.String.class);

    CgField f12 = p.newField("statusText", CgField.Type.Text);
    f12.setDispClassField("statusText");
    f12.setValueClassField("statusText");
    f12.setAllowCreate(true);
    f12.setAllowUpdate(true);
    f12.realType(java.lang.String.class);

    // Declared Hidden with create and update both off. The same pattern is used for every
    // updateTime here and for tid and tenantCode in Create712M1.
    CgField f13 = p.newField("updateTime", CgField.Type.Hidden);
    f13.setDispClassField("updateTime");
    f13.setValueClassField("updateTime");
    f13.setAllowCreate(false);
    f13.setAllowUpdate(false);
    f13.realType(Date.class);

    // The update button moves to Update700M2 within 700M. setHasApi(true) is set on it, as on
    // every button in the class except the two go buttons in 720M.
    CgButton b = p.newButton("update");
    b.setNextPageId("Update700M2");
    b.setNextFunctionCode("700M");
    b.setHasApi(true);
    // Label ids follow acc_ plus the lowercased page id, then _label_, then the button name. For
    // example, View700M1 and update give acc_view700m1_label_update, and the button name keeps its
    // case, as in acc_list731m2_label_blockTenant.
    b.setLabelResId("acc_view700m1_label_update");
  }

  /**
   * Builds the update page for the same profile. It repeats the view's fields in the same order
   * and adds a required locale menu between country and userNickname, so f11 through f14 here are
   * not the same fields as f11 through f13 in View700M1.
   */
  protected void createUpdate700M2(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.Update, "Update700M2");
    p.childPage(false);
    p.setEform(false);
    // Save type and assign type are both set to the string NotSupport. The same pair appears on
    // every Create and Update page in this class.
    p.setSupportSaveType("NotSupport");
    p.setSupportAssignType("NotSupport");

    CgField f1 = p.newField("email", CgField.Type.Text);
    f1.setDispClassField("email");
    f1.setValueClassField("email");
    f1.setAllowCreate(false);
    f1.setAllowUpdate(false);
    f1.realType(Email.class);

    CgField f2 = p.newField("publicEmail", CgField.Type.CheckBox);
    f2.setDispClassField("publicEmail");
    f2.setValueClassField("publicEmail");
    f2.setAllowCreate(true);
    f2.setAllowUpdate(true);
    f2.realType(java.lang.Boolean.class);

    CgField f3 = p.newField("allowAutoAdd", CgField.Type.CheckBox);
    f3.setDispClassField("allowAutoAdd");
    f3.setValueClassField("allowAutoAdd");
    f3.setAllowCreate(true);
    f3.setAllowUpdate(true);
    f3.realType(java.lang.Boolean.class);

    CgField f4 = p.newField("firstName", CgField.Type.Text);
    f4.setDispClassField("firstName");
    f4.setValueClassField("firstName");
    f4.setAllowCreate(true);
    f4.setAllowUpdate(true);
    f4.addValidationRule(new Required());
    f4.addValidationRule(new Required());
    f4.realType(java.lang.String.class);

    CgField f5 = p.newField("lastName", CgField.Type.Text);
    f5.setDispClassField("lastName");
    f5.setValueClassField("lastName");
    f5.setAllowCreate(true);
    f5.setAllowUpdate(true);
    f5.addValidationRule(new Required());
    f5.addValidationRule(new Required());
    f5.realType(java.lang.String.class);

    CgField f6 = p.newField("userPhoto", CgField.Type.File);
    f6.setDispClassField("userPhoto");
    f6.setValueClassField("userPhoto");
    f6.setAllowCreate(true);
    f6.setAllowUpdate(true);
    f6.realType(T3File.class);

    CgField f7 = p.newField("gender", CgField.Type.RadioBtn);
    f7.setDispClassField("gender");
    f7.setValueClassField("gender");
    f7.setAllowCreate(true);
    f7.setAllowUpdate(true);
    f7.realType(GenderEnum.class);

    CgField f8 = p.newField("birthday", CgField.Type.Y6dDate);
    f8.setDispClassField("birthday");
    f8.setValueClassField("birthday");
    f8.setAllowCreate(true);
    f8.setAllowUpdate(true);
    f8.realType(CalDate.class);

    CgField f9 = p.newField("birthdayDispType", CgField.Type.RadioBtn);
    f9.setDispClassField("birthdayDispType");
    f9.setValueClassField("birthdayDispType");
    f9.setAllowCreate(true);
    f9.setAllowUpdate(true);
    f9.realType(BirthdayDispTypeEnum.class);

    CgField f10 = p.newField("country", CgField.Type.Menu);
    f10.setDispClassField("country");
    f10.setValueClassField("country");
    f10.setAllowCreate(true);
    f10.setAllowUpdate(true);
    f10.realType(CountryEnum.class);

    // locale exists only on this update page, so it can be set here but is not among the fields
    // View700M1 declares.
    CgField f11 = p.newField("locale", CgField.Type.Menu);
    f11.setDispClassField("locale");
    f11.setValueClassField("locale");
    f11.setAllowCreate(true);
    f11.setAllowUpdate(true);
    f11.addValidationRule(new Required());
    f11.realType(LocaleEnum.class);

    CgField f12 = p.newField("userNickname", CgField.Type.Text);
    f12.setDispClassField("userNickname");
    f12.setValueClassField("userNickname");
    f12.setAllowCreate(true);
    f12.setAllowUpdate(true);
    f12.realType(java.lang.String.class);

    CgField f13 = p.newField("statusText", CgField.Type.Text);
    f13.setDispClassField("statusText");
    f13.setValueClassField("statusText");
    f13.setAllowCreate(true);
    f13.setAllowUpdate(true);
    f13.realType(java.lang.String.class);

    CgField f14 = p.newField("updateTime", CgField.Type.Hidden);
    f14.setDispClassField("updateTime");
    f14.setValueClassField("updateTime");
    f14.setAllowCreate(false);
    f14.setAllowUpdate(false);
    f14.realType(Date.class);

    // The save button names Update700M2 itself as its next page, not View700M1.
    CgButton b = p.newButton("save");
    b.setNextPageId("Update700M2");
    b.setNextFunctionCode("700M");
    b.setHasApi(true);
    b.setLabelResId("acc_update700m2_label_save");
  }

  /**
   * Builds the tenant create page. The visible fields can all be set on create and update. Of the
   * three Hidden fields, only did has create and update enabled, while tenantCode and tid are
   * locked.
   */
  protected void createCreate712M1(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.Create, "Create712M1");
    p.childPage(false);
    p.setEform(false);
    p.setSupportSaveType("NotSupport");
    p.setSupportAssignType("NotSupport");

    CgField f1 = p.newField("tenantPhoto", CgField.Type.File);
    f1.setDispClassField("tenantPhoto");
    f1.setValueClassField("tenantPhoto");
    f1.setAllowCreate(true);
    f1.setAllowUpdate(true);
    f1.realType(T3File.class);

    CgField f2 = p.newField("tenantName", CgField.Type.Text);
    f2.setDispClassField("tenantName");
    f2.setValueClassField("tenantName");
    f2.setAllowCreate(true);
    f2.setAllowUpdate(true);
    f2.addValidationRule(new Required());
    f2.addValidationRule(new Required());
    f2.realType(java.lang.String.class);

    CgField f3 = p.newField("taxId", CgField.Type.Text);
    f3.setDispClassField("taxId");
    f3.setValueClassField("taxId");
    f3.setAllowCreate(true);
    f3.setAllowUpdate(true);
    f3.realType(java.lang.String.class);

    CgField f4 = p.newField("publicTenant", CgField.Type.CheckBox);
    f4.setDispClassField("publicTenant");
    f4.setValueClassField("publicTenant");
    f4.setAllowCreate(true);
    f4.setAllowUpdate(true);
    f4.addValidationRule(new Required());
    f4.realType(java.lang.Boolean.class);

    CgField f5 = p.newField("autoJoin", CgField.Type.CheckBox);
    f5.setDispClassField("autoJoin");
    f5.setValueClassField("autoJoin");
    f5.setAllowCreate(true);
    f5.setAllowUpdate(true);
    f5.addValidationRule(new Required());
    f5.realType(java.lang.Boolean.class);

    // catOidList is a multi-select whose value is a List of Integer. A class literal cannot carry
    // a type argument, so an anonymous Jackson TypeReference subclass is created, and getType()
    // returns the full parameterized type List<Integer>.
    CgField f6 = p.newField("catOidList", CgField.Type.MultiSel);
    f6.setDispClassField("catOidList");
    f6.setValueClassField("catOidList");
    f6.setAllowCreate(true);
    f6.setAllowUpdate(true);
    f6.realType(new org.codehaus.jackson.type.TypeReference<List<java.lang.Integer>>(){}.getType());

    CgField f7 = p.newField("description", CgField.Type.TextArea);
    f7.setDispClassField("description");
    f7.setValueClassField("description");
    f7.setAllowCreate(true);
    f7.setAllowUpdate(true);
    f7.realType(java.lang.String.class);

    CgField f8 = p.newField("tenantCode", CgField.Type.Hidden);
    f8.setDispClassField("tenantCode");
    f8.setValueClassField("tenantCode");
    f8.setAllowCreate(false);
    f8.setAllowUpdate(false);
    // The type is written here as String.class rather than java.lang.String.class. Both name the
    // same class because java.lang is imported implicitly.
    f8.realType(String.class);

    CgField f9 = p.newField("tid", CgField.Type.Hidden);
    f9.setDispClassField("tid");
    f9.setValueClassField("tid");
    f9.setAllowCreate(false);
    f9.setAllowUpdate(false);
    f9.realType(String.class);

    CgField f10 = p.newField("did", CgField.Type.Hidden);
    f10.setDispClassField("did");
    f10.setValueClassField("did");
    f10.setAllowCreate(true);
    f10.setAllowUpdate(true);
    f10.realType(String.class);

    // Saving names Create712M1 in 712M as its next page, so the button and the page id passed to
    // newPage above must change together.
    CgButton b1 = p.newButton("save");
    b1.setNextPageId("Create712M1");
    b1.setNextFunctionCode("712M");
    b1.setHasApi(true);
    b1.setLabelResId("acc_create712m1_label_save");
  }

  /**
   * Builds the list of apps. Dotted names such as appEbo.name are passed as whole strings to
   * newField and to both binding setters. In this page, tenantAppState is the only name without
   * the appEbo prefix.
   */
  protected void createList720M1(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.List, "List720M1");
    p.childPage(false);

    CgField f1 = p.newField("appEbo.name", CgField.Type.Text);
    f1.setDispClassField("appEbo.name");
    f1.setValueClassField("appEbo.name");
    f1.setAllowCreate(false);
    f1.setAllowUpdate(false);
    f1.realType(java.lang.String.class);

    CgField f2 = p.newField("appEbo.appCode", CgField.Type.Text);
    f2.setDispClassField("appEbo.appCode");
    f2.setValueClassField("appEbo.appCode");
    f2.setAllowCreate(false);
    f2.setAllowUpdate(false);
    f2.realType(java.lang.String.class);

    // tenantAppState is Hidden here but declared as Text in View720M2. In both pages it carries
    // the Required rule and the TenantAppStateFsm type.
    CgField f3 = p.newField("tenantAppState", CgField.Type.Hidden);
    f3.setDispClassField("tenantAppState");
    f3.setValueClassField("tenantAppState");
    f3.setAllowCreate(false);
    f3.setAllowUpdate(false);
    f3.addValidationRule(new Required());
    f3.realType(TenantAppStateFsm.class);

    CgField f4 = p.newField("appEbo.webTypes", CgField.Type.Hidden);
    f4.setDispClassField("appEbo.webTypes");
    f4.setValueClassField("appEbo.webTypes");
    f4.setAllowCreate(false);
    f4.setAllowUpdate(false);
    // webTypes is a Bitmap of WebTypeEnum, captured through a TypeReference for the same reason as
    // catOidList: Bitmap<WebTypeEnum> has no class literal.
    f4.realType(new org.codehaus.jackson.type.TypeReference<Bitmap<WebTypeEnum>>(){}.getType());

    CgField f5 = p.newField("appEbo.appIcon", CgField.Type.File);
    f5.setDispClassField("appEbo.appIcon");
    f5.setValueClassField("appEbo.appIcon");
    f5.setAllowCreate(false);
    f5.setAllowUpdate(false);
    f5.realType(T3File.class);

    CgField f6 = p.newField("appEbo.updateTime", CgField.Type.Hidden);
    f6.setDispClassField("appEbo.updateTime");
    f6.setValueClassField("appEbo.updateTime");
    f6.setAllowCreate(false);
    f6.setAllowUpdate(false);
    f6.addValidationRule(new Required());
    f6.realType(Date.class);

    // The go button points back to List720M1 and, like the go button on View720M2, never calls
    // setHasApi, so it keeps whatever value CgButton starts with. The view button does call it.
    CgButton b = p.newButton("go");
    b.setNextPageId("List720M1");
    b.setNextFunctionCode("720M");
    b.setLabelResId("acc_list720m1_label_go");

    CgButton b1 = p.newButton("view");
    b1.setNextPageId("View720M2");
    b1.setNextFunctionCode("720M");
    b1.setHasApi(true);
    b1.setLabelResId("acc_list720m1_label_view");
  }

  /**
   * Builds the read-only detail of one app. Every field has create and update off, and the only
   * button, go, returns to this same page.
   */
  protected void createView720M2(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.View, "View720M2");
    p.childPage(false);
    p.setEform(false);

    CgField f1 = p.newField("appEbo.appCode", CgField.Type.Text);
    f1.setDispClassField("appEbo.appCode");
    f1.setValueClassField("appEbo.appCode");
    f1.setAllowCreate(false);
    f1.setAllowUpdate(false);
    f1.realType(java.lang.String.class);

    CgField f2 = p.newField("appEbo.name", CgField.Type.Text);
    f2.setDispClassField("appEbo.name");
    f2.setValueClassField("appEbo.name");
    f2.setAllowCreate(false);
    f2.setAllowUpdate(false);
    f2.realType(java.lang.String.class);

    CgField f3 = p.newField("tenantAppState", CgField.Type.Text);
    f3.setDispClassField("tenantAppState");
    f3.setValueClassField("tenantAppState");
    f3.setAllowCreate(false);
    f3.setAllowUpdate(false);
    f3.addValidationRule(new Required());
    f3.realType(TenantAppStateFsm.class);

    CgField f4 = p.newField("appEbo.info", CgField.Type.TextArea);
    f4.setDispClassField("appEbo.info");
    f4.setValueClassField("appEbo.info");
    f4.setAllowCreate(false);
    f4.setAllowUpdate(false);
    f4.realType(java.lang.String.class);

    CgField f5 = p.newField("appEbo.webTypes", CgField.Type.Hidden);
    f5.setDispClassField("appEbo.webTypes");
    f5.setValueClassField("appEbo.webTypes");
    f5.setAllowCreate(false);
    f5.setAllowUpdate(false);
    f5.realType(new org.codehaus.jackson.type.TypeReference<Bitmap<WebTypeEnum>>(){}.getType());

    CgButton b = p.newButton("go");
    b.setNextPageId("View720M2");
    b.setNextFunctionCode("720M");
    b.setLabelResId("acc_view720m2_label_go");
  }

  /**
   * Builds a query form with one criterion. The field is named name for display and value, but
   * setRealFieldCode gives nameCt as its field code, and queryOper sets Contain as the comparison.
   * The query button hands off to List721M2.
   */
  protected void createQuery721M1(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.Query, "Query721M1");
    p.childPage(false);

    CgField f1 = p.newField("name", CgField.Type.Text);
    f1.setDispClassField("name");
    f1.setValueClassField("name");
    f1.setAllowCreate(false);
    f1.setAllowUpdate(false);
    f1.setRealFieldCode("nameCt");
    f1.queryOper(QueryOperEnum.Contain);
    f1.realType(java.lang.String.class);

    CgButton b = p.newButton("query");
    b.setNextPageId("List721M2");
    b.setNextFunctionCode("721M");
    b.setHasApi(true);
    b.setLabelResId("acc_query721m1_label_query");
  }

  /**
   * Builds the result list for the 721M query. allowAddToTenant and appIcon are the only fields
   * here with create and update on. The add button names List721M2 itself as the next page.
   */
  protected void createList721M2(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.List, "List721M2");
    p.childPage(false);

    CgField f1 = p.newField("name", CgField.Type.Text);
    f1.setDispClassField("name");
    f1.setValueClassField("name");
    f1.setAllowCreate(false);
    f1.setAllowUpdate(false);
    f1.realType(java.lang.String.class);

    CgField f2 = p.newField("info", CgField.Type.Text);
    f2.setDispClassField("info");
    f2.setValueClassField("info");
    f2.setAllowCreate(false);
    f2.setAllowUpdate(false);
    f2.realType(java.lang.String.class);

    CgField f3 = p.newField("allowAddToTenant", CgField.Type.Hidden);
    f3.setDispClassField("allowAddToTenant");
    f3.setValueClassField("allowAddToTenant");
    f3.setAllowCreate(true);
    f3.setAllowUpdate(true);
    f3.realType(java.lang.Boolean.class);

    CgField f4 = p.newField("appIcon", CgField.Type.File);
    f4.setDispClassField("appIcon");
    f4.setValueClassField("appIcon");
    f4.setAllowCreate(true);
    f4.setAllowUpdate(true);
    f4.realType(T3File.class);

    CgField f5 = p.newField("updateTime", CgField.Type.Hidden);
    f5.setDispClassField("updateTime");
    f5.setValueClassField("updateTime");
    f5.setAllowCreate(false);
    f5.setAllowUpdate(false);
    f5.addValidationRule(new Required());
    f5.realType(Date.class);

    CgButton b = p.newButton("add");
    b.setNextPageId("List721M2");
    b.setNextFunctionCode("721M");
    b.setHasApi(true);
    b.setLabelResId("acc_list721m2_label_add");
  }

  /**
   * Builds the invitation list. Four buttons branch from it: view goes to View731M3, accept to
   * ApiDialog731M4, blockTenant to ApiDialog731M5, and reject back to this list. Each calls
   * setHasApi(true).
   */
  protected void createList731M2(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.List, "List731M2");
    p.childPage(false);

    CgField f1 = p.newField("inviterMapEbo.dispUserNickname", CgField.Type.Text);
    f1.setDispClassField("inviterMapEbo.dispUserNickname");
    f1.setValueClassField("inviterMapEbo.dispUserNickname");
    f1.setAllowCreate(false);
    f1.setAllowUpdate(false);
    f1.realType(java.lang.String.class);

    CgField f2 = p.newField("tenantEbo.tenantName", CgField.Type.Text);
    f2.setDispClassField("tenantEbo.tenantName");
    f2.setValueClassField("tenantEbo.tenantName");
    f2.setAllowCreate(false);
    f2.setAllowUpdate(false);
    f2.addValidationRule(new Required());
    f2.realType(java.lang.String.class);

    CgField f3 = p.newField("tenantEbo.tid", CgField.Type.Hidden);
    f3.setDispClassField("tenantEbo.tid");
    f3.setValueClassField("tenantEbo.tid");
    f3.setAllowCreate(false);
    f3.setAllowUpdate(false);
    f3.realType(String.class);

    // ownerUserOid is the one field in the class flagged with setUserField(true). Its Java type is
    // Integer, whereas tid and tenantCode use String.
    CgField f4 = p.newField("tenantEbo.ownerUserOid", CgField.Type.Hidden);
    f4.setDispClassField("tenantEbo.ownerUserOid");
    f4.setValueClassField("tenantEbo.ownerUserOid");
    f4.setAllowCreate(false);
    f4.setAllowUpdate(false);
    f4.addValidationRule(new Required());
    f4.realType(java.lang.Integer.class);
    f4.setUserField(true);

    CgField f5 = p.newField("tenantEbo.tenantCode", CgField.Type.Hidden);
    f5.setDispClassField("tenantEbo.tenantCode");
    f5.setValueClassField("tenantEbo.tenantCode");
    f5.setAllowCreate(false);
    f5.setAllowUpdate(false);
    f5.realType(String.class);

    CgButton b1 = p.newButton("view");
    b1.setNextPageId("View731M3");
    b1.setNextFunctionCode("731M");
    b1.setHasApi(true);
    b1.setLabelResId("acc_list731m2_label_view");

    // accept does not return to the list; it names the ApiDialog731M4 page, whose own accept
    // button then targets that dialog.
    CgButton b2 = p.newButton("accept");
    b2.setNextPageId("ApiDialog731M4");
    b2.setNextFunctionCode("731M");
    b2.setHasApi(true);
    b2.setLabelResId("acc_list731m2_label_accept");

    CgButton b3 = p.newButton("reject");
    b3.setNextPageId("List731M2");
    b3.setNextFunctionCode("731M");
    b3.setHasApi(true);
    b3.setLabelResId("acc_list731m2_label_reject");

    CgButton b4 = p.newButton("blockTenant");
    b4.setNextPageId("ApiDialog731M5");
    b4.setNextFunctionCode("731M");
    b4.setHasApi(true);
    b4.setLabelResId("acc_list731m2_label_blockTenant");
  }

  /**
   * Builds the read-only tenant detail page, which has no buttons. Boolean, Date and Integer
   * values such as publicTenant, createTime and numOfMembers are all declared with Type.Text, so
   * the field type and realType are chosen independently.
   */
  protected void createView731M3(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.View, "View731M3");
    p.childPage(false);
    p.setEform(false);

    CgField f1 = p.newField("tenantEbo.tenantCode", CgField.Type.Text);
    f1.setDispClassField("tenantEbo.tenantCode");
    f1.setValueClassField("tenantEbo.tenantCode");
    f1.setAllowCreate(false);
    f1.setAllowUpdate(false);
    f1.realType(java.lang.String.class);

    CgField f2 = p.newField("tenantEbo.tenantName", CgField.Type.Text);
    f2.setDispClassField("tenantEbo.tenantName");
    f2.setValueClassField("tenantEbo.tenantName");
    f2.setAllowCreate(false);
    f2.setAllowUpdate(false);
    f2.addValidationRule(new Required());
    f2.realType(java.lang.String.class);

    CgField f3 = p.newField("tenantEbo.ownerMapEbo.dispUserNickname", CgField.Type.Text);
    f3.setDispClassField("tenantEbo.ownerMapEbo.dispUserNickname");
    f3.setValueClassField("tenantEbo.ownerMapEbo.dispUserNickname");
    f3.setAllowCreate(false);
    f3.setAllowUpdate(false);
    f3.realType(java.lang.String.class);

    CgField f4 = p.newField("tenantEbo.publicTenant", CgField.Type.Text);
    f4.setDispClassField("tenantEbo.publicTenant");
    f4.setValueClassField("tenantEbo.publicTenant");
    f4.setAllowCreate(false);
    f4.setAllowUpdate(false);
    f4.addValidationRule(new Required());
    f4.realType(java.lang.Boolean.class);

    CgField f5 = p.newField("tenantEbo.autoJoin", CgField.Type.Text);
    f5.setDispClassField("tenantEbo.autoJoin");
    f5.setValueClassField("tenantEbo.autoJoin");
    f5.setAllowCreate(false);
    f5.setAllowUpdate(false);
    f5.addValidationRule(new Required());
    f5.realType(java.lang.Boolean.class);

    CgField f6 = p.newField("tenantEbo.tenantState", CgField.Type.Text);
    f6.setDispClassField("tenantEbo.tenantState");
    f6.setValueClassField("tenantEbo.tenantState");
    f6.setAllowCreate(false);
    f6.setAllowUpdate(false);
    f6.addValidationRule(new Required());
    f6.realType(TenantStateFsm.class);

    CgField f7 = p.newField("tenantEbo.catNameList", CgField.Type.Text);
    f7.setDispClassField("tenantEbo.catNameList");
    f7.setValueClassField("tenantEbo.catNameList");
    f7.setAllowCreate(false);
    f7.setAllowUpdate(false);
    // catNameList is a List of String declared through a TypeReference, yet it is a single Text
    // field, unlike the MultiSel used for catOidList on the create page.
    f7.realType(new org.codehaus.jackson.type.TypeReference<List<java.lang.String>>(){}.getType());

    CgField f8 = p.newField("tenantEbo.numOfMembers", CgField.Type.Text);
    f8.setDispClassField("tenantEbo.numOfMembers");
    f8.setValueClassField("tenantEbo.numOfMembers");
    f8.setAllowCreate(false);
    f8.setAllowUpdate(false);
    f8.addValidationRule(new Required());
    // This Integer is written fully qualified because the simple name Integer would resolve to
    // java.lang.Integer, which realType uses on the next line.
    f8.addValidationRule(new com.belvalia.codegen.validation.Integer());
    f8.realType(java.lang.Integer.class);

    CgField f9 = p.newField("tenantEbo.description", CgField.Type.TextArea);
    f9.setDispClassField("tenantEbo.description");
    f9.setValueClassField("tenantEbo.description");
    f9.setAllowCreate(false);
    f9.setAllowUpdate(false);
    f9.realType(java.lang.String.class);

    CgField f10 = p.newField("tenantEbo.createTime", CgField.Type.Text);
    f10.setDispClassField("tenantEbo.createTime");
    f10.setValueClassField("tenantEbo.createTime");
    f10.setAllowCreate(false);
    f10.setAllowUpdate(false);
    f10.addValidationRule(new Required());
    f10.realType(Date.class);

    CgField f11 = p.newField("tenantEbo.updateTime", CgField.Type.Text);
    f11.setDispClassField("tenantEbo.updateTime");
    f11.setValueClassField("tenantEbo.updateTime");
    f11.setAllowCreate(false);
    f11.setAllowUpdate(false);
    f11.addValidationRule(new Required());
    f11.realType(Date.class);
  }

  /**
   * Builds the dialog opened by the accept button on List731M2. Its single required field is
   * userNickName, and its accept button names this same dialog as the next page.
   */
  protected void createApiDialog731M4(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.ApiDialog, "ApiDialog731M4");
    p.childPage(false);

    CgField f1 = p.newField("userNickName", CgField.Type.Text);
    f1.setDispClassField("userNickName");
    f1.setValueClassField("userNickName");
    f1.setAllowCreate(true);
    f1.setAllowUpdate(true);
    f1.addValidationRule(new Required());
    f1.addValidationRule(new Required());
    f1.realType(java.lang.String.class);

    CgButton b = p.newButton("accept");
    b.setNextPageId("ApiDialog731M4");
    b.setNextFunctionCode("731M");
    b.setHasApi(true);
    b.setLabelResId("acc_apidialog731m4_label_accept");
  }

  /**
   * Builds the dialog opened by blockTenant on List731M2. remark has no validation rule, and the
   * dialog's own blockTenant button targets the dialog itself.
   */
  protected void createApiDialog731M5(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.ApiDialog, "ApiDialog731M5");
    p.childPage(false);

    CgField f1 = p.newField("remark", CgField.Type.Text);
    f1.setDispClassField("remark");
    f1.setValueClassField("remark");
    f1.setAllowCreate(true);
    f1.setAllowUpdate(true);
    f1.realType(java.lang.String.class);

    CgButton b = p.newButton("blockTenant");
    b.setNextPageId("ApiDialog731M5");
    b.setNextFunctionCode("731M");
    b.setHasApi(true);
    b.setLabelResId("acc_apidialog731m5_label_blockTenant");
  }

  /**
   * Builds the invitation create page. inviteeEmailText is the only field in the class with create
   * on and update off.
   */
  protected void createCreate750M1(CgFunction fn) {
    CgPage p = fn.newPage(CgPage.Type.Create, "Create750M1");
    p.childPage(false);
    p.setEform(false);
    p.setSupportSaveType("NotSupport");
    p.setSupportAssignType("NotSupport");

    CgField f1 = p.newField("inviteeEmailText", CgField.Type.TextArea);
    f1.setDispClassField("inviteeEmailText");
    f1.setValueClassField("inviteeEmailText");
    f1.setAllowCreate(true);
    f1.setAllowUpdate(false);
    f1.addValidationRule(new Required());
    f1.addValidationRule(new Required());
    f1.realType(java.lang.String.class);

    // includeNote uses Type.Include and is the one field in the class with no realType call, so no
    // value type is declared for it here.
    CgField f2 = p.newField("includeNote", CgField.Type.Include);
    f2.setDispClassField("includeNote");
    f2.setValueClassField("includeNote");
    f2.setAllowCreate(true);
    f2.setAllowUpdate(true);

    // The save button returns to Create750M1 under function 750M, following the same
    // self-targeting pattern as Create712M1.
    CgButton b = p.newButton("save");
    b.setNextPageId("Create750M1");
    b.setNextFunctionCode("750M");
    b.setHasApi(true);
    b.setLabelResId("acc_create750m1_label_save");
  }

}
