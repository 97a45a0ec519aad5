/*
 * Date and number helpers built on SimpleDateFormat and Random. They give the current time as
 * yyyy-MM-dd HH:mm, a random day between two yyyy-MM-dd dates, and random numbers in a range. Each
 * call creates its own formatter and Random.
 */
package com.belsanor.cyxtzdaka.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class DateUtils {

    static {
        new ThreadLocal<SimpleDateFormat>();
    }

    /**
     * 返回当前日期yyyy-MM-dd HH:mm
     */
    public static String currentDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date());
    }

    /**
     * Parses both bounds, picks a millisecond between them with randomLong, and formats that back
     * as yyyy-MM-dd. Any exception is printed and the method returns an empty string.
     */
    public static String randomDate(String beginDate, String endDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date start = format.parse(beginDate);//构造开始日期
            Date end = format.parse(endDate);//构造结束日期
            //getTime()表示返回自 1970 年 1 月 1 日 00:00:00 GMT 以来此 Date 对象表示的毫秒数。
            return format.format(randomLong(start.getTime(), end.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The result lies in [min, max) because nextInt excludes its bound; for example, (100, 999)
     * gives 100 to 998. When max is not above min the method returns 0.
     */
    public static long randomInt(int min, int max) {
        if (max > min) {
            return new Random().nextInt(max - min) + min;
        } else {
            return 0;
        }
    }

    public static long randomLong(long beginDate, long endDate) {
        // nextFloat lies in [0, 1) and the span is widened by 1, so after truncation the result
        // runs from beginDate up to endDate.
        return (long) (beginDate + new Random().nextFloat() * (endDate - beginDate + 1));
    }

}
