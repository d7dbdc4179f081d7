/*
 * Builds the page model for the app registered under the code "evt", entirely through
 * configuration calls on objects handed out by the CgApp base class. The instance initializer
 * creates three functions, and each create method adds pages to its function and then fields and
 * buttons to each page through chained setters on CgPage, CgField and CgButton. Function 500M
 * holds a query, list and view chain plus seven custom pages; function 501M holds query, list,
 * view, create and update pages; 540S is registered with no pages. Pages are linked only by string
 * page ids and function codes set on buttons, so query leads to list, list to view, and the 500M
 * view's update button crosses into 501M.
 */
package com.cydador.evt.android.meta;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.cydador.evt.android.data.EventStatusEnum;
import com.cydador.evt.android.data.MemberTypeEnum;
import com.cydador.evt.android.data.PrivacyEnum;
import com.cydador.evt.android.data.ReminderTypeEnum;
import com.cydador.evt.android.data.ReplyTypeEnum;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Subclass of CgApp whose whole model is assembled while an instance is being constructed. The
 * protected create methods are the extension points: the initializer calls them virtually, so a
 * subclass can override one of them to change a single page or function while leaving the rest as
 * built here.
 */
public class EVTApp extends CgApp {
    {
        // Java runs this instance initializer after super("evt") has returned and before the rest
        // of the constructor body, so the app code is already passed to CgApp when the functions
        // are created. Because the calls dispatch virtually, an override in a subclass runs here
        // before that subclass's own field initializers, so such an override must not rely on
        // fields declared in the subclass.
        create500M();
        // 500M is built before 501M, but the 500M view already names Update501M4 by plain string,
        // so that link is recorded before the target page has been added.
        create501M();
        // Registered last; the method adds a function and no pages, so this function carries only
        // its code.
        create540S();
    }

    /**
     * The fixed code "evt" is also the prefix of every label resource id in this class, which
     * follow the pattern evt_ plus the lowercase page id plus _label_ plus the button name, for
     * example "evt_query500m1_label_query" for the query button on Query500M1.
     */
    public EVTApp() {
        super("evt");
    }
    /**
     * Creates function 500M and fills it in a fixed order: the three standard pages first, then
     * the custom pages numbered 101, 102 and 104 to 108. Every page method receives this same
     * CgFunction and adds its page with newPage, so the function object is the only state the page
     * methods share.
     */
    protected void create500M() {
        // The constant is used only for newFunction; buttons on 500M pages repeat "500M" as
        // separate literals, so renaming the function means changing those literals as well or
        // their links will name a code that no longer matches.
        final String FCODE = "500M";
        CgFunction function = newFunction(FCODE);

        createQuery500M1(function);
        createList500M2(function);
        createView500M3(function);

        // Each custom call registers a Custom-type page with childPage(false) and nothing more;
        // these pages get no fields or buttons in this class.
        createCustom500M101(function);
        createCustom500M102(function);
        createCustom500M104(function);
        createCustom500M105(function);
        createCustom500M106(function);
        createCustom500M107(function);
        createCustom500M108(function);
    }
    /**
     * Creates function 501M with a query, list, view, create and update page. The create and
     * update methods build two separate pages whose field lists are kept identical, and both their
     * save buttons return to List501M2.
     */
    protected void create501M() {
        final String FCODE = "501M";
        CgFunction function = newFunction(FCODE);

        createQuery501M1(function);
        createList501M2(function);
        createView501M3(function);
        // Create501M4 is added before Update501M4; the list and view pages of both functions link
        // to Update501M4, while no button shown here names Create501M4 as its next page.
        createCreate501M4(function);
        createUpdate501M4(function);
    }
    /**
     * Registers function 540S; the returned CgFunction is not kept because no page is added to it.
     */
    protected void create540S() {
        final String FCODE = "540S";
        newFunction(FCODE);
    }

    /**
     * Builds the 500M search form. Each criterion takes its display and value paths from eventSqb,
     * keeps eventEbo as the field code, and gets a real field code that appends an operator suffix
     * matching its queryOper: topic becomes eventEbo.topicCt with Contain, status becomes
     * eventEbo.statusEq with Equal, and eventStartTime becomes eventEbo.eventStartTimeGt with
     * GreaterThan. The single query button leads to List500M2.
     */
    protected void createQuery500M1(CgFunction function) {
        String pageId = "Query500M1";

        CgPage page = function.newPage(CgPage.Type.Query, pageId);
        // childPage(false) is set on every page created in this class, including the empty custom
        // pages.
        page.childPage(false);

        {
            // Free-text criterion: the field is coded eventEbo.topic while both display and value
            // paths point to eventSqb.topic, the pattern shared by the other eventEbo criteria on
            // this page.
            CgField field = page.newField("eventEbo.topic", CgField.Type.Text);
            field.setDispClassField("eventSqb.topic");
            field.setValueClassField("eventSqb.topic");
            // Both flags are false on every eventEbo criterion here; only the top-level userOid
            // and replyType criteria set either flag to true.
            field.setAllowCreate(false).setAllowUpdate(false);
            // The Ct suffix and the Contain operator on the next line are set as a pair, like Eq
            // with Equal and Gt with GreaterThan below, so changing one of them should change its
            // partner too.
            field.setRealFieldCode("eventEbo.topicCt");
            field.queryOper(QueryOperEnum.Contain);
            field.realType(String.class);
        }

        {
            // Menu-type criterion whose real type is EventStatusEnum; it compares with Equal
            // through the real field code eventEbo.statusEq.
            CgField field = page.newField("eventEbo.status", CgField.Type.Menu);
            field.setDispClassField("eventSqb.status");
            field.setValueClassField("eventSqb.status");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.setRealFieldCode("eventEbo.statusEq");
            field.queryOper(QueryOperEnum.Equal);
            field.realType(EventStatusEnum.class);
        }

        {
            // Member-suggest criterion with a split between display and value: the display path is
            // userMemberEbo.dispUserNickname while the value path is the plain userOid, so a
            // nickname is shown and an Integer id is carried. It has no eventSqb or eventEbo
            // prefix and is flagged creatable but not updatable.
            CgField field = page.newField("userOid", CgField.Type.MemberSuggest);
            field.setDispClassField("userMemberEbo.dispUserNickname");
            field.setValueClassField("userOid");
            field.setAllowCreate(true).setAllowUpdate(false);
            field.setRealFieldCode("userOidEq");
            // The validation rule is written with its full package because only Required is
            // imported from that package; a bare Integer in this file resolves to
            // java.lang.Integer, as in realType(Integer.class) two lines below.
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.queryOper(QueryOperEnum.Equal);
            field.realType(Integer.class);
            // Marked as a user field, like the other user-id fields in this class: hostUserOid on
            // three pages and createUserOid on the two 501M forms.
            field.setUserField(true);
        }

        {
            // Time-type criterion on the event start; GreaterThan pairs with the Gt suffix in
            // eventEbo.eventStartTimeGt, and its real type is java.util.Date.
            CgField field = page.newField("eventEbo.eventStartTime", CgField.Type.Time);
            field.setDispClassField("eventSqb.eventStartTime");
            field.setValueClassField("eventSqb.eventStartTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.setRealFieldCode("eventEbo.eventStartTimeGt");
            field.queryOper(QueryOperEnum.GreaterThan);
            field.realType(java.util.Date.class);
        }

        {
            // Reply-type criterion with a top-level path, flagged both creatable and updatable,
            // unlike every eventEbo criterion above; it compares with Equal through replyTypeEq
            // and its real type is ReplyTypeEnum.
            CgField field = page.newField("replyType", CgField.Type.Menu);
            field.setDispClassField("replyType");
            field.setValueClassField("replyType");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.setRealFieldCode("replyTypeEq");
            field.queryOper(QueryOperEnum.Equal);
            field.realType(ReplyTypeEnum.class);
        }

        {
            // Navigation is by string only: List500M2 and 500M must keep matching the pageId in
            // createList500M2 and the code in create500M. setHasApi(true) is called on every
            // button in this class.
            CgButton button = page.newButton("query");
            button.setNextPageId("List500M2");
            button.setNextFunctionCode("500M");
            button.setHasApi(true);
            button.setLabelResId("evt_query500m1_label_query");
        }
    }
    /**
     * Defines the columns of the 500M result list, all read from eventEbo paths with display and
     * value on the same path and both flags false. Required is set on topic, createTime,
     * eventStartTime, the two counters and the two Hidden flags, while eventEndTime and images
     * carry no rule. The only button opens View500M3.
     */
    protected void createList500M2(CgFunction function) {
        String pageId = "List500M2";

        CgPage page = function.newPage(CgPage.Type.List, pageId);
        page.childPage(false);

        {
            CgField field = page.newField("eventEbo.topic", CgField.Type.Text);
            field.setDispClassField("eventEbo.topic");
            field.setValueClassField("eventEbo.topic");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(String.class);
        }

        {
            // Shown as a Text field although its real type is java.util.Date; on this list every
            // date column uses Text, while the Time type appears on the query, view and form
            // pages.
            CgField field = page.newField("eventEbo.createTime", CgField.Type.Text);
            field.setDispClassField("eventEbo.createTime");
            field.setValueClassField("eventEbo.createTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("eventEbo.eventStartTime", CgField.Type.Text);
            field.setDispClassField("eventEbo.eventStartTime");
            field.setValueClassField("eventEbo.eventStartTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            // The end time is the one date column without Required, so a list row may lack it
            // while still having createTime and eventStartTime.
            CgField field = page.newField("eventEbo.eventEndTime", CgField.Type.Text);
            field.setDispClassField("eventEbo.eventEndTime");
            field.setValueClassField("eventEbo.eventEndTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(java.util.Date.class);
        }

        {
            // File-type column whose real type is T3FileSet, the same type used for every images,
            // attFiles and previewUrlFiles field in this class.
            CgField field = page.newField("eventEbo.images", CgField.Type.File);
            field.setDispClassField("eventEbo.images");
            field.setValueClassField("eventEbo.images");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(T3FileSet.class);
        }

        {
            // Counters combine Required, the validation Integer rule and a java.lang.Integer real
            // type; the fully qualified java.lang.Integer here names the same class as the bare
            // Integer used on other pages.
            CgField field = page.newField("eventEbo.likeCnt", CgField.Type.Text);
            field.setDispClassField("eventEbo.likeCnt");
            field.setValueClassField("eventEbo.likeCnt");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            CgField field = page.newField("eventEbo.commentCnt", CgField.Type.Text);
            field.setDispClassField("eventEbo.commentCnt");
            field.setValueClassField("eventEbo.commentCnt");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            // Hidden Boolean flags still carry Required, so on this page Hidden does not relax the
            // rule set; isComment below is configured the same way.
            CgField field = page.newField("eventEbo.isLike", CgField.Type.Hidden);
            field.setDispClassField("eventEbo.isLike");
            field.setValueClassField("eventEbo.isLike");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("eventEbo.isComment", CgField.Type.Hidden);
            field.setDispClassField("eventEbo.isComment");
            field.setValueClassField("eventEbo.isComment");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            // Opens View500M3 in the same function; like every other button here it is marked as
            // having an API call, and its label id follows the evt_ plus page id pattern.
            CgButton button = page.newButton("view");
            button.setNextPageId("View500M3");
            button.setNextFunctionCode("500M");
            button.setHasApi(true);
            button.setLabelResId("evt_list500m2_label_view");
        }
    }
    /**
     * Builds the 500M detail page. It mixes read-only eventEbo fields copied from the list with
     * top-level fields (host, reply counts, permission flags) that are flagged creatable and
     * updatable, and it calls setEform(false) as the 501M view and form pages also do. Its update
     * button jumps to Update501M4 in function 501M; its delete button returns to List500M2.
     */
    protected void createView500M3(CgFunction function) {
        String pageId = "View500M3";

        CgPage page = function.newPage(CgPage.Type.View, pageId);
        page.childPage(false);
        page.setEform(false);

        {
            CgField field = page.newField("eventEbo.topic", CgField.Type.Text);
            field.setDispClassField("eventEbo.topic");
            field.setValueClassField("eventEbo.topic");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(String.class);
        }

        {
            CgField field = page.newField("eventEbo.detail", CgField.Type.Text);
            field.setDispClassField("eventEbo.detail");
            field.setValueClassField("eventEbo.detail");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(String.class);
        }

        {
            // Here status is a plain Text field with Required, while the query page offers the
            // same value as a Menu; both declare EventStatusEnum as the real type.
            CgField field = page.newField("eventEbo.status", CgField.Type.Text);
            field.setDispClassField("eventEbo.status");
            field.setValueClassField("eventEbo.status");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(EventStatusEnum.class);
        }

        {
            // Same display and value split as the query's userOid:
            // hostUserMemberEbo.dispUserNickname is displayed and hostUserOid is the value, but
            // here both flags are true, whereas the 501M pages make hostUserOid create-only.
            CgField field = page.newField("hostUserOid", CgField.Type.MemberSuggest);
            field.setDispClassField("hostUserMemberEbo.dispUserNickname");
            field.setValueClassField("hostUserOid");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
            field.setUserField(true);
        }

        {
            // Top-level host name, stored as a String with no rule, next to the suggest field
            // above.
            CgField field = page.newField("hostName", CgField.Type.Text);
            field.setDispClassField("hostName");
            field.setValueClassField("hostName");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            CgField field = page.newField("eventEbo.createTime", CgField.Type.Text);
            field.setDispClassField("eventEbo.createTime");
            field.setValueClassField("eventEbo.createTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("eventEbo.eventStartTime", CgField.Type.Text);
            field.setDispClassField("eventEbo.eventStartTime");
            field.setValueClassField("eventEbo.eventStartTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("eventEbo.eventEndTime", CgField.Type.Text);
            field.setDispClassField("eventEbo.eventEndTime");
            field.setValueClassField("eventEbo.eventEndTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(java.util.Date.class);
        }

        {
            // Location text on the eventEbo path; neither it nor latitude and longitude below
            // carries a rule.
            CgField field = page.newField("eventEbo.location", CgField.Type.Text);
            field.setDispClassField("eventEbo.location");
            field.setValueClassField("eventEbo.location");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(String.class);
        }

        {
            // Latitude and longitude are declared with String as their real type, not a numeric
            // type, and are read-only like the other eventEbo fields.
            CgField field = page.newField("eventEbo.latitude", CgField.Type.Text);
            field.setDispClassField("eventEbo.latitude");
            field.setValueClassField("eventEbo.latitude");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(String.class);
        }

        {
            CgField field = page.newField("eventEbo.longitude", CgField.Type.Text);
            field.setDispClassField("eventEbo.longitude");
            field.setValueClassField("eventEbo.longitude");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(String.class);
        }

        {
            CgField field = page.newField("eventEbo.likeCnt", CgField.Type.Text);
            field.setDispClassField("eventEbo.likeCnt");
            field.setValueClassField("eventEbo.likeCnt");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            CgField field = page.newField("eventEbo.commentCnt", CgField.Type.Text);
            field.setDispClassField("eventEbo.commentCnt");
            field.setValueClassField("eventEbo.commentCnt");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            CgField field = page.newField("eventEbo.isLike", CgField.Type.Hidden);
            field.setDispClassField("eventEbo.isLike");
            field.setValueClassField("eventEbo.isLike");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("eventEbo.isComment", CgField.Type.Hidden);
            field.setDispClassField("eventEbo.isComment");
            field.setValueClassField("eventEbo.isComment");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            // Read counter and its Hidden isRead flag appear on this view but not on List500M2;
            // both are Required.
            CgField field = page.newField("eventEbo.readCnt", CgField.Type.Text);
            field.setDispClassField("eventEbo.readCnt");
            field.setValueClassField("eventEbo.readCnt");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            CgField field = page.newField("eventEbo.isRead", CgField.Type.Hidden);
            field.setDispClassField("eventEbo.isRead");
            field.setValueClassField("eventEbo.isRead");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            // Member count, Required and Integer-validated, read-only here while the 501M pages
            // mark memberCnt creatable and updatable.
            CgField field = page.newField("eventEbo.memberCnt", CgField.Type.Text);
            field.setDispClassField("eventEbo.memberCnt");
            field.setValueClassField("eventEbo.memberCnt");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            // isHost is a visible Text field with Boolean type and no Required rule, unlike the
            // Hidden isLike, isComment and isRead flags above, which all carry Required.
            CgField field = page.newField("eventEbo.isHost", CgField.Type.Text);
            field.setDispClassField("eventEbo.isHost");
            field.setValueClassField("eventEbo.isHost");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(Boolean.class);
        }

        {
            // All-day marker, Hidden with no rule, so an absent value passes where the other
            // Hidden flags on this page would not.
            CgField field = page.newField("eventEbo.allDayEvent", CgField.Type.Hidden);
            field.setDispClassField("eventEbo.allDayEvent");
            field.setValueClassField("eventEbo.allDayEvent");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(Boolean.class);
        }

        {
            // The user's reply, shown as Text here and as a Menu on the query page; on this page
            // it is the only top-level field marked Required.
            CgField field = page.newField("replyType", CgField.Type.Text);
            field.setDispClassField("replyType");
            field.setValueClassField("replyType");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(ReplyTypeEnum.class);
        }
        {
            // The three reply counters goingCnt, notGoingCnt and notReplyCnt carry the Integer
            // rule but no Required, and all are flagged creatable and updatable.
            CgField field = page.newField("goingCnt", CgField.Type.Text);
            field.setDispClassField("goingCnt");
            field.setValueClassField("goingCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("notGoingCnt", CgField.Type.Text);
            field.setDispClassField("notGoingCnt");
            field.setValueClassField("notGoingCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("notReplyCnt", CgField.Type.Text);
            field.setDispClassField("notReplyCnt");
            field.setValueClassField("notReplyCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            // Top-level timestamps of Time type, distinct from eventEbo.createTime above;
            // createTime below is Required, lastUpdateTime is not.
            CgField field = page.newField("lastUpdateTime", CgField.Type.Time);
            field.setDispClassField("lastUpdateTime");
            field.setValueClassField("lastUpdateTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("createTime", CgField.Type.Time);
            field.setDispClassField("createTime");
            field.setValueClassField("createTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            // RSVP marker of Boolean type with Required, shown as Text here while the 501M forms
            // use a CheckBox for rsvp.
            CgField field = page.newField("eventEbo.rsvp", CgField.Type.Text);
            field.setDispClassField("eventEbo.rsvp");
            field.setValueClassField("eventEbo.rsvp");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("eventEbo.images", CgField.Type.File);
            field.setDispClassField("eventEbo.images");
            field.setValueClassField("eventEbo.images");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(T3FileSet.class);
        }

        {
            // Attachments are a visible File field here, whereas the 501M view and forms declare
            // attFiles as Hidden.
            CgField field = page.newField("eventEbo.attFiles", CgField.Type.File);
            field.setDispClassField("eventEbo.attFiles");
            field.setValueClassField("eventEbo.attFiles");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(T3FileSet.class);
        }

        {
            // Permission flags canUpdate and canDelete are Hidden Booleans without Required and
            // flagged creatable and updatable, placed just before the update and delete buttons.
            CgField field = page.newField("canUpdate", CgField.Type.Hidden);
            field.setDispClassField("canUpdate");
            field.setValueClassField("canUpdate");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(Boolean.class);
        }
        {
            CgField field = page.newField("canDelete", CgField.Type.Hidden);
            field.setDispClassField("canDelete");
            field.setValueClassField("canDelete");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(Boolean.class);
        }

        {
            // The only button in this class that crosses functions: it names Update501M4 in 501M,
            // so the pageId in createUpdate501M4 and the code in create501M must stay in step with
            // these two literals.
            CgButton button = page.newButton("update");
            button.setNextPageId("Update501M4");
            button.setNextFunctionCode("501M");
            button.setHasApi(true);
            button.setLabelResId("evt_view500m3_label_update");
        }

        {
            // Delete leads back to List500M2 in the same function, the page that opened this view.
            CgButton button = page.newButton("delete");
            button.setNextPageId("List500M2");
            button.setNextFunctionCode("500M");
            button.setHasApi(true);
            button.setLabelResId("evt_view500m3_label_delete");
        }
    }

    // --------------- Custom Start ----------------

    protected void createCustom500M101(CgFunction function) {
        // Custom pages are registered with type Custom and childPage(false) only; the local page
        // variable is not used after that, and any content for these pages is not defined in this
        // class.
        String pageId = "Custom500M101";

        CgPage page = function.newPage(CgPage.Type.Custom, pageId);
        page.childPage(false);
    }
    /**
     * Same empty Custom shape as Custom500M101, under its own page id.
     */
    protected void createCustom500M102(CgFunction function) {
        String pageId = "Custom500M102";

        CgPage page = function.newPage(CgPage.Type.Custom, pageId);
        page.childPage(false);
    }

    /**
     * Empty Custom page; its id continues the 500M1xx numbering after Custom500M102.
     */
    protected void createCustom500M104(CgFunction function) {
        String pageId = "Custom500M104";

        CgPage page = function.newPage(CgPage.Type.Custom, pageId);
        page.childPage(false);
    }

    /**
     * Empty Custom page, configured exactly like the other custom pages of 500M.
     */
    protected void createCustom500M105(CgFunction function) {
        String pageId = "Custom500M105";

        CgPage page = function.newPage(CgPage.Type.Custom, pageId);
        page.childPage(false);
    }

    /**
     * Empty Custom page with childPage(false) and no fields or buttons.
     */
    protected void createCustom500M106(CgFunction function) {
        String pageId = "Custom500M106";

        CgPage page = function.newPage(CgPage.Type.Custom, pageId);
        page.childPage(false);
    }

    /**
     * Empty Custom page; only its id distinguishes it from its neighbours.
     */
    protected void createCustom500M107(CgFunction function) {
        String pageId = "Custom500M107";

        CgPage page = function.newPage(CgPage.Type.Custom, pageId);
        page.childPage(false);
    }

    /**
     * Last of the empty Custom pages added to 500M, in the order create500M calls them.
     */
    protected void createCustom500M108(CgFunction function) {
        String pageId = "Custom500M108";

        CgPage page = function.newPage(CgPage.Type.Custom, pageId);
        page.childPage(false);
    }

    // --------------- Normal Start ----------------

    protected void createQuery501M1(CgFunction function) {
        // Query page for 501M without any criteria fields; its one button opens List501M2 in the
        // same function, so the search carries no filters from this page.
        String pageId = "Query501M1";

        CgPage page = function.newPage(CgPage.Type.Query, pageId);
        page.childPage(false);

        {
            CgButton button = page.newButton("query");
            button.setNextPageId("List501M2");
            button.setNextFunctionCode("501M");
            button.setHasApi(true);
            button.setLabelResId("evt_query501m1_label_query");
        }
    }
    /**
     * Lists 501M items with a visible, Required topic and a Hidden itemSeq. Its update button
     * opens Update501M4, and its delete button names List501M2, the page itself, as the next page.
     */
    protected void createList501M2(CgFunction function) {
        String pageId = "List501M2";

        CgPage page = function.newPage(CgPage.Type.List, pageId);
        page.childPage(false);

        {
            CgField field = page.newField("topic", CgField.Type.Text);
            field.setDispClassField("topic");
            field.setValueClassField("topic");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(String.class);
        }

        {
            // Hidden sequence number, Integer-validated and neither creatable nor updatable; the
            // view and both forms declare itemSeq the same way.
            CgField field = page.newField("itemSeq", CgField.Type.Hidden);
            field.setDispClassField("itemSeq");
            field.setValueClassField("itemSeq");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            CgButton button = page.newButton("update");
            button.setNextPageId("Update501M4");
            button.setNextFunctionCode("501M");
            button.setHasApi(true);
            button.setLabelResId("evt_list501m2_label_update");
        }

        {
            // Delete points back to this same list page, so after the action the next page is
            // List501M2 again.
            CgButton button = page.newButton("delete");
            button.setNextPageId("List501M2");
            button.setNextFunctionCode("501M");
            button.setHasApi(true);
            button.setLabelResId("evt_list501m2_label_delete");
        }
    }
    /**
     * Detail view for 501M items using top-level paths rather than eventEbo ones. Nearly every
     * field is flagged creatable and updatable; createTime, itemId, itemSeq and pinTime are
     * neither, and hostUserOid is create-only. Its buttons repeat the 501M list's targets, update
     * to Update501M4 and delete to List501M2.
     */
    protected void createView501M3(CgFunction function) {
        String pageId = "View501M3";

        CgPage page = function.newPage(CgPage.Type.View, pageId);
        page.childPage(false);
        page.setEform(false);

        {
            // Host id as a Text field with Required and the Integer rule, create-only and marked
            // as a user field; unlike View500M3 it has no separate nickname display path.
            CgField field = page.newField("hostUserOid", CgField.Type.Text);
            field.setDispClassField("hostUserOid");
            field.setValueClassField("hostUserOid");
            field.setAllowCreate(true).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
            field.setUserField(true);
        }

        {
            CgField field = page.newField("topic", CgField.Type.Text);
            field.setDispClassField("topic");
            field.setValueClassField("topic");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(String.class);
        }

        {
            CgField field = page.newField("detail", CgField.Type.Text);
            field.setDispClassField("detail");
            field.setValueClassField("detail");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            // Place text, shared with both 501M forms, without a validation rule.
            CgField field = page.newField("geoPlace", CgField.Type.Text);
            field.setDispClassField("geoPlace");
            field.setValueClassField("geoPlace");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            // Status as Text with Required and EventStatusEnum, here creatable and updatable,
            // unlike the read-only eventEbo.status on View500M3.
            CgField field = page.newField("status", CgField.Type.Text);
            field.setDispClassField("status");
            field.setValueClassField("status");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(EventStatusEnum.class);
        }

        {
            // Start is Required while the end time below is not, the same split used on every page
            // that carries both times.
            CgField field = page.newField("eventStartTime", CgField.Type.Text);
            field.setDispClassField("eventStartTime");
            field.setValueClassField("eventStartTime");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("eventEndTime", CgField.Type.Text);
            field.setDispClassField("eventEndTime");
            field.setValueClassField("eventEndTime");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(java.util.Date.class);
        }

        {
            // From here the counters and flags mirror the eventEbo fields of View500M3 without the
            // prefix, and each is flagged creatable and updatable rather than read-only.
            CgField field = page.newField("likeCnt", CgField.Type.Text);
            field.setDispClassField("likeCnt");
            field.setValueClassField("likeCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            CgField field = page.newField("commentCnt", CgField.Type.Text);
            field.setDispClassField("commentCnt");
            field.setValueClassField("commentCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            CgField field = page.newField("isLike", CgField.Type.Hidden);
            field.setDispClassField("isLike");
            field.setValueClassField("isLike");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("isComment", CgField.Type.Hidden);
            field.setDispClassField("isComment");
            field.setValueClassField("isComment");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("readCnt", CgField.Type.Text);
            field.setDispClassField("readCnt");
            field.setValueClassField("readCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            CgField field = page.newField("isRead", CgField.Type.Hidden);
            field.setDispClassField("isRead");
            field.setValueClassField("isRead");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("memberCnt", CgField.Type.Text);
            field.setDispClassField("memberCnt");
            field.setValueClassField("memberCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            // The user's own reply, Required with ReplyTypeEnum as its type; the 500M pages call
            // the same kind of value replyType.
            CgField field = page.newField("myReplyType", CgField.Type.Text);
            field.setDispClassField("myReplyType");
            field.setValueClassField("myReplyType");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(ReplyTypeEnum.class);
        }

        {
            // Creation time is of Time type and Required yet neither creatable nor updatable.
            CgField field = page.newField("createTime", CgField.Type.Time);
            field.setDispClassField("createTime");
            field.setValueClassField("createTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            // Required Boolean RSVP flag displayed as Text here and as a CheckBox on the forms.
            CgField field = page.newField("rsvp", CgField.Type.Text);
            field.setDispClassField("rsvp");
            field.setValueClassField("rsvp");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("images", CgField.Type.File);
            field.setDispClassField("images");
            field.setValueClassField("images");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(T3FileSet.class);
        }

        {
            // Preview files are a visible File field on this view but Hidden on both forms, each
            // time with T3FileSet as the real type.
            CgField field = page.newField("previewUrlFiles", CgField.Type.File);
            field.setDispClassField("previewUrlFiles");
            field.setValueClassField("previewUrlFiles");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(T3FileSet.class);
        }

        {
            // Attachments are Hidden here with T3FileSet as the real type, the same as on both
            // 501M forms.
            CgField field = page.newField("attFiles", CgField.Type.Hidden);
            field.setDispClassField("attFiles");
            field.setValueClassField("attFiles");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(T3FileSet.class);
        }

        {
            // Item id as a String and item sequence as an Integer, both read-only and Hidden, and
            // declared identically on the forms.
            CgField field = page.newField("itemId", CgField.Type.Hidden);
            field.setDispClassField("itemId");
            field.setValueClassField("itemId");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(String.class);
        }

        {
            CgField field = page.newField("itemSeq", CgField.Type.Hidden);
            field.setDispClassField("itemSeq");
            field.setValueClassField("itemSeq");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            // Room and booking ids carry the Integer rule but no Required; together with roomName
            // below they form the room group repeated on both forms.
            CgField field = page.newField("roomOid", CgField.Type.Hidden);
            field.setDispClassField("roomOid");
            field.setValueClassField("roomOid");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            CgField field = page.newField("bookingOid", CgField.Type.Hidden);
            field.setDispClassField("bookingOid");
            field.setValueClassField("bookingOid");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(java.lang.Integer.class);
        }

        {
            CgField field = page.newField("roomName", CgField.Type.Hidden);
            field.setDispClassField("roomName");
            field.setValueClassField("roomName");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(java.lang.String.class);
        }

        {
            // The geo point type is written with its full package here although GeoPoint is
            // imported; the forms use the short name for the same class.
            CgField field = page.newField("geoPoint", CgField.Type.Hidden);
            field.setDispClassField("geoPoint");
            field.setValueClassField("geoPoint");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(com.ralvovo.ama.data.GeoPoint.class);
        }

        {
            CgField field = page.newField("passNotice", CgField.Type.Hidden);
            field.setDispClassField("passNotice");
            field.setValueClassField("passNotice");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(java.lang.Boolean.class);
        }

        {
            // Pin time is the only field of this trailing Hidden group that is neither creatable
            // nor updatable.
            CgField field = page.newField("pinTime", CgField.Type.Hidden);
            field.setDispClassField("pinTime");
            field.setValueClassField("pinTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(java.util.Date.class);
        }

        {
            // Privacy and reminder type use fully qualified enum names that resolve to the
            // imported PrivacyEnum and ReminderTypeEnum.
            CgField field = page.newField("privacy", CgField.Type.Hidden);
            field.setDispClassField("privacy");
            field.setValueClassField("privacy");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(com.cydador.evt.android.data.PrivacyEnum.class);
        }

        {
            CgField field = page.newField("myReminderType", CgField.Type.Hidden);
            field.setDispClassField("myReminderType");
            field.setValueClassField("myReminderType");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(com.cydador.evt.android.data.ReminderTypeEnum.class);
        }

        {
            // Reminder time is a Hidden Date without a rule, last before the update and delete
            // buttons.
            CgField field = page.newField("myRemindTime", CgField.Type.Hidden);
            field.setDispClassField("myRemindTime");
            field.setValueClassField("myRemindTime");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(java.util.Date.class);
        }

        {
            // Update leads to Update501M4; no button in this class leads to Create501M4.
            CgButton button = page.newButton("update");
            button.setNextPageId("Update501M4");
            button.setNextFunctionCode("501M");
            button.setHasApi(true);
            button.setLabelResId("evt_view501m3_label_update");
        }

        {
            // Delete returns to List501M2, the same target as the list page's own delete button.
            CgButton button = page.newButton("delete");
            button.setNextPageId("List501M2");
            button.setNextFunctionCode("501M");
            button.setHasApi(true);
            button.setLabelResId("evt_view501m3_label_delete");
        }
    }
    /**
     * Form for a new 501M item. After setEform(false) it passes the string "NotSupport" to both
     * setSupportSaveType and setSupportAssignType, then adds visible inputs (topic, times, place,
     * RSVP checkbox, detail text area, images, member type menu, invitee list) among many Hidden
     * fields. createUpdate501M4 declares the same fields in the same order with the same flags and
     * rules, so a change here usually belongs there too. The save button returns to List501M2.
     */
    protected void createCreate501M4(CgFunction function) {
        String pageId = "Create501M4";

        CgPage page = function.newPage(CgPage.Type.Create, pageId);
        page.childPage(false);

        page.setEform(false);

        // Both support settings take the same literal "NotSupport", here and on the update page.
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        {
            CgField field = page.newField("topic", CgField.Type.Text);
            field.setDispClassField("topic");
            field.setValueClassField("topic");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(String.class);
        }

        {
            // Start and end are Time inputs on the forms, while View501M3 shows them as Text; only
            // the start is Required.
            CgField field = page.newField("eventStartTime", CgField.Type.Time);
            field.setDispClassField("eventStartTime");
            field.setValueClassField("eventStartTime");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("eventEndTime", CgField.Type.Time);
            field.setDispClassField("eventEndTime");
            field.setValueClassField("eventEndTime");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("geoPlace", CgField.Type.Text);
            field.setDispClassField("geoPlace");
            field.setValueClassField("geoPlace");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            // RSVP uses the CheckBox type on the forms and is Required with Boolean as its type.
            CgField field = page.newField("rsvp", CgField.Type.CheckBox);
            field.setDispClassField("rsvp");
            field.setValueClassField("rsvp");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            // Detail is a multi-line TextArea on the forms and plain Text on the views, with no
            // rule either way.
            CgField field = page.newField("detail", CgField.Type.TextArea);
            field.setDispClassField("detail");
            field.setValueClassField("detail");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            // Host id is Hidden here yet Required, create-only and marked as a user field, so the
            // form has to carry a value it does not show as an input.
            CgField field = page.newField("hostUserOid", CgField.Type.Hidden);
            field.setDispClassField("hostUserOid");
            field.setValueClassField("hostUserOid");
            field.setAllowCreate(true).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
            field.setUserField(true);
        }

        {
            CgField field = page.newField("images", CgField.Type.File);
            field.setDispClassField("images");
            field.setValueClassField("images");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(T3FileSet.class);
        }


        {
            // Preview files are Hidden here, while the list of preview URL strings follows as a
            // separate Hidden field.
            CgField field = page.newField("previewUrlFiles", CgField.Type.Hidden);
            field.setDispClassField("previewUrlFiles");
            field.setValueClassField("previewUrlFiles");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(T3FileSet.class);
        }

        {
            // The anonymous TypeReference subclass keeps its generic argument, so getType()
            // returns the parameterized List<String> type; List.class would lose the element type
            // through erasure.
            CgField field = page.newField("previewUrls", CgField.Type.Hidden);
            field.setDispClassField("previewUrls");
            field.setValueClassField("previewUrls");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(new TypeReference<List<String>>(){}.getType());
        }

        {
            // Creator id is a user field with the Integer rule but neither creatable nor updatable
            // and without Required.
            CgField field = page.newField("createUserOid", CgField.Type.Hidden);
            field.setDispClassField("createUserOid");
            field.setValueClassField("createUserOid");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
            field.setUserField(true);
        }

        {
            // The yes, no and maybe counters are Required and Integer-validated yet neither
            // creatable nor updatable; they appear only on the two forms.
            CgField field = page.newField("yesCount", CgField.Type.Hidden);
            field.setDispClassField("yesCount");
            field.setValueClassField("yesCount");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("noCount", CgField.Type.Hidden);
            field.setDispClassField("noCount");
            field.setValueClassField("noCount");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("maybeCount", CgField.Type.Hidden);
            field.setDispClassField("maybeCount");
            field.setValueClassField("maybeCount");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            // Like, comment and read counters and their flags are Hidden but flagged creatable and
            // updatable, each with Required, matching View501M3.
            CgField field = page.newField("likeCnt", CgField.Type.Hidden);
            field.setDispClassField("likeCnt");
            field.setValueClassField("likeCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("commentCnt", CgField.Type.Hidden);
            field.setDispClassField("commentCnt");
            field.setValueClassField("commentCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("isLike", CgField.Type.Hidden);
            field.setDispClassField("isLike");
            field.setValueClassField("isLike");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("isComment", CgField.Type.Hidden);
            field.setDispClassField("isComment");
            field.setValueClassField("isComment");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("readCnt", CgField.Type.Hidden);
            field.setDispClassField("readCnt");
            field.setValueClassField("readCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("isRead", CgField.Type.Hidden);
            field.setDispClassField("isRead");
            field.setValueClassField("isRead");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            // Member count repeats View501M3's Required Integer field, here Hidden.
            CgField field = page.newField("memberCnt", CgField.Type.Hidden);
            field.setDispClassField("memberCnt");
            field.setValueClassField("memberCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            // The user's reply is Hidden on the form and Required, with ReplyTypeEnum as its type.
            CgField field = page.newField("myReplyType", CgField.Type.Hidden);
            field.setDispClassField("myReplyType");
            field.setValueClassField("myReplyType");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(ReplyTypeEnum.class);
        }

        {
            // All three timestamps, createTime, updateTime and lastUpdateTime, are Required Time
            // fields that are neither creatable nor updatable.
            CgField field = page.newField("createTime", CgField.Type.Time);
            field.setDispClassField("createTime");
            field.setValueClassField("createTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("updateTime", CgField.Type.Time);
            field.setDispClassField("updateTime");
            field.setValueClassField("updateTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("lastUpdateTime", CgField.Type.Time);
            field.setDispClassField("lastUpdateTime");
            field.setValueClassField("lastUpdateTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            // Tenant id and name are Hidden Strings without rules, flagged creatable and
            // updatable.
            CgField field = page.newField("tid", CgField.Type.Hidden);
            field.setDispClassField("tid");
            field.setValueClassField("tid");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            CgField field = page.newField("tenantName", CgField.Type.Hidden);
            field.setDispClassField("tenantName");
            field.setValueClassField("tenantName");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            // Member type is a visible Required Menu with MemberTypeEnum as its type, and it is
            // one of the few inputs on this form not declared Hidden.
            CgField field = page.newField("memberType", CgField.Type.Menu);
            field.setDispClassField("memberType");
            field.setValueClassField("memberType");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(MemberTypeEnum.class);
        }

        {
            // Progress-state value carries the Integer rule without Required; the list field below
            // holds PrgsStateClcData items.
            CgField field = page.newField("myPrgsStateValue", CgField.Type.Hidden);
            field.setDispClassField("myPrgsStateValue");
            field.setValueClassField("myPrgsStateValue");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            // Same TypeReference technique as previewUrls, so the declared type keeps its
            // PrgsStateClcData element type instead of a raw List.
            CgField field = page.newField("prgsStateClcList", CgField.Type.Hidden);
            field.setDispClassField("prgsStateClcList");
            field.setValueClassField("prgsStateClcList");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(new TypeReference<List<PrgsStateClcData>>(){}.getType());
        }

        {
            // Invitee list uses the List field type with a List<String> type obtained through
            // TypeReference.
            CgField field = page.newField("inviteeList", CgField.Type.List);
            field.setDispClassField("inviteeList");
            field.setValueClassField("inviteeList");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(new TypeReference<List<String>>(){}.getType());
        }

        {
            // Item id and sequence are declared read-only exactly as on View501M3.
            CgField field = page.newField("itemId", CgField.Type.Hidden);
            field.setDispClassField("itemId");
            field.setValueClassField("itemId");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(String.class);
        }

        {
            CgField field = page.newField("itemSeq", CgField.Type.Hidden);
            field.setDispClassField("itemSeq");
            field.setValueClassField("itemSeq");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            // The remaining Hidden fields repeat the View501M3 extras (attachments, room, booking,
            // geo point, notice, pin time, privacy, reminder) with the same flags.
            CgField field = page.newField("attFiles", CgField.Type.Hidden);
            field.setDispClassField("attFiles");
            field.setValueClassField("attFiles");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(T3FileSet.class);
        }

        {
            CgField field = page.newField("roomOid", CgField.Type.Hidden);
            field.setDispClassField("roomOid");
            field.setValueClassField("roomOid");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("bookingOid", CgField.Type.Hidden);
            field.setDispClassField("bookingOid");
            field.setValueClassField("bookingOid");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("roomName", CgField.Type.Hidden);
            field.setDispClassField("roomName");
            field.setValueClassField("roomName");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            CgField field = page.newField("geoPoint", CgField.Type.Hidden);
            field.setDispClassField("geoPoint");
            field.setValueClassField("geoPoint");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(GeoPoint.class);
        }

        {
            CgField field = page.newField("passNotice", CgField.Type.Hidden);
            field.setDispClassField("passNotice");
            field.setValueClassField("passNotice");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(Boolean.class);
        }

        {
            // Pin time stays neither creatable nor updatable on the form, as on the view.
            CgField field = page.newField("pinTime", CgField.Type.Hidden);
            field.setDispClassField("pinTime");
            field.setValueClassField("pinTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("privacy", CgField.Type.Hidden);
            field.setDispClassField("privacy");
            field.setValueClassField("privacy");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(PrivacyEnum.class);
        }

        {
            CgField field = page.newField("myReminderType", CgField.Type.Hidden);
            field.setDispClassField("myReminderType");
            field.setValueClassField("myReminderType");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(ReminderTypeEnum.class);
        }

        {
            CgField field = page.newField("myRemindTime", CgField.Type.Hidden);
            field.setDispClassField("myRemindTime");
            field.setValueClassField("myRemindTime");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(java.util.Date.class);
        }

        {
            // Save returns to List501M2 in 501M; its label id follows the evt_create501m4_label_
            // pattern.
            CgButton button = page.newButton("save");
            button.setNextPageId("List501M2");
            button.setNextFunctionCode("501M");
            button.setHasApi(true);
            button.setLabelResId("evt_create501m4_label_save");
        }

    }
    /**
     * Update counterpart of Create501M4: page type Update with the same setEform(false) and
     * "NotSupport" settings, and the same fields in the same order with identical flags and rules.
     * Fields flagged allowUpdate(false), such as hostUserOid, createUserOid, the three counters
     * and the timestamps, are still declared here.
     */
    protected void createUpdate501M4(CgFunction function) {
        String pageId = "Update501M4";

        CgPage page = function.newPage(CgPage.Type.Update, pageId);
        page.childPage(false);
        page.setEform(false);

        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        {
            // Topic is Required and flagged both creatable and updatable, identical to the create
            // form.
            CgField field = page.newField("topic", CgField.Type.Text);
            field.setDispClassField("topic");
            field.setValueClassField("topic");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(String.class);
        }

        {
            // Start time is Required, end time below is optional, as on Create501M4.
            CgField field = page.newField("eventStartTime", CgField.Type.Time);
            field.setDispClassField("eventStartTime");
            field.setValueClassField("eventStartTime");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("eventEndTime", CgField.Type.Time);
            field.setDispClassField("eventEndTime");
            field.setValueClassField("eventEndTime");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("geoPlace", CgField.Type.Text);
            field.setDispClassField("geoPlace");
            field.setValueClassField("geoPlace");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            // RSVP CheckBox with Required, mirroring the create form.
            CgField field = page.newField("rsvp", CgField.Type.CheckBox);
            field.setDispClassField("rsvp");
            field.setValueClassField("rsvp");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("detail", CgField.Type.TextArea);
            field.setDispClassField("detail");
            field.setValueClassField("detail");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            // On the update page the host id keeps allowUpdate(false) while still being Required
            // and Hidden, so it is carried through rather than edited.
            CgField field = page.newField("hostUserOid", CgField.Type.Hidden);
            field.setDispClassField("hostUserOid");
            field.setValueClassField("hostUserOid");
            field.setAllowCreate(true).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
            field.setUserField(true);
        }

        {
            CgField field = page.newField("images", CgField.Type.File);
            field.setDispClassField("images");
            field.setValueClassField("images");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(T3FileSet.class);
        }

        {
            CgField field = page.newField("previewUrlFiles", CgField.Type.Hidden);
            field.setDispClassField("previewUrlFiles");
            field.setValueClassField("previewUrlFiles");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(T3FileSet.class);
        }

        {
            // TypeReference keeps the List<String> element type in the declared type, exactly as
            // on the create form.
            CgField field = page.newField("previewUrls", CgField.Type.Hidden);
            field.setDispClassField("previewUrls");
            field.setValueClassField("previewUrls");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(new TypeReference<List<String>>(){}.getType());
        }

        {
            // Creator id stays neither creatable nor updatable and without Required on the update
            // page.
            CgField field = page.newField("createUserOid", CgField.Type.Hidden);
            field.setDispClassField("createUserOid");
            field.setValueClassField("createUserOid");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
            field.setUserField(true);
        }

        {
            // The three reply counters are Required but not updatable here either.
            CgField field = page.newField("yesCount", CgField.Type.Hidden);
            field.setDispClassField("yesCount");
            field.setValueClassField("yesCount");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("noCount", CgField.Type.Hidden);
            field.setDispClassField("noCount");
            field.setValueClassField("noCount");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("maybeCount", CgField.Type.Hidden);
            field.setDispClassField("maybeCount");
            field.setValueClassField("maybeCount");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            // Hidden counters and flags are flagged creatable and updatable with Required, the
            // same as on Create501M4.
            CgField field = page.newField("likeCnt", CgField.Type.Hidden);
            field.setDispClassField("likeCnt");
            field.setValueClassField("likeCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("commentCnt", CgField.Type.Hidden);
            field.setDispClassField("commentCnt");
            field.setValueClassField("commentCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("isLike", CgField.Type.Hidden);
            field.setDispClassField("isLike");
            field.setValueClassField("isLike");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("isComment", CgField.Type.Hidden);
            field.setDispClassField("isComment");
            field.setValueClassField("isComment");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("readCnt", CgField.Type.Hidden);
            field.setDispClassField("readCnt");
            field.setValueClassField("readCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("isRead", CgField.Type.Hidden);
            field.setDispClassField("isRead");
            field.setValueClassField("isRead");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("memberCnt", CgField.Type.Hidden);
            field.setDispClassField("memberCnt");
            field.setValueClassField("memberCnt");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            // The user's reply is Hidden and Required with ReplyTypeEnum as its type.
            CgField field = page.newField("myReplyType", CgField.Type.Hidden);
            field.setDispClassField("myReplyType");
            field.setValueClassField("myReplyType");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(ReplyTypeEnum.class);
        }

        {
            // Timestamps are Required Time fields that are neither creatable nor updatable.
            CgField field = page.newField("createTime", CgField.Type.Time);
            field.setDispClassField("createTime");
            field.setValueClassField("createTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("updateTime", CgField.Type.Time);
            field.setDispClassField("updateTime");
            field.setValueClassField("updateTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("lastUpdateTime", CgField.Type.Time);
            field.setDispClassField("lastUpdateTime");
            field.setValueClassField("lastUpdateTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new Required());
            field.realType(java.util.Date.class);
        }

        {
            // Tenant fields are Hidden Strings carried with both flags true.
            CgField field = page.newField("tid", CgField.Type.Hidden);
            field.setDispClassField("tid");
            field.setValueClassField("tid");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            CgField field = page.newField("tenantName", CgField.Type.Hidden);
            field.setDispClassField("tenantName");
            field.setValueClassField("tenantName");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            // Visible Required member-type Menu, matching the create form.
            CgField field = page.newField("memberType", CgField.Type.Menu);
            field.setDispClassField("memberType");
            field.setValueClassField("memberType");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new Required());
            field.realType(MemberTypeEnum.class);
        }

        {
            // Progress-state value is Integer-validated and optional.
            CgField field = page.newField("myPrgsStateValue", CgField.Type.Hidden);
            field.setDispClassField("myPrgsStateValue");
            field.setValueClassField("myPrgsStateValue");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            // Progress-state list typed through TypeReference to keep PrgsStateClcData as the
            // element type.
            CgField field = page.newField("prgsStateClcList", CgField.Type.Hidden);
            field.setDispClassField("prgsStateClcList");
            field.setValueClassField("prgsStateClcList");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(new TypeReference<List<PrgsStateClcData>>(){}.getType());
        }

        {
            // Invitee list of List type holding Strings, the same as on Create501M4.
            CgField field = page.newField("inviteeList", CgField.Type.List);
            field.setDispClassField("inviteeList");
            field.setValueClassField("inviteeList");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(new TypeReference<List<String>>(){}.getType());
        }

        {
            // Item id and sequence are neither creatable nor updatable here either.
            CgField field = page.newField("itemId", CgField.Type.Hidden);
            field.setDispClassField("itemId");
            field.setValueClassField("itemId");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(String.class);
        }

        {
            CgField field = page.newField("itemSeq", CgField.Type.Hidden);
            field.setDispClassField("itemSeq");
            field.setValueClassField("itemSeq");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            // Trailing Hidden group copied from the create form; pinTime remains the only member
            // that is neither creatable nor updatable.
            CgField field = page.newField("attFiles", CgField.Type.Hidden);
            field.setDispClassField("attFiles");
            field.setValueClassField("attFiles");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(T3FileSet.class);
        }

        {
            CgField field = page.newField("roomOid", CgField.Type.Hidden);
            field.setDispClassField("roomOid");
            field.setValueClassField("roomOid");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("bookingOid", CgField.Type.Hidden);
            field.setDispClassField("bookingOid");
            field.setValueClassField("bookingOid");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }

        {
            CgField field = page.newField("roomName", CgField.Type.Hidden);
            field.setDispClassField("roomName");
            field.setValueClassField("roomName");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }

        {
            CgField field = page.newField("geoPoint", CgField.Type.Hidden);
            field.setDispClassField("geoPoint");
            field.setValueClassField("geoPoint");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(GeoPoint.class);
        }

        {
            CgField field = page.newField("passNotice", CgField.Type.Hidden);
            field.setDispClassField("passNotice");
            field.setValueClassField("passNotice");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(Boolean.class);
        }

        {
            CgField field = page.newField("pinTime", CgField.Type.Hidden);
            field.setDispClassField("pinTime");
            field.setValueClassField("pinTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(java.util.Date.class);
        }

        {
            CgField field = page.newField("privacy", CgField.Type.Hidden);
            field.setDispClassField("privacy");
            field.setValueClassField("privacy");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(PrivacyEnum.class);
        }

        {
            CgField field = page.newField("myReminderType", CgField.Type.Hidden);
            field.setDispClassField("myReminderType");
            field.setValueClassField("myReminderType");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(ReminderTypeEnum.class);
        }

        {
            CgField field = page.newField("myRemindTime", CgField.Type.Hidden);
            field.setDispClassField("myRemindTime");
            field.setValueClassField("myRemindTime");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(java.util.Date.class);
        }

        {
            // Save leads to List501M2 like the create form's save; only the label id differs,
            // evt_update501m4_label_save instead of evt_create501m4_label_save.
            CgButton button = page.newButton("save");
            button.setNextPageId("List501M2");
            button.setNextFunctionCode("501M");
            button.setHasApi(true);
            button.setLabelResId("evt_update501m4_label_save");
        }

    }
}
