/*
 * Holds a work duration as a day count and an hour count. Both are BigDecimal values rounded
 * HALF_UP to two decimals. It can be parsed from text such as "1.5d12h", built from both parts, or
 * derived from one part and an hours-per-day rate, and toString writes it back in the same "NdMh"
 * form.
 */
package com.ralvovo.ama.data;

import com.ralvovo.ama.exception.ClientException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class DayHour implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each part takes 1 to 8 integer digits and up to two decimals, days first and then hours,
	 * e.g. "2d16h" or "0.5d4.25h". The input is lower-cased first, so "2D16H" passes too.
	 */
	private static final Pattern WORK_TIME_PATTERN = Pattern
			.compile("^\\d{1,8}(\\.[0-9]{1,2})?d\\d{1,8}(\\.[0-9]{1,2})?h$");

	private BigDecimal day;
	private BigDecimal hour;

	public DayHour() {
		this.day = new BigDecimal(0);
		this.hour = new BigDecimal(0);
	}

	public DayHour(String dayHourStr) throws ClientException {
		dayHourStr = dayHourStr.toLowerCase();
		if (!WORK_TIME_PATTERN.matcher(dayHourStr).matches())
			throw new ClientException(1413,
					dayHourStr);

		// Splitting "1.5d12h" on d or h gives ["1.5", "12"], because split drops the trailing
		// empty piece after the h.
		String[] dayAndHour = dayHourStr.split("[dh]");
		this.day = new BigDecimal(dayAndHour[0]);
		this.hour = new BigDecimal(dayAndHour[1]);
		setDefaultScale();
	}

	public DayHour(BigDecimal day, BigDecimal hour) {
		super();
		this.day = day;
		this.hour = hour;
		setDefaultScale();
	}

	/**
	 * Days are the hours divided by the rate to two places, e.g. 12 hours at 8 per day gives
	 * 1.50d12.00h.
	 */
	public static DayHour newByHour(BigDecimal hour, BigDecimal hoursPerDay) {
		return new DayHour(hour.divide(hoursPerDay, 2, RoundingMode.HALF_UP),
				hour);
	}

	public static DayHour newByDay(BigDecimal day, BigDecimal hoursPerDay) {
		// e.g. 1.5 days at 8 hours per day gives 12 hours, stored as 1.50d12.00h.
		return new DayHour(day, day.multiply(hoursPerDay));
	}

	private void setDefaultScale() {
		this.day = this.day.setScale(2, RoundingMode.HALF_UP);
		this.hour = this.hour.setScale(2, RoundingMode.HALF_UP);
	}

	public BigDecimal getDay() {
		return day;
	}

	public BigDecimal getHour() {
		return hour;
	}

	@Override
	public String toString() {
		// The "0.##" format shows up to two decimals, matching the stored scale, so 1.25 days
		// prints as "1.25d" and the string form keeps its precision.
		DecimalFormat decimalFormat = new DecimalFormat("0.##");
		StringBuilder sb = new StringBuilder();
		sb.append(decimalFormat.format(day)).append("d");
		sb.append(decimalFormat.format(hour)).append("h");

		return sb.toString();
	}
}
