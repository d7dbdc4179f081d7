package com.belvalia.ccn.android.meta;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchPlaceEnum;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchRuleEnum;
import com.belvalia.ccn.android.data.PunchSourceEnum;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.MacAddress;

import java.util.Date;

/**
 * Declares the punch-record pages of this app, one protected method per page, each building its
 * page on the CgFunction it is given. The page ids and field names are literal strings, so
 * renaming one here must be matched wherever that id or field name is looked up.
 */
public class CCNApp extends CgApp {
  
  protected void createCreate102M4(CgFunction m) {
    CgPage p = m.newPage(CgPage.Type.Create, "Create102M4");
    p.childPage(false);
    p.setEform(true);
    p.setFlowCode("CcnPunchMakeUp");
    p.setSupportSaveType("NotSupport");
    p.setSupportAssignType("NotSupport");
    CgField f;



      f = p.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      // punchDay and type are Required yet locked for both create and update, so their values must
      // already be on the record when this page opens. The user can only supply the requested
      // time, the punch point and the hidden req* values.
      f = p.newField("type", CgField.Type.Menu);
      f.setDispClassField("type");
      f.setValueClassField("type");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      f = p.newField("reqPunchTime", CgField.Type.Time);
      f.setDispClassField("reqPunchTime");
      f.setValueClassField("reqPunchTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      // punchPoint is the only visible free-text input on this page; every req* field after it is
      // Hidden and must be filled by the page's own logic rather than typed by the user.
      f = p.newField("punchPoint", CgField.Type.TextArea);
      f.setDispClassField("punchPoint");
      f.setValueClassField("punchPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("reqPlace", CgField.Type.Hidden);
      f.setDispClassField("reqPlace");
      f.setValueClassField("reqPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(PunchPlaceEnum.class);

      f = p.newField("reqWifiPoint", CgField.Type.Hidden);
      f.setDispClassField("reqWifiPoint");
      f.setValueClassField("reqWifiPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("reqWifiMac", CgField.Type.Hidden);
      f.setDispClassField("reqWifiMac");
      f.setValueClassField("reqWifiMac");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(MacAddress.class);

      f = p.newField("reqGpsPlace", CgField.Type.Hidden);
      f.setDispClassField("reqGpsPlace");
      f.setValueClassField("reqGpsPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("reqGpsLocation", CgField.Type.Hidden);
      f.setDispClassField("reqGpsLocation");
      f.setValueClassField("reqGpsLocation");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(GeoPoint.class);

      // The Integer validation rule checks the input form, while realType fixes the Java type the
      // value is held as; both are set so that a non-numeric value is rejected before it has to
      // become an Integer.
      f = p.newField("reqFaceDeviceOid", CgField.Type.Hidden);
      f.setDispClassField("reqFaceDeviceOid");
      f.setValueClassField("reqFaceDeviceOid");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new com.belvalia.codegen.validation.Integer());
      f.realType(Integer.class);

      f = p.newField("reqNote", CgField.Type.Hidden);
      f.setDispClassField("reqNote");
      f.setValueClassField("reqNote");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

    // Saving calls the API (setHasApi(true)) and then opens page List102M2 of function 102M. The
    // same target is used by every save button in this class, so moving that list page means
    // changing all of them.
    CgButton b = p.newButton("save");
    b.setNextPageId("List102M2");
    b.setNextFunctionCode("102M");
    b.setHasApi(true);
    b.setLabelResId("ccn_create102m4_label_save");
  }

  /**
   * Same field set, locks and save target as Create102M4, built as an Update page under the same
   * CcnPunchMakeUp flow. A change to one of the two field lists should usually be made to the
   * other as well.
   */
  protected void createUpdate102M4(CgFunction m) {
    CgPage p = m.newPage(CgPage.Type.Update, "Update102M4");
    p.childPage(false);
    p.setEform(true);
    p.setFlowCode("CcnPunchMakeUp");
    p.setSupportSaveType("NotSupport");
    p.setSupportAssignType("NotSupport");
    CgField f;



      f = p.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      f = p.newField("type", CgField.Type.Menu);
      f.setDispClassField("type");
      f.setValueClassField("type");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      f = p.newField("reqPunchTime", CgField.Type.Time);
      f.setDispClassField("reqPunchTime");
      f.setValueClassField("reqPunchTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      f = p.newField("punchPoint", CgField.Type.TextArea);
      f.setDispClassField("punchPoint");
      f.setValueClassField("punchPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("reqPlace", CgField.Type.Hidden);
      f.setDispClassField("reqPlace");
      f.setValueClassField("reqPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(PunchPlaceEnum.class);

      f = p.newField("reqWifiPoint", CgField.Type.Hidden);
      f.setDispClassField("reqWifiPoint");
      f.setValueClassField("reqWifiPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("reqWifiMac", CgField.Type.Hidden);
      f.setDispClassField("reqWifiMac");
      f.setValueClassField("reqWifiMac");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(MacAddress.class);

      f = p.newField("reqGpsPlace", CgField.Type.Hidden);
      f.setDispClassField("reqGpsPlace");
      f.setValueClassField("reqGpsPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("reqGpsLocation", CgField.Type.Hidden);
      f.setDispClassField("reqGpsLocation");
      f.setValueClassField("reqGpsLocation");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(GeoPoint.class);

      f = p.newField("reqFaceDeviceOid", CgField.Type.Hidden);
      f.setDispClassField("reqFaceDeviceOid");
      f.setValueClassField("reqFaceDeviceOid");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new com.belvalia.codegen.validation.Integer());
      f.realType(Integer.class);

      f = p.newField("reqNote", CgField.Type.Hidden);
      f.setDispClassField("reqNote");
      f.setValueClassField("reqNote");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

    CgButton b = p.newButton("save");
    b.setNextPageId("List102M2");
    b.setNextFunctionCode("102M");
    b.setHasApi(true);
    b.setLabelResId("ccn_update102m4_label_save");
  }

  /**
   * Update page under the CcnPunchAppeal flow, with a much shorter field list than the make-up
   * pages: no punch point, Wi-Fi, GPS, face-device or note fields.
   */
  protected void createUpdate102M5(CgFunction m) {
    CgPage p = m.newPage(CgPage.Type.Update, "Update102M5");
    p.childPage(false);
    p.setEform(true);
    p.setFlowCode("CcnPunchAppeal");
    p.setSupportSaveType("NotSupport");
    p.setSupportAssignType("NotSupport");
    CgField f;



      f = p.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      f = p.newField("type", CgField.Type.Menu);
      f.setDispClassField("type");
      f.setValueClassField("type");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      f = p.newField("reqPunchTime", CgField.Type.Time);
      f.setDispClassField("reqPunchTime");
      f.setValueClassField("reqPunchTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      // reqOid is Required but neither creatable nor updatable, so it must already be set on the
      // record when this page opens. Of the fields on this page, only reqPunchTime and reqPlace
      // can be changed.
      f = p.newField("reqOid", CgField.Type.Hidden);
      f.setDispClassField("reqOid");
      f.setValueClassField("reqOid");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(Integer.class);

      f = p.newField("reqPlace", CgField.Type.Hidden);
      f.setDispClassField("reqPlace");
      f.setValueClassField("reqPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(PunchPlaceEnum.class);

    CgButton b = p.newButton("save");
    b.setNextPageId("List102M2");
    b.setNextFunctionCode("102M");
    b.setHasApi(true);
    b.setLabelResId("ccn_update102m5_label_save");
  }

  /**
   * Read-only View page with no flow, save type or button. The create/update flags on its fields
   * take effect only where the same field is edited elsewhere, since this page offers no save.
   */
  protected void createView102M6(CgFunction m) {
    CgPage p = m.newPage(CgPage.Type.View, "View102M6");
    p.childPage(false);
    p.setEform(false);
    CgField f;



      f = p.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      f = p.newField("reqOid", CgField.Type.Hidden);
      f.setDispClassField("reqOid");
      f.setValueClassField("reqOid");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(Integer.class);

      // depOid, empOid and type may be set on create but not changed afterwards, so a value fixed
      // at creation stays the same for the record's life.
      f = p.newField("depOid", CgField.Type.Hidden);
      f.setDispClassField("depOid");
      f.setValueClassField("depOid");
      f.setAllowCreate(true).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(Integer.class);

      f = p.newField("empOid", CgField.Type.Hidden);
      f.setDispClassField("empOid");
      f.setValueClassField("empOid");
      f.setAllowCreate(true).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(Integer.class);

      // On this page type is shown as Text rather than the Menu used on the edit pages, since here
      // it is displayed, not chosen.
      f = p.newField("type", CgField.Type.Text);
      f.setDispClassField("type");
      f.setValueClassField("type");
      f.setAllowCreate(true).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      f = p.newField("procNameL10n", CgField.Type.Hidden);
      f.setDispClassField("procNameL10n");
      f.setValueClassField("procNameL10n");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("source", CgField.Type.Text);
      f.setDispClassField("source");
      f.setValueClassField("source");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new Required());
      f.realType(PunchSourceEnum.class);

      f = p.newField("place", CgField.Type.Menu);
      f.setDispClassField("place");
      f.setValueClassField("place");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new Required());
      f.realType(PunchPlaceEnum.class);

      f = p.newField("rule", CgField.Type.Text);
      f.setDispClassField("rule");
      f.setValueClassField("rule");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchRuleEnum.class);

      f = p.newField("punchTime", CgField.Type.Time);
      f.setDispClassField("punchTime");
      f.setValueClassField("punchTime");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.realType(Date.class);

      f = p.newField("result", CgField.Type.Text);
      f.setDispClassField("result");
      f.setValueClassField("result");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(PunchResultEnum.class);

      // flowState is typed by PunchFlowStateFsm and can be neither created nor updated from any
      // page in this class, so it changes only outside these pages.
      f = p.newField("flowState", CgField.Type.Text);
      f.setDispClassField("flowState");
      f.setValueClassField("flowState");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchFlowStateFsm.class);

      // tid and itemId are hidden and locked; they appear only on this view page, so no page here
      // edits them.
      f = p.newField("tid", CgField.Type.Hidden);
      f.setDispClassField("tid");
      f.setValueClassField("tid");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.realType(String.class);

      f = p.newField("itemId", CgField.Type.Hidden);
      f.setDispClassField("itemId");
      f.setValueClassField("itemId");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.realType(String.class);

  }

  /**
   * This is the only Update page in this class with setEform(false) and no flow code, so saving
   * here is a direct edit with no approval flow. It exposes the stored values (place, wifiPoint,
   * wifiMac, gpsLocation, gpsPlace, note, result) instead of the req* request fields.
   */
  protected void createUpdate102M21(CgFunction m) {
    CgPage p = m.newPage(CgPage.Type.Update, "Update102M21");
    p.childPage(false);
    p.setEform(false);
    p.setSupportSaveType("NotSupport");
    p.setSupportAssignType("NotSupport");
    CgField f;



      f = p.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      // type can be set when the record is created but stays locked on update.
      f = p.newField("type", CgField.Type.Menu);
      f.setDispClassField("type");
      f.setValueClassField("type");
      f.setAllowCreate(true).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      f = p.newField("procNameL10n", CgField.Type.Hidden);
      f.setDispClassField("procNameL10n");
      f.setValueClassField("procNameL10n");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      // source is Required but locked on both create and update, so a record must already carry
      // one before this page can save it.
      f = p.newField("source", CgField.Type.Menu);
      f.setDispClassField("source");
      f.setValueClassField("source");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchSourceEnum.class);

      f = p.newField("place", CgField.Type.Menu);
      f.setDispClassField("place");
      f.setValueClassField("place");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new Required());
      f.realType(PunchPlaceEnum.class);

      f = p.newField("wifiPoint", CgField.Type.Text);
      f.setDispClassField("wifiPoint");
      f.setValueClassField("wifiPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("wifiMac", CgField.Type.MacAddress);
      f.setDispClassField("wifiMac");
      f.setValueClassField("wifiMac");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(MacAddress.class);

      f = p.newField("gpsLocation", CgField.Type.GeoPoint);
      f.setDispClassField("gpsLocation");
      f.setValueClassField("gpsLocation");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(GeoPoint.class);

      f = p.newField("gpsPlace", CgField.Type.Text);
      f.setDispClassField("gpsPlace");
      f.setValueClassField("gpsPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("note", CgField.Type.Text);
      f.setDispClassField("note");
      f.setValueClassField("note");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      // punchTime is shown but locked here, so this page never changes the recorded time; only the
      // make-up and appeal pages carry a requested time, reqPunchTime.
      f = p.newField("punchTime", CgField.Type.Time);
      f.setDispClassField("punchTime");
      f.setValueClassField("punchTime");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.realType(Date.class);

      f = p.newField("result", CgField.Type.Menu);
      f.setDispClassField("result");
      f.setValueClassField("result");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(PunchResultEnum.class);

    CgButton b = p.newButton("save");
    b.setNextPageId("List102M2");
    b.setNextFunctionCode("102M");
    b.setHasApi(true);
    b.setLabelResId("ccn_update102m21_label_save");
  }

  /**
   * Same field list as Create102M4 and Update102M4, but it runs under the CcnShiftPunchMakeUp flow
   * instead of CcnPunchMakeUp. Keep its fields matched with those pages unless the shift make-up
   * is meant to differ.
   */
  protected void createUpdate102M22(CgFunction m) {
    CgPage p = m.newPage(CgPage.Type.Update, "Update102M22");
    p.childPage(false);
    p.setEform(true);
    p.setFlowCode("CcnShiftPunchMakeUp");
    p.setSupportSaveType("NotSupport");
    p.setSupportAssignType("NotSupport");
    CgField f;



      f = p.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      f = p.newField("type", CgField.Type.Menu);
      f.setDispClassField("type");
      f.setValueClassField("type");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      f = p.newField("reqPunchTime", CgField.Type.Time);
      f.setDispClassField("reqPunchTime");
      f.setValueClassField("reqPunchTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      f = p.newField("punchPoint", CgField.Type.TextArea);
      f.setDispClassField("punchPoint");
      f.setValueClassField("punchPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("reqPlace", CgField.Type.Hidden);
      f.setDispClassField("reqPlace");
      f.setValueClassField("reqPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(PunchPlaceEnum.class);

      f = p.newField("reqWifiPoint", CgField.Type.Hidden);
      f.setDispClassField("reqWifiPoint");
      f.setValueClassField("reqWifiPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("reqWifiMac", CgField.Type.Hidden);
      f.setDispClassField("reqWifiMac");
      f.setValueClassField("reqWifiMac");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(MacAddress.class);

      f = p.newField("reqGpsPlace", CgField.Type.Hidden);
      f.setDispClassField("reqGpsPlace");
      f.setValueClassField("reqGpsPlace");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      f = p.newField("reqGpsLocation", CgField.Type.Hidden);
      f.setDispClassField("reqGpsLocation");
      f.setValueClassField("reqGpsLocation");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(GeoPoint.class);

      f = p.newField("reqFaceDeviceOid", CgField.Type.Hidden);
      f.setDispClassField("reqFaceDeviceOid");
      f.setValueClassField("reqFaceDeviceOid");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.addValidationRule(new com.belvalia.codegen.validation.Integer());
      f.realType(Integer.class);

      f = p.newField("reqNote", CgField.Type.Hidden);
      f.setDispClassField("reqNote");
      f.setValueClassField("reqNote");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

    CgButton b = p.newButton("save");
    b.setNextPageId("List102M2");
    b.setNextFunctionCode("102M");
    b.setHasApi(true);
    b.setLabelResId("ccn_update102m22_label_save");
  }
}
