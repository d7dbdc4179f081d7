/*
 * Kinds of parameter that a piece of text can carry, each with a fixed integer code from value():
 * Text 1, User 2, Group 3, TextCode 4, DateTime 5, and Unused_0 as 0. getEnum(int) returns null
 * for any other code, including 0. getEnum(String) throws for a name that matches no constant.
 * getAllEnums returns the five real kinds in code order, as one shared array.
 */
package com.ralvovo.ama.data;

public enum TextParamTypeEnum {
	Unused_0 {
		public int value() {
			return 0;
		}
	},
	Text {
		public int value() {
			return 1;
		}
	},
	User {
		public int value() {
			return 2;
		}
	},
	Group {
		public int value() {
			return 3;
		}
	},
	TextCode {
		public int value() {
			return 4;
		}
	},
	DateTime {
		public int value() {
			return 5;
		}
	};

  private static TextParamTypeEnum[] allEnums =
          new TextParamTypeEnum[] {
              TextParamTypeEnum.Text,
              TextParamTypeEnum.User,
              TextParamTypeEnum.Group,
              TextParamTypeEnum.TextCode,
              TextParamTypeEnum.DateTime };

  public static TextParamTypeEnum[] getAllEnums() {
    return allEnums;
  }

	public abstract int value();

	public static TextParamTypeEnum getEnum(int value) {
		switch (value) {
		case 1:
			return TextParamTypeEnum.Text;
		case 2:
			return TextParamTypeEnum.User;
		case 3:
			return TextParamTypeEnum.Group;
		case 4:
			return TextParamTypeEnum.TextCode;
		case 5:
			return TextParamTypeEnum.DateTime;
		default:
			return null;
		}
	}

	public static TextParamTypeEnum getEnum(String name) {
		return Enum.valueOf(TextParamTypeEnum.class, name);
	}

	/**
	 * Declaration order matches the codes, so DateTime.above(Text) is true.
	 */
	public boolean above(TextParamTypeEnum k) {
		return this.compareTo(k) > 0;
	}

	public boolean below(TextParamTypeEnum k) {
		return this.compareTo(k) < 0;
	}
};
