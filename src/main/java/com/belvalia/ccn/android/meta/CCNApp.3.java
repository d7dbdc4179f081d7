package com.belvalia.ccn.android.meta;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchFreqEnum;
import com.belvalia.ccn.android.data.PunchPlaceEnum;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchSourceEnum;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.ccn.android.data.UserLocationEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;

/**
 * Builds page metadata for this app on CgApp. Each create method registers one page on the given
 * CgFunction and then adds its fields and buttons in order, so the order of newField calls is the
 * order the fields are declared on the page.
 */
public class CCNApp extends CgApp
{
   /**
    * Update102M23
    * [Eform: CcnShiftPunchAppeal]
    */
   protected void createUpdate102M23(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.Update, "Update102M23");
      page.childPage(false);
      page.setEform(true);
      // The flow code names the eform flow that this page submits into. It must stay paired with
      // setEform(true) above; pages with setEform(false) set no flow code.
      page.setFlowCode("CcnShiftPunchAppeal");
      page.setSupportSaveType("NotSupport");
      page.setSupportAssignType("NotSupport");

      CgField f = page.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      // punchDay and type are Required but cannot be created or updated here. They must come
      // already filled from the record being appealed, because the user cannot enter them on this
      // page.
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      f = page.newField("type", CgField.Type.Menu);
      f.setDispClassField("type");
      f.setValueClassField("type");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      f = page.newField("reqPunchTime", CgField.Type.Time);
      f.setDispClassField("reqPunchTime");
      f.setValueClassField("reqPunchTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      // reqOid is Hidden, Required and read-only, so the page can only be saved with an existing
      // request id already set. It is the only Required field the user never sees.
      f = page.newField("reqOid", CgField.Type.Hidden);
      f.setDispClassField("reqOid");
      f.setValueClassField("reqOid");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(Integer.class);

      f = page.newField("reqPlace", CgField.Type.Hidden);
      f.setDispClassField("reqPlace");
      f.setValueClassField("reqPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(PunchPlaceEnum.class);

      // After a successful save API call, all shift appeal, break and punch pages in function 102M
      // return to List102M2.
      CgButton btn = page.newButton("save");
      btn.setNextPageId("List102M2");
      btn.setNextFunctionCode("102M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_update102m23_label_save");
   }

   /**
    * Update102M31
    */
   protected void createUpdate102M31(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.Update, "Update102M31");
      page.childPage(false);
      page.setEform(false);
      page.setSupportSaveType("NotSupport");
      page.setSupportAssignType("NotSupport");

      CgField f = page.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      f = page.newField("type", CgField.Type.Menu);
      f.setDispClassField("type");
      f.setValueClassField("type");
      // type can be chosen when a record is created but is locked on update, while source is
      // locked in both cases. Both are still Required, so source must always come prefilled.
      f.setAllowCreate(true).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      f = page.newField("procNameL10n", CgField.Type.Hidden);
      f.setDispClassField("procNameL10n");
      f.setValueClassField("procNameL10n");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = page.newField("source", CgField.Type.Menu);
      f.setDispClassField("source");
      f.setValueClassField("source");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchSourceEnum.class);

      f = page.newField("place", CgField.Type.Menu);
      f.setDispClassField("place");
      f.setValueClassField("place");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new Required());
      f.realType(PunchPlaceEnum.class);

      f = page.newField("wifiPoint", CgField.Type.Text);
      f.setDispClassField("wifiPoint");
      f.setValueClassField("wifiPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = page.newField("wifiMac", CgField.Type.MacAddress);
      f.setDispClassField("wifiMac");
      f.setValueClassField("wifiMac");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(MacAddress.class);

      f = page.newField("gpsLocation", CgField.Type.GeoPoint);
      f.setDispClassField("gpsLocation");
      f.setValueClassField("gpsLocation");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(GeoPoint.class);

      f = page.newField("gpsPlace", CgField.Type.Text);
      f.setDispClassField("gpsPlace");
      f.setValueClassField("gpsPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = page.newField("note", CgField.Type.Text);
      f.setDispClassField("note");
      f.setValueClassField("note");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      // punchTime is read-only and carries no Required rule, so it may be empty. The editable
      // fields above describe the punch, and this field only shows the recorded time.
      f = page.newField("punchTime", CgField.Type.Time);
      f.setDispClassField("punchTime");
      f.setValueClassField("punchTime");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.realType(Date.class);

      f = page.newField("result", CgField.Type.Menu);
      f.setDispClassField("result");
      f.setValueClassField("result");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(PunchResultEnum.class);

      CgButton btn = page.newButton("save");
      btn.setNextPageId("List102M2");
      btn.setNextFunctionCode("102M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_update102m31_label_save");
   }

   /**
    * Create102M32
    * [Eform: CcnShiftBreakMakeUp]
    */
   protected void createCreate102M32(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.Create, "Create102M32");
      page.childPage(false);
      page.setEform(true);
      page.setFlowCode("CcnShiftBreakMakeUp");
      page.setSupportSaveType("NotSupport");
      page.setSupportAssignType("NotSupport");

      // dayEntryOid can be set on create but not changed on update, which ties the make-up request
      // to one day entry for its whole life.
      CgField f = page.newField("dayEntryOid", CgField.Type.Hidden);
      f.setDispClassField("dayEntryOid");
      f.setValueClassField("dayEntryOid");
      f.setAllowCreate(true).setAllowUpdate(false);
      // This Hidden field is checked with the codegen Integer validation rule, not Required, so a
      // missing value passes and only a non-integer value fails.
      f.addValidationRule(new com.belvalia.codegen.validation.Integer());
      f.realType(Integer.class);

      f = page.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      f = page.newField("type", CgField.Type.Menu);
      f.setDispClassField("type");
      f.setValueClassField("type");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      // The requested break start and end are separate Time fields. Nothing on this page checks
      // that the end comes after the start.
      f = page.newField("reqBreakStartTime", CgField.Type.Time);
      f.setDispClassField("reqBreakStartTime");
      f.setValueClassField("reqBreakStartTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      f = page.newField("reqBreakEndTime", CgField.Type.Time);
      f.setDispClassField("reqBreakEndTime");
      f.setValueClassField("reqBreakEndTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      f = page.newField("punchPoint", CgField.Type.TextArea);
      f.setDispClassField("punchPoint");
      f.setValueClassField("punchPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      // The req* Hidden fields are editable but not shown, so the client fills them in (place,
      // wifi, gps, face device, note) rather than the user typing them.
      f = page.newField("reqPlace", CgField.Type.Hidden);
      f.setDispClassField("reqPlace");
      f.setValueClassField("reqPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(PunchPlaceEnum.class);

      f = page.newField("reqWifiPoint", CgField.Type.Hidden);
      f.setDispClassField("reqWifiPoint");
      f.setValueClassField("reqWifiPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = page.newField("reqWifiMac", CgField.Type.Hidden);
      f.setDispClassField("reqWifiMac");
      f.setValueClassField("reqWifiMac");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(MacAddress.class);

      f = page.newField("reqGpsPlace", CgField.Type.Hidden);
      f.setDispClassField("reqGpsPlace");
      f.setValueClassField("reqGpsPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = page.newField("reqGpsLocation", CgField.Type.Hidden);
      f.setDispClassField("reqGpsLocation");
      f.setValueClassField("reqGpsLocation");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(GeoPoint.class);

      f = page.newField("reqFaceDeviceOid", CgField.Type.Hidden);
      f.setDispClassField("reqFaceDeviceOid");
      f.setValueClassField("reqFaceDeviceOid");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new com.belvalia.codegen.validation.Integer());
      f.realType(Integer.class);

      f = page.newField("reqNote", CgField.Type.Hidden);
      f.setDispClassField("reqNote");
      f.setValueClassField("reqNote");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      CgButton btn = page.newButton("save");
      btn.setNextPageId("List102M2");
      btn.setNextFunctionCode("102M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_create102m32_label_save");
   }

   /**
    * Update102M33
    * [Eform: CcnShiftBreakAppeal]
    */
   protected void createUpdate102M33(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.Update, "Update102M33");
      page.childPage(false);
      page.setEform(true);
      page.setFlowCode("CcnShiftBreakAppeal");
      page.setSupportSaveType("NotSupport");
      page.setSupportAssignType("NotSupport");

      CgField f = page.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      f = page.newField("reqBreakStartTime", CgField.Type.Time);
      f.setDispClassField("reqBreakStartTime");
      f.setValueClassField("reqBreakStartTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      f = page.newField("reqBreakEndTime", CgField.Type.Time);
      f.setDispClassField("reqBreakEndTime");
      f.setValueClassField("reqBreakEndTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      CgButton btn = page.newButton("save");
      btn.setNextPageId("List102M2");
      btn.setNextFunctionCode("102M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_update102m33_label_save");
   }

   /**
    * Update102M34
    * [Eform: CcnShiftBreakCancel]
    */
   protected void createUpdate102M34(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.Update, "Update102M34");
      page.childPage(false);
      page.setEform(true);
      page.setFlowCode("CcnShiftBreakCancel");
      page.setSupportSaveType("NotSupport");
      page.setSupportAssignType("NotSupport");

      // The cancel form carries only the read-only, Required punchDay. The record being cancelled
      // has to supply it, since nothing on this page can be entered.
      CgField f = page.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      CgButton btn = page.newButton("save");
      btn.setNextPageId("List102M2");
      btn.setNextFunctionCode("102M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_update102m34_label_save");
   }

   /**
    * Update103M3
    */
   protected void createUpdate103M3(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.Update, "Update103M3");
      page.childPage(false);
      page.setEform(false);
      page.setSupportSaveType("NotSupport");
      page.setSupportAssignType("NotSupport");

      CgField f = page.newField("cfgOid", CgField.Type.Hidden);
      f.setDispClassField("cfgOid");
      f.setValueClassField("cfgOid");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(Integer.class);

      // clockInTime and clockOutTime are HhmmRg values, which are time ranges and not single
      // times. Both are Required, together with frequency.
      f = page.newField("clockInTime", CgField.Type.HhmmRg);
      f.setDispClassField("clockInTime");
      f.setValueClassField("clockInTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new Required());
      f.realType(HhmmRg.class);

      f = page.newField("clockOutTime", CgField.Type.HhmmRg);
      f.setDispClassField("clockOutTime");
      f.setValueClassField("clockOutTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new Required());
      f.realType(HhmmRg.class);

      f = page.newField("frequency", CgField.Type.Menu);
      f.setDispClassField("frequency");
      f.setValueClassField("frequency");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new Required());
      f.realType(PunchFreqEnum.class);

      CgButton btn = page.newButton("save");
      // Saving this config page returns to View101M2 under function 101M, not to a 103M page.
      // Changing the page flow means changing this target too.
      btn.setNextPageId("View101M2");
      btn.setNextFunctionCode("101M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_update103m3_label_save");
   }

   /**
    * Query104M1
    */
   protected void createQuery104M1(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.Query, "Query104M1");
      page.childPage(false);

      CgField f = page.newField("name", CgField.Type.Text);
      f.setDispClassField("name");
      f.setValueClassField("name");
      f.setAllowCreate(true).setAllowUpdate(true);
      // The query sends the value under the field code "nameCt" instead of "name", and the Contain
      // operator makes it a substring match. Renaming either code alone breaks the pairing between
      // this page and the list request.
      f.setRealFieldCode("nameCt");
      f.queryOper(QueryOperEnum.Contain);
      f.realType(String.class);

      CgButton btn = page.newButton("query");
      btn.setNextPageId("List104M2");
      btn.setNextFunctionCode("104M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_query104m1_label_query");
   }

   /**
    * List104M2
    */
   protected void createList104M2(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.List, "List104M2");
      page.childPage(false);

      // uid is flagged as a user field and kept Hidden, so it identifies the member in each row
      // without being shown as text.
      CgField f = page.newField("uid", CgField.Type.Hidden);
      f.setDispClassField("uid");
      f.setValueClassField("uid");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);
      f.setUserField(true);

      f = page.newField("name", CgField.Type.Text);
      f.setDispClassField("name");
      f.setValueClassField("name");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = page.newField("ccnRequired", CgField.Type.CheckBox);
      f.setDispClassField("ccnRequired");
      f.setValueClassField("ccnRequired");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Boolean.class);

      f = page.newField("ccnLocation", CgField.Type.Menu);
      f.setDispClassField("ccnLocation");
      f.setValueClassField("ccnLocation");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(UserLocationEnum.class);

      // These buttons have no API flag and reload List104M2 itself, so by this metadata alone
      // pressing them makes no server call.
      CgButton btn = page.newButton("addRemote");
      btn.setNextPageId("List104M2");
      btn.setNextFunctionCode("104M");
      btn.setLabelResId("ccn_list104m2_label_addRemote");

      btn = page.newButton("addClockMember");
      btn.setNextPageId("List104M2");
      btn.setNextFunctionCode("104M");
      btn.setLabelResId("ccn_list104m2_label_addClockMember");
   }

   /**
    * View104M3
    */
   protected void createView104M3(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.View, "View104M3");
      page.childPage(false);
      page.setEform(false);

      CgField f = page.newField("uid", CgField.Type.Hidden);
      f.setDispClassField("uid");
      f.setValueClassField("uid");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);
      f.setUserField(true);

      f = page.newField("name", CgField.Type.Text);
      f.setDispClassField("name");
      f.setValueClassField("name");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = page.newField("ccnRequired", CgField.Type.CheckBox);
      f.setDispClassField("ccnRequired");
      f.setValueClassField("ccnRequired");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Boolean.class);

      f = page.newField("ccnLocation", CgField.Type.Menu);
      f.setDispClassField("ccnLocation");
      f.setValueClassField("ccnLocation");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(UserLocationEnum.class);

      // departmentEbo.name uses a dotted path through a related object, and it is read-only
      // because the department is not edited on this view.
      f = page.newField("departmentEbo.name", CgField.Type.Text);
      f.setDispClassField("departmentEbo.name");
      f.setValueClassField("departmentEbo.name");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.realType(String.class);

      // Each toggle button calls the API and then reloads View104M3, so after the change the page
      // shows the updated member.
      CgButton btn = page.newButton("enableCcnRequired");
      btn.setNextPageId("View104M3");
      btn.setNextFunctionCode("104M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_view104m3_label_enableCcnRequired");

      btn = page.newButton("disableCcnRequired");
      btn.setNextPageId("View104M3");
      btn.setNextFunctionCode("104M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_view104m3_label_disableCcnRequired");

      btn = page.newButton("enableOuterPunch");
      btn.setNextPageId("View104M3");
      btn.setNextFunctionCode("104M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_view104m3_label_enableOuterPunch");

      btn = page.newButton("disableOuterPunch");
      btn.setNextPageId("View104M3");
      btn.setNextFunctionCode("104M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_view104m3_label_disableOuterPunch");
   }

   /**
    * View110M1
    */
   protected void createView110M1(CgFunction func)
   {
      // These views declare no fields or buttons; only the page id and type are registered here.
      CgPage page = func.newPage(CgPage.Type.View, "View110M1");
      page.childPage(false);
      page.setEform(false);
   }

   /**
    * View110M2
    */
   protected void createView110M2(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.View, "View110M2");
      page.childPage(false);
      page.setEform(false);
   }

   /**
    * Query111M1
    */
   protected void createQuery111M1(CgFunction func)
   {
      CgPage page = func.newPage(CgPage.Type.Query, "Query111M1");
      page.childPage(false);

      CgField f = page.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(true).setAllowUpdate(false);
      // Each query field maps to a field code with an "Eq" suffix that matches its Equal operator.
      // The display and value fields stay the plain names, so only the real field code has to
      // match the query API.
      f.setRealFieldCode("punchDayEq");
      f.queryOper(QueryOperEnum.Equal);
      f.realType(CalDate.class);

      f = page.newField("type", CgField.Type.Menu);
      f.setDispClassField("type");
      f.setValueClassField("type");
      f.setAllowCreate(true).setAllowUpdate(false);
      f.setRealFieldCode("typeEq");
      f.queryOper(QueryOperEnum.Equal);
      f.realType(PunchTypeEnum.class);

      f = page.newField("flowState", CgField.Type.Menu);
      f.setDispClassField("flowState");
      f.setValueClassField("flowState");
      // Unlike punchDay and type above it, flowState has create set to false, so the user cannot
      // set it even on this Query page; the state filter only carries a value that is already
      // present.
      f.setAllowCreate(false).setAllowUpdate(false);
      f.setRealFieldCode("flowStateEq");
      f.queryOper(QueryOperEnum.Equal);
      f.realType(PunchFlowStateFsm.class);

      CgButton btn = page.newButton("query");
      btn.setNextPageId("List111M2");
      btn.setNextFunctionCode("111M");
      btn.setHasApi(true);
      btn.setLabelResId("ccn_query111m1_label_query");
   }

}
