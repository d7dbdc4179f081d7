/*
 * Describes one generated page: its type, id, owning function, fields, buttons and Eform settings.
 * Child page fields are kept apart from ordinary fields, and every field also goes into one list
 * in creation order. Buttons are kept in their own map, and the standard codes create, save, view,
 * update, delete and query also get a dedicated reference each. Layout, menu and title resources
 * are found by names built from the app code and page id.
 */
package com.belvalia.codegen.meta;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CgPage {
	private Type pageType;
	private String pageId;
	private CgFunction cgFunction;

	/**
	 * A LinkedHashMap keeps declaration order, which is why getAllField().get(0) is the first
	 * ordinary field declared.
	 */
	private Map<String, CgField> fieldMap = new LinkedHashMap<>();
	private List<CgField> childPageFields = new ArrayList<>();
	/**
	 * Holds both ordinary and child page fields, duplicates included, in creation order. Buttons
	 * are not in it.
	 */
	private List<CgField> allUiFields = new ArrayList<>();

    private Map<String, CgButton> buttons = new HashMap<>();

    private CgButton createButton, saveButton, updateButton, deleteButton, queryButton, viewButton;

    private boolean isEform;
    private String flowCode;
    private String supportSaveType;
    private String supportAssignType;
	
	public CgPage(CgFunction cgFunction, Type pageType, String pageId) {
		super();
		this.cgFunction = cgFunction;
		this.pageType = pageType;
		this.pageId = pageId;
	}
	
	public CgApp getApp() {
		return cgFunction.getApp();
	}
	
	/**
	 * ChildPage fields go only to childPageFields, so getField and getAllField never return them.
	 * A repeated name replaces the map entry but keeps its first position.
	 */
	public CgField newField(String fieldName, CgField.Type fieldType) {
		CgField field = new CgField(this, fieldName, fieldType);

		if (fieldType == CgField.Type.ChildPage)
			childPageFields.add(field);
		else
			fieldMap.put(fieldName, field);
		allUiFields.add(field);
		
		return field;
	}

    /**
     * A repeated code replaces the earlier button in the map. Codes outside the six standard ones
     * are reachable only through getButton and getButtons.
     */
    public CgButton newButton(String fieldName) {
        CgButton button = new CgButton(this, fieldName);

        buttons.put(button.getFieldCode(), button);
		switch (button.getFieldCode()) {
			case "create" :
                createButton = button;
				break;
			case "save" :
				saveButton = button;
				break;
			case "view" :
				viewButton = button;
				break;
			case "update" :
				updateButton = button;
				break;
			case "delete" :
                deleteButton = button;
				break;
			case "query" :
                queryButton = button;
				break;
		}

        return button;
    }

    public String getPageId() {
		return pageId;
	}
	
	public List<CgField> getAllField() {
	    // Returns a new list, so callers can change it without touching the map.
	    return new ArrayList<>(fieldMap.values());
    }

    public List<CgField> getAllUiFields() {
	    return allUiFields;
    }

    public CgField getField(String fieldName) {
	    return fieldMap.get(fieldName);
    }

	public List<CgField> getChildPageFields() {
		return childPageFields;
	}

    public List<CgButton> getButtons() {
        // The button order follows the HashMap and is unspecified.
        return new ArrayList<>(buttons.values());
    }

    public CgButton getButton(String fieldName) {
        return buttons.get(fieldName);
    }

    public List<CgButton> getApiDialogButton() {
        List<CgButton> result = new ArrayList<>();
        for (CgButton button : buttons.values()) {
            if (button.isConnectToApiDialog()) {
                result.add(button);
            }
        }
        return result;
    }

    public boolean hasCreateButton() {
        return createButton != null;
    }

    public CgButton getCreateButton() {
        return createButton;
    }

    public CgButton getSaveButton() {
        return saveButton;
    }

    public CgButton getViewButton() {
        return viewButton;
    }

    public CgButton getUpdateButton() {
        return updateButton;
    }

    public CgButton getDeleteButton() {
        return deleteButton;
    }

    public CgButton getQueryButton() {
        return queryButton;
    }

    public CgFunction getCgFunction() {
        return cgFunction;
    }

	public int getMenuResource(Context context){
        // Here the app code keeps its case: app HR and page LeaveList give HR_menu_leavelist.
        String appCodePrefixedMenuId = getApp().getAppCode() + "_menu_" + getPageId().toLowerCase();

        return context.getResources().getIdentifier(appCodePrefixedMenuId ,"menu", context.getPackageName());
    }

    /* -- simple page determination -- */
	private boolean isChildPage;

	public CgPage childPage(boolean b) {
		isChildPage = b;
		return this;
	}
	
	public boolean isChildPage() {
		return isChildPage;
	}

	/**
	 * True only when exactly one ordinary field exists and its type is Text or Menu. Child page
	 * fields are not counted.
	 */
	public boolean isSimpleQueryPage() {
	    List<CgField> fields = getAllField();
	    if (fields.size() == 1) {
	        CgField field = fields.get(0);
	        if (CgField.Type.SIMPLE_QUERY_TYPES.contains(field.getFieldType())) {
                return true;
            }
        }

	    return false;
    }
    /* -- simple page determination -- */

	public int getTitleResource(Context context) {
        // The app code is lowercased here: app HR and page LeaveList give hr_leavelist_page_title.
        String appCodePrefixedMenuId = getApp().getAppCode().toLowerCase() + "_" + getPageId().toLowerCase() + "_page_title";

        return context.getResources().getIdentifier(appCodePrefixedMenuId, "string", context.getPackageName());
    }

	public int getLayoutResourceId(Context context) {
		String appCodePrefixedMenuId = getApp().getAppCode() + "_" + getPageId().toLowerCase();
		
		return context.getResources().getIdentifier(appCodePrefixedMenuId, "layout", context.getPackageName());
	}
	
	public int getListItemLayoutResourceId(Context context) {
		// For example, app hr and page LeaveList give hr_leavelist_item; the result is 0 if that
		// layout does not exist.
		String layoutId = getApp().getAppCode() + "_" + getPageId().toLowerCase() + "_" + "item";
		
		return context.getResources().getIdentifier(layoutId, "layout", context.getPackageName());
	}
	
	public Type getPageType() {
		return pageType;
	}

	public enum Type {
		List,
		Query,
		View,
		Update,
		Create,
		Grid,
		Tab,
		Custom,
        ApiDialog
	}

	public boolean isEform() {
		return isEform;
	}

	public CgPage setEform(boolean eform) {
		isEform = eform;
		return this;
	}

	public String getFlowCode() {
		return flowCode;
	}

	public void setFlowCode(String flowCode) {
		this.flowCode = flowCode;
	}

	public String getSupportSaveType() {
		return supportSaveType;
	}

	public CgPage setSupportSaveType(String supportSaveType) {
		this.supportSaveType = supportSaveType;
		return this;
	}

	public String getSupportAssignType() {
		return supportAssignType;
	}

	public CgPage setSupportAssignType(String supportAssignType) {
		this.supportAssignType = supportAssignType;
		return this;
	}
}
