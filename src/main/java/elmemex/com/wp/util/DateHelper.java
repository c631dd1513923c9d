/*
 * Converts between date-time strings in several layouts (ISO-style with a 'T', "yyyy-MM-dd
 * HH:mm[:ss]", packed digits such as yyyyMMddHHmm) and Date or millisecond values, and renders
 * durations as day, hour and minute text. The two-time methods share one path: each input goes
 * through strToDateLong to reach "yyyy-MM-dd HH:mm" and is parsed with DEFAULT_FORMAT1. The
 * millisecond gap is then split into whole days, leftover hours and leftover minutes. Every
 * formatter is created inside the call that uses it, in the default locale and time zone unless a
 * locale is passed, so no SimpleDateFormat is shared between calls. Most parse failures are caught
 * and turned into a fallback value instead of being thrown.
 */
package elmemex.com.wp.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 实现日期与字符串之间的转化
 * 
 */
public abstract class DateHelper {
    /**
     * 日期格式: yyyy-MM-dd HH:mm:ss
     */
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
 
	public static final String SPLIT_STRING="(中国标准时间)";
	
	public static final String FORMAT_STRING="yyyy-MM-dd HH:mm:ss";
	
	public static final String[] REPLACE_STRING = new String[]{"GMT+0800", "GMT+08:00"};
   
	
	private final static String DEFAULT_FORMAT1 = "yyyy-MM-dd HH:mm";
	private final static String DAY_FORMAT = "yyyyMMdd";

	/**
	 * Returns true when time2 is less than two whole days after time1. Days come from truncated
	 * division, so 47 hours gives days = 1 and true, while 48 hours gives 2 and false. An earlier
	 * time2 gives zero or negative days and also returns true. Any parse failure returns false.
	 */
	public static boolean match(String time1,String time2){
		DateFormat df = new SimpleDateFormat(DEFAULT_FORMAT1);
		try {
	        //结束日期
			Date end = df.parse(strToDateLong(time2));
	       //开始日期
			Date start = df.parse(strToDateLong(time1));
	        
			long diff = end.getTime() - start.getTime();;
	       //以天数为单位取整 
			long days = diff/(1000*60*60*24);
			// Removes the whole days so the hour and minute counts below are remainders: 50 h 30
			// min gives days = 2, then 2 h and 30 min.
			diff = diff-days*(1000*60*60*24);
			//以小时为单位
			long hours=diff/(1000*60*60);
			diff = diff-hours*(1000*60*60);
			//以分钟为单位取整
			long minutes = (diff/(1000*60));
			
			System.out.println(""+days+"天"+hours+"小时"+minutes+"分");
			if (days<=1) {
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
		}
		return false;
	}
	/**
	 * Uses the same day split as match. Within two days it returns the milliseconds from now until
	 * time2 as a decimal string; otherwise it returns time2 as "yyyy-MM-dd HH:mm". If any parse
	 * fails, the catch returns both converted inputs joined by " — ".
	 */
	public static String matchTime(String time1,String time2){
		DateFormat df = new SimpleDateFormat(DEFAULT_FORMAT1);
		try {
	        //结束日期
			Date end = df.parse(strToDateLong(time2));
	       //开始日期
			Date start = df.parse(strToDateLong(time1));
	        
			long diff = end.getTime() - start.getTime();;
	       //以天数为单位取整 
			long days = diff/(1000*60*60*24);
			diff = diff-days*(1000*60*60*24);
			//以小时为单位
			long hours=diff/(1000*60*60);
			diff = diff-hours*(1000*60*60);
			//以分钟为单位取整
			long minutes = (diff/(1000*60));
			
			System.out.println(""+days+"天"+hours+"小时"+minutes+"分");
			if (days<=1) {
				
					DateFormat simpleDateFormat1 = new SimpleDateFormat(DEFAULT_FORMAT);
				     Date b_time = simpleDateFormat1.parse(strToDateLong2(time1));
				     // df uses the minute pattern, so parsing the seconds-bearing string from
				     // strToDateLong2 stops after the minutes and the trailing seconds are
				     // ignored.
				     Date a_time = df.parse(strToDateLong2(time2));
				     // The value is negative once time2 has already passed.
				     long rs = a_time.getTime()- System.currentTimeMillis();
				     return rs+"";
				
			}else{
				return strToDateLong(time2);
			}
		} catch (Exception e) {
		   return strToDateLong(time1) + " — " + strToDateLong(time2);
		}
	}

	/**
	 * Returns only the whole-day count of the gap as text, e.g. 50 h 30 min gives "2".
	 */
	public static String timeDay(String time1,String time2){
		DateFormat df = new SimpleDateFormat(DEFAULT_FORMAT1);
		try {
	        //结束日期
			Date end = df.parse(strToDateLong(time2));
	       //开始日期
			Date start = df.parse(strToDateLong(time1));
	        
			long diff = end.getTime() - start.getTime();;
	       //以天数为单位取整 
			long days = diff/(1000*60*60*24);
			diff = diff-days*(1000*60*60*24);
			//以小时为单位
			long hours=diff/(1000*60*60);
			diff = diff-hours*(1000*60*60);
			//以分钟为单位取整
			long minutes = (diff/(1000*60));
			
			System.out.println(""+days+"天"+hours+"小时"+minutes+"分");
			return ""+days;
		} catch (Exception e) {
		   return strToDateLong(time1) + " — " + strToDateLong(time2);
		}
	}
	/**
	 * Returns the hours left over after whole days, padded to two digits below 10, so 50 h 30 min
	 * gives "02".
	 */
	public static String timeHour(String time1,String time2){
		DateFormat df = new SimpleDateFormat(DEFAULT_FORMAT1);
		try {
	        //结束日期
			Date end = df.parse(strToDateLong(time2));
	       //开始日期
			Date start = df.parse(strToDateLong(time1));
	        
			long diff = end.getTime() - start.getTime();;
	       //以天数为单位取整 
			long days = diff/(1000*60*60*24);
			diff = diff-days*(1000*60*60*24);
			//以小时为单位
			long hours=diff/(1000*60*60);
			diff = diff-hours*(1000*60*60);
			//以分钟为单位取整
			long minutes = (diff/(1000*60));
			
			System.out.println(""+days+"天"+hours+"小时"+minutes+"分");
			if (hours<10) {
				return "0"+hours;
			}
			return ""+hours;
		} catch (Exception e) {
		   return strToDateLong(time1) + " — " + strToDateLong(time2);
		}
	}
	
	/**
	 * Returns the minutes left over after days and hours, padded the same way: 50 h 5 min gives
	 * "05".
	 */
	public static String timeMinutes(String time1,String time2){
		DateFormat df = new SimpleDateFormat(DEFAULT_FORMAT1);
		try {
	        //结束日期
			Date end = df.parse(strToDateLong(time2));
	       //开始日期
			Date start = df.parse(strToDateLong(time1));
	        
			long diff = end.getTime() - start.getTime();;
	       //以天数为单位取整 
			long days = diff/(1000*60*60*24);
			diff = diff-days*(1000*60*60*24);
			//以小时为单位
			long hours=diff/(1000*60*60);
			diff = diff-hours*(1000*60*60);
			//以分钟为单位取整
			long minutes = (diff/(1000*60));
			
			System.out.println(""+days+"天"+hours+"小时"+minutes+"分");
			if (minutes<10) {
				return "0"+minutes;
			}
			return ""+minutes;
		} catch (Exception e) {
		   return strToDateLong(time1) + " — " + strToDateLong(time2);
		}
	}
	
	
	/**
	 * Unlike the methods above, both inputs must already be "yyyy-MM-dd HH:mm" because no
	 * strToDateLong step is applied. Returns true when time1 is not later than time2, and false on
	 * a parse failure.
	 */
	public static boolean matchTime1(String time1,String time2){
		
		try {
			DateFormat df = new SimpleDateFormat(DEFAULT_FORMAT1);
			Date date1 = df.parse(time1);
			Date date2 = df.parse(time2);
			 return date1.getTime()<=date2.getTime()?true:false;
		} catch (Exception e) {
		   return false;
		}
	}
	

    /**
     * Parses and reformats with the same seconds pattern, so a string the lenient parser accepts,
     * such as one with single-digit fields, comes back zero-padded. Unparseable input is returned
     * unchanged.
     */
    public static String timestamp2str(String string) {
		try {
			DateFormat df = new SimpleDateFormat(DEFAULT_FORMAT);
			Date date = df.parse(string);
			SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT);
			return sdf.format(date);
		} catch (Exception e) {
		        return string;
		}
	}

    
    
	
	 // 将 yyyy-MM-dd'T'HH:mm:ss 格式的字符串转为 yyyy-MM-dd HH:mm，失败时原样返回
     public static String strToDateLong(String time) {
            // Parsing stops after the seconds, so trailing milliseconds or an offset are ignored:
            // an input ending "T08:05:30.000+08:00" ends up as "... 08:05".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                            Locale.US);
            // 24小时记时
            Date date;
            // Preloaded with the input so that a parse failure returns it as is.
            String string=time;
			try {
				date = sdf.parse(time);
			    SimpleDateFormat sdf1 = new SimpleDateFormat(DEFAULT_FORMAT1);
			    string = sdf1.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
            return string;
    }
    
	 // 将 yyyy-MM-dd'T'HH:mm:ss 格式的字符串转为 yyyy-MM-dd HH:mm:ss，失败时原样返回
    public static String strToDateLong2(String time) {
           SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                           Locale.US);
           // 24小时记时
           Date date;
           String string=time;
			try {
				date = sdf.parse(time);
			    SimpleDateFormat sdf1 = new SimpleDateFormat(DEFAULT_FORMAT);
			    string = sdf1.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
           return string;
   }
    
    /**
     * Parses the ISO-style string, round-trips it through Date.toString() and an English "EEE MMM
     * dd HH:mm:ss zzz yyyy" parser, then prints it with seconds. Any ParseException returns the
     * input unchanged.
     */
    public static String switchCreateTime(String createtime){
    	
    	String time=createtime;
    	SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    	
    	try {
			// Date.toString() writes this English layout with the default zone's short name, which
			// is what the second parser reads back.
			String strDate=sd.parse(createtime).toString();
			SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
			Date date = sdf.parse(strDate);
			 SimpleDateFormat sdf1 = new SimpleDateFormat(DEFAULT_FORMAT);
			 time = sdf1.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	return time;
    	
    }
    
    /**
     * Runs the reverse direction: "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd'T'HH:mm:ss.SSSZ". Seconds
     * and milliseconds are always 00 and 000, and the default zone's offset is appended, e.g.
     * "+0800". A failure returns the input.
     */
    public static String strToDateLong1(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT1);
        String string=time;
        // 24小时记时
        Date date;
		try {
			date = sdf.parse(time);
		    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                    Locale.US);
		    string = sdf1.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
        return string;
}
    
    
    /**
     * Reads an ISO 8601 string with milliseconds and an offset such as "+08:00" or "Z" (the XXX
     * pattern), then prints it in the device's default zone with seconds. The middle step reparses
     * Date.toString() with a UK-locale parser. Any ParseException returns the input.
     */
    public static String dealDateFormat(String oldDateStr) {  
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        Date date = null;  
        try {  
            date = df.parse(oldDateStr);  
            SimpleDateFormat df2 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy",Locale.UK);
            Date date1 = df2.parse(date.toString());
            SimpleDateFormat df3 = new SimpleDateFormat(DEFAULT_FORMAT);
            return df3.format(date1);  
        } catch (ParseException e) {  
            e.printStackTrace();  
        }  
        return oldDateStr;  
    }  
	
    /**
     * Returns "startDate" as now and "enDate" as now plus hour hours, both in "yyyy-MM-dd HH:mm".
     * When hour exceeds 24, enDate becomes the last minute of the month the shifted time falls in:
     * hour 48 from the 10th of a 31-day month gives the 31st at "23:59". A negative hour moves
     * enDate back.
     */
    public static HashMap<String, String> getShortCarTime(int hour){
		
		HashMap<String, String> hashMap=new HashMap<String, String>();

		Calendar rightNow = Calendar.getInstance();
		rightNow.add(Calendar.HOUR, hour);
		String dateFormat = "yyyy-MM-dd HH:mm";
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		String dateString = formatter.format(rightNow.getTimeInMillis());
		
		long time=System.currentTimeMillis();
		
		String date = formatter.format(time);
		
		if(hour>24){
			
			try {
				// If this reparse fails, enDate is stored as null.
				Date parse = formatter.parse(dateString);   
				dateString=getSupportEndDayofMonth(parse);
				Log.w("ct--", "getShortCarTime enDate == "+dateString);
				} catch (ParseException e) {   
					dateString=null;
					e.printStackTrace();
					}
				}
		
		
		hashMap.put("startDate", date);
		hashMap.put("enDate", dateString);
		
		System.out.println("获取当前系统时间为:" + date);
		System.out.println(hour + "小时后的时间为:" + dateString);
		
		return hashMap;
		
	}
    
    /**
     * Same flow as getShortCarTime, but both values use "yyyy-MM-dd". When hour exceeds 24, enDate
     * comes from getSupportEndDayofMonth and so carries " 23:59", while startDate has no time
     * part.
     */
    public static HashMap<String, String> getShortCarTimeDouyin(int hour){
		
		HashMap<String, String> hashMap=new HashMap<String, String>();

		Calendar rightNow = Calendar.getInstance();
		rightNow.add(Calendar.HOUR, hour);
		String dateFormat = "yyyy-MM-dd";
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		String dateString = formatter.format(rightNow.getTimeInMillis());
		
		long time=System.currentTimeMillis();
		
		String date = formatter.format(time);
		
		if(hour>24){
			
			try {
				Date parse = formatter.parse(dateString);   
				dateString=getSupportEndDayofMonth(parse);
				Log.w("ct--", "getShortCarTime enDate == "+dateString);
				} catch (ParseException e) {   
					dateString=null;
					e.printStackTrace();
					}
				}
		
		
		hashMap.put("startDate", date);
		hashMap.put("enDate", dateString);
		
		System.out.println("获取当前系统时间为:" + date);
		System.out.println(hour + "小时后的时间为:" + dateString);
		
		return hashMap;
		
	}
    
    
    // 获取当月营业结束时间
	public static String getSupportEndDayofMonth(Date date){
		// Moves the date to the last day of its own month at 23:59:59.999; getActualMaximum gives
		// 28 to 31 depending on month and leap year. The output pattern drops seconds, so the
		// result ends in "23:59".
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		String effectiveTime = formatter.format(cal.getTime());
		return effectiveTime;
	}

	/**
	 * 获取当月剩余天数
	 * @return
	 */
	public static int getMonEndDay() {

		// Counts the days left after today in the current month: 0 on the last day, 30 on the 1st
		// of a 31-day month. The fallback 1 is returned only if the Calendar calls throw.
		Calendar cal = Calendar.getInstance();

		try {
			int actualMaximum = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			int day = cal.get(Calendar.DAY_OF_MONTH);
			return actualMaximum - day;
		}catch (Exception e){
			e.printStackTrace();
		}
		return 1;

	}
 
    /** 
     * 日期转换成字符串 
     *
     * @param date 
     * @return String 
     */  
    public static String dateToStrLong(Date date) {  
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT1);  
        return sdf.format(date);  
    }  
    
    public static String dateToStr(Date date) {
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    	return sdf.format(date);
    }


	/**
	 * 将 yyyy-MM-dd HH:mm:ss 的字符串转换成 yyyy-MM-dd HH:mm，失败时返回 null
	 *
	 * @param str
	 * @return String
	 */
	public static String dateToStr(String str) {

		// Stays null when str does not parse, so callers get null instead of the input, unlike
		// most converters here.
		String string=null;
		try {
			DateFormat sdf1 = new SimpleDateFormat(DEFAULT_FORMAT);
			Date date = sdf1.parse(str);
			SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT1);
			string = sdf.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return string;
	}
    
    
    public static String dateToStrLong1(Date date) {  
        // Local time with milliseconds and no zone offset, e.g. "...T08:05:30.123".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");  
        return sdf.format(date);  
    }
    
	
	/**
	 * 将yyyyMMddHHmm的时间格式化为yyyy-MM-dd HH:mm
	 * 
	 * @param iscTime
	 * @return
	 */
	public static String timestamp2strDay(String iscTime) {
		// Null or empty input is returned as is.
		if (TextUtils.isEmpty(iscTime)) {
			return iscTime;
		}
		String timestamp = "";
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm");
			Date date = sdf1.parse(iscTime);
			SimpleDateFormat df = new SimpleDateFormat(DEFAULT_FORMAT1);
			timestamp = df.format(date);
			// The text assigned just above is what the method returns. Calling format with a
			// String argument throws IllegalArgumentException, the empty catch swallows it, and
			// timestamp keeps the df result. Unparseable input leaves "".
			timestamp = sdf1.format(iscTime);

		} catch (Exception e) {
		}
		return timestamp;
	}

	/**
	 * Same flow as timestamp2strDay: yyyyMMddHHmmss in, yyyy-MM-dd HH:mm:ss out, "" on a parse
	 * failure.
	 */
	public static String timestamp2strallDay(String iscTime) {
		if (TextUtils.isEmpty(iscTime)) {
			return iscTime;
		}
		String timestamp = "";
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
			Date date = sdf1.parse(iscTime);
			SimpleDateFormat df = new SimpleDateFormat(DEFAULT_FORMAT);
			timestamp = df.format(date);
			timestamp = sdf1.format(iscTime);

		} catch (Exception e) {
		}
		return timestamp;
	}
	
	
	/**
	 * Same flow as timestamp2strDay: yyyyMMddHHmmss in, seconds dropped to give yyyy-MM-dd HH:mm.
	 */
	public static String timestamp2strallFen(String iscTime) {
		if (TextUtils.isEmpty(iscTime)) {
			return iscTime;
		}
		String timestamp = "";
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
			Date date = sdf1.parse(iscTime);
			SimpleDateFormat df = new SimpleDateFormat(DEFAULT_FORMAT1);
			timestamp = df.format(date);
			timestamp = sdf1.format(iscTime);

		} catch (Exception e) {
		}
		return timestamp;
	}
	
	/**
	 * Parses and prints with the same packed pattern, so the output of dateReplace on a
	 * "yyyy-MM-dd HH:mm:ss" string fits here. Returns "" on a parse failure.
	 */
	public static String timestamp2strallFeng(String iscTime) {
		if (TextUtils.isEmpty(iscTime)) {
			return iscTime;
		}
		String timestamp = "";
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
			timestamp = sdf1.format(sdf1.parse(iscTime));

		} catch (Exception e) {
		}
		return timestamp;
	}

	/**
	 * Same flow as timestamp2strDay with yyyyMMddHHmm in and only yyyy-MM-dd out.
	 */
	public static String timeFormatYMd(String iscTime) {
		if (TextUtils.isEmpty(iscTime)) {
			return iscTime;
		}
		String timestamp = "";
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm");
			Date date = sdf1.parse(iscTime);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			timestamp = df.format(date);
			timestamp = sdf1.format(iscTime);

		} catch (Exception e) {
		}
		return timestamp;
	}

	/**
	 * Same flow with yyyyMMddHHmm in and "MM-dd HH:mm" out.
	 */
	public static String timeFormatMdHm(String iscTime) {
		if (TextUtils.isEmpty(iscTime)) {
			return iscTime;
		}
		String timestamp = "";
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm");
			Date date = sdf1.parse(iscTime);
			SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
			timestamp = df.format(date);
			timestamp = sdf1.format(iscTime);

		} catch (Exception e) {
		}
		return timestamp;
	}

	/**
	 * Same flow with yyyyMMddHHmm in and only "HH:mm" out.
	 */
	public static String timeFormatHm(String iscTime) {
		if (TextUtils.isEmpty(iscTime)) {
			return iscTime;
		}
		String timestamp = "";
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm");
			Date date = sdf1.parse(iscTime);
			SimpleDateFormat df = new SimpleDateFormat("HH:mm");
			timestamp = df.format(date);
			timestamp = sdf1.format(iscTime);

		} catch (Exception e) {
		}
		return timestamp;
	}

	/**
	 * 获取格式化后的时间字符串
	 * 
	 * @param timestamp
	 * @param format
	 *            时间串的格式，如传"yyyyMMdd"则会返回那样一个格式的字符串
	 * @return String 格式化后的时间串
	 * */
	public static String dateFormat(long timestamp, String format) {
		// An invalid pattern makes the SimpleDateFormat constructor throw
		// IllegalArgumentException, which is not caught here.
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		Date date = new Date(timestamp);
		return formatter.format(date);
	}

	/**
	 * 获取格式化后的时间字符串，格式为 yyyy-MM-dd HH:mm
	 * 
	 * @param timestamp
	 * @return String 格式化后的时间串
	 * */
	public static String dateFormat(long timestamp) {
		return dateFormat(timestamp, DEFAULT_FORMAT1);
	}

	/**
	 * 获取当前时间的指定格式的字符串
	 * 
	 * @param format
	 *            时间串的格式，如传"yyyyMMdd"则会返回那样一个格式的字符串
	 * @return String 格式化后的时间串
	 * */
	public static String dateFormat(String format) {
		return dateFormat(System.currentTimeMillis(), format);
	}
	
	
	/**
	 * 时间转换   传入离现在的时间差
	 * @param paststr
	 * @param nowstr
	 * @return
	 */
	public static String calculationDate(String paststr, String nowstr) {
		// Measures the duration from paststr to nowstr, or to the current time when nowstr is null
		// or blank; both are "yyyy-MM-dd HH:mm:ss". Whole days print only days (48 h gives "2天").
		// A whole-hour remainder adds hours (26 h gives "1天2小时"). Otherwise minutes are added and
		// zero days are omitted (90 min gives "1小时30分钟"). Seconds are dropped, and a parse failure
		// returns paststr.
		String times = paststr;
		try {

			DateFormat df = new SimpleDateFormat(DEFAULT_FORMAT);
			Date oldDate = df.parse(paststr);
			Date currentDate = new Date();
			if (nowstr != null && !nowstr.trim().equals("")) {
				currentDate = df.parse(nowstr);
			}

			Calendar cal1 = Calendar.getInstance();
			cal1.setTime(oldDate);
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(currentDate);
			Integer daySec=24 * 60 * 60 * 1000;
			Integer hourSec=60 * 60 * 1000;
			Integer minSec=60 * 1000;
			// 时间差
			long diff =  cal2.getTimeInMillis()-cal1.getTimeInMillis();
			// 余数
			long sub=diff%daySec;
			
			if(diff%daySec==0){
				times= (diff / 1000 / 60 / 60 / 24)+ "天";
			}else if(diff%daySec!=0&&sub%hourSec==0){
				times=  (diff / daySec)+"天"+(sub/hourSec)+"小时";
			}else{
				if((diff / daySec)==0){
					times= (sub/hourSec)+"小时"+((sub%hourSec)/minSec)+"分钟";
				}else{
					times=  (diff / daySec)+"天"+(sub/hourSec)+"小时"+((sub%hourSec)/minSec)+"分钟";
				}
			}
			
		} catch (Exception e) {

		}

		return times;
	}
	
	/**
	 * 时间字符串替换
	 * @param paststr
	 * @return
	 */
	public static String dateReplace(String paststr)
	{
		String times = paststr;
		try{
			// Strips "-", spaces and ":" so "yyyy-MM-dd HH:mm:ss" becomes the 14-digit
			// yyyyMMddHHmmss form; none of these characters is special in replaceAll's regex. A
			// null input throws inside the try and null is returned.
			times = times.replaceAll("-", "");
			times = times.replaceAll(" ", "");
			times = times.replaceAll(":", "");
		}catch(Exception e)
		{
	
		}
		
		return times;
	}

	/**
	 * Returns true when time ("yyyy-MM-dd HH:mm:ss") is now or later. An unparseable string leaves
	 * spdb at 0, so the result is false.
	 */
	public static boolean compareTime(String time){
		
		 SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_FORMAT);
         //代表现在的时间
         long current = System.currentTimeMillis();
         //代表自1970年1月1日0点0分到spdb时间的毫秒数
         long spdb = 0;
		try {
			spdb = simpleDateFormat.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
         return spdb>=current;
	}
	/**
     * 获取时间
     * @param currentTime
     * @return
     */
    public static String getCountTimeByLong(long currentTime) {
      // Formats a millisecond duration as "HH:mm:ss" without wrapping hours at 24: 90061000 ms is
      // 25 h 1 min 1 s, giving "25:01:01". The int cast of seconds caps usable input at about 68
      // years.
      int totalTime = (int) (currentTime / 1000);//秒
      int hour = 0, minute = 0, second = 0;

      // A negative duration passes none of the three checks and prints "00:00:00".
      if (3600 <= totalTime) {
          hour = totalTime / 3600;
          totalTime = totalTime - 3600 * hour;
      }
      if (60 <= totalTime) {
          minute = totalTime / 60;
          totalTime = totalTime - 60 * minute;
      }
      if (0 <= totalTime) {
          second = totalTime;
      }
      StringBuilder sb = new StringBuilder();
      if (hour < 10) {
          sb.append("0").append(hour).append(":");
      } else {
          sb.append(hour).append(":");
      }
      if (minute < 10) {
          sb.append("0").append(minute).append(":");
      } else {
          sb.append(minute).append(":");
      }
      if (second < 10) {
          sb.append("0").append(second);
      } else {
          sb.append(second);
      }
      return sb.toString();
  }
    
    public static String getCountTimeByLongHour(long currentTime) {
        // Only the total whole hours, padded to two digits: 90061000 ms gives "25", and under one
        // hour gives "00".
        int totalTime = (int) (currentTime / 1000);//秒
        int hour = 0;

        if (3600 <= totalTime) {
            hour = totalTime / 3600;
        }
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0").append(hour);
        } else {
            sb.append(hour);
        }
        return sb.toString();
    }
    
    /**
     * 获取时间
     * @param currentTime
     * @return
     */
    public static String getCountTimeByLongMinute(long currentTime) {
        // Returns only the minutes within the current hour; 90061000 ms gives "01".
        int totalTime = (int) (currentTime / 1000);//秒
        int hour = 0, minute = 0;

        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
        }
        StringBuilder sb = new StringBuilder();
        if (minute < 10) {
            sb.append("0").append(minute);
        } else {
            sb.append(minute);
        }
        return sb.toString();
    }
    
    /**
     * 获取时间
     * @param currentTime
     * @return
     */
    public static String getCountTimeByLongSecond(long currentTime) {
        // Returns only the seconds within the current minute; 90061000 ms gives "01".
        int totalTime = (int) (currentTime / 1000);//秒
        int hour = 0, minute = 0, second = 0;

        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        if (0 <= totalTime) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }
    
}
