package com.belvalia.hrs.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Email;
import com.belvalia.codegen.validation.Phone;
import com.belvalia.codegen.validation.Required;
import com.belvalia.hrs.android.data.WeekEnum;
import com.ralvovo.ama.data.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Registers the HR module's functions and pages with the CgApp base under the app code "hrs".
 * Every function and page is built once, from the constructor. Page and function ids are plain
 * strings, so they have to match the ids that buttons and child-page fields refer to elsewhere.
 */
public class HRSApp extends CgApp {
	/**
	 * Builds the read-only profile view for function 710M. It is a top-level page, not a child
	 * page, and not an eform. Its fields are grouped into a profile header, department, contact,
	 * employee and personal tabs, followed by a managed-department grid.
	 */
	protected void createView710M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View710M2");
		// false keeps this page top-level. Only the pages reached through a ChildPage field are
		// built as children.
		page.childPage(false);
		page.setEform(false);
		
		CgField field;
		CgButton button;
		
		// A FieldSet groups the fields created after it up to the next FieldSet. The braces only
		// scope the code visually, so the order of newField calls is what decides membership.
		field = page.newField("profileList", CgField.Type.FieldSet);
		field.setDispClassField("profileList");
		field.setValueClassField("profileList");
		// Create and update stay allowed on the container even though each field inside is
		// read-only. Editing on this page is done through the update button, not the fields.
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		{
			field = page.newField("displayPhoto", CgField.Type.File);
			field.setDispClassField("displayPhoto");
			field.setValueClassField("displayPhoto");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.realType(com.ralvovo.ama.data.T3File.class);
			// refFields names the sibling field this photo field refers to. "name" must stay the
			// id of a field on this same page.
			List<String> refFields = new ArrayList<String>();
			refFields.add("name");
			
			field.setRefFields(refFields);
			
			field = page.newField("name", CgField.Type.Text);
			field.setDispClassField("name");
			field.setValueClassField("name");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(java.lang.String.class);
		}

		// This is a hidden field marked Required and hide-if-empty. It sits outside any tab
		// FieldSet, so it belongs to the page directly rather than to profileList.
		field = page.newField("jobTitleEbo.jobTitleName", CgField.Type.Hidden);
		field.setDispClassField("jobTitleEbo.jobTitleName");
		field.setValueClassField("jobTitleEbo.jobTitleName");
		field.setAllowCreate(false)
			.setAllowUpdate(false);
		field.setHideIfEmpty(true);
		field.addValidationRule(new Required());
		field.realType(java.lang.String.class);


		field = page.newField("tabDepartment", CgField.Type.FieldSet);
		field.setDispClassField("tabDepartment");
		field.setValueClassField("tabDepartment");
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		{

			field = page.newField("departmentEbo.name", CgField.Type.Text);
			field.setDispClassField("departmentEbo.name");
			field.setValueClassField("departmentEbo.name");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Required());
			field.realType(java.lang.String.class);

			field = page.newField("managerName", CgField.Type.Text);
			field.setDispClassField("managerName");
			field.setValueClassField("managerName");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.realType(java.lang.String.class);

			field = page.newField("dottedLineMgrEbo.name", CgField.Type.Text);
			field.setDispClassField("dottedLineMgrEbo.name");
			field.setValueClassField("dottedLineMgrEbo.name");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Required());
			field.realType(java.lang.String.class);
		}

		field = page.newField("tabContact", CgField.Type.FieldSet);
		field.setDispClassField("tabContact");
		field.setValueClassField("tabContact");
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		{
			field = page.newField("workEmail", CgField.Type.Email);
			field.setDispClassField("workEmail");
			field.setValueClassField("workEmail");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Email());
			field.realType(java.lang.String.class);

			field = page.newField("mobilePhone", CgField.Type.Phone);
			field.setDispClassField("mobilePhone");
			field.setValueClassField("mobilePhone");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Phone());
			field.realType(com.ralvovo.ama.data.Phone.class);
			
			field = page.newField("workPhone", CgField.Type.Phone);
			field.setDispClassField("workPhone");
			field.setValueClassField("workPhone");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Phone());
			field.realType(com.ralvovo.ama.data.Phone.class);

			field = page.newField("workPhoneExt", CgField.Type.Text);
			field.setDispClassField("workPhoneExt");
			field.setValueClassField("workPhoneExt");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.realType(java.lang.String.class);
		}

		field = page.newField("tabEmployee", CgField.Type.FieldSet);
		field.setDispClassField("tabEmployee");
		field.setValueClassField("tabEmployee");
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		{
			field = page.newField("empId", CgField.Type.Text);
			field.setDispClassField("empId");
			field.setValueClassField("empId");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.realType(java.lang.String.class);

			field = page.newField("takeOffDate", CgField.Type.Y6dDate);
			field.setDispClassField("takeOffDate");
			field.setValueClassField("takeOffDate");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Required());
			field.realType(com.ralvovo.ama.data.CalDate.class);

			// timeSlotType, timeSlotName and timeSlotOidOfSetting are the only fields in this
			// group that allow create and update. Making them read-only would change what the page
			// carries back for them.
			field = page.newField("timeSlotType", CgField.Type.Hidden);
			field.setDispClassField("timeSlotType");
			field.setValueClassField("timeSlotType");
			field.setAllowCreate(true)
				.setAllowUpdate(true);
			field.realType(com.belvalia.hrs.android.data.WorkDayTargetEnum.class);

			field = page.newField("timeSlotName", CgField.Type.Text);
			field.setDispClassField("timeSlotName");
			field.setValueClassField("timeSlotName");
			field.setAllowCreate(true)
				.setAllowUpdate(true);
			field.realType(java.lang.String.class);

			field = page.newField("timeSlotOidOfSetting", CgField.Type.Hidden);
			field.setDispClassField("timeSlotOidOfSetting");
			field.setValueClassField("timeSlotOidOfSetting");
			field.setAllowCreate(true)
				.setAllowUpdate(true);
			// Adds the codegen Integer validation rule to match the java.lang.Integer real type
			// set on the next line.
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(java.lang.Integer.class);

			field = page.newField("slot1Time", CgField.Type.Hidden);
			field.setDispClassField("slot1Time");
			field.setValueClassField("slot1Time");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.realType(com.ralvovo.ama.data.HhmmRg.class);

			field = page.newField("slot2Time", CgField.Type.Hidden);
			field.setDispClassField("slot2Time");
			field.setValueClassField("slot2Time");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.realType(com.ralvovo.ama.data.HhmmRg.class);

			field = page.newField("custWorkDay", CgField.Type.Hidden);
			field.setDispClassField("custWorkDay");
			field.setValueClassField("custWorkDay");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			// The field holds a generic Bitmap of WeekEnum. A Class literal cannot carry that type
			// argument, so an anonymous TypeReference subclass captures the full parameterized
			// type for realType.
			java.lang.reflect.Type type = new TypeReference<Bitmap<WeekEnum>>(){}.getType();
			field.realType(type);

			field = page.newField("deputy1stEbo.name", CgField.Type.Text);
			field.setDispClassField("deputy1stEbo.name");
			field.setValueClassField("deputy1stEbo.name");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Required());
			field.realType(java.lang.String.class);
			
			field = page.newField("deputy2ndEbo.name", CgField.Type.Text);
			field.setDispClassField("deputy2ndEbo.name");
			field.setValueClassField("deputy2ndEbo.name");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Required());
			field.realType(java.lang.String.class);
		}

		field = page.newField("tabPersonal", CgField.Type.FieldSet);
		field.setDispClassField("tabPersonal");
		field.setValueClassField("tabPersonal");
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		{
			field = page.newField("personalEmail", CgField.Type.Email);
			field.setDispClassField("personalEmail");
			field.setValueClassField("personalEmail");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Email());
			field.realType(java.lang.String.class);

			field = page.newField("personalPhone", CgField.Type.Phone);
			field.setDispClassField("personalPhone");
			field.setValueClassField("personalPhone");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Phone());
			field.realType(com.ralvovo.ama.data.Phone.class);

			field = page.newField("birthday", CgField.Type.Y6dDate);
			field.setDispClassField("birthday");
			field.setValueClassField("birthday");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.realType(com.ralvovo.ama.data.CalDate.class);

			field = page.newField("gender", CgField.Type.Menu);
			field.setDispClassField("gender");
			field.setValueClassField("gender");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Required());
			field.realType(com.belvalia.hrs.android.data.GenderEnum.class);

			field = page.newField("homeAddress", CgField.Type.TextArea);
			field.setDispClassField("homeAddress");
			field.setValueClassField("homeAddress");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.realType(String.class);
		}

		// The field id "Grid710M11" is the page id that createGrid710M11 builds under function
		// ManageDept4HRS710M. The display and value class field manageDeptList is the list bound
		// to it. Renaming either side breaks the link.
		field = page.newField("Grid710M11", CgField.Type.ChildPage);
		field.setDispClassField("manageDeptList");
		field.setValueClassField("manageDeptList");
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		// With the Containee type, the grid is embedded inside this view. Together with
		// hide-if-empty, the section disappears when manageDeptList is empty.
		field.setChildPageType(ChildPageType.Containee);
		field.setHideIfEmpty(true);

		// The update button goes to page Update710M1 in function 710M. That page is created by
		// create710M right after this view, so both ids must stay in step with it.
		button = page.newButton("update");
		button.setNextPageId("Update710M1");
		button.setNextFunctionCode("710M");
		// setHasApi(true) marks this button as backed by an API call rather than being pure
		// navigation.
		button.setHasApi(true);
		button.setLabelResId("hrs_view710m2_label_update");
	}

    /**
     * The call order fixes the order in which functions are registered. Each main function comes
     * just before the helper functions whose pages it embeds. For example, 710M comes before
     * ManageDept4HRS710M, which supplies the Grid710M11 child page of View710M2.
     */
    public HRSApp() {
		super("hrs");
		
		create710M();
		createManageDept4HRS710M();
		
		create720M();

		create722M();
		
		create730M();

		create731M();
		createEmployee4HRS731M();
		createCalendar4HRS731M();
		createDepartment4HRS731M();

		create740M();

		create750M();
		createEmployee4HRS750M();
		createChildDept4HRS750M();

		create760M();
		createEmployee4HRS760M();

		create770M();

		create771M();

		create780M();
		createEmployee4HRS780M();
		createDepartment4HRS780M();
    }

	/**
	 * Function 710M holds the profile view and its update page. View710M2's update button points
	 * at Update710M1 by id.
	 */
	protected void create710M() {
        CgFunction function= this.newFunction("710M");
        
        createView710M2(function);
        createUpdate710M1(function);
    }

	/**
	 * This function holds only the Grid710M11 page that View710M2 embeds as a Containee child
	 * page.
	 */
	protected void createManageDept4HRS710M() {
        CgFunction function= this.newFunction("ManageDept4HRS710M");
        
        createGrid710M11(function);
    }
    
	protected void create720M() {
        CgFunction function= this.newFunction("720M");
        
        createQuery720M3(function);
        createList720M1(function);
        createView720M4(function);
    }

	protected void create722M() {
        CgFunction function= this.newFunction("722M");
        
        createQuery722M1(function);
        createList722M2(function);
        createView722M3(function);
        createCreate722M4(function);
    }

	/**
	 * Create and update both reuse the number 3 in their page ids (Create730M3, Update730M3). The
	 * ids stay distinct only because their type prefixes differ.
	 */
	protected void create730M() {
        CgFunction function= this.newFunction("730M");
        
        createList730M1(function);
        createView730M2(function);
        createCreate730M3(function);
        createUpdate730M3(function);
        createQuery730M4(function);
    }
    
    protected void create731M() {
        CgFunction function= this.newFunction("731M");
        
        createList731M1(function);
        createView731M2(function);
        createCreate731M3(function);
        createUpdate731M4(function);
        createQuery731M5(function);
    }

    /**
     * Each helper function here wraps a single list or grid page that is meant to be embedded in a
     * 731M page.
     */
    protected void createEmployee4HRS731M() {
        CgFunction function= this.newFunction("Employee4HRS731M");
        
        createList731M11(function);
    }
    
    protected void createCalendar4HRS731M() {
        CgFunction function= this.newFunction("Calendar4HRS731M");
        
        createGrid731M13(function);
    }
    
    protected void createDepartment4HRS731M() {
        CgFunction function= this.newFunction("Department4HRS731M");
        
        createList731M12(function);
    }
    
	protected void create740M() {
        CgFunction function= this.newFunction("740M");

        createQuery740M1(function);
        createList740M2(function);
        createUpdate740M3(function);
        createView740M4(function);
    }

	protected void create750M() {
        CgFunction function= this.newFunction("750M");

        createQuery750M1(function);
        createList750M2(function);
        createCreate750M3(function);
        createView750M4(function);
        createUpdate750M5(function);
    }

    /**
     * This wraps Grid750M6 for embedding under function 750M.
     */
    protected void createEmployee4HRS750M() {
        CgFunction function= this.newFunction("Employee4HRS750M");
        
        createGrid750M6(function);
    }

    /**
     * This wraps Grid750M7 for embedding under function 750M.
     */
    protected void createChildDept4HRS750M() {
        CgFunction function= this.newFunction("ChildDept4HRS750M");
        
        createGrid750M7(function);
    }

	protected void create760M() {
        CgFunction function= this.newFunction("760M");

        createQuery760M1(function);
        createList760M2(function);
        createCreate760M3(function);
        createView760M4(function);
        createUpdate760M5(function);
    }
    
    /**
     * This wraps List760M11 for embedding under function 760M.
     */
    protected void createEmployee4HRS760M() {
        CgFunction function= this.newFunction("Employee4HRS760M");
        
        createList760M11(function);
    }

	/**
	 * Update pages here are numbered M5 with no M4 page in this function. The ids are kept as they
	 * are because other pages refer to them by string.
	 */
	protected void create770M() {
        CgFunction function= this.newFunction("770M");

        createQuery770M1(function);
        createList770M2(function);
        createView770M3(function);
        createUpdate770M5(function);
    }

	protected void create771M() {
        CgFunction function= this.newFunction("771M");

        createQuery771M1(function);
        createList771M2(function);
        createView771M3(function);
        createUpdate771M5(function);
    }

	protected void create780M() {
        CgFunction function= this.newFunction("780M");

        createQuery780M1(function);
        createList780M2(function);
        createView780M3(function);
        createCreate780M4(function);
        createUpdate780M5(function);
    }
    
    /**
     * This wraps List780M11 for embedding under function 780M.
     */
    protected void createEmployee4HRS780M() {
        CgFunction function= this.newFunction("Employee4HRS780M");
        
        createList780M11(function);
    }

    /**
     * This wraps List780M12 for embedding under function 780M.
     */
    protected void createDepartment4HRS780M() {
        CgFunction function= this.newFunction("Department4HRS780M");
        
        createList780M12(function);
    }

}
