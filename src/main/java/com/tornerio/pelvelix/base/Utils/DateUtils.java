/*
 * Parses server timestamps in PATTERN form into Dates, building a fresh SimpleDateFormat on each
 * call; a ParseException reaches the caller.
 */
package com.tornerio.pelvelix.base.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * The server's time format.
     */
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 解析服务器时间，如 "2017-06-01 10:00:00"
     */
    public static Date parse(String time) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
    }
}
