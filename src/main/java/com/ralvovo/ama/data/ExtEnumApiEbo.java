package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * One entry of an external enum as listed by ExtEnumType: its ordinal, which is the value sent
 * back to the server, and its label.
 */
public class ExtEnumApiEbo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer ordinal;
	private String label;

	public ExtEnumApiEbo() {
	}

	public Integer getOrdinal() {
		return ordinal;
	}

	public void setOrdinal(Integer ordinal) {
		this.ordinal = ordinal;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
