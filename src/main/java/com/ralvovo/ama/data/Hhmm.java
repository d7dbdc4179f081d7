/*
 * Represents a time of day as one "HH:MM" string, normalized from "H:M", "HHMM" or an int such as
 * 930. Getters split that string on the colon, and setters rebuild it with zero padding and return
 * this for chaining. equals, hashCode and compareTo all work on that single string, so ordering is
 * lexical and follows time order only while both parts stay two digits.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class Hhmm implements Serializable, Comparable<Hhmm> {
	/**
	 * Hours run 00 to 23 and minutes 00 to 59. VALID_REGEX lets the colon be left out, so "0930"
	 * and "09:30" both match.
	 */
	private final static String HhRegex = "([0-1]{1}[0-9]{1}|[2]{1}[0-3]{1})";
	private final static String MmRegex = "[0-5]{1}[0-9]{1}";

	public final static String VALID_REGEX = "^(" + HhRegex + ":?" + MmRegex
			+ ")$";

	private final static String validHhRegex = "^" + "" + HhRegex + "$";
	private final static String validMmRegex = "^" + "" + MmRegex + "$";

	private static final long serialVersionUID = 1L;

	private String formatValue;

	public Hhmm() {
		this("00:00");
	}

	/**
	 * A null input becomes "00:00"; input in neither known shape is kept as given.
	 */
	public Hhmm(String hhmm) {
		if (hhmm == null)
			this.formatValue = "00:00";
		else if (hhmm.contains(":"))
			this.formatValue = HhmmUtil.toFormatColonTime(hhmm);
		else if (hhmm.length() == 4)
			this.formatValue = hhmm.substring(0, 2) + ":"
					+ hhmm.substring(2, 4);
		else
			this.formatValue = hhmm;
		// This runs after every branch, so the stored string never holds a double quote.
		this.formatValue = this.formatValue.replace("\"", ""); // something like
																// "1230"
	}

	public Hhmm(int hhmmInt) {
		this.formatValue = HhmmUtil.toString(hhmmInt);
	}

	/**
	 * 時
	 */
	public String getHour() {
		return formatValue.split(":")[0];
	}

	public Integer getHourDigit() {
		return Integer.valueOf(this.getHour());
	}

	/**
	 * A one-digit hour is left-padded, e.g. "9" becomes "09", which keeps the lexical compareTo in
	 * step with time order. Longer strings are used unchanged.
	 */
	public Hhmm setHour(String hour) {
		if (hour.length() == 1)
			hour = "0" + hour;
		this.formatValue = hour + ":" + this.getMinute();
		return this;
	}

	public Hhmm setHour(int hour) {
		return this.setHour(String.valueOf(hour));
	}

	/**
	 * 分
	 */
	public String getMinute() {
		return formatValue.split(":")[1];
	}

	public int getMinuteDigit() {
		return Integer.valueOf(this.getMinute()).intValue();
	}

	/**
	 * Pads the same way as setHour, e.g. 5 gives "05", and keeps the current hour.
	 */
	public Hhmm setMinute(String min) {
		if (min.length() == 1)
			min = "0" + min;
		this.formatValue = this.getHour() + ":" + min;
		return this;
	}

	public Hhmm setMinute(int min) {
		String minString = String.valueOf(min);
		return this.setMinute(minString);
	}

	@Override
	public int compareTo(Hhmm that) {
		return this.formatValue.compareTo(that.formatValue);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((formatValue == null) ? 0 : formatValue.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Hhmm other = (Hhmm) obj;
		if (formatValue == null) {
			if (other.formatValue != null)
				return false;
		} else if (!formatValue.equals(other.formatValue))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return formatValue;
	}

	/**
	 * Static helpers that convert between "HH:MM" text and the integer form hh*100+mm.
	 */
	private static class HhmmUtil {
		/**
		 * input: 01:00 or 0100 ; output: 100
		 */
		public static Integer toInt(String hhmm) {
			String hhStr = "00";
			String mmStr = "00";
			if (hhmm.contains(":") && hhmm.length() == 5) {
				String[] split = hhmm.split(":");
				hhStr = split[0];
				mmStr = split[1];
			} else if (hhmm.length() == 4) {
				hhStr = hhmm.substring(0, 2);
				mmStr = hhmm.substring(2, 4);
			}
			Integer hh = Integer.valueOf(hhStr);
			Integer mm = Integer.valueOf(mmStr);
			return hh * 100 + mm;
		}

		/**
		 * input: 100; output: 01:00
		 */
		public static String toString(Integer i) {
			// Splits 1305 into 13 and 5 and formats "13:05"; 930 gives "09:30".
			int hh = i.intValue() / 100;
			int mm = i.intValue() % 100;
			return String.format("%02d:%02d", hh, mm);
		}

		/**
		 * input: 0:0 ; output: 00:00
		 */
		public static String toFormatColonTime(String hhmm) {
			// Pads each side to two digits, e.g. "9:5" gives "09:05"; a side that already has two
			// or more digits is kept.
			String hhStr = hhmm.split(":")[0];
			String mmStr = hhmm.split(":")[1];
			if (hhStr.length() == 1)
				hhStr = "0" + hhStr;
			if (mmStr.length() == 1)
				mmStr = "0" + mmStr;
			return hhStr + ":" + mmStr;
		}
	}
}
