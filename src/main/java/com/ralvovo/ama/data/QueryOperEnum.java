/*
 * Query comparison operators, each carrying a fixed numeric code from 0 to 12, with lookup by code
 * or name and translation to SQL operator text.
 */
package com.ralvovo.ama.data;

public enum QueryOperEnum {

	/**
	 * value() returns and getEnum(int) matches the stored code, not the ordinal.
	 */
	Equal(0), GreaterThan(1), GreaterEqual(2), LessThan(3), LessEqual(4), StartWith(5), Contain(6), IsNull(7), NotNull(
			8), NotEqual(9), In(10), Range(11), NotIn(12);

	private static QueryOperEnum[] allEnums = { Equal, GreaterThan, GreaterEqual, LessThan, LessEqual, StartWith,
			Contain, IsNull, NotNull, NotEqual, In, Range, NotIn };

	private int value;

	QueryOperEnum(int value) {
		this.value = value;
	};

	public static QueryOperEnum[] getAllEnums() {
		return allEnums;
	}

	public int value() {
		return this.value;
	}

	public static QueryOperEnum getEnum(int value) {
		QueryOperEnum queryOperEnum = null;
		switch (value) {
		case 0:
			queryOperEnum = QueryOperEnum.Equal;
			break;
		case 1:
			queryOperEnum = QueryOperEnum.GreaterThan;
			break;
		case 2:
			queryOperEnum = QueryOperEnum.GreaterEqual;
			break;
		case 3:
			queryOperEnum = QueryOperEnum.LessThan;
			break;
		case 4:
			queryOperEnum = QueryOperEnum.LessEqual;
			break;
		case 5:
			queryOperEnum = QueryOperEnum.StartWith;
			break;
		case 6:
			queryOperEnum = QueryOperEnum.Contain;
			break;
		case 7:
			queryOperEnum = QueryOperEnum.IsNull;
			break;
		case 8:
			queryOperEnum = QueryOperEnum.NotNull;
			break;
		case 9:
			queryOperEnum = QueryOperEnum.NotEqual;
			break;
		case 10:
			queryOperEnum = QueryOperEnum.In;
			break;
		case 11:
			queryOperEnum = QueryOperEnum.Range;
			break;
        case 12:
            queryOperEnum = QueryOperEnum.NotIn;
            break;
        // Codes outside 0 to 12 give null.
        default:
			queryOperEnum = null;
			break;
		}
		return queryOperEnum;
	}

	public static QueryOperEnum getEnum(String name) {
		// valueOf is case-sensitive and throws IllegalArgumentException for an unknown name.
		return QueryOperEnum.valueOf(name);
	}

	public static String getOperator(QueryOperEnum oper) {
		String op = null;
		// Switching on a null operator throws NullPointerException.
		switch (oper) {
		case Equal:
			op = "=";
			break;
		case GreaterThan:
			op = ">";
			break;
		case GreaterEqual:
			op = ">=";
			break;
		case LessThan:
			op = "<";
			break;
		case LessEqual:
			op = "<=";
			break;
		case StartWith:
		// StartWith and Contain share the same text, so this mapping alone can't tell them apart.
		case Contain:
			// Keyword operators and <> are padded with spaces, while =, >, >=, < and <= are not,
			// so the padding matters when the text is joined to a column and value.
			op = " LIKE ";
			break;
		case IsNull:
			op = " IS NULL ";
			break;
		case NotNull:
			op = " IS NOT NULL ";
			break;
		case NotEqual:
			op = " <> ";
			break;
		case In:
			op = " IN ";
			break;
		case Range:
			// Range yields the word Range, not a comparison symbol.
			op = " Range ";
            break;
        case NotIn:
            op = " NOT IN ";
            break;
        default:
			op = null;
			break;
		}
		return op;
	}

	public String getOperator() {
		return getOperator(this);
	}

}
