/*
 * Builds, in the constructor, a declarative model of the ccn app's screens for the codegen
 * framework. The model is a set of function codes, each holding pages; every page carries typed
 * fields and navigation buttons. The constructor calls one builder per function. Each function
 * builder gets a CgFunction from newFunction and passes it to page builders, which register pages
 * on it with newPage and then fill them through newField and newButton. Pages hold no references
 * to one another: buttons and child-page fields link them only by string page ids and function
 * codes, so each such string must match a page id registered by one of these builders.
 */
package com.belvalia.ccn.android.meta;

import com.belvalia.ccn.android.data.CreateRecordTypeEnum;
import com.belvalia.ccn.android.data.GroupSummaryTypeEnum;
import com.belvalia.ccn.android.data.MissReasonEnum;
import com.belvalia.ccn.android.data.PersonalSummaryTypeEnum;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchFreqEnum;
import com.belvalia.ccn.android.data.PunchPlaceEnum;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchRuleEnum;
import com.belvalia.ccn.android.data.PunchSourceEnum;
import com.belvalia.ccn.android.data.PunchStateFsm;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.ccn.android.data.UserLocationEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;
import org.codehaus.jackson.type.TypeReference;

import java.util.Date;
import java.util.List;

/**
 * Every page builder below follows the same recipe. It calls newPage with a CgPage.Type and a page
 * id, then childPage, and then setEform on View, Create and Update pages. Next comes one newField
 * per bound property, with display and value class fields, create and update flags, validation
 * rules and a real Java type. Last come the buttons, each naming the page and function it leads
 * to. The class declares no fields of its own; everything it defines is handed to the objects that
 * newFunction, newPage, newField and newButton return.
 */
public class CCNApp extends CgApp {

    /**
     * Registers the functions in a fixed order. Each helper function that only hosts a child grid
     * or list, such as ClockPunchReq4CCN113M, is created right after the function whose View page
     * embeds that child by page id. The builders are protected and are called from this
     * constructor. An override in a subclass therefore runs before that subclass's own field
     * initializers, so overrides must not depend on subclass fields.
     */
    public CCNApp() {
        // The app code passed to CgApp here matches the ccn_ prefix on every label resource id
        // below, such as ccn_query102m1_label_query, so renaming one leaves the two out of step.
        super("ccn");
        create101M();
        create102M();
        create103M();
        create104M();
        create110M();
        create111M();
        create112M();
        create113M();
        // ClockPunchReq4CCN113M owns Grid113M10, which View113M3 in function 113M embeds through a
        // ChildPage field of the same name. The same pairing holds for 114M, 124M, 125M, 144M,
        // 145M and 151M and their matching 4CCN functions.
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
     * Function 101M holds three View pages that declare no fields and no buttons. View101M2 is
     * also where the save button of Update103M3 in function 103M lands, so that page id is
     * referenced from outside this function.
     */
    protected void create101M() {
        CgFunction appCenter = newFunction("101M");
        createView101M1(appCenter);
        createView101M2(appCenter);
        createView101M3(appCenter);
    }

    /**
     * Function 102M has the most pages: one query page, one list page, one detail view and twelve
     * create or update forms. Every one of those forms has a save button that returns to List102M2
     * in this same function.
     */
    protected void create102M() {
        CgFunction self = newFunction("102M");

        createQuery102M1(self);
        createList102M2(self);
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

    /**
     * Function 103M registers a single Update page. Its save button leads into function 101M, not
     * back into 103M.
     */
    protected void create103M() {
        CgFunction self = newFunction("103M");

        createUpdate103M3(self);
    }

    /**
     * Function 104M forms a query, list and view chain over user entries. The view page adds four
     * API-backed toggle buttons that each return to the same view.
     */
    protected void create104M() {
        CgFunction self = newFunction("104M");

        createQuery104M1(self);
        createList104M2(self);
        createView104M3(self);
    }

    /**
     * Function 110M registers two View pages with no fields and no buttons.
     */
    protected void create110M() {
        CgFunction self = newFunction("110M");
        createView110M1(self);
        createView110M2(self);
    }

    /**
     * Function 111M runs a query, list and view chain. View111M3 also opens Update111M4 through
     * its update button and ApiDialog111M31 through its cancelReq button, so all five pages
     * registered here are tied together by string ids.
     */
    protected void create111M() {
        CgFunction self = newFunction("111M");

        createQuery111M1(self);
        createList111M2(self);
        createView111M3(self);
        createUpdate111M4(self);
        createApiDialog111M31(self);
    }

    /**
     * Function 112M is a read-only query, list and view chain. Its view page offers only a share
     * button.
     */
    protected void create112M() {
        CgFunction self = newFunction("112M");

        createQuery112M1(self);
        createList112M2(self);
        createView112M3(self);
    }

    /**
     * Function 113M runs a month query, a summary list and a summary view. The view embeds
     * Grid113M10, which is registered under ClockPunchReq4CCN113M.
     */
    protected void create113M() {
        CgFunction self = newFunction("113M");

        createQuery113M1(self);
        createList113M2(self);
        createView113M3(self);
    }

    /**
     * This function exists only to host Grid113M10. The grid is tied to View113M3 by the page id
     * string Grid113M10, not by sharing a CgFunction object.
     */
    protected void createClockPunchReq4CCN113M() {
        CgFunction self = newFunction("ClockPunchReq4CCN113M");

        createGrid113M10(self);
    }

    /**
     * Function 114M repeats the 113M shape. Its query page has no filter fields, and its view
     * embeds Grid114M10 from ClockPunchReq4CCN114M.
     */
    protected void create114M() {
        CgFunction self = newFunction("114M");

        createQuery114M1(self);
        createList114M2(self);
        createView114M3(self);
    }

    /**
     * Hosts Grid114M10 alone. View114M3 embeds it through a ChildPage field whose code equals this
     * grid's page id.
     */
    protected void createClockPunchReq4CCN114M() {
        CgFunction self = newFunction("ClockPunchReq4CCN114M");

        createGrid114M10(self);
    }

    /**
     * Function 121M is the approval chain. Its list offers batch approve and reject buttons, and
     * its view opens one of two dialogs, ApiDialog121M24 for approve and ApiDialog121M25 for
     * reject, each of which returns to View121M3.
     */
    protected void create121M() {
        CgFunction self = newFunction("121M");

        createQuery121M1(self);
        createList121M2(self);
        createView121M3(self);
        createApiDialog121M24(self);
        createApiDialog121M25(self);
    }

    /**
     * Function 122M is a read-only query, list and view chain over the same request fields as
     * 121M. It adds a flowState filter to the query.
     */
    protected void create122M() {
        CgFunction self = newFunction("122M");

        createQuery122M1(self);
        createList122M2(self);
        createView122M3(self);
    }

    /**
     * Function 123M registers the same field layout as 122M under its own page ids.
     */
    protected void create123M() {
        CgFunction self = newFunction("123M");

        createQuery123M1(self);
        createList123M2(self);
        createView123M3(self);
    }

    /**
     * Function 124M runs a group summary by day. Its view embeds Grid124M10, which is registered
     * under HrsEmployee4CCN124M.
     */
    protected void create124M() {
        CgFunction self = newFunction("124M");

        createQuery124M1(self);
        createList124M2(self);
        createView124M3(self);
    }

    /**
     * Hosts Grid124M10 alone. The grid's rows are bound through the hrsEmployeeList property
     * declared on View124M3's ChildPage field.
     */
    protected void createHrsEmployee4CCN124M() {
        CgFunction self = newFunction("HrsEmployee4CCN124M");

        createGrid124M10(self);
    }

    /**
     * Function 125M looks up one request by reqOid. Its view embeds List125M20 from
     * ClockPunchLog4CCN125M as a Relation child.
     */
    protected void create125M() {
        CgFunction self = newFunction("125M");

        createQuery125M1(self);
        createList125M2(self);
        createView125M3(self);
    }

    /**
     * Hosts List125M20 alone. View125M3 refers to it by that page id and binds it to
     * clockPunchLogList.
     */
    protected void createClockPunchLog4CCN125M() {
        CgFunction self = newFunction("ClockPunchLog4CCN125M");

        createList125M20(self);
    }

    /**
     * Function 141M repeats the 122M and 123M layouts under its own ids.
     */
    protected void create141M() {
        CgFunction self = newFunction("141M");

        createQuery141M1(self);
        createList141M2(self);
        createView141M3(self);
    }

    /**
     * Function 144M repeats 124M field for field. Its view embeds Grid144M10.
     */
    protected void create144M() {
        CgFunction self = newFunction("144M");

        createQuery144M1(self);
        createList144M2(self);
        createView144M3(self);
    }

    /**
     * Hosts Grid144M10 alone, in the same way HrsEmployee4CCN124M hosts Grid124M10.
     */
    protected void createHrsEmployee4CCN144M() {
        CgFunction self = newFunction("HrsEmployee4CCN144M");

        createGrid144M10(self);
    }

    /**
     * Function 145M repeats 125M. Its view embeds List145M20.
     */
    protected void create145M() {
        CgFunction self = newFunction("145M");

        createQuery145M1(self);
        createList145M2(self);
        createView145M3(self);
    }

    /**
     * Hosts List145M20 alone, the child list of View145M3.
     */
    protected void createClockPunchLog4CCN145M() {
        CgFunction self = newFunction("ClockPunchLog4CCN145M");

        createList145M20(self);
    }

    /**
     * Function 151M is the administrative punch chain. Its query page can open Create151M10
     * directly. Its view page offers make-up, appeal, adjust and delete buttons, which lead to
     * Update151M4, Update151M5, Update151M6 and List151M2 respectively.
     */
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

    /**
     * Hosts List151M20 alone, which View151M3 embeds as a Relation child.
     */
    protected void createClockPunchLog4CCN151M() {
        CgFunction self = newFunction("ClockPunchLog4CCN151M");

        createList151M20(self);
    }

    /**
     * Function 152M runs an employee and date-range query, a list of change records comparing
     * original and requested values, and a detail view with grouped field sets and attachments.
     */
    protected void create152M() {
        CgFunction self = newFunction("152M");

        createQuery152M1(self);
        createList152M2(self);
        createView152M3(self);
    }

    /**
     * Function 153M is a narrower form of 152M. The query filters only by date range, and the list
     * and view leave out the applicant and employee fields.
     */
    protected void create153M() {
        CgFunction self = newFunction("153M");

        createQuery153M1(self);
        createList153M2(self);
        createView153M3(self);
    }

    /**
     * Function 154M runs an employee and date-range query over shift and break status. Its view
     * has no buttons.
     */
    protected void create154M() {
        CgFunction self = newFunction("154M");

        createQuery154M1(self);
        createList154M2(self);
        createView154M3(self);
    }

    /**
     * Registers a standalone View page with no fields or buttons. setEform(false) leaves it
     * without a flow code, unlike the eform pages further down, which pair setEform(true) with
     * setFlowCode.
     */
    protected void createView101M1(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.View, "View101M1");
        self.childPage(false);
        self.setEform(false);

    }

    /**
     * Same empty standalone view as View101M1. This is the id that Update103M3's save button names
     * as its next page.
     */
    protected void createView101M2(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.View, "View101M2");
        self.childPage(false);
        self.setEform(false);

    }

    /**
     * Third empty View page of function 101M, set up exactly like View101M1 and View101M2.
     */
    protected void createView101M3(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.View, "View101M3");
        self.childPage(false);
        self.setEform(false);

    }

    /**
     * A Query page with a single day filter and a button that leads to List102M2. Query pages here
     * never call setEform; only View, Create and Update pages do.
     */
    protected void createQuery102M1(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.Query, "Query102M1");
        self.childPage(false);

        CgField reqDay = self.newField("reqDay", CgField.Type.Y6dDate);
        reqDay.setDispClassField("reqDay");
        reqDay.setValueClassField("reqDay");
        (reqDay.setAllowCreate(true)).setAllowUpdate(true);
        // The field is shown as reqDay but maps to the criterion reqDayEq with the Equal operator.
        // The suffix follows the operator throughout this class: Eq goes with Equal, Ct with
        // Contain as in nameCt, and Rg with Range as in punchDayRg.
        reqDay.setRealFieldCode("reqDayEq");
        reqDay.queryOper(QueryOperEnum.Equal);
        reqDay.realType(CalDate.class);

        // Most buttons in this class call setHasApi(true). The only ones that do not are the share
        // buttons, addRemote and addClockMember.
        CgButton query = self.newButton("query");
        query.setNextPageId("List102M2");
        query.setNextFunctionCode("102M");
        query.setHasApi(true);
        // Label ids are built as ccn_ + the page id in lowercase + _label_ + the button code. For
        // page Query102M1 and button query that gives ccn_query102m1_label_query. The button code
        // keeps its own case, as in ccn_list104m2_label_addRemote.
        query.setLabelResId("ccn_query102m1_label_query");

    }

    /**
     * Row layout of the punch list. Each row carries request, department and employee oids, type,
     * source, place, rule, time, result and flow state. It also carries two Boolean fields,
     * showMakeUpButton and showAppealButton, typed Hidden.
     */
    protected void createList102M2(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.List, "List102M2");
        self.childPage(false);

        // punchDay has both flags false and a Required rule. Its real type CalDate, not
        // java.util.Date, is the type every Y6dDate field in this class uses.
        CgField punchDay = self.newField("punchDay", CgField.Type.Y6dDate);
        punchDay.setDispClassField("punchDay");
        punchDay.setValueClassField("punchDay");
        (punchDay.setAllowCreate(false)).setAllowUpdate(false);
        punchDay.addValidationRule(new Required());
        punchDay.realType(CalDate.class);

        // Hidden yet Required, so each row carries the request oid as an Integer without it being
        // a visible column. View102M6 declares the same hidden reqOid.
        CgField reqOid = self.newField("reqOid", CgField.Type.Hidden);
        reqOid.setDispClassField("reqOid");
        reqOid.setValueClassField("reqOid");
        (reqOid.setAllowCreate(false)).setAllowUpdate(false);
        reqOid.addValidationRule(new Required());
        reqOid.realType(Integer.class);

        // depOid is typed Integer but presented as Text. Its flags allow create and not update;
        // empOid just below uses the same pattern.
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

        // The field is plain Text while its real type is PunchTypeEnum. On the create and update
        // pages of this function the same property is presented as a Menu.
        CgField type = self.newField("type", CgField.Type.Text);
        type.setDispClassField("type");
        type.setValueClassField("type");
        (type.setAllowCreate(true)).setAllowUpdate(false);
        type.addValidationRule(new Required());
        type.realType(PunchTypeEnum.class);

        // procNameL10n is a Hidden String with both flags true. It appears with the same settings
        // on most punch pages in this class.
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

        // place is the only Menu-typed field on this list. It is Required and has both flags true,
        // whereas source just above is Text.
        CgField place = self.newField("place", CgField.Type.Menu);
        place.setDispClassField("place");
        place.setValueClassField("place");
        (place.setAllowCreate(true)).setAllowUpdate(true);
        place.addValidationRule(new Required());
        place.realType(PunchPlaceEnum.class);

        // rule is Required, with both flags false and real type PunchRuleEnum.
        CgField rule = self.newField("rule", CgField.Type.Text);
        rule.setDispClassField("rule");
        rule.setValueClassField("rule");
        (rule.setAllowCreate(false)).setAllowUpdate(false);
        rule.addValidationRule(new Required());
        rule.realType(PunchRuleEnum.class);

        // A Time field whose real type is java.util.Date, with no Required rule. Every Time field
        // in this class uses Date as its real type.
        CgField punchTime = self.newField("punchTime", CgField.Type.Time);
        punchTime.setDispClassField("punchTime");
        punchTime.setValueClassField("punchTime");
        (punchTime.setAllowCreate(false)).setAllowUpdate(false);
        punchTime.realType(Date.class);

        // result has both flags true and no Required rule, unlike the neighbouring enum fields.
        CgField result = self.newField("result", CgField.Type.Text);
        result.setDispClassField("result");
        result.setValueClassField("result");
        (result.setAllowCreate(true)).setAllowUpdate(true);
        result.realType(PunchResultEnum.class);

        // flowState has real type PunchFlowStateFsm and is Required with both flags false.
        CgField flowState = self.newField("flowState", CgField.Type.Text);
        flowState.setDispClassField("flowState");
        flowState.setValueClassField("flowState");
        (flowState.setAllowCreate(false)).setAllowUpdate(false);
        flowState.addValidationRule(new Required());
        flowState.realType(PunchFlowStateFsm.class);

        // missReason is a Hidden MissReasonEnum. It is declared on this list only; View102M6 does
        // not carry it.
        CgField missReason = self.newField("missReason", CgField.Type.Hidden);
        missReason.setDispClassField("missReason");
        missReason.setValueClassField("missReason");
        (missReason.setAllowCreate(false)).setAllowUpdate(false);
        missReason.realType(MissReasonEnum.class);

        // These two Hidden Boolean fields have both flags true. Grid113M10 declares the same pair
        // with the same settings.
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

        // Opens View102M6 in the same function for the chosen row.
        CgButton view = self.newButton("view");
        view.setNextPageId("View102M6");
        view.setNextFunctionCode("102M");
        view.setHasApi(true);
        view.setLabelResId("ccn_list102m2_label_view");

    }

    /**
     * A non-eform create form for a punch. Every Create and Update page in this class sets both
     * setSupportSaveType and setSupportAssignType to NotSupport, as this one does.
     */
    protected void createCreate102M3(CgFunction parent) {
        CgPage self = parent.newPage(CgPage.Type.Create, "Create102M3");
        self.childPage(false);
        self.setEform(false);
        self.setSupportSaveType("NotSupport");
        self.setSupportAssignType("NotSupport");

        // punchDay has both flags false even on this Create page, and it keeps its Required rule.
        CgField punchDay = self.newField("punchDay", CgField.Type.Y6dDate);
        punchDay.setDispClassField("punchDay");
        punchDay.setValueClassField("punchDay");
        (punchDay.setAllowCreate(false)).setAllowUpdate(false);
        punchDay.addValidationRule(new Required());
        punchDay.realType(CalDate.class);

        // type is a Menu here, not the Text used on the list. Its flags allow create and not
        // update.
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

        // source is a Menu with both flags false and a Required rule.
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

        // wifiPoint, wifiMac, gpsLocation and gpsPlace appear as a group. Each is optional, with
        // both flags true.
        CgField wifiPoint = self.newField("wifiPoint", CgField.Type.Text);
        wifiPoint.setDispClassField("wifiPoint");
        wifiPoint.setValueClassField("wifiPoint");
        (wifiPoint.setAllowCreate(true)).setAllowUpdate(true);
        wifiPoint.realType(String.class);

        // The MacAddress field type is paired with the MacAddress real type from
        // com.ralvovo.ama.data.
        CgField wifiMac = self.newField("wifiMac", CgField.Type.MacAddress);
        wifiMac.setDispClassField("wifiMac");
        wifiMac.setValueClassField("wifiMac");
        (wifiMac.setAllowCreate(true)).setAllowUpdate(true);
        wifiMac.realType(MacAddress.class);

        // The GeoPoint field type is paired with the GeoPoint real type.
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

        // punchTime has both flags false, matching the list page.
        CgField punchTime = self.newField("punchTime", CgField.Type.Time);
        punchTime.setDispClassField("punchTime");
        punchTime.setValueClassField("punchTime");
        (punchTime.setAllowCreate(false)).setAllowUpdate(false);
        punchTime.realType(Date.class);

        // result is a Menu here, where the list shows it as Text.
        CgField result = self.newField("result", CgField.Type.Menu);
        result.setDispClassField("result");
        result.setValueClassField("result");
        (result.setAllowCreate(true)).setAllowUpdate(true);
        result.realType(PunchResultEnum.class);

        // Saving returns to List102M2 in function 102M, which is the target of every create and
        // update form in this function.
        CgButton save = self.newButton("save");
        save.setNextPageId("List102M2");
        save.setNextFunctionCode("102M");
        save.setHasApi(true);
        save.setLabelResId("ccn_create102m3_label_save");

    }

    /**
     * The fields match Create102M3 in the same order; only the page type, the page id and the save
     * label differ. Update102M21 and Update102M31 repeat the same list again, so a field change
     * usually has to be made on all four pages.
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

        // type keeps allowUpdate false even on this Update page.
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

        CgButton save = self.newButton("save");
        save.setNextPageId("List102M2");
        save.setNextFunctionCode("102M");
        save.setHasApi(true);
        save.setLabelResId("ccn_update102m3_label_save");

    }


  
  /**
   * An eform create form for the CcnPunchMakeUp flow. punchDay and type are locked. The visible
   * inputs are reqPunchTime and punchPoint. The requested place, wifi, GPS, face-device and note
   * values are all Hidden fields with the req prefix.
   */
  protected void createCreate102M4(CgFunction m) {
    CgPage p = m.newPage(CgPage.Type.Create, "Create102M4");
    p.childPage(false);
    p.setEform(true);
    // Ties the page to flow code CcnPunchMakeUp. Update102M4, Update111M4 and Update151M4 set the
    // same code.
    p.setFlowCode("CcnPunchMakeUp");
    p.setSupportSaveType("NotSupport");
    p.setSupportAssignType("NotSupport");
    // A single variable serves every field. Each block configures one newField result completely
    // before f is reassigned, so the order of the blocks is the order in which the fields are
    // declared.
    CgField f;



      // punchDay is locked with both flags false and a Required rule, as on the other 102M forms.
      f = p.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(CalDate.class);

      // Here type has both flags false, whereas Create102M3 lets it be set on create.
      f = p.newField("type", CgField.Type.Menu);
      f.setDispClassField("type");
      f.setValueClassField("type");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      // reqPunchTime is the requested time. It has both flags true and no Required rule on this
      // page.
      f = p.newField("reqPunchTime", CgField.Type.Time);
      f.setDispClassField("reqPunchTime");
      f.setValueClassField("reqPunchTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      // punchPoint is a TextArea with a String real type.
      f = p.newField("punchPoint", CgField.Type.TextArea);
      f.setDispClassField("punchPoint");
      f.setValueClassField("punchPoint");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      // The hidden reqPlace is declared on every 102M make-up and appeal form.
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

      // The Integer validation rule is written fully qualified because, in this file, the bare
      // name Integer means java.lang.Integer, which the realType call just below uses.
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

    // Saves back to List102M2, as do the other 102M forms.
    CgButton b = p.newButton("save");
    b.setNextPageId("List102M2");
    b.setNextFunctionCode("102M");
    b.setHasApi(true);
    b.setLabelResId("ccn_create102m4_label_save");
  }

  /**
   * The fields match Create102M4 one for one, with the same flow code CcnPunchMakeUp. Only the
   * page type, the page id and the label ccn_update102m4_label_save differ.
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
   * Appeal form for the CcnPunchAppeal flow, with a short field set: the locked punchDay and type,
   * the requested time, the hidden Required reqOid and the hidden reqPlace.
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

      // reqOid is Hidden and Required with both flags false. It is the only Required field besides
      // punchDay and type.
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
   * A read-only detail page reached from List102M2's view button. It repeats the list's
   * identifying fields but turns depOid and empOid into Hidden fields. It leaves out missReason
   * and the two show...Button flags, adds hidden tid and itemId strings, and declares no buttons.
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

      // depOid is Hidden here, where List102M2 shows it as Text. empOid below changes in the same
      // way.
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

      f = p.newField("flowState", CgField.Type.Text);
      f.setDispClassField("flowState");
      f.setValueClassField("flowState");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchFlowStateFsm.class);

      // tid and itemId are Hidden Strings with both flags false. No other 102M page declares them.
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
   * A non-eform update form whose fields match Update102M3 exactly. Only the page id and the label
   * ccn_update102m21_label_save differ.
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
   * The fields match Create102M4 and Update102M4, but the page is tied to flow code
   * CcnShiftPunchMakeUp instead of CcnPunchMakeUp.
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

   /**
    * Update102M23
    * [Eform: CcnShiftPunchAppeal]
    */
   protected void createUpdate102M23(CgFunction func)
   {
      // The field list matches Update102M5: punchDay, type, reqPunchTime, reqOid and reqPlace, in
      // that order. Only the flow code and the page id differ.
      CgPage page = func.newPage(CgPage.Type.Update, "Update102M23");
      page.childPage(false);
      page.setEform(true);
      page.setFlowCode("CcnShiftPunchAppeal");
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
      f.setAllowCreate(false).setAllowUpdate(false);
      f.addValidationRule(new Required());
      f.realType(PunchTypeEnum.class);

      f = page.newField("reqPunchTime", CgField.Type.Time);
      f.setDispClassField("reqPunchTime");
      f.setValueClassField("reqPunchTime");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Date.class);

      // The hidden reqOid is Required here as well, so this appeal form needs the request oid just
      // as Update102M5 does.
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
      // The third non-eform update form with the field list of Update102M3. Only the page id and
      // the label ccn_update102m31_label_save differ.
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
      // A break make-up form. Where the punch forms have a single reqPunchTime, it has dayEntryOid
      // and a pair of requested break times, start and end. Its hidden req-prefixed fields
      // otherwise match Create102M4.
      CgPage page = func.newPage(CgPage.Type.Create, "Create102M32");
      page.childPage(false);
      page.setEform(true);
      page.setFlowCode("CcnShiftBreakMakeUp");
      page.setSupportSaveType("NotSupport");
      page.setSupportAssignType("NotSupport");

      // dayEntryOid is Hidden with an Integer validation rule and no Required rule. Its flags
      // allow create and not update.
      CgField f = page.newField("dayEntryOid", CgField.Type.Hidden);
      f.setDispClassField("dayEntryOid");
      f.setValueClassField("dayEntryOid");
      f.setAllowCreate(true).setAllowUpdate(false);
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

      // reqBreakStartTime and reqBreakEndTime are separate Time fields with Date real types.
      // Nothing on this page checks the order of the two.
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
      // A break appeal form that keeps only the locked punchDay and the two requested break times.
      // Unlike Create102M32 it has no type field and no hidden req-prefixed fields.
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
      // The smallest eform in the class, tied to CcnShiftBreakCancel. Its only field is the
      // locked, Required punchDay.
      CgPage page = func.newPage(CgPage.Type.Update, "Update102M34");
      page.childPage(false);
      page.setEform(true);
      page.setFlowCode("CcnShiftBreakCancel");
      page.setSupportSaveType("NotSupport");
      page.setSupportAssignType("NotSupport");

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
      // Edits a punch configuration. The hidden Required cfgOid identifies the record. clockInTime
      // and clockOutTime are HhmmRg ranges, and frequency is a Menu over PunchFreqEnum. All three
      // editable values are Required.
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

      // The HhmmRg field type is paired with the HhmmRg real type, and both flags are true.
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
      // Unlike the other save buttons, this one leaves its own function and lands on View101M2 in
      // function 101M. The page id and the function code must change together if 101M is
      // reorganised.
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
      // A Query page with one name filter that searches by containment, not equality. Its button
      // leads to List104M2.
      CgPage page = func.newPage(CgPage.Type.Query, "Query104M1");
      page.childPage(false);

      CgField f = page.newField("name", CgField.Type.Text);
      f.setDispClassField("name");
      f.setValueClassField("name");
      f.setAllowCreate(true).setAllowUpdate(true);
      // The criterion nameCt pairs with QueryOperEnum.Contain on the next line, following the
      // suffix convention.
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
      // A user list with a hidden uid, a visible name, a ccnRequired checkbox and a ccnLocation
      // menu. Its two buttons return to the same list.
      CgPage page = func.newPage(CgPage.Type.List, "List104M2");
      page.childPage(false);

      CgField f = page.newField("uid", CgField.Type.Hidden);
      f.setDispClassField("uid");
      f.setValueClassField("uid");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);
      // Marks uid as a user field. In this class setUserField(true) appears only on String fields,
      // namely uid and applyUid.
      f.setUserField(true);

      f = page.newField("name", CgField.Type.Text);
      f.setDispClassField("name");
      f.setValueClassField("name");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(String.class);

      // ccnRequired is a CheckBox with real type Boolean.
      f = page.newField("ccnRequired", CgField.Type.CheckBox);
      f.setDispClassField("ccnRequired");
      f.setValueClassField("ccnRequired");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(Boolean.class);

      // ccnLocation is a Menu over UserLocationEnum. Both flags are true.
      f = page.newField("ccnLocation", CgField.Type.Menu);
      f.setDispClassField("ccnLocation");
      f.setValueClassField("ccnLocation");
      f.setAllowCreate(true).setAllowUpdate(true);
      f.realType(UserLocationEnum.class);

      // addRemote and addClockMember both return to List104M2. Neither calls setHasApi.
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
      // A user detail view with the same four fields as List104M2, plus the department name read
      // through a dotted path.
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

      // The field code is the dotted path departmentEbo.name, and the display and value class
      // fields repeat it verbatim. Both flags are false.
      f = page.newField("departmentEbo.name", CgField.Type.Text);
      f.setDispClassField("departmentEbo.name");
      f.setValueClassField("departmentEbo.name");
      f.setAllowCreate(false).setAllowUpdate(false);
      f.realType(String.class);

      // Four API-backed buttons follow, enable and disable for ccnRequired and for OuterPunch.
      // Each one returns to View104M3.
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
      // An empty standalone View page, the first of the two pages in function 110M.
      CgPage page = func.newPage(CgPage.Type.View, "View110M1");
      page.childPage(false);
      page.setEform(false);
   }

   /**
    * View110M2
    */
   protected void createView110M2(CgFunction func)
   {
      // An empty standalone View page, set up exactly like View110M1.
      CgPage page = func.newPage(CgPage.Type.View, "View110M2");
      page.childPage(false);
      page.setEform(false);
   }

   /**
    * Query111M1
    */
   protected void createQuery111M1(CgFunction func)
   {
      // Filters by day, type and flow state, all with Equal. punchDay and type allow create and
      // not update, while flowState has both flags false.
      CgPage page = func.newPage(CgPage.Type.Query, "Query111M1");
      page.childPage(false);

      CgField f = page.newField("punchDay", CgField.Type.Y6dDate);
      f.setDispClassField("punchDay");
      f.setValueClassField("punchDay");
      f.setAllowCreate(true).setAllowUpdate(false);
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



	/**
	 * The request list of function 111M. Most columns are Hidden. The visible ones are
	 * procNameL10n and type as Text, reqPunchTime as Time, and the two TimeRg durations.
	 */
	protected void createList111M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List111M2");
		page.childPage(false);

		CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
		reqOidField.setDispClassField("reqOid");
		reqOidField.setValueClassField("reqOid");
		reqOidField.setAllowCreate(false).setAllowUpdate(false);
		reqOidField.addValidationRule(new Required());
		reqOidField.realType(Integer.class);

		CgField procNameField = page.newField("procNameL10n", CgField.Type.Text);
		procNameField.setDispClassField("procNameL10n");
		procNameField.setValueClassField("procNameL10n");
		procNameField.setAllowCreate(true).setAllowUpdate(true);
		procNameField.realType(String.class);

		CgField sourceField = page.newField("source", CgField.Type.Hidden);
		sourceField.setDispClassField("source");
		sourceField.setValueClassField("source");
		sourceField.setAllowCreate(true).setAllowUpdate(true);
		sourceField.addValidationRule(new Required());
		// The fully qualified com.belvalia.ccn.android.data.PunchSourceEnum names the same class
		// as the imported PunchSourceEnum; spelling out the package changes nothing.
		sourceField.realType(com.belvalia.ccn.android.data.PunchSourceEnum.class);

		CgField punchDayField = page.newField("punchDay", CgField.Type.Hidden);
		punchDayField.setDispClassField("punchDay");
		punchDayField.setValueClassField("punchDay");
		punchDayField.setAllowCreate(true).setAllowUpdate(false);
		punchDayField.addValidationRule(new Required());
		punchDayField.realType(com.ralvovo.ama.data.CalDate.class);

		// punchDate is a Hidden java.util.Date kept beside punchDay, whose real type is CalDate.
		// Both forms of the day travel with the row.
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
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgField resultField = page.newField("result", CgField.Type.Hidden);
		resultField.setDispClassField("result");
		resultField.setValueClassField("result");
		resultField.setAllowCreate(true).setAllowUpdate(true);
		resultField.realType(com.belvalia.ccn.android.data.PunchResultEnum.class);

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

		// breakDuration and reqBreakDuration are TimeRg fields with real type DateRg. One is the
		// current break and the other the requested break.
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

		CgField flowStateField = page.newField("flowState", CgField.Type.Hidden);
		flowStateField.setDispClassField("flowState");
		flowStateField.setValueClassField("flowState");
		flowStateField.setAllowCreate(false).setAllowUpdate(false);
		flowStateField.addValidationRule(new Required());
		flowStateField.realType(com.belvalia.ccn.android.data.PunchFlowStateFsm.class);

		// businessKey is a Hidden String with both flags false.
		CgField businessKeyField = page.newField("businessKey", CgField.Type.Hidden);
		businessKeyField.setDispClassField("businessKey");
		businessKeyField.setValueClassField("businessKey");
		businessKeyField.setAllowCreate(false).setAllowUpdate(false);
		businessKeyField.realType(String.class);

		// flowApplyTime is a Hidden Date. Its flags allow create and not update.
		CgField flowApplyTimeField = page.newField("flowApplyTime", CgField.Type.Hidden);
		flowApplyTimeField.setDispClassField("flowApplyTime");
		flowApplyTimeField.setValueClassField("flowApplyTime");
		flowApplyTimeField.setAllowCreate(true).setAllowUpdate(false);
		flowApplyTimeField.realType(java.util.Date.class);

		// Opens View111M3 in function 111M.
		CgButton viewButton = page.newButton("view");
		viewButton.setNextPageId("View111M3");
		viewButton.setNextFunctionCode("111M");
		viewButton.setHasApi(true);
		viewButton.setLabelResId("ccn_list111m2_label_view");
	}

	/**
	 * An eform View page. setEform(true) is called without setFlowCode; the View pages of 112M,
	 * 121M, 122M, 123M and 141M do the same.
	 */
	protected void createView111M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View111M3");
		page.childPage(false);
		page.setEform(true);

		CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
		reqOidField.setDispClassField("reqOid");
		reqOidField.setValueClassField("reqOid");
		reqOidField.setAllowCreate(false).setAllowUpdate(false);
		reqOidField.addValidationRule(new Required());
		reqOidField.realType(Integer.class);

		CgField procNameField = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameField.setDispClassField("procNameL10n");
		procNameField.setValueClassField("procNameL10n");
		procNameField.setAllowCreate(true).setAllowUpdate(true);
		procNameField.realType(String.class);

		CgField sourceField = page.newField("source", CgField.Type.Text);
		sourceField.setDispClassField("source");
		sourceField.setValueClassField("source");
		sourceField.setAllowCreate(true).setAllowUpdate(true);
		sourceField.addValidationRule(new Required());
		sourceField.realType(com.belvalia.ccn.android.data.PunchSourceEnum.class);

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
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgField resultField = page.newField("result", CgField.Type.Text);
		resultField.setDispClassField("result");
		resultField.setValueClassField("result");
		resultField.setAllowCreate(true).setAllowUpdate(true);
		resultField.realType(com.belvalia.ccn.android.data.PunchResultEnum.class);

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

		// reqPunchPoint is a TextArea. It appears on this detail view but not on List111M2.
		CgField reqPunchPointField = page.newField("reqPunchPoint", CgField.Type.TextArea);
		reqPunchPointField.setDispClassField("reqPunchPoint");
		reqPunchPointField.setValueClassField("reqPunchPoint");
		reqPunchPointField.setAllowCreate(true).setAllowUpdate(true);
		reqPunchPointField.realType(String.class);

		// Opens the edit form Update111M4 for this request.
		CgButton updateButton = page.newButton("update");
		updateButton.setNextPageId("Update111M4");
		updateButton.setNextFunctionCode("111M");
		updateButton.setHasApi(true);
		updateButton.setLabelResId("ccn_view111m3_label_update");

		// resubmit calls its API and returns to this same view.
		CgButton resubmitButton = page.newButton("resubmit");
		resubmitButton.setNextPageId("View111M3");
		resubmitButton.setNextFunctionCode("111M");
		resubmitButton.setHasApi(true);
		resubmitButton.setLabelResId("ccn_view111m3_label_resubmit");

		// cancelReq does not act in place. It opens ApiDialog111M31, whose own cancelReq button
		// returns here.
		CgButton cancelReqButton = page.newButton("cancelReq");
		cancelReqButton.setNextPageId("ApiDialog111M31");
		cancelReqButton.setNextFunctionCode("111M");
		cancelReqButton.setHasApi(true);
		cancelReqButton.setLabelResId("ccn_view111m3_label_cancelReq");

		// share stays on View111M3 and does not call setHasApi.
		CgButton shareButton = page.newButton("share");
		shareButton.setNextPageId("View111M3");
		shareButton.setNextFunctionCode("111M");
		shareButton.setLabelResId("ccn_view111m3_label_share");

		// export111P1 is API-backed and returns to this view. The label id keeps the code's case:
		// ccn_view111m3_label_export111P1.
		CgButton export111P1Button = page.newButton("export111P1");
		export111P1Button.setNextPageId("View111M3");
		export111P1Button.setNextFunctionCode("111M");
		export111P1Button.setHasApi(true);
		export111P1Button.setLabelResId("ccn_view111m3_label_export111P1");
	}

	/**
	 * An eform edit form for flow CcnPunchMakeUp with only three fields: the locked day and type,
	 * and the requested time. Its save button returns to List111M2.
	 */
	protected void createUpdate111M4(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Update, "Update111M4");
		page.childPage(false);
		page.setEform(true);
		page.setFlowCode("CcnPunchMakeUp");
		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDayField.setDispClassField("punchDay");
		punchDayField.setValueClassField("punchDay");
		punchDayField.setAllowCreate(false).setAllowUpdate(false);
		punchDayField.addValidationRule(new Required());
		punchDayField.realType(com.ralvovo.ama.data.CalDate.class);

		CgField typeField = page.newField("type", CgField.Type.Menu);
		typeField.setDispClassField("type");
		typeField.setValueClassField("type");
		typeField.setAllowCreate(false).setAllowUpdate(false);
		typeField.addValidationRule(new Required());
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgField reqPunchTimeField = page.newField("reqPunchTime", CgField.Type.Time);
		reqPunchTimeField.setDispClassField("reqPunchTime");
		reqPunchTimeField.setValueClassField("reqPunchTime");
		reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
		reqPunchTimeField.realType(java.util.Date.class);

		CgButton saveButton = page.newButton("save");
		saveButton.setNextPageId("List111M2");
		saveButton.setNextFunctionCode("111M");
		saveButton.setHasApi(true);
		saveButton.setLabelResId("ccn_update111m4_label_save");
	}

	/**
	 * A dialog page holding one free-text signRemark. Its cancelReq button returns to View111M3.
	 * ApiDialog pages, like Query and List pages, do not call setEform.
	 */
	protected void createApiDialog111M31(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog111M31");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton cancelReqButton = page.newButton("cancelReq");
		cancelReqButton.setNextPageId("View111M3");
		cancelReqButton.setNextFunctionCode("111M");
		cancelReqButton.setHasApi(true);
		cancelReqButton.setLabelResId("ccn_apidialog111m31_label_cancelReq");
	}

	/**
	 * Filters by type alone, with Equal on the criterion typeEq.
	 */
	protected void createQuery112M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query112M1");
		page.childPage(false);

		CgField typeField = page.newField("type", CgField.Type.Menu);
		typeField.setDispClassField("type");
		typeField.setValueClassField("type");
		typeField.setAllowCreate(true).setAllowUpdate(false);
		typeField.setRealFieldCode("typeEq");
		typeField.queryOper(QueryOperEnum.Equal);
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List112M2");
		queryButton.setNextFunctionCode("112M");
		queryButton.setHasApi(true);
		queryButton.setLabelResId("ccn_query112m1_label_query");
	}

	/**
	 * Same field codes and real types as List111M2, but with the visibility changed. source,
	 * punchDay, result, punchTime, flowState, businessKey and flowApplyTime are visible here,
	 * while procNameL10n becomes Hidden.
	 */
	protected void createList112M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List112M2");
		page.childPage(false);

		CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
		reqOidField.setDispClassField("reqOid");
		reqOidField.setValueClassField("reqOid");
		reqOidField.setAllowCreate(false).setAllowUpdate(false);
		reqOidField.addValidationRule(new Required());
		reqOidField.realType(Integer.class);

		CgField procNameField = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameField.setDispClassField("procNameL10n");
		procNameField.setValueClassField("procNameL10n");
		procNameField.setAllowCreate(true).setAllowUpdate(true);
		procNameField.realType(String.class);

		CgField sourceField = page.newField("source", CgField.Type.Text);
		sourceField.setDispClassField("source");
		sourceField.setValueClassField("source");
		sourceField.setAllowCreate(true).setAllowUpdate(true);
		sourceField.addValidationRule(new Required());
		sourceField.realType(com.belvalia.ccn.android.data.PunchSourceEnum.class);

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
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgField resultField = page.newField("result", CgField.Type.Text);
		resultField.setDispClassField("result");
		resultField.setValueClassField("result");
		resultField.setAllowCreate(true).setAllowUpdate(true);
		resultField.realType(com.belvalia.ccn.android.data.PunchResultEnum.class);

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

		CgField flowStateField = page.newField("flowState", CgField.Type.Text);
		flowStateField.setDispClassField("flowState");
		flowStateField.setValueClassField("flowState");
		flowStateField.setAllowCreate(false).setAllowUpdate(false);
		flowStateField.addValidationRule(new Required());
		flowStateField.realType(com.belvalia.ccn.android.data.PunchFlowStateFsm.class);

		CgField businessKeyField = page.newField("businessKey", CgField.Type.Text);
		businessKeyField.setDispClassField("businessKey");
		businessKeyField.setValueClassField("businessKey");
		businessKeyField.setAllowCreate(false).setAllowUpdate(false);
		businessKeyField.realType(String.class);

		CgField flowApplyTimeField = page.newField("flowApplyTime", CgField.Type.Time);
		flowApplyTimeField.setDispClassField("flowApplyTime");
		flowApplyTimeField.setValueClassField("flowApplyTime");
		flowApplyTimeField.setAllowCreate(true).setAllowUpdate(false);
		flowApplyTimeField.realType(java.util.Date.class);

		CgButton viewButton = page.newButton("view");
		viewButton.setNextPageId("View112M3");
		viewButton.setNextFunctionCode("112M");
		viewButton.setHasApi(true);
		viewButton.setLabelResId("ccn_list112m2_label_view");
	}

	/**
	 * The field list matches View111M3. The only button is share, with no API call.
	 */
	protected void createView112M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View112M3");
		page.childPage(false);
		page.setEform(true);

		CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
		reqOidField.setDispClassField("reqOid");
		reqOidField.setValueClassField("reqOid");
		reqOidField.setAllowCreate(false).setAllowUpdate(false);
		reqOidField.addValidationRule(new Required());
		reqOidField.realType(Integer.class);

		CgField procNameField = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameField.setDispClassField("procNameL10n");
		procNameField.setValueClassField("procNameL10n");
		procNameField.setAllowCreate(true).setAllowUpdate(true);
		procNameField.realType(String.class);

		CgField sourceField = page.newField("source", CgField.Type.Text);
		sourceField.setDispClassField("source");
		sourceField.setValueClassField("source");
		sourceField.setAllowCreate(true).setAllowUpdate(true);
		sourceField.addValidationRule(new Required());
		sourceField.realType(com.belvalia.ccn.android.data.PunchSourceEnum.class);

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
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgField resultField = page.newField("result", CgField.Type.Text);
		resultField.setDispClassField("result");
		resultField.setValueClassField("result");
		resultField.setAllowCreate(true).setAllowUpdate(true);
		resultField.realType(com.belvalia.ccn.android.data.PunchResultEnum.class);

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
		reqPunchPointField.realType(String.class);

		CgButton shareButton = page.newButton("share");
		shareButton.setNextPageId("View112M3");
		shareButton.setNextFunctionCode("112M");
		shareButton.setLabelResId("ccn_view112m3_label_share");
	}

	/**
	 * The single filter is a month value. Its Yyyymm field type is paired with a String real type,
	 * it maps to yyyymmEq with Equal, and both flags are false.
	 */
	protected void createQuery113M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query113M1");
		page.childPage(false);

		CgField yyyymmField = page.newField("yyyymm", CgField.Type.Yyyymm);
		yyyymmField.setDispClassField("yyyymm");
		yyyymmField.setValueClassField("yyyymm");
		yyyymmField.setAllowCreate(false).setAllowUpdate(false);
		yyyymmField.setRealFieldCode("yyyymmEq");
		yyyymmField.queryOper(QueryOperEnum.Equal);
		yyyymmField.realType(String.class);

		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List113M2");
		queryButton.setNextFunctionCode("113M");
		queryButton.setHasApi(true);
		queryButton.setLabelResId("ccn_query113m1_label_query");
	}


	/**
	 * A personal summary list. Each row carries a PersonalSummaryTypeEnum type, a hidden numeric
	 * value, a display string and a hidden list of punch dates.
	 */
	protected void createList113M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List113M2");
		page.childPage(false);
		CgField type = page.newField("type", CgField.Type.Text);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(false).setAllowUpdate(false);
		type.realType(PersonalSummaryTypeEnum.class);

		CgField value = page.newField("value", CgField.Type.Hidden);
		value.setDispClassField("value");
		value.setValueClassField("value");
		value.setAllowCreate(true).setAllowUpdate(true);
		// The Float validation rule is fully qualified for the same reason as Integer: a bare
		// Float here means java.lang.Float, which realType uses.
		value.addValidationRule(new com.belvalia.codegen.validation.Float());
		value.realType(Float.class);

		CgField dispValue = page.newField("dispValue", CgField.Type.Text);
		dispValue.setDispClassField("dispValue");
		dispValue.setValueClassField("dispValue");
		dispValue.setAllowCreate(true).setAllowUpdate(true);
		dispValue.realType(String.class);

		CgField punchDateList = page.newField("punchDateList", CgField.Type.Hidden);
		punchDateList.setDispClassField("punchDateList");
		punchDateList.setValueClassField("punchDateList");
		punchDateList.setAllowCreate(false).setAllowUpdate(false);
		// An anonymous TypeReference subclass captures the full generic type List<String>. A class
		// literal cannot carry type arguments, so List.class alone would lose String.
		punchDateList.realType(new TypeReference<List<String>>() {}.getType());

		CgButton view = page.newButton("view");
		view.setNextPageId("View113M3");
		view.setNextFunctionCode("113M");
		view.setHasApi(true);
		view.setLabelResId("ccn_list113m2_label_view");

	}
	/**
	 * A summary detail view with type, hidden value and dispValue. Below them it adds the child
	 * grid of punch requests.
	 */
	protected void createView113M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View113M3");
		page.childPage(false);
		page.setEform(false);
		CgField type = page.newField("type", CgField.Type.Text);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(false).setAllowUpdate(false);
		type.realType(PersonalSummaryTypeEnum.class);

		CgField value = page.newField("value", CgField.Type.Hidden);
		value.setDispClassField("value");
		value.setValueClassField("value");
		value.setAllowCreate(true).setAllowUpdate(true);
		value.addValidationRule(new com.belvalia.codegen.validation.Float());
		value.realType(Float.class);

		CgField dispValue = page.newField("dispValue", CgField.Type.Text);
		dispValue.setDispClassField("dispValue");
		dispValue.setValueClassField("dispValue");
		dispValue.setAllowCreate(true).setAllowUpdate(true);
		dispValue.realType(String.class);

		// The field code equals the page id Grid113M10 registered under ClockPunchReq4CCN113M. The
		// display and value class fields point at the clockPunchReqList property. Grids are
		// embedded as Containee here, and the List...20 children further down as Relation.
		CgField grid113M10 = page.newField("Grid113M10", CgField.Type.ChildPage);
		grid113M10.setDispClassField("clockPunchReqList");
		grid113M10.setValueClassField("clockPunchReqList");
		grid113M10.setAllowCreate(true).setAllowUpdate(true);
		grid113M10.setChildPageType(ChildPageType.Containee);

	}
	/**
	 * A child Grid page, so childPage is true. Its rows describe punch requests, including shift
	 * and break details and the hidden make-up and appeal flags.
	 */
	protected void createGrid113M10(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Grid, "Grid113M10");
		page.childPage(true);
		CgField punchDay = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDay.setDispClassField("punchDay");
		punchDay.setValueClassField("punchDay");
		punchDay.setAllowCreate(true).setAllowUpdate(false);
		punchDay.addValidationRule(new Required());
		punchDay.realType(CalDate.class);

		CgField punchDate = page.newField("punchDate", CgField.Type.Hidden);
		punchDate.setDispClassField("punchDate");
		punchDate.setValueClassField("punchDate");
		punchDate.setAllowCreate(false).setAllowUpdate(false);
		punchDate.realType(Date.class);

		CgField type = page.newField("type", CgField.Type.Menu);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(true).setAllowUpdate(false);
		type.addValidationRule(new Required());
		type.realType(PunchTypeEnum.class);

		CgField result = page.newField("result", CgField.Type.Menu);
		result.setDispClassField("result");
		result.setValueClassField("result");
		result.setAllowCreate(false).setAllowUpdate(false);
		result.realType(PunchResultEnum.class);

		// punchHhmmStrForCD is a visible String with both flags false. Grid124M10 and Grid144M10
		// declare the same code with both flags true.
		CgField punchHhmmStrForCD = page.newField("punchHhmmStrForCD", CgField.Type.Text);
		punchHhmmStrForCD.setDispClassField("punchHhmmStrForCD");
		punchHhmmStrForCD.setValueClassField("punchHhmmStrForCD");
		punchHhmmStrForCD.setAllowCreate(false).setAllowUpdate(false);
		punchHhmmStrForCD.realType(String.class);

		// In this grid punchTime is Hidden. Grid114M10 shows it as Time.
		CgField punchTime = page.newField("punchTime", CgField.Type.Hidden);
		punchTime.setDispClassField("punchTime");
		punchTime.setValueClassField("punchTime");
		punchTime.setAllowCreate(false).setAllowUpdate(false);
		punchTime.realType(Date.class);

		CgField rule = page.newField("rule", CgField.Type.Hidden);
		rule.setDispClassField("rule");
		rule.setValueClassField("rule");
		rule.setAllowCreate(false).setAllowUpdate(false);
		rule.addValidationRule(new Required());
		rule.realType(PunchRuleEnum.class);

		CgField gpsPlace = page.newField("gpsPlace", CgField.Type.Hidden);
		gpsPlace.setDispClassField("gpsPlace");
		gpsPlace.setValueClassField("gpsPlace");
		gpsPlace.setAllowCreate(true).setAllowUpdate(true);
		gpsPlace.realType(String.class);

		CgField punchPoint = page.newField("punchPoint", CgField.Type.Text);
		punchPoint.setDispClassField("punchPoint");
		punchPoint.setValueClassField("punchPoint");
		punchPoint.setAllowCreate(true).setAllowUpdate(true);
		punchPoint.realType(String.class);

		CgField source = page.newField("source", CgField.Type.Menu);
		source.setDispClassField("source");
		source.setValueClassField("source");
		source.setAllowCreate(true).setAllowUpdate(true);
		source.addValidationRule(new Required());
		source.realType(PunchSourceEnum.class);

		CgField procNameL10n = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameL10n.setDispClassField("procNameL10n");
		procNameL10n.setValueClassField("procNameL10n");
		procNameL10n.setAllowCreate(true).setAllowUpdate(true);
		procNameL10n.realType(String.class);

		// The same pair of Hidden Boolean flags that List102M2 declares.
		CgField showMakeUpButton = page.newField("showMakeUpButton", CgField.Type.Hidden);
		showMakeUpButton.setDispClassField("showMakeUpButton");
		showMakeUpButton.setValueClassField("showMakeUpButton");
		showMakeUpButton.setAllowCreate(true).setAllowUpdate(true);
		showMakeUpButton.realType(Boolean.class);

		CgField showAppealButton = page.newField("showAppealButton", CgField.Type.Hidden);
		showAppealButton.setDispClassField("showAppealButton");
		showAppealButton.setValueClassField("showAppealButton");
		showAppealButton.setAllowCreate(true).setAllowUpdate(true);
		showAppealButton.realType(Boolean.class);

		CgField flowState = page.newField("flowState", CgField.Type.Hidden);
		flowState.setDispClassField("flowState");
		flowState.setValueClassField("flowState");
		flowState.setAllowCreate(false).setAllowUpdate(false);
		flowState.addValidationRule(new Required());
		flowState.realType(PunchFlowStateFsm.class);

		// shiftTypeName and shiftName are visible Strings. List154M2 and View154M3 carry the same
		// pair.
		CgField shiftTypeName = page.newField("shiftTypeName", CgField.Type.Text);
		shiftTypeName.setDispClassField("shiftTypeName");
		shiftTypeName.setValueClassField("shiftTypeName");
		shiftTypeName.setAllowCreate(true).setAllowUpdate(true);
		shiftTypeName.realType(String.class);

		CgField shiftName = page.newField("shiftName", CgField.Type.Text);
		shiftName.setDispClassField("shiftName");
		shiftName.setValueClassField("shiftName");
		shiftName.setAllowCreate(true).setAllowUpdate(true);
		shiftName.realType(String.class);

		// breakStartTime and breakEndTime are Time fields with Date real types. The req-prefixed
		// pair that follows has the same settings.
		CgField breakStartTime = page.newField("breakStartTime", CgField.Type.Time);
		breakStartTime.setDispClassField("breakStartTime");
		breakStartTime.setValueClassField("breakStartTime");
		breakStartTime.setAllowCreate(true).setAllowUpdate(true);
		breakStartTime.realType(Date.class);


		CgField breakEndTime = page.newField("breakEndTime", CgField.Type.Time);
		breakEndTime.setDispClassField("breakEndTime");
		breakEndTime.setValueClassField("breakEndTime");
		breakEndTime.setAllowCreate(true).setAllowUpdate(true);
		breakEndTime.realType(Date.class);


		CgField reqBreakStartTime = page.newField("reqBreakStartTime", CgField.Type.Time);
		reqBreakStartTime.setDispClassField("reqBreakStartTime");
		reqBreakStartTime.setValueClassField("reqBreakStartTime");
		reqBreakStartTime.setAllowCreate(true).setAllowUpdate(true);
		reqBreakStartTime.realType(Date.class);


		CgField reqBreakEndTime = page.newField("reqBreakEndTime", CgField.Type.Time);
		reqBreakEndTime.setDispClassField("reqBreakEndTime");
		reqBreakEndTime.setValueClassField("reqBreakEndTime");
		reqBreakEndTime.setAllowCreate(true).setAllowUpdate(true);
		reqBreakEndTime.realType(Date.class);


		// displayState is a String with both flags false. It also appears on the 151M and 154M
		// pages.
		CgField displayState = page.newField("displayState", CgField.Type.Text);
		displayState.setDispClassField("displayState");
		displayState.setValueClassField("displayState");
		displayState.setAllowCreate(false).setAllowUpdate(false);
		displayState.realType(String.class);

	}
	/**
	 * A Query page with no filter fields, only a query button that leads to List114M2.
	 */
	protected void createQuery114M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query114M1");
		page.childPage(false);

		CgButton query = page.newButton("query");
		query.setNextPageId("List114M2");
		query.setNextFunctionCode("114M");
		query.setHasApi(true);
		query.setLabelResId("ccn_query114m1_label_query");

	}
	/**
	 * Like List113M2, except that value is a visible Text column and there is no dispValue field.
	 */
	protected void createList114M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List114M2");
		page.childPage(false);
		CgField type = page.newField("type", CgField.Type.Text);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(false).setAllowUpdate(false);
		type.realType(PersonalSummaryTypeEnum.class);

		CgField value = page.newField("value", CgField.Type.Text);
		value.setDispClassField("value");
		value.setValueClassField("value");
		value.setAllowCreate(true).setAllowUpdate(true);
		value.addValidationRule(new com.belvalia.codegen.validation.Float());
		value.realType(Float.class);

		CgField punchDateList = page.newField("punchDateList", CgField.Type.Hidden);
		punchDateList.setDispClassField("punchDateList");
		punchDateList.setValueClassField("punchDateList");
		punchDateList.setAllowCreate(false).setAllowUpdate(false);
		punchDateList.realType(new TypeReference<List<String>>() {}.getType());

		CgButton view = page.newButton("view");
		view.setNextPageId("View114M3");
		view.setNextFunctionCode("114M");
		view.setHasApi(true);
		view.setLabelResId("ccn_list114m2_label_view");

	}
	/**
	 * Adds empName and depName above the summary type and value, then embeds Grid114M10.
	 */
	protected void createView114M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View114M3");
		page.childPage(false);
		page.setEform(false);

		CgField empName = page.newField("empName", CgField.Type.Text);
		empName.setDispClassField("empName");
		empName.setValueClassField("empName");
		empName.setAllowCreate(true).setAllowUpdate(true);
		empName.realType(String.class);

		CgField depName = page.newField("depName", CgField.Type.Text);
		depName.setDispClassField("depName");
		depName.setValueClassField("depName");
		depName.setAllowCreate(true).setAllowUpdate(true);
		depName.realType(String.class);

		CgField type = page.newField("type", CgField.Type.Text);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(false).setAllowUpdate(false);
		type.realType(PersonalSummaryTypeEnum.class);

		CgField value = page.newField("value", CgField.Type.Text);
		value.setDispClassField("value");
		value.setValueClassField("value");
		value.setAllowCreate(true).setAllowUpdate(true);
		value.addValidationRule(new com.belvalia.codegen.validation.Float());
		value.realType(Float.class);

		// A Containee child bound to clockPunchReqList, the same property that View113M3 binds
		// Grid113M10 to.
		CgField grid114M10 = page.newField("Grid114M10", CgField.Type.ChildPage);
		grid114M10.setDispClassField("clockPunchReqList");
		grid114M10.setValueClassField("clockPunchReqList");
		grid114M10.setAllowCreate(true).setAllowUpdate(true);
		grid114M10.setChildPageType(ChildPageType.Containee);

	}
	/**
	 * A narrower form of Grid113M10. It shows punchTime, keeps source as a Menu, and leaves out
	 * the shift, break, flag, flowState and displayState fields.
	 */
	protected void createGrid114M10(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Grid, "Grid114M10");
		page.childPage(true);
		CgField punchDay = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDay.setDispClassField("punchDay");
		punchDay.setValueClassField("punchDay");
		punchDay.setAllowCreate(true).setAllowUpdate(false);
		punchDay.addValidationRule(new Required());
		punchDay.realType(CalDate.class);

		CgField punchDate = page.newField("punchDate", CgField.Type.Hidden);
		punchDate.setDispClassField("punchDate");
		punchDate.setValueClassField("punchDate");
		punchDate.setAllowCreate(false).setAllowUpdate(false);
		punchDate.realType(Date.class);

		CgField type = page.newField("type", CgField.Type.Menu);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(true).setAllowUpdate(false);
		type.addValidationRule(new Required());
		type.realType(PunchTypeEnum.class);

		CgField result = page.newField("result", CgField.Type.Menu);
		result.setDispClassField("result");
		result.setValueClassField("result");
		result.setAllowCreate(false).setAllowUpdate(false);
		result.realType(PunchResultEnum.class);

		CgField punchTime = page.newField("punchTime", CgField.Type.Time);
		punchTime.setDispClassField("punchTime");
		punchTime.setValueClassField("punchTime");
		punchTime.setAllowCreate(false).setAllowUpdate(false);
		punchTime.realType(Date.class);

		CgField rule = page.newField("rule", CgField.Type.Hidden);
		rule.setDispClassField("rule");
		rule.setValueClassField("rule");
		rule.setAllowCreate(false).setAllowUpdate(false);
		rule.addValidationRule(new Required());
		rule.realType(PunchRuleEnum.class);

		CgField gpsPlace = page.newField("gpsPlace", CgField.Type.Hidden);
		gpsPlace.setDispClassField("gpsPlace");
		gpsPlace.setValueClassField("gpsPlace");
		gpsPlace.setAllowCreate(true).setAllowUpdate(true);
		gpsPlace.realType(String.class);

		CgField punchPoint = page.newField("punchPoint", CgField.Type.Text);
		punchPoint.setDispClassField("punchPoint");
		punchPoint.setValueClassField("punchPoint");
		punchPoint.setAllowCreate(true).setAllowUpdate(true);
		punchPoint.realType(String.class);

		CgField procNameL10n = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameL10n.setDispClassField("procNameL10n");
		procNameL10n.setValueClassField("procNameL10n");
		procNameL10n.setAllowCreate(true).setAllowUpdate(true);
		procNameL10n.realType(String.class);

		CgField source = page.newField("source", CgField.Type.Menu);
		source.setDispClassField("source");
		source.setValueClassField("source");
		source.setAllowCreate(true).setAllowUpdate(true);
		source.addValidationRule(new Required());
		source.realType(PunchSourceEnum.class);

	}
	/**
	 * Filters by day, type and employee, each with Equal. Unlike Query122M1 it has no flowState
	 * filter.
	 */
	protected void createQuery121M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query121M1");
		page.childPage(false);
		CgField punchDay = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDay.setDispClassField("punchDay");
		punchDay.setValueClassField("punchDay");
		punchDay.setAllowCreate(true).setAllowUpdate(false);
		punchDay.setRealFieldCode("punchDayEq");
		punchDay.queryOper(QueryOperEnum.Equal);
		punchDay.realType(CalDate.class);

		CgField type = page.newField("type", CgField.Type.Menu);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(true).setAllowUpdate(false);
		type.setRealFieldCode("typeEq");
		type.queryOper(QueryOperEnum.Equal);
		type.realType(PunchTypeEnum.class);

		// A Suggest field whose real type is Integer. The query pages for employee filters use
		// this pattern.
		CgField empOid = page.newField("empOid", CgField.Type.Suggest);
		empOid.setDispClassField("empOid");
		empOid.setValueClassField("empOid");
		empOid.setAllowCreate(true).setAllowUpdate(false);
		empOid.setRealFieldCode("empOidEq");
		empOid.queryOper(QueryOperEnum.Equal);
		empOid.realType(Integer.class);

		CgButton query = page.newButton("query");
		query.setNextPageId("List121M2");
		query.setNextFunctionCode("121M");
		query.setHasApi(true);
		query.setLabelResId("ccn_query121m1_label_query");

	}
	/**
	 * The approval list. Applicant and department names are Hidden Strings, and the rest of the
	 * layout matches List122M2.
	 */
	protected void createList121M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List121M2");
		page.childPage(false);
		CgField reqOid = page.newField("reqOid", CgField.Type.Hidden);
		reqOid.setDispClassField("reqOid");
		reqOid.setValueClassField("reqOid");
		reqOid.setAllowCreate(false).setAllowUpdate(false);
		reqOid.addValidationRule(new Required());
		reqOid.realType(Integer.class);

		CgField applicantName = page.newField("applicantName", CgField.Type.Hidden);
		applicantName.setDispClassField("applicantName");
		applicantName.setValueClassField("applicantName");
		applicantName.setAllowCreate(true).setAllowUpdate(true);
		applicantName.realType(String.class);

		CgField depName = page.newField("depName", CgField.Type.Hidden);
		depName.setDispClassField("depName");
		depName.setValueClassField("depName");
		depName.setAllowCreate(true).setAllowUpdate(true);
		depName.realType(String.class);

		CgField procNameL10n = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameL10n.setDispClassField("procNameL10n");
		procNameL10n.setValueClassField("procNameL10n");
		procNameL10n.setAllowCreate(true).setAllowUpdate(true);
		procNameL10n.realType(String.class);

		CgField source = page.newField("source", CgField.Type.Text);
		source.setDispClassField("source");
		source.setValueClassField("source");
		source.setAllowCreate(true).setAllowUpdate(true);
		source.addValidationRule(new Required());
		source.realType(PunchSourceEnum.class);

		CgField punchDay = page.newField("punchDay", CgField.Type.Hidden);
		punchDay.setDispClassField("punchDay");
		punchDay.setValueClassField("punchDay");
		punchDay.setAllowCreate(true).setAllowUpdate(false);
		punchDay.addValidationRule(new Required());
		punchDay.realType(CalDate.class);

		CgField punchDate = page.newField("punchDate", CgField.Type.Hidden);
		punchDate.setDispClassField("punchDate");
		punchDate.setValueClassField("punchDate");
		punchDate.setAllowCreate(false).setAllowUpdate(false);
		punchDate.realType(Date.class);

		CgField type = page.newField("type", CgField.Type.Text);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(true).setAllowUpdate(false);
		type.addValidationRule(new Required());
		type.realType(PunchTypeEnum.class);

		CgField result = page.newField("result", CgField.Type.Hidden);
		result.setDispClassField("result");
		result.setValueClassField("result");
		result.setAllowCreate(true).setAllowUpdate(true);
		result.realType(PunchResultEnum.class);

		CgField punchTime = page.newField("punchTime", CgField.Type.Hidden);
		punchTime.setDispClassField("punchTime");
		punchTime.setValueClassField("punchTime");
		punchTime.setAllowCreate(false).setAllowUpdate(false);
		punchTime.realType(Date.class);

		CgField reqPunchTime = page.newField("reqPunchTime", CgField.Type.Time);
		reqPunchTime.setDispClassField("reqPunchTime");
		reqPunchTime.setValueClassField("reqPunchTime");
		reqPunchTime.setAllowCreate(true).setAllowUpdate(true);
		reqPunchTime.realType(Date.class);

		CgField breakDuration = page.newField("breakDuration", CgField.Type.TimeRg);
		breakDuration.setDispClassField("breakDuration");
		breakDuration.setValueClassField("breakDuration");
		breakDuration.setAllowCreate(true).setAllowUpdate(true);
		breakDuration.realType(DateRg.class);

		CgField reqBreakDuration = page.newField("reqBreakDuration", CgField.Type.TimeRg);
		reqBreakDuration.setDispClassField("reqBreakDuration");
		reqBreakDuration.setValueClassField("reqBreakDuration");
		reqBreakDuration.setAllowCreate(true).setAllowUpdate(true);
		reqBreakDuration.realType(DateRg.class);

		CgField flowState = page.newField("flowState", CgField.Type.Hidden);
		flowState.setDispClassField("flowState");
		flowState.setValueClassField("flowState");
		flowState.setAllowCreate(false).setAllowUpdate(false);
		flowState.addValidationRule(new Required());
		flowState.realType(PunchFlowStateFsm.class);

		CgField businessKey = page.newField("businessKey", CgField.Type.Hidden);
		businessKey.setDispClassField("businessKey");
		businessKey.setValueClassField("businessKey");
		businessKey.setAllowCreate(false).setAllowUpdate(false);
		businessKey.realType(String.class);

		CgField flowApplyTime = page.newField("flowApplyTime", CgField.Type.Hidden);
		flowApplyTime.setDispClassField("flowApplyTime");
		flowApplyTime.setValueClassField("flowApplyTime");
		flowApplyTime.setAllowCreate(true).setAllowUpdate(false);
		flowApplyTime.realType(Date.class);

		// approveBb and rejectBb call setIsBatch(true), which no other button in this class does.
		// Both return to List121M2.
		CgButton approveBb = page.newButton("approveBb");
		approveBb.setNextPageId("List121M2");
		approveBb.setNextFunctionCode("121M");
		approveBb.setIsBatch(true);
		approveBb.setHasApi(true);
		approveBb.setLabelResId("ccn_list121m2_label_approveBb");

		CgButton rejectBb = page.newButton("rejectBb");
		rejectBb.setNextPageId("List121M2");
		rejectBb.setNextFunctionCode("121M");
		rejectBb.setIsBatch(true);
		rejectBb.setHasApi(true);
		rejectBb.setLabelResId("ccn_list121m2_label_rejectBb");

		// Opens View121M3 for one request.
		CgButton view = page.newButton("view");
		view.setNextPageId("View121M3");
		view.setNextFunctionCode("121M");
		view.setHasApi(true);
		view.setLabelResId("ccn_list121m2_label_view");

	}


  /**
   * An eform detail view used for approval. Approve and reject each go through a dialog instead of
   * acting here.
   */
  protected void createView121M3(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.View, "View121M3");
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
    // Opens ApiDialog121M24, whose approve button returns to this view.
    CgButton approveButton = page.newButton("approve");
    approveButton.setNextPageId("ApiDialog121M24");
    approveButton.setNextFunctionCode("121M");
    approveButton.setHasApi(true);
    approveButton.setLabelResId("ccn_view121m3_label_approve");
    // Opens ApiDialog121M25, whose reject button returns to this view.
    CgButton rejectButton = page.newButton("reject");
    rejectButton.setNextPageId("ApiDialog121M25");
    rejectButton.setNextFunctionCode("121M");
    rejectButton.setHasApi(true);
    rejectButton.setLabelResId("ccn_view121m3_label_reject");
    CgButton shareButton = page.newButton("share");
    shareButton.setNextPageId("View121M3");
    shareButton.setNextFunctionCode("121M");
    shareButton.setLabelResId("ccn_view121m3_label_share");
    // export121P1 is API-backed and stays on View121M3.
    CgButton export121P1Button = page.newButton("export121P1");
    export121P1Button.setNextPageId("View121M3");
    export121P1Button.setNextFunctionCode("121M");
    export121P1Button.setHasApi(true);
    export121P1Button.setLabelResId("ccn_view121m3_label_export121P1");
  }

  /**
   * The approve dialog: one signRemark TextArea and an approve button that returns to View121M3.
   */
  protected void createApiDialog121M24(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog121M24");
    page.childPage(false);

    CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
    signRemarkField.setDispClassField("signRemark");
    signRemarkField.setValueClassField("signRemark");
    signRemarkField.setAllowCreate(true).setAllowUpdate(true);
    signRemarkField.realType(java.lang.String.class);
    CgButton approveButton = page.newButton("approve");
    approveButton.setNextPageId("View121M3");
    approveButton.setNextFunctionCode("121M");
    approveButton.setHasApi(true);
    approveButton.setLabelResId("ccn_apidialog121m24_label_approve");
  }

  /**
   * The reject dialog, built like ApiDialog121M24 but with a reject button.
   */
  protected void createApiDialog121M25(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog121M25");
    page.childPage(false);

    CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
    signRemarkField.setDispClassField("signRemark");
    signRemarkField.setValueClassField("signRemark");
    signRemarkField.setAllowCreate(true).setAllowUpdate(true);
    signRemarkField.realType(java.lang.String.class);
    CgButton rejectButton = page.newButton("reject");
    rejectButton.setNextPageId("View121M3");
    rejectButton.setNextFunctionCode("121M");
    rejectButton.setHasApi(true);
    rejectButton.setLabelResId("ccn_apidialog121m25_label_reject");
  }

  /**
   * The same day, type and employee filters as Query121M1, plus a flowState Menu with both flags
   * false.
   */
  protected void createQuery122M1(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.Query, "Query122M1");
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
    CgButton queryButton = page.newButton("query");
    queryButton.setNextPageId("List122M2");
    queryButton.setNextFunctionCode("122M");
    queryButton.setHasApi(true);
    queryButton.setLabelResId("ccn_query122m1_label_query");
  }

  /**
   * The same fields in the same order as List121M2, but only a view button, with no batch approve
   * or reject.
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
    CgButton viewButton = page.newButton("view");
    viewButton.setNextPageId("View122M3");
    viewButton.setNextFunctionCode("122M");
    viewButton.setHasApi(true);
    viewButton.setLabelResId("ccn_list122m2_label_view");
  }

  /**
   * The same fields as View121M3, but only a share button.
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
    CgButton shareButton = page.newButton("share");
    shareButton.setNextPageId("View122M3");
    shareButton.setNextFunctionCode("122M");
    shareButton.setLabelResId("ccn_view122m3_label_share");
  }

  /**
   * The same four Equal filters as Query122M1, under function 123M.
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
    CgButton queryButton = page.newButton("query");
    queryButton.setNextPageId("List123M2");
    queryButton.setNextFunctionCode("123M");
    queryButton.setHasApi(true);
    queryButton.setLabelResId("ccn_query123m1_label_query");
  }


/**
 * The code generation meta for an app.
 */

	protected void createList123M2(CgFunction f) {
      {
         // The nested blocks only scope p, cgf and btn. The fields and the button registered here
         // match List122M2 one for one.
         CgPage p = f.newPage(CgPage.Type.List, "List123M2");
         p.childPage(false);

         {
            // cgf starts out null and is always reassigned from newField before any call on it.
            CgField cgf = null;

            cgf = p.newField("reqOid", CgField.Type.Hidden);
            cgf.setDispClassField("reqOid");
            cgf.setValueClassField("reqOid");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(Integer.class);

            cgf = p.newField("applicantName", CgField.Type.Hidden);
            cgf.setDispClassField("applicantName");
            cgf.setValueClassField("applicantName");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("depName", CgField.Type.Hidden);
            cgf.setDispClassField("depName");
            cgf.setValueClassField("depName");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("procNameL10n", CgField.Type.Hidden);
            cgf.setDispClassField("procNameL10n");
            cgf.setValueClassField("procNameL10n");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("source", CgField.Type.Text);
            cgf.setDispClassField("source");
            cgf.setValueClassField("source");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.addValidationRule(new Required());
            cgf.realType(PunchSourceEnum.class);

            cgf = p.newField("punchDay", CgField.Type.Hidden);
            cgf.setDispClassField("punchDay");
            cgf.setValueClassField("punchDay");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(CalDate.class);

            cgf = p.newField("punchDate", CgField.Type.Hidden);
            cgf.setDispClassField("punchDate");
            cgf.setValueClassField("punchDate");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(Date.class);

            cgf = p.newField("type", CgField.Type.Text);
            cgf.setDispClassField("type");
            cgf.setValueClassField("type");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(PunchTypeEnum.class);

            cgf = p.newField("result", CgField.Type.Hidden);
            cgf.setDispClassField("result");
            cgf.setValueClassField("result");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(PunchResultEnum.class);

            cgf = p.newField("punchTime", CgField.Type.Hidden);
            cgf.setDispClassField("punchTime");
            cgf.setValueClassField("punchTime");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(Date.class);

            cgf = p.newField("reqPunchTime", CgField.Type.Time);
            cgf.setDispClassField("reqPunchTime");
            cgf.setValueClassField("reqPunchTime");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(Date.class);

            cgf = p.newField("breakDuration", CgField.Type.TimeRg);
            cgf.setDispClassField("breakDuration");
            cgf.setValueClassField("breakDuration");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(DateRg.class);

            cgf = p.newField("reqBreakDuration", CgField.Type.TimeRg);
            cgf.setDispClassField("reqBreakDuration");
            cgf.setValueClassField("reqBreakDuration");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(DateRg.class);

            cgf = p.newField("flowState", CgField.Type.Hidden);
            cgf.setDispClassField("flowState");
            cgf.setValueClassField("flowState");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(PunchFlowStateFsm.class);

            cgf = p.newField("businessKey", CgField.Type.Hidden);
            cgf.setDispClassField("businessKey");
            cgf.setValueClassField("businessKey");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(String.class);

            cgf = p.newField("flowApplyTime", CgField.Type.Hidden);
            cgf.setDispClassField("flowApplyTime");
            cgf.setValueClassField("flowApplyTime");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.realType(Date.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("view");
            btn.setNextPageId("View123M3");
            btn.setNextFunctionCode("123M");
            btn.setHasApi(true);
            // The concatenation evaluates to ccn_list123m2_label_view. toLowerCase on an already
            // lowercase literal leaves it unchanged, so the id matches the pattern the literal
            // labels use.
            btn.setLabelResId("ccn_"+"list123m2".toLowerCase()+"_"+"label"+"_"+"view");
         }
      }
   }

   /**
    * The field layout matches View122M3, with reqPunchPoint last and a single share button.
    */
   protected void createView123M3(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.View, "View123M3");

         p.childPage(false);
         p.setEform(true);

         {
            CgField cgf = null;

            cgf = p.newField("reqOid", CgField.Type.Hidden);
            cgf.setDispClassField("reqOid");
            cgf.setValueClassField("reqOid");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(Integer.class);

            cgf = p.newField("applicantName", CgField.Type.Hidden);
            cgf.setDispClassField("applicantName");
            cgf.setValueClassField("applicantName");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("depName", CgField.Type.Text);
            cgf.setDispClassField("depName");
            cgf.setValueClassField("depName");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("procNameL10n", CgField.Type.Hidden);
            cgf.setDispClassField("procNameL10n");
            cgf.setValueClassField("procNameL10n");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("source", CgField.Type.Text);
            cgf.setDispClassField("source");
            cgf.setValueClassField("source");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.addValidationRule(new Required());
            cgf.realType(PunchSourceEnum.class);

            cgf = p.newField("punchDay", CgField.Type.Y6dDate);
            cgf.setDispClassField("punchDay");
            cgf.setValueClassField("punchDay");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(CalDate.class);

            cgf = p.newField("punchDate", CgField.Type.Hidden);
            cgf.setDispClassField("punchDate");
            cgf.setValueClassField("punchDate");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(Date.class);

            cgf = p.newField("type", CgField.Type.Text);
            cgf.setDispClassField("type");
            cgf.setValueClassField("type");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(PunchTypeEnum.class);

            cgf = p.newField("result", CgField.Type.Text);
            cgf.setDispClassField("result");
            cgf.setValueClassField("result");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(PunchResultEnum.class);

            cgf = p.newField("punchTime", CgField.Type.Time);
            cgf.setDispClassField("punchTime");
            cgf.setValueClassField("punchTime");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(Date.class);

            cgf = p.newField("reqPunchTime", CgField.Type.Time);
            cgf.setDispClassField("reqPunchTime");
            cgf.setValueClassField("reqPunchTime");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(Date.class);

            cgf = p.newField("breakDuration", CgField.Type.TimeRg);
            cgf.setDispClassField("breakDuration");
            cgf.setValueClassField("breakDuration");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(DateRg.class);

            cgf = p.newField("reqBreakDuration", CgField.Type.TimeRg);
            cgf.setDispClassField("reqBreakDuration");
            cgf.setValueClassField("reqBreakDuration");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(DateRg.class);

            cgf = p.newField("reqPunchPoint", CgField.Type.TextArea);
            cgf.setDispClassField("reqPunchPoint");
            cgf.setValueClassField("reqPunchPoint");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("share");
            btn.setNextPageId("View123M3");
            btn.setNextFunctionCode("123M");
            // This evaluates to ccn_view123m3_label_share.
            btn.setLabelResId("ccn_"+"view123m3".toLowerCase()+"_"+"label"+"_"+"share");
         }
      }
   }

   /**
    * One day filter with both flags false, mapped to punchDayEq with Equal.
    */
   protected void createQuery124M1(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.Query, "Query124M1");
         p.childPage(false);

         {
            CgField cgf = null;

            cgf = p.newField("punchDay", CgField.Type.Y6dDate);
            cgf.setDispClassField("punchDay");
            cgf.setValueClassField("punchDay");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.setRealFieldCode("punchDayEq");
            cgf.queryOper(QueryOperEnum.Equal);
            cgf.realType(CalDate.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("query");
            btn.setNextPageId("List124M2");
            btn.setNextFunctionCode("124M");
            btn.setHasApi(true);
            // This evaluates to ccn_query124m1_label_query.
            btn.setLabelResId("ccn_"+"query124m1".toLowerCase()+"_"+"label"+"_"+"query");
         }
      }
   }

   /**
    * A group summary list. type uses GroupSummaryTypeEnum, and value is an Integer with an Integer
    * validation rule, where the personal summaries use Float.
    */
   protected void createList124M2(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.List, "List124M2");
         p.childPage(false);

         {
            CgField cgf = null;

            cgf = p.newField("type", CgField.Type.Text);
            cgf.setDispClassField("type");
            cgf.setValueClassField("type");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(GroupSummaryTypeEnum.class);

            cgf = p.newField("value", CgField.Type.Text);
            cgf.setDispClassField("value");
            cgf.setValueClassField("value");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.addValidationRule(new com.belvalia.codegen.validation.Integer());
            cgf.realType(Integer.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("view");
            btn.setNextPageId("View124M3");
            btn.setNextFunctionCode("124M");
            btn.setHasApi(true);
            btn.setLabelResId("ccn_"+"list124m2".toLowerCase()+"_"+"label"+"_"+"view");
         }
      }
   }

   /**
    * A summary detail view with punchDay, a hidden reqDay, type and value. It embeds Grid124M10.
    */
   protected void createView124M3(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.View, "View124M3");
         p.childPage(false);
         p.setEform(false);

         {
            CgField cgf = null;

            cgf = p.newField("punchDay", CgField.Type.Y6dDate);
            cgf.setDispClassField("punchDay");
            cgf.setValueClassField("punchDay");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(CalDate.class);

            // reqDay is a Hidden CalDate with both flags false, kept beside the visible punchDay.
            cgf = p.newField("reqDay", CgField.Type.Hidden);
            cgf.setDispClassField("reqDay");
            cgf.setValueClassField("reqDay");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(CalDate.class);

            cgf = p.newField("type", CgField.Type.Text);
            cgf.setDispClassField("type");
            cgf.setValueClassField("type");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(GroupSummaryTypeEnum.class);

            cgf = p.newField("value", CgField.Type.Text);
            cgf.setDispClassField("value");
            cgf.setValueClassField("value");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.addValidationRule(new com.belvalia.codegen.validation.Integer());
            cgf.realType(Integer.class);

            // A Containee child bound to hrsEmployeeList. The field code must equal the grid page
            // id registered under HrsEmployee4CCN124M.
            cgf = p.newField("Grid124M10", CgField.Type.ChildPage);
            cgf.setDispClassField("hrsEmployeeList");
            cgf.setValueClassField("hrsEmployeeList");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.setChildPageType(ChildPageType.Containee);

         }
      }
   }

   /**
    * An employee punch grid with every field's flags set to true. The enum columns are named
    * punchType, punchSource and punchResult, where the other pages use type, source and result.
    */
   protected void createGrid124M10(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.Grid, "Grid124M10");
         p.childPage(true);

         {
            CgField cgf = null;

            // uid is a visible Text user field here, while List104M2 keeps it Hidden.
            cgf = p.newField("uid", CgField.Type.Text);
            cgf.setDispClassField("uid");
            cgf.setValueClassField("uid");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);
            cgf.setUserField(true);

            cgf = p.newField("name", CgField.Type.Hidden);
            cgf.setDispClassField("name");
            cgf.setValueClassField("name");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("depName", CgField.Type.Text);
            cgf.setDispClassField("depName");
            cgf.setValueClassField("depName");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchDay", CgField.Type.Y6dDate);
            cgf.setDispClassField("punchDay");
            cgf.setValueClassField("punchDay");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(CalDate.class);

            cgf = p.newField("punchDate", CgField.Type.Hidden);
            cgf.setDispClassField("punchDate");
            cgf.setValueClassField("punchDate");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(Date.class);

            cgf = p.newField("punchHhmmStrForCD", CgField.Type.Text);
            cgf.setDispClassField("punchHhmmStrForCD");
            cgf.setValueClassField("punchHhmmStrForCD");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchTime", CgField.Type.Hidden);
            cgf.setDispClassField("punchTime");
            cgf.setValueClassField("punchTime");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(Date.class);

            cgf = p.newField("punchType", CgField.Type.Menu);
            cgf.setDispClassField("punchType");
            cgf.setValueClassField("punchType");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(PunchTypeEnum.class);

            cgf = p.newField("punchSource", CgField.Type.Menu);
            cgf.setDispClassField("punchSource");
            cgf.setValueClassField("punchSource");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(PunchSourceEnum.class);

            cgf = p.newField("punchResult", CgField.Type.Menu);
            cgf.setDispClassField("punchResult");
            cgf.setValueClassField("punchResult");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(PunchResultEnum.class);

            cgf = p.newField("punchPoint", CgField.Type.Text);
            cgf.setDispClassField("punchPoint");
            cgf.setValueClassField("punchPoint");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchGpsPlace", CgField.Type.Hidden);
            cgf.setDispClassField("punchGpsPlace");
            cgf.setValueClassField("punchGpsPlace");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchNote", CgField.Type.Text);
            cgf.setDispClassField("punchNote");
            cgf.setValueClassField("punchNote");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            // reqOid has an Integer validation rule but no Required rule. Beside it, reqOidEnc
            // carries a String form.
            cgf = p.newField("reqOid", CgField.Type.Hidden);
            cgf.setDispClassField("reqOid");
            cgf.setValueClassField("reqOid");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.addValidationRule(new com.belvalia.codegen.validation.Integer());
            cgf.realType(Integer.class);

            cgf = p.newField("reqOidEnc", CgField.Type.Hidden);
            cgf.setDispClassField("reqOidEnc");
            cgf.setValueClassField("reqOidEnc");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

         }
      }
   }

   /**
    * The criterion code is reqOid, the field's own code, and queryOper is never called, unlike the
    * other query fields here.
    */
   protected void createQuery125M1(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.Query, "Query125M1");
         p.childPage(false);

         {
            CgField cgf = null;

            cgf = p.newField("reqOid", CgField.Type.Text);
            cgf.setDispClassField("reqOid");
            cgf.setValueClassField("reqOid");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.setRealFieldCode("reqOid");
            cgf.realType(Integer.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("query");
            btn.setNextPageId("List125M2");
            btn.setNextFunctionCode("125M");
            btn.setHasApi(true);
            btn.setLabelResId("ccn_"+"query125m1".toLowerCase()+"_"+"label"+"_"+"query");
         }
      }
   }

   /**
    * A single-column list of request oids. The column is Text, Required, and has both flags false.
    */
   protected void createList125M2(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.List, "List125M2");
         p.childPage(false);

         {
            CgField cgf = null;

            cgf = p.newField("reqOid", CgField.Type.Text);
            cgf.setDispClassField("reqOid");
            cgf.setValueClassField("reqOid");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(Integer.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("view");
            btn.setNextPageId("View125M3");
            btn.setNextFunctionCode("125M");
            btn.setHasApi(true);
            btn.setLabelResId("ccn_"+"list125m2".toLowerCase()+"_"+"label"+"_"+"view");
         }
      }
   }

   /**
    * A request detail view. It shows the applicant as a user field and the employee and department
    * names through dotted paths, then summary strings, and embeds the punch log list.
    */
   protected void createView125M3(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.View, "View125M3");
         p.childPage(false);
         p.setEform(false);

         {
            CgField cgf = null;

            cgf = p.newField("applyUid", CgField.Type.Hidden);
            cgf.setDispClassField("applyUid");
            cgf.setValueClassField("applyUid");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(String.class);
            cgf.setUserField(true);

            // employeeEbo.name and departmentEbo.name are dotted paths with both flags false.
            cgf = p.newField("employeeEbo.name", CgField.Type.Text);
            cgf.setDispClassField("employeeEbo.name");
            cgf.setValueClassField("employeeEbo.name");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(String.class);

            cgf = p.newField("departmentEbo.name", CgField.Type.Text);
            cgf.setDispClassField("departmentEbo.name");
            cgf.setValueClassField("departmentEbo.name");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(String.class);

            cgf = p.newField("punchDayAndTypeStr", CgField.Type.Text);
            cgf.setDispClassField("punchDayAndTypeStr");
            cgf.setValueClassField("punchDayAndTypeStr");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("origPunchTimeStr", CgField.Type.Text);
            cgf.setDispClassField("origPunchTimeStr");
            cgf.setValueClassField("origPunchTimeStr");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchPoint", CgField.Type.Text);
            cgf.setDispClassField("punchPoint");
            cgf.setValueClassField("punchPoint");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            // punchHhmm is a Hidden field of real type Hhmm.
            cgf = p.newField("punchHhmm", CgField.Type.Hidden);
            cgf.setDispClassField("punchHhmm");
            cgf.setValueClassField("punchHhmm");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(Hhmm.class);

            // A Relation child named List125M20 and bound to clockPunchLogList. The list page with
            // that id is registered under ClockPunchLog4CCN125M.
            cgf = p.newField("List125M20", CgField.Type.ChildPage);
            cgf.setDispClassField("clockPunchLogList");
            cgf.setValueClassField("clockPunchLogList");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.setChildPageType(ChildPageType.Relation);
         }
      }
   }

   /**
    * A child list with childPage true. Its single punchTime column allows create and not update.
    */
   protected void createList125M20(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.List, "List125M20");
         p.childPage(true);

         {
            CgField cgf = null;

            cgf = p.newField("punchTime", CgField.Type.Time);
            cgf.setDispClassField("punchTime");
            cgf.setValueClassField("punchTime");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.realType(Date.class);

         }

      }
   }

  /**
   * app 查詢
   */
  protected void createQuery141M1(CgFunction function) {
    // The same four Equal filters as Query122M1 and Query123M1, leading to List141M2. The page
    // variable is final, but the page is still configured through it.
    final CgPage page = function.newPage(CgPage.Type.Query, "Query141M1");
    page.childPage(false);

    CgField field;

    field = page.newField("punchDay", CgField.Type.Y6dDate);
    field.setDispClassField("punchDay");
    field.setValueClassField("punchDay");
    field.setAllowCreate(true).setAllowUpdate(false);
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
    field.setAllowCreate(false).setAllowUpdate(false);
    field.setRealFieldCode("flowStateEq");
    field.queryOper(QueryOperEnum.Equal);
    field.realType(PunchFlowStateFsm.class);

    CgButton button = page.newButton("query");
    button.setNextPageId("List141M2");
    button.setNextFunctionCode("141M");
    button.setHasApi(true);
    button.setLabelResId("ccn_query141m1_label_query");
  }

  /**
   * app: List 單據列表
   */
  protected void createList141M2(CgFunction function) {
    // The same field codes, types and order as List122M2 and List123M2, with one view button.
    final CgPage page = function.newPage(CgPage.Type.List, "List141M2");
    page.childPage(false);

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

    field = page.newField("source", CgField.Type.Text);
    field.setDispClassField("source");
    field.setValueClassField("source");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new Required());
    field.realType(PunchSourceEnum.class);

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
    // The same field layout as View122M3, with only a share button.
    final CgPage page = function.newPage(CgPage.Type.View, "View141M3");
    page.childPage(false);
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

    field = page.newField("reqPunchPoint", CgField.Type.TextArea);
    field.setDispClassField("reqPunchPoint");
    field.setValueClassField("reqPunchPoint");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);

    CgButton button = page.newButton("share");
    button.setNextPageId("View141M3");
    button.setNextFunctionCode("141M");
    button.setLabelResId("ccn_view141m3_label_share");
  }

  /**
   * app 查詢
   */
  protected void createQuery144M1(CgFunction function) {
    // Matches Query124M1: one punchDay Equal filter with both flags false, leading to List144M2.
    final CgPage page = function.newPage(CgPage.Type.Query, "Query144M1");
    page.childPage(false);

    CgField field;

    field = page.newField("punchDay", CgField.Type.Y6dDate);
    field.setDispClassField("punchDay");
    field.setValueClassField("punchDay");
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
    // Matches List124M2: a GroupSummaryTypeEnum type and an Integer value.
    final CgPage page = function.newPage(CgPage.Type.List, "List144M2");
    page.childPage(false);

    CgField field;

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
    // Matches View124M3, including the hidden reqDay and the embedded employee grid.
    final CgPage page = function.newPage(CgPage.Type.View, "View144M3");
    page.childPage(false);
    page.setEform(false);

    CgField field;
    field = page.newField("punchDay", CgField.Type.Y6dDate);
    field.setDispClassField("punchDay");
    field.setValueClassField("punchDay");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.realType(CalDate.class);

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

    // Binds Grid144M10 to hrsEmployeeList as a Containee. The grid is registered under
    // HrsEmployee4CCN144M.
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
    // Matches Grid124M10 field for field, every field with both flags true.
    final CgPage page = function.newPage(CgPage.Type.Grid, "Grid144M10");
    page.childPage(true);

    CgField field;

    field = page.newField("uid", CgField.Type.Text);
    field.setDispClassField("uid");
    field.setValueClassField("uid");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.realType(String.class);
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

    field = page.newField("reqOid", CgField.Type.Hidden);
    field.setDispClassField("reqOid");
    field.setValueClassField("reqOid");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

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
    // Matches Query125M1: reqOid as the criterion code with no query operator set.
    final CgPage page = function.newPage(CgPage.Type.Query, "Query145M1");
    page.childPage(false);

    CgField field;

    field = page.newField("reqOid", CgField.Type.Text);
    field.setDispClassField("reqOid");
    field.setValueClassField("reqOid");
    field.setAllowCreate(false).setAllowUpdate(false);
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
    // Matches List125M2: one Required reqOid column.
    final CgPage page = function.newPage(CgPage.Type.List, "List145M2");
    page.childPage(false);

    CgField field;

    field = page.newField("reqOid", CgField.Type.Text);
    field.setDispClassField("reqOid");
    field.setValueClassField("reqOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new Required());
    field.realType(Integer.class);

    CgButton button = page.newButton("view");
    button.setNextPageId("View145M3");
    button.setNextFunctionCode("145M");
    button.setHasApi(true);
    button.setLabelResId("ccn_list145m2_label_view");
  }


    /**
     * Matches View125M3, ending with a Relation child bound to clockPunchLogList.
     */
    protected void createView145M3(CgFunction function) {
        // View 145M3
        CgPage page = function.newPage(CgPage.Type.View, "View145M3");
        page.childPage(false); // true for child page
        page.setEform(false);

        // Each field variable is declared at method level and configured inside a bare block that
        // follows. The block adds no scope the code depends on.
        CgField applyUidField = page.newField("applyUid",CgField.Type.Hidden);
        {
            applyUidField.setDispClassField("applyUid");
            applyUidField.setValueClassField("applyUid");
            applyUidField.setAllowCreate(false).setAllowUpdate(false);
            applyUidField.realType(String.class);
            applyUidField.setUserField(true);
        }
               
        CgField employeeNameField = page.newField("employeeEbo.name",CgField.Type.Text);
        {
            employeeNameField.setDispClassField("employeeEbo.name");
            employeeNameField.setValueClassField("employeeEbo.name");
            employeeNameField.setAllowCreate(false).setAllowUpdate(false);
            employeeNameField.realType(String.class);
        }

        CgField departmentNameField = page.newField("departmentEbo.name",CgField.Type.Text);
        {
            departmentNameField.setDispClassField("departmentEbo.name");
            departmentNameField.setValueClassField("departmentEbo.name");
            departmentNameField.setAllowCreate(false).setAllowUpdate(false);
            departmentNameField.realType(String.class);
        }

        CgField punchDayAndTypeStrField = page.newField("punchDayAndTypeStr",CgField.Type.Text);
        {
            punchDayAndTypeStrField.setDispClassField("punchDayAndTypeStr");
            punchDayAndTypeStrField.setValueClassField("punchDayAndTypeStr");
            punchDayAndTypeStrField.setAllowCreate(true).setAllowUpdate(true);
            punchDayAndTypeStrField.realType(String.class);
        }

        CgField origPunchTimeStrField = page.newField("origPunchTimeStr",CgField.Type.Text);
        {
            origPunchTimeStrField.setDispClassField("origPunchTimeStr");
            origPunchTimeStrField.setValueClassField("origPunchTimeStr");
            origPunchTimeStrField.setAllowCreate(true).setAllowUpdate(true);
            origPunchTimeStrField.realType(String.class);
        }
        
        CgField punchPointField = page.newField("punchPoint", CgField.Type.Text);
        {
            punchPointField.setDispClassField("punchPoint");
            punchPointField.setValueClassField("punchPoint");
            punchPointField.setAllowCreate(true).setAllowUpdate(true);
            punchPointField.realType(String.class);        	
        }
        
        CgField punchHhmmField = page.newField("punchHhmm", CgField.Type.Hidden);
        {
            punchHhmmField.setDispClassField("punchHhmm");
            punchHhmmField.setValueClassField("punchHhmm");
            punchHhmmField.setAllowCreate(false).setAllowUpdate(false);
            punchHhmmField.realType(Hhmm.class);    	
        }
        
        // The field code List145M20 must match the child list registered under
        // ClockPunchLog4CCN145M.
        CgField List145M20Field = page.newField("List145M20", CgField.Type.ChildPage);
        {
            List145M20Field.setDispClassField("clockPunchLogList");
            List145M20Field.setValueClassField("clockPunchLogList");
            List145M20Field.setAllowCreate(true).setAllowUpdate(true);
            List145M20Field.setChildPageType(ChildPageType.Relation);
            
        }
    }
    
    /**
     * Matches List125M20: a child list whose one punchTime column allows create and not update.
     */
    protected void createList145M20(CgFunction function) {
        // List 145M20
        CgPage page = function.newPage(CgPage.Type.List, "List145M20");
        page.childPage(true); // true for child page  
        
        CgField punchTimeField = page.newField("punchTime", CgField.Type.Time);
        {
            punchTimeField.setDispClassField("punchTime");
            punchTimeField.setValueClassField("punchTime");
            punchTimeField.setAllowCreate(true).setAllowUpdate(false);
            punchTimeField.realType(Date.class);        	
        }
    }
 
    /**
     * Filters by employee with Equal, by day with Range, and by state with Equal over
     * PunchStateFsm.
     */
    protected void createQuery151M1(CgFunction function) {
        //Query 151M1
        CgPage page = function.newPage(CgPage.Type.Query, "Query151M1");
        page.childPage(false);              
        
        CgField empOidField = page.newField("empOid", CgField.Type.Suggest);
        {
        	empOidField.setDispClassField("empOid");
        	empOidField.setValueClassField("empOid");
        	empOidField.setAllowCreate(true).setAllowUpdate(false);
        	empOidField.setRealFieldCode("empOidEq");
        	empOidField.queryOper(QueryOperEnum.Equal);
        	empOidField.realType(Integer.class);        	
        }
 
        CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
        {
            punchDayField.setDispClassField("punchDay");
            punchDayField.setValueClassField("punchDay");
            punchDayField.setAllowCreate(true).setAllowUpdate(false);
            // punchDayRg pairs with QueryOperEnum.Range, so this one field supplies a day range,
            // not a single day.
            punchDayField.setRealFieldCode("punchDayRg");
            punchDayField.queryOper(QueryOperEnum.Range);
            punchDayField.realType(CalDate.class); 
        }
        
        CgField stateField = page.newField("state", CgField.Type.Menu);
        {
        	stateField.setDispClassField("state");
        	stateField.setValueClassField("state");
        	stateField.setAllowCreate(false).setAllowUpdate(false);
        	// state maps to stateEq and has both flags false.
        	stateField.setRealFieldCode("stateEq");
        	stateField.queryOper(QueryOperEnum.Equal);
        	stateField.realType(PunchStateFsm.class);        	
        }
        
        // Query Button
        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List151M2");
        queryButton.setNextFunctionCode("151M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("ccn_query151m1_label_query");

        // Create Button
        CgButton createButton = page.newButton("create");
        // A second button on this query page opens Create151M10 directly, skipping the list.
        createButton.setNextPageId("Create151M10");
        createButton.setNextFunctionCode("151M");
        createButton.setHasApi(true);
        createButton.setLabelResId("ccn_query151m1_label_create");        
    }

    /**
     * An administrative punch list. It shows the applicant as a user field, the employee and
     * department names, the day and type, the punch time and displayState, and keeps state and
     * punchHhmm Hidden.
     */
    protected void createList151M2(CgFunction function) {
        // List 151M2
        CgPage page = function.newPage(CgPage.Type.List, "List151M2");
        page.childPage(false);        
        
        CgField applyUidField = page.newField("applyUid",CgField.Type.Hidden);
        {
            applyUidField.setDispClassField("applyUid");
            applyUidField.setValueClassField("applyUid");
            applyUidField.setAllowCreate(false).setAllowUpdate(false);
            applyUidField.realType(String.class);
            applyUidField.setUserField(true);
        }
               
        CgField employeeNameField = page.newField("employeeEbo.name",CgField.Type.Text);
        {
        	employeeNameField.setDispClassField("employeeEbo.name");
        	employeeNameField.setValueClassField("employeeEbo.name");
        	employeeNameField.setAllowCreate(false).setAllowUpdate(false);
        	employeeNameField.realType(String.class);
        }

        CgField departmentNameField = page.newField("departmentEbo.name",CgField.Type.Text);
        {
        	departmentNameField.setDispClassField("departmentEbo.name");
        	departmentNameField.setValueClassField("departmentEbo.name");
        	departmentNameField.setAllowCreate(false).setAllowUpdate(false);
        	departmentNameField.realType(String.class);
        }

       
        CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
        {
        	punchDayField.setDispClassField("punchDay");
        	punchDayField.setValueClassField("punchDay");
        	punchDayField.setAllowCreate(true).setAllowUpdate(false);
        	punchDayField.addValidationRule(new Required());
        	punchDayField.realType(CalDate.class);
        }

        CgField typeField = page.newField("type",CgField.Type.Text);
        {
            typeField.setDispClassField("type");
            typeField.setValueClassField("type");
            typeField.setAllowCreate(true).setAllowUpdate(false);
        	typeField.addValidationRule(new Required());
            typeField.realType(PunchTypeEnum.class); 
        }
        
        // state is Hidden, Required and typed PunchStateFsm. The visible status column is the
        // separate displayState String.
        CgField stateField = page.newField("state",CgField.Type.Hidden);
        {
            stateField.setDispClassField("state");
            stateField.setValueClassField("state");
            stateField.setAllowCreate(false).setAllowUpdate(false);
        	stateField.addValidationRule(new Required());
            stateField.realType(PunchStateFsm.class);
        }
        
        CgField punchTimeField = page.newField("punchTime", CgField.Type.Time);
        {
        	punchTimeField.setDispClassField("punchTime");
        	punchTimeField.setValueClassField("punchTime");
        	punchTimeField.setAllowCreate(false).setAllowUpdate(false);
        	punchTimeField.realType(Date.class);
        }
        
        // punchHhmm is a Hidden Hhmm beside the visible punchTime.
        CgField punchHhmmField = page.newField("punchHhmm", CgField.Type.Hidden);
        {
            punchHhmmField.setDispClassField("punchHhmm");
            punchHhmmField.setValueClassField("punchHhmm");
            punchHhmmField.setAllowCreate(false).setAllowUpdate(false);
            punchHhmmField.realType(Hhmm.class);
        }
        
        CgField displayStateField = page.newField("displayState", CgField.Type.Text);
        {
            displayStateField.setDispClassField("displayState");
            displayStateField.setValueClassField("displayState");
            displayStateField.setAllowCreate(false).setAllowUpdate(false);
            displayStateField.realType(String.class);
        }        
        // View Button
        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View151M3");
        viewButton.setNextFunctionCode("151M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("ccn_list151m2_label_view");
    }

    /**
     * The administrative detail view. It repeats the list columns and adds place, rule, GPS and
     * punch-point details, the requested time in two forms, a hidden content string and the punch
     * log child list.
     */
    protected void createView151M3(CgFunction function) {
        // View 151M3
        CgPage page = function.newPage(CgPage.Type.View, "View151M3");
        page.childPage(false); // true for child page
        page.setEform(false);

        CgField applyUidField = page.newField("applyUid",CgField.Type.Hidden);
        {
            applyUidField.setDispClassField("applyUid");
            applyUidField.setValueClassField("applyUid");
            applyUidField.setAllowCreate(false).setAllowUpdate(false);
            applyUidField.realType(String.class);
            applyUidField.setUserField(true);
        }
               
        CgField employeeNameField = page.newField("employeeEbo.name",CgField.Type.Text);
        {
            employeeNameField.setDispClassField("employeeEbo.name");
            employeeNameField.setValueClassField("employeeEbo.name");
            employeeNameField.setAllowCreate(false).setAllowUpdate(false);
            employeeNameField.realType(String.class);
        }

        CgField departmentNameField = page.newField("departmentEbo.name",CgField.Type.Text);
        {
            departmentNameField.setDispClassField("departmentEbo.name");
            departmentNameField.setValueClassField("departmentEbo.name");
            departmentNameField.setAllowCreate(false).setAllowUpdate(false);
            departmentNameField.realType(String.class);
        }

       
        CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
        {
            punchDayField.setDispClassField("punchDay");
            punchDayField.setValueClassField("punchDay");
            punchDayField.setAllowCreate(true).setAllowUpdate(false);
            punchDayField.addValidationRule(new Required());
            punchDayField.realType(CalDate.class);
        }

        CgField typeField = page.newField("type",CgField.Type.Text);
        {
            typeField.setDispClassField("type");
            typeField.setValueClassField("type");
            typeField.setAllowCreate(true).setAllowUpdate(false);
        	typeField.addValidationRule(new Required());
            typeField.realType(PunchTypeEnum.class); 
        }
        
        CgField stateField = page.newField("state",CgField.Type.Hidden);
        {
            stateField.setDispClassField("state");
            stateField.setValueClassField("state");
            stateField.setAllowCreate(false).setAllowUpdate(false);
        	stateField.addValidationRule(new Required());
            stateField.realType(PunchStateFsm.class);
        }
        
        CgField punchTimeField = page.newField("punchTime", CgField.Type.Time);
        {
            punchTimeField.setDispClassField("punchTime");
            punchTimeField.setValueClassField("punchTime");
            punchTimeField.setAllowCreate(false).setAllowUpdate(false);
            punchTimeField.realType(Date.class);
        }
        
        CgField punchHhmmField = page.newField("punchHhmm", CgField.Type.Hidden);
        {
            punchHhmmField.setDispClassField("punchHhmm");
            punchHhmmField.setValueClassField("punchHhmm");
            punchHhmmField.setAllowCreate(false).setAllowUpdate(false);
            punchHhmmField.realType(Hhmm.class);
        }
        
        CgField displayStateField = page.newField("displayState", CgField.Type.Text);
        {
            displayStateField.setDispClassField("displayState");
            displayStateField.setValueClassField("displayState");
            displayStateField.setAllowCreate(false).setAllowUpdate(false);
            displayStateField.realType(String.class);
        }
        
        // place is Text here, Required, with real type PunchPlaceEnum and both flags true.
        CgField placeField = page.newField("place",CgField.Type.Text);
        {
            placeField.setDispClassField("place");
            placeField.setValueClassField("place");
            placeField.setAllowCreate(true).setAllowUpdate(true);
        	placeField.addValidationRule(new Required());
            placeField.realType(PunchPlaceEnum.class); 

        }
        
        // rule is Hidden, Required and PunchRuleEnum, with both flags false.
        CgField ruleField = page.newField("rule",CgField.Type.Hidden);
        {
            ruleField.setDispClassField("rule");
            ruleField.setValueClassField("rule");
            ruleField.setAllowCreate(false).setAllowUpdate(false);
        	ruleField.addValidationRule(new Required());
            ruleField.realType(PunchRuleEnum.class);
        }        
        
        CgField gpsPlaceField = page.newField("gpsPlace",CgField.Type.Hidden);
        {
            gpsPlaceField.setDispClassField("gpsPlace");
            gpsPlaceField.setValueClassField("gpsPlace");
            gpsPlaceField.setAllowCreate(true).setAllowUpdate(true);
            gpsPlaceField.realType(String.class);
        }
        
        CgField punchPointField = page.newField("punchPoint",CgField.Type.Text);
        {
            punchPointField.setDispClassField("punchPoint");
            punchPointField.setValueClassField("punchPoint");
            punchPointField.setAllowCreate(true).setAllowUpdate(true);
            punchPointField.realType(String.class);
        }
        
        // reqPunchTime is kept Hidden as a Date, and reqPunchHhmm below as an Hhmm.
        CgField reqPunchTimeField = page.newField("reqPunchTime",CgField.Type.Hidden);
        {
        	reqPunchTimeField.setDispClassField("reqPunchTime");
        	reqPunchTimeField.setValueClassField("reqPunchTime");
        	reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
        	reqPunchTimeField.realType(Date.class);    	
        }
        
        CgField reqPunchHhmmField = page.newField("reqPunchHhmm",CgField.Type.Hidden);
        {
        	reqPunchHhmmField.setDispClassField("reqPunchHhmm");
        	reqPunchHhmmField.setValueClassField("reqPunchHhmm");
        	reqPunchHhmmField.setAllowCreate(true).setAllowUpdate(true);
        	reqPunchHhmmField.realType(Hhmm.class);    	
        }
        

        // content is a Hidden String with both flags true.
        CgField contentField = page.newField("content",CgField.Type.Hidden);
        {
        	contentField.setDispClassField("content");
        	contentField.setValueClassField("content");
        	contentField.setAllowCreate(true).setAllowUpdate(true);
        	contentField.realType(String.class);
        	        	
       }

        
        
        // List 151M20
        CgField List151M20Field = page.newField("List151M20", CgField.Type.ChildPage);
        {
        	// A Relation child bound to clockPunchLogList. Its field code must equal the
        	// List151M20 page id registered under ClockPunchLog4CCN151M.
        	List151M20Field.setDispClassField("clockPunchLogList");
        	List151M20Field.setValueClassField("clockPunchLogList");
        	List151M20Field.setAllowCreate(true).setAllowUpdate(true);
        	List151M20Field.setChildPageType(ChildPageType.Relation);
        	
        }
        
        // Admin Make-Up Entry Button
        CgButton adminMakeUpEntryButton = page.newButton("adminMakeUpEntry");
        // Opens the CcnPunchMakeUp form Update151M4.
        adminMakeUpEntryButton.setNextPageId("Update151M4");
        adminMakeUpEntryButton.setNextFunctionCode("151M");
        adminMakeUpEntryButton.setHasApi(true);
        adminMakeUpEntryButton.setLabelResId("ccn_view151m3_label_adminMakeUpEntry");

        // Admin Appeal Entry Button
        CgButton adminAppealEntryButton = page.newButton("adminAppealEntry");
        // Opens Update151M5, tied to flow CcnPunchAppeal.
        adminAppealEntryButton.setNextPageId("Update151M5");
        adminAppealEntryButton.setNextFunctionCode("151M");
        adminAppealEntryButton.setHasApi(true);
        adminAppealEntryButton.setLabelResId("ccn_view151m3_label_adminAppealEntry");
        
        // Admin Adjust Entry Button
        CgButton adminAdjustEntryButton = page.newButton("adminAdjustEntry");
        // Opens Update151M6, which uses the same CcnPunchAppeal flow code as Update151M5.
        adminAdjustEntryButton.setNextPageId("Update151M6");
        adminAdjustEntryButton.setNextFunctionCode("151M");
        adminAdjustEntryButton.setHasApi(true);
        adminAdjustEntryButton.setLabelResId("ccn_view151m3_label_adminAdjustEntry");
        
        // Delete Button
        CgButton deleteButton = page.newButton("delete");
        // delete is API-backed and returns to List151M2.
        deleteButton.setNextPageId("List151M2");
        deleteButton.setNextFunctionCode("151M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("ccn_view151m3_label_delete");
    }
    
    /**
     * A non-eform create form. Its three fields, employee, day and createRecordType, all carry
     * Required rules and are enabled for create.
     */
    protected void createCreate151M10(CgFunction function) {
        // Create 151M10
        CgPage page = function.newPage(CgPage.Type.Create, "Create151M10");
        page.childPage(false); // true for child page
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");
        
        // empOid is a Suggest field with real type Integer. Its flags allow create and not update.
        CgField empOidField = page.newField("empOid", CgField.Type.Suggest);
        {
        	empOidField.setDispClassField("empOid");
        	empOidField.setValueClassField("empOid");
        	empOidField.setAllowCreate(true).setAllowUpdate(false);
        	empOidField.addValidationRule(new Required());
        	empOidField.addValidationRule(new Required());
        	empOidField.realType(Integer.class);        	
        }
 
        CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
        {
            punchDayField.setDispClassField("punchDay");
            punchDayField.setValueClassField("punchDay");
            punchDayField.setAllowCreate(true).setAllowUpdate(false);
        	punchDayField.addValidationRule(new Required());
        	punchDayField.addValidationRule(new Required());
            punchDayField.realType(CalDate.class); 
        }
        
        // createRecordType is a Menu over CreateRecordTypeEnum with both flags true.
        CgField createRecordTypeField = page.newField("createRecordType", CgField.Type.Menu);
        {
        	createRecordTypeField.setDispClassField("createRecordType");
        	createRecordTypeField.setValueClassField("createRecordType");
        	createRecordTypeField.setAllowCreate(true).setAllowUpdate(true);
        	createRecordTypeField.addValidationRule(new Required());
        	createRecordTypeField.addValidationRule(new Required());
        	createRecordTypeField.realType(CreateRecordTypeEnum.class);        	
        }
        
		
		
        // Save Button
        CgButton saveButton = page.newButton("save");
        // Saving returns to List151M2.
        saveButton.setNextPageId("List151M2");
        saveButton.setNextFunctionCode("151M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("ccn_create151m10_label_save");
    }

    /**
     * A make-up eform for flow CcnPunchAppeal's sibling, CcnPunchMakeUp. Unlike Create102M4, it
     * adds a hidden reqPunchHhmm and makes the requested time Required.
     */
    protected void createUpdate151M4(CgFunction function) {
        // Update 151M4
        CgPage page = function.newPage(CgPage.Type.Update, "Update151M4");
        page.childPage(false); // true for child page
        page.setEform(true);
        page.setFlowCode("CcnPunchMakeUp");
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");


        CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
        {
            punchDayField.setDispClassField("punchDay");
            punchDayField.setValueClassField("punchDay");
            punchDayField.setAllowCreate(false).setAllowUpdate(false);
        	punchDayField.addValidationRule(new Required());
        	punchDayField.addValidationRule(new Required());
            punchDayField.realType(CalDate.class); 
        }
        

        
        CgField typeField = page.newField("type",CgField.Type.Menu);
        {
            typeField.setDispClassField("type");
            typeField.setValueClassField("type");
            typeField.setAllowCreate(false).setAllowUpdate(false);
            typeField.addValidationRule(new Required());
        	typeField.addValidationRule(new Required());
            typeField.realType(PunchTypeEnum.class); 
        }
                
        // reqPunchTime is Required here, whereas the 102M make-up forms leave it optional.
        CgField reqPunchTimeField = page.newField("reqPunchTime",CgField.Type.Time);
        {
        	reqPunchTimeField.setDispClassField("reqPunchTime");
        	reqPunchTimeField.setValueClassField("reqPunchTime");
        	reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
            reqPunchTimeField.addValidationRule(new Required());
        	reqPunchTimeField.addValidationRule(new Required());
        	reqPunchTimeField.realType(Date.class);    	
        }

        
        // reqPunchHhmm is Hidden and Required, an Hhmm companion to reqPunchTime.
        CgField reqPunchHhmmField = page.newField("reqPunchHhmm",CgField.Type.Hidden);
        {
        	reqPunchHhmmField.setDispClassField("reqPunchHhmm");
        	reqPunchHhmmField.setValueClassField("reqPunchHhmm");
        	reqPunchHhmmField.setAllowCreate(true).setAllowUpdate(true);
        	reqPunchHhmmField.addValidationRule(new Required());
        	reqPunchHhmmField.addValidationRule(new Required());
        	reqPunchHhmmField.realType(Hhmm.class);    	
        }
        
              
        CgField punchPointField = page.newField("punchPoint", CgField.Type.TextArea);
        {
        	punchPointField.setDispClassField("punchPoint");
        	punchPointField.setValueClassField("punchPoint");
        	punchPointField.setAllowCreate(true).setAllowUpdate(true);
        	punchPointField.realType(String.class);        	
        }
        
        CgField reqPlaceField = page.newField("reqPlace",CgField.Type.Hidden);
        {
            reqPlaceField.setDispClassField("reqPlace");
            reqPlaceField.setValueClassField("reqPlace");
            reqPlaceField.setAllowCreate(true).setAllowUpdate(true);
            reqPlaceField.realType(PunchPlaceEnum.class); 

        }
        
        CgField reqWifiPointField = page.newField("reqWifiPoint", CgField.Type.Hidden);
        {
        	reqWifiPointField.setDispClassField("reqWifiPoint");
        	reqWifiPointField.setValueClassField("reqWifiPoint");
        	reqWifiPointField.setAllowCreate(true).setAllowUpdate(true);
        	reqWifiPointField.realType(String.class);        	
        }
        
        CgField reqWifiMacField = page.newField("reqWifiMac", CgField.Type.Hidden);
        {
        	reqWifiMacField.setDispClassField("reqWifiMac");
        	reqWifiMacField.setValueClassField("reqWifiMac");
        	reqWifiMacField.setAllowCreate(true).setAllowUpdate(true);
        	reqWifiMacField.realType(MacAddress.class);        	
        }
        
        CgField reqGpsPlaceField = page.newField("reqGpsPlace", CgField.Type.Hidden);
        {
        	reqGpsPlaceField.setDispClassField("reqGpsPlace");
        	reqGpsPlaceField.setValueClassField("reqGpsPlace");
        	reqGpsPlaceField.setAllowCreate(true).setAllowUpdate(true);
        	reqGpsPlaceField.realType(String.class);      	
        }

        CgField reqGpsLocationField = page.newField("reqGpsLocation", CgField.Type.Hidden);
        {
        	reqGpsLocationField.setDispClassField("reqGpsLocation");
        	reqGpsLocationField.setValueClassField("reqGpsLocation");
        	reqGpsLocationField.setAllowCreate(true).setAllowUpdate(true);
        	reqGpsLocationField.realType(GeoPoint.class);      	
        }
        
        // The same hidden Integer-validated reqFaceDeviceOid that the 102M make-up forms carry.
        CgField reqFaceDeviceOidField = page.newField("reqFaceDeviceOid", CgField.Type.Hidden);
        {
        	reqFaceDeviceOidField.setDispClassField("reqFaceDeviceOid");
        	reqFaceDeviceOidField.setValueClassField("reqFaceDeviceOid");
        	reqFaceDeviceOidField.setAllowCreate(true).setAllowUpdate(true);
        	reqFaceDeviceOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        	reqFaceDeviceOidField.realType(Integer.class);      	
        }        
        
        CgField reqNoteField = page.newField("reqNote", CgField.Type.Hidden);
        {
        	reqNoteField.setDispClassField("reqNote");
        	reqNoteField.setValueClassField("reqNote");
        	reqNoteField.setAllowCreate(true).setAllowUpdate(true);
        	reqNoteField.realType(String.class);    				
        }
        
        // Save Button
        CgButton saveButton = page.newButton("save");
        // Saving returns to List151M2.
        saveButton.setNextPageId("List151M2");
        saveButton.setNextFunctionCode("151M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("ccn_update151m4_label_save");
    }


    /**
     * An appeal eform for CcnPunchAppeal. It shows the current punch time, punchHhmm and
     * displayState read-only, and asks for a Required requested time and Hhmm.
     */
    protected void createUpdate151M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update151M5");
        page.childPage(false);
        page.setEform(true);
        page.setFlowCode("CcnPunchAppeal");
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField f;
        
        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        f = page.newField("type", CgField.Type.Menu);
        f.setDispClassField("type");
        f.setValueClassField("type");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(PunchTypeEnum.class);

        // punchTime, punchHhmm and displayState all have both flags false. They show the current
        // values beside the requested ones.
        f = page.newField("punchTime", CgField.Type.Time);
        f.setDispClassField("punchTime");
        f.setValueClassField("punchTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("punchHhmm", CgField.Type.Hidden);
        f.setDispClassField("punchHhmm");
        f.setValueClassField("punchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("displayState", CgField.Type.Text);
        f.setDispClassField("displayState");
        f.setValueClassField("displayState");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        // The requested time pair: reqPunchTime as a visible Required Time, and reqPunchHhmm below
        // as a Hidden Required Hhmm.
        f = page.newField("reqPunchTime", CgField.Type.Time);
        f.setDispClassField("reqPunchTime");
        f.setValueClassField("reqPunchTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(Date.class);

        f = page.newField("reqPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("reqPunchHhmm");
        f.setValueClassField("reqPunchHhmm");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(Hhmm.class);

        CgButton b = page.newButton("save");
        b.setNextPageId("List151M2");
        b.setNextFunctionCode("151M");
        b.setHasApi(true);
        b.setLabelResId("ccn_update151m5_label_save");
    }

    /**
     * The fields, the flow code CcnPunchAppeal and the save target match Update151M5. Only the
     * page id and the label ccn_update151m6_label_save differ. View151M3 reaches it through
     * adminAdjustEntry.
     */
    protected void createUpdate151M6(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update151M6");
        page.childPage(false);
        page.setEform(true);
        page.setFlowCode("CcnPunchAppeal");
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField f;
        
        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        f = page.newField("type", CgField.Type.Menu);
        f.setDispClassField("type");
        f.setValueClassField("type");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(PunchTypeEnum.class);

        f = page.newField("punchTime", CgField.Type.Time);
        f.setDispClassField("punchTime");
        f.setValueClassField("punchTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("punchHhmm", CgField.Type.Hidden);
        f.setDispClassField("punchHhmm");
        f.setValueClassField("punchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("displayState", CgField.Type.Text);
        f.setDispClassField("displayState");
        f.setValueClassField("displayState");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("reqPunchTime", CgField.Type.Time);
        f.setDispClassField("reqPunchTime");
        f.setValueClassField("reqPunchTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(Date.class);

        f = page.newField("reqPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("reqPunchHhmm");
        f.setValueClassField("reqPunchHhmm");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(Hhmm.class);

        CgButton b = page.newButton("save");
        b.setNextPageId("List151M2");
        b.setNextFunctionCode("151M");
        b.setHasApi(true);
        b.setLabelResId("ccn_update151m6_label_save");
    }

    /**
     * The child punch log list of View151M3. Its punchTime has both flags false, where List125M20
     * and List145M20 allow create.
     */
    protected void createList151M20(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List151M20");
        page.childPage(true);

        CgField f;
        
        f = page.newField("punchTime", CgField.Type.Time);
        f.setDispClassField("punchTime");
        f.setValueClassField("punchTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Date.class);
    }

    /**
     * Filters by employee with Equal and by a day range with punchDayRg.
     */
    protected void createQuery152M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query152M1");
        page.childPage(false);

        CgField f;
        
        f = page.newField("empOid", CgField.Type.Suggest);
        f.setDispClassField("empOid");
        f.setValueClassField("empOid");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.setRealFieldCode("empOidEq");
        f.queryOper(QueryOperEnum.Equal);
        f.realType(Integer.class);

        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.setRealFieldCode("punchDayRg");
        f.queryOper(QueryOperEnum.Range);
        f.realType(CalDate.class);

        CgButton b = page.newButton("query");
        b.setNextPageId("List152M2");
        b.setNextFunctionCode("152M");
        b.setHasApi(true);
        b.setLabelResId("ccn_query152m1_label_query");
    }

    /**
     * A change record list. Each row pairs an original state and time with a requested state and
     * time, keeps both Hhmm values Hidden, and ends with a Required logTime.
     */
    protected void createList152M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List152M2");
        page.childPage(false);

        CgField f;
        
        f = page.newField("applyUid", CgField.Type.Hidden);
        f.setDispClassField("applyUid");
        f.setValueClassField("applyUid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);
        f.setUserField(true);

        f = page.newField("employeeEbo.name", CgField.Type.Text);
        f.setDispClassField("employeeEbo.name");
        f.setValueClassField("employeeEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("departmentEbo.name", CgField.Type.Text);
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("departmentEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        f = page.newField("type", CgField.Type.Text);
        f.setDispClassField("type");
        f.setValueClassField("type");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(PunchTypeEnum.class);

        // origState and reqState are both PunchStateFsm columns that allow create and not update.
        f = page.newField("origState", CgField.Type.Text);
        f.setDispClassField("origState");
        f.setValueClassField("origState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("origPunchTime", CgField.Type.Time);
        f.setDispClassField("origPunchTime");
        f.setValueClassField("origPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("origPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("origPunchHhmm");
        f.setValueClassField("origPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("reqState", CgField.Type.Text);
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("reqPunchTime", CgField.Type.Time);
        f.setDispClassField("reqPunchTime");
        f.setValueClassField("reqPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("reqPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("reqPunchHhmm");
        f.setValueClassField("reqPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        // logTime is a Required Time with both flags false. View152M3 keeps the same value Hidden.
        f = page.newField("logTime", CgField.Type.Time);
        f.setDispClassField("logTime");
        f.setValueClassField("logTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(Date.class);

        CgButton b = page.newButton("view");
        b.setNextPageId("View152M3");
        b.setNextFunctionCode("152M");
        b.setHasApi(true);
        b.setLabelResId("ccn_list152m2_label_view");
    }

    /**
     * A detail view split into two FieldSet groups, punchInfo and ModifyDesc, followed by two
     * attachment fields shown only when non-empty.
     */
    protected void createView152M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View152M3");
        page.childPage(false);
        page.setEform(false);

        CgField f;
        
        // The FieldSet entries have no realType call. They carry only class fields and flags,
        // where every data field also sets a real type.
        f = page.newField("punchInfo", CgField.Type.FieldSet);
        f.setDispClassField("punchInfo");
        f.setValueClassField("punchInfo");
        f.setAllowCreate(true).setAllowUpdate(true);

        f = page.newField("applyUid", CgField.Type.Hidden);
        f.setDispClassField("applyUid");
        f.setValueClassField("applyUid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);
        f.setUserField(true);

        f = page.newField("employeeEbo.name", CgField.Type.Text);
        f.setDispClassField("employeeEbo.name");
        f.setValueClassField("employeeEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("departmentEbo.name", CgField.Type.Text);
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("departmentEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        f = page.newField("type", CgField.Type.Text);
        f.setDispClassField("type");
        f.setValueClassField("type");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(PunchTypeEnum.class);

        f = page.newField("origState", CgField.Type.Text);
        f.setDispClassField("origState");
        f.setValueClassField("origState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("origPunchTime", CgField.Type.Time);
        f.setDispClassField("origPunchTime");
        f.setValueClassField("origPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("origPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("origPunchHhmm");
        f.setValueClassField("origPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("reqState", CgField.Type.Text);
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("reqPunchTime", CgField.Type.Time);
        f.setDispClassField("reqPunchTime");
        f.setValueClassField("reqPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        // reqPunchPoint is a TextArea with both flags false.
        f = page.newField("reqPunchPoint", CgField.Type.TextArea);
        f.setDispClassField("reqPunchPoint");
        f.setValueClassField("reqPunchPoint");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("reqPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("reqPunchHhmm");
        f.setValueClassField("reqPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        // ModifyDesc opens the second group: the creator's display name, the remark and the hidden
        // logTime.
        f = page.newField("ModifyDesc", CgField.Type.FieldSet);
        f.setDispClassField("ModifyDesc");
        f.setValueClassField("ModifyDesc");
        f.setAllowCreate(true).setAllowUpdate(true);

        // createUserMemberEbo.dispName is read through a dotted path with both flags false.
        f = page.newField("createUserMemberEbo.dispName", CgField.Type.Text);
        f.setDispClassField("createUserMemberEbo.dispName");
        f.setValueClassField("createUserMemberEbo.dispName");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        // remark is a TextArea that allows create and not update.
        f = page.newField("remark", CgField.Type.TextArea);
        f.setDispClassField("remark");
        f.setValueClassField("remark");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("logTime", CgField.Type.Hidden);
        f.setDispClassField("logTime");
        f.setValueClassField("logTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(Date.class);

        // The images and attFiles fields are File fields with real type T3FileSet, each with
        // setHideIfEmpty(true).
        f = page.newField("clockPunchReqEbo.images", CgField.Type.File);
        f.setDispClassField("clockPunchReqEbo.images");
        f.setValueClassField("clockPunchReqEbo.images");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.realType(T3FileSet.class);

        f = page.newField("clockPunchReqEbo.attFiles", CgField.Type.File);
        f.setDispClassField("clockPunchReqEbo.attFiles");
        f.setValueClassField("clockPunchReqEbo.attFiles");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.realType(T3FileSet.class);
    }

    /**
     * A single day-range filter, punchDayRg with Range. Unlike Query152M1 it has no employee
     * filter.
     */
    protected void createQuery153M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query153M1");
        page.childPage(false);

        CgField f;
        
        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.setRealFieldCode("punchDayRg");
        f.queryOper(QueryOperEnum.Range);
        f.realType(CalDate.class);

        CgButton b = page.newButton("query");
        b.setNextPageId("List153M2");
        b.setNextFunctionCode("153M");
        b.setHasApi(true);
        b.setLabelResId("ccn_query153m1_label_query");
    }

    /**
     * Like List152M2, but without the applicant and employee name fields; the department name is
     * the first column.
     */
    protected void createList153M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List153M2");
        page.childPage(false);

        CgField f;
        
        f = page.newField("departmentEbo.name", CgField.Type.Text);
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("departmentEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("punchDay", CgField.Type.Y6dDate);
        f.setDispClassField("punchDay");
        f.setValueClassField("punchDay");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        f = page.newField("type", CgField.Type.Text);
        f.setDispClassField("type");
        f.setValueClassField("type");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(PunchTypeEnum.class);

        f = page.newField("origState", CgField.Type.Text);
        f.setDispClassField("origState");
        f.setValueClassField("origState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("origPunchTime", CgField.Type.Time);
        f.setDispClassField("origPunchTime");
        f.setValueClassField("origPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("reqState", CgField.Type.Text);
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(PunchStateFsm.class);

        f = page.newField("origPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("origPunchHhmm");
        f.setValueClassField("origPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("reqPunchTime", CgField.Type.Time);
        f.setDispClassField("reqPunchTime");
        f.setValueClassField("reqPunchTime");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(Date.class);

        f = page.newField("reqPunchHhmm", CgField.Type.Hidden);
        f.setDispClassField("reqPunchHhmm");
        f.setValueClassField("reqPunchHhmm");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Hhmm.class);

        f = page.newField("logTime", CgField.Type.Time);
        f.setDispClassField("logTime");
        f.setValueClassField("logTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(Date.class);

        CgButton b = page.newButton("view");
        b.setNextPageId("View153M3");
        b.setNextFunctionCode("153M");
        b.setHasApi(true);
        b.setLabelResId("ccn_list153m2_label_view");
    }


    /**
     * Matches View152M3 without the applyUid and employee name fields. The two FieldSet groups and
     * the two attachment fields come in the same order.
     */
    protected void createView153M3(CgFunction funcPunchDayReq) {
        CgPage viewPunchDayReq = funcPunchDayReq.newPage(CgPage.Type.View, "View153M3");
        viewPunchDayReq.childPage(false);
        viewPunchDayReq.setEform(false);

        // The punchInfo FieldSet has no realType, the same as in View152M3.
        CgField fieldSetPunchDayReq = viewPunchDayReq.newField("punchInfo", CgField.Type.FieldSet);
        fieldSetPunchDayReq.setDispClassField("punchInfo");
        fieldSetPunchDayReq.setValueClassField("punchInfo");
        fieldSetPunchDayReq.setAllowCreate(true).setAllowUpdate(true);

        CgField textPunchDayReqEboName = viewPunchDayReq.newField("departmentEbo.name", CgField.Type.Text);
        textPunchDayReqEboName.setDispClassField("departmentEbo.name");
        textPunchDayReqEboName.setValueClassField("departmentEbo.name");
        textPunchDayReqEboName.setAllowCreate(false).setAllowUpdate(false);
        textPunchDayReqEboName.realType(String.class);

        CgField y6dDatePunchDayReqPunchDay = viewPunchDayReq.newField("punchDay", CgField.Type.Y6dDate);
        y6dDatePunchDayReqPunchDay.setDispClassField("punchDay");
        y6dDatePunchDayReqPunchDay.setValueClassField("punchDay");
        y6dDatePunchDayReqPunchDay.setAllowCreate(true).setAllowUpdate(false);
        y6dDatePunchDayReqPunchDay.addValidationRule(new Required());
        y6dDatePunchDayReqPunchDay.realType(CalDate.class);

        CgField textPunchDayReqType = viewPunchDayReq.newField("type", CgField.Type.Text);
        textPunchDayReqType.setDispClassField("type");
        textPunchDayReqType.setValueClassField("type");
        textPunchDayReqType.setAllowCreate(true).setAllowUpdate(false);
        textPunchDayReqType.addValidationRule(new Required());
        textPunchDayReqType.realType(PunchTypeEnum.class);

        CgField textPunchDayReqOrigState = viewPunchDayReq.newField("origState", CgField.Type.Text);
        textPunchDayReqOrigState.setDispClassField("origState");
        textPunchDayReqOrigState.setValueClassField("origState");
        textPunchDayReqOrigState.setAllowCreate(true).setAllowUpdate(false);
        textPunchDayReqOrigState.realType(PunchStateFsm.class);

        CgField timePunchDayReqOrigPunchTime = viewPunchDayReq.newField("origPunchTime", CgField.Type.Time);
        timePunchDayReqOrigPunchTime.setDispClassField("origPunchTime");
        timePunchDayReqOrigPunchTime.setValueClassField("origPunchTime");
        timePunchDayReqOrigPunchTime.setAllowCreate(true).setAllowUpdate(false);
        timePunchDayReqOrigPunchTime.realType(java.util.Date.class);

        CgField hiddenPunchDayReqOrigPunchHhmm = viewPunchDayReq.newField("origPunchHhmm", CgField.Type.Hidden);
        hiddenPunchDayReqOrigPunchHhmm.setDispClassField("origPunchHhmm");
        hiddenPunchDayReqOrigPunchHhmm.setValueClassField("origPunchHhmm");
        hiddenPunchDayReqOrigPunchHhmm.setAllowCreate(false).setAllowUpdate(false);
        hiddenPunchDayReqOrigPunchHhmm.realType(Hhmm.class);

        CgField textPunchDayReqReqState = viewPunchDayReq.newField("reqState", CgField.Type.Text);
        textPunchDayReqReqState.setDispClassField("reqState");
        textPunchDayReqReqState.setValueClassField("reqState");
        textPunchDayReqReqState.setAllowCreate(true).setAllowUpdate(false);
        textPunchDayReqReqState.realType(PunchStateFsm.class);

        CgField timePunchDayReqReqPunchTime = viewPunchDayReq.newField("reqPunchTime", CgField.Type.Time);
        timePunchDayReqReqPunchTime.setDispClassField("reqPunchTime");
        timePunchDayReqReqPunchTime.setValueClassField("reqPunchTime");
        timePunchDayReqReqPunchTime.setAllowCreate(true).setAllowUpdate(false);
        timePunchDayReqReqPunchTime.realType(java.util.Date.class);

        CgField textAreaPunchDayReqReqPunchPoint = viewPunchDayReq.newField("reqPunchPoint", CgField.Type.TextArea);
        textAreaPunchDayReqReqPunchPoint.setDispClassField("reqPunchPoint");
        textAreaPunchDayReqReqPunchPoint.setValueClassField("reqPunchPoint");
        textAreaPunchDayReqReqPunchPoint.setAllowCreate(false).setAllowUpdate(false);
        textAreaPunchDayReqReqPunchPoint.realType(String.class);

        CgField hiddenPunchDayReqReqPunchHhmm = viewPunchDayReq.newField("reqPunchHhmm", CgField.Type.Hidden);
        hiddenPunchDayReqReqPunchHhmm.setDispClassField("reqPunchHhmm");
        hiddenPunchDayReqReqPunchHhmm.setValueClassField("reqPunchHhmm");
        hiddenPunchDayReqReqPunchHhmm.setAllowCreate(false).setAllowUpdate(false);
        hiddenPunchDayReqReqPunchHhmm.realType(Hhmm.class);

        // ModifyDesc groups the creator name, the remark and the hidden logTime, as in View152M3.
        CgField fieldSetModifyDesc = viewPunchDayReq.newField("ModifyDesc", CgField.Type.FieldSet);
        fieldSetModifyDesc.setDispClassField("ModifyDesc");
        fieldSetModifyDesc.setValueClassField("ModifyDesc");
        fieldSetModifyDesc.setAllowCreate(true).setAllowUpdate(true);

        CgField textPunchDayReqCreateUser = viewPunchDayReq.newField("createUserMemberEbo.dispName", CgField.Type.Text);
        textPunchDayReqCreateUser.setDispClassField("createUserMemberEbo.dispName");
        textPunchDayReqCreateUser.setValueClassField("createUserMemberEbo.dispName");
        textPunchDayReqCreateUser.setAllowCreate(false).setAllowUpdate(false);
        textPunchDayReqCreateUser.realType(String.class);

        CgField textAreaPunchDayReqRemark = viewPunchDayReq.newField("remark", CgField.Type.TextArea);
        textAreaPunchDayReqRemark.setDispClassField("remark");
        textAreaPunchDayReqRemark.setValueClassField("remark");
        textAreaPunchDayReqRemark.setAllowCreate(true).setAllowUpdate(false);
        textAreaPunchDayReqRemark.realType(String.class);

        CgField hiddenPunchDayReqLogTime = viewPunchDayReq.newField("logTime", CgField.Type.Hidden);
        hiddenPunchDayReqLogTime.setDispClassField("logTime");
        hiddenPunchDayReqLogTime.setValueClassField("logTime");
        hiddenPunchDayReqLogTime.setAllowCreate(false).setAllowUpdate(false);
        hiddenPunchDayReqLogTime.addValidationRule(new Required());
        hiddenPunchDayReqLogTime.realType(java.util.Date.class);

        // images and attFiles are again T3FileSet File fields hidden when empty.
        CgField fileImages = viewPunchDayReq.newField("clockPunchReqEbo.images", CgField.Type.File);
        fileImages.setDispClassField("clockPunchReqEbo.images");
        fileImages.setValueClassField("clockPunchReqEbo.images");
        fileImages.setAllowCreate(false).setAllowUpdate(false);
        fileImages.setHideIfEmpty(true);
        fileImages.realType(T3FileSet.class);

        CgField fileAttFiles = viewPunchDayReq.newField("clockPunchReqEbo.attFiles", CgField.Type.File);
        fileAttFiles.setDispClassField("clockPunchReqEbo.attFiles");
        fileAttFiles.setValueClassField("clockPunchReqEbo.attFiles");
        fileAttFiles.setAllowCreate(false).setAllowUpdate(false);
        fileAttFiles.setHideIfEmpty(true);
        fileAttFiles.realType(T3FileSet.class);
    }

    /**
     * Filters by employee with Equal and by a day range, leading to List154M2.
     */
    protected void createQuery154M1(CgFunction funcClockPunch) {
        CgPage queryTimeCardStatus = funcClockPunch.newPage(CgPage.Type.Query, "Query154M1");
        queryTimeCardStatus.childPage(false);

        CgField suggestPunchDayEmpOid = queryTimeCardStatus.newField("empOid", CgField.Type.Suggest);
        suggestPunchDayEmpOid.setDispClassField("empOid");
        suggestPunchDayEmpOid.setValueClassField("empOid");
        suggestPunchDayEmpOid.setAllowCreate(true).setAllowUpdate(false);
        suggestPunchDayEmpOid.setRealFieldCode("empOidEq");
        suggestPunchDayEmpOid.queryOper(QueryOperEnum.Equal);
        suggestPunchDayEmpOid.realType(java.lang.Integer.class);

        CgField y6dDatePunchDayPunchDay = queryTimeCardStatus.newField("punchDay", CgField.Type.Y6dDate);
        y6dDatePunchDayPunchDay.setDispClassField("punchDay");
        y6dDatePunchDayPunchDay.setValueClassField("punchDay");
        y6dDatePunchDayPunchDay.setAllowCreate(true).setAllowUpdate(false);
        y6dDatePunchDayPunchDay.setRealFieldCode("punchDayRg");
        y6dDatePunchDayPunchDay.queryOper(QueryOperEnum.Range);
        y6dDatePunchDayPunchDay.realType(CalDate.class);

        CgButton btnQuery = queryTimeCardStatus.newButton("query");
        btnQuery.setNextPageId("List154M2");
        btnQuery.setNextFunctionCode("154M");
        btnQuery.setHasApi(true);
        btnQuery.setLabelResId("ccn_query154m1_label_query");
    }

    /**
     * A status list showing the applicant, employee and department, the day and type, shift type
     * and name, break start and end, and displayState, with result kept Hidden.
     */
    protected void createList154M2(CgFunction funcClockPunch) {
        CgPage listTimeCardStatus = funcClockPunch.newPage(CgPage.Type.List, "List154M2");
        listTimeCardStatus.childPage(false);

        CgField hiddenTimeCardStatusApplyUid = listTimeCardStatus.newField("applyUid", CgField.Type.Hidden);
        hiddenTimeCardStatusApplyUid.setDispClassField("applyUid");
        hiddenTimeCardStatusApplyUid.setValueClassField("applyUid");
        hiddenTimeCardStatusApplyUid.setAllowCreate(false).setAllowUpdate(false);
        hiddenTimeCardStatusApplyUid.realType(String.class);
        hiddenTimeCardStatusApplyUid.setUserField(true);

        CgField textTimeCardStatusEboName = listTimeCardStatus.newField("employeeEbo.name", CgField.Type.Text);
        textTimeCardStatusEboName.setDispClassField("employeeEbo.name");
        textTimeCardStatusEboName.setValueClassField("employeeEbo.name");
        textTimeCardStatusEboName.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusEboName.realType(String.class);

        CgField textTimeCardStatusDepartmentEboName = listTimeCardStatus.newField("departmentEbo.name", CgField.Type.Text);
        textTimeCardStatusDepartmentEboName.setDispClassField("departmentEbo.name");
        textTimeCardStatusDepartmentEboName.setValueClassField("departmentEbo.name");
        textTimeCardStatusDepartmentEboName.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusDepartmentEboName.realType(String.class);

        CgField y6dDateTimeCardStatusPunchDay = listTimeCardStatus.newField("punchDay", CgField.Type.Y6dDate);
        y6dDateTimeCardStatusPunchDay.setDispClassField("punchDay");
        y6dDateTimeCardStatusPunchDay.setValueClassField("punchDay");
        y6dDateTimeCardStatusPunchDay.setAllowCreate(true).setAllowUpdate(false);
        y6dDateTimeCardStatusPunchDay.addValidationRule(new Required());
        y6dDateTimeCardStatusPunchDay.realType(CalDate.class);

        CgField textTimeCardStatusType = listTimeCardStatus.newField("type", CgField.Type.Text);
        textTimeCardStatusType.setDispClassField("type");
        textTimeCardStatusType.setValueClassField("type");
        textTimeCardStatusType.setAllowCreate(true).setAllowUpdate(false);
        textTimeCardStatusType.addValidationRule(new Required());
        textTimeCardStatusType.realType(PunchTypeEnum.class);

        // shiftTypeName and shiftName are visible Strings with both flags true.
        CgField textTimeCardStatusShiftType = listTimeCardStatus.newField("shiftTypeName", CgField.Type.Text);
        textTimeCardStatusShiftType.setDispClassField("shiftTypeName");
        textTimeCardStatusShiftType.setValueClassField("shiftTypeName");
        textTimeCardStatusShiftType.setAllowCreate(true).setAllowUpdate(true);
        textTimeCardStatusShiftType.realType(String.class);

        CgField textTimeCardStatusShift = listTimeCardStatus.newField("shiftName", CgField.Type.Text);
        textTimeCardStatusShift.setDispClassField("shiftName");
        textTimeCardStatusShift.setValueClassField("shiftName");
        textTimeCardStatusShift.setAllowCreate(true).setAllowUpdate(true);
        textTimeCardStatusShift.realType(String.class);

        // breakStartTime and breakEndTime are Time fields with Date real types and both flags
        // true.
        CgField timeTimeCardStatusBreakStartTime = listTimeCardStatus.newField("breakStartTime", CgField.Type.Time);
        timeTimeCardStatusBreakStartTime.setDispClassField("breakStartTime");
        timeTimeCardStatusBreakStartTime.setValueClassField("breakStartTime");
        timeTimeCardStatusBreakStartTime.setAllowCreate(true).setAllowUpdate(true);
        timeTimeCardStatusBreakStartTime.realType(Date.class);

        CgField timeTimeCardStatusBreakEndTime = listTimeCardStatus.newField("breakEndTime", CgField.Type.Time);
        timeTimeCardStatusBreakEndTime.setDispClassField("breakEndTime");
        timeTimeCardStatusBreakEndTime.setValueClassField("breakEndTime");
        timeTimeCardStatusBreakEndTime.setAllowCreate(true).setAllowUpdate(true);
        timeTimeCardStatusBreakEndTime.realType(Date.class);

        CgField textTimeCardStatusPunchState = listTimeCardStatus.newField("displayState", CgField.Type.Text);
        textTimeCardStatusPunchState.setDispClassField("displayState");
        textTimeCardStatusPunchState.setValueClassField("displayState");
        textTimeCardStatusPunchState.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusPunchState.realType(String.class);

        // result is a Hidden PunchResultEnum with both flags true.
        CgField hiddenTimeCardStatusResult = listTimeCardStatus.newField("result", CgField.Type.Hidden);
        hiddenTimeCardStatusResult.setDispClassField("result");
        hiddenTimeCardStatusResult.setValueClassField("result");
        hiddenTimeCardStatusResult.setAllowCreate(true).setAllowUpdate(true);
        hiddenTimeCardStatusResult.realType(PunchResultEnum.class);

        // Opens View154M3 in function 154M.
        CgButton btnView = listTimeCardStatus.newButton("view");
        btnView.setNextPageId("View154M3");
        btnView.setNextFunctionCode("154M");
        btnView.setHasApi(true);
        btnView.setLabelResId("ccn_list154m2_label_view");
    }

    /**
     * A detail view with the same field codes and settings as List154M2, in the same order. It
     * declares no buttons.
     */
    protected void createView154M3(CgFunction funcClockPunch) {
        CgPage viewTimeCardStatusDetail = funcClockPunch.newPage(CgPage.Type.View, "View154M3");
        viewTimeCardStatusDetail.childPage(false);
        viewTimeCardStatusDetail.setEform(false);
        CgField hiddenTimeCardStatusApplyUid = viewTimeCardStatusDetail.newField("applyUid", CgField.Type.Hidden);
        hiddenTimeCardStatusApplyUid.setDispClassField("applyUid");
        hiddenTimeCardStatusApplyUid.setValueClassField("applyUid");
        hiddenTimeCardStatusApplyUid.setAllowCreate(false).setAllowUpdate(false);
        hiddenTimeCardStatusApplyUid.realType(String.class);
        hiddenTimeCardStatusApplyUid.setUserField(true);

        CgField textTimeCardStatusDetailEboName = viewTimeCardStatusDetail.newField("employeeEbo.name", CgField.Type.Text);
        textTimeCardStatusDetailEboName.setDispClassField("employeeEbo.name");
        textTimeCardStatusDetailEboName.setValueClassField("employeeEbo.name");
        textTimeCardStatusDetailEboName.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusDetailEboName.realType(String.class);

        CgField textTimeCardStatusDetailDepartmentEboName = viewTimeCardStatusDetail.newField("departmentEbo.name", CgField.Type.Text);
        textTimeCardStatusDetailDepartmentEboName.setDispClassField("departmentEbo.name");
        textTimeCardStatusDetailDepartmentEboName.setValueClassField("departmentEbo.name");
        textTimeCardStatusDetailDepartmentEboName.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusDetailDepartmentEboName.realType(String.class);

        CgField y6dDateTimeCardStatusDetailPunchDay = viewTimeCardStatusDetail.newField("punchDay", CgField.Type.Y6dDate);
        y6dDateTimeCardStatusDetailPunchDay.setDispClassField("punchDay");
        y6dDateTimeCardStatusDetailPunchDay.setValueClassField("punchDay");
        y6dDateTimeCardStatusDetailPunchDay.setAllowCreate(true).setAllowUpdate(false);
        y6dDateTimeCardStatusDetailPunchDay.addValidationRule(new Required());
        y6dDateTimeCardStatusDetailPunchDay.realType(CalDate.class);

        CgField textTimeCardStatusDetailType = viewTimeCardStatusDetail.newField("type", CgField.Type.Text);
        textTimeCardStatusDetailType.setDispClassField("type");
        textTimeCardStatusDetailType.setValueClassField("type");
        textTimeCardStatusDetailType.setAllowCreate(true).setAllowUpdate(false);
        textTimeCardStatusDetailType.addValidationRule(new Required());
        textTimeCardStatusDetailType.realType(PunchTypeEnum.class);

        CgField textTimeCardStatusDetailShiftType = viewTimeCardStatusDetail.newField("shiftTypeName", CgField.Type.Text);
        textTimeCardStatusDetailShiftType.setDispClassField("shiftTypeName");
        textTimeCardStatusDetailShiftType.setValueClassField("shiftTypeName");
        textTimeCardStatusDetailShiftType.setAllowCreate(true).setAllowUpdate(true);
        textTimeCardStatusDetailShiftType.realType(String.class);

        CgField textTimeCardStatusDetailShift = viewTimeCardStatusDetail.newField("shiftName", CgField.Type.Text);
        textTimeCardStatusDetailShift.setDispClassField("shiftName");
        textTimeCardStatusDetailShift.setValueClassField("shiftName");
        textTimeCardStatusDetailShift.setAllowCreate(true).setAllowUpdate(true);
        textTimeCardStatusDetailShift.realType(String.class);

        CgField timeTimeCardStatusDetailBreakStartTime = viewTimeCardStatusDetail.newField("breakStartTime", CgField.Type.Time);
        timeTimeCardStatusDetailBreakStartTime.setDispClassField("breakStartTime");
        timeTimeCardStatusDetailBreakStartTime.setValueClassField("breakStartTime");
        timeTimeCardStatusDetailBreakStartTime.setAllowCreate(true).setAllowUpdate(true);
        timeTimeCardStatusDetailBreakStartTime.realType(Date.class);

        CgField timeTimeCardStatusDetailBreakEndTime = viewTimeCardStatusDetail.newField("breakEndTime", CgField.Type.Time);
        timeTimeCardStatusDetailBreakEndTime.setDispClassField("breakEndTime");
        timeTimeCardStatusDetailBreakEndTime.setValueClassField("breakEndTime");
        timeTimeCardStatusDetailBreakEndTime.setAllowCreate(true).setAllowUpdate(true);
        timeTimeCardStatusDetailBreakEndTime.realType(Date.class);

        CgField textTimeCardStatusDetailPunchState = viewTimeCardStatusDetail.newField("displayState", CgField.Type.Text);
        textTimeCardStatusDetailPunchState.setDispClassField("displayState");
        textTimeCardStatusDetailPunchState.setValueClassField("displayState");
        textTimeCardStatusDetailPunchState.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusDetailPunchState.realType(String.class);

        CgField hiddenTimeCardStatusDetailResult = viewTimeCardStatusDetail.newField("result", CgField.Type.Hidden);
        hiddenTimeCardStatusDetailResult.setDispClassField("result");
        hiddenTimeCardStatusDetailResult.setValueClassField("result");
        hiddenTimeCardStatusDetailResult.setAllowCreate(true).setAllowUpdate(true);
        hiddenTimeCardStatusDetailResult.realType(PunchResultEnum.class);
    }
}
