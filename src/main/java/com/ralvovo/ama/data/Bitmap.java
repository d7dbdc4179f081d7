/*
 * Stores a set of constants from one enum type as bits of a single int, bit n standing for the
 * constant whose ordinal is n. Constants are added from names, arrays or lists and cleared again.
 * The set reads back as a list in declaration order, as a comma-joined name string that the names
 * constructor can parse again, as a localized string, or as a zero-padded binary string.
 */
package com.ralvovo.ama.data;

import android.content.Context;

import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 可對應一個列舉型別內的項目
 * 
 */
public class Bitmap<E extends Enum> implements Serializable {

	/**
	 * the underlying int bits, like a word (4 byte, up to 32 kind of status),
	 * value bit == 1 means selected
	 */
	private int value;

	/**
	 * Enum type whose constants are walked when reading the set back; the array and list
	 * constructors take it from the class of the last item.
	 */
	private Class<E> enumClass;

	public Bitmap(Class<E> enumClass) {
		this(enumClass, 0);
	}

	public Bitmap(Class<E> enumClass, int status) {
		super();
		this.value = status;
		this.enumClass = enumClass;
	}

	public Bitmap(Class<E> enumClass, String names) throws Exception {
		super();
		this.enumClass = enumClass;
		if (StringUtil.isEmpty(names)) {
			this.value = 0;
		} else {
			// Each comma-separated part must equal some constant's toString exactly, with no
			// trimming, so "A, B" fails on " B" and throws.
			for (String name : names.split(",")) {
				E[] itemArr = enumClass.getEnumConstants();
				boolean hasFound = false;
				for (E item : itemArr) {
					if (item.toString().equals(name)) {
						select(item);
						hasFound = true;
					}
				}
				if (!hasFound) {
					throw new Exception("TBD invalid Bitmap item " + name);
				}
			}
		}
	}

	public Bitmap(E... itemArr) {
		for (E item : itemArr) {
			enumClass = (Class<E>) item.getClass();
			select(item);
		}
	}

	public Bitmap(List<E> itemList) {
		for (E item : itemList) {
			enumClass = (Class<E>) item.getClass();
			select(item);
		}
	}

	public int or(int mask) {
		this.value |= mask;
		return value;
	}

	public int and(int mask) {
		this.value &= mask;
		return value;
	}

	public int xor(int mask) {
		this.value ^= mask;
		return value;
	}

	/**
	 * check if a bit == 1
	 */
	public boolean isSelected(int mask) {
		// True only when every bit of mask is set: with value 0b101, mask 0b100 gives true and
		// mask 0b110 false; a zero mask is always true.
		return (mask == (value & mask));
	}

	/**
	 * select a enum and set its bit to 1
	 */
	public int select(E item) {
		int newStatus = 1 << item.ordinal();
		value |= newStatus;
		return value;
	}

	public int select(E... itemArr) {
		for (E item : itemArr) {
			select(item);
		}
		return value;
	}

	/**
	 * select enums with following bits
	 */
	public int select(List<E> itemList) {
		for (E item : itemList) {
			select(item);
		}
		return value;
	}

	/**
	 * set a special bit to 1
	 */
	public int selectByBit(Integer bit) {
		int newStatus = 1 << bit.intValue();
		value |= newStatus;
		return value;
	}

	/**
	 * set enum's bit to 0
	 */
	public int unselect(E item) {
		// XOR toggles the bit, so this check is what keeps an unselected item from being switched
		// on.
		if (isSelected(item)) {
			int newStatus = 1 << item.ordinal();
			value ^= newStatus;
		}
		return value;
	}

	public int unselect(E... itemArr) {
		for (E item : itemArr) {
			unselect(item);
		}
		return value;
	}

	/**
	 * set enums' bit to 0
	 */
	public int unselect(List<E> itemList) {
		for (E item : itemList) {
			unselect(item);
		}
		return value;
	}

	/**
	 * check if enum's bit == 1,
	 */
	public boolean isSelected(E item) {
		int newStatus = 1 << item.ordinal();
		return isSelected(newStatus);

	}

	/**
	 * return bits' pattern
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @return if bit == 1, then selected the enum
	 */
	public List<E> getSelectedType() {
		try {
			List<E> result = new ArrayList<E>();
			// Walking the constants rather than the bits returns items in declaration order.
			E[] itemArr = enumClass.getEnumConstants();
			for (E item : itemArr) {
				if (isSelected(item)) {
					result.add(item);
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

	public String prettyPrint() {
		List<E> typeList = getSelectedType();
		StringBuilder sb = new StringBuilder();

		int index = 0;
		for (E type : typeList) {
			// Uses ", " as the separator, unlike toString, so this output is for display and not
			// for the names constructor.
			if (index++ > 0) {
				sb.append(", ");
			}

			sb.append(type.toString());

		}
		return sb.toString();
	}

	public String prettyPrint(Context context) {
		List<E> typeList = getSelectedType();
		StringBuilder sb = new StringBuilder();

		int index = 0;
		for (E type : typeList) {
			if (index++ > 0) {
				sb.append(", ");
			}

			// Constants implementing L10NEnum render through their context-aware toString; others
			// fall back to plain toString.
			if (type instanceof L10NEnum) {
				sb.append(((L10NEnum) type).toString(context));
			} else {
				sb.append(type.toString());
			}

		}
		return sb.toString();
	}

	public String toString() {
		StringBuilder strBld = new StringBuilder();

		List<E> typeList = getSelectedType();
		for (E type : typeList) {
			if (strBld.length() > 0) {
				strBld.append(",");
			}
			strBld.append(type.toString());
		}

		return strBld.toString();
	}

	/**
	 * get the pattern's literal string presentation, e.g. "101001"
	 */
	public String getBinaryStr() {
		String result = Integer.toBinaryString(value);
		int expectLen = enumClass.getEnumConstants().length;
		// Pads with leading zeros to one digit per constant: with three constants and value 1, "1"
		// becomes "001"; a string already that long gets no padding.
		int padding = expectLen - result.length();
		for (int i = 0; i < padding; i++) {
			result = "0" + result;
		}
		return result;
	}

	public Class<E> getEnumClass() {
		return enumClass;
	}

}
