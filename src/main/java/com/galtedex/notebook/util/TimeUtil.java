/*
 * Builds display text for dates and durations on top of TimeFormatUtil. getMonthTimeText takes
 * today's yyyy-MM-dd string, splits it on '-', and labels the month and day in Chinese or English
 * depending on CountryUtil. getTimeList formats one moment as "date HH:mm weekday", using one of
 * the four date patterns, and returns seven space-joined combinations of those three parts.
 * getHourTime turns a count of seconds into mm:ss or hh:mm:ss with two-digit padding.
 */
package com.galtedex.notebook.util;

import java.util.ArrayList;
import java.util.List;

public class TimeUtil {

    //当天的月日文本和年份
    public static String[] getMonthTimeText() {
        boolean isChina = CountryUtil.isChinaLanguage();
        String textStr = isChina ? "月" : "Month";
        String textStr1 = isChina ? "日" : "Day";
        String[] strings = new String[2];
        // couponTimeFormat1 yields yyyy-MM-dd, so the split gives year, month and day in that
        // order; month and day keep their leading zeros.
        String date = TimeFormatUtil.couponTimeFormat1(System.currentTimeMillis());
        String[] dateStr = date.split("-");
        strings[0] = dateStr[1] + textStr + dateStr[2] + textStr1;
        strings[1] = dateStr[0];
        return strings;
    }
    /**
     * 获取时间日期
     * @param style
     * @return
     */
    public static List<String> getTimeList(int style) {
        return getTimeList(System.currentTimeMillis(), style);
    }
    public static List<String> getTimeList(long time, int style) {
        List<String> list = new ArrayList<>();
        // A time of 0 stands for the current moment. The round trip through a string and
        // Long.parseLong gives back the same long value.
        String format = time == 0 ? System.currentTimeMillis() + "" : time + "";
        // style indexes TimeFormatUtil.getTimeFormats, so only 0 to 3 are valid and other values
        // throw IndexOutOfBoundsException. Splitting on single spaces yields exactly three parts
        // because processTimeFormat joins the date, the time and the weekday with spaces.
        String[] times = TimeFormatUtil.processTimeFormat(Long.parseLong(format), TimeFormatUtil.getTimeFormats().get(style)).split(" ");
        //日期 HH:mm EEEE
        String date = times[0], time1 = times[1], day = times[2];
        String date_time = date.concat(" ").concat(time1);
        String date_day = date.concat(" ").concat(day);
        String day_time = day.concat(" ").concat(time1);
        String date_day_time = date_day.concat(" ").concat(time1);
        // Callers pick entries by index: 0 date+time, 1 date+weekday, 2 weekday+time, 3 date, 4
        // date+weekday+time, 5 weekday, 6 time.
        list.add(date_time);
        list.add(date_day);
        list.add(day_time);
        list.add(date);
        list.add(date_day_time);
        list.add(day);
        list.add(time1);
        return list;
    }


    /**
     * 获取0:00:00 格式时间
     *
     * @param time
     * @return
     */
    public static String getHourTime(int time) {
        StringBuilder sb = new StringBuilder();
        // Any value below 10, including negatives, takes this branch.
        if (time < 10) {
            return sb.append("00:0").append(time).toString();
        } else if (time >= 10 && time < 60) {
            return sb.append("00:").append(time).toString();
        } else if (time >= 60 && time < 3600) {
            // For example, 65 seconds gives 1 minute and 5 seconds, which the padding below turns
            // into "01:05".
            int minutes = time / 60;
            int seconds = time - minutes * 60;
            if (minutes < 10) {
                if (seconds < 10) {
                    return sb.append("0").append(minutes).append(":0").append(seconds).toString();
                } else {
                    return sb.append("0").append(minutes).append(":").append(seconds).toString();
                }
            } else {
                if (seconds < 10) {
                    return sb.append(minutes).append(":0").append(seconds).toString();
                } else {
                    return sb.append(minutes).append(":").append(seconds).toString();
                }
            }
        } else {
            // For example, 3725 gives 1 hour and 125 seconds left over, then 2 minutes and 5
            // seconds, which prints as "01:02:05". Hours of 100 or more print with all their
            // digits.
            int hours = time / 3600;
            int rest = time - hours * 3600;
            int minutes = rest / 60;
            int seconds = rest - minutes * 60;
            if (hours < 10) {
                if (minutes < 10) {
                    if (seconds < 10) {
                        return sb.append("0").append(hours).append(":0").append(minutes).append(":0").append(seconds).toString();
                    } else {
                        return sb.append("0").append(hours).append(":0").append(minutes).append(":").append(seconds).toString();
                    }
                } else {
                    if (seconds < 10) {
                        return sb.append("0").append(hours).append(":").append(minutes).append(":0").append(seconds).toString();
                    } else {
                        return sb.append("0").append(hours).append(":").append(minutes).append(":").append(seconds).toString();
                    }
                }
            } else {
                if (minutes < 10) {
                    if (seconds < 10) {
                        return sb.append(hours).append(":0").append(minutes).append(":0").append(seconds).toString();
                    } else {
                        return sb.append(hours).append(":0").append(minutes).append(":").append(seconds).toString();
                    }
                } else {
                    if (seconds < 10) {
                        return sb.append(hours).append(":").append(minutes).append(":0").append(seconds).toString();
                    } else {
                        return sb.append(hours).append(":").append(minutes).append(":").append(seconds).toString();
                    }
                }
            }
        }
    }


}
