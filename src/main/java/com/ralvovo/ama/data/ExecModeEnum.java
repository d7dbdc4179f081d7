/*
 * Lists the execution modes, multi-tenant and single-tenant, with lookups by number or by name and
 * ordering checks based on declaration order.
 */
package com.ralvovo.ama.data;

public enum ExecModeEnum {

	Unused_0(0),
	
	MultiTenant(1),
	SingleTenant(2),
	;
	
	/**
	 * Leaves out Unused_0, so callers listing modes get only MultiTenant and SingleTenant.
	 */
	private final static ExecModeEnum[] allEnums = {
		MultiTenant,
		SingleTenant,
		};

	private ExecModeEnum(int val) {
	}

	public static ExecModeEnum[] getAllEnums() {
		return ExecModeEnum.allEnums;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Maps 1 and 2 to the two modes; any other number, including 0, returns null rather than
	 * Unused_0.
	 */
	public static ExecModeEnum getEnum(int val) {
		switch (val) {
			case 1:
				return MultiTenant;
			case 2:
				return SingleTenant;
		}
		return null;
	}

	public static ExecModeEnum getEnum(String val) {
		return Enum.valueOf(ExecModeEnum.class, val);
	}
	
	/**
	 * above and below follow declaration order, so SingleTenant is above MultiTenant.
	 */
	public boolean above(ExecModeEnum that) {
		return compareTo(that) > 0;
	}

	public boolean below(ExecModeEnum that) {
		return compareTo(that) < 0;
	}
}
