/*
 * Turns a numeric picker type into a list of flow-layout Tag options. getType fills the shared
 * titles and ids arrays from a fixed table for that type, and showPopupWindow reads the two arrays
 * in step to build one Tag per entry. The POSITION type instead asks CommonServer for data and
 * registers a callback on the shared CommonPraseCtrl, which hands non-null results to the
 * overridable chooseResult hook. getData lets a subclass load a server list into the same arrays,
 * so the order of calls decides which options the next showPopupWindow returns.
 */
package com.mivitec.employ.furypraise.test;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.view.flowlayout.Tag;
import com.mivitec.employ.furypraise.indenpence.ctrl.CommonPraseCtrl;
import com.mivitec.employ.furypraise.indenpence.modle.server.CommonServer;
import com.mivitec.employ.furypraise.test.domain.BaseSimple;

import java.util.ArrayList;
import java.util.List;

public class ShowFlowLayoutInNoteCreateCtrl extends BaseCtrl {

	/**
	 * Type codes accepted by getType; PURPOSE_APPLY (16) and POSITION (17) are declared out of
	 * numeric order, so always match on the constant and not on its place in this list.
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
	public static final byte DATE_INTERVIEW = 14;// 面试时间
	public static final byte DATE_TOWORK = 15;// 上班时间
	public static final byte POSITION = 17;
	public static final byte PURPOSE_APPLY = 16;
	public static final byte POSITION_DETAIL = 18;
	public static final byte POSITION_MONTH = 19;//持续月份
	public static final byte MONTH = 20;//月份
	public static final byte TYPE_CLIENT = 21;//客户类型
	public static final byte TYPE_ROLE = 22;//职能
	public static final byte COMPANY_TYPEI = 23;
	
	/**
	 * ids[i] is the out_id for titles[i], so ids must be at least as long as titles or the loop in
	 * showPopupWindow throws ArrayIndexOutOfBoundsException; both start empty, which yields an
	 * empty Tag list.
	 */
	private String[] titles = {};
	private int[] ids = {};

	/**
	 * Shared instance fetched once per controller; getPosition registers its callback on it.
	 */
	private CommonPraseCtrl commonPraseCtrl = CommonPraseCtrl.getInstance();

	/**
	 * Own server instance, used only by getPosition.
	 */
	private CommonServer commonServer = new CommonServer();

	public ShowFlowLayoutInNoteCreateCtrl() {
	}

	/**
	 * Builds one Tag per title, with the id as out_id. For example, SALARY_RANGE gives 8 tags, and
	 * the last one has out_id "0". A type with no case leaves the arrays from the previous call in
	 * place, empty before the first.
	 */
	public List<Tag> showPopupWindow(int type) {

		List<Tag> temp = new ArrayList<Tag>();

		// Refreshes the shared arrays before reading them; for POSITION this only starts a request
		// and registers a callback, so the tags are built from whatever the arrays held when
		// getType returned.
		getType(type);

		for (int i = 0; i < titles.length; i++) {
			Tag rootTag = new Tag();
			rootTag.setTitle(titles[i]);
			// The int id becomes a string by concatenation, e.g. id 7 gives out_id "7".
			rootTag.setOut_id("" + ids[i]);
			temp.add(rootTag);
		}

		return temp;
	}

	public void getType(int type) {


		// Each case replaces both arrays together; array position, not id, sets tag order, and ids
		// need not start at 1 or be contiguous, e.g. EDUCATION_BACKGROUND uses 2 to 7.
		switch (type) {
		case SALARY_RANGE:	// 薪资范围
			titles = new String[] { "3000以下", "3000-4999", "5000-7999", "8000-9999", "10000-14999",
					"15000-19999", "20000以上", "面议" };
			// The last option gets id 0 rather than 8, so here an id is not its position plus one.
			ids = new int[] { 1, 2, 3, 4, 5, 6, 7, 0 };
			break;
			
		case WORK_KIND:	// 工作性质
			titles = new String[] { "计算机与网络", "通信", "电子", "金融" };
			ids = new int[] { 1, 2, 3, 4 };
			break;
		case COMPANY_TYPEA:	// 公司类别
			titles = new String[] { "初创型", "成长型", "成熟型", "上市型" };
			ids = new int[] { 1, 2, 3, 4 };
			break;
		case COMPANY_TYPEB:	// 行业类型
			titles = new String[] { "国有企业", "外企", "本土互联网公司", "游戏", "其他" };
			ids = new int[] { 1, 2, 3, 4, 5 };
			break;
		case COMPANY_TYPEC:	// 公司规模
			titles = new String[] { "10人以下", "10-50人", "50人－100人", "100人以上" };
			ids = new int[] { 1, 2, 3, 4 };
			break;
		case COMPANY_TYPED:	// 融资阶段
			titles = new String[] { "天使轮", "a轮", "b轮", "c轮", "d轮以上", "已上市" };
			ids = new int[] { 1, 2, 3, 4, 5, 6 };
			break;
		case COMPANY_TYPEE: {	// 行业领域
			titles = new String[] { "互联网", "游戏" };
			ids = new int[] { 1, 2, 3, 4 };
			String titles[] = new String[] { "O2O", "教育", "招聘", "社交", "电商", "金融", "硬件",
					"工具", "其他" };
			int ids[] = new int[] { 1, 2, 3, 4, 5, 6, 7, 8 };
			titles = new String[] { "端游", "页游", "手游", "主机游戏", "策划", "原画", "其他" };
			ids = new int[] { 10, 11, 12, 13, 14, 15, 16 };
			 titles = new String[] { "MMORPG", "ARPG", "卡牌", "SLG", "回合制",
                     "COC类", "休闲益智", "竞技类","其他"
             };
			 ids = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
			titles = new String[] {

					"q版", "写实", "日韩", "其他" };
			ids = new int[] { 10, 11, 12, 13 };
			break;
		}
		case COMPANY_TYPEF:	// 工作城市
			titles = new String[] { "上海", "北京", "广州", "深圳", "珠海", "郑州", "苏州", "杭州",
					"旧金山" };
			ids = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
			
			break;
		// Same titles and ids as SALARY_RANGE.
		case COMPANY_TYPEG:	// 工资
			titles = new String[] { "3000以下", "3000-4999", "5000-7999", "8000-9999", "10000-14999",
					"15000-19999", "20000以上", "面议" };
			ids = new int[] { 1, 2, 3, 4, 5, 6, 7, 0 };
			break;
			
		// COMPANY_TYPEI (23) sits before COMPANY_TYPEH (9); the order of cases has no effect
		// because each one ends in break.
		case COMPANY_TYPEI:	// 婚姻状况
			
			titles = new String[] {"未婚/单身", "已婚未育", "已婚已育" };
			ids = new int[] {1, 2, 3 };
			break;
		case COMPANY_TYPEH:	// 工作时间状态
			titles = new String[] { "有固定时间", "随机", "中等", "微量", "完全不加班" };
			ids = new int[] { 1, 2, 3, 4, 5 };
			break;
		case SCHOOL_ENTRY_TYPE:	// 统招状态
			titles = new String[] { "统招", "非统招" };
			ids = new int[] { 1, 2 };
			break;
		case EDUCATION_BACKGROUND:	// 学历要求
			titles = new String[] { "大专", "本科", "硕士", "博士", "MBA", "EMBA" };
			ids = new int[] { 2, 3, 4, 5, 6, 7 };
			break;
		case WORK_YEAR:	// 工作年限
			titles = new String[] { "应届毕业生", "0-2年", "3-5年", "6-8年", "9-10年", "10年以上" ,"不限"};
			ids = new int[] { 1, 2, 3, 4, 5, 6,7 };
			break;
		case SEX:	// 性别
			titles = new String[] { "男", "女" };
			ids = new int[] { 1, 2 };
			break;
		case DATE_INTERVIEW:	// 面试时间
			titles = new String[] { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日" };
			ids = new int[] { 1, 2, 3, 4, 5, 6, 7 };
			break;

		case DATE_TOWORK:	// 何时能到岗
			titles = new String[] { "即时", "一周内", "两周内", "一个月内" };
			ids = new int[] { 1, 2, 3, 4 };
			break;
		case PURPOSE_APPLY:	// 离职原因
			titles = new String[] { "工作内容与个人期望不相符", "晋升空间和发展前景不理想",
					"工作量大", "工作量少","不适应/不喜欢公司企业文化", "团队合作不理想",
					"直属上级问题", "薪资福利低", "加班严重", "工作环境较差",
					"工作地点不方便", "家庭原因", "继续学业深造","其他" };
			ids = new int[] { 1, 2, 3, 4, 5, 6, 7, 8,9,10,11,12,13,14 };

			break;
		// Assigns neither array here; results arrive later through the callback set in
		// getPosition.
		case POSITION:	// 职位
			getPosition();
			break;
		case MONTH:	// 月份
			titles = new String[] { "12","13","14","15","16","17","18","19","20","20以上"};
			ids = new int[] { 1, 2,3,4,5,6,7,8,9,10 };
			break;
		case TYPE_CLIENT:	// 客户类型
			titles = new String[] { "内部客户","外部客户"};
			ids = new int[] { 1, 2 };
			break;
		case TYPE_ROLE:	// 职能
			titles = new String[] { "统筹规划者","项目协调者","进度监督者","细节执行者"};
			ids = new int[] { 1, 2,3,4 };
			break;
		// Unmatched types, including POSITION_DETAIL and POSITION_MONTH, keep the arrays from the
		// previous call.
		default:
			break;
		}

	}

	/**
	 * Sends the position request and then registers a callback; the callback forwards the whole
	 * result array to chooseResult only when both the array and its first element are non-null, so
	 * a null payload is dropped without notice.
	 */
	public void getPosition() {

		commonServer.getPosition();
		commonPraseCtrl.setDataToView(new DataToViewCallBack() {

			@Override
			public void dataToView(Object... result) {
				if (result != null) {
					if (result[0] != null) {
						chooseResult(result);
					}
				}
			}
		});

	}
	
	/**
	 * 选择结果
	 * @param result
	 */
	protected void chooseResult(Object ...result){}

	/**
	 * Copies a server list into the shared arrays but keeps index 0 as a blank entry, so the first
	 * list element's name and id are never used. For a list of three items, titles becomes {"",
	 * name1, name2} and ids {-1, id1, id2}. A null or empty list leaves the previous arrays as
	 * they were.
	 */
	protected void getData(List<BaseSimple> list) {

		if (list != null && list.size() > 0) {
			int len = list.size();
			titles = new String[len];
			ids = new int[len];

			// 第一项留空作为占位
			titles[0] = "";
			ids[0] = -1;
			// Starting at 1 fills every slot after the placeholder, keeping both arrays the same
			// length as the list.
			for (int i = 1; i < len; i++) {
				titles[i] = list.get(i).getName();
				ids[i] = list.get(i).getId();
			}

		}
	}


}
