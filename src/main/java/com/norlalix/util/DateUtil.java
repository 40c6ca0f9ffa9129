/*
 * Formats a Date as a short relative time measured against the current clock, or as a 24-hour
 * clock time.
 */
package com.norlalix.util;

import android.text.format.DateFormat;

import java.util.Date;

public class DateUtil {

  private static long toSeconds(long date) {
    return date / 1000L;
  }

  private static long toMinutes(long date) {
    return toSeconds(date) / 60L;
  }

  private static long toHours(long date) {
    return toMinutes(date) / 60L;
  }

  public static String formatRelativeTime(Date date) {
    long delta = new Date().getTime() - date.getTime();

    String relativeDate = "";
    // The ranges are checked in order. Under a minute shows seconds; under 45 minutes shows the
    // 12-hour clock time; under 24 hours shows whole hours; under 48 hours adds a yesterday prefix
    // to the time; anything older shows month-day and time.
    if (delta < 1L * 60000L) {
      // seconds
      long seconds = toSeconds(delta);
      // A future date gives a negative delta and also lands here, showing 1.
      relativeDate = (seconds <= 0 ? 1 : seconds) + "秒前";
    } else if (delta < 45L * 60000L) {
      relativeDate = DateFormat.format("hh:mm",date).toString();
    } else if (delta < 24L * 3600000L) {
      // hours
      long hours = toHours(delta);
      relativeDate = (hours <= 0 ? 1 : hours) + "小时前";
    } else if (delta < 48L * 3600000L) {
      // yesterday
		relativeDate = "昨天 " +  DateFormat.format("hh:mm",date);
    } else {
      relativeDate = DateFormat.format("MM-dd hh:mm",date).toString();
    }

    return relativeDate;
  }
  
  public static String formatClock(Date date){
	// The kk pattern gives hours 01-24, unlike the 12-hour hh pattern used above.
	return DateFormat.format("kk:mm",date).toString();  
  }
}
