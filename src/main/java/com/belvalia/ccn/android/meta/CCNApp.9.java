package com.belvalia.ccn.android.meta;

import com.belvalia.ccn.android.data.CreateRecordTypeEnum;
import com.belvalia.ccn.android.data.PunchPlaceEnum;
import com.belvalia.ccn.android.data.PunchRuleEnum;
import com.belvalia.ccn.android.data.PunchStateFsm;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;

public class CCNApp extends CgApp {

    /**
     * Defines the read-only View145M3 page: who punched, the day and type label, the original
     * punch time, the punch point, and a nested list of punch log times.
     */
    protected void createView145M3(CgFunction function) {
        // View 145M3
        CgPage page = function.newPage(CgPage.Type.View, "View145M3");
        page.childPage(false); // true for child page
        page.setEform(false);

        // applyUid is hidden and marked as a user field, so it carries the applicant id with the
        // record without being shown or edited.
        CgField applyUidField = page.newField("applyUid",CgField.Type.Hidden);
        {
            applyUidField.setDispClassField("applyUid");
            applyUidField.setValueClassField("applyUid");
            applyUidField.setAllowCreate(false).setAllowUpdate(false);
            applyUidField.realType(String.class);
            applyUidField.setUserField(true);
        }
               
        // Names come from the linked employee and department records through dotted paths and are
        // display-only.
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
            // These text values can be set on create and update, even though the page type is
            // View.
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
        
        // The hidden hhmm value travels with the record and cannot be set from this page.
        CgField punchHhmmField = page.newField("punchHhmm", CgField.Type.Hidden);
        {
            punchHhmmField.setDispClassField("punchHhmm");
            punchHhmmField.setValueClassField("punchHhmm");
            punchHhmmField.setAllowCreate(false).setAllowUpdate(false);
            punchHhmmField.realType(Hhmm.class);    	
        }
        
        // The field code "List145M20" must match the page id given to newPage in createList145M20,
        // and the rows come from the clockPunchLogList property of the same record.
        CgField List145M20Field = page.newField("List145M20", CgField.Type.ChildPage);
        {
            List145M20Field.setDispClassField("clockPunchLogList");
            List145M20Field.setValueClassField("clockPunchLogList");
            List145M20Field.setAllowCreate(true).setAllowUpdate(true);
            List145M20Field.setChildPageType(ChildPageType.Relation);
            
        }
    }
    
    /**
     * Defines List145M20, the nested page that lists each logged punch time of the parent record.
     */
    protected void createList145M20(CgFunction function) {
        // List 145M20
        CgPage page = function.newPage(CgPage.Type.List, "List145M20");
        // This list has no navigation of its own; it only renders rows inside View145M3 through
        // the ChildPage field that names it.
        page.childPage(true); // true for child page  
        
        CgField punchTimeField = page.newField("punchTime", CgField.Type.Time);
        {
            punchTimeField.setDispClassField("punchTime");
            punchTimeField.setValueClassField("punchTime");
            // Punch times can be entered when a log row is created but are locked once stored,
            // since update is off.
            punchTimeField.setAllowCreate(true).setAllowUpdate(false);
            punchTimeField.realType(Date.class);        	
        }
    }
 
    /**
     * Defines the Query151M1 search page, which filters punch records by employee, day range and
     * state and then opens either the result list or the create page.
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
        	// The query sends this value under the code empOidEq, not empOid, so the parameter
        	// name on the server side must match this string.
        	empOidField.setRealFieldCode("empOidEq");
        	// Equal matches one employee only; changing the operator without changing the empOidEq
        	// code would send a mismatched parameter.
        	empOidField.queryOper(QueryOperEnum.Equal);
        	empOidField.realType(Integer.class);        	
        }
 
        // The day is a CalDate shown with the Y6dDate widget.
        CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
        {
            punchDayField.setDispClassField("punchDay");
            punchDayField.setValueClassField("punchDay");
            punchDayField.setAllowCreate(true).setAllowUpdate(false);
            // The code punchDayRg pairs with the Range operator below, so the user supplies a
            // start and end day instead of one date.
            punchDayField.setRealFieldCode("punchDayRg");
            punchDayField.queryOper(QueryOperEnum.Range);
            punchDayField.realType(CalDate.class); 
        }
        
        // State is picked from a menu and compared for equality against the chosen PunchStateFsm
        // value.
        CgField stateField = page.newField("state", CgField.Type.Menu);
        {
        	stateField.setDispClassField("state");
        	stateField.setValueClassField("state");
        	stateField.setAllowCreate(false).setAllowUpdate(false);
        	// Like empOidEq, the suffix mirrors the Equal operator set below; keep the two in
        	// step.
        	stateField.setRealFieldCode("stateEq");
        	stateField.queryOper(QueryOperEnum.Equal);
        	stateField.realType(PunchStateFsm.class);        	
        }
        
        // Query Button
        CgButton queryButton = page.newButton("query");
        // The query result opens List151M2 in the same function 151M; the page id must match the
        // id passed to newPage in createList151M2.
        queryButton.setNextPageId("List151M2");
        queryButton.setNextFunctionCode("151M");
        // Both buttons call the server before moving on, since setHasApi is true.
        queryButton.setHasApi(true);
        queryButton.setLabelResId("ccn_query151m1_label_query");

        // Create Button
        CgButton createButton = page.newButton("create");
        // Create151M10 is also in 151M, so function code and page id both have to match
        // createCreate151M10.
        createButton.setNextPageId("Create151M10");
        createButton.setNextFunctionCode("151M");
        createButton.setHasApi(true);
        createButton.setLabelResId("ccn_query151m1_label_create");        
    }

    /**
     * Defines List151M2, the result list of the query page, where each row leads to View151M3.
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

       
        // Day and type are required and can be given on create only; they stay fixed afterwards.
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
        
        // The state is hidden here and shown only through displayState, which is a plain string;
        // the hidden copy keeps the raw state value on each row.
        CgField stateField = page.newField("state",CgField.Type.Hidden);
        {
            stateField.setDispClassField("state");
            stateField.setValueClassField("state");
            stateField.setAllowCreate(false).setAllowUpdate(false);
        	stateField.addValidationRule(new Required());
            stateField.realType(PunchStateFsm.class);
        }
        
        // punchTime is display-only here; the list never lets the user change when a punch
        // happened.
        CgField punchTimeField = page.newField("punchTime", CgField.Type.Time);
        {
        	punchTimeField.setDispClassField("punchTime");
        	punchTimeField.setValueClassField("punchTime");
        	punchTimeField.setAllowCreate(false).setAllowUpdate(false);
        	punchTimeField.realType(Date.class);
        }
        
        // punchHhmm is kept as a hidden hours-and-minutes value next to the full punchTime date
        // shown above.
        CgField punchHhmmField = page.newField("punchHhmm", CgField.Type.Hidden);
        {
            punchHhmmField.setDispClassField("punchHhmm");
            punchHhmmField.setValueClassField("punchHhmm");
            punchHhmmField.setAllowCreate(false).setAllowUpdate(false);
            punchHhmmField.realType(Hhmm.class);
        }
        
        // This is the text shown to the user for the state, so the list never needs to render the
        // state type itself.
        CgField displayStateField = page.newField("displayState", CgField.Type.Text);
        {
            displayStateField.setDispClassField("displayState");
            displayStateField.setValueClassField("displayState");
            displayStateField.setAllowCreate(false).setAllowUpdate(false);
            displayStateField.realType(String.class);
        }        
        // View Button
        CgButton viewButton = page.newButton("view");
        // View151M3 receives the row the user picked; its page id must match createView151M3.
        viewButton.setNextPageId("View151M3");
        viewButton.setNextFunctionCode("151M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("ccn_list151m2_label_view");
    }

    /**
     * Defines the View151M3 detail page for one punch record, with entry points to the three admin
     * update flows and to delete.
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
        
        // Unlike most fields on this page, the place can be changed on update, and it is required.
        CgField placeField = page.newField("place",CgField.Type.Text);
        {
            placeField.setDispClassField("place");
            placeField.setValueClassField("place");
            placeField.setAllowCreate(true).setAllowUpdate(true);
        	placeField.addValidationRule(new Required());
            placeField.realType(PunchPlaceEnum.class); 

        }
        
        // The rule is required but hidden and not editable on create or update, so it must already
        // be set on the record before this page is saved.
        CgField ruleField = page.newField("rule",CgField.Type.Hidden);
        {
            ruleField.setDispClassField("rule");
            ruleField.setValueClassField("rule");
            ruleField.setAllowCreate(false).setAllowUpdate(false);
        	ruleField.addValidationRule(new Required());
            ruleField.realType(PunchRuleEnum.class);
        }        
        
        // GPS place and punch point stay editable as plain strings.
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
        
        // The requested time and hhmm are carried as hidden values so the admin update pages
        // opened from here receive them with the record.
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
        

        // content is hidden but editable, so it is carried in the record without a visible input.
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
        	List151M20Field.setDispClassField("clockPunchLogList");
        	List151M20Field.setValueClassField("clockPunchLogList");
        	List151M20Field.setAllowCreate(true).setAllowUpdate(true);
        	List151M20Field.setChildPageType(ChildPageType.Relation);
        	
        }
        
        // Admin Make-Up Entry Button
        CgButton adminMakeUpEntryButton = page.newButton("adminMakeUpEntry");
        // Make-up entries go to Update151M4, which is the page that starts the CcnPunchMakeUp
        // flow.
        adminMakeUpEntryButton.setNextPageId("Update151M4");
        adminMakeUpEntryButton.setNextFunctionCode("151M");
        adminMakeUpEntryButton.setHasApi(true);
        adminMakeUpEntryButton.setLabelResId("ccn_view151m3_label_adminMakeUpEntry");

        // Admin Appeal Entry Button
        CgButton adminAppealEntryButton = page.newButton("adminAppealEntry");
        // Appeal and adjust go to Update151M5 and Update151M6 in the same function; those ids must
        // match the pages defined for them.
        adminAppealEntryButton.setNextPageId("Update151M5");
        adminAppealEntryButton.setNextFunctionCode("151M");
        adminAppealEntryButton.setHasApi(true);
        adminAppealEntryButton.setLabelResId("ccn_view151m3_label_adminAppealEntry");
        
        // Admin Adjust Entry Button
        CgButton adminAdjustEntryButton = page.newButton("adminAdjustEntry");
        adminAdjustEntryButton.setNextPageId("Update151M6");
        adminAdjustEntryButton.setNextFunctionCode("151M");
        adminAdjustEntryButton.setHasApi(true);
        adminAdjustEntryButton.setLabelResId("ccn_view151m3_label_adminAdjustEntry");
        
        // Delete Button
        CgButton deleteButton = page.newButton("delete");
        // After delete the user returns to the result list, since the viewed record no longer
        // exists.
        deleteButton.setNextPageId("List151M2");
        deleteButton.setNextFunctionCode("151M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("ccn_view151m3_label_delete");
    }
    
    /**
     * Defines Create151M10, where an admin adds a punch record for one employee on one day with a
     * chosen record type.
     */
    protected void createCreate151M10(CgFunction function) {
        // Create 151M10
        CgPage page = function.newPage(CgPage.Type.Create, "Create151M10");
        page.childPage(false); // true for child page
        page.setEform(false);
        // Both save and assign options are turned off, so the only action on this page is the save
        // button below.
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");
        
        // The employee is picked through a suggest field but stored as an Integer id, so the
        // suggest source must return integer ids.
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
        
        // This is the only field on the page that stays editable after creation; employee and day
        // are fixed once saved.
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
        // Saving returns to List151M2 so the new record can be found in the results.
        saveButton.setNextPageId("List151M2");
        saveButton.setNextFunctionCode("151M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("ccn_create151m10_label_save");
    }

    /**
     * Defines Update151M4, the e-form page opened by the admin make-up entry button on View151M3.
     */
    protected void createUpdate151M4(CgFunction function) {
        // Update 151M4
        CgPage page = function.newPage(CgPage.Type.Update, "Update151M4");
        page.childPage(false); // true for child page
        // This page is an e-form, so saving runs through the flow set just below instead of a
        // plain update.
        page.setEform(true);
        // The flow code must name an existing flow; an unknown code would leave the make-up
        // request without a flow to run.
        page.setFlowCode("CcnPunchMakeUp");
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");


        // Day and type are shown but cannot be changed here, so a make-up always stays on the same
        // day and punch type as the record.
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
                
        // The requested time is the one value the user must edit here; it is required on both
        // create and update.
        CgField reqPunchTimeField = page.newField("reqPunchTime",CgField.Type.Time);
        {
        	reqPunchTimeField.setDispClassField("reqPunchTime");
        	reqPunchTimeField.setValueClassField("reqPunchTime");
        	reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
            reqPunchTimeField.addValidationRule(new Required());
        	reqPunchTimeField.addValidationRule(new Required());
        	reqPunchTimeField.realType(Date.class);    	
        }

        
        // The hidden hhmm companion is also required, so whatever fills reqPunchTime must fill
        // this value too or the save fails validation.
        CgField reqPunchHhmmField = page.newField("reqPunchHhmm",CgField.Type.Hidden);
        {
        	reqPunchHhmmField.setDispClassField("reqPunchHhmm");
        	reqPunchHhmmField.setValueClassField("reqPunchHhmm");
        	reqPunchHhmmField.setAllowCreate(true).setAllowUpdate(true);
        	reqPunchHhmmField.addValidationRule(new Required());
        	reqPunchHhmmField.addValidationRule(new Required());
        	reqPunchHhmmField.realType(Hhmm.class);    	
        }
        
              
        // The punch point is a multi-line text area on this page, unlike the single-line text on
        // the view pages.
        CgField punchPointField = page.newField("punchPoint", CgField.Type.TextArea);
        {
        	punchPointField.setDispClassField("punchPoint");
        	punchPointField.setValueClassField("punchPoint");
        	punchPointField.setAllowCreate(true).setAllowUpdate(true);
        	punchPointField.realType(String.class);        	
        }
        
        // These hidden req fields carry where the make-up punch is said to have happened: place,
        // Wi-Fi point and MAC, GPS place and coordinates, and face device.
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
        
        CgField reqFaceDeviceOidField = page.newField("reqFaceDeviceOid", CgField.Type.Hidden);
        {
        	reqFaceDeviceOidField.setDispClassField("reqFaceDeviceOid");
        	reqFaceDeviceOidField.setValueClassField("reqFaceDeviceOid");
        	reqFaceDeviceOidField.setAllowCreate(true).setAllowUpdate(true);
        	// The Integer rule checks the value is a whole number before it is read as an Integer
        	// id.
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
        // Like create, a saved make-up returns the user to the result list.
        saveButton.setNextPageId("List151M2");
        saveButton.setNextFunctionCode("151M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("ccn_update151m4_label_save");
    }

}
