/*
 * Turns yyyy-MM-dd strings into day counts by subtracting millisecond times and dividing by
 * 86,400,000, which truncates toward zero. Parse failures are swallowed: they give an empty
 * string, or true for isDateBigSmall.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils {
    
    /**
     * 计算两个日期差，利用 SimpleDateFormat和Date的getTime函数计算成long型的毫秒值，然后计算差天数。
     * @param sj1 yyyy-MM-dd 日期格式
     * @param sj2    yyyy-MM-dd 日期格式
     * @return
     */
 public static String getTwoDay(String sj1, String sj2) {
     SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
     Date date;
     String day = "";
     try {
         date = myFormatter.parse(sj1);
         Date mydate = myFormatter.parse(sj2);
         long day1 = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);
         day = day1 + "";
     } catch (Exception e) {
     }
     return day;
 }

 /**
  * Counts whole days from the given date to now and puts them into words. Over 365 days becomes
  * years, over 31 becomes months (dividing by 31), 0 becomes 今天, and anything else becomes N天前.
  * For example, 400 days gives 1年前, exactly 365 gives 11个月前, and exactly 31 gives 31天前.
  */
 public static String getTwoDay(String sj2) {
     SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
     String day = "";
     try {
         Date mydate = myFormatter.parse(sj2);
         long day1 = (System.currentTimeMillis() - mydate.getTime()) / (24 * 60 * 60 * 1000);
         if(day1>365){
        	 day1 = day1 / 365 ;
        	 day = day1 + "年前";
        	 
         }else if(day1>31){
        	 day1 = day1 / 31 ;
        	 day = day1 + "个月前";
        	 
         }else{
        	 if(day1 == 0)
        		 day = "今天";
        	 else
        		 day = day1 + "天前";
         }

     } catch (Exception e) {
     }
     return day;
 }

 /**
  * 比较日期大小
  * 
  * @param str_date_start
  * @param str_date_end
  * @param dateFormat
  *            日期格式，默认 yyyy-MM-dd
  * @return
  */
 public static boolean isDateBigSmall(String str_date_start, String str_date_end,
         String... dateFormat) {

     SimpleDateFormat myFormatter;
     // 指定参数则以传递的参数为标准
     if (dateFormat.length == 0) {
         myFormatter = new SimpleDateFormat("yyyy-MM-dd");
     } else {
         myFormatter = new SimpleDateFormat(dateFormat[0]);
     }
     Date date_start;
     try {
         date_start = myFormatter.parse(str_date_start);
         Date date_end = myFormatter.parse(str_date_end);
         long day1 = (date_start.getTime() - date_end.getTime()) / (24 * 60 * 60 * 1000);
         // Returns true only when start is at least one full day before end; a gap of less than a
         // day truncates to 0 and gives false.
         return day1 < 0;
     } catch (Exception e) {
     }

     // Reached only when parsing fails, which is treated as start being before end.
     return true;

 }
}
