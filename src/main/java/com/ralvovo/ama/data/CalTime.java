/*
 * A Date kept at full millisecond precision, unlike the day-truncated CalDate; its constructors
 * mirror CalDate's and toString prints the GUI full date-time format.
 */
package com.ralvovo.ama.data;

import com.ralvovo.ama.util.TimeUtil;

import java.io.Serializable;
import java.util.Date;

public class CalTime extends java.util.Date implements Serializable {

	public CalTime() {
		super();
		setTime(System.currentTimeMillis());
	}

	public CalTime(long ms) {
		super(ms);
	}

	public CalTime(String y6d) throws Exception {
		this(TimeUtil.y6dToDate(y6d));
	}

	public CalTime(Date date) {
		super(date.getTime());
	}

	@Override
	public void setTime(long ms) {
		super.setTime(ms);
	}

	@Override
	public String toString() {
		return TimeUtil.getGuiFullDateTimeFormat().format(this);
	}

}
