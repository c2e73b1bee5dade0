/*
 * Turns a timestamp string into a relative Chinese label by parsing it and grouping the elapsed
 * whole minutes.
 */
package com.ralrirex.ttnew.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppSysDateMgr {

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 转成距今的时间：刚刚、N分钟前、N小时前、N天前（30 天内），更早的显示 "yyyy-MM-dd"；
     * 为 null 或无法解析时返回 ""
     */
    public static String getDurationDate(String time) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return "";
        }
        // Integer division truncates: 90 minutes gives 1小时前 and 43199 minutes, just under 30 days,
        // gives 29天前. A future time gives a negative count and so 刚刚.
        long minutes = (System.currentTimeMillis() - date.getTime()) / (60 * 1000);
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
