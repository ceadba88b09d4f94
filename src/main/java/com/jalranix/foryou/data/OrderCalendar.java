/*
 * Builds a five-week booking calendar that starts on the Monday of the previous week. Only today
 * and the six days after it are bookable, and each bookable day gets seven hourly slots whose
 * availability is random. makeCalendar moves one java.util.Calendar forward a day at a time, while
 * makeOrderDay records each date and decides bookability from a running day index. getAllOrderDays
 * flattens the weeks into one Monday-to-Sunday sequence.
 */
package com.jalranix.foryou.data;

import com.tool.utils.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class OrderCalendar extends BaseDT {
	
	public List<WeekData> weekList;
	
	/**
	 * Logs through LogUtil.e, tagged with this class.
	 */
	private static void printf(String msg){
		LogUtil.e(OrderCalendar.class,msg);
	}
	
	public static class WeekData{
		public OrderDay Mon;
		public OrderDay Tue;
		public OrderDay Wed;
		public OrderDay Thu;
		public OrderDay Fri;
		public OrderDay Sat;
		public OrderDay Sun;
	}
	
	/**
	 * For a calendar from makeCalendar this returns 35 days, Monday through Sunday of each week in
	 * order. weekList must be non-null.
	 */
	public List<OrderDay> getAllOrderDays(){
		ArrayList<OrderDay> dayArrayList=new ArrayList<OrderDay>();
		for (WeekData weekData:weekList){
			dayArrayList.add(weekData.Mon);
			dayArrayList.add(weekData.Tue);
			dayArrayList.add(weekData.Wed);
			dayArrayList.add(weekData.Thu);
			dayArrayList.add(weekData.Fri);
			dayArrayList.add(weekData.Sat);
			dayArrayList.add(weekData.Sun);
		}
		return dayArrayList;
	}
	
	public static class OrderDay {
		public boolean canOrder;//是否可以预约
		public boolean orderFull;//预约是否已经满了
		public Day day;
		public ArrayList<OrderHour> orderHours;
		public boolean isSelect;

	}
	
	public static class OrderHour{
		public boolean canOrder;
		public String hour;
		public boolean isSelect;

	}
	
	public static class Day {
		public int year;
		/**
		 * month is 1-based because makeOrderDay adds 1 to Calendar.MONTH.
		 */
		public int month;
		public int date;
		/**
		 * weekDay keeps java.util.Calendar numbering, Sunday 1 through Saturday 7. This differs
		 * from the Monday-is-1 index used while building.
		 */
		public int weekDay;
		public boolean istoday=false;
	}
	
	public static OrderCalendar makeCalendar(){
		OrderCalendar calendar=new OrderCalendar();
		calendar.weekList=new ArrayList<WeekData>();
		Calendar c=Calendar.getInstance();
		Random random=new Random();
		int begin=0;
		int todayWeekDay=0;
		
		// 周一为 1，周日为 7
		todayWeekDay=c.get(Calendar.DAY_OF_WEEK);
		// Calendar.SUNDAY is 1, so subtracting it maps Monday (2) to 1 through Saturday (7) to 6.
		if(todayWeekDay!=Calendar.SUNDAY){
			todayWeekDay=todayWeekDay-Calendar.SUNDAY;
		}else{
			todayWeekDay=7;
		}
		
		// begin is the index of the first Monday shown. The current week's Monday therefore gets
		// index 1, and today gets index todayWeekDay.
		begin=-6;
		// Moving back 6 + todayWeekDay days lands on the Monday of the previous week. On a
		// Wednesday (index 3), for example, the calendar moves back 9 days.
		c.add(Calendar.DAY_OF_MONTH,begin-todayWeekDay);
		// Each pass fills one week, leaves c on the next Monday, and moves begin forward by 7 to
		// match.
		for(int i=0;i<5;i++){
			WeekData weekData=new WeekData();
			weekData.Mon=makeOrderDay(c,begin,todayWeekDay,random.nextBoolean());
			
			c.add(Calendar.DAY_OF_MONTH,1);
			weekData.Tue=makeOrderDay(c,begin+1,todayWeekDay,random.nextBoolean());
			
			c.add(Calendar.DAY_OF_MONTH,1);
			weekData.Wed=makeOrderDay(c,begin+2,todayWeekDay,random.nextBoolean());
			
			c.add(Calendar.DAY_OF_MONTH,1);
			weekData.Thu=makeOrderDay(c,begin+3,todayWeekDay,random.nextBoolean());
			
			c.add(Calendar.DAY_OF_MONTH,1);
			weekData.Fri=makeOrderDay(c,begin+4,todayWeekDay,random.nextBoolean());
			
			c.add(Calendar.DAY_OF_MONTH,1);
			weekData.Sat=makeOrderDay(c,begin+5,todayWeekDay,random.nextBoolean());
			
			c.add(Calendar.DAY_OF_MONTH,1);
			weekData.Sun=makeOrderDay(c,begin+6,todayWeekDay,random.nextBoolean());
			
			c.add(Calendar.DAY_OF_MONTH,1);
			begin+=7;
			
			calendar.weekList.add(weekData);
		}
		
		return calendar;
	}
	
	private static OrderDay makeOrderDay(Calendar c,int day,int todayWeekDay,boolean hasData){
		OrderDay orderDay=new OrderDay();
		orderDay.day=new Day();
		// The bookable window is the index range [todayWeekDay, todayWeekDay+7), which covers
		// today and the next six days. On a Wednesday (3), indices 3 to 9 run from this Wednesday
		// to next Tuesday. Days outside the window are marked full.
		orderDay.canOrder=(day>=todayWeekDay)&&(day<todayWeekDay+7);
		orderDay.day.istoday=(day==todayWeekDay);
		orderDay.orderFull=!orderDay.canOrder;
		orderDay.day.year=c.get(Calendar.YEAR);
		orderDay.day.month=c.get(Calendar.MONTH)+1;
		orderDay.day.date=c.get(Calendar.DAY_OF_MONTH);
		orderDay.day.weekDay=c.get(Calendar.DAY_OF_WEEK);
		
		// Only bookable days get hour slots; for other days orderHours stays null.
		if(orderDay.canOrder){
			orderDay.orderHours=makeOrderHours();
		}
		
		
		return orderDay;
	}
	
	
	
	private static ArrayList<OrderHour> makeOrderHours(){
		ArrayList<OrderHour> hourArrayList=new ArrayList<OrderHour>();
		Random random=new Random();
		
		for (int i=0;i<7;i++){
			OrderHour hour=new OrderHour();
			hour.canOrder=random.nextBoolean();
			// Makes seven slots labelled "9:00" through "15:00". Each slot's canOrder is a fresh
			// random boolean.
			hour.hour=String.format("%d:00",i+9);
			hourArrayList.add(hour);
		}
		
		return hourArrayList;
	}
}
