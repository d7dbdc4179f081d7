package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * One item of an external (tenant-defined) enum: its value, its name and the label shown for it.
 * Base items come with the service and cannot be changed.
 */
public class ExtEnum implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer itemValue;
	private String itemName;
	private String itemLabel;
	private boolean baseEnum;

	public ExtEnum() {
	}

	public Integer getItemValue() {
		return itemValue;
	}

	public void setItemValue(Integer itemValue) {
		this.itemValue = itemValue;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemLabel() {
		return itemLabel;
	}

	public void setItemLabel(String itemLabel) {
		this.itemLabel = itemLabel;
	}

	public boolean isBaseEnum() {
		return baseEnum;
	}

	public void setBaseEnum(boolean baseEnum) {
		this.baseEnum = baseEnum;
	}

	@Override
	public String toString() {
		return "ExtEnum [itemValue=" + itemValue + ", itemName=" + itemName + ", itemLabel=" + itemLabel
				+ ", baseEnum=" + baseEnum + "]";
	}
}
