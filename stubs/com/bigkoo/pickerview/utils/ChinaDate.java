// Stand-in for Android-PickerView's ChinaDate lunar helpers (com.contrarywind:Android-PickerView, not served): lunar years, months and days and their conversion, computed with the platform's ICU ChineseCalendar.
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * android.icu.util.ChineseCalendar exists only from API level 24, so these helpers fail on older
 * devices; Android-PickerView's ChinaDate needs no ICU.
 */
public class ChinaDate {
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * 时辰 of each hour of the day, e.g. hour 0 and hour 23 are 子时.
     */
    public static final String[] Time = {"子时", "丑时", "丑时", "寅时", "寅时", "卯时", "卯时", "辰时", "辰时", "巳时", "巳时", "午时",
            "午时", "未时", "未时", "申时", "申时", "酉时", "酉时", "戌时", "戌时", "亥时", "亥时", "子时"};
    /**
     * ICU's extended Chinese year of a Gregorian year's lunar year: 2024 is 4661.
     */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    /**
     * 干支 year name, e.g. 2024 gives 甲辰.
     */
    public static String oneYear(int year) {
        int index = year - 4;
        return GAN[(index % 10 + 10) % 10] + ZHI[(index % 12 + 12) % 12];
    }

    public static List<String> getYears(int startYear, int endYear) {
        List<String> years = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            years.add(year + oneYear(year));
        }
        return years;
    }

    /**
     * The leap month (1 to 12) of a lunar year, or 0 when it has none.
     */
    public static int leapMonth(int year) {
        ChineseCalendar cal = start(year, 1, false);
        for (int i = 0; i < 13; i++) {
            if (cal.get(ChineseCalendar.EXTENDED_YEAR) != year + EXTENDED_YEAR_OFFSET) {
                break;
            }
            if (cal.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return cal.get(ChineseCalendar.MONTH) + 1;
            }
            cal.add(ChineseCalendar.MONTH, 1);
        }
        return 0;
    }

    /**
     * The month names of a lunar year in order, the leap month after the month it repeats.
     */
    public static List<String> getMonths(int year) {
        List<String> months = new ArrayList<>();
        int leap = leapMonth(year);
        for (int month = 1; month <= 12; month++) {
            months.add(MONTHS[month - 1] + "月");
            if (month == leap) {
                months.add("闰" + MONTHS[month - 1] + "月");
            }
        }
        return months;
    }

    public static int monthDays(int year, int month, boolean leap) {
        return start(year, month, leap).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    public static String getChinaDate(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS[day % 10];
    }

    /**
     * The lunar date of a solar date, e.g. 2024-02-10 gives 甲辰年正月初一.
     */
    public static String oneDay(int year, int month, int day) {
        int[] lunar = solarToLunar(year, month, day);
        return oneYear(lunar[0]) + "年" + (lunar[3] == 1 ? "闰" : "") + MONTHS[lunar[1] - 1] + "月" + getChinaDate(lunar[2]);
    }

    public static List<String> getLunarDays(int maxDay) {
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= maxDay; day++) {
            days.add(getChinaDate(day));
        }
        return days;
    }

    /**
     * Lunar year, month (1 to 12), day and leap flag (1 or 0) of a solar date.
     */
    public static int[] solarToLunar(int year, int month, int day) {
        ChineseCalendar cal = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        return new int[]{cal.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET, cal.get(ChineseCalendar.MONTH) + 1,
                cal.get(ChineseCalendar.DAY_OF_MONTH), cal.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    /**
     * The solar date of a lunar date.
     */
    public static Date lunarToSolar(int year, int month, int day, boolean leap) {
        ChineseCalendar cal = start(year, month, leap);
        cal.set(ChineseCalendar.DAY_OF_MONTH, day);
        return cal.getTime();
    }

    private static ChineseCalendar start(int year, int month, boolean leap) {
        ChineseCalendar cal = new ChineseCalendar();
        cal.clear();
        cal.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        cal.set(ChineseCalendar.MONTH, month - 1);
        cal.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        cal.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return cal;
    }
}
