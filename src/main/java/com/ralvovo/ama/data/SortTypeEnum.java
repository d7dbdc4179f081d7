/*
 * Sort orders by label or by value, each ascending or descending, with a fixed integer code per
 * constant. Each constant overrides value() to return its code, and getEnum(int) maps codes 1 to 4
 * back. Unused_0 holds code 0 and is left out of getAllEnums and of the int lookup.
 */
package com.ralvovo.ama.data;

public enum SortTypeEnum {
	Unused_0 {
		public int value() {
			return 0;
		}
	},
	Label {
		public int value() {
			return 1;
		}
	},
	Value {
		public int value() {
			return 2;
		}
	},
	LabelDesc {
		public int value() {
			return 3;
		}
	},
	ValueDesc {
		public int value() {
			return 4;
		}
	};

  /**
   * Callers get this same array each time, so writing into it changes what later calls return.
   */
  private static SortTypeEnum[] allEnums =
          new SortTypeEnum[] {
              SortTypeEnum.Label,
              SortTypeEnum.Value,
              SortTypeEnum.LabelDesc,
              SortTypeEnum.ValueDesc };

  public static SortTypeEnum[] getAllEnums() {
    return allEnums;
  }

	public abstract int value();

	/**
	 * Any code outside 1 to 4, including 0, gives null rather than an exception.
	 */
	public static SortTypeEnum getEnum(int value) {
		switch (value) {
		case 1:
			return SortTypeEnum.Label;
		case 2:
			return SortTypeEnum.Value;
		case 3:
			return SortTypeEnum.LabelDesc;
		case 4:
			return SortTypeEnum.ValueDesc;
		default:
			return null;
		}
	}

	/**
	 * Needs the exact constant name, e.g. "LabelDesc"; an unknown name throws
	 * IllegalArgumentException, unlike the int form.
	 */
	public static SortTypeEnum getEnum(String name) {
		return Enum.valueOf(SortTypeEnum.class, name);
	}

	/**
	 * Declaration order matches the codes here, so ValueDesc.above(Label) is true.
	 */
	public boolean above(SortTypeEnum k) {
		return this.compareTo(k) > 0;
	}

	public boolean below(SortTypeEnum k) {
		return this.compareTo(k) < 0;
	}
};
