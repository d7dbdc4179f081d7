package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * What the user may do with one function: here, whether updates are allowed.
 */
public class AllowedFunction implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean allowUpdate;

	public AllowedFunction() {
	}

	public Boolean getAllowUpdate() {
		return allowUpdate;
	}

	public void setAllowUpdate(Boolean allowUpdate) {
		this.allowUpdate = allowUpdate;
	}

	@Override
	public String toString() {
		return "AllowedFunction [allowUpdate=" + allowUpdate + "]";
	}
}
