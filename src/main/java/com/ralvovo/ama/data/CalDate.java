/*
 * A Date that holds the start of its day: each constructor and setTime pass the milliseconds
 * through truncate, which cuts the time down to the day via TimeUtil. toString prints the value in
 * the GUI date format.
 */
package com.ralvovo.ama.data;

import com.ralvovo.ama.util.TimeUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class CalDate extends java.util.Date implements Serializable {

	public CalDate() {
		super();
		setTime(System.currentTimeMillis());
	}

	public CalDate(long ms) {
		super(truncate(ms));
	}

	public CalDate(String y6d) throws Exception {
		this(TimeUtil.y6dToDate(y6d));
	}

	public CalDate(Date date) {
		super(truncate(date.getTime()));
	}

	@Override
	public void setTime(long ms) {
		super.setTime(truncate(ms));
	}

	@Override
	public String toString() {
		return TimeUtil.getGuiDateFormat().format(this);
	}

	private static long truncate(long ms) {
		// truncate to day level
		return TimeUtil.truncTo(new Date(ms), Calendar.DAY_OF_MONTH).getTime()
				.getTime();
	}

}
