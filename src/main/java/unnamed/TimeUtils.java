/*
 * Splits a millisecond instant, or the current time when given null, into GMT calendar fields.
 * Seconds, minutes and hours come from the second within the day, and the weekday comes from the
 * day count since the epoch. The date comes from a day-count conversion over 400-year Gregorian
 * eras, and the two tables give the days before each zero-based month.
 */
package unnamed;

import java.util.TimeZone;

public abstract class TimeUtils {
    public static final TimeZone GMT;
    public static final int[] DAYS_BEFORE_MONTH;
    public static final int[] DAYS_BEFORE_MONTH_LEAP;

    static {
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        GMT = timeZone;
        DAYS_BEFORE_MONTH = new int[]{0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        DAYS_BEFORE_MONTH_LEAP = new int[]{0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};
    }

    public static final GmtDate fromMillis(Long l) {
        long l1 = l != null ? l.longValue() : System.currentTimeMillis();
        long floorDiv = Math.floorDiv(l1, 1000L);
        long floorMod = Math.floorMod(floorDiv, 86400L);
        Long value = floorMod;
        int seconds = (int)(value % 60L);
        value = floorMod / 60L;
        int minute = (int)(value % 60L);
        value = floorMod / 3600L;
        int hour = (int)(value.longValue());

        int floorDiv2 = (int)Math.floorDiv(floorDiv, 86400);
        DayOfWeekHolder dayOfWeekHolder = DayOfWeekEnum.Companion;
        // Java's % can return a negative value, so 10 is added first: day 0 gives index 3 and day
        // -1 gives index 2.
        int ind = (floorDiv2 % 7 + 10) % 7;
        dayOfWeekHolder.getClass();
        DayOfWeekEnum dayOfWeek = (DayOfWeekEnum) DayOfWeekEnum.entries.get(ind);


        // Shifts the day count so it counts from 1 March of year 0. Traced for day 1: era 4, doe
        // 135081, yoe 369, doy 307 and mp 10, giving d 2, m 0 and y2 1970.
        int zeroDay = floorDiv2 + 719468;
        int era = (zeroDay >= 0 ? zeroDay : zeroDay - 146096) /
                        146097;
        int doe = zeroDay - era * 146097;
        int yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        int y = yoe + era * 400;
        int doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        int mp = (5 * doy + 2) / 153;
        int d = doy - (153 * mp + 2) / 5 + 1;
        int m = mp < 10 ? mp + 2 : mp - 10;
        int y2 = m <= 1 ? y + 1 : y;
        int isLeapYear = (y2 % 4 == 0 && (y2 % 100 != 0 || y2 % 400 == 0)) ? 1 : 0;

        int dayOfYear = d +
                (isLeapYear != 0 ? DAYS_BEFORE_MONTH_LEAP : DAYS_BEFORE_MONTH)[m];
        Object companion = GmtDate.Companion;
        MonthEnum.Companion.getClass();
        MonthEnum month = (MonthEnum) MonthEnum.entries.get(m);
        return new GmtDate(
                seconds,
                minute,
                hour,
                dayOfWeek,
                d,
                dayOfYear,
                month,
                y2,
                l1
        );
    }
}
