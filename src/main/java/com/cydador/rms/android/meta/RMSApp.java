/*
 * Describes, through calls on the CgApp, CgFunction, CgPage, CgField and CgButton objects, an app
 * coded "rms" made of seven functions and the query, list, view, create and update pages inside
 * them. The constructor calls one builder per function. Each builder gets a CgFunction from
 * newFunction and hands it to page builders, which add fields and buttons and set their options.
 * Pages are tied together only by strings: a button names a next page id and a function code, and
 * a ChildPage field names a list page. The class keeps no state of its own, so every setting lives
 * on objects returned by the inherited factory calls.
 */
package com.cydador.rms.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.GeVal;
import com.belvalia.codegen.validation.Required;
import com.cydador.rms.android.data.ReplyTypeEnum;
import com.cydador.rms.android.data.ReqStateFsm;
import com.cydador.rms.android.data.StatusEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * The unchecked warning is silenced for the whole class, which covers the generic TypeReference
 * use in createList704M2 as well as any raw-typed calls on the library objects.
 */
@SuppressWarnings("unchecked")
public class RMSApp extends CgApp
{
  /**
   * Calls the function builders in a fixed order, one newFunction per builder. The child-page
   * function that holds List701M4 is created right after 701M, whose View701M3 points at that
   * page. The pages of 700M exist before any later function refers to Create700M4, though the
   * references are plain strings either way.
   */
  public RMSApp()
  {
    // "rms" is the app code. Every label resource id in this class starts with the same prefix and
    // follows "rms_" + page id in lower case + "_label_" + button code as written. For example,
    // page List702M2 with button createBooking gives "rms_list702m2_label_createBooking". Keep
    // that pattern when adding buttons.
    super("rms");

    create700M();
    create701M();
    //子頁面的繼承
    createMeetInvitee4RMS701M();
    create702M();
    create703M();
    create704M();
    create705M();
  }

  /**
   * The 700M function has the fullest page set here: query, list, view, create and update. Every
   * button on these pages names "700M" as its next function, so navigation stays inside this
   * function apart from the links that other functions make into Create700M4.
   */
  protected void create700M()
  {
    // This code string must match every setNextFunctionCode("700M") call, including those in 702M,
    // 703M and 705M that lead to Create700M4. Renaming it without changing those strings leaves
    // them pointing at a code that no newFunction call creates.
    CgFunction _f = newFunction("700M");

    createQuery700M1(_f);

    createList700M2(_f);

    createView700M3(_f);

    createCreate700M4(_f);

    createUpdate700M4(_f);
  }

  /**
   * 701M has only query, list and view pages. Its list offers a single view button, and its view
   * page has no buttons at all. The invitee rows shown inside View701M3 are described by a
   * separate function.
   */
  protected void create701M()
  {
    CgFunction _f = newFunction("701M");

    createQuery701M1(_f);

    createList701M2(_f);

    createView701M3(_f);
  }

  /**
   * Holds only List701M4, the one page in the class built with childPage(true). View701M3 refers
   * to it through a ChildPage field whose field code is the same string "List701M4".
   */
  protected void createMeetInvitee4RMS701M()
  {
    CgFunction _f = newFunction("MeetInvitee4RMS701M");

    createList701M4(_f);
  }

  /**
   * 702M follows the same five-page shape as 700M, but its records carry roomName, roomStatus,
   * capacity and description. Its list and view pages also carry a createBooking button that
   * leaves this function for Create700M4.
   */
  protected void create702M()
  {
    CgFunction _f = newFunction("702M");

    createQuery702M1(_f);

    createList702M2(_f);

    createView702M3(_f);

    createCreate702M4(_f);

    createUpdate702M4(_f);
  }

  /**
   * 703M has query, list and view pages but no create or update pages of its own. Its create and
   * createBooking buttons both target Create700M4 in function 700M.
   */
  protected void create703M()
  {
    CgFunction _f = newFunction("703M");

    createQuery703M1(_f);

    createList703M2(_f);

    createView703M3(_f);
  }

  /**
   * 704M pairs a query page with a list page. The list page's only button moves to List705M2 in
   * function 705M rather than to a page of this function.
   */
  protected void create704M()
  {
    CgFunction _f = newFunction("704M");

    createQuery704M1(_f);

    createList704M2(_f);
  }

  /**
   * 705M pairs a query page that has no fields with a list page. Its one other button, on the
   * list, leads to Create700M4.
   */
  protected void create705M()
  {
    CgFunction _f = newFunction("705M");

    createQuery705M1(_f);

    createList705M2(_f);
  }

  /**
   * The query page for 700M offers two filters, a contains match on name and an equal match on
   * roomOid. Its query button leads to List700M2 and its create button to Create700M4.
   */
  protected void createQuery700M1(CgFunction _f)
  {
    CgPage _query700M1 = _f.newPage(CgPage.Type.Query, "Query700M1");

    // Every page in this class passes false here except List701M4, which passes true.
    _query700M1.childPage(false);

    CgField _query700M1Name = _query700M1.newField("name", CgField.Type.Text);
    _query700M1Name.setDispClassField("name");
    _query700M1Name.setValueClassField("name");
    // setAllowCreate returns an object on which setAllowUpdate is chained. In every field of this
    // class the two flags get the same value, true for ordinary fields and false for the audit
    // fields and for reqState and roomEbo.roomStatus.
    _query700M1Name.setAllowCreate(true).setAllowUpdate(true);
    // The real field code is the field code plus a suffix that tracks the query operator. Each
    // Contain filter here uses "Ct", as in name → nameCt, and each Equal filter uses "Eq", as in
    // roomOid → roomOidEq and startDate → startDateEq. Keep the suffix in step if the operator
    // changes.
    _query700M1Name.setRealFieldCode("nameCt");
    _query700M1Name.queryOper(QueryOperEnum.Contain);
    _query700M1Name.realType(String.class);

    // For roomOid the value path is the oid itself, while the display path reaches into the
    // related object ("roomEbo.roomName"). Every roomOid field in the class uses this same pair.
    CgField _query700M1RoomOid = _query700M1.newField("roomOid", CgField.Type.Menu);
    _query700M1RoomOid.setDispClassField("roomEbo.roomName");
    _query700M1RoomOid.setValueClassField("roomOid");
    _query700M1RoomOid.setAllowCreate(true).setAllowUpdate(true);
    _query700M1RoomOid.setRealFieldCode("roomOidEq");
    _query700M1RoomOid.queryOper(QueryOperEnum.Equal);
    _query700M1RoomOid.realType(Integer.class);

    // Both buttons name function 700M explicitly even though it is the page's own function. The
    // same is done for every same-function button in the class.
    CgButton _query700M1Query = _query700M1.newButton("query");
    _query700M1Query.setNextPageId("List700M2");
    _query700M1Query.setNextFunctionCode("700M");
    _query700M1Query.setHasApi(true);
    _query700M1Query.setLabelResId("rms_query700m1_label_query");

    CgButton _query700M1Create = _query700M1.newButton("create");
    _query700M1Create.setNextPageId("Create700M4");
    _query700M1Create.setNextFunctionCode("700M");
    _query700M1Create.setHasApi(true);
    _query700M1Create.setLabelResId("rms_query700m1_label_create");
  }

  /**
   * The list page's fields mix Include and Hidden types. rsvStartTime, roomOid and name are
   * Include, and the rest are Hidden. Required rules are set on Hidden fields as well, such as
   * reqState, startTime and endTime.
   */
  protected void createList700M2(CgFunction _f)
  {
    CgPage _list700M2 = _f.newPage(CgPage.Type.List, "List700M2");

    _list700M2.childPage(false);

    // rsvStartTime and rsvEndTime are String-typed. The Date-typed startTime and endTime fields
    // declared below are separate fields with their own Required rules.
    CgField _list700M2RsvStartTime = _list700M2.newField("rsvStartTime", CgField.Type.Include);
    _list700M2RsvStartTime.setDispClassField("rsvStartTime");
    _list700M2RsvStartTime.setValueClassField("rsvStartTime");
    _list700M2RsvStartTime.setAllowCreate(true).setAllowUpdate(true);
    _list700M2RsvStartTime.realType(String.class);

    CgField _list700M2StartDate = _list700M2.newField("startDate", CgField.Type.Hidden);
    _list700M2StartDate.setDispClassField("startDate");
    _list700M2StartDate.setValueClassField("startDate");
    _list700M2StartDate.setAllowCreate(true).setAllowUpdate(true);
    _list700M2StartDate.realType(CalDate.class);

    CgField _list700M2RsvEndTime = _list700M2.newField("rsvEndTime", CgField.Type.Hidden);
    _list700M2RsvEndTime.setDispClassField("rsvEndTime");
    _list700M2RsvEndTime.setValueClassField("rsvEndTime");
    _list700M2RsvEndTime.setAllowCreate(true).setAllowUpdate(true);
    _list700M2RsvEndTime.realType(String.class);

    CgField _list700M2RoomOid = _list700M2.newField("roomOid", CgField.Type.Include);
    _list700M2RoomOid.setDispClassField("roomEbo.roomName");
    _list700M2RoomOid.setValueClassField("roomOid");
    _list700M2RoomOid.setAllowCreate(true).setAllowUpdate(true);
    _list700M2RoomOid.addValidationRule(new Required());
    _list700M2RoomOid.realType(Integer.class);

    CgField _list700M2Name = _list700M2.newField("name", CgField.Type.Include);
    _list700M2Name.setDispClassField("name");
    _list700M2Name.setValueClassField("name");
    _list700M2Name.setAllowCreate(true).setAllowUpdate(true);
    _list700M2Name.addValidationRule(new Required());
    _list700M2Name.realType(String.class);

    // reqState is typed with ReqStateFsm and marks both allowCreate and allowUpdate false. The
    // same settings recur on View700M3 and View701M3.
    CgField _list700M2ReqState = _list700M2.newField("reqState", CgField.Type.Hidden);
    _list700M2ReqState.setDispClassField("reqState");
    _list700M2ReqState.setValueClassField("reqState");
    _list700M2ReqState.setAllowCreate(false).setAllowUpdate(false);
    _list700M2ReqState.addValidationRule(new Required());
    _list700M2ReqState.realType(ReqStateFsm.class);

    CgField _list700M2StartTime = _list700M2.newField("startTime", CgField.Type.Hidden);
    _list700M2StartTime.setDispClassField("startTime");
    _list700M2StartTime.setValueClassField("startTime");
    _list700M2StartTime.setAllowCreate(true).setAllowUpdate(true);
    _list700M2StartTime.addValidationRule(new Required());
    _list700M2StartTime.realType(Date.class);

    CgField _list700M2EndTime = _list700M2.newField("endTime", CgField.Type.Hidden);
    _list700M2EndTime.setDispClassField("endTime");
    _list700M2EndTime.setValueClassField("endTime");
    _list700M2EndTime.setAllowCreate(true).setAllowUpdate(true);
    _list700M2EndTime.addValidationRule(new Required());
    _list700M2EndTime.realType(Date.class);

    // All three list buttons set hasApi. view and update move to pages of 700M, and deleteBb loops
    // back to this same list.
    CgButton _list700M2View = _list700M2.newButton("view");
    _list700M2View.setNextPageId("View700M3");
    _list700M2View.setNextFunctionCode("700M");
    _list700M2View.setHasApi(true);
    _list700M2View.setLabelResId("rms_list700m2_label_view");

    CgButton _list700M2Update = _list700M2.newButton("update");
    _list700M2Update.setNextPageId("Update700M4");
    _list700M2Update.setNextFunctionCode("700M");
    _list700M2Update.setHasApi(true);
    _list700M2Update.setLabelResId("rms_list700m2_label_update");

    // deleteBb is one of only two buttons with setIsBatch(true); the other is on List702M2. Its
    // next page id is its own page, List700M2.
    CgButton _list700M2DeleteBb = _list700M2.newButton("deleteBb");
    _list700M2DeleteBb.setNextPageId("List700M2");
    _list700M2DeleteBb.setNextFunctionCode("700M");
    _list700M2DeleteBb.setIsBatch(true);
    _list700M2DeleteBb.setHasApi(true);
    _list700M2DeleteBb.setLabelResId("rms_list700m2_label_deleteBb");
  }

  /**
   * The view page shows the record's own fields first, then the audit fields and two Hidden
   * fields. Its buttons are update (to Update700M4) and delete (back to List700M2). The FieldSet
   * entries sit between the date and time fields and the name and room fields.
   */
  protected void createView700M3(CgFunction _f)
  {
    CgPage _view700M3 = _f.newPage(CgPage.Type.View, "View700M3");

    _view700M3.childPage(false);

    // setEform(false) is called on every View, Create and Update page and on no Query or List
    // page.
    _view700M3.setEform(false);

    CgField _view700M3StartTime = _view700M3.newField("startTime", CgField.Type.Hidden);
    _view700M3StartTime.setDispClassField("startTime");
    _view700M3StartTime.setValueClassField("startTime");
    _view700M3StartTime.setAllowCreate(true).setAllowUpdate(true);
    _view700M3StartTime.addValidationRule(new Required());
    _view700M3StartTime.realType(Date.class);

    CgField _view700M3EndTime = _view700M3.newField("endTime", CgField.Type.Hidden);
    _view700M3EndTime.setDispClassField("endTime");
    _view700M3EndTime.setValueClassField("endTime");
    _view700M3EndTime.setAllowCreate(true).setAllowUpdate(true);
    _view700M3EndTime.addValidationRule(new Required());
    _view700M3EndTime.realType(Date.class);

    CgField _view700M3StartDate = _view700M3.newField("startDate", CgField.Type.Text);
    _view700M3StartDate.setDispClassField("startDate");
    _view700M3StartDate.setValueClassField("startDate");
    _view700M3StartDate.setAllowCreate(true).setAllowUpdate(true);
    _view700M3StartDate.realType(CalDate.class);

    // FieldSet fields such as rangeElement and default2 get no realType call, unlike the data
    // fields around them. Their position in the newField sequence is the only thing that places
    // them among the other fields, so moving a call changes that order.
    CgField _view700M3RangeElement = _view700M3.newField("rangeElement", CgField.Type.FieldSet);
    _view700M3RangeElement.setDispClassField("rangeElement");
    _view700M3RangeElement.setValueClassField("rangeElement");
    _view700M3RangeElement.setAllowCreate(true).setAllowUpdate(true);

    CgField _view700M3RsvStartTime = _view700M3.newField("rsvStartTime", CgField.Type.Text);
    _view700M3RsvStartTime.setDispClassField("rsvStartTime");
    _view700M3RsvStartTime.setValueClassField("rsvStartTime");
    _view700M3RsvStartTime.setAllowCreate(true).setAllowUpdate(true);
    _view700M3RsvStartTime.realType(String.class);

    CgField _view700M3RsvEndTime = _view700M3.newField("rsvEndTime", CgField.Type.Text);
    _view700M3RsvEndTime.setDispClassField("rsvEndTime");
    _view700M3RsvEndTime.setValueClassField("rsvEndTime");
    _view700M3RsvEndTime.setAllowCreate(true).setAllowUpdate(true);
    _view700M3RsvEndTime.realType(String.class);

    CgField _view700M3Default2 = _view700M3.newField("default2", CgField.Type.FieldSet);
    _view700M3Default2.setDispClassField("default2");
    _view700M3Default2.setValueClassField("default2");
    _view700M3Default2.setAllowCreate(true).setAllowUpdate(true);

    CgField _view700M3Name = _view700M3.newField("name", CgField.Type.Text);
    _view700M3Name.setDispClassField("name");
    _view700M3Name.setValueClassField("name");
    _view700M3Name.setAllowCreate(true).setAllowUpdate(true);
    _view700M3Name.addValidationRule(new Required());
    _view700M3Name.realType(String.class);

    CgField _view700M3RoomOid = _view700M3.newField("roomOid", CgField.Type.Text);
    _view700M3RoomOid.setDispClassField("roomEbo.roomName");
    _view700M3RoomOid.setValueClassField("roomOid");
    _view700M3RoomOid.setAllowCreate(true).setAllowUpdate(true);
    _view700M3RoomOid.addValidationRule(new Required());
    _view700M3RoomOid.realType(Integer.class);

    // hideIfEmpty is set only on View pages, here and for description on View703M3, and for
    // capacity and description on View702M3.
    CgField _view700M3Description = _view700M3.newField("description", CgField.Type.TextArea);
    _view700M3Description.setDispClassField("description");
    _view700M3Description.setValueClassField("description");
    _view700M3Description.setAllowCreate(true).setAllowUpdate(true);
    _view700M3Description.setHideIfEmpty(true);
    _view700M3Description.realType(String.class);

    // The create/update audit pair uses MemberSuggest with a display path ending in
    // "dispUserNickname". Both flags are false, and the only rule is the Integer validation, with
    // no Required, unlike the Time fields that follow.
    CgField _view700M3CreateUserOid = _view700M3.newField("createUserOid", CgField.Type.MemberSuggest);
    _view700M3CreateUserOid.setDispClassField("createUserMemberEbo.dispUserNickname");
    _view700M3CreateUserOid.setValueClassField("createUserOid");
    _view700M3CreateUserOid.setAllowCreate(false).setAllowUpdate(false);
    // The validation Integer is written fully qualified because realType(Integer.class) in the
    // same method needs java.lang.Integer. Importing com.belvalia.codegen.validation.Integer would
    // shadow java.lang.Integer throughout the file and change what Integer.class means.
    _view700M3CreateUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view700M3CreateUserOid.realType(Integer.class);
    // setUserField(true) is called on every field whose code ends in UserOid: create, update,
    // session, host and invitee user oids. It is never called on other fields.
    _view700M3CreateUserOid.setUserField(true);

    CgField _view700M3CreateTime = _view700M3.newField("createTime", CgField.Type.Time);
    _view700M3CreateTime.setDispClassField("createTime");
    _view700M3CreateTime.setValueClassField("createTime");
    _view700M3CreateTime.setAllowCreate(false).setAllowUpdate(false);
    _view700M3CreateTime.addValidationRule(new Required());
    _view700M3CreateTime.realType(Date.class);

    CgField _view700M3UpdateUserOid = _view700M3.newField("updateUserOid", CgField.Type.MemberSuggest);
    _view700M3UpdateUserOid.setDispClassField("updateUserMemberEbo.dispUserNickname");
    _view700M3UpdateUserOid.setValueClassField("updateUserOid");
    _view700M3UpdateUserOid.setAllowCreate(false).setAllowUpdate(false);
    _view700M3UpdateUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view700M3UpdateUserOid.realType(Integer.class);
    _view700M3UpdateUserOid.setUserField(true);

    CgField _view700M3UpdateTime = _view700M3.newField("updateTime", CgField.Type.Time);
    _view700M3UpdateTime.setDispClassField("updateTime");
    _view700M3UpdateTime.setValueClassField("updateTime");
    _view700M3UpdateTime.setAllowCreate(false).setAllowUpdate(false);
    _view700M3UpdateTime.addValidationRule(new Required());
    _view700M3UpdateTime.realType(Date.class);

    // sessionUserOid is Hidden, typed Integer and marked as a user field. Unlike the audit oids,
    // it keeps allowCreate and allowUpdate true.
    CgField _view700M3SessionUserOid = _view700M3.newField("sessionUserOid", CgField.Type.Hidden);
    _view700M3SessionUserOid.setDispClassField("sessionUserOid");
    _view700M3SessionUserOid.setValueClassField("sessionUserOid");
    _view700M3SessionUserOid.setAllowCreate(true).setAllowUpdate(true);
    _view700M3SessionUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view700M3SessionUserOid.realType(Integer.class);
    _view700M3SessionUserOid.setUserField(true);

    CgField _view700M3ReqState = _view700M3.newField("reqState", CgField.Type.Hidden);
    _view700M3ReqState.setDispClassField("reqState");
    _view700M3ReqState.setValueClassField("reqState");
    _view700M3ReqState.setAllowCreate(false).setAllowUpdate(false);
    _view700M3ReqState.addValidationRule(new Required());
    _view700M3ReqState.realType(ReqStateFsm.class);

    CgButton _view700M3Update = _view700M3.newButton("update");
    _view700M3Update.setNextPageId("Update700M4");
    _view700M3Update.setNextFunctionCode("700M");
    _view700M3Update.setHasApi(true);
    _view700M3Update.setLabelResId("rms_view700m3_label_update");

    // delete returns to List700M2 like deleteBb, but it is not marked batch. It is the only button
    // in the class coded "delete".
    CgButton _view700M3Delete = _view700M3.newButton("delete");
    _view700M3Delete.setNextPageId("List700M2");
    _view700M3Delete.setNextFunctionCode("700M");
    _view700M3Delete.setHasApi(true);
    _view700M3Delete.setLabelResId("rms_view700m3_label_delete");
  }

  /**
   * Create700M4 is the target of every booking-style button in the class: create on Query700M1 and
   * Query703M1, and createBooking on List702M2, View702M3, View703M3 and List705M2. Its field list
   * is identical to Update700M4, so changes to one usually belong in both.
   */
  protected void createCreate700M4(CgFunction _f)
  {
    CgPage _create700M4 = _f.newPage(CgPage.Type.Create, "Create700M4");

    _create700M4.childPage(false);

    _create700M4.setEform(false);

    // Both support settings take the string "NotSupport". The same two calls appear on all four
    // Create and Update pages.
    _create700M4.setSupportSaveType("NotSupport");

    _create700M4.setSupportAssignType("NotSupport");

    CgField _create700M4StartTime = _create700M4.newField("startTime", CgField.Type.Hidden);
    _create700M4StartTime.setDispClassField("startTime");
    _create700M4StartTime.setValueClassField("startTime");
    _create700M4StartTime.setAllowCreate(true).setAllowUpdate(true);
    _create700M4StartTime.addValidationRule(new Required());
    _create700M4StartTime.realType(Date.class);

    CgField _create700M4EndTime = _create700M4.newField("endTime", CgField.Type.Hidden);
    _create700M4EndTime.setDispClassField("endTime");
    _create700M4EndTime.setValueClassField("endTime");
    _create700M4EndTime.setAllowCreate(true).setAllowUpdate(true);
    _create700M4EndTime.addValidationRule(new Required());
    _create700M4EndTime.realType(Date.class);

    CgField _create700M4Name = _create700M4.newField("name", CgField.Type.Text);
    _create700M4Name.setDispClassField("name");
    _create700M4Name.setValueClassField("name");
    _create700M4Name.setAllowCreate(true).setAllowUpdate(true);
    _create700M4Name.addValidationRule(new Required());
    _create700M4Name.realType(String.class);

    // On the edit pages startDate uses the Y6dDate type with CalDate, and the two rsv times use
    // Hhmm with String. The list and view pages show the same values as Hidden or Text fields.
    CgField _create700M4StartDate = _create700M4.newField("startDate", CgField.Type.Y6dDate);
    _create700M4StartDate.setDispClassField("startDate");
    _create700M4StartDate.setValueClassField("startDate");
    _create700M4StartDate.setAllowCreate(true).setAllowUpdate(true);
    _create700M4StartDate.realType(CalDate.class);

    CgField _create700M4RsvStartTime = _create700M4.newField("rsvStartTime", CgField.Type.Hhmm);
    _create700M4RsvStartTime.setDispClassField("rsvStartTime");
    _create700M4RsvStartTime.setValueClassField("rsvStartTime");
    _create700M4RsvStartTime.setAllowCreate(true).setAllowUpdate(true);
    _create700M4RsvStartTime.realType(String.class);

    CgField _create700M4RsvEndTime = _create700M4.newField("rsvEndTime", CgField.Type.Hhmm);
    _create700M4RsvEndTime.setDispClassField("rsvEndTime");
    _create700M4RsvEndTime.setValueClassField("rsvEndTime");
    _create700M4RsvEndTime.setAllowCreate(true).setAllowUpdate(true);
    _create700M4RsvEndTime.realType(String.class);

    // roomOid is a Menu with Required, like the Query700M1 filter, but without a real field code
    // or query operator, since those appear only on query pages.
    CgField _create700M4RoomOid = _create700M4.newField("roomOid", CgField.Type.Menu);
    _create700M4RoomOid.setDispClassField("roomEbo.roomName");
    _create700M4RoomOid.setValueClassField("roomOid");
    _create700M4RoomOid.setAllowCreate(true).setAllowUpdate(true);
    _create700M4RoomOid.addValidationRule(new Required());
    _create700M4RoomOid.realType(Integer.class);

    CgField _create700M4Description = _create700M4.newField("description", CgField.Type.TextArea);
    _create700M4Description.setDispClassField("description");
    _create700M4Description.setValueClassField("description");
    _create700M4Description.setAllowCreate(true).setAllowUpdate(true);
    _create700M4Description.realType(String.class);

    // hostUserOid here is Hidden, with Required plus Integer, and its display path is the raw oid.
    // On List701M2, View701M3 and List703M2 the same field is a MemberSuggest that displays
    // "hostUserMemberEbo.dispUserNickname".
    CgField _create700M4HostUserOid = _create700M4.newField("hostUserOid", CgField.Type.Hidden);
    _create700M4HostUserOid.setDispClassField("hostUserOid");
    _create700M4HostUserOid.setValueClassField("hostUserOid");
    _create700M4HostUserOid.setAllowCreate(true).setAllowUpdate(true);
    _create700M4HostUserOid.addValidationRule(new Required());
    _create700M4HostUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _create700M4HostUserOid.realType(Integer.class);
    _create700M4HostUserOid.setUserField(true);

    // rpEndDate, maxBookDay and maxRepeatDay are Hidden fields all typed CalDate and carry no
    // validation rules, so they may be left empty.
    CgField _create700M4RpEndDate = _create700M4.newField("rpEndDate", CgField.Type.Hidden);
    _create700M4RpEndDate.setDispClassField("rpEndDate");
    _create700M4RpEndDate.setValueClassField("rpEndDate");
    _create700M4RpEndDate.setAllowCreate(true).setAllowUpdate(true);
    _create700M4RpEndDate.realType(CalDate.class);

    CgField _create700M4MaxBookDay = _create700M4.newField("maxBookDay", CgField.Type.Hidden);
    _create700M4MaxBookDay.setDispClassField("maxBookDay");
    _create700M4MaxBookDay.setValueClassField("maxBookDay");
    _create700M4MaxBookDay.setAllowCreate(true).setAllowUpdate(true);
    _create700M4MaxBookDay.realType(CalDate.class);

    CgField _create700M4MaxRepeatDay = _create700M4.newField("maxRepeatDay", CgField.Type.Hidden);
    _create700M4MaxRepeatDay.setDispClassField("maxRepeatDay");
    _create700M4MaxRepeatDay.setValueClassField("maxRepeatDay");
    _create700M4MaxRepeatDay.setAllowCreate(true).setAllowUpdate(true);
    _create700M4MaxRepeatDay.realType(CalDate.class);

    // defaultStartTime is a Hidden String, the same real type as the Hhmm rsv time fields, and has
    // no rules.
    CgField _create700M4DefaultStartTime = _create700M4.newField("defaultStartTime", CgField.Type.Hidden);
    _create700M4DefaultStartTime.setDispClassField("defaultStartTime");
    _create700M4DefaultStartTime.setValueClassField("defaultStartTime");
    _create700M4DefaultStartTime.setAllowCreate(true).setAllowUpdate(true);
    _create700M4DefaultStartTime.realType(String.class);

    // withBdd is the only Boolean-typed field in the class.
    CgField _create700M4WithBdd = _create700M4.newField("withBdd", CgField.Type.Hidden);
    _create700M4WithBdd.setDispClassField("withBdd");
    _create700M4WithBdd.setValueClassField("withBdd");
    _create700M4WithBdd.setAllowCreate(true).setAllowUpdate(true);
    _create700M4WithBdd.realType(Boolean.class);

    // Saving leads back to List700M2. Update700M4's save button does the same.
    CgButton _create700M4Save = _create700M4.newButton("save");
    _create700M4Save.setNextPageId("List700M2");
    _create700M4Save.setNextFunctionCode("700M");
    _create700M4Save.setHasApi(true);
    _create700M4Save.setLabelResId("rms_create700m4_label_save");
  }

  /**
   * Repeats Create700M4 field for field, with the same types, rules and flags, in the same order.
   * Only the page type Update, the page id and the save label id differ. The update buttons on
   * List700M2 and View700M3 lead here.
   */
  protected void createUpdate700M4(CgFunction _f)
  {
    CgPage _update700M4 = _f.newPage(CgPage.Type.Update, "Update700M4");

    _update700M4.childPage(false);

    _update700M4.setEform(false);

    _update700M4.setSupportSaveType("NotSupport");

    _update700M4.setSupportAssignType("NotSupport");

    CgField _update700M4StartTime = _update700M4.newField("startTime", CgField.Type.Hidden);
    _update700M4StartTime.setDispClassField("startTime");
    _update700M4StartTime.setValueClassField("startTime");
    _update700M4StartTime.setAllowCreate(true).setAllowUpdate(true);
    _update700M4StartTime.addValidationRule(new Required());
    _update700M4StartTime.realType(Date.class);

    CgField _update700M4EndTime = _update700M4.newField("endTime", CgField.Type.Hidden);
    _update700M4EndTime.setDispClassField("endTime");
    _update700M4EndTime.setValueClassField("endTime");
    _update700M4EndTime.setAllowCreate(true).setAllowUpdate(true);
    _update700M4EndTime.addValidationRule(new Required());
    _update700M4EndTime.realType(Date.class);

    CgField _update700M4Name = _update700M4.newField("name", CgField.Type.Text);
    _update700M4Name.setDispClassField("name");
    _update700M4Name.setValueClassField("name");
    _update700M4Name.setAllowCreate(true).setAllowUpdate(true);
    _update700M4Name.addValidationRule(new Required());
    _update700M4Name.realType(String.class);

    CgField _update700M4StartDate = _update700M4.newField("startDate", CgField.Type.Y6dDate);
    _update700M4StartDate.setDispClassField("startDate");
    _update700M4StartDate.setValueClassField("startDate");
    _update700M4StartDate.setAllowCreate(true).setAllowUpdate(true);
    _update700M4StartDate.realType(CalDate.class);

    CgField _update700M4RsvStartTime = _update700M4.newField("rsvStartTime", CgField.Type.Hhmm);
    _update700M4RsvStartTime.setDispClassField("rsvStartTime");
    _update700M4RsvStartTime.setValueClassField("rsvStartTime");
    _update700M4RsvStartTime.setAllowCreate(true).setAllowUpdate(true);
    _update700M4RsvStartTime.realType(String.class);

    CgField _update700M4RsvEndTime = _update700M4.newField("rsvEndTime", CgField.Type.Hhmm);
    _update700M4RsvEndTime.setDispClassField("rsvEndTime");
    _update700M4RsvEndTime.setValueClassField("rsvEndTime");
    _update700M4RsvEndTime.setAllowCreate(true).setAllowUpdate(true);
    _update700M4RsvEndTime.realType(String.class);

    CgField _update700M4RoomOid = _update700M4.newField("roomOid", CgField.Type.Menu);
    _update700M4RoomOid.setDispClassField("roomEbo.roomName");
    _update700M4RoomOid.setValueClassField("roomOid");
    _update700M4RoomOid.setAllowCreate(true).setAllowUpdate(true);
    _update700M4RoomOid.addValidationRule(new Required());
    _update700M4RoomOid.realType(Integer.class);

    CgField _update700M4Description = _update700M4.newField("description", CgField.Type.TextArea);
    _update700M4Description.setDispClassField("description");
    _update700M4Description.setValueClassField("description");
    _update700M4Description.setAllowCreate(true).setAllowUpdate(true);
    _update700M4Description.realType(String.class);

    CgField _update700M4HostUserOid = _update700M4.newField("hostUserOid", CgField.Type.Hidden);
    _update700M4HostUserOid.setDispClassField("hostUserOid");
    _update700M4HostUserOid.setValueClassField("hostUserOid");
    _update700M4HostUserOid.setAllowCreate(true).setAllowUpdate(true);
    _update700M4HostUserOid.addValidationRule(new Required());
    _update700M4HostUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _update700M4HostUserOid.realType(Integer.class);
    _update700M4HostUserOid.setUserField(true);

    CgField _update700M4RpEndDate = _update700M4.newField("rpEndDate", CgField.Type.Hidden);
    _update700M4RpEndDate.setDispClassField("rpEndDate");
    _update700M4RpEndDate.setValueClassField("rpEndDate");
    _update700M4RpEndDate.setAllowCreate(true).setAllowUpdate(true);
    _update700M4RpEndDate.realType(CalDate.class);

    CgField _update700M4MaxBookDay = _update700M4.newField("maxBookDay", CgField.Type.Hidden);
    _update700M4MaxBookDay.setDispClassField("maxBookDay");
    _update700M4MaxBookDay.setValueClassField("maxBookDay");
    _update700M4MaxBookDay.setAllowCreate(true).setAllowUpdate(true);
    _update700M4MaxBookDay.realType(CalDate.class);

    CgField _update700M4MaxRepeatDay = _update700M4.newField("maxRepeatDay", CgField.Type.Hidden);
    _update700M4MaxRepeatDay.setDispClassField("maxRepeatDay");
    _update700M4MaxRepeatDay.setValueClassField("maxRepeatDay");
    _update700M4MaxRepeatDay.setAllowCreate(true).setAllowUpdate(true);
    _update700M4MaxRepeatDay.realType(CalDate.class);

    CgField _update700M4DefaultStartTime = _update700M4.newField("defaultStartTime", CgField.Type.Hidden);
    _update700M4DefaultStartTime.setDispClassField("defaultStartTime");
    _update700M4DefaultStartTime.setValueClassField("defaultStartTime");
    _update700M4DefaultStartTime.setAllowCreate(true).setAllowUpdate(true);
    _update700M4DefaultStartTime.realType(String.class);

    CgField _update700M4WithBdd = _update700M4.newField("withBdd", CgField.Type.Hidden);
    _update700M4WithBdd.setDispClassField("withBdd");
    _update700M4WithBdd.setValueClassField("withBdd");
    _update700M4WithBdd.setAllowCreate(true).setAllowUpdate(true);
    _update700M4WithBdd.realType(Boolean.class);

    CgButton _update700M4Save = _update700M4.newButton("save");
    _update700M4Save.setNextPageId("List700M2");
    _update700M4Save.setNextFunctionCode("700M");
    _update700M4Save.setHasApi(true);
    _update700M4Save.setLabelResId("rms_update700m4_label_save");
  }

  /**
   * A query page with no filter fields; its only button goes to List701M2.
   */
  protected void createQuery701M1(CgFunction _f)
  {
    CgPage _query701M1 = _f.newPage(CgPage.Type.Query, "Query701M1");

    _query701M1.childPage(false);

    CgButton _query701M1Query = _query701M1.newButton("query");
    _query701M1Query.setNextPageId("List701M2");
    _query701M1Query.setNextFunctionCode("701M");
    _query701M1Query.setHasApi(true);
    _query701M1Query.setLabelResId("rms_query701m1_label_query");
  }

  /**
   * Unlike the 700M list, every data field here uses a visible type: Text, Y6dDate or
   * MemberSuggest, with only endDate Hidden. Two FieldSets, rangeElement and default2, separate
   * the date and time fields from the rest. Its only button is view.
   */
  protected void createList701M2(CgFunction _f)
  {
    CgPage _list701M2 = _f.newPage(CgPage.Type.List, "List701M2");

    _list701M2.childPage(false);

    CgField _list701M2Name = _list701M2.newField("name", CgField.Type.Text);
    _list701M2Name.setDispClassField("name");
    _list701M2Name.setValueClassField("name");
    _list701M2Name.setAllowCreate(true).setAllowUpdate(true);
    _list701M2Name.addValidationRule(new Required());
    _list701M2Name.realType(String.class);

    CgField _list701M2StartDate = _list701M2.newField("startDate", CgField.Type.Y6dDate);
    _list701M2StartDate.setDispClassField("startDate");
    _list701M2StartDate.setValueClassField("startDate");
    _list701M2StartDate.setAllowCreate(true).setAllowUpdate(true);
    _list701M2StartDate.realType(CalDate.class);

    // endDate appears on this list and on List703M2, never on the 700M pages, which carry
    // startDate, startTime and endTime instead.
    CgField _list701M2EndDate = _list701M2.newField("endDate", CgField.Type.Hidden);
    _list701M2EndDate.setDispClassField("endDate");
    _list701M2EndDate.setValueClassField("endDate");
    _list701M2EndDate.setAllowCreate(true).setAllowUpdate(true);
    _list701M2EndDate.realType(CalDate.class);

    CgField _list701M2RangeElement = _list701M2.newField("rangeElement", CgField.Type.FieldSet);
    _list701M2RangeElement.setDispClassField("rangeElement");
    _list701M2RangeElement.setValueClassField("rangeElement");
    _list701M2RangeElement.setAllowCreate(true).setAllowUpdate(true);

    CgField _list701M2RsvStartTime = _list701M2.newField("rsvStartTime", CgField.Type.Text);
    _list701M2RsvStartTime.setDispClassField("rsvStartTime");
    _list701M2RsvStartTime.setValueClassField("rsvStartTime");
    _list701M2RsvStartTime.setAllowCreate(true).setAllowUpdate(true);
    _list701M2RsvStartTime.realType(String.class);

    CgField _list701M2RsvEndTime = _list701M2.newField("rsvEndTime", CgField.Type.Text);
    _list701M2RsvEndTime.setDispClassField("rsvEndTime");
    _list701M2RsvEndTime.setValueClassField("rsvEndTime");
    _list701M2RsvEndTime.setAllowCreate(true).setAllowUpdate(true);
    _list701M2RsvEndTime.realType(String.class);

    CgField _list701M2Default2 = _list701M2.newField("default2", CgField.Type.FieldSet);
    _list701M2Default2.setDispClassField("default2");
    _list701M2Default2.setValueClassField("default2");
    _list701M2Default2.setAllowCreate(true).setAllowUpdate(true);

    CgField _list701M2RoomOid = _list701M2.newField("roomOid", CgField.Type.Text);
    _list701M2RoomOid.setDispClassField("roomEbo.roomName");
    _list701M2RoomOid.setValueClassField("roomOid");
    _list701M2RoomOid.setAllowCreate(true).setAllowUpdate(true);
    _list701M2RoomOid.addValidationRule(new Required());
    _list701M2RoomOid.realType(Integer.class);

    // hostUserOid carries both Required and Integer rules and, being a UserOid field, is marked as
    // a user field. It displays through the nickname path of the related member object.
    CgField _list701M2HostUserOid = _list701M2.newField("hostUserOid", CgField.Type.MemberSuggest);
    _list701M2HostUserOid.setDispClassField("hostUserMemberEbo.dispUserNickname");
    _list701M2HostUserOid.setValueClassField("hostUserOid");
    _list701M2HostUserOid.setAllowCreate(true).setAllowUpdate(true);
    _list701M2HostUserOid.addValidationRule(new Required());
    _list701M2HostUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _list701M2HostUserOid.realType(Integer.class);
    _list701M2HostUserOid.setUserField(true);

    // description is Text here and on View701M3, where the 700M, 702M and 703M pages use TextArea.
    CgField _list701M2Description = _list701M2.newField("description", CgField.Type.Text);
    _list701M2Description.setDispClassField("description");
    _list701M2Description.setValueClassField("description");
    _list701M2Description.setAllowCreate(true).setAllowUpdate(true);
    _list701M2Description.realType(String.class);

    CgButton _list701M2View = _list701M2.newButton("view");
    _list701M2View.setNextPageId("View701M3");
    _list701M2View.setNextFunctionCode("701M");
    _list701M2View.setHasApi(true);
    _list701M2View.setLabelResId("rms_list701m2_label_view");
  }

  /**
   * Shows the record plus the audit and state fields and then the List701M4 child page. This page
   * defines no buttons, so it leads nowhere through a button of its own.
   */
  protected void createView701M3(CgFunction _f)
  {
    CgPage _view701M3 = _f.newPage(CgPage.Type.View, "View701M3");

    _view701M3.childPage(false);

    _view701M3.setEform(false);

    // The FieldSet code here is "Time" with a capital T, used unchanged for both the display and
    // value paths. Other FieldSet codes in the class start lower case.
    CgField _view701M3Time = _view701M3.newField("Time", CgField.Type.FieldSet);
    _view701M3Time.setDispClassField("Time");
    _view701M3Time.setValueClassField("Time");
    _view701M3Time.setAllowCreate(true).setAllowUpdate(true);

    CgField _view701M3StartDate = _view701M3.newField("startDate", CgField.Type.Text);
    _view701M3StartDate.setDispClassField("startDate");
    _view701M3StartDate.setValueClassField("startDate");
    _view701M3StartDate.setAllowCreate(true).setAllowUpdate(true);
    _view701M3StartDate.realType(CalDate.class);

    CgField _view701M3RsvStartTime = _view701M3.newField("rsvStartTime", CgField.Type.Text);
    _view701M3RsvStartTime.setDispClassField("rsvStartTime");
    _view701M3RsvStartTime.setValueClassField("rsvStartTime");
    _view701M3RsvStartTime.setAllowCreate(true).setAllowUpdate(true);
    _view701M3RsvStartTime.realType(String.class);

    CgField _view701M3RsvEndTime = _view701M3.newField("rsvEndTime", CgField.Type.Text);
    _view701M3RsvEndTime.setDispClassField("rsvEndTime");
    _view701M3RsvEndTime.setValueClassField("rsvEndTime");
    _view701M3RsvEndTime.setAllowCreate(true).setAllowUpdate(true);
    _view701M3RsvEndTime.realType(String.class);

    CgField _view701M3Default2 = _view701M3.newField("default2", CgField.Type.FieldSet);
    _view701M3Default2.setDispClassField("default2");
    _view701M3Default2.setValueClassField("default2");
    _view701M3Default2.setAllowCreate(true).setAllowUpdate(true);

    CgField _view701M3Name = _view701M3.newField("name", CgField.Type.Text);
    _view701M3Name.setDispClassField("name");
    _view701M3Name.setValueClassField("name");
    _view701M3Name.setAllowCreate(true).setAllowUpdate(true);
    _view701M3Name.addValidationRule(new Required());
    _view701M3Name.realType(String.class);

    CgField _view701M3HostUserOid = _view701M3.newField("hostUserOid", CgField.Type.MemberSuggest);
    _view701M3HostUserOid.setDispClassField("hostUserMemberEbo.dispUserNickname");
    _view701M3HostUserOid.setValueClassField("hostUserOid");
    _view701M3HostUserOid.setAllowCreate(true).setAllowUpdate(true);
    _view701M3HostUserOid.addValidationRule(new Required());
    _view701M3HostUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view701M3HostUserOid.realType(Integer.class);
    _view701M3HostUserOid.setUserField(true);

    CgField _view701M3RoomOid = _view701M3.newField("roomOid", CgField.Type.Text);
    _view701M3RoomOid.setDispClassField("roomEbo.roomName");
    _view701M3RoomOid.setValueClassField("roomOid");
    _view701M3RoomOid.setAllowCreate(true).setAllowUpdate(true);
    _view701M3RoomOid.addValidationRule(new Required());
    _view701M3RoomOid.realType(Integer.class);

    CgField _view701M3Description = _view701M3.newField("description", CgField.Type.Text);
    _view701M3Description.setDispClassField("description");
    _view701M3Description.setValueClassField("description");
    _view701M3Description.setAllowCreate(true).setAllowUpdate(true);
    _view701M3Description.realType(String.class);

    CgField _view701M3CreateUserOid = _view701M3.newField("createUserOid", CgField.Type.MemberSuggest);
    _view701M3CreateUserOid.setDispClassField("createUserMemberEbo.dispUserNickname");
    _view701M3CreateUserOid.setValueClassField("createUserOid");
    _view701M3CreateUserOid.setAllowCreate(false).setAllowUpdate(false);
    _view701M3CreateUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view701M3CreateUserOid.realType(Integer.class);
    _view701M3CreateUserOid.setUserField(true);

    CgField _view701M3CreateTime = _view701M3.newField("createTime", CgField.Type.Time);
    _view701M3CreateTime.setDispClassField("createTime");
    _view701M3CreateTime.setValueClassField("createTime");
    _view701M3CreateTime.setAllowCreate(false).setAllowUpdate(false);
    _view701M3CreateTime.addValidationRule(new Required());
    _view701M3CreateTime.realType(Date.class);

    CgField _view701M3UpdateUserOid = _view701M3.newField("updateUserOid", CgField.Type.MemberSuggest);
    _view701M3UpdateUserOid.setDispClassField("updateUserMemberEbo.dispUserNickname");
    _view701M3UpdateUserOid.setValueClassField("updateUserOid");
    _view701M3UpdateUserOid.setAllowCreate(false).setAllowUpdate(false);
    _view701M3UpdateUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view701M3UpdateUserOid.realType(Integer.class);
    _view701M3UpdateUserOid.setUserField(true);

    CgField _view701M3UpdateTime = _view701M3.newField("updateTime", CgField.Type.Time);
    _view701M3UpdateTime.setDispClassField("updateTime");
    _view701M3UpdateTime.setValueClassField("updateTime");
    _view701M3UpdateTime.setAllowCreate(false).setAllowUpdate(false);
    _view701M3UpdateTime.addValidationRule(new Required());
    _view701M3UpdateTime.realType(Date.class);

    CgField _view701M3SessionUserOid = _view701M3.newField("sessionUserOid", CgField.Type.Hidden);
    _view701M3SessionUserOid.setDispClassField("sessionUserOid");
    _view701M3SessionUserOid.setValueClassField("sessionUserOid");
    _view701M3SessionUserOid.setAllowCreate(true).setAllowUpdate(true);
    _view701M3SessionUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view701M3SessionUserOid.realType(Integer.class);
    _view701M3SessionUserOid.setUserField(true);

    CgField _view701M3ReqState = _view701M3.newField("reqState", CgField.Type.Hidden);
    _view701M3ReqState.setDispClassField("reqState");
    _view701M3ReqState.setValueClassField("reqState");
    _view701M3ReqState.setAllowCreate(false).setAllowUpdate(false);
    _view701M3ReqState.addValidationRule(new Required());
    _view701M3ReqState.realType(ReqStateFsm.class);

    // The field code "List701M4" is the page id built in createList701M4 under function
    // MeetInvitee4RMS701M. The display and value paths both name "meetInviteeList", and the child
    // page type is Containee. Renaming the page requires changing this field code too.
    CgField _view701M3List701M4 = _view701M3.newField("List701M4", CgField.Type.ChildPage);
    _view701M3List701M4.setDispClassField("meetInviteeList");
    _view701M3List701M4.setValueClassField("meetInviteeList");
    _view701M3List701M4.setAllowCreate(true).setAllowUpdate(true);
    _view701M3List701M4.setChildPageType(ChildPageType.Containee);
  }

  /**
   * Three columns per invitee row: the member oid (MemberSuggest, Required, Integer), replyType
   * and replyTime. The page has no buttons and is the only one built with childPage(true).
   */
  protected void createList701M4(CgFunction _f)
  {
    CgPage _list701M4 = _f.newPage(CgPage.Type.List, "List701M4");

    _list701M4.childPage(true);

    CgField _list701M4InviteeUserOid = _list701M4.newField("inviteeUserOid", CgField.Type.MemberSuggest);
    _list701M4InviteeUserOid.setDispClassField("inviteeUserMemberEbo.dispUserNickname");
    _list701M4InviteeUserOid.setValueClassField("inviteeUserOid");
    _list701M4InviteeUserOid.setAllowCreate(true).setAllowUpdate(true);
    _list701M4InviteeUserOid.addValidationRule(new Required());
    _list701M4InviteeUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _list701M4InviteeUserOid.realType(Integer.class);
    _list701M4InviteeUserOid.setUserField(true);

    // replyType is shown as Text but typed with ReplyTypeEnum and Required.
    CgField _list701M4ReplyType = _list701M4.newField("replyType", CgField.Type.Text);
    _list701M4ReplyType.setDispClassField("replyType");
    _list701M4ReplyType.setValueClassField("replyType");
    _list701M4ReplyType.setAllowCreate(true).setAllowUpdate(true);
    _list701M4ReplyType.addValidationRule(new Required());
    _list701M4ReplyType.realType(ReplyTypeEnum.class);

    // replyTime is the only Time-typed field in the class that is not an audit field, and it has
    // no Required rule.
    CgField _list701M4ReplyTime = _list701M4.newField("replyTime", CgField.Type.Time);
    _list701M4ReplyTime.setDispClassField("replyTime");
    _list701M4ReplyTime.setValueClassField("replyTime");
    _list701M4ReplyTime.setAllowCreate(true).setAllowUpdate(true);
    _list701M4ReplyTime.realType(Date.class);
  }

  /**
   * A query page with no filter fields. Its buttons lead to List702M2 and Create702M4, both in
   * 702M.
   */
  protected void createQuery702M1(CgFunction _f)
  {
    CgPage _query702M1 = _f.newPage(CgPage.Type.Query, "Query702M1");

    _query702M1.childPage(false);

    CgButton _query702M1Query = _query702M1.newButton("query");
    _query702M1Query.setNextPageId("List702M2");
    _query702M1Query.setNextFunctionCode("702M");
    _query702M1Query.setHasApi(true);
    _query702M1Query.setLabelResId("rms_query702m1_label_query");

    CgButton _query702M1Create = _query702M1.newButton("create");
    _query702M1Create.setNextPageId("Create702M4");
    _query702M1Create.setNextFunctionCode("702M");
    _query702M1Create.setHasApi(true);
    _query702M1Create.setLabelResId("rms_query702m1_label_create");
  }

  /**
   * roomName and capacity are Include fields and roomStatus is Hidden. capacity carries only the
   * Integer rule, without Required.
   */
  protected void createList702M2(CgFunction _f)
  {
    CgPage _list702M2 = _f.newPage(CgPage.Type.List, "List702M2");

    _list702M2.childPage(false);

    CgField _list702M2RoomName = _list702M2.newField("roomName", CgField.Type.Include);
    _list702M2RoomName.setDispClassField("roomName");
    _list702M2RoomName.setValueClassField("roomName");
    _list702M2RoomName.setAllowCreate(true).setAllowUpdate(true);
    _list702M2RoomName.addValidationRule(new Required());
    _list702M2RoomName.realType(String.class);

    CgField _list702M2RoomStatus = _list702M2.newField("roomStatus", CgField.Type.Hidden);
    _list702M2RoomStatus.setDispClassField("roomStatus");
    _list702M2RoomStatus.setValueClassField("roomStatus");
    _list702M2RoomStatus.setAllowCreate(true).setAllowUpdate(true);
    _list702M2RoomStatus.addValidationRule(new Required());
    _list702M2RoomStatus.realType(StatusEnum.class);

    CgField _list702M2Capacity = _list702M2.newField("capacity", CgField.Type.Include);
    _list702M2Capacity.setDispClassField("capacity");
    _list702M2Capacity.setValueClassField("capacity");
    _list702M2Capacity.setAllowCreate(true).setAllowUpdate(true);
    _list702M2Capacity.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _list702M2Capacity.realType(Integer.class);

    CgButton _list702M2View = _list702M2.newButton("view");
    _list702M2View.setNextPageId("View702M3");
    _list702M2View.setNextFunctionCode("702M");
    _list702M2View.setHasApi(true);
    _list702M2View.setLabelResId("rms_list702m2_label_view");

    CgButton _list702M2Update = _list702M2.newButton("update");
    _list702M2Update.setNextPageId("Update702M4");
    _list702M2Update.setNextFunctionCode("702M");
    _list702M2Update.setHasApi(true);
    _list702M2Update.setLabelResId("rms_list702m2_label_update");

    // createBooking leaves 702M for Create700M4 in 700M. Every createBooking button in the class
    // skips setHasApi, while every other button calls setHasApi(true).
    CgButton _list702M2CreateBooking = _list702M2.newButton("createBooking");
    _list702M2CreateBooking.setNextPageId("Create700M4");
    _list702M2CreateBooking.setNextFunctionCode("700M");
    _list702M2CreateBooking.setLabelResId("rms_list702m2_label_createBooking");

    // The second of the two batch buttons in the class. Like its 700M counterpart, it returns to
    // its own list page.
    CgButton _list702M2DeleteBb = _list702M2.newButton("deleteBb");
    _list702M2DeleteBb.setNextPageId("List702M2");
    _list702M2DeleteBb.setNextFunctionCode("702M");
    _list702M2DeleteBb.setIsBatch(true);
    _list702M2DeleteBb.setHasApi(true);
    _list702M2DeleteBb.setLabelResId("rms_list702m2_label_deleteBb");
  }

  /**
   * Shows the room fields and the audit fields. capacity and description are hidden when empty.
   * The buttons lead to Create700M4 (no hasApi) and Update702M4.
   */
  protected void createView702M3(CgFunction _f)
  {
    CgPage _view702M3 = _f.newPage(CgPage.Type.View, "View702M3");

    _view702M3.childPage(false);

    _view702M3.setEform(false);

    CgField _view702M3RoomName = _view702M3.newField("roomName", CgField.Type.Text);
    _view702M3RoomName.setDispClassField("roomName");
    _view702M3RoomName.setValueClassField("roomName");
    _view702M3RoomName.setAllowCreate(true).setAllowUpdate(true);
    _view702M3RoomName.addValidationRule(new Required());
    _view702M3RoomName.realType(String.class);

    CgField _view702M3RoomStatus = _view702M3.newField("roomStatus", CgField.Type.Text);
    _view702M3RoomStatus.setDispClassField("roomStatus");
    _view702M3RoomStatus.setValueClassField("roomStatus");
    _view702M3RoomStatus.setAllowCreate(true).setAllowUpdate(true);
    _view702M3RoomStatus.addValidationRule(new Required());
    _view702M3RoomStatus.realType(StatusEnum.class);

    CgField _view702M3Capacity = _view702M3.newField("capacity", CgField.Type.Text);
    _view702M3Capacity.setDispClassField("capacity");
    _view702M3Capacity.setValueClassField("capacity");
    _view702M3Capacity.setAllowCreate(true).setAllowUpdate(true);
    _view702M3Capacity.setHideIfEmpty(true);
    _view702M3Capacity.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view702M3Capacity.realType(Integer.class);

    CgField _view702M3Description = _view702M3.newField("description", CgField.Type.TextArea);
    _view702M3Description.setDispClassField("description");
    _view702M3Description.setValueClassField("description");
    _view702M3Description.setAllowCreate(true).setAllowUpdate(true);
    _view702M3Description.setHideIfEmpty(true);
    _view702M3Description.realType(String.class);

    CgField _view702M3CreateUserOid = _view702M3.newField("createUserOid", CgField.Type.MemberSuggest);
    _view702M3CreateUserOid.setDispClassField("createUserMemberEbo.dispUserNickname");
    _view702M3CreateUserOid.setValueClassField("createUserOid");
    _view702M3CreateUserOid.setAllowCreate(false).setAllowUpdate(false);
    _view702M3CreateUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view702M3CreateUserOid.realType(Integer.class);
    _view702M3CreateUserOid.setUserField(true);

    CgField _view702M3CreateTime = _view702M3.newField("createTime", CgField.Type.Time);
    _view702M3CreateTime.setDispClassField("createTime");
    _view702M3CreateTime.setValueClassField("createTime");
    _view702M3CreateTime.setAllowCreate(false).setAllowUpdate(false);
    _view702M3CreateTime.addValidationRule(new Required());
    _view702M3CreateTime.realType(Date.class);

    CgField _view702M3UpdateUserOid = _view702M3.newField("updateUserOid", CgField.Type.MemberSuggest);
    _view702M3UpdateUserOid.setDispClassField("updateUserMemberEbo.dispUserNickname");
    _view702M3UpdateUserOid.setValueClassField("updateUserOid");
    _view702M3UpdateUserOid.setAllowCreate(false).setAllowUpdate(false);
    _view702M3UpdateUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view702M3UpdateUserOid.realType(Integer.class);
    _view702M3UpdateUserOid.setUserField(true);

    CgField _view702M3UpdateTime = _view702M3.newField("updateTime", CgField.Type.Time);
    _view702M3UpdateTime.setDispClassField("updateTime");
    _view702M3UpdateTime.setValueClassField("updateTime");
    _view702M3UpdateTime.setAllowCreate(false).setAllowUpdate(false);
    _view702M3UpdateTime.addValidationRule(new Required());
    _view702M3UpdateTime.realType(Date.class);

    CgButton _view702M3CreateBooking = _view702M3.newButton("createBooking");
    _view702M3CreateBooking.setNextPageId("Create700M4");
    _view702M3CreateBooking.setNextFunctionCode("700M");
    _view702M3CreateBooking.setLabelResId("rms_view702m3_label_createBooking");

    CgButton _view702M3Update = _view702M3.newButton("update");
    _view702M3Update.setNextPageId("Update702M4");
    _view702M3Update.setNextFunctionCode("702M");
    _view702M3Update.setHasApi(true);
    _view702M3Update.setLabelResId("rms_view702m3_label_update");
  }

  /**
   * The room edit page: roomName Text, roomStatus Menu of StatusEnum (both Required), capacity and
   * description. Its field list matches Update702M4, and saving returns to List702M2.
   */
  protected void createCreate702M4(CgFunction _f)
  {
    CgPage _create702M4 = _f.newPage(CgPage.Type.Create, "Create702M4");

    _create702M4.childPage(false);

    _create702M4.setEform(false);

    _create702M4.setSupportSaveType("NotSupport");

    _create702M4.setSupportAssignType("NotSupport");

    CgField _create702M4RoomName = _create702M4.newField("roomName", CgField.Type.Text);
    _create702M4RoomName.setDispClassField("roomName");
    _create702M4RoomName.setValueClassField("roomName");
    _create702M4RoomName.setAllowCreate(true).setAllowUpdate(true);
    _create702M4RoomName.addValidationRule(new Required());
    _create702M4RoomName.realType(String.class);

    CgField _create702M4RoomStatus = _create702M4.newField("roomStatus", CgField.Type.Menu);
    _create702M4RoomStatus.setDispClassField("roomStatus");
    _create702M4RoomStatus.setValueClassField("roomStatus");
    _create702M4RoomStatus.setAllowCreate(true).setAllowUpdate(true);
    _create702M4RoomStatus.addValidationRule(new Required());
    _create702M4RoomStatus.realType(StatusEnum.class);

    CgField _create702M4Capacity = _create702M4.newField("capacity", CgField.Type.Text);
    _create702M4Capacity.setDispClassField("capacity");
    _create702M4Capacity.setValueClassField("capacity");
    _create702M4Capacity.setAllowCreate(true).setAllowUpdate(true);
    _create702M4Capacity.addValidationRule(new com.belvalia.codegen.validation.Integer());
    // GeVal(0) is added to capacity only on Create702M4 and Update702M4. The list and view pages
    // validate capacity with Integer alone.
    _create702M4Capacity.addValidationRule(new GeVal(0));
    _create702M4Capacity.realType(Integer.class);

    CgField _create702M4Description = _create702M4.newField("description", CgField.Type.TextArea);
    _create702M4Description.setDispClassField("description");
    _create702M4Description.setValueClassField("description");
    _create702M4Description.setAllowCreate(true).setAllowUpdate(true);
    _create702M4Description.realType(String.class);

    CgButton _create702M4Save = _create702M4.newButton("save");
    _create702M4Save.setNextPageId("List702M2");
    _create702M4Save.setNextFunctionCode("702M");
    _create702M4Save.setHasApi(true);
    _create702M4Save.setLabelResId("rms_create702m4_label_save");
  }

  /**
   * Mirrors Create702M4 field for field. Only the page type, page id and save label id differ. It
   * is reached from the update buttons on List702M2 and View702M3.
   */
  protected void createUpdate702M4(CgFunction _f)
  {
    CgPage _update702M4 = _f.newPage(CgPage.Type.Update, "Update702M4");

    _update702M4.childPage(false);

    _update702M4.setEform(false);

    _update702M4.setSupportSaveType("NotSupport");

    _update702M4.setSupportAssignType("NotSupport");

    CgField _update702M4RoomName = _update702M4.newField("roomName", CgField.Type.Text);
    _update702M4RoomName.setDispClassField("roomName");
    _update702M4RoomName.setValueClassField("roomName");
    _update702M4RoomName.setAllowCreate(true).setAllowUpdate(true);
    _update702M4RoomName.addValidationRule(new Required());
    _update702M4RoomName.realType(String.class);

    CgField _update702M4RoomStatus = _update702M4.newField("roomStatus", CgField.Type.Menu);
    _update702M4RoomStatus.setDispClassField("roomStatus");
    _update702M4RoomStatus.setValueClassField("roomStatus");
    _update702M4RoomStatus.setAllowCreate(true).setAllowUpdate(true);
    _update702M4RoomStatus.addValidationRule(new Required());
    _update702M4RoomStatus.realType(StatusEnum.class);

    CgField _update702M4Capacity = _update702M4.newField("capacity", CgField.Type.Text);
    _update702M4Capacity.setDispClassField("capacity");
    _update702M4Capacity.setValueClassField("capacity");
    _update702M4Capacity.setAllowCreate(true).setAllowUpdate(true);
    _update702M4Capacity.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _update702M4Capacity.addValidationRule(new GeVal(0));
    _update702M4Capacity.realType(Integer.class);

    CgField _update702M4Description = _update702M4.newField("description", CgField.Type.TextArea);
    _update702M4Description.setDispClassField("description");
    _update702M4Description.setValueClassField("description");
    _update702M4Description.setAllowCreate(true).setAllowUpdate(true);
    _update702M4Description.realType(String.class);

    CgButton _update702M4Save = _update702M4.newButton("save");
    _update702M4Save.setNextPageId("List702M2");
    _update702M4Save.setNextFunctionCode("702M");
    _update702M4Save.setHasApi(true);
    _update702M4Save.setLabelResId("rms_update702m4_label_save");
  }

  /**
   * The single filter is roomOid with the roomOidEq code and an Equal operator, the same setup as
   * on Query700M1. The query button stays in 703M.
   */
  protected void createQuery703M1(CgFunction _f)
  {
    CgPage _query703M1 = _f.newPage(CgPage.Type.Query, "Query703M1");

    _query703M1.childPage(false);

    CgField _query703M1RoomOid = _query703M1.newField("roomOid", CgField.Type.Menu);
    _query703M1RoomOid.setDispClassField("roomEbo.roomName");
    _query703M1RoomOid.setValueClassField("roomOid");
    _query703M1RoomOid.setAllowCreate(true).setAllowUpdate(true);
    _query703M1RoomOid.setRealFieldCode("roomOidEq");
    _query703M1RoomOid.queryOper(QueryOperEnum.Equal);
    _query703M1RoomOid.realType(Integer.class);

    CgButton _query703M1Query = _query703M1.newButton("query");
    _query703M1Query.setNextPageId("List703M2");
    _query703M1Query.setNextFunctionCode("703M");
    _query703M1Query.setHasApi(true);
    _query703M1Query.setLabelResId("rms_query703m1_label_query");

    // The create button here leads to Create700M4 in function 700M, because 703M has no create
    // page. Unlike the createBooking buttons, it sets hasApi.
    CgButton _query703M1Create = _query703M1.newButton("create");
    _query703M1Create.setNextPageId("Create700M4");
    _query703M1Create.setNextFunctionCode("700M");
    _query703M1Create.setHasApi(true);
    _query703M1Create.setLabelResId("rms_query703m1_label_create");
  }

  /**
   * The field order interleaves four FieldSets (field1, field2, default1, field3) with data
   * fields, so rsvStartTime and rsvEndTime end up apart in the sequence. Reordering newField calls
   * moves fields between those sets.
   */
  protected void createList703M2(CgFunction _f)
  {
    CgPage _list703M2 = _f.newPage(CgPage.Type.List, "List703M2");

    _list703M2.childPage(false);

    CgField _list703M2Field1 = _list703M2.newField("field1", CgField.Type.FieldSet);
    _list703M2Field1.setDispClassField("field1");
    _list703M2Field1.setValueClassField("field1");
    _list703M2Field1.setAllowCreate(true).setAllowUpdate(true);

    CgField _list703M2RsvStartTime = _list703M2.newField("rsvStartTime", CgField.Type.Text);
    _list703M2RsvStartTime.setDispClassField("rsvStartTime");
    _list703M2RsvStartTime.setValueClassField("rsvStartTime");
    _list703M2RsvStartTime.setAllowCreate(true).setAllowUpdate(true);
    _list703M2RsvStartTime.realType(String.class);

    CgField _list703M2StartDate = _list703M2.newField("startDate", CgField.Type.Hidden);
    _list703M2StartDate.setDispClassField("startDate");
    _list703M2StartDate.setValueClassField("startDate");
    _list703M2StartDate.setAllowCreate(true).setAllowUpdate(true);
    _list703M2StartDate.realType(CalDate.class);

    CgField _list703M2EndDate = _list703M2.newField("endDate", CgField.Type.Hidden);
    _list703M2EndDate.setDispClassField("endDate");
    _list703M2EndDate.setValueClassField("endDate");
    _list703M2EndDate.setAllowCreate(true).setAllowUpdate(true);
    _list703M2EndDate.realType(CalDate.class);

    CgField _list703M2StartTime = _list703M2.newField("startTime", CgField.Type.Hidden);
    _list703M2StartTime.setDispClassField("startTime");
    _list703M2StartTime.setValueClassField("startTime");
    _list703M2StartTime.setAllowCreate(true).setAllowUpdate(true);
    _list703M2StartTime.addValidationRule(new Required());
    _list703M2StartTime.realType(Date.class);

    CgField _list703M2EndTime = _list703M2.newField("endTime", CgField.Type.Hidden);
    _list703M2EndTime.setDispClassField("endTime");
    _list703M2EndTime.setValueClassField("endTime");
    _list703M2EndTime.setAllowCreate(true).setAllowUpdate(true);
    _list703M2EndTime.addValidationRule(new Required());
    _list703M2EndTime.realType(Date.class);

    CgField _list703M2RoomOid = _list703M2.newField("roomOid", CgField.Type.Text);
    _list703M2RoomOid.setDispClassField("roomEbo.roomName");
    _list703M2RoomOid.setValueClassField("roomOid");
    _list703M2RoomOid.setAllowCreate(true).setAllowUpdate(true);
    _list703M2RoomOid.addValidationRule(new Required());
    _list703M2RoomOid.realType(Integer.class);

    CgField _list703M2Field2 = _list703M2.newField("field2", CgField.Type.FieldSet);
    _list703M2Field2.setDispClassField("field2");
    _list703M2Field2.setValueClassField("field2");
    _list703M2Field2.setAllowCreate(true).setAllowUpdate(true);

    // repeatDayDes is a String Text field that appears on no other page in this class.
    CgField _list703M2RepeatDayDes = _list703M2.newField("repeatDayDes", CgField.Type.Text);
    _list703M2RepeatDayDes.setDispClassField("repeatDayDes");
    _list703M2RepeatDayDes.setValueClassField("repeatDayDes");
    _list703M2RepeatDayDes.setAllowCreate(true).setAllowUpdate(true);
    _list703M2RepeatDayDes.realType(String.class);

    CgField _list703M2Name = _list703M2.newField("name", CgField.Type.Text);
    _list703M2Name.setDispClassField("name");
    _list703M2Name.setValueClassField("name");
    _list703M2Name.setAllowCreate(true).setAllowUpdate(true);
    _list703M2Name.addValidationRule(new Required());
    _list703M2Name.realType(String.class);

    CgField _list703M2Default1 = _list703M2.newField("default1", CgField.Type.FieldSet);
    _list703M2Default1.setDispClassField("default1");
    _list703M2Default1.setValueClassField("default1");
    _list703M2Default1.setAllowCreate(true).setAllowUpdate(true);

    CgField _list703M2Field3 = _list703M2.newField("field3", CgField.Type.FieldSet);
    _list703M2Field3.setDispClassField("field3");
    _list703M2Field3.setValueClassField("field3");
    _list703M2Field3.setAllowCreate(true).setAllowUpdate(true);

    CgField _list703M2RsvEndTime = _list703M2.newField("rsvEndTime", CgField.Type.Text);
    _list703M2RsvEndTime.setDispClassField("rsvEndTime");
    _list703M2RsvEndTime.setValueClassField("rsvEndTime");
    _list703M2RsvEndTime.setAllowCreate(true).setAllowUpdate(true);
    _list703M2RsvEndTime.realType(String.class);

    // Same MemberSuggest host setup as on List701M2 and View701M3: Required plus Integer, a
    // nickname display path and the user-field flag.
    CgField _list703M2HostUserOid = _list703M2.newField("hostUserOid", CgField.Type.MemberSuggest);
    _list703M2HostUserOid.setDispClassField("hostUserMemberEbo.dispUserNickname");
    _list703M2HostUserOid.setValueClassField("hostUserOid");
    _list703M2HostUserOid.setAllowCreate(true).setAllowUpdate(true);
    _list703M2HostUserOid.addValidationRule(new Required());
    _list703M2HostUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _list703M2HostUserOid.realType(Integer.class);
    _list703M2HostUserOid.setUserField(true);

    CgButton _list703M2View = _list703M2.newButton("view");
    _list703M2View.setNextPageId("View703M3");
    _list703M2View.setNextFunctionCode("703M");
    _list703M2View.setHasApi(true);
    _list703M2View.setLabelResId("rms_list703m2_label_view");
  }

  /**
   * Mostly matches View700M3 except for three differences: it has no sessionUserOid or reqState,
   * it adds a Hidden roomEbo.roomStatus field, and its only button is createBooking, which leads
   * to Create700M4.
   */
  protected void createView703M3(CgFunction _f)
  {
    CgPage _view703M3 = _f.newPage(CgPage.Type.View, "View703M3");

    _view703M3.childPage(false);

    _view703M3.setEform(false);

    CgField _view703M3StartTime = _view703M3.newField("startTime", CgField.Type.Hidden);
    _view703M3StartTime.setDispClassField("startTime");
    _view703M3StartTime.setValueClassField("startTime");
    _view703M3StartTime.setAllowCreate(true).setAllowUpdate(true);
    _view703M3StartTime.addValidationRule(new Required());
    _view703M3StartTime.realType(Date.class);

    CgField _view703M3EndTime = _view703M3.newField("endTime", CgField.Type.Hidden);
    _view703M3EndTime.setDispClassField("endTime");
    _view703M3EndTime.setValueClassField("endTime");
    _view703M3EndTime.setAllowCreate(true).setAllowUpdate(true);
    _view703M3EndTime.addValidationRule(new Required());
    _view703M3EndTime.realType(Date.class);

    CgField _view703M3StartDate = _view703M3.newField("startDate", CgField.Type.Text);
    _view703M3StartDate.setDispClassField("startDate");
    _view703M3StartDate.setValueClassField("startDate");
    _view703M3StartDate.setAllowCreate(true).setAllowUpdate(true);
    _view703M3StartDate.realType(CalDate.class);

    CgField _view703M3RangeElement = _view703M3.newField("rangeElement", CgField.Type.FieldSet);
    _view703M3RangeElement.setDispClassField("rangeElement");
    _view703M3RangeElement.setValueClassField("rangeElement");
    _view703M3RangeElement.setAllowCreate(true).setAllowUpdate(true);

    CgField _view703M3RsvStartTime = _view703M3.newField("rsvStartTime", CgField.Type.Text);
    _view703M3RsvStartTime.setDispClassField("rsvStartTime");
    _view703M3RsvStartTime.setValueClassField("rsvStartTime");
    _view703M3RsvStartTime.setAllowCreate(true).setAllowUpdate(true);
    _view703M3RsvStartTime.realType(String.class);

    CgField _view703M3RsvEndTime = _view703M3.newField("rsvEndTime", CgField.Type.Text);
    _view703M3RsvEndTime.setDispClassField("rsvEndTime");
    _view703M3RsvEndTime.setValueClassField("rsvEndTime");
    _view703M3RsvEndTime.setAllowCreate(true).setAllowUpdate(true);
    _view703M3RsvEndTime.realType(String.class);

    CgField _view703M3Default2 = _view703M3.newField("default2", CgField.Type.FieldSet);
    _view703M3Default2.setDispClassField("default2");
    _view703M3Default2.setValueClassField("default2");
    _view703M3Default2.setAllowCreate(true).setAllowUpdate(true);

    CgField _view703M3Name = _view703M3.newField("name", CgField.Type.Text);
    _view703M3Name.setDispClassField("name");
    _view703M3Name.setValueClassField("name");
    _view703M3Name.setAllowCreate(true).setAllowUpdate(true);
    _view703M3Name.addValidationRule(new Required());
    _view703M3Name.realType(String.class);

    CgField _view703M3RoomOid = _view703M3.newField("roomOid", CgField.Type.Text);
    _view703M3RoomOid.setDispClassField("roomEbo.roomName");
    _view703M3RoomOid.setValueClassField("roomOid");
    _view703M3RoomOid.setAllowCreate(true).setAllowUpdate(true);
    _view703M3RoomOid.addValidationRule(new Required());
    _view703M3RoomOid.realType(Integer.class);

    CgField _view703M3Description = _view703M3.newField("description", CgField.Type.TextArea);
    _view703M3Description.setDispClassField("description");
    _view703M3Description.setValueClassField("description");
    _view703M3Description.setAllowCreate(true).setAllowUpdate(true);
    _view703M3Description.setHideIfEmpty(true);
    _view703M3Description.realType(String.class);

    CgField _view703M3CreateUserOid = _view703M3.newField("createUserOid", CgField.Type.MemberSuggest);
    _view703M3CreateUserOid.setDispClassField("createUserMemberEbo.dispUserNickname");
    _view703M3CreateUserOid.setValueClassField("createUserOid");
    _view703M3CreateUserOid.setAllowCreate(false).setAllowUpdate(false);
    _view703M3CreateUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view703M3CreateUserOid.realType(Integer.class);
    _view703M3CreateUserOid.setUserField(true);

    CgField _view703M3CreateTime = _view703M3.newField("createTime", CgField.Type.Time);
    _view703M3CreateTime.setDispClassField("createTime");
    _view703M3CreateTime.setValueClassField("createTime");
    _view703M3CreateTime.setAllowCreate(false).setAllowUpdate(false);
    _view703M3CreateTime.addValidationRule(new Required());
    _view703M3CreateTime.realType(Date.class);

    CgField _view703M3UpdateUserOid = _view703M3.newField("updateUserOid", CgField.Type.MemberSuggest);
    _view703M3UpdateUserOid.setDispClassField("updateUserMemberEbo.dispUserNickname");
    _view703M3UpdateUserOid.setValueClassField("updateUserOid");
    _view703M3UpdateUserOid.setAllowCreate(false).setAllowUpdate(false);
    _view703M3UpdateUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _view703M3UpdateUserOid.realType(Integer.class);
    _view703M3UpdateUserOid.setUserField(true);

    CgField _view703M3UpdateTime = _view703M3.newField("updateTime", CgField.Type.Time);
    _view703M3UpdateTime.setDispClassField("updateTime");
    _view703M3UpdateTime.setValueClassField("updateTime");
    _view703M3UpdateTime.setAllowCreate(false).setAllowUpdate(false);
    _view703M3UpdateTime.addValidationRule(new Required());
    _view703M3UpdateTime.realType(Date.class);

    // This is the only field whose field code itself is a dotted path. The same string serves as
    // the display and value paths. It is Required, typed StatusEnum, and not creatable or
    // updatable.
    CgField _view703M3RoomEboRoomStatus = _view703M3.newField("roomEbo.roomStatus", CgField.Type.Hidden);
    _view703M3RoomEboRoomStatus.setDispClassField("roomEbo.roomStatus");
    _view703M3RoomEboRoomStatus.setValueClassField("roomEbo.roomStatus");
    _view703M3RoomEboRoomStatus.setAllowCreate(false).setAllowUpdate(false);
    _view703M3RoomEboRoomStatus.addValidationRule(new Required());
    _view703M3RoomEboRoomStatus.realType(StatusEnum.class);

    CgButton _view703M3CreateBooking = _view703M3.newButton("createBooking");
    _view703M3CreateBooking.setNextPageId("Create700M4");
    _view703M3CreateBooking.setNextFunctionCode("700M");
    _view703M3CreateBooking.setLabelResId("rms_view703m3_label_createBooking");
  }

  /**
   * Three filters: startDate and startTime use Equal with the "Eq" codes, and name uses Contain
   * with nameCt. The startTime filter is Hidden, so it carries a value without a visible input of
   * its own.
   */
  protected void createQuery704M1(CgFunction _f)
  {
    CgPage _query704M1 = _f.newPage(CgPage.Type.Query, "Query704M1");

    _query704M1.childPage(false);

    CgField _query704M1StartDate = _query704M1.newField("startDate", CgField.Type.Y6dDate);
    _query704M1StartDate.setDispClassField("startDate");
    _query704M1StartDate.setValueClassField("startDate");
    _query704M1StartDate.setAllowCreate(true).setAllowUpdate(true);
    _query704M1StartDate.setRealFieldCode("startDateEq");
    _query704M1StartDate.queryOper(QueryOperEnum.Equal);
    _query704M1StartDate.realType(CalDate.class);

    CgField _query704M1Name = _query704M1.newField("name", CgField.Type.Text);
    _query704M1Name.setDispClassField("name");
    _query704M1Name.setValueClassField("name");
    _query704M1Name.setAllowCreate(true).setAllowUpdate(true);
    _query704M1Name.setRealFieldCode("nameCt");
    _query704M1Name.queryOper(QueryOperEnum.Contain);
    _query704M1Name.realType(String.class);

    CgField _query704M1StartTime = _query704M1.newField("startTime", CgField.Type.Hidden);
    _query704M1StartTime.setDispClassField("startTime");
    _query704M1StartTime.setValueClassField("startTime");
    _query704M1StartTime.setAllowCreate(true).setAllowUpdate(true);
    _query704M1StartTime.setRealFieldCode("startTimeEq");
    _query704M1StartTime.queryOper(QueryOperEnum.Equal);
    _query704M1StartTime.realType(Date.class);

    CgButton _query704M1Query = _query704M1.newButton("query");
    _query704M1Query.setNextPageId("List704M2");
    _query704M1Query.setNextFunctionCode("704M");
    _query704M1Query.setHasApi(true);
    _query704M1Query.setLabelResId("rms_query704m1_label_query");
  }

  /**
   * The list rows have two Include fields, rsvStartTime and availRooms. The other fields are
   * Hidden, including two more lists and an Integer. Its view button leaves 704M for List705M2.
   */
  protected void createList704M2(CgFunction _f)
  {
    CgPage _list704M2 = _f.newPage(CgPage.Type.List, "List704M2");

    _list704M2.childPage(false);

    CgField _list704M2RsvStartTime = _list704M2.newField("rsvStartTime", CgField.Type.Include);
    _list704M2RsvStartTime.setDispClassField("rsvStartTime");
    _list704M2RsvStartTime.setValueClassField("rsvStartTime");
    _list704M2RsvStartTime.setAllowCreate(true).setAllowUpdate(true);
    _list704M2RsvStartTime.realType(String.class);

    CgField _list704M2RsvEndTime = _list704M2.newField("rsvEndTime", CgField.Type.Hidden);
    _list704M2RsvEndTime.setDispClassField("rsvEndTime");
    _list704M2RsvEndTime.setValueClassField("rsvEndTime");
    _list704M2RsvEndTime.setAllowCreate(true).setAllowUpdate(true);
    _list704M2RsvEndTime.realType(String.class);

    CgField _list704M2AvailRooms = _list704M2.newField("availRooms", CgField.Type.Include);
    _list704M2AvailRooms.setDispClassField("availRooms");
    _list704M2AvailRooms.setValueClassField("availRooms");
    _list704M2AvailRooms.setAllowCreate(true).setAllowUpdate(true);
    // List<String> cannot be written as a class literal because of erasure. The empty anonymous
    // subclass of Jackson's TypeReference keeps the type argument, and getType() returns it as a
    // java.lang.reflect.Type. The same pattern gives availRoomOids List<Integer> and roomAvailTime
    // List<String>.
    _list704M2AvailRooms.realType(new TypeReference<List<String>>()
    {
    }.getType());

    CgField _list704M2AvailRoomOids = _list704M2.newField("availRoomOids", CgField.Type.Hidden);
    _list704M2AvailRoomOids.setDispClassField("availRoomOids");
    _list704M2AvailRoomOids.setValueClassField("availRoomOids");
    _list704M2AvailRoomOids.setAllowCreate(true).setAllowUpdate(true);
    _list704M2AvailRoomOids.realType(new TypeReference<List<Integer>>()
    {
    }.getType());

    CgField _list704M2RoomAvailTime = _list704M2.newField("roomAvailTime", CgField.Type.Hidden);
    _list704M2RoomAvailTime.setDispClassField("roomAvailTime");
    _list704M2RoomAvailTime.setValueClassField("roomAvailTime");
    _list704M2RoomAvailTime.setAllowCreate(true).setAllowUpdate(true);
    _list704M2RoomAvailTime.realType(new TypeReference<List<String>>()
    {
    }.getType());

    // hour2GMT is a Hidden Integer with the Integer rule and no Required.
    CgField _list704M2Hour2GMT = _list704M2.newField("hour2GMT", CgField.Type.Hidden);
    _list704M2Hour2GMT.setDispClassField("hour2GMT");
    _list704M2Hour2GMT.setValueClassField("hour2GMT");
    _list704M2Hour2GMT.setAllowCreate(true).setAllowUpdate(true);
    _list704M2Hour2GMT.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _list704M2Hour2GMT.realType(Integer.class);

    // Although coded "view", this button targets a List page, List705M2 in function 705M, not a
    // View page.
    CgButton _list704M2View = _list704M2.newButton("view");
    _list704M2View.setNextPageId("List705M2");
    _list704M2View.setNextFunctionCode("705M");
    _list704M2View.setHasApi(true);
    _list704M2View.setLabelResId("rms_list704m2_label_view");
  }

  /**
   * A query page with no filter fields whose button leads to List705M2. That list is also
   * reachable from List704M2's view button.
   */
  protected void createQuery705M1(CgFunction _f)
  {
    CgPage _query705M1 = _f.newPage(CgPage.Type.Query, "Query705M1");

    _query705M1.childPage(false);

    CgButton _query705M1Query = _query705M1.newButton("query");
    _query705M1Query.setNextPageId("List705M2");
    _query705M1Query.setNextFunctionCode("705M");
    _query705M1Query.setHasApi(true);
    _query705M1Query.setLabelResId("rms_query705m1_label_query");
  }

  /**
   * Shows roomName, roomStatus and capacity as Text. The Required and Integer rules match
   * List702M2, but no field is Include or Hidden. The only button leads to Create700M4.
   */
  protected void createList705M2(CgFunction _f)
  {
    CgPage _list705M2 = _f.newPage(CgPage.Type.List, "List705M2");

    _list705M2.childPage(false);

    CgField _list705M2RoomName = _list705M2.newField("roomName", CgField.Type.Text);
    _list705M2RoomName.setDispClassField("roomName");
    _list705M2RoomName.setValueClassField("roomName");
    _list705M2RoomName.setAllowCreate(true).setAllowUpdate(true);
    _list705M2RoomName.addValidationRule(new Required());
    _list705M2RoomName.realType(String.class);

    CgField _list705M2RoomStatus = _list705M2.newField("roomStatus", CgField.Type.Text);
    _list705M2RoomStatus.setDispClassField("roomStatus");
    _list705M2RoomStatus.setValueClassField("roomStatus");
    _list705M2RoomStatus.setAllowCreate(true).setAllowUpdate(true);
    _list705M2RoomStatus.addValidationRule(new Required());
    _list705M2RoomStatus.realType(StatusEnum.class);

    CgField _list705M2Capacity = _list705M2.newField("capacity", CgField.Type.Text);
    _list705M2Capacity.setDispClassField("capacity");
    _list705M2Capacity.setValueClassField("capacity");
    _list705M2Capacity.setAllowCreate(true).setAllowUpdate(true);
    _list705M2Capacity.addValidationRule(new com.belvalia.codegen.validation.Integer());
    _list705M2Capacity.realType(Integer.class);

    // The last of the four createBooking buttons. Like the others, it names Create700M4 in 700M
    // and makes no setHasApi call.
    CgButton _list705M2CreateBooking = _list705M2.newButton("createBooking");
    _list705M2CreateBooking.setNextPageId("Create700M4");
    _list705M2CreateBooking.setNextFunctionCode("700M");
    _list705M2CreateBooking.setLabelResId("rms_list705m2_label_createBooking");
  }
}
