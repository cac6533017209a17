/*
 * Builds the list of choices for a selection popup on the note forms and opens it through
 * AppPhoneWindow. A caller passes a type code to showPopupWindow. That method loads the local data
 * once and lets getType fill either fixed title and id arrays or a list taken from that data. It
 * then turns the arrays into LocalData entries before opening the popup. For the two job function
 * codes the list comes from the server instead: showIndustry registers a callback on the shared
 * CommonPraseCtrl, CommonServer makes the request, and the callback builds the list and opens the
 * popup.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.ctrl;

import android.view.View;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.mivitec.employ.furypraise.indenpence.ctrl.CommonPraseCtrl;
import com.mivitec.employ.furypraise.indenpence.ctrl.LocalDataCtrl;
import com.mivitec.employ.furypraise.indenpence.modle.domain.LocalData;
import com.mivitec.employ.furypraise.indenpence.modle.domain.LocalDataList;
import com.mivitec.employ.furypraise.indenpence.modle.server.CommonServer;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEditBasicInfoCtrl;
import com.mivitec.employ.furypraise.test.domain.BaseSimple;

import java.util.ArrayList;
import java.util.List;

/**
 * 處理手機界面邏輯交互
 *
 */
public class ShowPopupInNoteCreateCtrl extends BaseCtrl
{
	/**
	 * Type codes for showPopupWindow and getType, each picking one list and popup heading; they
	 * run from 0 to 28 with no gaps.
	 */
	public static final byte SALARY_RANGE = 0;
	public static final byte WORK_KIND = 1;
	public static final byte COMPANY_TYPEA = 2;
	public static final byte COMPANY_TYPEB = 3;
	public static final byte COMPANY_TYPEC = 4;
	public static final byte COMPANY_TYPED = 5;
	public static final byte COMPANY_TYPEE = 6;
	public static final byte COMPANY_TYPEF = 7;
	public static final byte COMPANY_TYPEG = 8;
	public static final byte COMPANY_TYPEH = 9;
	public static final byte SCHOOL_ENTRY_TYPE = 10;
	public static final byte EDUCATION_BACKGROUND = 11;
	public static final byte WORK_YEAR = 12;
	public static final byte SEX = 13;
	public static final byte DATE_INTERVIEW = 14;
	public static final byte DATE_TOWORK = 15;
	public static final byte PURPOSE_APPLY = 16;
	public static final byte POSITION = 17;
	public static final byte POSITION_DETAIL = 18;
	public static final byte POSITION_MONTH = 19;// 項目經驗使用月數
	public static final byte MONTH = 20;// 工作經驗月數
	public static final byte YEAR = 21;// 項目經驗使用年數
	public static final byte WORK_YEAR_NEW = 22;// 工作經驗年數
	public static final byte LANAUGE_DEGREE = 23;// 語言熟練程度
	public static final byte MARRIAGE = 24;// 婚姻狀況
	public static final byte CITY_LIVING = 25;// 居住城市
	public static final byte CLIENT = 26;// 客戶類型
	public static final byte CHARACTER = 27;// 擔任角色
	public static final byte BANK_NAME = 28;// 銀行名稱

	/**
	 * titles and ids are parallel: entry i of the popup gets titles[i] as its name and ids[i],
	 * cast to int, as its id. The fixed lists start with a blank entry whose id is -1.
	 */
	private String[] titles;
	private double[] ids;
	/**
	 * Popup heading set by getType; a type with no case leaves the previous heading in place.
	 */
	private String title;
	/**
	 * Kept, along with lv, so the server callback in showIndustry, which runs later, can open the
	 * popup for the same view and result handler.
	 */
	private AppPhoneWindow.GetResult getResult;
	private View lv;

	/**
	 * Loaded from local storage on the first showPopupWindow call and reused after that; if the
	 * load gives null it stays null and is tried again on the next call.
	 */
	private LocalDataList dataList;
	/**
	 * Current popup entries, replaced by whichever list getType or showIndustry picks and handed
	 * to AppPhoneWindow.
	 */
	private List<LocalData> list_local_data = new ArrayList<>();

	private LocalDataCtrl localDataCtrl = new LocalDataCtrl();
	/**
	 * Shared instance: the callback set in showIndustry is registered on it, not on this object.
	 */
	private CommonPraseCtrl commonPraseCtrl = CommonPraseCtrl.getInstance();
	private CommonServer commonServer = new CommonServer();

	/**
	 * 顯示popupwindow
	 */
	public void showPopupWindow(int type, View lv, AppPhoneWindow.GetResult getResult)
	{
		this.lv = lv;
		this.getResult = getResult;
		if (dataList == null)
		{
			dataList = localDataCtrl.getDataFromLocal();
		}
		if (dataList != null)
		{
			// Cleared first so that stale arrays from an earlier fixed-list type don't overwrite a
			// list that getType takes from dataList.
			titles = null;
			getType(type);
			// The fixed choices that getType gives as titles and ids are shown as LocalData too.
			if (titles != null)
			{
				list_local_data = new ArrayList<>();
				// Example: SALARY_RANGE gives 9 titles, so 9 entries: the blank one with id -1,
				// seven ranges with ids 1 to 7, and the last with id 0. The loop runs on
				// titles.length, so ids needs at least as many values.
				for (int i = 0; i < titles.length; i++)
				{
					LocalData localData = new LocalData();
					localData.setName(titles[i]);
					localData.setId((int) ids[i]);
					list_local_data.add(localData);
				}
			}
			// The job function lists come from the server; showIndustry opens their popup.
			if (type != POSITION && type != POSITION_DETAIL)
				AppPhoneWindow.getPhoneWindow(title, lv, list_local_data, getResult);
		} else
		{
			// Reached only when no local data could be loaded; no popup is opened then.
			showToast("请在网络畅通的情况下重新打开app");
		}
	}

	/**
	 * 獲取選擇的類型，設置數據源
	 */
	public void getType(int type)
	{
		// Cases that set neither list_local_data nor titles keep it from the previous call, and
		// the popup is given that list. A type with no case changes nothing, including title.
		switch (type)
		{
			case SALARY_RANGE:// 薪資範圍
				titles = new String[]{"", "3000以下", "3000-4999", "5000-7999", "8000-9999",
						"10000-14999", "15000-19999", "20000以上", "面议"};
				ids = new double[]{-1, 1, 2, 3, 4, 5, 6, 7, 0};
				title = "薪资范围";
				break;
			case WORK_KIND:// 工作所屬行業
				titles = new String[]{"", "计算机与网络", "通信", "电子", "金融"};
				ids = new double[]{-1, 1, 2, 3, 4};
				title = "工作所属行业";
				break;

			case COMPANY_TYPEA:// 公司類型
				// 公司類型 1 初創型 2 成長型 3 成熟型 4 上市型
				titles = new String[]{"", "初创型", "成长型", "成熟型", "上市型"};
				ids = new double[]{-1, 1, 2, 3, 4};
				title = "公司类型";
				break;
			case COMPANY_TYPEB:// 公司性質
				titles = new String[]{"", "国有企业", "外企", "本土互联网公司", "游戏", "其他"};
				ids = new double[]{-1, 1, 2, 3, 4, 5};
				title = "公司性质";
				break;
			case COMPANY_TYPEC:// 公司規模
				titles = new String[]{"", "10人以下", "10-50人", "50人－100人", "100人以上"};
				ids = new double[]{-1, 1, 2, 3, 4};
				title = "公司规模";
				break;
			case COMPANY_TYPED:// 公司的融資情況
				titles = new String[]{"", "天使轮", "a轮", "b轮", "c轮", "d轮以上", "已上市"};
				ids = new double[]{-1, 1, 2, 3, 4, 5, 6};
				title = "公司的融资情况";
				break;
			case COMPANY_TYPEE:// 期望的項目類型
				String[] type_s1 = {"", "互联网", "游戏"};
				double[] type_d1 = {-1, 1, 2, 3, 4};
				String[] type_s2 = {"", "O2O", "教育", "招聘", "社交", "电商", "金融", "硬件", "工具", "其他"};
				double[] type_d2 = {-1, 1, 2, 3, 4, 5, 6, 7, 8};
				String[] type_s3 = {"", "端游", "页游", "手游", "主机游戏", "策划", "原画", "其他"};
				double[] type_d3 = {-1, 10, 11, 12, 13, 14, 15, 16};
				String[] gType_s1 = {"", "", "MMORPG", "ARPG", "卡牌", "SLG", "回合制", "COC类", "休闲益智", "竞技类", "其他"};
				double[] gType_d1 = {-1, 1, 2, 3, 4, 5, 6, 7, 8, 9};
				String[] gType_s2 = {"", "q版", "写实", "日韩", "其他"};
				double[] gType_d2 = {-1, 10, 11, 12, 13};
				// The popup gets three entries because titles holds three names: the blank one
				// with id -1, then ids 1 and 2.
				titles = type_s1;
				ids = type_d1;
				title = "期望的项目类型";

				break;
			case CITY_LIVING:// 居住城市
				// Taken straight from dataList, so titles stays null and showPopupWindow passes
				// this list object on as it is.
				list_local_data = dataList.getPlaces();
				title = "居住城市";
				break;
			case COMPANY_TYPEF:// 期望工作城市
				list_local_data = dataList.getPlaces();
				title = "期望工作城市";
				break;
			case COMPANY_TYPEG:// 期望薪資範圍
				titles = new String[]{"", "3000以下", "3000-4999", "5000-7999", "8000-9999",
						"10000-14999", "15000-19999", "20000以上", "面议"};
				ids = new double[]{-1, 1, 2, 3, 4, 5, 6, 7, 0};
				title = "期望薪资范围";
				break;
			case COMPANY_TYPEH:// 對加班的態度
				titles = new String[]{"", "有固定时间", "随机", "中等", "微量", "完全不加班"};
				ids = new double[]{-1, 1, 2, 3, 4, 5};
				title = "对加班的态度";
				break;
			case SCHOOL_ENTRY_TYPE:// 入學類型
				list_local_data = dataList.getAdmissions();
				title = "入学类型";
				break;
			case DATE_TOWORK:// 入職時間
				titles = new String[]{"", "即时", "一周内", "两周内", "一个月内"};
				ids = new double[]{-1, 1, 2, 3, 4};
				title = "入职时间";
				break;
			case LANAUGE_DEGREE:// 語言熟練程度
				list_local_data = dataList.getLanguage_degree();
				title = "熟练程度";
				break;
			case MARRIAGE://婚姻狀況
				list_local_data = dataList.getMarry();
				title = "婚姻状况";
				break;
			case PURPOSE_APPLY:// 离职原因
				list_local_data = dataList.getLeaves();
				title = "离职原因";
				break;
			// POSITION and POSITION_DETAIL ask the server for their list: the industries, and the
			// keywords of the industry picked last (NoteEditBasicInfoCtrl.typeId).
			case POSITION:// 职能
				title = "职能";
				// The callback is registered before the request is made, and the popup opens only
				// when the answer reaches it.
				showIndustry();
				commonServer.getPosition();
				break;

			case POSITION_DETAIL:// 职能详细分类
				title = "职能细分";
				showIndustry();
				// Sends the industry id held statically on NoteEditBasicInfoCtrl, cast to int.
				commonServer.getPositionDetail((int) NoteEditBasicInfoCtrl.typeId);
				break;

			case MONTH:// 工作经验月数
				titles = new String[]{"", "12", "13", "14", "15", "16", "17", "18", "19", "20",
						"20以上"};
				ids = new double[]{-1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
				title = "月数";
				break;
			case YEAR:// 项目经验使用年数
				list_local_data = dataList.getSkillMonth();
				title = "使用时间";
				break;
			case EDUCATION_BACKGROUND:// 学历
				list_local_data = dataList.getEducation();
				title = "学历";
				break;
			case WORK_YEAR:// 工作年限
				list_local_data = dataList.getWorkExpericences();
				title = "工作年限";
				break;
			case WORK_YEAR_NEW:// 工作经验年数
				list_local_data = dataList.getWorkExpericences();
				title = "使用时间";
				break;
			case SEX:// 性别
				list_local_data = dataList.getSex();
				title = "性别";
				break;
			case DATE_INTERVIEW:// 面试时间
				titles = new String[]{"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
				ids = new double[]{-1, 1, 2, 3, 4, 5, 6, 7};
				title = "面试时间";
				break;
			case CHARACTER:// 擔任角色

				list_local_data = dataList.getRole();
				title = "担任角色";
				break;
			case CLIENT:// 客户类型
				list_local_data = dataList.getCustomer_type();
				title = "客户类型";
				break;

			case BANK_NAME:// 銀行名稱
				// Built afresh on each call; see getBankName.
				list_local_data = getBankName();
				title = "银行名称";
				break;
		}
	}

	/**
	 * Shows the industry_lists of the server's answer in the popup, each entry with its name and id.
	 */
	private void showIndustry()
	{
		commonPraseCtrl.setDataToView(new DataToViewCallBack()
		{
			@Override
			public void dataToView(Object... result)
			{
				// result[0] is cast to CommonPraseCtrl.Industry, so any other payload throws
				// ClassCastException. title, lv and getResult are read when the answer arrives, so
				// a showPopupWindow call made in the meantime changes which heading, view and
				// handler get the list.
				list_local_data = new ArrayList<>();
				for (BaseSimple simple : ((CommonPraseCtrl.Industry) result[0]).getIndustry_lists())
				{
					LocalData localData = new LocalData();
					localData.setName(simple.getName());
					localData.setId(simple.getId());
					list_local_data.add(localData);
				}
				AppPhoneWindow.getPhoneWindow(title, lv, list_local_data, getResult);
			}
		});
	}

	/**
	 * Builds one LocalData per bank name, in array order; only the name is set, no id.
	 */
	private List<LocalData> getBankName()
	{
		String[] bank_name = {"农业银行", "交通银行", "建设银行", "光大银行", "招商银行", "中信银行", "工商银行", "浦发银行", "民生银行",
				"广发银行"};
		List<LocalData> list = new ArrayList<>();
		for (int i = 0; i < bank_name.length; i++)
		{
			LocalData localData = new LocalData();
			localData.setName(bank_name[i]);
			list.add(localData);
		}
		return list;
	}

	/**
	 * Fills titles and ids from a server list, making both arrays the same length as the list.
	 * Slot 0 always becomes the blank entry with id -1, so the list's own first element is not
	 * copied. For example, a list of 4 gives the blank entry plus elements 1 to 3. A null or empty
	 * list leaves both arrays as they were.
	 */
	protected void getData(List<BaseSimple> list)
	{
		int len = list == null ? 0 : list.size();
		if (list != null && list.size() > 0)
		{
			titles = new String[len];
			ids = new double[len];
			titles[0] = "";
			ids[0] = -1;
			for (int i = 1; i < len; i++)
			{
				titles[i] = list.get(i).getName();
				ids[i] = list.get(i).getId();
			}
		}
	}

}
