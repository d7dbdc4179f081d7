package com.belvalia.ccn.android.meta;

import com.belvalia.ccn.android.data.MissReasonEnum;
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
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Declares the "ccn" app's functions and pages. Each page id given to newPage is what buttons
 * refer to through setNextPageId together with setNextFunctionCode, so renaming an id means
 * updating every button that points to it.
 */
public class CCNApp extends CgApp {

    /**
     * Registers every function in a fixed order. Each "...4CCN..." function directly follows the
     * numbered function whose data it shows, for example ClockPunchReq4CCN113M after 113M.
     */
    public CCNApp() {
        // "ccn" is the app code. It matches the "ccn_" prefix of every label resource id used
        // below.
        super("ccn");
        create101M();
        create102M();
        create103M();
        create104M();
        create110M();
        create111M();
        create112M();
        create113M();
        // This is a separate function code that holds only a grid page. It is not a page inside
        // 113M.
        createClockPunchReq4CCN113M();
        create114M();
        createClockPunchReq4CCN114M();
        create121M();
        create122M();
        create123M();
        create124M();
        createHrsEmployee4CCN124M();
        create125M();
        createClockPunchLog4CCN125M();
        create141M();
        create144M();
        createHrsEmployee4CCN144M();
        create145M();
        createClockPunchLog4CCN145M();
        create151M();
        createClockPunchLog4CCN151M();
        create152M();
        create153M();
        create154M();
    }

    /**
     * The three 101M views are registered with no fields or buttons.
     */
    protected void create101M() {
        CgFunction appCenter = newFunction("101M");
        createView101M1(appCenter);
        createView101M2(appCenter);
        createView101M3(appCenter);
    }

    /**
     * The buttons in 102M navigate by page id: Query102M1 goes to List102M2, List102M2 goes to
     * View102M6, and both save pages return to List102M2. Those ids must stay as the strings used
     * here.
     */
    protected void create102M() {
        CgFunction self = newFunction("102M");

        createQuery102M1(self);
        createList102M2(self);
        // Create102M3 and Update102M3 share the id suffix "M3" but are registered as two pages of
        // different types.
        createCreate102M3(self);
        createUpdate102M3(self);
        createCreate102M4(self);
        createUpdate102M4(self);
        createUpdate102M5(self);
        createView102M6(self);
        createUpdate102M21(self);
        createUpdate102M22(self);
        createUpdate102M23(self);
        createUpdate102M31(self);
        createCreate102M32(self);
        createUpdate102M33(self);
        createUpdate102M34(self);
    }

    protected void create103M() {
        CgFunction self = newFunction("103M");

        createUpdate103M3(self);
    }

    protected void create104M() {
        CgFunction self = newFunction("104M");

        createQuery104M1(self);
        createList104M2(self);
        createView104M3(self);
    }

    protected void create110M() {
        CgFunction self = newFunction("110M");
        createView110M1(self);
        createView110M2(self);
    }

    protected void create111M() {
        CgFunction self = newFunction("111M");

        createQuery111M1(self);
        createList111M2(self);
        createView111M3(self);
        createUpdate111M4(self);
        createApiDialog111M31(self);
    }

    protected void create112M() {
        CgFunction self = newFunction("112M");

        createQuery112M1(self);
        createList112M2(self);
        createView112M3(self);
    }

    protected void create113M() {
        CgFunction self = newFunction("113M");

        createQuery113M1(self);
        createList113M2(self);
        createView113M3(self);
    }

    protected void createClockPunchReq4CCN113M() {
        CgFunction self = newFunction("ClockPunchReq4CCN113M");

        createGrid113M10(self);
    }

    protected void create114M() {
        CgFunction self = newFunction("114M");

        createQuery114M1(self);
        createList114M2(self);
        createView114M3(self);
    }

    protected void createClockPunchReq4CCN114M() {
        CgFunction self = newFunction("ClockPunchReq4CCN114M");

        createGrid114M10(self);
    }

    protected void create121M() {
        CgFunction self = newFunction("121M");

        createQuery121M1(self);
        createList121M2(self);
        createView121M3(self);
        createApiDialog121M24(self);
        createApiDialog121M25(self);
    }

    protected void create122M() {
        CgFunction self = newFunction("122M");

        createQuery122M1(self);
        createList122M2(self);
        createView122M3(self);
    }

    protected void create123M() {
        CgFunction self = newFunction("123M");

        createQuery123M1(self);
        createList123M2(self);
        createView123M3(self);
    }

    protected void create124M() {
        CgFunction self = newFunction("124M");

        createQuery124M1(self);
        createList124M2(self);
        createView124M3(self);
    }

    protected void createHrsEmployee4CCN124M() {
        CgFunction self = newFunction("HrsEmployee4CCN124M");

        createGrid124M10(self);
    }

    protected void create125M() {
        CgFunction self = newFunction("125M");

        createQuery125M1(self);
        createList125M2(self);
        createView125M3(self);
    }

    protected void createClockPunchLog4CCN125M() {
        CgFunction self = newFunction("ClockPunchLog4CCN125M");

        createList125M20(self);
    }

    protected void create141M() {
        CgFunction self = newFunction("141M");

        createQuery141M1(self);
        createList141M2(self);
        createView141M3(self);
    }

    protected void create144M() {
        CgFunction self = newFunction("144M");

        createQuery144M1(self);
        createList144M2(self);
        createView144M3(self);
    }

    protected void createHrsEmployee4CCN144M() {
        CgFunction self = newFunction("HrsEmployee4CCN144M");

        createGrid144M10(self);
    }

    protected void create145M() {
        CgFunction self = newFunction("145M");

        createQuery145M1(self);
        createList145M2(self);
        createView145M3(self);
    }

    protected void createClockPunchLog4CCN145M() {
        CgFunction self = newFunction("ClockPunchLog4CCN145M");

        createList145M20(self);
    }

    protected void create151M() {
        CgFunction self = newFunction("151M");

        createQuery151M1(self);
        createList151M2(self);
        createView151M3(self);
        createCreate151M10(self);
        createUpdate151M4(self);
        createUpdate151M5(self);
        createUpdate151M6(self);
    }

    protected void createClockPunchLog4CCN151M() {
        CgFunction self = newFunction("ClockPunchLog4CCN151M");

        createList151M20(self);
    }

    protected void create152M() {
        CgFunction self = newFunction("152M");

        createQuery152M1(self);
        createList152M2(self);
        createView152M3(self);
    }

    protected void create153M() {
        CgFunction self = newFunction("153M");

        createQuery153M1(self);
        createList153M2(self);
        createView153M3(self);
    }

    protected void create154M() {
        CgFunction self = newFunction("154M");

        createQuery154M1(self);
        createList154M2(self);
        createView154M3(self);
    }

    protected void createView101M1(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.View, "View101M1");
        self.childPage(false);
        self.setEform(false);

    }

    protected void createView101M2(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.View, "View101M2");
        self.childPage(false);
        self.setEform(false);

    }

    protected void createView101M3(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.View, "View101M3");
        self.childPage(false);
        self.setEform(false);

    }

    /**
     * Search form for 102M. Its single date filter is sent as an equality condition on reqDay.
     */
    protected void createQuery102M1(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.Query, "Query102M1");
        self.childPage(false);

        CgField reqDay = self.newField("reqDay", CgField.Type.Y6dDate);
        reqDay.setDispClassField("reqDay");
        reqDay.setValueClassField("reqDay");
        (reqDay.setAllowCreate(true)).setAllowUpdate(true);
        // The query sends this value under "reqDayEq", not "reqDay". Together with
        // QueryOperEnum.Equal, this makes the search match only the exact day and never a range.
        reqDay.setRealFieldCode("reqDayEq");
        reqDay.queryOper(QueryOperEnum.Equal);
        // The Y6dDate widget holds a day-only value, so the real type is CalDate rather than
        // java.util.Date.
        reqDay.realType(CalDate.class);

        CgButton query = self.newButton("query");
        query.setNextPageId("List102M2");
        query.setNextFunctionCode("102M");
        // setHasApi(true) marks that pressing query calls the server before opening List102M2 in
        // the same function.
        query.setHasApi(true);
        query.setLabelResId("ccn_query102m1_label_query");

    }

    /**
     * Result rows of the 102M search. Each row carries the flags that tell whether make-up and
     * appeal actions are offered.
     */
    protected void createList102M2(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.List, "List102M2");
        self.childPage(false);

        CgField punchDay = self.newField("punchDay", CgField.Type.Y6dDate);
        punchDay.setDispClassField("punchDay");
        punchDay.setValueClassField("punchDay");
        (punchDay.setAllowCreate(false)).setAllowUpdate(false);
        punchDay.addValidationRule(new Required());
        punchDay.realType(CalDate.class);

        // reqOid is hidden from the user but still Required. Each row must come back with it so
        // that the view button can open the matching record.
        CgField reqOid = self.newField("reqOid", CgField.Type.Hidden);
        reqOid.setDispClassField("reqOid");
        reqOid.setValueClassField("reqOid");
        (reqOid.setAllowCreate(false)).setAllowUpdate(false);
        reqOid.addValidationRule(new Required());
        reqOid.realType(Integer.class);

        // depOid and empOid are Text fields whose real type is Integer. They can be set on create
        // but never changed on update.
        CgField depOid = self.newField("depOid", CgField.Type.Text);
        depOid.setDispClassField("depOid");
        depOid.setValueClassField("depOid");
        (depOid.setAllowCreate(true)).setAllowUpdate(false);
        depOid.addValidationRule(new Required());
        depOid.realType(Integer.class);

        CgField empOid = self.newField("empOid", CgField.Type.Text);
        empOid.setDispClassField("empOid");
        empOid.setValueClassField("empOid");
        (empOid.setAllowCreate(true)).setAllowUpdate(false);
        empOid.addValidationRule(new Required());
        empOid.realType(Integer.class);

        CgField type = self.newField("type", CgField.Type.Text);
        type.setDispClassField("type");
        type.setValueClassField("type");
        (type.setAllowCreate(true)).setAllowUpdate(false);
        type.addValidationRule(new Required());
        type.realType(PunchTypeEnum.class);

        CgField procNameL10n = self.newField("procNameL10n", CgField.Type.Hidden);
        procNameL10n.setDispClassField("procNameL10n");
        procNameL10n.setValueClassField("procNameL10n");
        (procNameL10n.setAllowCreate(true)).setAllowUpdate(true);
        procNameL10n.realType(String.class);

        CgField source = self.newField("source", CgField.Type.Text);
        source.setDispClassField("source");
        source.setValueClassField("source");
        (source.setAllowCreate(true)).setAllowUpdate(true);
        source.addValidationRule(new Required());
        source.realType(PunchSourceEnum.class);

        CgField place = self.newField("place", CgField.Type.Menu);
        place.setDispClassField("place");
        place.setValueClassField("place");
        (place.setAllowCreate(true)).setAllowUpdate(true);
        place.addValidationRule(new Required());
        place.realType(PunchPlaceEnum.class);

        // rule, punchTime and flowState are read-only here, with both create and update off. Their
        // values come only from loaded data.
        CgField rule = self.newField("rule", CgField.Type.Text);
        rule.setDispClassField("rule");
        rule.setValueClassField("rule");
        (rule.setAllowCreate(false)).setAllowUpdate(false);
        rule.addValidationRule(new Required());
        rule.realType(PunchRuleEnum.class);

        CgField punchTime = self.newField("punchTime", CgField.Type.Time);
        punchTime.setDispClassField("punchTime");
        punchTime.setValueClassField("punchTime");
        (punchTime.setAllowCreate(false)).setAllowUpdate(false);
        punchTime.realType(Date.class);

        CgField result = self.newField("result", CgField.Type.Text);
        result.setDispClassField("result");
        result.setValueClassField("result");
        (result.setAllowCreate(true)).setAllowUpdate(true);
        result.realType(PunchResultEnum.class);

        CgField flowState = self.newField("flowState", CgField.Type.Text);
        flowState.setDispClassField("flowState");
        flowState.setValueClassField("flowState");
        (flowState.setAllowCreate(false)).setAllowUpdate(false);
        flowState.addValidationRule(new Required());
        // flowState is typed with the PunchFlowStateFsm class rather than an enum like the other
        // coded fields.
        flowState.realType(PunchFlowStateFsm.class);

        // missReason is hidden and not Required, so a row may come with no value for it.
        CgField missReason = self.newField("missReason", CgField.Type.Hidden);
        missReason.setDispClassField("missReason");
        missReason.setValueClassField("missReason");
        (missReason.setAllowCreate(false)).setAllowUpdate(false);
        missReason.realType(MissReasonEnum.class);

        // Both button-visibility flags are Boolean objects, not primitives. A row may come without
        // them.
        CgField showMakeUpButton = self.newField("showMakeUpButton", CgField.Type.Hidden);
        showMakeUpButton.setDispClassField("showMakeUpButton");
        showMakeUpButton.setValueClassField("showMakeUpButton");
        (showMakeUpButton.setAllowCreate(true)).setAllowUpdate(true);
        showMakeUpButton.realType(Boolean.class);

        CgField showAppealButton = self.newField("showAppealButton", CgField.Type.Hidden);
        showAppealButton.setDispClassField("showAppealButton");
        showAppealButton.setValueClassField("showAppealButton");
        (showAppealButton.setAllowCreate(true)).setAllowUpdate(true);
        showAppealButton.realType(Boolean.class);

        CgButton view = self.newButton("view");
        view.setNextPageId("View102M6");
        view.setNextFunctionCode("102M");
        view.setHasApi(true);
        view.setLabelResId("ccn_list102m2_label_view");

    }

    /**
     * Create form for a punch. Its field list is intentionally identical to Update102M3 below;
     * only the page type, id and save label differ. A change to one page's fields should be
     * mirrored in the other.
     */
    protected void createCreate102M3(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.Create, "Create102M3");
        self.childPage(false);
        self.setEform(false);
        // Save types and assignment types are both turned off for this page.
        self.setSupportSaveType("NotSupport");
        self.setSupportAssignType("NotSupport");

        // punchDay is Required but cannot be entered on create. The value has to be supplied to
        // the page rather than typed by the user.
        CgField punchDay = self.newField("punchDay", CgField.Type.Y6dDate);
        punchDay.setDispClassField("punchDay");
        punchDay.setValueClassField("punchDay");
        (punchDay.setAllowCreate(false)).setAllowUpdate(false);
        punchDay.addValidationRule(new Required());
        punchDay.realType(CalDate.class);

        // type can be chosen when creating but is locked on update. A punch keeps the type it was
        // created with.
        CgField type = self.newField("type", CgField.Type.Menu);
        type.setDispClassField("type");
        type.setValueClassField("type");
        (type.setAllowCreate(true)).setAllowUpdate(false);
        type.addValidationRule(new Required());
        type.realType(PunchTypeEnum.class);

        CgField procNameL10n = self.newField("procNameL10n", CgField.Type.Hidden);
        procNameL10n.setDispClassField("procNameL10n");
        procNameL10n.setValueClassField("procNameL10n");
        (procNameL10n.setAllowCreate(true)).setAllowUpdate(true);
        procNameL10n.realType(String.class);

        // source is a Menu and Required, yet both create and update are off. The menu shows the
        // supplied value and does not let the user change it.
        CgField source = self.newField("source", CgField.Type.Menu);
        source.setDispClassField("source");
        source.setValueClassField("source");
        (source.setAllowCreate(false)).setAllowUpdate(false);
        source.addValidationRule(new Required());
        source.realType(PunchSourceEnum.class);

        CgField place = self.newField("place", CgField.Type.Menu);
        place.setDispClassField("place");
        place.setValueClassField("place");
        (place.setAllowCreate(true)).setAllowUpdate(true);
        place.addValidationRule(new Required());
        place.realType(PunchPlaceEnum.class);

        // wifiPoint, wifiMac, gpsLocation and gpsPlace are all optional, with no Required rule. A
        // punch may be saved with any or none of them set.
        CgField wifiPoint = self.newField("wifiPoint", CgField.Type.Text);
        wifiPoint.setDispClassField("wifiPoint");
        wifiPoint.setValueClassField("wifiPoint");
        (wifiPoint.setAllowCreate(true)).setAllowUpdate(true);
        wifiPoint.realType(String.class);

        // The MacAddress widget maps to the MacAddress real type, and GeoPoint maps to GeoPoint.
        // The widget type and realType must agree for each field.
        CgField wifiMac = self.newField("wifiMac", CgField.Type.MacAddress);
        wifiMac.setDispClassField("wifiMac");
        wifiMac.setValueClassField("wifiMac");
        (wifiMac.setAllowCreate(true)).setAllowUpdate(true);
        wifiMac.realType(MacAddress.class);

        CgField gpsLocation = self.newField("gpsLocation", CgField.Type.GeoPoint);
        gpsLocation.setDispClassField("gpsLocation");
        gpsLocation.setValueClassField("gpsLocation");
        (gpsLocation.setAllowCreate(true)).setAllowUpdate(true);
        gpsLocation.realType(GeoPoint.class);

        CgField gpsPlace = self.newField("gpsPlace", CgField.Type.Text);
        gpsPlace.setDispClassField("gpsPlace");
        gpsPlace.setValueClassField("gpsPlace");
        (gpsPlace.setAllowCreate(true)).setAllowUpdate(true);
        gpsPlace.realType(String.class);

        CgField note = self.newField("note", CgField.Type.Text);
        note.setDispClassField("note");
        note.setValueClassField("note");
        (note.setAllowCreate(true)).setAllowUpdate(true);
        note.realType(String.class);

        CgField punchTime = self.newField("punchTime", CgField.Type.Time);
        punchTime.setDispClassField("punchTime");
        punchTime.setValueClassField("punchTime");
        (punchTime.setAllowCreate(false)).setAllowUpdate(false);
        punchTime.realType(Date.class);

        // result is editable but not Required, unlike the List102M2 copy, which is Text rather
        // than Menu.
        CgField result = self.newField("result", CgField.Type.Menu);
        result.setDispClassField("result");
        result.setValueClassField("result");
        (result.setAllowCreate(true)).setAllowUpdate(true);
        result.realType(PunchResultEnum.class);

        // After a successful save the user is taken back to the 102M list page.
        CgButton save = self.newButton("save");
        save.setNextPageId("List102M2");
        save.setNextFunctionCode("102M");
        save.setHasApi(true);
        save.setLabelResId("ccn_create102m3_label_save");

    }

    /**
     * Edit form for a punch. It mirrors Create102M3 field for field, so the allowCreate flags are
     * kept even though this page only updates.
     */
    protected void createUpdate102M3(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.Update, "Update102M3");
        self.childPage(false);
        self.setEform(false);
        self.setSupportSaveType("NotSupport");
        self.setSupportAssignType("NotSupport");

        CgField punchDay = self.newField("punchDay", CgField.Type.Y6dDate);
        punchDay.setDispClassField("punchDay");
        punchDay.setValueClassField("punchDay");
        (punchDay.setAllowCreate(false)).setAllowUpdate(false);
        punchDay.addValidationRule(new Required());
        punchDay.realType(CalDate.class);

        // allowUpdate is false, so an existing punch's type cannot be changed here.
        CgField type = self.newField("type", CgField.Type.Menu);
        type.setDispClassField("type");
        type.setValueClassField("type");
        (type.setAllowCreate(true)).setAllowUpdate(false);
        type.addValidationRule(new Required());
        type.realType(PunchTypeEnum.class);

        CgField procNameL10n = self.newField("procNameL10n", CgField.Type.Hidden);
        procNameL10n.setDispClassField("procNameL10n");
        procNameL10n.setValueClassField("procNameL10n");
        (procNameL10n.setAllowCreate(true)).setAllowUpdate(true);
        procNameL10n.realType(String.class);

        CgField source = self.newField("source", CgField.Type.Menu);
        source.setDispClassField("source");
        source.setValueClassField("source");
        (source.setAllowCreate(false)).setAllowUpdate(false);
        source.addValidationRule(new Required());
        source.realType(PunchSourceEnum.class);

        CgField place = self.newField("place", CgField.Type.Menu);
        place.setDispClassField("place");
        place.setValueClassField("place");
        (place.setAllowCreate(true)).setAllowUpdate(true);
        place.addValidationRule(new Required());
        place.realType(PunchPlaceEnum.class);

        CgField wifiPoint = self.newField("wifiPoint", CgField.Type.Text);
        wifiPoint.setDispClassField("wifiPoint");
        wifiPoint.setValueClassField("wifiPoint");
        (wifiPoint.setAllowCreate(true)).setAllowUpdate(true);
        wifiPoint.realType(String.class);

        CgField wifiMac = self.newField("wifiMac", CgField.Type.MacAddress);
        wifiMac.setDispClassField("wifiMac");
        wifiMac.setValueClassField("wifiMac");
        (wifiMac.setAllowCreate(true)).setAllowUpdate(true);
        wifiMac.realType(MacAddress.class);

        CgField gpsLocation = self.newField("gpsLocation", CgField.Type.GeoPoint);
        gpsLocation.setDispClassField("gpsLocation");
        gpsLocation.setValueClassField("gpsLocation");
        (gpsLocation.setAllowCreate(true)).setAllowUpdate(true);
        gpsLocation.realType(GeoPoint.class);

        CgField gpsPlace = self.newField("gpsPlace", CgField.Type.Text);
        gpsPlace.setDispClassField("gpsPlace");
        gpsPlace.setValueClassField("gpsPlace");
        (gpsPlace.setAllowCreate(true)).setAllowUpdate(true);
        gpsPlace.realType(String.class);

        CgField note = self.newField("note", CgField.Type.Text);
        note.setDispClassField("note");
        note.setValueClassField("note");
        (note.setAllowCreate(true)).setAllowUpdate(true);
        note.realType(String.class);

        CgField punchTime = self.newField("punchTime", CgField.Type.Time);
        punchTime.setDispClassField("punchTime");
        punchTime.setValueClassField("punchTime");
        (punchTime.setAllowCreate(false)).setAllowUpdate(false);
        punchTime.realType(Date.class);

        CgField result = self.newField("result", CgField.Type.Menu);
        result.setDispClassField("result");
        result.setValueClassField("result");
        (result.setAllowCreate(true)).setAllowUpdate(true);
        result.realType(PunchResultEnum.class);

        // This has the same target as the create page's save. Only the label resource differs.
        CgButton save = self.newButton("save");
        save.setNextPageId("List102M2");
        save.setNextFunctionCode("102M");
        save.setHasApi(true);
        save.setLabelResId("ccn_update102m3_label_save");

    }

}
