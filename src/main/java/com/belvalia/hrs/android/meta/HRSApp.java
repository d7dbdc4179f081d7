/*
 * Builds an in-memory description of an HRS app out of CgApp, CgFunction, CgPage, CgField and
 * CgButton objects. The constructor passes the code hrs to CgApp and then calls one create method
 * per function; each of those asks newFunction for a CgFunction under a code such as 710M and
 * hands it to page builders. A page builder calls newPage with a page type and an id, adds fields
 * through newField, and ends with buttons through newButton. On each field it sets the display and
 * value class paths, the create and update flags, validation rules and a real type. Pages reach
 * one another only through strings: a button names the next page id and function code, and a
 * ChildPage field's code is the id of a page that another builder registers. The builders keep no
 * state of their own; everything they set goes into the objects returned by the inherited and
 * framework calls.
 */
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
import com.belvalia.hrs.android.data.AsyncStateFsm;
import com.belvalia.hrs.android.data.CalendarTypeEnum;
import com.belvalia.hrs.android.data.ChildDeptEbo;
import com.belvalia.hrs.android.data.ClockInFreqEnum;
import com.belvalia.hrs.android.data.EmpStateFsm;
import com.belvalia.hrs.android.data.EventDateTypeEnum;
import com.belvalia.hrs.android.data.GenderEnum;
import com.belvalia.hrs.android.data.StateEnum;
import com.belvalia.hrs.android.data.TimeSlotLabelEnum;
import com.belvalia.hrs.android.data.WeekEnum;
import com.belvalia.hrs.android.data.WorkDayTargetEnum;
import com.belvalia.hrs.android.data.WorkDayTypeEnum;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.FileObj;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import org.codehaus.jackson.type.TypeReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A CgApp subclass that does all of its work during construction: the constructor registers each
 * function, and protected builders fill in that function's pages. Every builder is protected and
 * is reached only through calls by name, so a subclass can replace one page definition by
 * overriding a single method without changing the call order in the constructor.
 */
public class HRSApp extends CgApp {
	/**
	 * Registers View710M2, a View page with childPage and eform both false, under the function it
	 * is given. The page holds a profile header, five FieldSet entries (profileList,
	 * tabDepartment, tabContact, tabEmployee, tabPersonal), each followed by its fields, and then
	 * a ChildPage for managed departments. create710M calls it before createUpdate710M1, and the
	 * page's only button leads to Update710M1 in the same function code.
	 */
	protected void createView710M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View710M2");
		page.childPage(false);
		// Eform is switched off here. The View, Create and Update builders in this class all pass
		// false, while the Query, List and Grid builders never call setEform.
		page.setEform(false);
		
		// One local is reused for every field and another for the button. Each setter below acts
		// on whichever field newField returned last, so moving a line across a newField call moves
		// its setting onto a different field.
		CgField field;
		CgButton button;
		
		// profileList is a FieldSet that opens both create and update, even though the two fields
		// after it close both. The braced block that follows is an ordinary Java block: no call
		// ties its fields to this FieldSet, and the only thing relating them is that they are
		// added to the page after it.
		field = page.newField("profileList", CgField.Type.FieldSet);
		field.setDispClassField("profileList");
		field.setValueClassField("profileList");
		// setAllowCreate returns an object on which setAllowUpdate is then called, so both flags
		// are set in one chained statement. This chained form appears on every field in this
		// class.
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		{
			// displayPhoto is a File field typed T3File, with the create and update flags both
			// false. The ref fields list set below names name, which is the code of the very next
			// field added to the page, so the photo refers to that field by its code string.
			field = page.newField("displayPhoto", CgField.Type.File);
			field.setDispClassField("displayPhoto");
			field.setValueClassField("displayPhoto");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			// realType takes the data class by its full package, com.ralvovo.ama.data.T3File. That
			// class is also imported, so the short form T3File.class used in later builders names
			// the same class.
			field.realType(com.ralvovo.ama.data.T3File.class);
			// A new list is built just for this field, and its only entry is the field code name.
			// If the name field's code changes, this string has to change with it, because nothing
			// else links the two.
			List<String> refFields = new ArrayList<String>();
			refFields.add("name");
			
			field.setRefFields(refFields);
			
			// name is a Text field with both flags false that still carries the Required rule. In
			// this class Required appears on closed display fields as well as on editable ones, so
			// the rule alone does not show whether a field can be edited.
			field = page.newField("name", CgField.Type.Text);
			field.setDispClassField("name");
			field.setValueClassField("name");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(java.lang.String.class);
		}

		// This field is of Hidden type and uses the dotted path jobTitleEbo.jobTitleName as its
		// field code, display path and value path all at once. It also sets hideIfEmpty and
		// Required.
		field = page.newField("jobTitleEbo.jobTitleName", CgField.Type.Hidden);
		field.setDispClassField("jobTitleEbo.jobTitleName");
		field.setValueClassField("jobTitleEbo.jobTitleName");
		field.setAllowCreate(false)
			.setAllowUpdate(false);
		field.setHideIfEmpty(true);
		field.addValidationRule(new Required());
		field.realType(java.lang.String.class);


		// tabDepartment opens a group of three department fields. The FieldSet itself opens create
		// and update, while each of the three fields after it closes both and hides when empty.
		field = page.newField("tabDepartment", CgField.Type.FieldSet);
		field.setDispClassField("tabDepartment");
		field.setValueClassField("tabDepartment");
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		{

			// departmentEbo.name uses the same dotted string as its code and as both class paths.
			// It carries Required together with hideIfEmpty, the same pair as
			// dottedLineMgrEbo.name below.
			field = page.newField("departmentEbo.name", CgField.Type.Text);
			field.setDispClassField("departmentEbo.name");
			field.setValueClassField("departmentEbo.name");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Required());
			field.realType(java.lang.String.class);

			// managerName is the only field in this group that has no Required rule, and its code
			// has no dotted path, unlike the two Ebo name fields on either side of it.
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

		// Contact group of email, two phone numbers and an extension, all with both flags false
		// and hidden when empty on this page. Update710M1 opens the two phones and the extension
		// for editing but keeps workEmail closed.
		field = page.newField("tabContact", CgField.Type.FieldSet);
		field.setDispClassField("tabContact");
		field.setValueClassField("tabContact");
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		{
			// Email appears twice: as the field type, reached through CgField.Type, and as the
			// imported validation class used by the rule below. The two never clash because the
			// type is always qualified by CgField.Type.
			field = page.newField("workEmail", CgField.Type.Email);
			field.setDispClassField("workEmail");
			field.setValueClassField("workEmail");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Email());
			field.realType(java.lang.String.class);

			// In this file the simple name Phone resolves to the imported validation class, so new
			// Phone() below creates the rule. The data class passed to realType must therefore be
			// written with its full package, com.ralvovo.ama.data.Phone.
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

			// workPhoneExt is plain Text typed String with no validation rule, unlike the two
			// Phone fields before it, which each get the Phone rule.
			field = page.newField("workPhoneExt", CgField.Type.Text);
			field.setDispClassField("workPhoneExt");
			field.setValueClassField("workPhoneExt");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.realType(java.lang.String.class);
		}

		// Employee group. empId is the only field in it with no hideIfEmpty call. Several fields
		// here are Hidden-type values carrying time slot data that travel with the page alongside
		// the visible ones.
		field = page.newField("tabEmployee", CgField.Type.FieldSet);
		field.setDispClassField("tabEmployee");
		field.setValueClassField("tabEmployee");
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		{
			// empId has both flags false and no rule. View720M4 and View740M4 declare the same
			// code with both flags true.
			field = page.newField("empId", CgField.Type.Text);
			field.setDispClassField("empId");
			field.setValueClassField("empId");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.realType(java.lang.String.class);

			// takeOffDate uses the Y6dDate field type with the data class CalDate, the pairing
			// that every Y6dDate field in this class uses except updateTime on Query780M1.
			field = page.newField("takeOffDate", CgField.Type.Y6dDate);
			field.setDispClassField("takeOffDate");
			field.setValueClassField("takeOffDate");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Required());
			field.realType(com.ralvovo.ama.data.CalDate.class);

			// timeSlotType is of Hidden type, yet it opens both create and update. It is typed
			// WorkDayTargetEnum, the only enum used for the time slot type fields on the profile
			// pages.
			field = page.newField("timeSlotType", CgField.Type.Hidden);
			field.setDispClassField("timeSlotType");
			field.setValueClassField("timeSlotType");
			field.setAllowCreate(true)
				.setAllowUpdate(true);
			field.realType(com.belvalia.hrs.android.data.WorkDayTargetEnum.class);

			// timeSlotName opens both flags here. Update710M1 declares the same code with both
			// flags false, so the two pages differ on this field.
			field = page.newField("timeSlotName", CgField.Type.Text);
			field.setDispClassField("timeSlotName");
			field.setValueClassField("timeSlotName");
			field.setAllowCreate(true)
				.setAllowUpdate(true);
			field.realType(java.lang.String.class);

			// timeSlotOidOfSetting is a Hidden Integer with create and update open. It carries the
			// Integer validation rule, as do the Hidden Integer key fields across this class.
			field = page.newField("timeSlotOidOfSetting", CgField.Type.Hidden);
			field.setDispClassField("timeSlotOidOfSetting");
			field.setValueClassField("timeSlotOidOfSetting");
			field.setAllowCreate(true)
				.setAllowUpdate(true);
			// The Integer rule is written with its full package because, inside this file, the
			// simple name Integer means java.lang.Integer, which realType needs on the next line.
			// Importing the rule class would shadow java.lang.Integer and change what every
			// Integer.class in this file refers to.
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(java.lang.Integer.class);

			// slot1Time and slot2Time are Hidden fields of type HhmmRg with both flags false. On
			// List780M2, View780M3 and the 780M Create and Update pages, the same codes are
			// visible HhmmRg-type fields.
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

			// custWorkDay is a Hidden field whose real type is a generic Bitmap, so it cannot be
			// given as a plain class literal and goes through a TypeReference instead.
			field = page.newField("custWorkDay", CgField.Type.Hidden);
			field.setDispClassField("custWorkDay");
			field.setValueClassField("custWorkDay");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			// The anonymous TypeReference subclass keeps its type argument, so getType returns the
			// parameterized Bitmap of WeekEnum. Passing Bitmap.class would hand realType the raw
			// type and lose WeekEnum. This is the only place the builder stores the type in a
			// local before passing it on.
			java.lang.reflect.Type type = new TypeReference<Bitmap<WeekEnum>>(){}.getType();
			field.realType(type);

			// The two deputy fields show dotted name paths as Text, with both flags false and
			// hidden when empty. On Update740M3 the matching Integer keys deputy1stOid and
			// deputy2ndOid become editable EmpMenu fields.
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

		// Personal group. personalEmail gets the Email rule, personalPhone gets the Phone rule,
		// gender gets Required, and birthday and homeAddress get no rule. All five hide when
		// empty.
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

			// birthday is a Y6dDate CalDate with no Required rule, so among the personal fields
			// only gender is marked Required.
			field = page.newField("birthday", CgField.Type.Y6dDate);
			field.setDispClassField("birthday");
			field.setValueClassField("birthday");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.realType(com.ralvovo.ama.data.CalDate.class);

			// gender is a Menu field typed GenderEnum and carries Required. Update710M1 keeps it
			// closed, while Update740M3 opens it.
			field = page.newField("gender", CgField.Type.Menu);
			field.setDispClassField("gender");
			field.setValueClassField("gender");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			field.addValidationRule(new Required());
			field.realType(com.belvalia.hrs.android.data.GenderEnum.class);

			// homeAddress is a TextArea and is the last field of the personal group, just before
			// the ChildPage.
			field = page.newField("homeAddress", CgField.Type.TextArea);
			field.setDispClassField("homeAddress");
			field.setValueClassField("homeAddress");
			field.setAllowCreate(false)
				.setAllowUpdate(false);
			field.setHideIfEmpty(true);
			// String.class here names the same class as the java.lang.String.class used earlier;
			// the builders in this class mix both spellings.
			field.realType(String.class);
		}

		// The field code Grid710M11 is exactly the page id that createGrid710M11 registers under
		// the function ManageDept4HRS710M, while both class paths point to manageDeptList.
		// Renaming that grid page means changing this code string too.
		field = page.newField("Grid710M11", CgField.Type.ChildPage);
		field.setDispClassField("manageDeptList");
		field.setValueClassField("manageDeptList");
		field.setAllowCreate(true)
			.setAllowUpdate(true);
		// Containee is the child page type used in this class for Grid children (Grid710M11,
		// Grid731M13, Grid750M6, Grid750M7), while the List children on the 731M, 760M and 780M
		// view pages use Relation.
		field.setChildPageType(ChildPageType.Containee);
		// hideIfEmpty is also set on this ChildPage, as it is on both ChildPage fields of
		// View750M4.
		field.setHideIfEmpty(true);

		// Adds the page's only button. Its three navigation settings follow: the next page id, the
		// next function code and the setHasApi flag.
		button = page.newButton("update");
		// The target is named by page id and by function code. Update710M1 is the id passed to
		// newPage in createUpdate710M1, and 710M is the code passed to newFunction in create710M.
		button.setNextPageId("Update710M1");
		button.setNextFunctionCode("710M");
		button.setHasApi(true);
		// Label keys in this class are written out by hand: hrs, the page id in lower case, the
		// word label and the button name, joined by underscores. For example, page View710M2 with
		// button update gives hrs_view710m2_label_update.
		button.setLabelResId("hrs_view710m2_label_update");
	}

    /**
     * Passes hrs to CgApp and then registers each function in turn. Whenever a function's view
     * page embeds child pages from other functions, the create calls for those other functions
     * follow it directly. For example, 710M is followed by ManageDept4HRS710M, so by the time the
     * constructor returns, every page id named by a ChildPage field has been registered.
     */
    public HRSApp() {
		// Java requires this super call to be the first statement. The string hrs matches the
		// prefix that begins every label resource id set on the buttons below.
		super("hrs");
		
		// 710M holds View710M2 and Update710M1, whose buttons point at each other.
		create710M();
		// ManageDept4HRS710M holds only Grid710M11, the page that View710M2 embeds through its
		// ChildPage field.
		createManageDept4HRS710M();
		
		// 720M is a search-only flow: query page, list page and view page, with no create or
		// update page.
		create720M();

		// 722M adds a Create page whose only input is a file; its list and view pages show counts.
		create722M();
		
		// 730M holds the event pages, and no separate child functions follow it. View731M2 reaches
		// into 730M through its createEvent button.
		create730M();

		create731M();
		// The three functions after 731M each hold one page that View731M2 refers to by id:
		// List731M11, Grid731M13 and List731M12.
		createEmployee4HRS731M();
		createCalendar4HRS731M();
		createDepartment4HRS731M();

		// 740M has query, list, update and view pages but no create page.
		create740M();

		create750M();
		// Employee4HRS750M and ChildDept4HRS750M hold the two grids that View750M4 embeds,
		// Grid750M6 and Grid750M7.
		createEmployee4HRS750M();
		createChildDept4HRS750M();

		create760M();
		// Employee4HRS760M holds List760M11, the Relation child of View760M4.
		createEmployee4HRS760M();

		// The 770M and 771M builders add the same fields with the same settings; only page ids,
		// function codes and label keys differ between them.
		create770M();

		create771M();

		create780M();
		// Employee4HRS780M and Department4HRS780M hold List780M11 and List780M12, the two Relation
		// children of View780M3.
		createEmployee4HRS780M();
		createDepartment4HRS780M();
    }

	/**
	 * Creates function 710M and builds its view page first, then its update page. The view page's
	 * update button and the update page's save button name each other, so both ids must stay as
	 * they are.
	 */
	protected void create710M() {
        CgFunction function= this.newFunction("710M");
        
        createView710M2(function);
        createUpdate710M1(function);
    }

	/**
	 * A function holding a single child grid, Grid710M11. It has no query, list or view page of
	 * its own and is reached only through the ChildPage field on View710M2.
	 */
	protected void createManageDept4HRS710M() {
        CgFunction function= this.newFunction("ManageDept4HRS710M");
        
        createGrid710M11(function);
    }
    
	/**
	 * Creates 720M with three pages. Query720M3's query button leads to List720M1, and List720M1's
	 * view button leads to View720M4, which adds no buttons.
	 */
	protected void create720M() {
        CgFunction function= this.newFunction("720M");
        
        createQuery720M3(function);
        createList720M1(function);
        createView720M4(function);
    }

	/**
	 * Creates 722M. Query722M1 offers create and query, the create page saves into View722M3, and
	 * List722M2's view button opens the same View722M3.
	 */
	protected void create722M() {
        CgFunction function= this.newFunction("722M");
        
        createQuery722M1(function);
        createList722M2(function);
        createView722M3(function);
        createCreate722M4(function);
    }

	/**
	 * Creates 730M. The list page is built first and the query page last, so build order does not
	 * follow navigation order here. Create730M3 and Update730M3 both save back to List730M1, which
	 * is also where the view page's delete button leads.
	 */
	protected void create730M() {
        CgFunction function= this.newFunction("730M");
        
        createList730M1(function);
        createView730M2(function);
        createCreate730M3(function);
        createUpdate730M3(function);
        createQuery730M4(function);
    }
    
    /**
     * Creates 731M with list, view, create, update and query pages. View731M2 embeds three child
     * pages, which the constructor registers right after this call under their own function codes.
     */
    protected void create731M() {
        CgFunction function= this.newFunction("731M");
        
        createList731M1(function);
        createView731M2(function);
        createCreate731M3(function);
        createUpdate731M4(function);
        createQuery731M5(function);
    }

    /**
     * A single-page function for List731M11, the employee Relation list that View731M2 embeds.
     */
    protected void createEmployee4HRS731M() {
        CgFunction function= this.newFunction("Employee4HRS731M");
        
        createList731M11(function);
    }
    
    /**
     * A single-page function for Grid731M13, the calendar Containee grid that View731M2 embeds.
     */
    protected void createCalendar4HRS731M() {
        CgFunction function= this.newFunction("Calendar4HRS731M");
        
        createGrid731M13(function);
    }
    
    /**
     * A single-page function for List731M12, the department Relation list that View731M2 embeds.
     */
    protected void createDepartment4HRS731M() {
        CgFunction function= this.newFunction("Department4HRS731M");
        
        createList731M12(function);
    }
    
	/**
	 * Creates 740M. List740M2 offers both view and update, and View740M4 also leads to
	 * Update740M3, whose save returns to View740M4.
	 */
	protected void create740M() {
        CgFunction function= this.newFunction("740M");

        createQuery740M1(function);
        createList740M2(function);
        createUpdate740M3(function);
        createView740M4(function);
    }

	/**
	 * Creates 750M. Create750M3 saves to List750M2, Update750M5 saves to View750M4, and View750M4
	 * can open Create750M3 again through its createChild button.
	 */
	protected void create750M() {
        CgFunction function= this.newFunction("750M");

        createQuery750M1(function);
        createList750M2(function);
        createCreate750M3(function);
        createView750M4(function);
        createUpdate750M5(function);
    }

    /**
     * A single-page function for Grid750M6, the employee grid embedded in View750M4.
     */
    protected void createEmployee4HRS750M() {
        CgFunction function= this.newFunction("Employee4HRS750M");
        
        createGrid750M6(function);
    }

    /**
     * A single-page function for Grid750M7, the child department grid embedded in View750M4.
     */
    protected void createChildDept4HRS750M() {
        CgFunction function= this.newFunction("ChildDept4HRS750M");
        
        createGrid750M7(function);
    }

	/**
	 * Creates 760M. Create760M3 and Update760M5 both save to List760M2, and View760M4 embeds
	 * List760M11.
	 */
	protected void create760M() {
        CgFunction function= this.newFunction("760M");

        createQuery760M1(function);
        createList760M2(function);
        createCreate760M3(function);
        createView760M4(function);
        createUpdate760M5(function);
    }
    
    /**
     * A single-page function for List760M11, the Relation child of View760M4.
     */
    protected void createEmployee4HRS760M() {
        CgFunction function= this.newFunction("Employee4HRS760M");
        
        createList760M11(function);
    }

	/**
	 * Creates 770M with query, list, view and update pages and no create page. Update770M5 saves
	 * back to List770M2.
	 */
	protected void create770M() {
        CgFunction function= this.newFunction("770M");

        createQuery770M1(function);
        createList770M2(function);
        createView770M3(function);
        createUpdate770M5(function);
    }

	/**
	 * Creates 771M with the same four-page layout as 770M. Every id and label key here ends in 771
	 * where 770M's use 770.
	 */
	protected void create771M() {
        CgFunction function= this.newFunction("771M");

        createQuery771M1(function);
        createList771M2(function);
        createView771M3(function);
        createUpdate771M5(function);
    }

	/**
	 * Creates 780M. Query780M1's create button opens Create780M4, both Create780M4 and Update780M5
	 * save to List780M2, and View780M3's delete also returns there.
	 */
	protected void create780M() {
        CgFunction function= this.newFunction("780M");

        createQuery780M1(function);
        createList780M2(function);
        createView780M3(function);
        createCreate780M4(function);
        createUpdate780M5(function);
    }
    
    /**
     * A single-page function for List780M11, the employee Relation list on View780M3.
     */
    protected void createEmployee4HRS780M() {
        CgFunction function= this.newFunction("Employee4HRS780M");
        
        createList780M11(function);
    }

    /**
     * A single-page function for List780M12, the department Relation list on View780M3.
     */
    protected void createDepartment4HRS780M() {
        CgFunction function= this.newFunction("Department4HRS780M");
        
        createList780M12(function);
    }


    /**
     * Registers Update710M1. The page opens the photo, the phone fields and the personal fields
     * for editing, keeps department, employee and gender fields closed, and then carries a long
     * run of Hidden fields prefixed orig plus faceDoPhoto. Its save button returns to View710M2.
     * Unlike View710M2, it uses flat newField calls with no braced blocks.
     */
    protected void createUpdate710M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update710M1");

        // attributes
        page.childPage(false);
        page.setEform(false);
        // Save type and assign type are passed as plain strings. NotSupport is the only value this
        // class passes to either setter, on every Create and Update page.
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        // fields
        CgField f = null;
        // Unlike View710M2, the fields after this FieldSet are not in a braced block; only the
        // order of newField calls places them after profileList.
        f = page.newField("profileList", CgField.Type.FieldSet);
        f.setDispClassField("profileList");
        f.setValueClassField("profileList");
        f.setAllowCreate(true).setAllowUpdate(true);

        // Two photo fields, both typed T3File. photo is an editable File field, while displayPhoto
        // is of Hidden type with both flags false. Neither of them sets a ref fields list on this
        // page.
        f = page.newField("photo", CgField.Type.File);
        f.setDispClassField("photo");
        f.setValueClassField("photo");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(T3File.class);

        f = page.newField("displayPhoto", CgField.Type.Hidden);
        f.setDispClassField("displayPhoto");
        f.setValueClassField("displayPhoto");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(T3File.class);

        // name is of Hidden type here but keeps the Required rule it has on View710M2.
        f = page.newField("name", CgField.Type.Hidden);
        f.setDispClassField("name");
        f.setValueClassField("name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(String.class);

        f = page.newField("jobTitleEbo.jobTitleName", CgField.Type.Hidden);
        f.setDispClassField("jobTitleEbo.jobTitleName");
        f.setValueClassField("jobTitleEbo.jobTitleName");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(String.class);

        f = page.newField("tabDepartment", CgField.Type.FieldSet);
        f.setDispClassField("tabDepartment");
        f.setValueClassField("tabDepartment");
        f.setAllowCreate(true).setAllowUpdate(true);

        // departmentEbo.name keeps Required but, unlike on View710M2, has no hideIfEmpty. The
        // fields on this page set no hideIfEmpty at all.
        f = page.newField("departmentEbo.name", CgField.Type.Text);
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("departmentEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(String.class);

        f = page.newField("managerName", CgField.Type.Text);
        f.setDispClassField("managerName");
        f.setValueClassField("managerName");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        // An EmpMenu field whose code and value path are the Integer dottedLineMgrOid, while its
        // display path is the dotted name dottedLineMgrEbo.name. Both flags are false here.
        // Update740M3 declares it the same way.
        f = page.newField("dottedLineMgrOid", CgField.Type.EmpMenu);
        f.setDispClassField("dottedLineMgrEbo.name");
        f.setValueClassField("dottedLineMgrOid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Integer.class);

        f = page.newField("tabContact", CgField.Type.FieldSet);
        f.setDispClassField("tabContact");
        f.setValueClassField("tabContact");
        f.setAllowCreate(true).setAllowUpdate(true);

        // workEmail keeps the Email rule but stays closed on this page, even though the other
        // contact fields are opened. Update740M3 opens it.
        f = page.newField("workEmail", CgField.Type.Email);
        f.setDispClassField("workEmail");
        f.setValueClassField("workEmail");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Email());
        f.realType(String.class);

        f = page.newField("mobilePhone", CgField.Type.Phone);
        f.setDispClassField("mobilePhone");
        f.setValueClassField("mobilePhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        // The validation Phone is written fully qualified because realType on the next line uses
        // com.ralvovo.ama.data.Phone. Both simple names cannot be used in the same file. The
        // import of the validation Phone does not resolve that clash.
        f.addValidationRule(new com.belvalia.codegen.validation.Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        f = page.newField("workPhone", CgField.Type.Phone);
        f.setDispClassField("workPhone");
        f.setValueClassField("workPhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        f = page.newField("workPhoneExt", CgField.Type.Text);
        f.setDispClassField("workPhoneExt");
        f.setValueClassField("workPhoneExt");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        // Employee group on the update page. Only timeSlotType, which is of Hidden type, opens
        // both flags; empId, takeOffDate, timeSlotName and the two deputy keys keep both closed.
        f = page.newField("tabEmployee", CgField.Type.FieldSet);
        f.setDispClassField("tabEmployee");
        f.setValueClassField("tabEmployee");
        f.setAllowCreate(true).setAllowUpdate(true);

        f = page.newField("empId", CgField.Type.Text);
        f.setDispClassField("empId");
        f.setValueClassField("empId");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        f = page.newField("takeOffDate", CgField.Type.Y6dDate);
        f.setDispClassField("takeOffDate");
        f.setValueClassField("takeOffDate");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        // timeSlotType is of Hidden type and open for create and update, typed WorkDayTargetEnum,
        // as it is on View710M2.
        f = page.newField("timeSlotType", CgField.Type.Hidden);
        f.setDispClassField("timeSlotType");
        f.setValueClassField("timeSlotType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(WorkDayTargetEnum.class);

        // timeSlotName is closed here, although View710M2 opens the same code.
        f = page.newField("timeSlotName", CgField.Type.Text);
        f.setDispClassField("timeSlotName");
        f.setValueClassField("timeSlotName");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(String.class);

        // The deputy keys are plain Text fields typed Integer, with both flags false and the
        // display path on the deputy name. Update740M3 declares the same codes as editable EmpMenu
        // fields.
        f = page.newField("deputy1stOid", CgField.Type.Text);
        f.setDispClassField("deputy1stEbo.name");
        f.setValueClassField("deputy1stOid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Integer.class);

        f = page.newField("deputy2ndOid", CgField.Type.Text);
        f.setDispClassField("deputy2ndEbo.name");
        f.setValueClassField("deputy2ndOid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(Integer.class);

        f = page.newField("tabPersonal", CgField.Type.FieldSet);
        f.setDispClassField("tabPersonal");
        f.setValueClassField("tabPersonal");
        f.setAllowCreate(true).setAllowUpdate(true);

        // Personal group with personalEmail, personalPhone, birthday and homeAddress opened.
        // gender keeps both flags false and keeps Required.
        f = page.newField("personalEmail", CgField.Type.Email);
        f.setDispClassField("personalEmail");
        f.setValueClassField("personalEmail");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Email());
        f.realType(String.class);

        f = page.newField("personalPhone", CgField.Type.Phone);
        f.setDispClassField("personalPhone");
        f.setValueClassField("personalPhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        f = page.newField("birthday", CgField.Type.Y6dDate);
        f.setDispClassField("birthday");
        f.setValueClassField("birthday");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        // gender is a closed Menu field typed GenderEnum, while the fields around it are open.
        f = page.newField("gender", CgField.Type.Menu);
        f.setDispClassField("gender");
        f.setValueClassField("gender");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(GenderEnum.class);

        f = page.newField("homeAddress", CgField.Type.TextArea);
        f.setDispClassField("homeAddress");
        f.setValueClassField("homeAddress");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        // From here to origTimeSlotOid come Hidden fields whose codes start with orig, each open
        // for create and update. Those typed Integer carry the Integer rule, the date ones use
        // CalDate, and the rest are String, Boolean, GenderEnum or EmpStateFsm. Update740M3
        // declares the same set in the same order.
        f = page.newField("origCompanyOid", CgField.Type.Hidden);
        f.setDispClassField("origCompanyOid");
        f.setValueClassField("origCompanyOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        f = page.newField("origBranchOid", CgField.Type.Hidden);
        f.setDispClassField("origBranchOid");
        f.setValueClassField("origBranchOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        f = page.newField("origDepOid", CgField.Type.Hidden);
        f.setDispClassField("origDepOid");
        f.setValueClassField("origDepOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        // origEmpId is a String, so unlike the orig Oid fields around it, it gets no Integer rule.
        f = page.newField("origEmpId", CgField.Type.Hidden);
        f.setDispClassField("origEmpId");
        f.setValueClassField("origEmpId");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        f = page.newField("origEmpTypeOid", CgField.Type.Hidden);
        f.setDispClassField("origEmpTypeOid");
        f.setValueClassField("origEmpTypeOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        f = page.newField("origJobTitleOid", CgField.Type.Hidden);
        f.setDispClassField("origJobTitleOid");
        f.setValueClassField("origJobTitleOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        // origGender uses GenderEnum, the same type as the gender Menu field above.
        f = page.newField("origGender", CgField.Type.Hidden);
        f.setDispClassField("origGender");
        f.setValueClassField("origGender");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(GenderEnum.class);

        f = page.newField("origIdNo", CgField.Type.Hidden);
        f.setDispClassField("origIdNo");
        f.setValueClassField("origIdNo");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        f = page.newField("origName", CgField.Type.Hidden);
        f.setDispClassField("origName");
        f.setValueClassField("origName");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        // origState is the only field on this page typed EmpStateFsm. That type is used in this
        // class only by the origState fields of Update710M1 and Update740M3.
        f = page.newField("origState", CgField.Type.Hidden);
        f.setDispClassField("origState");
        f.setValueClassField("origState");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(EmpStateFsm.class);

        // Seven orig date fields are typed CalDate: origTakeOffDate plus six fields whose names
        // end in EffectDate. None of them carries a rule.
        f = page.newField("origTakeOffDate", CgField.Type.Hidden);
        f.setDispClassField("origTakeOffDate");
        f.setValueClassField("origTakeOffDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origUsername", CgField.Type.Hidden);
        f.setDispClassField("origUsername");
        f.setValueClassField("origUsername");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        f = page.newField("origJobTypeOid", CgField.Type.Hidden);
        f.setDispClassField("origJobTypeOid");
        f.setValueClassField("origJobTypeOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        f = page.newField("origCompEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origCompEffectDate");
        f.setValueClassField("origCompEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origBranchEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origBranchEffectDate");
        f.setValueClassField("origBranchEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origDepEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origDepEffectDate");
        f.setValueClassField("origDepEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origJobTtEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origJobTtEffectDate");
        f.setValueClassField("origJobTtEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origJobTpEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origJobTpEffectDate");
        f.setValueClassField("origJobTpEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origEmpTpEffectDate", CgField.Type.Hidden);
        f.setDispClassField("origEmpTpEffectDate");
        f.setValueClassField("origEmpTpEffectDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalDate.class);

        f = page.newField("origDotLineMgr", CgField.Type.Hidden);
        f.setDispClassField("origDotLineMgr");
        f.setValueClassField("origDotLineMgr");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        // origSignByDotLine is a Hidden Boolean with no rule, the only Boolean in the orig block.
        f = page.newField("origSignByDotLine", CgField.Type.Hidden);
        f.setDispClassField("origSignByDotLine");
        f.setValueClassField("origSignByDotLine");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(Boolean.class);

        // origTimeSlotOid closes the orig block and carries the Integer rule like the other orig
        // Integer fields.
        f = page.newField("origTimeSlotOid", CgField.Type.Hidden);
        f.setDispClassField("origTimeSlotOid");
        f.setValueClassField("origTimeSlotOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        // faceDoPhoto is a Hidden T3File here. Update740M3 and View740M4 declare it as an editable
        // File inside a tabFaceDo group.
        f = page.newField("faceDoPhoto", CgField.Type.Hidden);
        f.setDispClassField("faceDoPhoto");
        f.setValueClassField("faceDoPhoto");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(T3File.class);

        // The page's single button. It saves back to View710M2 in 710M, closing the loop with
        // View710M2's update button.
        CgButton button = page.newButton("save");
        button.setNextPageId("View710M2");
        button.setNextFunctionCode("710M");
        button.setHasApi(true);
        button.setLabelResId("hrs_update710m1_label_save");
    }

    /**
     * Registers Grid710M11 as a child page (childPage true) under the function it is given; the
     * constructor passes ManageDept4HRS710M. It has two fields, both closed and both Required, and
     * no buttons. View710M2 reaches it through the ChildPage field with code Grid710M11.
     */
    protected void createGrid710M11(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid710M11");

        // attributes
        page.childPage(true);

        // fields
        CgField f = null;
        f = page.newField("name", CgField.Type.Text);
        f.setDispClassField("name");
        f.setValueClassField("name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(String.class);

        // empNum carries both Required and the Integer rule and is typed Integer, the same
        // combination it has on the 750M and 760M pages.
        f = page.newField("empNum", CgField.Type.Text);
        f.setDispClassField("empNum");
        f.setValueClassField("empNum");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);
    }

    /**
     * Registers Query720M3 with one search field and one button that sends the query to List720M1
     * in 720M.
     */
    protected void createQuery720M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query720M3");

        // attributes
        page.childPage(false);

        // fields
        CgField f = null;
        // The search field code crossQuery is used for display and value, while the code actually
        // queried is set separately just below.
        f = page.newField("crossQuery", CgField.Type.Text);
        f.setDispClassField("crossQuery");
        f.setValueClassField("crossQuery");
        f.setAllowCreate(true).setAllowUpdate(true);
        // The field carries the real code crossQueryCt. In this class, every real code set
        // together with Contain ends in Ct, every one set with Equal ends in Eq, and the one set
        // with Range ends in Rg.
        f.setRealFieldCode("crossQueryCt");
        // QueryOperEnum.Contain is paired with crossQueryCt; changing one of them without the
        // other would break that naming match.
        f.queryOper(QueryOperEnum.Contain);
        f.realType(String.class);

        CgButton button = page.newButton("query");
        button.setNextPageId("List720M1");
        button.setNextFunctionCode("720M");
        button.setHasApi(true);
        button.setLabelResId("hrs_query720m3_label_query");
    }

    /**
     * Registers List720M1, a non-child list. Its profile columns show photo, name, mobile phone
     * and work email, and it carries several Hidden values. The only button is view, which leads
     * to View720M4.
     */
    protected void createList720M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List720M1");

        // attributes
        page.childPage(false);

        // fields
        CgField f = null;
        f = page.newField("profileList", CgField.Type.FieldSet);
        f.setDispClassField("profileList");
        f.setValueClassField("profileList");
        f.setAllowCreate(true).setAllowUpdate(true);

        // displayPhoto sets no ref fields list on this page, unlike on View710M2, View720M4 and
        // the 770M and 771M pages.
        f = page.newField("displayPhoto", CgField.Type.File);
        f.setDispClassField("displayPhoto");
        f.setValueClassField("displayPhoto");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(T3File.class);

        // name uses the Include type, as do the lead fields of List740M2, List750M2 and List760M2.
        // It opens both flags and keeps Required.
        f = page.newField("name", CgField.Type.Include);
        f.setDispClassField("name");
        f.setValueClassField("name");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(String.class);

        // On this list, mobilePhone is the only phone field with a visible Phone type; workPhone
        // and personalPhone are carried as Hidden.
        f = page.newField("mobilePhone", CgField.Type.Phone);
        f.setDispClassField("mobilePhone");
        f.setValueClassField("mobilePhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        // The rule is written with its full package here, while other builders use the imported
        // simple name Phone; both spellings name the same validation class.
        f.addValidationRule(new com.belvalia.codegen.validation.Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        f = page.newField("workEmail", CgField.Type.Email);
        f.setDispClassField("workEmail");
        f.setValueClassField("workEmail");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Email());
        f.realType(String.class);

        f = page.newField("workPhone", CgField.Type.Hidden);
        f.setDispClassField("workPhone");
        f.setValueClassField("workPhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(com.ralvovo.ama.data.Phone.class);

        f = page.newField("workPhoneExt", CgField.Type.Hidden);
        f.setDispClassField("workPhoneExt");
        f.setValueClassField("workPhoneExt");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);

        f = page.newField("personalPhone", CgField.Type.Hidden);
        f.setDispClassField("personalPhone");
        f.setValueClassField("personalPhone");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(com.ralvovo.ama.data.Phone.class);

        // departmentEbo.name is of Hidden type with both flags false and carries Required.
        f = page.newField("departmentEbo.name", CgField.Type.Hidden);
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("departmentEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(String.class);

        f = page.newField("gender", CgField.Type.Hidden);
        f.setDispClassField("gender");
        f.setValueClassField("gender");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(GenderEnum.class);

        // accountOid is a Hidden Integer, open for create and update, with the Integer rule.
        f = page.newField("accountOid", CgField.Type.Hidden);
        f.setDispClassField("accountOid");
        f.setValueClassField("accountOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(Integer.class);

        // userUid is a Hidden String marked with setUserField(true). Each userUid and managerUid
        // field in this class gets the same flag, and no other field does.
        f = page.newField("userUid", CgField.Type.Hidden);
        f.setDispClassField("userUid");
        f.setValueClassField("userUid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(String.class);
        f.setUserField(true);

        // The only button on the list: view, leading to View720M4 in 720M with setHasApi(true).
        CgButton button = page.newButton("view");
        button.setNextPageId("View720M4");
        button.setNextFunctionCode("720M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list720m1_label_view");
    }



    /**
     * Registers View720M4, a View page with no buttons. It begins with the Hidden origDepOid and
     * then lists profile, Departments, contact, employee and personal groups. The personal group
     * holds only phoneForClient.
     */
    protected void createView720M4(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.View, "View720M4");
        p.childPage(false);
        p.setEform(false);

        // 0
        CgField f = p.newField("origDepOid", CgField.Type.Hidden);
        // origDepOid is the first field declared on this page. It is of Hidden type, open for
        // create and update, and carries the Integer rule.
        f.setDispClassField("origDepOid");
        f.setValueClassField("origDepOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 1
        f = p.newField("profileList", CgField.Type.FieldSet);
        f.setDispClassField("profileList");
        f.setValueClassField("profileList");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 2
        f = p.newField("displayPhoto", CgField.Type.File);
        f.setDispClassField("displayPhoto");
        f.setValueClassField("displayPhoto");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(T3File.class);
        // The ref list names name, which is the code of the field added next, so the photo refers
        // to that field by its code.
        List<String> fields = new ArrayList<String>();
        fields.add("name");
        f.setRefFields(fields);

        // 3
        f = p.newField("name", CgField.Type.Text);
        f.setDispClassField("name");
        f.setValueClassField("name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(java.lang.String.class);

        // 4
        f = p.newField("Departments", CgField.Type.FieldSet);
        // The Departments FieldSet uses an upper-case code, while the other groups on this page
        // use the tab prefix.
        f.setDispClassField("Departments");
        f.setValueClassField("Departments");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 5
        f = p.newField("depOid", CgField.Type.Text);
        // depOid is a Text field whose value path is the Integer depOid and whose display path is
        // departmentEbo.name. It is Required and hidden when empty.
        f.setDispClassField("departmentEbo.name");
        f.setValueClassField("depOid");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.addValidationRule(new Required());
        f.realType(java.lang.Integer.class);

        // 6
        f = p.newField("managerName", CgField.Type.Text);
        // managerName is hidden when empty and has no rule, as on View710M2.
        f.setDispClassField("managerName");
        f.setValueClassField("managerName");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.realType(java.lang.String.class);

        // 7
        f = p.newField("dottedLineMgrEbo.name", CgField.Type.Text);
        f.setDispClassField("dottedLineMgrEbo.name");
        f.setValueClassField("dottedLineMgrEbo.name");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.addValidationRule(new Required());
        f.realType(java.lang.String.class);

        // 8
        f = p.newField("tabContact", CgField.Type.FieldSet);
        // The contact group matches View710M2: closed fields that hide when empty, with the Email
        // rule on workEmail and the Phone rule on both phones.
        f.setDispClassField("tabContact");
        f.setValueClassField("tabContact");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 9
        f = p.newField("workEmail", CgField.Type.Email);
        f.setDispClassField("workEmail");
        f.setValueClassField("workEmail");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.addValidationRule(new Email());
        f.realType(java.lang.String.class);

        // 10
        f = p.newField("mobilePhone", CgField.Type.Phone);
        f.setDispClassField("mobilePhone");
        f.setValueClassField("mobilePhone");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.addValidationRule(new Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        // 11
        f = p.newField("workPhone", CgField.Type.Phone);
        f.setDispClassField("workPhone");
        f.setValueClassField("workPhone");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.addValidationRule(new Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);

        // 12
        f = p.newField("workPhoneExt", CgField.Type.Text);
        f.setDispClassField("workPhoneExt");
        f.setValueClassField("workPhoneExt");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.realType(java.lang.String.class);

        // 13
        f = p.newField("tabEmployee", CgField.Type.FieldSet);
        f.setDispClassField("tabEmployee");
        f.setValueClassField("tabEmployee");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 14
        f = p.newField("empId", CgField.Type.Text);
        // empId opens both flags here, while View710M2 and Update710M1 keep the same code closed.
        f.setDispClassField("empId");
        f.setValueClassField("empId");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(java.lang.String.class);

        // 15
        f = p.newField("tabPersonal", CgField.Type.FieldSet);
        // The personal group on this page holds only phoneForClient, not the personal fields that
        // View710M2 lists.
        f.setDispClassField("tabPersonal");
        f.setValueClassField("tabPersonal");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 16
        f = p.newField("phoneForClient", CgField.Type.Phone);
        // phoneForClient is closed, hidden when empty, and carries the Phone rule, with the data
        // type spelled out as com.ralvovo.ama.data.Phone.
        f.setDispClassField("phoneForClient");
        f.setValueClassField("phoneForClient");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.setHideIfEmpty(true);
        f.addValidationRule(new Phone());
        f.realType(com.ralvovo.ama.data.Phone.class);
    }

    /**
     * Registers Query722M1 with one filter field and two buttons, create and then query. Both
     * buttons stay inside 722M.
     */
    protected void createQuery722M1(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.Query, "Query722M1");
        p.childPage(false);

        // 0
        CgField f = p.newField("reqState", CgField.Type.Menu);
        // reqState is a Menu typed AsyncStateFsm with both flags false.
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(false).setAllowUpdate(false);
        // The real query code is reqStateEq, and Equal is set on the next line, following the Eq
        // suffix pattern used across this class.
        f.setRealFieldCode("reqStateEq");
        f.queryOper(QueryOperEnum.Equal);
        f.realType(AsyncStateFsm.class);

        // 1
        CgButton b = p.newButton("create");
        // create opens Create722M4 directly from the query page, with no list step in between.
        b.setNextPageId("Create722M4");
        b.setNextFunctionCode("722M");
        b.setHasApi(true);
        b.setLabelResId("hrs_query722m1_label_create");

        // 2
        b = p.newButton("query");
        // query leads to List722M2, whose rows are typed by the fields built in createList722M2.
        b.setNextPageId("List722M2");
        b.setNextFunctionCode("722M");
        b.setHasApi(true);
        b.setLabelResId("hrs_query722m1_label_query");
    }

    /**
     * Registers List722M2, whose rows show the creation time, the request state and four Integer
     * counters, plus the request file name and a Hidden FileObj. The view button leads to
     * View722M3.
     */
    protected void createList722M2(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.List, "List722M2");
        p.childPage(false);

        // 0
        CgField f = p.newField("createTime", CgField.Type.Time);
        // createTime uses the Time field type with java.util.Date as its data class, while the
        // Time fields on the event pages use CalTime.
        f.setDispClassField("createTime");
        f.setValueClassField("createTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(Date.class);

        // 1
        f = p.newField("reqState", CgField.Type.Text);
        // reqState is shown here as plain Text, though it is typed AsyncStateFsm like the Menu
        // filter on Query722M1.
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(AsyncStateFsm.class);

        // 2
        f = p.newField("totalCount", CgField.Type.Text);
        // The four counters, totalCount, successCount, failCount and ignoreCount, are closed Text
        // fields typed Integer, each with the fully qualified Integer rule.
        f.setDispClassField("totalCount");
        f.setValueClassField("totalCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 3
        f = p.newField("successCount", CgField.Type.Text);
        f.setDispClassField("successCount");
        f.setValueClassField("successCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 4
        f = p.newField("failCount", CgField.Type.Text);
        f.setDispClassField("failCount");
        f.setValueClassField("failCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 5
        f = p.newField("ignoreCount", CgField.Type.Text);
        f.setDispClassField("ignoreCount");
        f.setValueClassField("ignoreCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 6
        f = p.newField("reqFileName", CgField.Type.Text);
        // reqFileName opens create but closes update, the same split this page uses for reqFile
        // below.
        f.setDispClassField("reqFileName");
        f.setValueClassField("reqFileName");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.realType(java.lang.String.class);

        // 7
        f = p.newField("reqFile", CgField.Type.Hidden);
        // reqFile is a Hidden FileObj that carries Required and allows create but not update. The
        // same settings appear on View722M3, while Create722M4 makes it a visible File field.
        f.setDispClassField("reqFile");
        f.setValueClassField("reqFile");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(FileObj.class);

        // 8
        CgButton b = p.newButton("view");
        // view leads to View722M3 in 722M with setHasApi(true).
        b.setNextPageId("View722M3");
        b.setNextFunctionCode("722M");
        b.setHasApi(true);
        b.setLabelResId("hrs_list722m2_label_view");
    }

    /**
     * Registers View722M3, a View page with no buttons. It shows the state, the counters, a Hidden
     * reqFile, an Include field reqFileInc and, last, the creation time.
     */
    protected void createView722M3(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.View, "View722M3");
        p.childPage(false);
        p.setEform(false);

        // 0
        CgField f = p.newField("reqState", CgField.Type.Text);
        // reqState is the first field here and is closed, as on the list.
        f.setDispClassField("reqState");
        f.setValueClassField("reqState");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.realType(AsyncStateFsm.class);

        // 1
        f = p.newField("totalCount", CgField.Type.Text);
        f.setDispClassField("totalCount");
        f.setValueClassField("totalCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 2
        f = p.newField("successCount", CgField.Type.Text);
        f.setDispClassField("successCount");
        f.setValueClassField("successCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 3
        f = p.newField("failCount", CgField.Type.Text);
        f.setDispClassField("failCount");
        f.setValueClassField("failCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 4
        f = p.newField("ignoreCount", CgField.Type.Text);
        f.setDispClassField("ignoreCount");
        f.setValueClassField("ignoreCount");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new com.belvalia.codegen.validation.Integer());
        f.realType(java.lang.Integer.class);

        // 5
        f = p.newField("reqFile", CgField.Type.Hidden);
        // reqFile repeats the List722M2 settings: Hidden, Required, FileObj, create open and
        // update closed.
        f.setDispClassField("reqFile");
        f.setValueClassField("reqFile");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(FileObj.class);

        // 6
        f = p.newField("reqFileInc", CgField.Type.Include);
        // reqFileInc is an Include field with both flags open. It has no realType call and no
        // rule, and is the only non-FieldSet field on this page without a realType.
        f.setDispClassField("reqFileInc");
        f.setValueClassField("reqFileInc");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 7
        f = p.newField("createTime", CgField.Type.Time);
        // createTime is last on this page, while it is first on List722M2.
        f.setDispClassField("createTime");
        f.setValueClassField("createTime");
        f.setAllowCreate(false).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(Date.class);
    }

    /**
     * Registers Create722M4, whose only input is a Required File field. The save button leads to
     * View722M3, not back to the list.
     */
    protected void createCreate722M4(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.Create, "Create722M4");
        p.childPage(false);
        p.setEform(false);
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // 0
        CgField f = p.newField("reqFile", CgField.Type.File);
        // reqFile is a File here but Hidden on the list and view pages. It keeps the same Required
        // rule, the same FileObj type and the same create-only flags.
        f.setDispClassField("reqFile");
        f.setValueClassField("reqFile");
        f.setAllowCreate(true).setAllowUpdate(false);
        f.addValidationRule(new Required());
        f.realType(FileObj.class);

        // 1
        CgButton b = p.newButton("save");
        // save names View722M3, the page that List722M2's view button also opens.
        b.setNextPageId("View722M3");
        b.setNextFunctionCode("722M");
        b.setHasApi(true);
        b.setLabelResId("hrs_create722m4_label_save");
    }

    /**
     * Registers List730M1 with two FieldSet groups, multiFields1 with the date fields and default
     * with the name, note and times. The view button leads to View730M2.
     */
    protected void createList730M1(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.List, "List730M1");
        p.childPage(false);

        // 0
        CgField f = p.newField("multiFields1", CgField.Type.FieldSet);
        // multiFields1 groups eventDate, eventDateType and calType, which all carry Required and
        // open both flags.
        f.setDispClassField("multiFields1");
        f.setValueClassField("multiFields1");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 1
        f = p.newField("eventDate", CgField.Type.Include);
        // eventDate uses the Include type on this list and is typed CalDate, while the view and
        // edit pages use Y6dDate for the same code.
        f.setDispClassField("eventDate");
        f.setValueClassField("eventDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        // 2
        f = p.newField("eventDateType", CgField.Type.Text);
        f.setDispClassField("eventDateType");
        f.setValueClassField("eventDateType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(EventDateTypeEnum.class);

        // 3
        f = p.newField("calType", CgField.Type.Text);
        f.setDispClassField("calType");
        f.setValueClassField("calType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalendarTypeEnum.class);

        // 4
        f = p.newField("default", CgField.Type.FieldSet);
        // The code default is only a string here, so the Java keyword of the same spelling causes
        // no clash.
        f.setDispClassField("default");
        f.setValueClassField("default");
        f.setAllowCreate(true).setAllowUpdate(true);

        // 5
        f = p.newField("eventName", CgField.Type.Include);
        // eventName is an Include field with Required, typed String.
        f.setDispClassField("eventName");
        f.setValueClassField("eventName");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(java.lang.String.class);

        // 6
        f = p.newField("note", CgField.Type.Hidden);
        // note is a Hidden String on the list, while View730M2 and the edit pages show it as a
        // TextArea.
        f.setDispClassField("note");
        f.setValueClassField("note");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(java.lang.String.class);

        // 7
        f = p.newField("eventStartTime", CgField.Type.Time);
        // The start and end times are Time fields typed CalTime with no rule on this list, while
        // Create730M3 and Update730M3 add Required to both.
        f.setDispClassField("eventStartTime");
        f.setValueClassField("eventStartTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalTime.class);

        // 8
        f = p.newField("eventEndTime", CgField.Type.Time);
        f.setDispClassField("eventEndTime");
        f.setValueClassField("eventEndTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalTime.class);

        // 9
        CgButton b = p.newButton("view");
        // view leads to View730M2 within 730M.
        b.setNextPageId("View730M2");
        b.setNextFunctionCode("730M");
        b.setHasApi(true);
        b.setLabelResId("hrs_list730m1_label_view");
    }

    /**
     * Registers View730M2 with the event fields and two buttons. update leads to Update730M3, and
     * delete goes back to List730M1.
     */
    protected void createView730M2(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.View, "View730M2");
        p.childPage(false);
        p.setEform(false);

        // 0
        CgField f = p.newField("eventName", CgField.Type.Text);
        // eventName is open for create and update on this View page and carries Required.
        f.setDispClassField("eventName");
        f.setValueClassField("eventName");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(java.lang.String.class);

        // 1
        f = p.newField("calType", CgField.Type.Text);
        f.setDispClassField("calType");
        f.setValueClassField("calType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalendarTypeEnum.class);

        // 2
        f = p.newField("eventDateType", CgField.Type.Hidden);
        // eventDateType is of Hidden type on the view page, while the list shows it as Text and
        // the edit pages as RadioBtn.
        f.setDispClassField("eventDateType");
        f.setValueClassField("eventDateType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(EventDateTypeEnum.class);

        // 3
        f = p.newField("eventDate", CgField.Type.Y6dDate);
        // eventDate is a Y6dDate CalDate with Required.
        f.setDispClassField("eventDate");
        f.setValueClassField("eventDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        // 4
        f = p.newField("eventStartTime", CgField.Type.Time);
        f.setDispClassField("eventStartTime");
        f.setValueClassField("eventStartTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalTime.class);

        // 5
        f = p.newField("eventEndTime", CgField.Type.Time);
        f.setDispClassField("eventEndTime");
        f.setValueClassField("eventEndTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(CalTime.class);

        // 6
        f = p.newField("note", CgField.Type.TextArea);
        // note is a TextArea that hides when empty, the only field on this page with hideIfEmpty.
        f.setDispClassField("note");
        f.setValueClassField("note");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.setHideIfEmpty(true);
        f.realType(java.lang.String.class);

        // 7
        CgButton b = p.newButton("update");
        // update opens Update730M3 in 730M.
        b.setNextPageId("Update730M3");
        b.setNextFunctionCode("730M");
        b.setHasApi(true);
        b.setLabelResId("hrs_view730m2_label_update");

        // 8
        b = p.newButton("delete");
        // delete names List730M1 as its next page, the list whose view button opens this page, and
        // sets setHasApi(true) like update.
        b.setNextPageId("List730M1");
        b.setNextFunctionCode("730M");
        b.setHasApi(true);
        b.setLabelResId("hrs_view730m2_label_delete");
    }

    /**
     * Registers Create730M3. It adds calListOid, which the list and view pages do not have, and
     * uses Menu, Suggest and RadioBtn inputs. save returns to List730M1.
     */
    protected void createCreate730M3(CgFunction fn) {
        CgPage p = fn.newPage(CgPage.Type.Create, "Create730M3");
        p.childPage(false);
        p.setEform(false);
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // 0
        CgField f = p.newField("eventName", CgField.Type.Text);
        f.setDispClassField("eventName");
        f.setValueClassField("eventName");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(java.lang.String.class);

        // 1
        f = p.newField("calType", CgField.Type.Menu);
        // calType is a Menu typed CalendarTypeEnum with Required.
        f.setDispClassField("calType");
        f.setValueClassField("calType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalendarTypeEnum.class);

        // 2
        f = p.newField("calListOid", CgField.Type.Suggest);
        // calListOid is a Suggest field whose value path is the Integer key and whose display path
        // is calListEbo.title. It carries Required.
        f.setDispClassField("calListEbo.title");
        f.setValueClassField("calListOid");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(java.lang.Integer.class);

        // 3
        f = p.newField("eventDateType", CgField.Type.RadioBtn);
        // eventDateType is a RadioBtn typed EventDateTypeEnum with Required.
        f.setDispClassField("eventDateType");
        f.setValueClassField("eventDateType");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(EventDateTypeEnum.class);

        // 4
        f = p.newField("eventDate", CgField.Type.Y6dDate);
        f.setDispClassField("eventDate");
        f.setValueClassField("eventDate");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.realType(CalDate.class);

        // 5
        f = p.newField("eventStartTime", CgField.Type.Time);
        // eventStartTime and eventEndTime are Time fields typed CalTime, each carrying Required on
        // this page.
        f.setDispClassField("eventStartTime");
        f.setValueClassField("eventStartTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(CalTime.class);

        // 6
        f = p.newField("eventEndTime", CgField.Type.Time);
        f.setDispClassField("eventEndTime");
        f.setValueClassField("eventEndTime");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.addValidationRule(new Required());
        f.addValidationRule(new Required());
        f.realType(CalTime.class);

        // 7
        f = p.newField("note", CgField.Type.TextArea);
        // note is a TextArea with no rule.
        f.setDispClassField("note");
        f.setValueClassField("note");
        f.setAllowCreate(true).setAllowUpdate(true);
        f.realType(java.lang.String.class);

        // 8
        CgButton b = p.newButton("save");
        // save leads to List730M1 in 730M.
        b.setNextPageId("List730M1");
        b.setNextFunctionCode("730M");
        b.setHasApi(true);
        b.setLabelResId("hrs_create730m3_label_save");
    }

/**
    * <pre>
    * App name: HRS
    * </pre>
    */

    protected void createUpdate730M3(CgFunction cgFunction) {
            // Registers Update730M3 with the same field codes, types, rules and order as
            // Create730M3, and a save button that returns to List730M1. Its id shares the 730M3
            // suffix with Create730M3; only the Create or Update prefix tells the two apart.
            CgPage page = cgFunction.newPage(CgPage.Type.Update, "Update730M3");
            page.childPage(false);
            page.setEform(false);

            // As on every Create and Update page in this class, both support types are set to the
            // string NotSupport.
            page.setSupportSaveType("NotSupport");
            page.setSupportAssignType("NotSupport");

            /* field */ 
            {
                    // Each field sits in its own braced block, so f is a fresh local in each
                    // block, and a setter cannot reach a field from an earlier block by mistake.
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
                    // calListOid again shows calListEbo.title while holding the Integer key, and
                    // carries Required as on the Create page.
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
             // The button also lives in its own block under the local name ce.
             CgButton ce = page.newButton("save");

             /* Navigation */ 
             ce.setNextPageId("List730M1");
             // save names List730M1 in 730M, the same target as the Create page's save.
             ce.setNextFunctionCode("730M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_update730m3_label_save");
         }
    }
    /**
     * Registers Query730M4 with no fields and two buttons. query leads to List730M1, and create
     * leads to Create730M3.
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
             // create opens Create730M3 with setHasApi(true).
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
     * Registers List731M1. Each row shows a title and carries a Hidden isDefault Boolean and a
     * Hidden state. The view button leads to View731M2.
     */
    protected void createList731M1(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.List, "List731M1");
            page.childPage(false);

            /* field */ 
            {
                    // title is a TextArea with Required, open for create and update.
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
                    // isDefault is a Hidden Boolean that opens create but closes update. The same
                    // split is used for isDefault on the 731M and 780M pages.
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
                    // state is a Hidden StateEnum with both flags false and Required.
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
             // view leads to View731M2 in 731M.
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
     * Registers View731M2. It shows the calendar fields and two FieldSet groups of child pages:
     * set2 holds the department and employee Relation lists, and set3 holds the calendar Containee
     * grid. Four buttons follow, and only createEvent leaves 731M.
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
             // state is shown as Text here, while on the list and create pages it is of Hidden
             // type.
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
             // refDefCal is a Text field typed Boolean with Required. The create and update pages
             // use RadioBtn for the same code.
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
             // calListOid is a Hidden Integer with both flags false and Required. It has no
             // Integer rule.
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
         // set2 opens the first group. The two ChildPage fields after it are built in nested
         // blocks under the local child, but they are added with page.newField like any other
         // field.
         CgField f = page.newField("set2", CgField.Type.FieldSet);
         // data class field mapping
         f.setDispClassField("set2");
         f.setValueClassField("set2");

         /* fieldset Data field properties */ 
         f.setAllowCreate(true).setAllowUpdate(true);

            /* field */ {
             // List731M12 is the page id that createList731M12 registers under Department4HRS731M.
             // Its class paths read departmentList, and its child page type is Relation.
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
             // List731M11 is registered under Employee4HRS731M. Its class paths read employeeList,
             // and its child page type is Relation.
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
         // set3 holds the single Containee child, the calendar grid.
         CgField f = page.newField("set3", CgField.Type.FieldSet);
         // data class field mapping
         f.setDispClassField("set3");
         f.setValueClassField("set3");

         /* fieldset Data field properties */ 
         f.setAllowCreate(true).setAllowUpdate(true);

            /* field */ {
             // Grid731M13 is registered under Calendar4HRS731M, with calendarList as both class
             // paths.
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
             // activate and deactivate both loop back to View731M2 in 731M, and both set
             // setHasApi(true).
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
             // createEvent leads into function 730M, to Create730M3. It is the only button on this
             // page that does not call setHasApi, so it keeps whatever default CgButton holds.
             CgButton ce = page.newButton("createEvent");

             /* Navigation */ 
             ce.setNextPageId("Create730M3");
             ce.setNextFunctionCode("730M");

             /* custom properties */ 
             ce.setLabelResId("hrs_view731m2_label_createEvent");
         }

      /* button */ {
             // update opens Update731M4.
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
     * Registers Create731M3 with title, refDefCal, description and two Hidden values, isDefault
     * and state. save leads to List731M1.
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
                    // refDefCal is a RadioBtn typed Boolean with Required.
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
                    // isDefault keeps its create-only flags on the create page.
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
                    // state is of Hidden type, with both flags false, even on the Create page, and
                    // carries Required.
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
             // save leads to List731M1 in 731M.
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
     * Registers Update731M4 with only title, refDefCal and description. It has no isDefault or
     * state field. save returns to List731M1.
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
             // save leads to List731M1, the same target as the create page.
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
     * Registers Query731M5 with no fields and two buttons: query to List731M1 and create to
     * Create731M3.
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
     * Registers List731M11 as a child list (childPage true) of employee rows, with photo, name,
     * calendar list name and two Hidden keys. It has one addMember button.
     */
    protected void createList731M11(CgFunction cgFunction) {
            CgPage page = cgFunction.newPage(CgPage.Type.List, "List731M11");
            page.childPage(true);

            /* field */ 
            {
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
                    // calListName is a closed Text field typed String. It appears only on this
                    // child list, not on List780M11.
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
                    // userUid is a Hidden String with both flags false and is marked as a user
                    // field.
                    CgField f = page.newField("userUid", CgField.Type.Hidden);
                    // data class field mapping
                    f.setDispClassField("userUid");
                    f.setValueClassField("userUid");

                    /* Data field properties */ 
                    f.setAllowCreate(false).setAllowUpdate(false);

                    /* Custom properties */ 
                	f.realType(String.class);
                	f.setUserField(true);
            }
            /* field: Type=Hidden */ 
            {
                    // empOid is a Hidden Integer with Required and no Integer rule.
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
             // addMember names List731M11 with function code 731M, while createEmployee4HRS731M
             // registers this page under Employee4HRS731M. It does not call setHasApi.
             CgButton ce = page.newButton("addMember");

             /* Navigation */ 
             ce.setNextPageId("List731M11");
             ce.setNextFunctionCode("731M");

             /* custom properties */ 
             ce.setLabelResId("hrs_list731m11_label_addMember");
         }
    }
    /**
     * Registers Grid731M13 as a child grid with two FieldSet groups, multiFields1 and default,
     * each followed by its fields in nested blocks. It adds no buttons.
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
             // eventDate is an Include field with Required, as on List730M1.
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
             // eventDateType is a RadioBtn in this grid, while List730M1 shows it as Text.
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
             // calType is also a RadioBtn here, typed CalendarTypeEnum with Required.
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
         // The default group holds eventName, a Hidden note and the two CalTime fields, which have
         // no rules.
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
             // note is a Hidden String, open for create and update.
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
     * Registers List731M12 as a child list with one closed, Required name field and an
     * addDepartment button.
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
             // addDepartment loops to List731M12 with function code 731M and does not call
             // setHasApi.
             CgButton ce = page.newButton("addDepartment");

             /* Navigation */ 
             ce.setNextPageId("List731M12");
             ce.setNextFunctionCode("731M");

             /* custom properties */ 
             ce.setLabelResId("hrs_list731m12_label_addDepartment");
         }
    }

    /**
     * Registers Query740M1 with one name filter and a query button to List740M2.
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
					// Contain is paired with the real code nameCt, matching the Ct suffix pattern.
					f.queryOper(QueryOperEnum.Contain);
                	f.realType(String.class);
            }
            /* field: Type=Text */ 
        
            /* Button */ 
		/* button */ {
             CgButton ce = page.newButton("query");

             /* Navigation */ 
             ce.setNextPageId("List740M2");
             ce.setNextFunctionCode("740M");

             ce.setHasApi(true);

             /* custom properties */ 
             ce.setLabelResId("hrs_query740m1_label_query");
         }
    }
    

    /**
     * Here f names the CgFunction parameter, not a field as in earlier builders; fields go into
     * the local named field. The list shows name, photo, contact and time slot data with several
     * Hidden values, and offers view and update buttons.
     */
    protected void createList740M2(CgFunction f) {
        CgPage p;
        CgField field;
        CgButton button;

        // The page local is declared first and assigned here, so it stays unset until this line
        // runs.
        p = f.newPage(CgPage.Type.List, "List740M2");
        p.childPage(false);

        // name is the first field and uses the Include type with Required.
        field = p.newField("name", CgField.Type.Include);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = p.newField("displayPhoto", CgField.Type.File);
        field.setDispClassField("displayPhoto");
        field.setValueClassField("displayPhoto");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(T3File.class);

        // workPhoneExt is declared before mobilePhone and is of Hidden type here.
        field = p.newField("workPhoneExt", CgField.Type.Hidden);
        field.setDispClassField("workPhoneExt");
        field.setValueClassField("workPhoneExt");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("mobilePhone", CgField.Type.Phone);
        field.setDispClassField("mobilePhone");
        field.setValueClassField("mobilePhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Phone());
        field.realType(com.ralvovo.ama.data.Phone.class);

        // workEmail is an Include field with no Email rule on this list.
        field = p.newField("workEmail", CgField.Type.Include);
        field.setDispClassField("workEmail");
        field.setValueClassField("workEmail");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        // timeSlotType is closed Text here, while on the 710M pages it is of Hidden type with both
        // flags open.
        field = p.newField("timeSlotType", CgField.Type.Text);
        field.setDispClassField("timeSlotType");
        field.setValueClassField("timeSlotType");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(WorkDayTargetEnum.class);

        field = p.newField("timeSlotName", CgField.Type.Text);
        field.setDispClassField("timeSlotName");
        field.setValueClassField("timeSlotName");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);

        field = p.newField("workPhone", CgField.Type.Hidden);
        field.setDispClassField("workPhone");
        field.setValueClassField("workPhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("personalPhone", CgField.Type.Hidden);
        field.setDispClassField("personalPhone");
        field.setValueClassField("personalPhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("slot1Time", CgField.Type.Hidden);
        field.setDispClassField("slot1Time");
        field.setValueClassField("slot1Time");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(HhmmRg.class);

        field = p.newField("slot2Time", CgField.Type.Hidden);
        field.setDispClassField("slot2Time");
        field.setValueClassField("slot2Time");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(HhmmRg.class);

        // custWorkDay is a Hidden field with both flags false, typed through a TypeReference.
        field = p.newField("custWorkDay", CgField.Type.Hidden);
        field.setDispClassField("custWorkDay");
        field.setValueClassField("custWorkDay");
        field.setAllowCreate(false).setAllowUpdate(false);
        // The TypeReference is created inline and its parameterized Bitmap of WeekEnum type goes
        // straight to realType; a Bitmap.class literal would drop WeekEnum.
        field.realType(new TypeReference<Bitmap<WeekEnum>>(){}.getType());

        // accountOid and userUid mirror List720M1: a Hidden Integer with the Integer rule, and a
        // Hidden String marked as a user field.
        field = p.newField("accountOid", CgField.Type.Hidden);
        field.setDispClassField("accountOid");
        field.setValueClassField("accountOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("userUid", CgField.Type.Hidden);
        field.setDispClassField("userUid");
        field.setValueClassField("userUid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);
        field.setUserField(true);

        // view leads to View740M4.
        button = p.newButton("view");
        button.setNextPageId("View740M4");
        button.setNextFunctionCode("740M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list740m2_label_view");

        // update goes straight to Update740M3 from the list, skipping the view page.
        button = p.newButton("update");
        button.setNextPageId("Update740M3");
        button.setNextFunctionCode("740M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list740m2_label_update");
    }

    /**
     * Registers Update740M3. It opens more fields than Update710M1: name, department, contact,
     * employee dates, deputies, gender and a remark. It adds a tabFaceDo group with an editable
     * faceDoPhoto, the same orig Hidden block as Update710M1, and faceDoPhotoChanged. save returns
     * to View740M4.
     */
    protected void createUpdate740M3(CgFunction f) {
        CgPage p;
        CgField field;
        CgButton button;

        p = f.newPage(CgPage.Type.Update, "Update740M3");
        p.childPage(false);
        p.setEform(false);
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        field = p.newField("profileList", CgField.Type.FieldSet);
        field.setDispClassField("profileList");
        field.setValueClassField("profileList");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = p.newField("photo", CgField.Type.File);
        field.setDispClassField("photo");
        field.setValueClassField("photo");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(T3File.class);

        // displayPhoto is a visible File field with both flags false here, while Update710M1 makes
        // it of Hidden type.
        field = p.newField("displayPhoto", CgField.Type.File);
        field.setDispClassField("displayPhoto");
        field.setValueClassField("displayPhoto");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(T3File.class);

        // name is an editable Text field with Required on this page.
        field = p.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // The Departments FieldSet uses an upper-case code, like View720M4 and View740M4.
        field = p.newField("Departments", CgField.Type.FieldSet);
        field.setDispClassField("Departments");
        field.setValueClassField("Departments");
        field.setAllowCreate(true).setAllowUpdate(true);

        // depOid is a Menu field whose display and value paths are both depOid. It is typed
        // Integer with Required.
        field = p.newField("depOid", CgField.Type.Menu);
        field.setDispClassField("depOid");
        field.setValueClassField("depOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(Integer.class);

        field = p.newField("managerName", CgField.Type.Text);
        field.setDispClassField("managerName");
        field.setValueClassField("managerName");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);

        // dottedLineMgrOid keeps the EmpMenu type, display path and closed flags it has on
        // Update710M1.
        field = p.newField("dottedLineMgrOid", CgField.Type.EmpMenu);
        field.setDispClassField("dottedLineMgrEbo.name");
        field.setValueClassField("dottedLineMgrOid");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(Integer.class);

        field = p.newField("tabContact", CgField.Type.FieldSet);
        field.setDispClassField("tabContact");
        field.setValueClassField("tabContact");
        field.setAllowCreate(true).setAllowUpdate(true);

        // workEmail is editable here and keeps the Email rule.
        field = p.newField("workEmail", CgField.Type.Email);
        field.setDispClassField("workEmail");
        field.setValueClassField("workEmail");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Email());
        field.realType(String.class);

        field = p.newField("mobilePhone", CgField.Type.Phone);
        field.setDispClassField("mobilePhone");
        field.setValueClassField("mobilePhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Phone());
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("workPhone", CgField.Type.Phone);
        field.setDispClassField("workPhone");
        field.setValueClassField("workPhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Phone());
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("workPhoneExt", CgField.Type.Text);
        field.setDispClassField("workPhoneExt");
        field.setValueClassField("workPhoneExt");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("tabEmployee", CgField.Type.FieldSet);
        field.setDispClassField("tabEmployee");
        field.setValueClassField("tabEmployee");
        field.setAllowCreate(true).setAllowUpdate(true);

        // empId and takeOffDate open both flags here. takeOffDate keeps Required.
        field = p.newField("empId", CgField.Type.Text);
        field.setDispClassField("empId");
        field.setValueClassField("empId");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("takeOffDate", CgField.Type.Y6dDate);
        field.setDispClassField("takeOffDate");
        field.setValueClassField("takeOffDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(CalDate.class);

        // timeSlotType and timeSlotName are closed Text fields on this page.
        field = p.newField("timeSlotType", CgField.Type.Text);
        field.setDispClassField("timeSlotType");
        field.setValueClassField("timeSlotType");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(WorkDayTargetEnum.class);

        field = p.newField("timeSlotName", CgField.Type.Text);
        field.setDispClassField("timeSlotName");
        field.setValueClassField("timeSlotName");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);

        field = p.newField("slot1Time", CgField.Type.Hidden);
        field.setDispClassField("slot1Time");
        field.setValueClassField("slot1Time");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(HhmmRg.class);

        field = p.newField("slot2Time", CgField.Type.Hidden);
        field.setDispClassField("slot2Time");
        field.setValueClassField("slot2Time");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(HhmmRg.class);

        // custWorkDay uses the same inline TypeReference as List740M2.
        field = p.newField("custWorkDay", CgField.Type.Hidden);
        field.setDispClassField("custWorkDay");
        field.setValueClassField("custWorkDay");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(new TypeReference<Bitmap<WeekEnum>>(){}.getType());

        // The deputy keys are editable EmpMenu fields. Each has an Integer value path, a display
        // path on the deputy name, and no rule.
        field = p.newField("deputy1stOid", CgField.Type.EmpMenu);
        field.setDispClassField("deputy1stEbo.name");
        field.setValueClassField("deputy1stOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Integer.class);

        field = p.newField("deputy2ndOid", CgField.Type.EmpMenu);
        field.setDispClassField("deputy2ndEbo.name");
        field.setValueClassField("deputy2ndOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Integer.class);

        field = p.newField("tabPersonal", CgField.Type.FieldSet);
        field.setDispClassField("tabPersonal");
        field.setValueClassField("tabPersonal");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = p.newField("personalEmail", CgField.Type.Email);
        field.setDispClassField("personalEmail");
        field.setValueClassField("personalEmail");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Email());
        field.realType(String.class);

        field = p.newField("personalPhone", CgField.Type.Phone);
        field.setDispClassField("personalPhone");
        field.setValueClassField("personalPhone");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Phone());
        field.realType(com.ralvovo.ama.data.Phone.class);

        field = p.newField("birthday", CgField.Type.Y6dDate);
        field.setDispClassField("birthday");
        field.setValueClassField("birthday");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        // gender is an editable Menu field with Required here, while Update710M1 keeps it closed.
        field = p.newField("gender", CgField.Type.Menu);
        field.setDispClassField("gender");
        field.setValueClassField("gender");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(GenderEnum.class);

        field = p.newField("homeAddress", CgField.Type.TextArea);
        field.setDispClassField("homeAddress");
        field.setValueClassField("homeAddress");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        // remark is an open TextArea. It has no counterpart on Update710M1.
        field = p.newField("remark", CgField.Type.TextArea);
        field.setDispClassField("remark");
        field.setValueClassField("remark");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        // tabFaceDo groups the single faceDoPhoto field.
        field = p.newField("tabFaceDo", CgField.Type.FieldSet);
        field.setDispClassField("tabFaceDo");
        field.setValueClassField("tabFaceDo");
        field.setAllowCreate(true).setAllowUpdate(true);

        // faceDoPhoto is an editable File typed T3File.
        field = p.newField("faceDoPhoto", CgField.Type.File);
        field.setDispClassField("faceDoPhoto");
        field.setValueClassField("faceDoPhoto");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(T3File.class);

        // The orig block repeats Update710M1 field for field, with the same codes, types, flags
        // and Integer rules in the same order.
        field = p.newField("origCompanyOid", CgField.Type.Hidden);
        field.setDispClassField("origCompanyOid");
        field.setValueClassField("origCompanyOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origBranchOid", CgField.Type.Hidden);
        field.setDispClassField("origBranchOid");
        field.setValueClassField("origBranchOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origDepOid", CgField.Type.Hidden);
        field.setDispClassField("origDepOid");
        field.setValueClassField("origDepOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origEmpId", CgField.Type.Hidden);
        field.setDispClassField("origEmpId");
        field.setValueClassField("origEmpId");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("origEmpTypeOid", CgField.Type.Hidden);
        field.setDispClassField("origEmpTypeOid");
        field.setValueClassField("origEmpTypeOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origJobTitleOid", CgField.Type.Hidden);
        field.setDispClassField("origJobTitleOid");
        field.setValueClassField("origJobTitleOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origGender", CgField.Type.Hidden);
        field.setDispClassField("origGender");
        field.setValueClassField("origGender");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(GenderEnum.class);

        field = p.newField("origIdNo", CgField.Type.Hidden);
        field.setDispClassField("origIdNo");
        field.setValueClassField("origIdNo");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("origName", CgField.Type.Hidden);
        field.setDispClassField("origName");
        field.setValueClassField("origName");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("origState", CgField.Type.Hidden);
        field.setDispClassField("origState");
        field.setValueClassField("origState");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(EmpStateFsm.class);

        field = p.newField("origTakeOffDate", CgField.Type.Hidden);
        field.setDispClassField("origTakeOffDate");
        field.setValueClassField("origTakeOffDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origUsername", CgField.Type.Hidden);
        field.setDispClassField("origUsername");
        field.setValueClassField("origUsername");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        field = p.newField("origJobTypeOid", CgField.Type.Hidden);
        field.setDispClassField("origJobTypeOid");
        field.setValueClassField("origJobTypeOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origCompEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origCompEffectDate");
        field.setValueClassField("origCompEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origBranchEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origBranchEffectDate");
        field.setValueClassField("origBranchEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origDepEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origDepEffectDate");
        field.setValueClassField("origDepEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origJobTtEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origJobTtEffectDate");
        field.setValueClassField("origJobTtEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origJobTpEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origJobTpEffectDate");
        field.setValueClassField("origJobTpEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origEmpTpEffectDate", CgField.Type.Hidden);
        field.setDispClassField("origEmpTpEffectDate");
        field.setValueClassField("origEmpTpEffectDate");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(CalDate.class);

        field = p.newField("origDotLineMgr", CgField.Type.Hidden);
        field.setDispClassField("origDotLineMgr");
        field.setValueClassField("origDotLineMgr");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = p.newField("origSignByDotLine", CgField.Type.Hidden);
        field.setDispClassField("origSignByDotLine");
        field.setValueClassField("origSignByDotLine");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Boolean.class);

        field = p.newField("origTimeSlotOid", CgField.Type.Hidden);
        field.setDispClassField("origTimeSlotOid");
        field.setValueClassField("origTimeSlotOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        // faceDoPhotoChanged is a Hidden Boolean, open for create and update, with no rule. It is
        // added after the orig block and is not declared on Update710M1.
        field = p.newField("faceDoPhotoChanged", CgField.Type.Hidden);
        field.setDispClassField("faceDoPhotoChanged");
        field.setValueClassField("faceDoPhotoChanged");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Boolean.class);

        // save leads to View740M4.
        button = p.newButton("save");
        button.setNextPageId("View740M4");
        button.setNextFunctionCode("740M");
        button.setHasApi(true);
        button.setLabelResId("hrs_update740m3_label_save");
    }

    /**
     * Registers View740M4. It starts with the Hidden origDepOid and then lists profile,
     * Departments, contact, employee and personal groups, the personal group using ForClient
     * codes. A tabFaceDo group follows, and the update button leads to Update740M3.
     */
    protected void createView740M4(CgFunction f) {
      CgPage p = f.newPage(CgPage.Type.View, "View740M4");
      p.childPage(false);
      p.setEform(false);

      // Each field gets its own named local here, so a setter can only reach the field whose
      // variable it names.
      CgField fOrigDepOid = p.newField("origDepOid", CgField.Type.Hidden);
      fOrigDepOid.setDispClassField("origDepOid");
      fOrigDepOid.setValueClassField("origDepOid");
      fOrigDepOid.setAllowCreate(true).setAllowUpdate(true);
      fOrigDepOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
      fOrigDepOid.realType(Integer.class);

      CgField fProfileList = p.newField("profileList", CgField.Type.FieldSet);
      fProfileList.setDispClassField("profileList");
      fProfileList.setValueClassField("profileList");
      fProfileList.setAllowCreate(true).setAllowUpdate(true);

      CgField fDisplayPhoto = p.newField("displayPhoto", CgField.Type.File);
      fDisplayPhoto.setDispClassField("displayPhoto");
      fDisplayPhoto.setValueClassField("displayPhoto");
      fDisplayPhoto.setAllowCreate(false).setAllowUpdate(false);
      fDisplayPhoto.realType(T3File.class);
      // The diamond form new ArrayList<>() infers String from the declared type.
      List<String> refFields = new ArrayList<>();
      refFields.add("name");
      fDisplayPhoto.setRefFields(refFields);

      CgField fName = p.newField("name", CgField.Type.Text);
      fName.setDispClassField("name");
      fName.setValueClassField("name");
      fName.setAllowCreate(false).setAllowUpdate(false);
      fName.addValidationRule(new Required());
      fName.realType(String.class);

      CgField fDepartments = p.newField("Departments", CgField.Type.FieldSet);
      fDepartments.setDispClassField("Departments");
      fDepartments.setValueClassField("Departments");
      fDepartments.setAllowCreate(true).setAllowUpdate(true);

      // depOid shows departmentEbo.name while holding the Integer key, with Required and
      // hideIfEmpty, as on View720M4.
      CgField fDepOid = p.newField("depOid", CgField.Type.Text);
      fDepOid.setDispClassField("departmentEbo.name");
      fDepOid.setValueClassField("depOid");
      fDepOid.setAllowCreate(false).setAllowUpdate(false);
      fDepOid.setHideIfEmpty(true);
      fDepOid.addValidationRule(new Required());
      fDepOid.realType(Integer.class);

      CgField fManagerName = p.newField("managerName", CgField.Type.Text);
      fManagerName.setDispClassField("managerName");
      fManagerName.setValueClassField("managerName");
      fManagerName.setAllowCreate(false).setAllowUpdate(false);
      fManagerName.setHideIfEmpty(true);
      fManagerName.realType(String.class);

      CgField fDottedLineMgr = p.newField("dottedLineMgrEbo.name", CgField.Type.Text);
      fDottedLineMgr.setDispClassField("dottedLineMgrEbo.name");
      fDottedLineMgr.setValueClassField("dottedLineMgrEbo.name");
      fDottedLineMgr.setAllowCreate(false).setAllowUpdate(false);
      fDottedLineMgr.setHideIfEmpty(true);
      fDottedLineMgr.addValidationRule(new Required());
      fDottedLineMgr.realType(String.class);

      CgField fTabContact = p.newField("tabContact", CgField.Type.FieldSet);
      fTabContact.setDispClassField("tabContact");
      fTabContact.setValueClassField("tabContact");
      fTabContact.setAllowCreate(true).setAllowUpdate(true);

      CgField fWorkEmail = p.newField("workEmail", CgField.Type.Email);
      fWorkEmail.setDispClassField("workEmail");
      fWorkEmail.setValueClassField("workEmail");
      fWorkEmail.setAllowCreate(false).setAllowUpdate(false);
      fWorkEmail.setHideIfEmpty(true);
      fWorkEmail.addValidationRule(new Email());
      fWorkEmail.realType(String.class);

      CgField fMobilePhone = p.newField("mobilePhone", CgField.Type.Phone);
      fMobilePhone.setDispClassField("mobilePhone");
      fMobilePhone.setValueClassField("mobilePhone");
      fMobilePhone.setAllowCreate(false).setAllowUpdate(false);
      fMobilePhone.setHideIfEmpty(true);
      fMobilePhone.addValidationRule(new Phone());
      fMobilePhone.realType(com.ralvovo.ama.data.Phone.class);

      CgField fWorkPhone = p.newField("workPhone", CgField.Type.Phone);
      fWorkPhone.setDispClassField("workPhone");
      fWorkPhone.setValueClassField("workPhone");
      fWorkPhone.setAllowCreate(false).setAllowUpdate(false);
      fWorkPhone.setHideIfEmpty(true);
      fWorkPhone.addValidationRule(new Phone());
      fWorkPhone.realType(com.ralvovo.ama.data.Phone.class);

      CgField fWorkPhoneExt = p.newField("workPhoneExt", CgField.Type.Text);
      fWorkPhoneExt.setDispClassField("workPhoneExt");
      fWorkPhoneExt.setValueClassField("workPhoneExt");
      fWorkPhoneExt.setAllowCreate(false).setAllowUpdate(false);
      fWorkPhoneExt.setHideIfEmpty(true);
      fWorkPhoneExt.realType(String.class);

      CgField fTabEmployee = p.newField("tabEmployee", CgField.Type.FieldSet);
      fTabEmployee.setDispClassField("tabEmployee");
      fTabEmployee.setValueClassField("tabEmployee");
      fTabEmployee.setAllowCreate(true).setAllowUpdate(true);

      // empId opens both flags on this view page.
      CgField fEmpId = p.newField("empId", CgField.Type.Text);
      fEmpId.setDispClassField("empId");
      fEmpId.setValueClassField("empId");
      fEmpId.setAllowCreate(true).setAllowUpdate(true);
      fEmpId.realType(String.class);

      // takeOffDate opens both flags, carries Required and hides when empty.
      CgField fTakeOffDate = p.newField("takeOffDate", CgField.Type.Y6dDate);
      fTakeOffDate.setDispClassField("takeOffDate");
      fTakeOffDate.setValueClassField("takeOffDate");
      fTakeOffDate.setAllowCreate(true).setAllowUpdate(true);
      fTakeOffDate.setHideIfEmpty(true);
      fTakeOffDate.addValidationRule(new Required());
      fTakeOffDate.realType(CalDate.class);

      // timeSlotOidOfSetting is a Hidden Integer with the Integer rule, as on View710M2.
      CgField fTimeSlotOidOfSetting = p.newField("timeSlotOidOfSetting", CgField.Type.Hidden);
      fTimeSlotOidOfSetting.setDispClassField("timeSlotOidOfSetting");
      fTimeSlotOidOfSetting.setValueClassField("timeSlotOidOfSetting");
      fTimeSlotOidOfSetting.setAllowCreate(true).setAllowUpdate(true);
      fTimeSlotOidOfSetting.addValidationRule(new com.belvalia.codegen.validation.Integer());
      fTimeSlotOidOfSetting.realType(Integer.class);

      // timeSlotType is open Text here. timeSlotName below is open too and hides when empty.
      CgField fTimeSlotType = p.newField("timeSlotType", CgField.Type.Text);
      fTimeSlotType.setDispClassField("timeSlotType");
      fTimeSlotType.setValueClassField("timeSlotType");
      fTimeSlotType.setAllowCreate(true).setAllowUpdate(true);
      fTimeSlotType.realType(WorkDayTargetEnum.class);

      CgField fTimeSlotName = p.newField("timeSlotName", CgField.Type.Text);
      fTimeSlotName.setDispClassField("timeSlotName");
      fTimeSlotName.setValueClassField("timeSlotName");
      fTimeSlotName.setAllowCreate(true).setAllowUpdate(true);
      fTimeSlotName.setHideIfEmpty(true);
      fTimeSlotName.realType(String.class);

      CgField fSlot1Time = p.newField("slot1Time", CgField.Type.Hidden);
      fSlot1Time.setDispClassField("slot1Time");
      fSlot1Time.setValueClassField("slot1Time");
      fSlot1Time.setAllowCreate(false).setAllowUpdate(false);
      fSlot1Time.realType(HhmmRg.class);

      CgField fSlot2Time = p.newField("slot2Time", CgField.Type.Hidden);
      fSlot2Time.setDispClassField("slot2Time");
      fSlot2Time.setValueClassField("slot2Time");
      fSlot2Time.setAllowCreate(false).setAllowUpdate(false);
      fSlot2Time.realType(HhmmRg.class);

      CgField fCustWorkDay = p.newField("custWorkDay", CgField.Type.Hidden);
      fCustWorkDay.setDispClassField("custWorkDay");
      fCustWorkDay.setValueClassField("custWorkDay");
      fCustWorkDay.setAllowCreate(false).setAllowUpdate(false);
      fCustWorkDay.realType(new TypeReference<Bitmap<WeekEnum>>(){}.getType());

      // The deputy keys are open Text fields typed Integer that display the deputy names and hide
      // when empty.
      CgField fDeputy1stOid = p.newField("deputy1stOid", CgField.Type.Text);
      fDeputy1stOid.setDispClassField("deputy1stEbo.name");
      fDeputy1stOid.setValueClassField("deputy1stOid");
      fDeputy1stOid.setAllowCreate(true).setAllowUpdate(true);
      fDeputy1stOid.setHideIfEmpty(true);
      fDeputy1stOid.realType(Integer.class);

      CgField fDeputy2ndOid = p.newField("deputy2ndOid", CgField.Type.Text);
      fDeputy2ndOid.setDispClassField("deputy2ndEbo.name");
      fDeputy2ndOid.setValueClassField("deputy2ndOid");
      fDeputy2ndOid.setAllowCreate(true).setAllowUpdate(true);
      fDeputy2ndOid.setHideIfEmpty(true);
      fDeputy2ndOid.realType(Integer.class);

      CgField fTabPersonal = p.newField("tabPersonal", CgField.Type.FieldSet);
      fTabPersonal.setDispClassField("tabPersonal");
      fTabPersonal.setValueClassField("tabPersonal");
      fTabPersonal.setAllowCreate(true).setAllowUpdate(true);

      // The personal group reads ForClient codes for email, phone, birthday, gender, address and
      // remark instead of personalEmail and the other personal codes. Each has both flags false
      // and hides when empty.
      CgField fEmailForClient = p.newField("emailForClient", CgField.Type.Email);
      fEmailForClient.setDispClassField("emailForClient");
      fEmailForClient.setValueClassField("emailForClient");
      fEmailForClient.setAllowCreate(false).setAllowUpdate(false);
      fEmailForClient.setHideIfEmpty(true);
      fEmailForClient.addValidationRule(new Email());
      fEmailForClient.realType(String.class);

      CgField fPhoneForClient = p.newField("phoneForClient", CgField.Type.Phone);
      fPhoneForClient.setDispClassField("phoneForClient");
      fPhoneForClient.setValueClassField("phoneForClient");
      fPhoneForClient.setAllowCreate(false).setAllowUpdate(false);
      fPhoneForClient.setHideIfEmpty(true);
      fPhoneForClient.addValidationRule(new Phone());
      fPhoneForClient.realType(com.ralvovo.ama.data.Phone.class);

      CgField fBirthdayForClient = p.newField("birthdayForClient", CgField.Type.Y6dDate);
      fBirthdayForClient.setDispClassField("birthdayForClient");
      fBirthdayForClient.setValueClassField("birthdayForClient");
      fBirthdayForClient.setAllowCreate(false).setAllowUpdate(false);
      fBirthdayForClient.setHideIfEmpty(true);
      fBirthdayForClient.realType(CalDate.class);

      // genderForClient is a Menu typed GenderEnum with Required.
      CgField fGenderForClient = p.newField("genderForClient", CgField.Type.Menu);
      fGenderForClient.setDispClassField("genderForClient");
      fGenderForClient.setValueClassField("genderForClient");
      fGenderForClient.setAllowCreate(false).setAllowUpdate(false);
      fGenderForClient.setHideIfEmpty(true);
      fGenderForClient.addValidationRule(new Required());
      fGenderForClient.realType(GenderEnum.class);

      CgField fHomeAddressForClient = p.newField("homeAddressForClient", CgField.Type.TextArea);
      fHomeAddressForClient.setDispClassField("homeAddressForClient");
      fHomeAddressForClient.setValueClassField("homeAddressForClient");
      fHomeAddressForClient.setAllowCreate(false).setAllowUpdate(false);
      fHomeAddressForClient.setHideIfEmpty(true);
      fHomeAddressForClient.realType(String.class);

      // remarkForClient is a TextArea and is the last field of the personal group.
      CgField fRemarkForClient = p.newField("remarkForClient", CgField.Type.TextArea);
      fRemarkForClient.setDispClassField("remarkForClient");
      fRemarkForClient.setValueClassField("remarkForClient");
      fRemarkForClient.setAllowCreate(false).setAllowUpdate(false);
      fRemarkForClient.setHideIfEmpty(true);
      fRemarkForClient.realType(String.class);

      // tabFaceDo groups faceDoPhoto, which is an editable File even on this View page.
      CgField fTabFaceDo = p.newField("tabFaceDo", CgField.Type.FieldSet);
      fTabFaceDo.setDispClassField("tabFaceDo");
      fTabFaceDo.setValueClassField("tabFaceDo");
      fTabFaceDo.setAllowCreate(true).setAllowUpdate(true);

      CgField fFaceDoPhoto = p.newField("faceDoPhoto", CgField.Type.File);
      fFaceDoPhoto.setDispClassField("faceDoPhoto");
      fFaceDoPhoto.setValueClassField("faceDoPhoto");
      fFaceDoPhoto.setAllowCreate(true).setAllowUpdate(true);
      fFaceDoPhoto.realType(T3File.class);


      // update leads to Update740M3, the same target as List740M2's update button.
      CgButton b0 = p.newButton("update");
      b0.setNextPageId("Update740M3");
      b0.setNextFunctionCode("740M");
      b0.setHasApi(true);
      b0.setLabelResId("hrs_view740m4_label_update");
    }

    /**
     * Registers Query750M1 with no fields and two buttons: query to List750M2 and create to
     * Create750M3.
     */
    protected void createQuery750M1(CgFunction f) {
      CgPage p = f.newPage(CgPage.Type.Query, "Query750M1");
      p.childPage(false);

      CgButton b0 = p.newButton("query");
      b0.setNextPageId("List750M2");
      b0.setNextFunctionCode("750M");
      b0.setHasApi(true);
      b0.setLabelResId("hrs_query750m1_label_query");

      CgButton b1 = p.newButton("create");
      b1.setNextPageId("Create750M3");
      b1.setNextFunctionCode("750M");
      b1.setHasApi(true);
      b1.setLabelResId("hrs_query750m1_label_create");
    }

    /**
     * Registers List750M2. Each row shows name and carries Hidden empNum, managerOid and
     * parentDepOid. It has three buttons: view, update and info.
     */
    protected void createList750M2(CgFunction f) {
      CgPage p = f.newPage(CgPage.Type.List, "List750M2");
      p.childPage(false);

      CgField fName = p.newField("name", CgField.Type.Include);
      fName.setDispClassField("name");
      fName.setValueClassField("name");
      fName.setAllowCreate(true).setAllowUpdate(true);
      fName.addValidationRule(new Required());
      fName.realType(String.class);

      // empNum is a Hidden Integer with both Required and the Integer rule.
      CgField fEmpNum = p.newField("empNum", CgField.Type.Hidden);
      fEmpNum.setDispClassField("empNum");
      fEmpNum.setValueClassField("empNum");
      fEmpNum.setAllowCreate(false).setAllowUpdate(false);
      fEmpNum.addValidationRule(new Required());
      fEmpNum.addValidationRule(new com.belvalia.codegen.validation.Integer());
      fEmpNum.realType(Integer.class);

      // managerOid is a Hidden Integer with the display path managerEbo.name.
      CgField fManagerOid = p.newField("managerOid", CgField.Type.Hidden);
      fManagerOid.setDispClassField("managerEbo.name");
      fManagerOid.setValueClassField("managerOid");
      fManagerOid.setAllowCreate(true).setAllowUpdate(true);
      fManagerOid.realType(Integer.class);

      // parentDepOid is a Hidden Integer with the display path parentDepEbo.name.
      CgField fParentDepOid = p.newField("parentDepOid", CgField.Type.Hidden);
      fParentDepOid.setDispClassField("parentDepEbo.name");
      fParentDepOid.setValueClassField("parentDepOid");
      fParentDepOid.setAllowCreate(true).setAllowUpdate(true);
      fParentDepOid.realType(Integer.class);

      CgButton b0 = p.newButton("view");
      b0.setNextPageId("View750M4");
      b0.setNextFunctionCode("750M");
      b0.setHasApi(true);
      b0.setLabelResId("hrs_list750m2_label_view");

      // update goes directly to Update750M5 from the list.
      CgButton b1 = p.newButton("update");
      b1.setNextPageId("Update750M5");
      b1.setNextFunctionCode("750M");
      b1.setHasApi(true);
      b1.setLabelResId("hrs_list750m2_label_update");

      // info loops back to List750M2 without setHasApi.
      CgButton b2 = p.newButton("info");
      b2.setNextPageId("List750M2");
      b2.setNextFunctionCode("750M");
      b2.setLabelResId("hrs_list750m2_label_info");
    }

    /**
     * Registers Create750M3 with parent department, name, manager and a Hidden managerUid user
     * field. save returns to List750M2.
     */
    protected void createCreate750M3(CgFunction f) {
      CgPage p = f.newPage(CgPage.Type.Create, "Create750M3");
      p.childPage(false);
      p.setEform(false);
      p.setSupportSaveType("NotSupport");
      p.setSupportAssignType("NotSupport");

      // parentDepOid is a Menu field declared before name. Its display path is parentDepEbo.name.
      CgField fParentDepOid = p.newField("parentDepOid", CgField.Type.Menu);
      fParentDepOid.setDispClassField("parentDepEbo.name");
      fParentDepOid.setValueClassField("parentDepOid");
      fParentDepOid.setAllowCreate(true).setAllowUpdate(true);
      fParentDepOid.realType(Integer.class);

      CgField fName = p.newField("name", CgField.Type.Text);
      fName.setDispClassField("name");
      fName.setValueClassField("name");
      fName.setAllowCreate(true).setAllowUpdate(true);
      fName.addValidationRule(new Required());
      fName.realType(String.class);

      // managerOid is an EmpMenu field whose display path is managerOid itself, not an Ebo name.
      CgField fManagerOid = p.newField("managerOid", CgField.Type.EmpMenu);
      fManagerOid.setDispClassField("managerOid");
      fManagerOid.setValueClassField("managerOid");
      fManagerOid.setAllowCreate(true).setAllowUpdate(true);
      fManagerOid.realType(Integer.class);

      // managerUid is a Hidden String with both flags false and is marked as a user field.
      CgField fManagerUid = p.newField("managerUid", CgField.Type.Hidden);
      fManagerUid.setDispClassField("managerUid");
      fManagerUid.setValueClassField("managerUid");
      fManagerUid.setAllowCreate(false).setAllowUpdate(false);
      fManagerUid.realType(String.class);
      fManagerUid.setUserField(true);

      // save leads to List750M2.
      CgButton b0 = p.newButton("save");
      b0.setNextPageId("List750M2");
      b0.setNextFunctionCode("750M");
      b0.setHasApi(true);
      b0.setLabelResId("hrs_create750m3_label_save");
    }

    /**
     * Registers View750M4. It shows name, manager, parent department and two employee counts, plus
     * Hidden managerUid and managerNameForUi, and embeds two Containee grids. Four buttons follow:
     * update, createChild, addMember and deactivate.
     */
    protected void createView750M4(CgFunction f) {
      CgPage p = f.newPage(CgPage.Type.View, "View750M4");
      p.childPage(false);
      p.setEform(false);

      CgField fName = p.newField("name", CgField.Type.Text);
      fName.setDispClassField("name");
      fName.setValueClassField("name");
      fName.setAllowCreate(false).setAllowUpdate(false);
      fName.addValidationRule(new Required());
      fName.realType(String.class);

      // managerEbo.name uses the dotted path as its code and carries Required.
      CgField fManagerName = p.newField("managerEbo.name", CgField.Type.Text);
      fManagerName.setDispClassField("managerEbo.name");
      fManagerName.setValueClassField("managerEbo.name");
      fManagerName.setAllowCreate(false).setAllowUpdate(false);
      fManagerName.addValidationRule(new Required());
      fManagerName.realType(String.class);

      // parentDepEbo.name carries Required and hides when empty.
      CgField fParentDepName = p.newField("parentDepEbo.name", CgField.Type.Text);
      fParentDepName.setDispClassField("parentDepEbo.name");
      fParentDepName.setValueClassField("parentDepEbo.name");
      fParentDepName.setAllowCreate(false).setAllowUpdate(false);
      fParentDepName.setHideIfEmpty(true);
      fParentDepName.addValidationRule(new Required());
      fParentDepName.realType(String.class);

      CgField fEmpNum = p.newField("empNum", CgField.Type.Text);
      fEmpNum.setDispClassField("empNum");
      fEmpNum.setValueClassField("empNum");
      fEmpNum.setAllowCreate(false).setAllowUpdate(false);
      fEmpNum.addValidationRule(new Required());
      fEmpNum.addValidationRule(new com.belvalia.codegen.validation.Integer());
      fEmpNum.realType(Integer.class);

      // empNumIncChild, like empNum above it, is a closed Integer with Required and the Integer
      // rule.
      CgField fEmpNumIncChild = p.newField("empNumIncChild", CgField.Type.Text);
      fEmpNumIncChild.setDispClassField("empNumIncChild");
      fEmpNumIncChild.setValueClassField("empNumIncChild");
      fEmpNumIncChild.setAllowCreate(false).setAllowUpdate(false);
      fEmpNumIncChild.addValidationRule(new Required());
      fEmpNumIncChild.addValidationRule(new com.belvalia.codegen.validation.Integer());
      fEmpNumIncChild.realType(Integer.class);

      CgField fManagerUid = p.newField("managerUid", CgField.Type.Hidden);
      fManagerUid.setDispClassField("managerUid");
      fManagerUid.setValueClassField("managerUid");
      fManagerUid.setAllowCreate(false).setAllowUpdate(false);
      fManagerUid.realType(String.class);
      fManagerUid.setUserField(true);

      // managerNameForUi is a Hidden String with no rule, also declared on Grid750M7.
      CgField fManagerNameForUi = p.newField("managerNameForUi", CgField.Type.Hidden);
      fManagerNameForUi.setDispClassField("managerNameForUi");
      fManagerNameForUi.setValueClassField("managerNameForUi");
      fManagerNameForUi.setAllowCreate(false).setAllowUpdate(false);
      fManagerNameForUi.realType(String.class);

      // The local is named with a leading underscore because a Java identifier cannot begin with a
      // digit. The code Grid750M7 is the id that createGrid750M7 registers under
      // ChildDept4HRS750M.
      CgField _750M7Grd = p.newField("Grid750M7", CgField.Type.ChildPage);
      _750M7Grd.setDispClassField("childDeptList");
      _750M7Grd.setValueClassField("childDeptList");
      _750M7Grd.setAllowCreate(true).setAllowUpdate(true);
      _750M7Grd.setChildPageType(ChildPageType.Containee);
      _750M7Grd.setHideIfEmpty(true);

      // Grid750M6 is registered under Employee4HRS750M and reads employeeList. The child
      // department grid comes first on this page.
      CgField _750M6Grd = p.newField("Grid750M6", CgField.Type.ChildPage);
      _750M6Grd.setDispClassField("employeeList");
      _750M6Grd.setValueClassField("employeeList");
      _750M6Grd.setAllowCreate(true).setAllowUpdate(true);
      _750M6Grd.setChildPageType(ChildPageType.Containee);
      _750M6Grd.setHideIfEmpty(true);

      // update leads to Update750M5.
      CgButton b0 = p.newButton("update");
      b0.setNextPageId("Update750M5");
      b0.setNextFunctionCode("750M");
      b0.setHasApi(true);
      b0.setLabelResId("hrs_view750m4_label_update");

      // createChild opens Create750M3 without setHasApi.
      CgButton b1 = p.newButton("createChild");
      b1.setNextPageId("Create750M3");
      b1.setNextFunctionCode("750M");
      b1.setLabelResId("hrs_view750m4_label_createChild");

      // addMember loops back to View750M4 without setHasApi.
      CgButton b2 = p.newButton("addMember");
      b2.setNextPageId("View750M4");
      b2.setNextFunctionCode("750M");
      b2.setLabelResId("hrs_view750m4_label_addMember");

      // deactivate leads to List750M2 with setHasApi(true).
      CgButton b3 = p.newButton("deactivate");
      b3.setNextPageId("List750M2");
      b3.setNextFunctionCode("750M");
      b3.setHasApi(true);
      b3.setLabelResId("hrs_view750m4_label_deactivate");
    }



    /**
     * Registers Update750M5 with name, manager, parent department, a closed empNum, a Hidden
     * managerUid user field and three orig Integer keys. save returns to View750M4.
     */
    protected void createUpdate750M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update750M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // managerOid is an EmpMenu field whose display path is managerOid, as on Create750M3.
        field = page.newField("managerOid", CgField.Type.EmpMenu);
        field.setDispClassField("managerOid");
        field.setValueClassField("managerOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Integer.class);

        // parentDepOid is a Menu field displaying parentDepEbo.name, as on Create750M3.
        field = page.newField("parentDepOid", CgField.Type.Menu);
        field.setDispClassField("parentDepEbo.name");
        field.setValueClassField("parentDepOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(Integer.class);

        field = page.newField("empNum", CgField.Type.Text);
        field.setDispClassField("empNum");
        field.setValueClassField("empNum");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = page.newField("managerUid", CgField.Type.Hidden);
        field.setDispClassField("managerUid");
        field.setValueClassField("managerUid");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);
        field.setUserField(true);

        // origManagerOid, origTimeSlotOid and origParentDepOid are Hidden Integers, open for
        // create and update, each with the Integer rule.
        field = page.newField("origManagerOid", CgField.Type.Hidden);
        field.setDispClassField("origManagerOid");
        field.setValueClassField("origManagerOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = page.newField("origTimeSlotOid", CgField.Type.Hidden);
        field.setDispClassField("origTimeSlotOid");
        field.setValueClassField("origTimeSlotOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = page.newField("origParentDepOid", CgField.Type.Hidden);
        field.setDispClassField("origParentDepOid");
        field.setValueClassField("origParentDepOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        CgButton button = page.newButton("save");
        button.setNextPageId("View750M4");
        button.setNextFunctionCode("750M");
        button.setHasApi(true);
        button.setLabelResId("hrs_update750m5_label_save");//MODELNAME_${page_id}_label_save
    }

    /**
     * Registers Grid750M6 as a child grid of employee rows: photo, name, work email, mobile phone,
     * userUid, empOid and deptName. It adds no buttons.
     */
    protected void createGrid750M6(CgFunction function) {
        //Pseudo Child Grid
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid750M6");
        page.childPage(true);

        CgField field = page.newField("displayPhoto", CgField.Type.File);
        field.setDispClassField("displayPhoto");
        field.setValueClassField("displayPhoto");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(T3File.class);

        field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // workEmail and mobilePhone keep their Email and Phone rules while both flags are false.
        field = page.newField("workEmail", CgField.Type.Email);
        field.setDispClassField("workEmail");
        field.setValueClassField("workEmail");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Email());
        field.realType(String.class);

        field = page.newField("mobilePhone", CgField.Type.Phone);
        field.setDispClassField("mobilePhone");
        field.setValueClassField("mobilePhone");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Phone());
        field.realType(com.ralvovo.ama.data.Phone.class);

        // userUid is a Text field here, not Hidden, and is still marked as a user field.
        field = page.newField("userUid", CgField.Type.Text);
        field.setDispClassField("userUid");
        field.setValueClassField("userUid");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);
        field.setUserField(true);

        // empOid is a Text field typed Integer with Required.
        field = page.newField("empOid", CgField.Type.Text);
        field.setDispClassField("empOid");
        field.setValueClassField("empOid");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(Integer.class);

        // deptName is a closed Text field with no rule.
        field = page.newField("deptName", CgField.Type.Text);
        field.setDispClassField("deptName");
        field.setValueClassField("deptName");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);
    }

    /**
     * Registers Grid750M7 as a child grid of department rows. It has name, manager name and two
     * counts, and carries Hidden childDeptList, managerUid and managerNameForUi. It adds no
     * buttons.
     */
    protected void createGrid750M7(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Grid, "Grid750M7");
        page.childPage(true);

        CgField field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("managerEbo.name", CgField.Type.Text);
        field.setDispClassField("managerEbo.name");
        field.setValueClassField("managerEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("empNum", CgField.Type.Text);
        field.setDispClassField("empNum");
        field.setValueClassField("empNum");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        field = page.newField("empNumIncChild", CgField.Type.Text);
        field.setDispClassField("empNumIncChild");
        field.setValueClassField("empNumIncChild");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        // childDeptList is a Hidden list field inside the grid that holds the same list name the
        // parent view uses for this grid's class path.
        field = page.newField("childDeptList", CgField.Type.Hidden);
        field.setDispClassField("childDeptList");
        field.setValueClassField("childDeptList");
        field.setAllowCreate(false).setAllowUpdate(false);
        // The TypeReference keeps List of ChildDeptEbo as a parameterized type, so realType gets
        // the element type too; List.class alone would not carry ChildDeptEbo.
        field.realType(new TypeReference<List<ChildDeptEbo>>() {}.getType());

        // managerUid is a Hidden user field, as on the 750M create and view pages.
        field = page.newField("managerUid", CgField.Type.Hidden);
        field.setDispClassField("managerUid");
        field.setValueClassField("managerUid");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);
        field.setUserField(true);

        field = page.newField("managerNameForUi", CgField.Type.Hidden);
        field.setDispClassField("managerNameForUi");
        field.setValueClassField("managerNameForUi");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(String.class);
    }

    /**
     * Registers Query760M1 with a jobTitleName filter and a state filter. Two buttons follow:
     * query to List760M2 and create to Create760M3.
     */
    protected void createQuery760M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query760M1");
        page.childPage(false);

        CgField field = page.newField("jobTitleName", CgField.Type.Text);
        field.setDispClassField("jobTitleName");
        field.setValueClassField("jobTitleName");
        field.setAllowCreate(true).setAllowUpdate(true);
        // The real code jobTitleNameCt is paired with Contain.
        field.setRealFieldCode("jobTitleNameCt");
        field.queryOper(QueryOperEnum.Contain);
        field.realType(String.class);

        // state is a Menu typed StateEnum, searched through stateEq with Equal.
        field = page.newField("state", CgField.Type.Menu);
        field.setDispClassField("state");
        field.setValueClassField("state");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.setRealFieldCode("stateEq");
        field.queryOper(QueryOperEnum.Equal);
        field.realType(StateEnum.class);

        CgButton button = page.newButton("query");
        button.setNextPageId("List760M2");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_query760m1_label_query");//MODELNAME_${page_id}_label_query

        button = page.newButton("create");
        button.setNextPageId("Create760M3");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_query760m1_label_create");//MODELNAME_${page_id}_label_create
    }

    /**
     * Registers List760M2. Each row shows jobTitleName and carries a Hidden empNum. It has view,
     * update and a batch deleteBb button.
     */
    protected void createList760M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List760M2");
        page.childPage(false);

        CgField field = page.newField("jobTitleName", CgField.Type.Include);
        field.setDispClassField("jobTitleName");
        field.setValueClassField("jobTitleName");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // empNum is a Hidden Integer with Required and the Integer rule.
        field = page.newField("empNum", CgField.Type.Hidden);
        field.setDispClassField("empNum");
        field.setValueClassField("empNum");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        CgButton button = page.newButton("view");
        button.setNextPageId("View760M4");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list760m2_label_view");//MODELNAME_${page_id}_label_view

        button = page.newButton("update");
        button.setNextPageId("Update760M5");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list760m2_label_update");//MODELNAME_${page_id}_label_update

        // deleteBb returns to List760M2 itself.
        button = page.newButton("deleteBb");
        button.setNextPageId("List760M2");
        button.setNextFunctionCode("760M");
        // This is the only button in this class marked as batch.
        button.setIsBatch(true);
        button.setHasApi(true);
        button.setLabelResId("hrs_list760m2_label_deleteBb");//MODELNAME_${page_id}_label_deleteBb
    }

    /**
     * Registers Create760M3 with a Required jobTitleName and an optional description. save leads
     * to List760M2.
     */
    protected void createCreate760M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Create, "Create760M3");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField field = page.newField("jobTitleName", CgField.Type.Text);
        field.setDispClassField("jobTitleName");
        field.setValueClassField("jobTitleName");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("description", CgField.Type.TextArea);
        field.setDispClassField("description");
        field.setValueClassField("description");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        CgButton button = page.newButton("save");
        button.setNextPageId("List760M2");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_create760m3_label_save");//MODELNAME_${page_id}_label_save
    }

    /**
     * Registers View760M4 with jobTitleName, description, empNum and the Relation child
     * List760M11. It has one update button.
     */
    protected void createView760M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View760M4");
        page.childPage(false);
        page.setEform(false);

        CgField field = page.newField("jobTitleName", CgField.Type.Text);
        field.setDispClassField("jobTitleName");
        field.setValueClassField("jobTitleName");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // description is a closed TextArea that hides when empty.
        field = page.newField("description", CgField.Type.TextArea);
        field.setDispClassField("description");
        field.setValueClassField("description");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.setHideIfEmpty(true);
        field.realType(String.class);

        field = page.newField("empNum", CgField.Type.Text);
        field.setDispClassField("empNum");
        field.setValueClassField("empNum");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        // List760M11 is the id registered under Employee4HRS760M, with employeeList as both class
        // paths and Relation as its type.
        field = page.newField("List760M11", CgField.Type.ChildPage);
        field.setDispClassField("employeeList");
        field.setValueClassField("employeeList");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.setChildPageType(ChildPageType.Relation);

        CgButton button = page.newButton("update");
        button.setNextPageId("Update760M5");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_view760m4_label_update");//MODELNAME_${page_id}_label_update
    }

    /**
     * Registers Update760M5 with the same three fields as the view page. Its save goes to
     * List760M2, not back to View760M4.
     */
    protected void createUpdate760M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update760M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField field = page.newField("jobTitleName", CgField.Type.Text);
        field.setDispClassField("jobTitleName");
        field.setValueClassField("jobTitleName");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("description", CgField.Type.TextArea);
        field.setDispClassField("description");
        field.setValueClassField("description");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.realType(String.class);

        // empNum stays closed on the update page while keeping Required and the Integer rule.
        field = page.newField("empNum", CgField.Type.Text);
        field.setDispClassField("empNum");
        field.setValueClassField("empNum");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);

        CgButton button = page.newButton("save");
        button.setNextPageId("List760M2");
        button.setNextFunctionCode("760M");
        button.setHasApi(true);
        button.setLabelResId("hrs_update760m5_label_save");//MODELNAME_${page_id}_label_save
    }

    /**
     * Registers List760M11 as a child list with a single name field, open for create and update
     * and Required. It adds no buttons.
     */
    protected void createList760M11(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List760M11");
        page.childPage(true);

        CgField field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);
    }

    /**
     * Registers Query770M1 with a name filter (nameCt, Contain) and a department filter (depOidEq,
     * Equal). The query button leads to List770M2.
     */
    protected void createQuery770M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query770M1");
        page.childPage(false);

        CgField field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.setRealFieldCode("nameCt");
        field.queryOper(QueryOperEnum.Contain);
        field.realType(String.class);

        // depOid is a Menu typed Integer whose display and value paths are both depOid.
        field = page.newField("depOid", CgField.Type.Menu);
        field.setDispClassField("depOid");
        field.setValueClassField("depOid");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.setRealFieldCode("depOidEq");
        field.queryOper(QueryOperEnum.Equal);
        field.realType(Integer.class);

        CgButton button = page.newButton("query");
        button.setNextPageId("List770M2");
        button.setNextFunctionCode("770M");
        button.setHasApi(true);
        button.setLabelResId("hrs_query770m1_label_query");//MODELNAME_${page_id}_label_query
    }

    /**
     * Registers List770M2. Each row shows photo, name, department and both deputy names, and the
     * view button leads to View770M3.
     */
    protected void createList770M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List770M2");
        page.childPage(false);

        CgField field = page.newField("profileList", CgField.Type.FieldSet);
        field.setDispClassField("profileList");
        field.setValueClassField("profileList");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = page.newField("displayPhoto", CgField.Type.File);
        field.setDispClassField("displayPhoto");
        field.setValueClassField("displayPhoto");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(T3File.class);
        // The ref list names name, the field added right after the photo.
        List<String> refFields = new ArrayList<>();
        refFields.add("name");
        field.setRefFields(refFields);

        // name is open for create and update on this list and carries Required.
        field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(true).setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("departmentEbo.name", CgField.Type.Text);
        field.setDispClassField("departmentEbo.name");
        field.setValueClassField("departmentEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // The deputy name fields use dotted paths as both code and class paths. They are closed
        // and Required.
        field = page.newField("deputy1stEbo.name", CgField.Type.Text);
        field.setDispClassField("deputy1stEbo.name");
        field.setValueClassField("deputy1stEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("deputy2ndEbo.name", CgField.Type.Text);
        field.setDispClassField("deputy2ndEbo.name");
        field.setValueClassField("deputy2ndEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        CgButton button = page.newButton("view");
        button.setNextPageId("View770M3");
        button.setNextFunctionCode("770M");
        button.setHasApi(true);
        button.setLabelResId("hrs_list770m2_label_view");//MODELNAME_${page_id}_label_view
    }

    /**
     * Registers View770M3 with the profile fields, the department and deputy names, and update
     * time and updater fields that hide when empty. The update button leads to Update770M5.
     */
    protected void createView770M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View770M3");
        page.childPage(false);
        page.setEform(false);

        CgField field = page.newField("profileList", CgField.Type.FieldSet);
        field.setDispClassField("profileList");
        field.setValueClassField("profileList");
        field.setAllowCreate(true).setAllowUpdate(true);

        field = page.newField("displayPhoto", CgField.Type.File);
        field.setDispClassField("displayPhoto");
        field.setValueClassField("displayPhoto");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.realType(T3File.class);
        List<String> refFields = new ArrayList<>();
        refFields.add("name");
        field.setRefFields(refFields);

        field = page.newField("name", CgField.Type.Text);
        field.setDispClassField("name");
        field.setValueClassField("name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("departmentEbo.name", CgField.Type.Text);
        field.setDispClassField("departmentEbo.name");
        field.setValueClassField("departmentEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = page.newField("deputy1stEbo.name", CgField.Type.Text);
        field.setDispClassField("deputy1stEbo.name");
        field.setValueClassField("deputy1stEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // deputy2ndEbo.name hides when empty, while deputy1stEbo.name above does not.
        field = page.newField("deputy2ndEbo.name", CgField.Type.Text);
        field.setDispClassField("deputy2ndEbo.name");
        field.setValueClassField("deputy2ndEbo.name");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.setHideIfEmpty(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // updateTime uses the Time field type with java.util.Date as its data class.
        field = page.newField("updateTime", CgField.Type.Time);
        field.setDispClassField("updateTime");
        field.setValueClassField("updateTime");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.setHideIfEmpty(true);
        field.realType(Date.class);

        // The updater's nickname is read through the dotted path
        // updateAccountEbo.dispUserNickname, used as code and both class paths.
        field = page.newField("updateAccountEbo.dispUserNickname", CgField.Type.Text);
        field.setDispClassField("updateAccountEbo.dispUserNickname");
        field.setValueClassField("updateAccountEbo.dispUserNickname");
        field.setAllowCreate(false).setAllowUpdate(false);
        field.setHideIfEmpty(true);
        field.realType(String.class);

        CgButton button = page.newButton("update");
        button.setNextPageId("Update770M5");
        button.setNextFunctionCode("770M");
        button.setHasApi(true);
        button.setLabelResId("hrs_view770m3_label_update");//MODELNAME_${page_id}_label_update
    }


    /**
     * Registers Update770M5. Among its fields, only the two deputy EmpMenu fields open create and
     * update; photo, name and department stay closed. save leads to List770M2.
     */
    protected void createUpdate770M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update770M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");
        CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
        profileListField.setDispClassField("profileList");
        profileListField.setValueClassField("profileList");
        profileListField.setAllowCreate( true).setAllowUpdate( true);
        CgField displayPhotoField = page.newField("displayPhoto", CgField.Type.File);
        displayPhotoField.setDispClassField("displayPhoto");
        displayPhotoField.setValueClassField("displayPhoto");
        displayPhotoField.setAllowCreate( false).setAllowUpdate( false);
        displayPhotoField.realType(T3File.class);
        List<String> refFieldList3 = new ArrayList<>();
        refFieldList3.add("name");
        displayPhotoField.setRefFields(refFieldList3);
        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate( false).setAllowUpdate( false);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);
        CgField departmentNameField = page.newField("departmentEbo.name", CgField.Type.Text);
        departmentNameField.setDispClassField("departmentEbo.name");
        departmentNameField.setValueClassField("departmentEbo.name");
        departmentNameField.setAllowCreate( false).setAllowUpdate( false);
        departmentNameField.addValidationRule(new Required());
        departmentNameField.realType(String.class);
        // deputy1stOid and deputy2ndOid are EmpMenu fields with Integer value paths and deputy
        // name display paths.
        CgField deputy1stField = page.newField("deputy1stOid", CgField.Type.EmpMenu);
        deputy1stField.setDispClassField("deputy1stEbo.name");
        deputy1stField.setValueClassField("deputy1stOid");
        deputy1stField.setAllowCreate( true).setAllowUpdate( true);
        deputy1stField.realType(Integer.class);
        CgField deputy2ndField = page.newField("deputy2ndOid", CgField.Type.EmpMenu);
        deputy2ndField.setDispClassField("deputy2ndEbo.name");
        deputy2ndField.setValueClassField("deputy2ndOid");
        deputy2ndField.setAllowCreate( true).setAllowUpdate( true);
        deputy2ndField.realType(Integer.class);
        // The save button is held in a local named updateButton, but it is created with the name
        // save and label key hrs_update770m5_label_save.
        CgButton updateButton = page.newButton("save");
        updateButton.setNextPageId("List770M2");
        updateButton.setNextFunctionCode("770M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("hrs_update770m5_label_save");
    }

    /**
     * Registers Query771M1 with the same name and depOid filters as Query770M1. The query button
     * leads to List771M2.
     */
    protected void createQuery771M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query771M1");
        page.childPage(false);
        CgField nameField1 = page.newField("name", CgField.Type.Text);
        nameField1.setDispClassField("name");
        nameField1.setValueClassField("name");
        nameField1.setAllowCreate( true).setAllowUpdate( true);
        nameField1.setRealFieldCode("nameCt");
        nameField1.queryOper(QueryOperEnum.Contain);
        nameField1.realType(String.class);
        CgField depOidField = page.newField("depOid", CgField.Type.Menu);
        depOidField.setDispClassField("depOid");
        depOidField.setValueClassField("depOid");
        depOidField.setAllowCreate( true).setAllowUpdate( true);
        depOidField.setRealFieldCode("depOidEq");
        depOidField.queryOper(QueryOperEnum.Equal);
        depOidField.realType(Integer.class);
        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List771M2");
        queryButton.setNextFunctionCode("771M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("hrs_query771m1_label_query");
    }

    /**
     * Registers List771M2 with the same fields as List770M2. view leads to View771M3.
     */
    protected void createList771M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List771M2");
        page.childPage(false);
        CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
        profileListField.setDispClassField("profileList");
        profileListField.setValueClassField("profileList");
        profileListField.setAllowCreate( true).setAllowUpdate( true);
        CgField displayPhotoField = page.newField("displayPhoto", CgField.Type.File);
        displayPhotoField.setDispClassField("displayPhoto");
        displayPhotoField.setValueClassField("displayPhoto");
        displayPhotoField.setAllowCreate( false).setAllowUpdate( false);
        displayPhotoField.realType(T3File.class);
        List<String> refFieldList3 = new ArrayList<>();
        refFieldList3.add("name");
        displayPhotoField.setRefFields(refFieldList3);
        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate( true).setAllowUpdate( true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);
        CgField departmentNameField = page.newField("departmentEbo.name", CgField.Type.Text);
        departmentNameField.setDispClassField("departmentEbo.name");
        departmentNameField.setValueClassField("departmentEbo.name");
        departmentNameField.setAllowCreate( false).setAllowUpdate( false);
        departmentNameField.addValidationRule(new Required());
        departmentNameField.realType(String.class);
        CgField deputy1stNameField = page.newField("deputy1stEbo.name", CgField.Type.Text);
        deputy1stNameField.setDispClassField("deputy1stEbo.name");
        deputy1stNameField.setValueClassField("deputy1stEbo.name");
        deputy1stNameField.setAllowCreate( false).setAllowUpdate( false);
        deputy1stNameField.addValidationRule(new Required());
        deputy1stNameField.realType(String.class);
        CgField deputy2ndNameField = page.newField("deputy2ndEbo.name", CgField.Type.Text);
        deputy2ndNameField.setDispClassField("deputy2ndEbo.name");
        deputy2ndNameField.setValueClassField("deputy2ndEbo.name");
        deputy2ndNameField.setAllowCreate( false).setAllowUpdate( false);
        deputy2ndNameField.addValidationRule(new Required());
        deputy2ndNameField.realType(String.class);
        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View771M3");
        viewButton.setNextFunctionCode("771M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("hrs_list771m2_label_view");
    }

    /**
     * Registers View771M3 with the same fields as View770M3. update leads to Update771M5.
     */
    protected void createView771M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View771M3");
        page.childPage(false);
        page.setEform(false);
        CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
        profileListField.setDispClassField("profileList");
        profileListField.setValueClassField("profileList");
        profileListField.setAllowCreate( true).setAllowUpdate( true);
        CgField displayPhotoField = page.newField("displayPhoto", CgField.Type.File);
        displayPhotoField.setDispClassField("displayPhoto");
        displayPhotoField.setValueClassField("displayPhoto");
        displayPhotoField.setAllowCreate( false).setAllowUpdate( false);
        displayPhotoField.realType(T3File.class);
        List<String> refFieldList3 = new ArrayList<>();
        refFieldList3.add("name");
        displayPhotoField.setRefFields(refFieldList3);
        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate( false).setAllowUpdate( false);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);
        CgField departmentNameField = page.newField("departmentEbo.name", CgField.Type.Text);
        departmentNameField.setDispClassField("departmentEbo.name");
        departmentNameField.setValueClassField("departmentEbo.name");
        departmentNameField.setAllowCreate( false).setAllowUpdate( false);
        departmentNameField.addValidationRule(new Required());
        departmentNameField.realType(String.class);
        CgField deputy1stNameField = page.newField("deputy1stEbo.name", CgField.Type.Text);
        deputy1stNameField.setDispClassField("deputy1stEbo.name");
        deputy1stNameField.setValueClassField("deputy1stEbo.name");
        deputy1stNameField.setAllowCreate( false).setAllowUpdate( false);
        deputy1stNameField.addValidationRule(new Required());
        deputy1stNameField.realType(String.class);
        CgField deputy2ndNameField = page.newField("deputy2ndEbo.name", CgField.Type.Text);
        deputy2ndNameField.setDispClassField("deputy2ndEbo.name");
        deputy2ndNameField.setValueClassField("deputy2ndEbo.name");
        deputy2ndNameField.setAllowCreate( false).setAllowUpdate( false);
        deputy2ndNameField.setHideIfEmpty(true);
        deputy2ndNameField.addValidationRule(new Required());
        deputy2ndNameField.realType(String.class);
        CgField updateTimeField = page.newField("updateTime", CgField.Type.Time);
        updateTimeField.setDispClassField("updateTime");
        updateTimeField.setValueClassField("updateTime");
        updateTimeField.setAllowCreate( false).setAllowUpdate( false);
        updateTimeField.setHideIfEmpty(true);
        updateTimeField.realType(Date.class);
        CgField updateAccountNameField = page.newField("updateAccountEbo.dispUserNickname", CgField.Type.Text);
        updateAccountNameField.setDispClassField("updateAccountEbo.dispUserNickname");
        updateAccountNameField.setValueClassField("updateAccountEbo.dispUserNickname");
        updateAccountNameField.setAllowCreate( false).setAllowUpdate( false);
        updateAccountNameField.setHideIfEmpty(true);
        updateAccountNameField.realType(String.class);
        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update771M5");
        updateButton.setNextFunctionCode("771M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("hrs_view771m3_label_update");
    }

    /**
     * Registers Update771M5 with the same fields as Update770M5. save leads to List771M2.
     */
    protected void createUpdate771M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update771M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");
        CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
        profileListField.setDispClassField("profileList");
        profileListField.setValueClassField("profileList");
        profileListField.setAllowCreate( true).setAllowUpdate( true);
        CgField displayPhotoField = page.newField("displayPhoto", CgField.Type.File);
        displayPhotoField.setDispClassField("displayPhoto");
        displayPhotoField.setValueClassField("displayPhoto");
        displayPhotoField.setAllowCreate( false).setAllowUpdate( false);
        displayPhotoField.realType(T3File.class);
        List<String> refFieldList3 = new ArrayList<>();
        refFieldList3.add("name");
        displayPhotoField.setRefFields(refFieldList3);
        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate( false).setAllowUpdate( false);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);
        CgField departmentNameField = page.newField("departmentEbo.name", CgField.Type.Text);
        departmentNameField.setDispClassField("departmentEbo.name");
        departmentNameField.setValueClassField("departmentEbo.name");
        departmentNameField.setAllowCreate( false).setAllowUpdate( false);
        departmentNameField.addValidationRule(new Required());
        departmentNameField.realType(String.class);
        CgField deputy1stField = page.newField("deputy1stOid", CgField.Type.EmpMenu);
        deputy1stField.setDispClassField("deputy1stEbo.name");
        deputy1stField.setValueClassField("deputy1stOid");
        deputy1stField.setAllowCreate( true).setAllowUpdate( true);
        deputy1stField.realType(Integer.class);
        CgField deputy2ndField = page.newField("deputy2ndOid", CgField.Type.EmpMenu);
        deputy2ndField.setDispClassField("deputy2ndEbo.name");
        deputy2ndField.setValueClassField("deputy2ndOid");
        deputy2ndField.setAllowCreate( true).setAllowUpdate( true);
        deputy2ndField.realType(Integer.class);
        CgButton updateButton = page.newButton("save");
        updateButton.setNextPageId("List771M2");
        updateButton.setNextFunctionCode("771M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("hrs_update771m5_label_save");
    }

    /**
     * Registers Query780M1 with an update time range filter and a name filter. Two buttons follow:
     * query to List780M2 and create to Create780M4.
     */
    protected void createQuery780M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query780M1");
        page.childPage(false);
        // updateTime is a Y6dDate field with both flags false. Unlike the other Y6dDate fields in
        // this class, its data class is java.util.Date rather than CalDate.
        CgField updateTimeField = page.newField("updateTime", CgField.Type.Y6dDate);
        updateTimeField.setDispClassField("updateTime");
        updateTimeField.setValueClassField("updateTime");
        updateTimeField.setAllowCreate( false).setAllowUpdate( false);
        // The real code updateTimeRg is paired with Range on the next line.
        updateTimeField.setRealFieldCode("updateTimeRg");
        updateTimeField.queryOper(QueryOperEnum.Range);
        updateTimeField.realType(Date.class);
        CgField nameField2 = page.newField("name", CgField.Type.Text);
        nameField2.setDispClassField("name");
        nameField2.setValueClassField("name");
        nameField2.setAllowCreate( true).setAllowUpdate( true);
        // name's real code is set to name itself, and no queryOper call follows, unlike the other
        // filter fields in this class.
        nameField2.setRealFieldCode("name");
        nameField2.realType(String.class);
        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List780M2");
        queryButton.setNextFunctionCode("780M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("hrs_query780m1_label_query");
        CgButton createButton = page.newButton("create");
        createButton.setNextPageId("Create780M4");
        createButton.setNextFunctionCode("780M");
        createButton.setHasApi(true);
        createButton.setLabelResId("hrs_query780m1_label_create");
    }

    /**
     * Registers List780M2. Each row shows name, two labelled time slots and work hours, and
     * carries a Hidden isDefault. The view and update buttons lead to View780M3 and Update780M5.
     */
    protected void createList780M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List780M2");
        page.childPage(false);
        CgField isDefaultField = page.newField("isDefault", CgField.Type.Hidden);
        isDefaultField.setDispClassField("isDefault");
        isDefaultField.setValueClassField("isDefault");
        isDefaultField.setAllowCreate( true).setAllowUpdate( false);
        isDefaultField.realType(Boolean.class);
        CgField nameField2 = page.newField("name", CgField.Type.Text);
        nameField2.setDispClassField("name");
        nameField2.setValueClassField("name");
        nameField2.setAllowCreate( true).setAllowUpdate( true);
        nameField2.addValidationRule(new Required());
        nameField2.realType(String.class);
        // slot1Label and slot2Label are Text fields typed TimeSlotLabelEnum with Required. The
        // create and update pages use Menu for the same codes.
        CgField slot1LabelField = page.newField("slot1Label", CgField.Type.Text);
        slot1LabelField.setDispClassField("slot1Label");
        slot1LabelField.setValueClassField("slot1Label");
        slot1LabelField.setAllowCreate( true).setAllowUpdate( true);
        slot1LabelField.addValidationRule(new Required());
        slot1LabelField.realType(TimeSlotLabelEnum.class);
        // slot1Time uses the HhmmRg field type with the HhmmRg data class and carries Required.
        CgField slot1TimeField = page.newField("slot1Time", CgField.Type.HhmmRg);
        slot1TimeField.setDispClassField("slot1Time");
        slot1TimeField.setValueClassField("slot1Time");
        slot1TimeField.setAllowCreate( true).setAllowUpdate( true);
        slot1TimeField.addValidationRule(new Required());
        slot1TimeField.realType(HhmmRg.class);
        CgField slot2LabelField = page.newField("slot2Label", CgField.Type.Text);
        slot2LabelField.setDispClassField("slot2Label");
        slot2LabelField.setValueClassField("slot2Label");
        slot2LabelField.setAllowCreate( true).setAllowUpdate( true);
        slot2LabelField.addValidationRule(new Required());
        slot2LabelField.realType(TimeSlotLabelEnum.class);
        CgField slot2TimeField = page.newField("slot2Time", CgField.Type.HhmmRg);
        slot2TimeField.setDispClassField("slot2Time");
        slot2TimeField.setValueClassField("slot2Time");
        slot2TimeField.setAllowCreate( true).setAllowUpdate( true);
        slot2TimeField.addValidationRule(new Required());
        slot2TimeField.realType(HhmmRg.class);
        // workHours is a closed Text field with Required and the Float rule, typed Float.
        CgField workHoursField = page.newField("workHours", CgField.Type.Text);
        workHoursField.setDispClassField("workHours");
        workHoursField.setValueClassField("workHours");
        // The suffix string begins with its own space. This is the only setFieldSuffix call in
        // this class.
        workHoursField.setFieldSuffix(" hour(s)");
        workHoursField.setAllowCreate( false).setAllowUpdate( false);
        workHoursField.addValidationRule(new Required());
        // The Float rule is written with its full package because Float.class on the next line
        // must still mean java.lang.Float.
        workHoursField.addValidationRule(new com.belvalia.codegen.validation.Float());
        workHoursField.realType(Float.class);
        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View780M3");
        viewButton.setNextFunctionCode("780M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("hrs_list780m2_label_view");
        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update780M5");
        updateButton.setNextFunctionCode("780M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("hrs_list780m2_label_update");
    }



  /**
   * Registers View780M3. It has the name, a workTime group with the slots, work hours and
   * custWorkDay, and a clockTime group with frequency and four Hhmm times. Hidden updateTime,
   * withCcn and isDefault follow, then a tabDepartment group with two Relation children. The
   * buttons are update and delete.
   */
  protected void createView780M3(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.View, "View780M3");
    page.childPage(false);
    page.setEform(false);
    // name is a TextArea on this page, while the list, create and update pages use Text.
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
    workHoursField.setAllowCreate(false).setAllowUpdate(false);
    workHoursField.addValidationRule(new Required());
    workHoursField.addValidationRule(new com.belvalia.codegen.validation.Float());
    workHoursField.realType(Float.class);
    // custWorkDay is a visible Text field on this page, typed through a TypeReference as the
    // parameterized Bitmap of WeekEnum.
    CgField custWorkDayField = page.newField("custWorkDay", CgField.Type.Text);
    custWorkDayField.setDispClassField("custWorkDay");
    custWorkDayField.setValueClassField("custWorkDay");
    custWorkDayField.setAllowCreate(true).setAllowUpdate(true);
    custWorkDayField.realType(new TypeReference<Bitmap<WeekEnum>>() {}.getType());
    // The clockTime group holds frequency, a Required ClockInFreqEnum, and four Hhmm times with no
    // rules.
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
    // updateTime is a Hidden Date with both flags false.
    CgField updateTimeField = page.newField("updateTime", CgField.Type.Hidden);
    updateTimeField.setDispClassField("updateTime");
    updateTimeField.setValueClassField("updateTime");
    updateTimeField.setAllowCreate(false).setAllowUpdate(false);
    updateTimeField.realType(Date.class);
    // withCcn is a Hidden Boolean, open for create and update, with no rule.
    CgField withCcnField = page.newField("withCcn", CgField.Type.Hidden);
    withCcnField.setDispClassField("withCcn");
    withCcnField.setValueClassField("withCcn");
    withCcnField.setAllowCreate(true).setAllowUpdate(true);
    withCcnField.realType(Boolean.class);
    CgField isDefaultField = page.newField("isDefault", CgField.Type.Hidden);
    isDefaultField.setDispClassField("isDefault");
    isDefaultField.setValueClassField("isDefault");
    isDefaultField.setAllowCreate(true).setAllowUpdate(false);
    isDefaultField.realType(Boolean.class);
    CgField tabDepartmentField = page.newField("tabDepartment", CgField.Type.FieldSet);
    tabDepartmentField.setDispClassField("tabDepartment");
    tabDepartmentField.setValueClassField("tabDepartment");
    tabDepartmentField.setAllowCreate(true).setAllowUpdate(true);
    // List780M12 is registered under Department4HRS780M and reads departmentList, with Relation as
    // its type.
    CgField departmentListField = page.newField("List780M12", CgField.Type.ChildPage);
    departmentListField.setDispClassField("departmentList");
    departmentListField.setValueClassField("departmentList");
    departmentListField.setAllowCreate(true).setAllowUpdate(true);
    departmentListField.setChildPageType(ChildPageType.Relation);
    // List780M11 is registered under Employee4HRS780M and reads employeeList, with Relation as its
    // type.
    CgField employeeListField = page.newField("List780M11", CgField.Type.ChildPage);
    employeeListField.setDispClassField("employeeList");
    employeeListField.setValueClassField("employeeList");
    employeeListField.setAllowCreate(true).setAllowUpdate(true);
    employeeListField.setChildPageType(ChildPageType.Relation);
    CgButton updateButton = page.newButton("update");
    updateButton.setNextPageId("Update780M5");
    updateButton.setNextFunctionCode("780M");
    updateButton.setHasApi(true);
    updateButton.setLabelResId("hrs_view780m3_label_update");
    // delete leads to List780M2 with setHasApi(true).
    CgButton deleteButton = page.newButton("delete");
    deleteButton.setNextPageId("List780M2");
    deleteButton.setNextFunctionCode("780M");
    deleteButton.setHasApi(true);
    deleteButton.setLabelResId("hrs_view780m3_label_delete");
  }

  /**
   * Registers Create780M4 with name, the two labelled slots and a set10 group of seven weekday
   * Menu fields. save leads to List780M2. It has no clock-in fields.
   */
  protected void createCreate780M4(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.Create, "Create780M4");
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
    // The slot labels are Menu fields typed TimeSlotLabelEnum with Required.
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
    // set10 groups the seven weekday fields, Monday to Sunday.
    CgField set10Field = page.newField("set10", CgField.Type.FieldSet);
    set10Field.setDispClassField("set10");
    set10Field.setValueClassField("set10");
    set10Field.setAllowCreate(true).setAllowUpdate(true);
    // Each weekday is a Menu typed WorkDayTypeEnum, open for create and update, with no rule.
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
    CgButton saveButton = page.newButton("save");
    saveButton.setNextPageId("List780M2");
    saveButton.setNextFunctionCode("780M");
    saveButton.setHasApi(true);
    saveButton.setLabelResId("hrs_create780m4_label_save");
  }

  /**
   * Registers Update780M5. It has the same fields as Create780M4, then frequency and four Required
   * Hhmm times, then Hidden timeSlotOid, clockInTime, clockOutTime, withCcn and isDefault. save
   * leads to List780M2.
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
    // frequency is a Menu typed ClockInFreqEnum with Required.
    CgField frequencyField = page.newField("frequency", CgField.Type.Menu);
    frequencyField.setDispClassField("frequency");
    frequencyField.setValueClassField("frequency");
    frequencyField.setAllowCreate(true).setAllowUpdate(true);
    frequencyField.addValidationRule(new Required());
    frequencyField.addValidationRule(new Required());
    frequencyField.realType(ClockInFreqEnum.class);
    // earliestSignInTime, flexWorkStartTime, flexWorkEndTime and latestSignOutTime are Hhmm fields
    // with Required on this page, while View780M3 gives them no rules.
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
    // timeSlotOid is a Hidden Integer with both flags false and Required. No Integer rule is
    // added.
    CgField timeSlotOidField = page.newField("timeSlotOid", CgField.Type.Hidden);
    timeSlotOidField.setDispClassField("timeSlotOid");
    timeSlotOidField.setValueClassField("timeSlotOid");
    timeSlotOidField.setAllowCreate(false).setAllowUpdate(false);
    timeSlotOidField.addValidationRule(new Required());
    timeSlotOidField.realType(Integer.class);
    // clockInTime and clockOutTime are Hidden HhmmRg fields with Required, open for create and
    // update.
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
    // isDefault keeps the create-only flags it has on the list and view pages.
    CgField isDefaultField = page.newField("isDefault", CgField.Type.Hidden);
    isDefaultField.setDispClassField("isDefault");
    isDefaultField.setValueClassField("isDefault");
    isDefaultField.setAllowCreate(true).setAllowUpdate(false);
    isDefaultField.realType(Boolean.class);
    CgButton saveButton = page.newButton("save");
    saveButton.setNextPageId("List780M2");
    saveButton.setNextFunctionCode("780M");
    saveButton.setHasApi(true);
    saveButton.setLabelResId("hrs_update780m5_label_save");
  }

  /**
   * Registers List780M11 as a child list with photo, name, a Hidden userUid user field and a
   * Hidden Required empOid. These are the List731M11 fields without calListName.
   */
  protected void createList780M11(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.List, "List780M11");
    page.childPage(true);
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
    userUidField.setUserField(true);
    CgField empOidField = page.newField("empOid", CgField.Type.Hidden);
    empOidField.setDispClassField("empOid");
    empOidField.setValueClassField("empOid");
    empOidField.setAllowCreate(false).setAllowUpdate(false);
    empOidField.addValidationRule(new Required());
    empOidField.realType(Integer.class);
    // addMember loops to List780M11 with function code 780M, while this page is registered under
    // Employee4HRS780M. It does not call setHasApi.
    CgButton addMemberButton = page.newButton("addMember");
    addMemberButton.setNextPageId("List780M11");
    addMemberButton.setNextFunctionCode("780M");
    addMemberButton.setLabelResId("hrs_list780m11_label_addMember");
  }

  /**
   * Registers List780M12 as a child list with one closed, Required name field, the same layout as
   * List731M12.
   */
  protected void createList780M12(CgFunction function) {
    CgPage page = function.newPage(CgPage.Type.List, "List780M12");
    page.childPage(true);
    CgField nameField = page.newField("name", CgField.Type.Text);
    nameField.setDispClassField("name");
    nameField.setValueClassField("name");
    nameField.setAllowCreate(false).setAllowUpdate(false);
    nameField.addValidationRule(new Required());
    nameField.realType(String.class);
    // addDepartment loops to List780M12 with function code 780M and does not call setHasApi.
    CgButton addDepartmentButton = page.newButton("addDepartment");
    addDepartmentButton.setNextPageId("List780M12");
    addDepartmentButton.setNextFunctionCode("780M");
    addDepartmentButton.setLabelResId("hrs_list780m12_label_addDepartment");
  }
}
