package com.ralvovo.ama.data;

import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a service's menu. An entry with a function code opens the page at its menu URI; an
 * entry without one is a folder of sub-entries.
 */
public class SkyMenu implements Serializable {

	private static final long serialVersionUID = 1L;

	private String label;
	private String functionCode;
	private String menuUri;

	/**
	 * Never null on a new entry, so sub-entries can be added directly.
	 */
	private List<SkyMenu> menu = new ArrayList<SkyMenu>();

	public SkyMenu() {
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getFunctionCode() {
		return functionCode;
	}

	public void setFunctionCode(String functionCode) {
		this.functionCode = functionCode;
	}

	public String getMenuUri() {
		return menuUri;
	}

	public void setMenuUri(String menuUri) {
		this.menuUri = menuUri;
	}

	public List<SkyMenu> getMenu() {
		return menu;
	}

	public void setMenu(List<SkyMenu> menu) {
		this.menu = menu;
	}

	/**
	 * An empty or missing function code marks a folder.
	 */
	public boolean isFolder() {
		return StringUtil.isEmpty(functionCode);
	}

	@Override
	public String toString() {
		return "SkyMenu [label=" + label + ", functionCode=" + functionCode + ", menuUri=" + menuUri
				+ ", menu=" + menu + "]";
	}
}
