/*
 * Static helpers for the current time, a time moved by a Calendar field, and three fixed text
 * formats, all in the default time zone.
 */
package melnotro.ms.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

	public static Date getCurrentTime() {
		return new Date();
	}

	/**
	 * Now moved on by amount of the Calendar field, e.g. (Calendar.MINUTE, 5).
	 */
	public static Date getExpandTime(int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(field, amount);
		return calendar.getTime();
	}

	public static String getCurrentTimeStamp() {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
		// result is 14 digits, year first down to seconds.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	public static String getDDMMyyyy(Date date) {
		return new SimpleDateFormat("dd/MM/yyyy").format(date);
	}

	public static String getHHMMSS(Date date) {
		return new SimpleDateFormat("HH:mm:ss").format(date);
	}
}
