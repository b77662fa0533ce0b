/*
 * Static helpers that convert between second-based timestamps, Date values and formatted strings,
 * turn colon-separated durations into seconds and back, and record the first app start of each day
 * through SPUtils. Every method builds its own SimpleDateFormat per call, so no formatter state is
 * shared. str2Long turns a parse failure into 0, and str2Date turns one into the current time; the
 * colon helpers throw on malformed text.
 */
package com.melvino.bamb.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static final String DATE_yMd = "yyyyMMdd";                               //年月日，类似20200506
    public static final String DATE_yMdHms = "yyyyMMddHHmmss";                      //年月日时分秒    类似20200506154830
    public static final String DATE_YMD = "yyyy-MM-dd";                             //年月日，中间以-分隔，类似2020-05-06
    public static final String DATE_YMD_CHAR = "yyyy年MM月dd日";                             //年月日，中间是中文显示，类似 2020年05月06日
    public static final String DATE_HMS = "HH:mm:ss";                               //时分秒    类似15:48:25
    public static final String DATE_MS = "mm:ss";                                   //分秒    类似48:25
    public static final String DATE_S = "ss";                                       //秒    类似48
    public static final String DATE_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_YMD_HM = "yyyy-MM-dd HH:mm";

    //获取时间
    public static String getTime(Date date, String format) {
        SimpleDateFormat s = new SimpleDateFormat(format);
        return s.format(date);
    }

    public static String long2Str(long currentStatusTime, String pattern){
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        // Takes seconds, not milliseconds: the value is multiplied by 1000 before it becomes a
        // Date, so a millisecond input would land far in the future.
        return dateFormat.format(new Date(currentStatusTime * 1000L));
    }
    public static long str2Long(String currentStatusTime, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        int timeStamp = 0;
        try {
            // Milliseconds are divided down to seconds and cast to int, so the result only fits
            // while it stays at or below Integer.MAX_VALUE, 2147483647 seconds.
            timeStamp = (int) (dateFormat.parse(currentStatusTime).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return timeStamp;
    }

    public static Calendar str2Date(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_YMD, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the Calendar keeps the current moment from getInstance and no
            // error reaches the caller.
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 时间转换：今天、昨天显示为“今天/昨天 HH:mm”，其余显示日期
     *
     * @param date 秒级时间戳
     * @param isShowMinute 显示日期时是否带上时分
     */
    public static String getDateToString(long date, boolean isShowMinute) {
        String result = "";
        Date d1 = new Date(date * 1000L);

        int dataYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(d1));
        int dataDay = Integer.valueOf(new SimpleDateFormat("D").format(d1));

        Date d2 = new Date(System.currentTimeMillis());
        int nowYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(d2));
        int nowDay = Integer.valueOf(new SimpleDateFormat("D").format(d2));

        // Compares day-of-year numbers. Across a year boundary, yesterday matches only when today
        // is day 1 and the date is the last day of the previous year. Example: now is day 1 of
        // 2021 and the date is day 366 of 2020; 2020 % 4 == 0 and 2020 % 100 != 0 give 366, so the
        // yesterday label is chosen.
        if (nowYear - dataYear == 1) {
            if (nowDay == 1) {
                int lastYearDay = dataYear % 400 == 0 || dataYear % 4 == 0 && dataYear % 100 != 0 ? 366 : 365;
                if (dataDay == lastYearDay) {
                    result = "昨天";
                }
            }
        } else if (nowYear == dataYear) {
            // A gap of 0 gives today and 1 gives yesterday; any other gap, including a negative
            // one for a future date, falls through to the full date.
            int dayDis = nowDay - dataDay;
            if (dayDis == 0) {
                result = "今天";
            } else if (dayDis == 1) {
                result = "昨天";
            }

        }

        // An empty result means neither today nor yesterday matched, so the date itself is shown,
        // with or without hours and minutes.
        if (TextUtils.isEmpty(result)) {
            SimpleDateFormat format1;
            if (isShowMinute)
                format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            else
                format1 = new SimpleDateFormat("yyyy-MM-dd");

            return format1.format(d1);
        } else {
            SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
            return result + " " + format2.format(d1);
        }
    }

    public static int changeTimeFormat(String time) {
        // Example: 01:02:03 gives 1*3600 + 2*60 + 3 = 3723 and 02:03 gives 2*60 + 3 = 123. The
        // (x*100)/100 step returns x unchanged here. Other part counts return 0, a single part
        // throws on split[1], and non-digits throw NumberFormatException.
        String[] split = time.split(":");
        int sc = Integer.parseInt(split[0]);
        int s1 = Integer.parseInt(split[1]);
        int toatl = 0;
        if(split.length==3){
            int s2 = Integer.parseInt(split[2]);
            toatl = sc * 3600 + s1 * 60 + (s2*100) / 100;
        }else if(split.length==2){
            toatl = sc * 60 + (s1*100) / 100;
        }
        return toatl;
    }

    public static String changeTimeFormat2(String time) {
        String[] split = time.split(":");
        String toatl = "";
        // Drops a leading 00 hour, so 00:05:30 becomes 05:30; any other first part returns the
        // input as given. A 00 first part needs at least three parts.
        if("00".equals(split[0])){
            toatl = split[1] + ":" + split[2];
        }else {
            toatl=time;
        }
        return toatl;
    }

    public static String getFormatHMS(long seconds){
        // 360000 seconds is 100 hours, which would need three hour digits, so such inputs collapse
        // to zeros. Example: 3725 gives h 1, m 2, s 5 and 01:02:05.
        if(seconds>=360000){
            return "00:00:00";
        }
        int s = (int) (seconds % 60);//秒
        int m = (int) (seconds % 3600 / 60);//分
        int h = (int) (seconds / 3600);//时
        return String.format("%02d:%02d:%02d", h, m, s);
    }


    public static String  formatVideoDuration(long duration){
      String formatVideoDuration = "";
        long HOUR = 1000 * 60 * 60;
        long MIN = 1000 * 60;
        // Takes milliseconds: 3725000 gives hour 1, min 2, second 5 and 01:02:05, while 65000
        // gives hour 0 and 01:05. Leftover milliseconds are truncated.
        int hour = (int)(duration / HOUR);
        int min = (int)((duration - hour*HOUR) / MIN);
        int second = (int)(duration - hour*HOUR - min*MIN)/1000;

        if(hour==0){
          formatVideoDuration = String.format("%02d:%02d", min, second);
        }else{
          formatVideoDuration = String.format("%02d:%02d:%02d", hour, min, second);
        }

        return formatVideoDuration;
    }


    public static String getCurrentTime(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date());
    }

    public static int getSecondTimestamp() {
        Date date = new Date();
        // Derives seconds by cutting the last three digits off the millisecond string, so
        // 1588750110123 becomes 1588750110. Lengths other than 13 or 10 return 0.
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length == 13) {
            timestamp = timestamp.substring(0, length - 3 );
            return Integer.valueOf(timestamp);
        } else if (length == 10) {
            return Integer.valueOf(timestamp);
        }
        return 0;
    }


    public static boolean isTodayFirstStartApp(){
        // The key holds the last yyyy-MM-dd date seen. The dotted default never equals a formatted
        // date, so the first call ever returns true. A true result writes today's date, so only
        // the first call each day returns true.
        String nowTime = SPUtils.getInstance().getString("startAppTime", "2020.01.01");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_YMD);
        String todayStr = simpleDateFormat.format(new Date());
        if(TextUtils.isEmpty(todayStr)||TextUtils.isEmpty(nowTime))
            return false;
        if(!nowTime.equals(todayStr)){
            SPUtils.getInstance().put("startAppTime", todayStr);
            return true;
        }else{
            return false;
        }
    }

}
