package com.galtedex.notebook.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeFormatUtil {

    public static final String dateFormat0 = "yyyy.MM.dd";
    public static final String dateFormat1 = "yyyy-MM-dd";
    public static final String dateFormat2 = "yyyy/MM/dd";
    public static final String dateFormat3 = "yyyy年MM月dd日";
    /**
     * The patterns are built on first use and the same list object is returned afterwards, so
     * changes made by a caller are seen by every later caller.
     */
    private static List<String> timeFormats;
    public static String yearStr, todayStr;

    /**
     * Today's date in each of the four patterns, as of this call, in a new list each time.
     */
    public static List<String> getDateFormats() {
        List<String> dateFormats = new ArrayList<>();
        long time = System.currentTimeMillis();
        dateFormats.add(getYmdFormat(time, dateFormat0));
        dateFormats.add(getYmdFormat(time, dateFormat1));
        dateFormats.add(getYmdFormat(time, dateFormat2));
        dateFormats.add(getYmdFormat(time, dateFormat3));
        return dateFormats;
    }

    /**
     * Same order as getDateFormats, so one index selects both a pattern and its sample text; valid
     * indexes are 0 to 3.
     */
    public static List<String> getTimeFormats() {
        if (null != timeFormats) {
            return timeFormats;
        }
        timeFormats = new ArrayList<>();
        timeFormats.add(dateFormat0);
        timeFormats.add(dateFormat1);
        timeFormats.add(dateFormat2);
        timeFormats.add(dateFormat3);
        return timeFormats;
    }

    public static String getYmdFormat(long time, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return format.format(new Date(time));
    }

    /**
     * 获取消息时间格式
     *
     * @param dateTime
     * @return
     */
    public static String getContentTime(long dateTime) {
        // todayStr and yearStr are filled anew on each call, so they follow the date.
        getYearTodayStr();
        Date date = new Date(dateTime);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat1);
        String time = format.format(date);
        // Comparing the yyyy-MM-dd text means "same calendar day in the default time zone"; such
        // times show only HH:mm.
        if (time.equals(todayStr)) {
            format = new SimpleDateFormat("HH:mm");
            return format.format(date);
        }
        // The "-" separators of dateFormat1 give [yyyy, MM, dd], with month and day still
        // zero-padded, e.g. "03月07日".
        String[] times = time.split("-");
        if (times[0].equals(yearStr)) {
            return times[1] + "月" + times[2] + "日";
        }
        return times[0] + "年" + times[1] + "月" + times[2] + "日";
    }

    // 获取年月日
    private static void getYearTodayStr() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat(dateFormat1);
        todayStr = format.format(date);
        if (todayStr != null) {
            yearStr = todayStr.split("-")[0];
        }
    }

    /**
     * 获取文件名
     *
     * @param time
     * @return
     */
    public static String getFileNameTime(long time) {
        Date data = new Date(time);
        // Fourteen digits from year to second, so names sort by time as plain strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(data);
    }


    public static String getHourYearTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm yyyy.MM.dd");
        return format.format(System.currentTimeMillis());
    }
    /**
     * 优惠券时间格式
     *
     * @param time
     * @return
     */
    public static String couponTimeFormat(long time) {
        Date data = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat2);
        return format.format(data);
    }

    public static String couponTimeFormat1(long time) {
        Date data = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat1);
        return format.format(data);
    }

    /**
     * 流程时间格式
     *
     * @param time
     * @return
     */
    public static String processTimeFormat(long time) {
        Date data = new Date(time);
        // EEEE prints the full weekday name in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm EEEE");
        return format.format(data);
    }

    /**
     * 流程时间格式
     *
     * @param time
     * @return
     */
    public static String processTimeFormat(long time, String splitFormat) {
        Date data = new Date(time);
        // The result is date, time and weekday joined by single spaces; TimeUtil.getTimeList
        // splits on those spaces, so splitFormat must not contain one.
        SimpleDateFormat format = new SimpleDateFormat(splitFormat + " HH:mm EEEE");
        return format.format(data);
    }


    /**
     * 流程时间格式
     *
     * @param time
     * @return
     */
    public static String processTimeFormat1(long time) {
        Date data = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(data);
    }

    public static String getYuanDaoTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(System.currentTimeMillis());
    }

    public static String getDayTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(time);
    }


    public static String getElectronicsTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss EEEE");
        return format.format(System.currentTimeMillis());
    }


}
