/*
 * Describes one field of a generated page: its code, UI type, owning CgPage, query operator, Java
 * value type, format, and create, update and validation settings. Most setters return this so
 * definitions can be chained. Resource ids are found at run time by building a name from app code,
 * page id and field code and passing it to Resources.getIdentifier, so a missing resource gives 0.
 * The owning page is used to reach the app for child page lookups and to read the page type that
 * decides whether the field is editable.
 */
package com.belvalia.codegen.meta;

import android.content.Context;

import com.belvalia.codegen.validation.ValidationRule;
import com.ralvovo.ama.data.QueryOperEnum;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class CgField {
	private String fieldCode;
	private Type fieldType;
	private CgPage page;
	
	private QueryOperEnum queryOper;

	private java.lang.reflect.Type realType;
	private String valueClassField;
	private String dispClassField;
    private String fieldSuffix;

	private String formatStr;
	
	private boolean allowUpdate;
	private boolean allowCreate;
	private boolean hideIfEmpty;
	/**
	 * Rules are kept in the order they were added, and getValidationRules hands out this same
	 * list.
	 */
	private ArrayList<ValidationRule> validationRules = new ArrayList<>();

	private ChildPageType childPageType;

    private List<String> refFields;

    private boolean isUserField;

    private String realFieldCode;

	/**
	 * Pages create fields through CgPage.newField, and CgButton passes Type.Button here.
	 */
	public CgField(CgPage page, String fieldCode, Type fieldType) {
		super();
		this.page = page;
		this.fieldCode = fieldCode;
		this.fieldType = fieldType;
	}
	
	public CgField queryOper(QueryOperEnum queryOper) {
		this.queryOper = queryOper;
		
		return this;
	}
	
	public CgField realType(java.lang.reflect.Type realType) {
		this.realType = realType;
		return this;
	}
	
	public CgField format(String format) {
		formatStr = format;
		
		return this;
	}

	/**
	 * For example, app hr, page LeaveList and field emp.name give the id name
	 * hr_leavelist_field_emp_name; the field code is lowercased and its dots become underscores.
	 */
	public int getCgViewId(Context context) {
		String cgViewName = page.getApp().getAppCode() + "_" + page.getPageId().toLowerCase() +
				"_" + "field" + "_" + fieldCode.toLowerCase().replace('.', '_');
		
		return context.getResources().getIdentifier(cgViewName, "id", context.getPackageName());
	}

	/**
	 * Unlike the view id, the field code keeps its case and dots here: app hr, page LeaveList and
	 * field emp.Name give hr_leavelist_label_emp.Name.
	 */
	public int getLabelId(Context context) {
		String labelName = getPage().getApp().getAppCode() + "_" + page.getPageId().toLowerCase() +
				"_" + "label" + "_" + this.getFieldCode();

		return context.getResources().getIdentifier(labelName, "string", context.getPackageName());
	}
	
	public String getFormat() {
		return formatStr;
	}
	
	public void fieldType(Type fieldType) {
		this.fieldType = fieldType;
	}
	
	public Type getFieldType() {
		return fieldType;
	}
	
	public String getFieldCode() {
		return fieldCode;
	}
	
	public String getDispClassField() {
		return dispClassField;
	}

	public CgField setDispClassField(String dispClassField) {
		this.dispClassField = dispClassField;
		return this;
	}

	public String getValueClassField() {
		return valueClassField;
	}

	public CgField setValueClassField(String valueClassField) {
		this.valueClassField = valueClassField;
		return this;
	}

	public QueryOperEnum getQueryOper() {
		return queryOper;
	}
	
	public CgPage getPage() {
		return page;
	}
	
	/**
	 * For List<String> this returns List.class, and a plain class comes back as it is. A null
	 * realType gives null, because casting null succeeds.
	 */
	public Class getRealTypeClass() {
		if (realType instanceof ParameterizedType) {
			return (Class) ((ParameterizedType)realType).getRawType();
		} else {
			return (Class) realType;
		}
	}
	
	/**
	 * Returns the first type argument, for example String.class for List<String>. That argument
	 * must itself be a plain Class or the cast fails, and the result is null when the type is not
	 * parameterized.
	 */
	public Class getRealTypeParameter() {
		if (realType instanceof ParameterizedType) {
			return (Class)((ParameterizedType)realType).getActualTypeArguments()[0];
		} else {
			return null;
		}
	}

	public boolean isAllowUpdate() {
		return allowUpdate;
	}

	public CgField setAllowUpdate(boolean allowUpdate) {
		this.allowUpdate = allowUpdate;

		return this;
	}

	public boolean isAllowCreate() {
		return allowCreate;
	}

	public CgField setAllowCreate(boolean allowCreate) {
		this.allowCreate = allowCreate;

		return this;
	}
	
	public CgField addValidationRule(ValidationRule vr) {
		validationRules.add(vr);
		return this;
	}
	
	public List<ValidationRule> getValidationRules() {
		return validationRules;
	}

	public CgField setHideIfEmpty(boolean hideIfEmpty) {
		this.hideIfEmpty = hideIfEmpty;
		return this;
	}

	public boolean hideIfEmpty() {
		return hideIfEmpty;
	}

	/**
	 * Update pages use allowUpdate and Create pages use allowCreate. Every other page type counts
	 * as editable.
	 */
	public boolean allowCreateOrUpdate() {
		switch (getPage().getPageType()) {
			case Update: {
				return this.allowUpdate;
			}
			case Create: {
				return this.allowCreate;
			}
		}

		return true;
	}

	/**
	 * The child page is the page, in any function of the app, whose id equals this field's code;
	 * it is null if there is none.
	 */
	public CgPage getChildPage() {
		return getPage().getApp().findPage(getFieldCode());
	}

	public CgField setChildPageType(ChildPageType childPageType) {
		this.childPageType = childPageType;
		return this;
	}

	public ChildPageType getChildPageType() {
		return childPageType;
	}

    public List<String> getRefFields() {
        return refFields;
    }

    public void setRefFields(List<String> refFields) {
        this.refFields = refFields;
    }

    public boolean isUserField() {
        return isUserField;
    }

    public CgField setUserField(boolean userField) {
        isUserField = userField;
        return this;
    }

    public String getRealFieldCode() {
        return realFieldCode;
    }

    public CgField setRealFieldCode(String realFieldCode) {
        this.realFieldCode = realFieldCode;
        return this;
    }

    public String getFieldSuffix() {
        return fieldSuffix;
    }

    public CgField setFieldSuffix(String fieldSuffix) {
        this.fieldSuffix = fieldSuffix;
        return this;
    }

    /**
     * The base field reports no UI data source: its API name is null and needNewData is false.
     */
    public String getUiDataSourceApiName() {
        return null;
    }

    public boolean needUiDataSource() {
        return false;
    }

	public enum Type {
		Text,
		File,
		Y6dDate,
		TextArea,
		Menu,
		Button,
		Hidden,
		Include,
		
		Phone,
		Email,
		FieldSet,
		ChildPage,
		Time,
		MemberSuggest,
		MemberMenu,
		CheckBox,
		List,
		RadioBtn,
		Hhmm,
		Y6dRg,
		Suggest,
		MultiSel,
		Money,
		CountDown,
		Number,
		GeoPoint,
		Name,
        TimeRg,
        Birthday,
        HhmmRg,
        MacAddress,
        Yyyymm,
        PostalAddress,
        EmpMenu;

        /**
         * CgPage.isSimpleQueryPage uses this set to accept a lone Text or Menu field.
         */
        public static EnumSet SIMPLE_QUERY_TYPES = EnumSet.of(Text, Menu);
        public static EnumSet TYPES_NO_VALUE = EnumSet.of(Hidden, Include, FieldSet);
	}
}
