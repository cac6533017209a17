/*
 * Shows bottom-anchored popup windows with wheel pickers, either for a start and end year-month
 * range or for a single year, month and day, and reports the chosen strings through GetDateResult.
 * Both popups share three static label lists that are filled once on first use and then reused for
 * the life of the process. Each popup hides the soft keyboard and fills its wheels from those
 * lists. On the complete tap it maps every wheel position back to a list entry, hands the strings
 * to the callback and dismisses itself.
 */
package com.mivitec.employ.furypraise.note.ctrl;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evreto.storage.ApplicationCache;
import com.evreto.util.DateUtil;
import com.evreto.util.viewutils.PopupWindowUtils;
import com.evreto.view.ABWheelView;
import com.mivitec.employ.furypraise.R;

import java.util.ArrayList;
import java.util.List;

public class DatePopupWindowUtils {

	/**
	 * These lists are static and filled only while empty, so the current year read on the first
	 * call fixes the year labels until the process ends.
	 */
	private static List<String> list_year = new ArrayList<String>();
	private static List<String> list_month = new ArrayList<String>();
	private static List<String> list_day = new ArrayList<String>();

	/** 获取年份 */
	private static void getYear() {

		// The year is the text before the first dash of DateUtil's current date; a date that does
		// not start with a numeric year makes parseInt throw.
		int curYear = Integer.parseInt(DateUtil.getCurrentDate().split("-")[0]);
		if (list_year == null || list_year.size() == 0) {
			int year = 1977;
			for (int i = 0; i < 60; i++) {
				// Years run upward from 1977, and once a year passes the current one "至今" is
				// appended and the loop stops. With a current year of 2024 the list is "1977" to
				// "2024" followed by "至今", 49 entries. From a current year of 2036 on, the 60-pass
				// limit ends the list at "2036" with no "至今".
				if (curYear < year) {
					list_year.add("至今");
					break;
				}
				list_year.add("" + year);
				year++;
			}
		}
	}

	/** 获取月份 */
	private static void getMonth() {
		if (list_month == null || list_month.size() == 0) {
			int month = 1;
			for (int i = 0; i < 12; i++) {
				list_month.add("" + month);
				month++;
			}
		}
	}

	/** 获取日 */
	private static void getDay() {
		if (list_day == null || list_day.size() == 0) {
			int day = 1;
			for (int i = 0; i < 32; i++) {
				list_day.add("" + day);
				day++;
			}
		}
	}

	public static void showPopwindow(View parentView, final GetDateResult dateResult) {

		int h = (int) ApplicationCache.context.getResources().getDimension(R.dimen.y480);
		final PopupWindow popupWindow = PopupWindowUtils.getPopupWindow(R.layout.popup_note_single_create, h);
		View view = popupWindow.getContentView();

		// 设置窗口显示
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

		TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_title.setText("选择起止时间");
		TextView txt_complete = (TextView) view.findViewById(R.id.txt_complete);
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) ((Activity) ApplicationCache.context).getSystemService(ApplicationCache.context.INPUT_METHOD_SERVICE);
		// Getting the manager casts ApplicationCache.context to Activity, so that context must be
		// an Activity or the cast throws ClassCastException.
		if (imm != null) {
			imm.hideSoftInputFromWindow(((Activity) ApplicationCache.context).getWindow().getDecorView().getWindowToken(), 0);
		}

		// 填充年月数据
		getYear();
		getMonth();
		// 初始化数据
		final ABWheelView wheelview_year_start = (ABWheelView) view.findViewById(R.id.wheelview_year_start);
		String color[] = { "#000000", "#999999", "#cccccc" };
		wheelview_year_start.setColor(color);
		// In list_year, index 33 holds "2010" and index 34, used for the end wheel, holds "2011".
		wheelview_year_start.setSelection(33);
		// Dropping the last entry normally removes "至今", so only the end wheel can report an open
		// end.
		wheelview_year_start.setItems(list_year.subList(0, (list_year.size() - 1)));// 开始年份不含最后一项
		final ABWheelView wheelview_month_start = (ABWheelView) view.findViewById(R.id.wheelview_month_start);
		wheelview_month_start.setColor(color);
		wheelview_month_start.setSelection(6);
		wheelview_month_start.setItems(list_month);

		final ABWheelView wheelview_year_end = (ABWheelView) view.findViewById(R.id.wheelview_year_end);
		wheelview_year_end.setColor(color);
		wheelview_year_end.setSelection(34);
		wheelview_year_end.setItems(list_year);
		final ABWheelView wheelview_month_end = (ABWheelView) view.findViewById(R.id.wheelview_month_end);
		wheelview_month_end.setColor(color);
		wheelview_month_end.setSelection(6);
		wheelview_month_end.setItems(list_month);

		txt_complete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each wheel position is treated as two past its list index, so position 2 maps to
				// entry 0. A position below 2 makes get throw IndexOutOfBoundsException.
				int year_start = wheelview_year_start.getSeletedPosition();
				int month_start = wheelview_month_start.getSeletedPosition();

				int year_end = wheelview_year_end.getSeletedPosition();
				int month_end = wheelview_month_end.getSeletedPosition();

				// 得到展示的实际的年月
				String str_year_start = list_year.get(year_start - 2);
				String str_month_start = list_month.get(month_start - 2);

				String str_year_end = list_year.get(year_end - 2);
				String str_month_end = list_month.get(month_end - 2);

				String date_start = str_year_start + "-" + str_month_start;
				String date_end = null;

				// When the end year is "至今" the end month is ignored and the end is just "至今".
				// Otherwise the end is year-month, such as "2015-7", in the same format as the
				// start.
				if (str_year_end.equals("至今")) {
					date_end = "至今";
				} else {
					date_end = str_year_end + "-" + str_month_end;
				}
				dateResult.getItemClickPosition(date_start, date_end);
				popupWindow.dismiss();
			}
		});

		// 更新ppw的操作
		popupWindow.update();
	}

	/**
	 * This varargs callback is shared by both popups: the range popup passes start then end, and
	 * the single popup passes year, month and day in that order.
	 */
	public interface GetDateResult {
		public void getItemClickPosition(String... data);
	}

	public static void showSinglePopwindow(View parentView, final GetDateResult dateResult) {
		int h = (int) ApplicationCache.context.getResources().getDimension(R.dimen.y480);
		final PopupWindow popupWindow = PopupWindowUtils.getPopupWindow(R.layout.popup_note_mulity_create, h);
		View view = popupWindow.getContentView();

		// 设置窗口显示
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

		TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_title.setText("选择出生年月");
		TextView txt_complete = (TextView) view.findViewById(R.id.txt_complete);
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) ((Activity) ApplicationCache.context).getSystemService(ApplicationCache.context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(((Activity) ApplicationCache.context).getWindow().getDecorView().getWindowToken(), 0);
		}

		// 填充年月日数据
		getYear();
		getMonth();
		// Only the single-date popup needs day labels; getDay fills them once, like the other
		// lists.
		getDay();
		// 初始化数据
		final ABWheelView wheelview_year = (ABWheelView) view.findViewById(R.id.wheelview_year);
		String color[] = { "#000000", "#999999", "#cccccc" };
		 wheelview_year.setColor(color);
		 wheelview_year.setSelection(13);
		 wheelview_year.setItems(list_year.subList(0, list_year.size() - 1));
		final ABWheelView wheelview_month = (ABWheelView) view.findViewById(R.id.wheelview_month);
		wheelview_month.setColor(color);
		wheelview_month.setSelection(6);
		wheelview_month.setItems(list_month);

		final ABWheelView wheelview_day = (ABWheelView) view.findViewById(R.id.wheelview_day);
		wheelview_day.setColor(color);
		wheelview_day.setSelection(15);
		wheelview_day.setItems(list_day);

		txt_complete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int year = wheelview_year.getSeletedPosition();
				int month = wheelview_month.getSeletedPosition();
				int day = wheelview_day.getSeletedPosition();
				// 得到展示的实际的年月日
				String str_year = list_year.get(year - 2);
				String str_month = list_month.get(month - 2);
				String str_day = list_day.get(day - 2);
				
				// Year, month and day go out as three separate label strings, looked up with the
				// same two-position offset as the range popup.
				dateResult.getItemClickPosition(str_year, str_month, str_day);
				popupWindow.dismiss();
			}
		});

		// 更新ppw的操作
		popupWindow.update();
	}
}
