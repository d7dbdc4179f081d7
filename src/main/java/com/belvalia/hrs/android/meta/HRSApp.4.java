package com.belvalia.hrs.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.belvalia.hrs.android.data.CalendarTypeEnum;
import com.belvalia.hrs.android.data.EventDateTypeEnum;
import com.belvalia.hrs.android.data.StateEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

/**
    * <pre>
    * App name: HRS
    * </pre>
    */

public class HRSApp extends CgApp {

    /**
     * Builds the Update730M3 page of function 730M, an edit form for a calendar event. Saving goes
     * back to List730M1 in the same function.
     */
    protected void createUpdate730M3(CgFunction cgFunction) {
            // The page id "Update730M3" is what other buttons pass to setNextPageId. Renaming it
            // breaks every button that navigates here.
            CgPage page = cgFunction.newPage(CgPage.Type.Update, "Update730M3");
            page.childPage(false);
            page.setEform(false);

            // Save and assign modes are both turned off, so "save" is the only way to submit this
            // form.
            page.setSupportSaveType("NotSupport");
            page.setSupportAssignType("NotSupport");

            /* field */ 
            {
                    CgField f = page.newField("eventName", CgField.Type.Text);
                    // data class field mapping
                    f.setDispClassField("eventName");
                    f.setValueClassField("eventName");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(String.class);
            }
            /* field: Type=Text */ 
            {
                    CgField f = page.newField("calType", CgField.Type.Menu);
                    // data class field mapping
                    f.setDispClassField("calType");
                    f.setValueClassField("calType");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(CalendarTypeEnum.class);
            }
            /* field: Type=Menu */ 
            {
                    // The user picks a calendar list by its title, but the form stores the oid.
                    // Display and value map to different fields, so both paths must stay in step
                    // with the data class.
                    CgField f = page.newField("calListOid", CgField.Type.Suggest);
                    // data class field mapping
                    f.setDispClassField("calListEbo.title");
                    f.setValueClassField("calListOid");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(Integer.class);
            }
            /* field: Type=Suggest */ 
            {
                    CgField f = page.newField("eventDateType", CgField.Type.RadioBtn);
                    // data class field mapping
                    f.setDispClassField("eventDateType");
                    f.setValueClassField("eventDateType");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(EventDateTypeEnum.class);
            }
            /* field: Type=RadioBtn */ 
            {
                    CgField f = page.newField("eventDate", CgField.Type.Y6dDate);
                    // data class field mapping
                    f.setDispClassField("eventDate");
                    f.setValueClassField("eventDate");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(CalDate.class);
            }
            /* field: Type=Y6dDate */ 
            {
                    CgField f = page.newField("eventStartTime", CgField.Type.Time);
                    // data class field mapping
                    f.setDispClassField("eventStartTime");
                    f.setValueClassField("eventStartTime");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(CalTime.class);
            }
            /* field: Type=Time */ 
            {
                    CgField f = page.newField("eventEndTime", CgField.Type.Time);
                    // data class field mapping
                    f.setDispClassField("eventEndTime");
                    f.setValueClassField("eventEndTime");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(CalTime.class);
            }
            /* field: Type=Time */ 
            {
                    CgField f = page.newField("note", CgField.Type.TextArea);
                    // data class field mapping
                    f.setDispClassField("note");
                    f.setValueClassField("note");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);

                    /* Custom properties */ 
                	f.realType(String.class);
            }
            /* field: Type=TextArea */ 
        
            /* Button */ 
		/* button */ {
             // The button id "save" together with the next page and function below decides where
             // the user lands after saving. Both values must name a page that really exists in
             // that function.
             CgButton ce = page.newButton("save");

             /* Navigation */ 
             ce.setNextPageId("List730M1");
             ce.setNextFunctionCode("730M");

             // This marks the button as one that calls an API. The navigation happens along with
             // that call.
             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_update730m3_label_save");
         }
    }
    /**
     * Builds the Query730M4 page. It has no fields, only a query button and a create button, both
     * inside function 730M.
     */
    protected void createQuery730M4(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.Query, "Query730M4");
            page.childPage(false);

            /* Button */ 
		/* button */ {
             CgButton ce = page.newButton("query");

             /* Navigation */ 
             ce.setNextPageId("List730M1");
             ce.setNextFunctionCode("730M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_query730m4_label_query");
         }

      /* button */ {
             // This opens Create730M3, which must be defined for function 730M. No such page is
             // built in this class.
             CgButton ce = page.newButton("create");

             /* Navigation */ 
             ce.setNextPageId("Create730M3");
             ce.setNextFunctionCode("730M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_query730m4_label_create");
         }
    }
    /**
     * Builds List731M1, the top-level list for function 731M. Its "view" button opens View731M2.
     */
    protected void createList731M1(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.List, "List731M1");
            page.childPage(false);

            /* field */ 
            {
                    CgField f = page.newField("title", CgField.Type.TextArea);
                    // data class field mapping
                    f.setDispClassField("title");
                    f.setValueClassField("title");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(String.class);
            }
            /* field: Type=TextArea */ 
            {
                    // Hidden and fixed after creation: it can be set on create but never on
                    // update.
                    CgField f = page.newField("isDefault", CgField.Type.Hidden);
                    // data class field mapping
                    f.setDispClassField("isDefault");
                    f.setValueClassField("isDefault");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(false);

                    /* Custom properties */ 
                	f.realType(Boolean.class);
            }
            /* field: Type=Hidden */ 
            {
                    // Required but neither creatable nor updatable. The form cannot supply it, so
                    // its value has to come with the loaded record.
                    CgField f = page.newField("state", CgField.Type.Hidden);
                    // data class field mapping
                    f.setDispClassField("state");
                    f.setValueClassField("state");

                    /* Data field properties */ 
                    f.setAllowCreate(false).setAllowUpdate(false);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(StateEnum.class);
            }
            /* field: Type=Hidden */ 
        
            /* Button */ 
		/* button */ {
             CgButton ce = page.newButton("view");

             /* Navigation */ 
             ce.setNextPageId("View731M2");
             ce.setNextFunctionCode("731M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_list731m1_label_view");
         }
    }

    /**
     * Builds View731M2, the detail page for function 731M. It hosts three child pages and buttons
     * for state changes, editing, and creating an event.
     */
    protected void createView731M2(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.View, "View731M2");
            page.childPage(false);
            page.setEform(false);

            /* Field */ 
		/* field */ {
             CgField f = page.newField("title", CgField.Type.TextArea);
             // data class field mapping
             f.setDispClassField("title");
             f.setValueClassField("title");

             /* Data field properties */ 
             f.setAllowCreate(true).setAllowUpdate(true);
             /* Validation rule */ 
             f.addValidationRule(new Required());

             /* Custom properties */ 
			f.realType(String.class);
         }

      /* field */ {
             CgField f = page.newField("isDefault", CgField.Type.Hidden);
             // data class field mapping
             f.setDispClassField("isDefault");
             f.setValueClassField("isDefault");

             /* Data field properties */ 
             f.setAllowCreate(true).setAllowUpdate(false);

             /* Custom properties */ 
			f.realType(Boolean.class);
         }

      /* field */ {
             // Shown here as plain Text even though it is a StateEnum. On List731M1 and
             // Create731M3 it is Hidden.
             CgField f = page.newField("state", CgField.Type.Text);
             // data class field mapping
             f.setDispClassField("state");
             f.setValueClassField("state");

             /* Data field properties */ 
             f.setAllowCreate(false).setAllowUpdate(false);
             /* Validation rule */ 
             f.addValidationRule(new Required());

             /* Custom properties */ 
			f.realType(StateEnum.class);
         }

      /* field */ {
             // Shown as Text on this view page, while Create731M3 and Update731M4 edit the same
             // Boolean with a radio button.
             CgField f = page.newField("refDefCal", CgField.Type.Text);
             // data class field mapping
             f.setDispClassField("refDefCal");
             f.setValueClassField("refDefCal");

             /* Data field properties */ 
             f.setAllowCreate(true).setAllowUpdate(true);
             /* Validation rule */ 
             f.addValidationRule(new Required());

             /* Custom properties */ 
			f.realType(Boolean.class);
         }

      /* field */ {
             CgField f = page.newField("description", CgField.Type.TextArea);
             // data class field mapping
             f.setDispClassField("description");
             f.setValueClassField("description");

             /* Data field properties */ 
             f.setAllowCreate(true).setAllowUpdate(true);

             /* Custom properties */ 
			f.realType(String.class);
         }

      /* field */ {
             // Hidden, and neither creatable nor updatable. It carries the record's oid so the
             // buttons act on the right calendar list.
             CgField f = page.newField("calListOid", CgField.Type.Hidden);
             // data class field mapping
             f.setDispClassField("calListOid");
             f.setValueClassField("calListOid");

             /* Data field properties */ 
             f.setAllowCreate(false).setAllowUpdate(false);
             /* Validation rule */ 
             f.addValidationRule(new Required());

             /* Custom properties */ 
			f.realType(Integer.class);
         }

            /* fieldset */{
         // Groups the department and employee child pages. The fieldset id itself maps to no data
         // field of its own.
         CgField f = page.newField("set2", CgField.Type.FieldSet);
         // data class field mapping
         f.setDispClassField("set2");
         f.setValueClassField("set2");

         /* fieldset Data field properties */ 
         f.setAllowCreate(true).setAllowUpdate(true);

            /* field */ {
             // The field id must equal the page id built in createList731M12, because that is how
             // the child page is found. Its data comes from departmentList.
             CgField child = page.newField("List731M12", CgField.Type.ChildPage);
             // data class field mapping
             child.setDispClassField("departmentList");
             child.setValueClassField("departmentList");

             /* Data field properties */ 
             child.setAllowCreate(true).setAllowUpdate(true);

             /* Custom properties */ 
			child.setChildPageType(ChildPageType.Relation);
         }

            /* field */ {
             // Must match the page id from createList731M11. Its rows come from employeeList.
             CgField child = page.newField("List731M11", CgField.Type.ChildPage);
             // data class field mapping
             child.setDispClassField("employeeList");
             child.setValueClassField("employeeList");

             /* Data field properties */ 
             child.setAllowCreate(true).setAllowUpdate(true);

             /* Custom properties */ 
			child.setChildPageType(ChildPageType.Relation);
         }
        }

            /* fieldset */{
         CgField f = page.newField("set3", CgField.Type.FieldSet);
         // data class field mapping
         f.setDispClassField("set3");
         f.setValueClassField("set3");

         /* fieldset Data field properties */ 
         f.setAllowCreate(true).setAllowUpdate(true);

            /* field */ {
             // Must match the page id from createGrid731M13. Containee marks the calendar rows as
             // owned by this record, unlike the Relation lists above.
             CgField child = page.newField("Grid731M13", CgField.Type.ChildPage);
             // data class field mapping
             child.setDispClassField("calendarList");
             child.setValueClassField("calendarList");

             /* Data field properties */ 
             child.setAllowCreate(true).setAllowUpdate(true);

             /* Custom properties */ 
			child.setChildPageType(ChildPageType.Containee);
         }
        }

            /* Button */ 
		/* button */ {
             // Activate and deactivate both return to this same View731M2 page, so the user sees
             // the new state in place.
             CgButton ce = page.newButton("activate");

             /* Navigation */ 
             ce.setNextPageId("View731M2");
             ce.setNextFunctionCode("731M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_view731m2_label_activate");
         }

      /* button */ {
             CgButton ce = page.newButton("deactivate");

             /* Navigation */ 
             ce.setNextPageId("View731M2");
             ce.setNextFunctionCode("731M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_view731m2_label_deactivate");
         }

      /* button */ {
             // Crosses into function 730M. Both the page id and the function code must change
             // together, or navigation will look for Create730M3 inside 731M.
             CgButton ce = page.newButton("createEvent");

             /* Navigation */ 
             ce.setNextPageId("Create730M3");
             ce.setNextFunctionCode("730M");

             /* custom properties */ 
             ce.setLabelResId("hrs_view731m2_label_createEvent");
         }

      /* button */ {
             // Opens Update731M4, which edits only title, refDefCal and description.
             CgButton ce = page.newButton("update");

             /* Navigation */ 
             ce.setNextPageId("Update731M4");
             ce.setNextFunctionCode("731M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_view731m2_label_update");
         }
    }
    /**
     * Builds Create731M3. After saving, the user returns to List731M1.
     */
    protected void createCreate731M3(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.Create, "Create731M3");
            page.childPage(false);
            page.setEform(false);

            page.setSupportSaveType("NotSupport");
            page.setSupportAssignType("NotSupport");

            /* field */ 
            {
                    CgField f = page.newField("title", CgField.Type.TextArea);
                    // data class field mapping
                    f.setDispClassField("title");
                    f.setValueClassField("title");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(String.class);
            }
            /* field: Type=TextArea */ 
            {
                    // A Boolean shown as a radio button, so the user picks between the two values
                    // and there is no free text.
                    CgField f = page.newField("refDefCal", CgField.Type.RadioBtn);
                    // data class field mapping
                    f.setDispClassField("refDefCal");
                    f.setValueClassField("refDefCal");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(Boolean.class);
            }
            /* field: Type=RadioBtn */ 
            {
                    CgField f = page.newField("description", CgField.Type.TextArea);
                    // data class field mapping
                    f.setDispClassField("description");
                    f.setValueClassField("description");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);

                    /* Custom properties */ 
                	f.realType(String.class);
            }
            /* field: Type=TextArea */ 
            {
                    // Hidden on create but still creatable, so its value is set without the user
                    // editing it. It stays unchanged after creation, as on List731M1.
                    CgField f = page.newField("isDefault", CgField.Type.Hidden);
                    // data class field mapping
                    f.setDispClassField("isDefault");
                    f.setValueClassField("isDefault");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(false);

                    /* Custom properties */ 
                	f.realType(Boolean.class);
            }
            /* field: Type=Hidden */ 
            {
                    CgField f = page.newField("state", CgField.Type.Hidden);
                    // data class field mapping
                    f.setDispClassField("state");
                    f.setValueClassField("state");

                    /* Data field properties */ 
                    f.setAllowCreate(false).setAllowUpdate(false);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(StateEnum.class);
            }
            /* field: Type=Hidden */ 
        
            /* Button */ 
		/* button */ {
             CgButton ce = page.newButton("save");

             /* Navigation */ 
             ce.setNextPageId("List731M1");
             ce.setNextFunctionCode("731M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_create731m3_label_save");
         }
    }
    /**
     * Builds Update731M4. It leaves out isDefault and state, which are not updatable on the other
     * pages either.
     */
    protected void createUpdate731M4(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.Update, "Update731M4");
            page.childPage(false);
            page.setEform(false);

            page.setSupportSaveType("NotSupport");
            page.setSupportAssignType("NotSupport");

            /* field */ 
            {
                    CgField f = page.newField("title", CgField.Type.TextArea);
                    // data class field mapping
                    f.setDispClassField("title");
                    f.setValueClassField("title");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(String.class);
            }
            /* field: Type=TextArea */ 
            {
                    CgField f = page.newField("refDefCal", CgField.Type.RadioBtn);
                    // data class field mapping
                    f.setDispClassField("refDefCal");
                    f.setValueClassField("refDefCal");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(Boolean.class);
            }
            /* field: Type=RadioBtn */ 
            {
                    CgField f = page.newField("description", CgField.Type.TextArea);
                    // data class field mapping
                    f.setDispClassField("description");
                    f.setValueClassField("description");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);

                    /* Custom properties */ 
                	f.realType(String.class);
            }
            /* field: Type=TextArea */ 
        
            /* Button */ 
		/* button */ {
             CgButton ce = page.newButton("save");

             /* Navigation */ 
             ce.setNextPageId("List731M1");
             ce.setNextFunctionCode("731M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_update731m4_label_save");
         }
    }
    /**
     * Builds Query731M5. Like Query730M4, it has no fields, only query and create navigation
     * within 731M.
     */
    protected void createQuery731M5(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.Query, "Query731M5");
            page.childPage(false);

            /* Button */ 
		/* button */ {
             CgButton ce = page.newButton("query");

             /* Navigation */ 
             ce.setNextPageId("List731M1");
             ce.setNextFunctionCode("731M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_query731m5_label_query");
         }

      /* button */ {
             CgButton ce = page.newButton("create");

             /* Navigation */ 
             ce.setNextPageId("Create731M3");
             ce.setNextFunctionCode("731M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_query731m5_label_create");
         }
    }
    /**
     * Builds the child list List731M11 that View731M2 embeds for employeeList. childPage(true) is
     * what allows it to be embedded.
     */
    protected void createList731M11(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.List, "List731M11");
            page.childPage(true);

            /* field */ 
            {
                    // A read-only photo column. T3File is the file value type, not a path string.
                    CgField f = page.newField("displayPhoto", CgField.Type.File);
                    // data class field mapping
                    f.setDispClassField("displayPhoto");
                    f.setValueClassField("displayPhoto");

                    /* Data field properties */ 
                    f.setAllowCreate(false).setAllowUpdate(false);

                    /* Custom properties */ 
                	f.realType(T3File.class);
            }
            /* field: Type=File */ 
            {
                    CgField f = page.newField("name", CgField.Type.Text);
                    // data class field mapping
                    f.setDispClassField("name");
                    f.setValueClassField("name");

                    /* Data field properties */ 
                    f.setAllowCreate(false).setAllowUpdate(false);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(String.class);
            }
            /* field: Type=Text */ 
            {
                    CgField f = page.newField("calListName", CgField.Type.Text);
                    // data class field mapping
                    f.setDispClassField("calListName");
                    f.setValueClassField("calListName");

                    /* Data field properties */ 
                    f.setAllowCreate(false).setAllowUpdate(false);

                    /* Custom properties */ 
                	f.realType(String.class);
            }
            /* field: Type=Text */ 
            {
                    CgField f = page.newField("userUid", CgField.Type.Hidden);
                    // data class field mapping
                    f.setDispClassField("userUid");
                    f.setValueClassField("userUid");

                    /* Data field properties */ 
                    f.setAllowCreate(false).setAllowUpdate(false);

                    /* Custom properties */ 
                	f.realType(String.class);
                	// Flags this hidden uid as a user field. It tells the framework the value
                	// refers to a user, beyond being plain text.
                	f.setUserField(true);
            }
            /* field: Type=Hidden */ 
            {
                    // A hidden, required employee oid that identifies each row. It can't be
                    // edited.
                    CgField f = page.newField("empOid", CgField.Type.Hidden);
                    // data class field mapping
                    f.setDispClassField("empOid");
                    f.setValueClassField("empOid");

                    /* Data field properties */ 
                    f.setAllowCreate(false).setAllowUpdate(false);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(Integer.class);
            }
            /* field: Type=Hidden */ 
        
            /* Button */ 
		/* button */ {
             // Points back to List731M11 itself, so adding a member stays on the same child list.
             CgButton ce = page.newButton("addMember");

             /* Navigation */ 
             ce.setNextPageId("List731M11");
             ce.setNextFunctionCode("731M");

             /* custom properties */ 
             ce.setLabelResId("hrs_list731m11_label_addMember");
         }
    }
    /**
     * Builds Grid731M13, the Containee grid inside View731M2. It has no buttons and two fieldsets
     * that group each row's columns.
     */
    protected void createGrid731M13(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.Grid, "Grid731M13");
            page.childPage(true);

            /* fieldset */{
         CgField f = page.newField("multiFields1", CgField.Type.FieldSet);
         // data class field mapping
         f.setDispClassField("multiFields1");
         f.setValueClassField("multiFields1");

         /* fieldset Data field properties */ 
         f.setAllowCreate(true).setAllowUpdate(true);

            /* field */ {
             // Include type, unlike the Y6dDate used for the same field on Update730M3. The grid
             // reuses the field rather than offering a date picker.
             CgField child = page.newField("eventDate", CgField.Type.Include);
             // data class field mapping
             child.setDispClassField("eventDate");
             child.setValueClassField("eventDate");

             /* Data field properties */ 
             child.setAllowCreate(true).setAllowUpdate(true);
             /* Validation rule */ 
             child.addValidationRule(new Required());

             /* Custom properties */ 
			child.realType(CalDate.class);
         }

            /* field */ {
             CgField child = page.newField("eventDateType", CgField.Type.RadioBtn);
             // data class field mapping
             child.setDispClassField("eventDateType");
             child.setValueClassField("eventDateType");

             /* Data field properties */ 
             child.setAllowCreate(true).setAllowUpdate(true);
             /* Validation rule */ 
             child.addValidationRule(new Required());

             /* Custom properties */ 
			child.realType(EventDateTypeEnum.class);
         }

            /* field */ {
             // A radio button here, while Update730M3 offers the same CalendarTypeEnum as a menu.
             CgField child = page.newField("calType", CgField.Type.RadioBtn);
             // data class field mapping
             child.setDispClassField("calType");
             child.setValueClassField("calType");

             /* Data field properties */ 
             child.setAllowCreate(true).setAllowUpdate(true);
             /* Validation rule */ 
             child.addValidationRule(new Required());

             /* Custom properties */ 
			child.realType(CalendarTypeEnum.class);
         }
        }

            /* fieldset */{
         // A fieldset named "default". It maps to a data field of that same name.
         CgField f = page.newField("default", CgField.Type.FieldSet);
         // data class field mapping
         f.setDispClassField("default");
         f.setValueClassField("default");

         /* fieldset Data field properties */ 
         f.setAllowCreate(true).setAllowUpdate(true);

            /* field */ {
             CgField child = page.newField("eventName", CgField.Type.Include);
             // data class field mapping
             child.setDispClassField("eventName");
             child.setValueClassField("eventName");

             /* Data field properties */ 
             child.setAllowCreate(true).setAllowUpdate(true);
             /* Validation rule */ 
             child.addValidationRule(new Required());

             /* Custom properties */ 
			child.realType(String.class);
         }

            /* field */ {
             // The note is carried in each row but kept hidden in the grid.
             CgField child = page.newField("note", CgField.Type.Hidden);
             // data class field mapping
             child.setDispClassField("note");
             child.setValueClassField("note");

             /* Data field properties */ 
             child.setAllowCreate(true).setAllowUpdate(true);

             /* Custom properties */ 
			child.realType(String.class);
         }

            /* field */ {
             // Unlike on Update730M3, the start and end times carry no Required rule in the grid.
             CgField child = page.newField("eventStartTime", CgField.Type.Time);
             // data class field mapping
             child.setDispClassField("eventStartTime");
             child.setValueClassField("eventStartTime");

             /* Data field properties */ 
             child.setAllowCreate(true).setAllowUpdate(true);

             /* Custom properties */ 
			child.realType(CalTime.class);
         }

            /* field */ {
             CgField child = page.newField("eventEndTime", CgField.Type.Time);
             // data class field mapping
             child.setDispClassField("eventEndTime");
             child.setValueClassField("eventEndTime");

             /* Data field properties */ 
             child.setAllowCreate(true).setAllowUpdate(true);

             /* Custom properties */ 
			child.realType(CalTime.class);
         }
        }
    }
    /**
     * Builds the child list List731M12 for departmentList. It has one read-only name column.
     */
    protected void createList731M12(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.List, "List731M12");
            page.childPage(true);

            /* field */ 
            {
                    CgField f = page.newField("name", CgField.Type.Text);
                    // data class field mapping
                    f.setDispClassField("name");
                    f.setValueClassField("name");

                    /* Data field properties */ 
                    f.setAllowCreate(false).setAllowUpdate(false);
                    /* Validation rule */ 
                    f.addValidationRule(new Required());

                    /* Custom properties */ 
                	f.realType(String.class);
            }
            /* field: Type=Text */ 
        
            /* Button */ 
		/* button */ {
             // Like addMember, this returns to its own child list page.
             CgButton ce = page.newButton("addDepartment");

             /* Navigation */ 
             ce.setNextPageId("List731M12");
             ce.setNextFunctionCode("731M");

             /* custom properties */ 
             ce.setLabelResId("hrs_list731m12_label_addDepartment");
         }
    }

    /**
     * Builds Query740M1, which searches function 740M by name and shows results on List740M2.
     */
    protected void createQuery740M1(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.Query, "Query740M1");
            page.childPage(false);

            /* field */ 
            {
                    CgField f = page.newField("name", CgField.Type.Text);
                    // data class field mapping
                    f.setDispClassField("name");
                    f.setValueClassField("name");

                    /* Data field properties */ 
                    f.setAllowCreate(true).setAllowUpdate(true);

                    /* Custom properties */ 
					f.setRealFieldCode("nameCt");
					// The name is sent as the query field "nameCt" with a Contain match, so a
					// partial name finds records. The real field code and the operator have to
					// agree.
					f.queryOper(QueryOperEnum.Contain);
                	f.realType(String.class);
            }
            /* field: Type=Text */ 
        
            /* Button */ 
		/* button */ {
             // Runs the search and opens List740M2 in function 740M.
             CgButton ce = page.newButton("query");

             /* Navigation */ 
             ce.setNextPageId("List740M2");
             ce.setNextFunctionCode("740M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_query740m1_label_query");
         }
    }
    
}
