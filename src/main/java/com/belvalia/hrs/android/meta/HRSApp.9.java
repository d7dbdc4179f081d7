package com.belvalia.hrs.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.belvalia.hrs.android.data.ClockInFreqEnum;
import com.belvalia.hrs.android.data.TimeSlotLabelEnum;
import com.belvalia.hrs.android.data.WeekEnum;
import com.belvalia.hrs.android.data.WorkDayTypeEnum;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.T3File;
import java.util.Date;

import org.codehaus.jackson.type.TypeReference;

/**
 * Builds the screen metadata for function "780M": a view page, create and update pages, and two
 * child list pages. Page ids, function codes and resource ids are plain strings, so a rename must
 * be made everywhere they are referenced.
 */
public class HRSApp extends CgApp {

  /**
   * Read-only detail page for one record. Field order here is the display order. The FieldSet
   * entries (workTime, clockTime, tabDepartment) group the fields that follow them.
   */
  protected void createView780M3(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.View, "View780M3");
    page.childPage(false);
    page.setEform(false);
    // TextArea is used for the name on the view page, while the create and update pages use Text.
    CgField nameField = page.newField("name", CgField.Type.TextArea);
    nameField.setDispClassField("name");
    nameField.setValueClassField("name");
    nameField.setAllowCreate(true).setAllowUpdate(true);
    nameField.addValidationRule(new Required());
    nameField.realType(String.class);
    CgField workTimeField = page.newField("workTime", CgField.Type.FieldSet);
    workTimeField.setDispClassField("workTime");
    workTimeField.setValueClassField("workTime");
    workTimeField.setAllowCreate(true).setAllowUpdate(true);
    CgField slot1LabelField = page.newField("slot1Label", CgField.Type.Text);
    slot1LabelField.setDispClassField("slot1Label");
    slot1LabelField.setValueClassField("slot1Label");
    slot1LabelField.setAllowCreate(true).setAllowUpdate(true);
    slot1LabelField.addValidationRule(new Required());
    slot1LabelField.realType(TimeSlotLabelEnum.class);
    CgField slot1TimeField = page.newField("slot1Time", CgField.Type.HhmmRg);
    slot1TimeField.setDispClassField("slot1Time");
    slot1TimeField.setValueClassField("slot1Time");
    slot1TimeField.setAllowCreate(true).setAllowUpdate(true);
    slot1TimeField.addValidationRule(new Required());
    slot1TimeField.realType(HhmmRg.class);
    CgField slot2LabelField = page.newField("slot2Label", CgField.Type.Text);
    slot2LabelField.setDispClassField("slot2Label");
    slot2LabelField.setValueClassField("slot2Label");
    slot2LabelField.setAllowCreate(true).setAllowUpdate(true);
    slot2LabelField.addValidationRule(new Required());
    slot2LabelField.realType(TimeSlotLabelEnum.class);
    CgField slot2TimeField = page.newField("slot2Time", CgField.Type.HhmmRg);
    slot2TimeField.setDispClassField("slot2Time");
    slot2TimeField.setValueClassField("slot2Time");
    slot2TimeField.setAllowCreate(true).setAllowUpdate(true);
    slot2TimeField.addValidationRule(new Required());
    slot2TimeField.realType(HhmmRg.class);
    CgField workHoursField = page.newField("workHours", CgField.Type.Text);
    workHoursField.setDispClassField("workHours");
    workHoursField.setValueClassField("workHours");
    // Work hours can be neither created nor updated here, yet it is still marked required. The
    // value must therefore come from the loaded record and is only displayed.
    workHoursField.setAllowCreate(false).setAllowUpdate(false);
    workHoursField.addValidationRule(new Required());
    // The Float rule checks the text form, while realType below gives the bound type. Both must
    // stay in step if the number format changes.
    workHoursField.addValidationRule(new com.belvalia.codegen.validation.Float());
    workHoursField.realType(Float.class);
    CgField custWorkDayField = page.newField("custWorkDay", CgField.Type.Text);
    custWorkDayField.setDispClassField("custWorkDay");
    custWorkDayField.setValueClassField("custWorkDay");
    custWorkDayField.setAllowCreate(true).setAllowUpdate(true);
    // The declared type is generic, so a TypeReference subclass is used to capture
    // Bitmap<WeekEnum> as a full Type; a plain class literal would lose the WeekEnum argument.
    custWorkDayField.realType(new TypeReference<Bitmap<WeekEnum>>() {}.getType());
    CgField clockTimeField = page.newField("clockTime", CgField.Type.FieldSet);
    clockTimeField.setDispClassField("clockTime");
    clockTimeField.setValueClassField("clockTime");
    clockTimeField.setAllowCreate(true).setAllowUpdate(true);
    CgField frequencyField = page.newField("frequency", CgField.Type.Text);
    frequencyField.setDispClassField("frequency");
    frequencyField.setValueClassField("frequency");
    frequencyField.setAllowCreate(true).setAllowUpdate(true);
    frequencyField.addValidationRule(new Required());
    frequencyField.realType(ClockInFreqEnum.class);
    CgField earliestSignInTimeField = page.newField("earliestSignInTime", CgField.Type.Hhmm);
    earliestSignInTimeField.setDispClassField("earliestSignInTime");
    earliestSignInTimeField.setValueClassField("earliestSignInTime");
    earliestSignInTimeField.setAllowCreate(true).setAllowUpdate(true);
    earliestSignInTimeField.realType(Hhmm.class);
    CgField flexWorkStartTimeField = page.newField("flexWorkStartTime", CgField.Type.Hhmm);
    flexWorkStartTimeField.setDispClassField("flexWorkStartTime");
    flexWorkStartTimeField.setValueClassField("flexWorkStartTime");
    flexWorkStartTimeField.setAllowCreate(true).setAllowUpdate(true);
    flexWorkStartTimeField.realType(Hhmm.class);
    CgField flexWorkEndTimeField = page.newField("flexWorkEndTime", CgField.Type.Hhmm);
    flexWorkEndTimeField.setDispClassField("flexWorkEndTime");
    flexWorkEndTimeField.setValueClassField("flexWorkEndTime");
    flexWorkEndTimeField.setAllowCreate(true).setAllowUpdate(true);
    flexWorkEndTimeField.realType(Hhmm.class);
    CgField latestSignOutTimeField = page.newField("latestSignOutTime", CgField.Type.Hhmm);
    latestSignOutTimeField.setDispClassField("latestSignOutTime");
    latestSignOutTimeField.setValueClassField("latestSignOutTime");
    latestSignOutTimeField.setAllowCreate(true).setAllowUpdate(true);
    latestSignOutTimeField.realType(Hhmm.class);
    // Update time is hidden and never written from this page; it only carries the stored
    // timestamp.
    CgField updateTimeField = page.newField("updateTime", CgField.Type.Hidden);
    updateTimeField.setDispClassField("updateTime");
    updateTimeField.setValueClassField("updateTime");
    // Not editable on either create or update.
    updateTimeField.setAllowCreate(false).setAllowUpdate(false);
    updateTimeField.realType(Date.class);
    CgField withCcnField = page.newField("withCcn", CgField.Type.Hidden);
    withCcnField.setDispClassField("withCcn");
    withCcnField.setValueClassField("withCcn");
    withCcnField.setAllowCreate(true).setAllowUpdate(true);
    withCcnField.realType(Boolean.class);
    // isDefault may be set at creation but not changed by an update. The update page keeps the
    // same rule.
    CgField isDefaultField = page.newField("isDefault", CgField.Type.Hidden);
    isDefaultField.setDispClassField("isDefault");
    isDefaultField.setValueClassField("isDefault");
    isDefaultField.setAllowCreate(true).setAllowUpdate(false);
    isDefaultField.realType(Boolean.class);
    CgField tabDepartmentField = page.newField("tabDepartment", CgField.Type.FieldSet);
    tabDepartmentField.setDispClassField("tabDepartment");
    tabDepartmentField.setValueClassField("tabDepartment");
    tabDepartmentField.setAllowCreate(true).setAllowUpdate(true);
    // The field id is the child page id "List780M12", while the class field is "departmentList";
    // the id must match the page built in createList780M12 or the relation will not resolve to
    // that page.
    CgField departmentListField = page.newField("List780M12", CgField.Type.ChildPage);
    departmentListField.setDispClassField("departmentList");
    departmentListField.setValueClassField("departmentList");
    departmentListField.setAllowCreate(true).setAllowUpdate(true);
    // A Relation child page shows records linked to this one; it relies on List780M12 being marked
    // as a child page.
    departmentListField.setChildPageType(ChildPageType.Relation);
    // As with the department list, the id "List780M11" ties this field to the page built in
    // createList780M11, and "employeeList" is the property that supplies its rows.
    CgField employeeListField = page.newField("List780M11", CgField.Type.ChildPage);
    employeeListField.setDispClassField("employeeList");
    employeeListField.setValueClassField("employeeList");
    employeeListField.setAllowCreate(true).setAllowUpdate(true);
    employeeListField.setChildPageType(ChildPageType.Relation);
    // Leads to the update page of the same function. Its id must equal the one passed to newPage
    // in createUpdate780M5.
    CgButton updateButton = page.newButton("update");
    updateButton.setNextPageId("Update780M5");
    updateButton.setNextFunctionCode("780M");
    // The API flag makes the button call the server before moving on.
    updateButton.setHasApi(true);
    updateButton.setLabelResId("hrs_view780m3_label_update");
    // Delete goes back to the list page List780M2 after its API call, since the viewed record no
    // longer exists.
    CgButton deleteButton = page.newButton("delete");
    deleteButton.setNextPageId("List780M2");
    deleteButton.setNextFunctionCode("780M");
    deleteButton.setHasApi(true);
    deleteButton.setLabelResId("hrs_view780m3_label_delete");
  }

  /**
   * Create page for a new record. Saving and assigning are both switched off, so the only way out
   * with data is the save button.
   */
  protected void createCreate780M4(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.Create, "Create780M4");
    page.childPage(false);
    page.setEform(false);
    // "NotSupport" is passed as a plain string and must match a value the page settings accept.
    page.setSupportSaveType("NotSupport");
    page.setSupportAssignType("NotSupport");
    CgField nameField = page.newField("name", CgField.Type.Text);
    nameField.setDispClassField("name");
    nameField.setValueClassField("name");
    nameField.setAllowCreate(true).setAllowUpdate(true);
    nameField.addValidationRule(new Required());
    nameField.realType(String.class);
    // Menu fields show the choices of TimeSlotLabelEnum. The view page uses Text for the same
    // property because there it is only displayed.
    CgField slot1LabelField = page.newField("slot1Label", CgField.Type.Menu);
    slot1LabelField.setDispClassField("slot1Label");
    slot1LabelField.setValueClassField("slot1Label");
    slot1LabelField.setAllowCreate(true).setAllowUpdate(true);
    slot1LabelField.addValidationRule(new Required());
    slot1LabelField.realType(TimeSlotLabelEnum.class);
    CgField slot1TimeField = page.newField("slot1Time", CgField.Type.HhmmRg);
    slot1TimeField.setDispClassField("slot1Time");
    slot1TimeField.setValueClassField("slot1Time");
    slot1TimeField.setAllowCreate(true).setAllowUpdate(true);
    slot1TimeField.addValidationRule(new Required());
    slot1TimeField.realType(HhmmRg.class);
    CgField slot2LabelField = page.newField("slot2Label", CgField.Type.Menu);
    slot2LabelField.setDispClassField("slot2Label");
    slot2LabelField.setValueClassField("slot2Label");
    slot2LabelField.setAllowCreate(true).setAllowUpdate(true);
    slot2LabelField.addValidationRule(new Required());
    slot2LabelField.realType(TimeSlotLabelEnum.class);
    CgField slot2TimeField = page.newField("slot2Time", CgField.Type.HhmmRg);
    slot2TimeField.setDispClassField("slot2Time");
    slot2TimeField.setValueClassField("slot2Time");
    slot2TimeField.setAllowCreate(true).setAllowUpdate(true);
    slot2TimeField.addValidationRule(new Required());
    slot2TimeField.realType(HhmmRg.class);
    // set10 is a field set that groups the seven weekday work-type menus below. None of them is
    // required, so any day may be left empty.
    CgField set10Field = page.newField("set10", CgField.Type.FieldSet);
    set10Field.setDispClassField("set10");
    set10Field.setValueClassField("set10");
    set10Field.setAllowCreate(true).setAllowUpdate(true);
    CgField mondayWorkTypeField = page.newField("mondayWorkType", CgField.Type.Menu);
    mondayWorkTypeField.setDispClassField("mondayWorkType");
    mondayWorkTypeField.setValueClassField("mondayWorkType");
    mondayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    mondayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField tuesdayWorkTypeField = page.newField("tuesdayWorkType", CgField.Type.Menu);
    tuesdayWorkTypeField.setDispClassField("tuesdayWorkType");
    tuesdayWorkTypeField.setValueClassField("tuesdayWorkType");
    tuesdayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    tuesdayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField wednesdayWorkTypeField = page.newField("wednesdayWorkType", CgField.Type.Menu);
    wednesdayWorkTypeField.setDispClassField("wednesdayWorkType");
    wednesdayWorkTypeField.setValueClassField("wednesdayWorkType");
    wednesdayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    wednesdayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField thursdayWorkTypeField = page.newField("thursdayWorkType", CgField.Type.Menu);
    thursdayWorkTypeField.setDispClassField("thursdayWorkType");
    thursdayWorkTypeField.setValueClassField("thursdayWorkType");
    thursdayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    thursdayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField fridayWorkTypeField = page.newField("fridayWorkType", CgField.Type.Menu);
    fridayWorkTypeField.setDispClassField("fridayWorkType");
    fridayWorkTypeField.setValueClassField("fridayWorkType");
    fridayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    fridayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField saturdayWorkTypeField = page.newField("saturdayWorkType", CgField.Type.Menu);
    saturdayWorkTypeField.setDispClassField("saturdayWorkType");
    saturdayWorkTypeField.setValueClassField("saturdayWorkType");
    saturdayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    saturdayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField sundayWorkTypeField = page.newField("sundayWorkType", CgField.Type.Menu);
    sundayWorkTypeField.setDispClassField("sundayWorkType");
    sundayWorkTypeField.setValueClassField("sundayWorkType");
    sundayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    sundayWorkTypeField.realType(WorkDayTypeEnum.class);
    // After saving, the user lands on the list page List780M2, and the API flag makes the save
    // call the server first.
    CgButton saveButton = page.newButton("save");
    saveButton.setNextPageId("List780M2");
    saveButton.setNextFunctionCode("780M");
    saveButton.setHasApi(true);
    saveButton.setLabelResId("hrs_create780m4_label_save");
  }

  /**
   * Update page for an existing record. It mirrors the create page and adds clock-in settings and
   * hidden fields needed to write the record back.
   */
  protected void createUpdate780M5(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.Update, "Update780M5");
    page.childPage(false);
    page.setEform(false);
    page.setSupportSaveType("NotSupport");
    page.setSupportAssignType("NotSupport");
    CgField nameField = page.newField("name", CgField.Type.Text);
    nameField.setDispClassField("name");
    nameField.setValueClassField("name");
    nameField.setAllowCreate(true).setAllowUpdate(true);
    nameField.addValidationRule(new Required());
    nameField.realType(String.class);
    CgField slot1LabelField = page.newField("slot1Label", CgField.Type.Menu);
    slot1LabelField.setDispClassField("slot1Label");
    slot1LabelField.setValueClassField("slot1Label");
    slot1LabelField.setAllowCreate(true).setAllowUpdate(true);
    slot1LabelField.addValidationRule(new Required());
    slot1LabelField.realType(TimeSlotLabelEnum.class);
    CgField slot1TimeField = page.newField("slot1Time", CgField.Type.HhmmRg);
    slot1TimeField.setDispClassField("slot1Time");
    slot1TimeField.setValueClassField("slot1Time");
    slot1TimeField.setAllowCreate(true).setAllowUpdate(true);
    slot1TimeField.addValidationRule(new Required());
    slot1TimeField.realType(HhmmRg.class);
    CgField slot2LabelField = page.newField("slot2Label", CgField.Type.Menu);
    slot2LabelField.setDispClassField("slot2Label");
    slot2LabelField.setValueClassField("slot2Label");
    slot2LabelField.setAllowCreate(true).setAllowUpdate(true);
    slot2LabelField.addValidationRule(new Required());
    slot2LabelField.realType(TimeSlotLabelEnum.class);
    CgField slot2TimeField = page.newField("slot2Time", CgField.Type.HhmmRg);
    slot2TimeField.setDispClassField("slot2Time");
    slot2TimeField.setValueClassField("slot2Time");
    slot2TimeField.setAllowCreate(true).setAllowUpdate(true);
    slot2TimeField.addValidationRule(new Required());
    slot2TimeField.realType(HhmmRg.class);
    CgField set10Field = page.newField("set10", CgField.Type.FieldSet);
    set10Field.setDispClassField("set10");
    set10Field.setValueClassField("set10");
    set10Field.setAllowCreate(true).setAllowUpdate(true);
    CgField mondayWorkTypeField = page.newField("mondayWorkType", CgField.Type.Menu);
    mondayWorkTypeField.setDispClassField("mondayWorkType");
    mondayWorkTypeField.setValueClassField("mondayWorkType");
    mondayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    mondayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField tuesdayWorkTypeField = page.newField("tuesdayWorkType", CgField.Type.Menu);
    tuesdayWorkTypeField.setDispClassField("tuesdayWorkType");
    tuesdayWorkTypeField.setValueClassField("tuesdayWorkType");
    tuesdayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    tuesdayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField wednesdayWorkTypeField = page.newField("wednesdayWorkType", CgField.Type.Menu);
    wednesdayWorkTypeField.setDispClassField("wednesdayWorkType");
    wednesdayWorkTypeField.setValueClassField("wednesdayWorkType");
    wednesdayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    wednesdayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField thursdayWorkTypeField = page.newField("thursdayWorkType", CgField.Type.Menu);
    thursdayWorkTypeField.setDispClassField("thursdayWorkType");
    thursdayWorkTypeField.setValueClassField("thursdayWorkType");
    thursdayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    thursdayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField fridayWorkTypeField = page.newField("fridayWorkType", CgField.Type.Menu);
    fridayWorkTypeField.setDispClassField("fridayWorkType");
    fridayWorkTypeField.setValueClassField("fridayWorkType");
    fridayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    fridayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField saturdayWorkTypeField = page.newField("saturdayWorkType", CgField.Type.Menu);
    saturdayWorkTypeField.setDispClassField("saturdayWorkType");
    saturdayWorkTypeField.setValueClassField("saturdayWorkType");
    saturdayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    saturdayWorkTypeField.realType(WorkDayTypeEnum.class);
    CgField sundayWorkTypeField = page.newField("sundayWorkType", CgField.Type.Menu);
    sundayWorkTypeField.setDispClassField("sundayWorkType");
    sundayWorkTypeField.setValueClassField("sundayWorkType");
    sundayWorkTypeField.setAllowCreate(true).setAllowUpdate(true);
    sundayWorkTypeField.realType(WorkDayTypeEnum.class);
    // On this page frequency and the four sign-in and flex-time fields are required. On the view
    // page only frequency is, so records shown there may lack the times.
    CgField frequencyField = page.newField("frequency", CgField.Type.Menu);
    frequencyField.setDispClassField("frequency");
    frequencyField.setValueClassField("frequency");
    frequencyField.setAllowCreate(true).setAllowUpdate(true);
    frequencyField.addValidationRule(new Required());
    frequencyField.addValidationRule(new Required());
    frequencyField.realType(ClockInFreqEnum.class);
    CgField earliestSignInTimeField = page.newField("earliestSignInTime", CgField.Type.Hhmm);
    earliestSignInTimeField.setDispClassField("earliestSignInTime");
    earliestSignInTimeField.setValueClassField("earliestSignInTime");
    earliestSignInTimeField.setAllowCreate(true).setAllowUpdate(true);
    earliestSignInTimeField.addValidationRule(new Required());
    earliestSignInTimeField.addValidationRule(new Required());
    earliestSignInTimeField.realType(Hhmm.class);
    CgField flexWorkStartTimeField = page.newField("flexWorkStartTime", CgField.Type.Hhmm);
    flexWorkStartTimeField.setDispClassField("flexWorkStartTime");
    flexWorkStartTimeField.setValueClassField("flexWorkStartTime");
    flexWorkStartTimeField.setAllowCreate(true).setAllowUpdate(true);
    flexWorkStartTimeField.addValidationRule(new Required());
    flexWorkStartTimeField.addValidationRule(new Required());
    flexWorkStartTimeField.realType(Hhmm.class);
    CgField flexWorkEndTimeField = page.newField("flexWorkEndTime", CgField.Type.Hhmm);
    flexWorkEndTimeField.setDispClassField("flexWorkEndTime");
    flexWorkEndTimeField.setValueClassField("flexWorkEndTime");
    flexWorkEndTimeField.setAllowCreate(true).setAllowUpdate(true);
    flexWorkEndTimeField.addValidationRule(new Required());
    flexWorkEndTimeField.addValidationRule(new Required());
    flexWorkEndTimeField.realType(Hhmm.class);
    CgField latestSignOutTimeField = page.newField("latestSignOutTime", CgField.Type.Hhmm);
    latestSignOutTimeField.setDispClassField("latestSignOutTime");
    latestSignOutTimeField.setValueClassField("latestSignOutTime");
    latestSignOutTimeField.setAllowCreate(true).setAllowUpdate(true);
    latestSignOutTimeField.addValidationRule(new Required());
    latestSignOutTimeField.addValidationRule(new Required());
    latestSignOutTimeField.realType(Hhmm.class);
    // The time-slot oid is hidden, required and neither creatable nor updatable. It must arrive
    // with the loaded record, and it identifies what the save applies to.
    CgField timeSlotOidField = page.newField("timeSlotOid", CgField.Type.Hidden);
    timeSlotOidField.setDispClassField("timeSlotOid");
    timeSlotOidField.setValueClassField("timeSlotOid");
    timeSlotOidField.setAllowCreate(false).setAllowUpdate(false);
    timeSlotOidField.addValidationRule(new Required());
    timeSlotOidField.realType(Integer.class);
    // Clock-in and clock-out ranges are hidden but required and writable, so they must be filled
    // in from other data before the save passes validation.
    CgField clockInTimeField = page.newField("clockInTime", CgField.Type.Hidden);
    clockInTimeField.setDispClassField("clockInTime");
    clockInTimeField.setValueClassField("clockInTime");
    clockInTimeField.setAllowCreate(true).setAllowUpdate(true);
    clockInTimeField.addValidationRule(new Required());
    clockInTimeField.realType(HhmmRg.class);
    CgField clockOutTimeField = page.newField("clockOutTime", CgField.Type.Hidden);
    clockOutTimeField.setDispClassField("clockOutTime");
    clockOutTimeField.setValueClassField("clockOutTime");
    clockOutTimeField.setAllowCreate(true).setAllowUpdate(true);
    clockOutTimeField.addValidationRule(new Required());
    clockOutTimeField.realType(HhmmRg.class);
    CgField withCcnField = page.newField("withCcn", CgField.Type.Hidden);
    withCcnField.setDispClassField("withCcn");
    withCcnField.setValueClassField("withCcn");
    withCcnField.setAllowCreate(true).setAllowUpdate(true);
    withCcnField.realType(Boolean.class);
    CgField isDefaultField = page.newField("isDefault", CgField.Type.Hidden);
    isDefaultField.setDispClassField("isDefault");
    isDefaultField.setValueClassField("isDefault");
    // isDefault keeps the create-only rule it has on the view page: it is sent on create and left
    // unchanged on update.
    isDefaultField.setAllowCreate(true).setAllowUpdate(false);
    isDefaultField.realType(Boolean.class);
    // Save returns to List780M2 after the API call, the same as on the create page.
    CgButton saveButton = page.newButton("save");
    saveButton.setNextPageId("List780M2");
    saveButton.setNextFunctionCode("780M");
    saveButton.setHasApi(true);
    saveButton.setLabelResId("hrs_update780m5_label_save");
  }

  /**
   * Child list of employees shown inside View780M3. All fields are read-only here.
   */
  protected void createList780M11(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.List, "List780M11");
    // Marked as a child page because View780M3 embeds it through the "List780M11" relation field;
    // a standalone list would not be reachable from there.
    page.childPage(true);
    // The photo is a T3File reference and cannot be set from this list.
    CgField displayPhotoField = page.newField("displayPhoto", CgField.Type.File);
    displayPhotoField.setDispClassField("displayPhoto");
    displayPhotoField.setValueClassField("displayPhoto");
    displayPhotoField.setAllowCreate(false).setAllowUpdate(false);
    displayPhotoField.realType(T3File.class);
    CgField nameField = page.newField("name", CgField.Type.Text);
    nameField.setDispClassField("name");
    nameField.setValueClassField("name");
    nameField.setAllowCreate(false).setAllowUpdate(false);
    nameField.addValidationRule(new Required());
    nameField.realType(String.class);
    CgField userUidField = page.newField("userUid", CgField.Type.Hidden);
    userUidField.setDispClassField("userUid");
    userUidField.setValueClassField("userUid");
    userUidField.setAllowCreate(false).setAllowUpdate(false);
    userUidField.realType(String.class);
    // Marks userUid as the user identity field for this row. It stays hidden and read-only.
    userUidField.setUserField(true);
    CgField empOidField = page.newField("empOid", CgField.Type.Hidden);
    empOidField.setDispClassField("empOid");
    empOidField.setValueClassField("empOid");
    empOidField.setAllowCreate(false).setAllowUpdate(false);
    // empOid is hidden but required, so every row must carry the employee oid.
    empOidField.addValidationRule(new Required());
    empOidField.realType(Integer.class);
    CgButton addMemberButton = page.newButton("addMember");
    // The next page is this same list, so the button stays on List780M11 rather than navigating
    // away. No API flag is set, so pressing it issues no request by itself.
    addMemberButton.setNextPageId("List780M11");
    addMemberButton.setNextFunctionCode("780M");
    addMemberButton.setLabelResId("hrs_list780m11_label_addMember");
  }

  /**
   * Child list of departments shown inside View780M3. Only the name is shown, and it is read-only.
   */
  protected void createList780M12(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.List, "List780M12");
    // Marked as a child page for the same reason: View780M3 embeds it through the "List780M12"
    // relation field.
    page.childPage(true);
    CgField nameField = page.newField("name", CgField.Type.Text);
    nameField.setDispClassField("name");
    nameField.setValueClassField("name");
    nameField.setAllowCreate(false).setAllowUpdate(false);
    nameField.addValidationRule(new Required());
    nameField.realType(String.class);
    CgButton addDepartmentButton = page.newButton("addDepartment");
    // The button returns to List780M12 itself and, with no API flag, sends no request on its own.
    addDepartmentButton.setNextPageId("List780M12");
    addDepartmentButton.setNextFunctionCode("780M");
    addDepartmentButton.setLabelResId("hrs_list780m12_label_addDepartment");
  }
}
