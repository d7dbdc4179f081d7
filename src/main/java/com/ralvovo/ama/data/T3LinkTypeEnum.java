/*
 * Link types for a file, each carrying a fixed integer code through value(): Sourced 1,
 * SymbolicLink 2, Normal 3, and Unused_0 as 0. getEnum(int) maps 1 to 3 back and returns null
 * otherwise. getEnum(String) needs the exact constant name, and getAllEnums leaves out Unused_0.
 */
package com.ralvovo.ama.data;

public enum T3LinkTypeEnum {
	Unused_0 {
		public int value() {
			return 0;
		}
	},
	Sourced {
		public int value() {
			return 1;
		}
	},
	SymbolicLink {
		public int value() {
			return 2;
		}
	},
	Normal {
		public int value() {
			return 3;
		}
	};

  private static T3LinkTypeEnum[] allEnums =
          new T3LinkTypeEnum[] {
              T3LinkTypeEnum.Sourced,
              T3LinkTypeEnum.SymbolicLink,
              T3LinkTypeEnum.Normal };

  public static T3LinkTypeEnum[] getAllEnums() {
    return allEnums;
  }

	public abstract int value();

	public static T3LinkTypeEnum getEnum(int value) {
		switch (value) {
		case 1:
			return T3LinkTypeEnum.Sourced;
		case 2:
			return T3LinkTypeEnum.SymbolicLink;
		case 3:
			return T3LinkTypeEnum.Normal;
		default:
			return null;
		}
	}

	public static T3LinkTypeEnum getEnum(String name) {
		return Enum.valueOf(T3LinkTypeEnum.class, name);
	}

	/**
	 * Compares declaration order, so Normal is above Sourced and Unused_0 is below the rest.
	 */
	public boolean above(T3LinkTypeEnum k) {
		return this.compareTo(k) > 0;
	}

	public boolean below(T3LinkTypeEnum k) {
		return this.compareTo(k) < 0;
	}
};
