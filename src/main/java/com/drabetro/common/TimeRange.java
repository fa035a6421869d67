/*
 * Holds a start and end time as strings, converting with Common.dateTimeToStr on each set and
 * Common.dateTimeFromStr on each get, so a Date keeps only what that string form records.
 */
package com.drabetro.common;

import java.util.Date;

public class TimeRange {
	private String start_time;
	private String end_time;

	public TimeRange() {

	}

	public Date getEnd_time() {
		return Common.dateTimeFromStr(this.end_time);
	}

	public Date getStart_time() {
		return Common.dateTimeFromStr(this.start_time);
	}

	public void setEnd_time(Date end_time) {
		this.end_time = Common.dateTimeToStr(end_time);
	}

	public void setStart_time(Date start_time) {
		this.start_time = Common.dateTimeToStr(start_time);
	}
}
