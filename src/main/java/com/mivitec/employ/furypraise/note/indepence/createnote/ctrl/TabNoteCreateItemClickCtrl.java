package com.mivitec.employ.furypraise.note.indepence.createnote.ctrl;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.note.ctrl.DatePopupWindowUtils;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.NoteAAdapter;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.NoteBAdapter;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.NoteCAdapter;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.NoteDAdapter;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.NoteEAdapter;
import com.mivitec.employ.furypraise.note.indepence.createnote.view.NoteCreateActivity;

import java.util.List;

/**
 * 分页签创建简历：各页签列表的建立与选择行的点击
 *
 * which is the tab: 0 基本信息, 1 求职意向, 2 教育经历, 3 工作经历, 4 项目经验; position is the row
 * of that tab's question list (NoteADataCtrl). A row that is a choice opens its picker, and the
 * pick goes back through the GetResult.
 */
public class TabNoteCreateItemClickCtrl extends BaseCtrl {

	/** 该行选日期（年-月） */
	private static final int DATE = -2;
	/** 该行不是选择项 */
	private static final int NONE = -1;

	/**
	 * The picker of each row, tab by tab, in the order of NoteADataCtrl's questions: a type of
	 * ShowPopupInNoteCreateCtrl, DATE, or NONE.
	 */
	private static final int[][] ROW_TYPES = {
			// 名字, 手机, 邮箱, 目前薪资范围, 期望行业, 想从事的工作
			{ NONE, NONE, NONE, ShowPopupInNoteCreateCtrl.SALARY_RANGE, ShowPopupInNoteCreateCtrl.WORK_KIND, NONE },
			// 公司类型, 公司性质, 公司规模, 期望城市, 期望薪资, 加班
			{ ShowPopupInNoteCreateCtrl.COMPANY_TYPEA, ShowPopupInNoteCreateCtrl.COMPANY_TYPEB,
					ShowPopupInNoteCreateCtrl.COMPANY_TYPEC, ShowPopupInNoteCreateCtrl.COMPANY_TYPEF,
					ShowPopupInNoteCreateCtrl.COMPANY_TYPEG, ShowPopupInNoteCreateCtrl.COMPANY_TYPEH },
			// 学校, 起始时间, 截止时间, 入学类型, 专业, 学历
			{ NONE, DATE, DATE, ShowPopupInNoteCreateCtrl.SCHOOL_ENTRY_TYPE, NONE,
					ShowPopupInNoteCreateCtrl.EDUCATION_BACKGROUND },
			// 公司, 起始时间, 截止时间, 职位, 下属人数
			{ NONE, DATE, DATE, NONE, NONE },
			// 项目, 起始时间, 截止时间, 描述, 角色, 业绩
			{ NONE, DATE, DATE, NONE, NONE, NONE } };

	/**
	 * Shows the tab's question rows in lv with that tab's adapter.
	 */
	public void initListView(List<Simple> list, ListView lv, NoteCreateActivity noteCreateActivity, int which) {
		ListAdapter adapter;
		switch (which) {
		case 1:
			adapter = new NoteBAdapter(list, R.layout.adapter_note_create);
			break;
		case 2:
			adapter = new NoteCAdapter(list, R.layout.adapter_note_create);
			break;
		case 3:
			adapter = new NoteDAdapter(list, R.layout.adapter_note_create);
			break;
		case 4:
			adapter = new NoteEAdapter(list, R.layout.adapter_note_create);
			break;
		default:
			adapter = new NoteAAdapter(list, R.layout.adapter_note_create);
			break;
		}
		lv.setAdapter(adapter);
	}

	/**
	 * Opens the picker of the row, anchored to lv: the choice list of ShowPopupInNoteCreateCtrl,
	 * or a date, given back as "year-month" with id 0. Rows that are no choice do nothing.
	 */
	public void itemClick(int position, NoteCreateActivity noteCreateActivity, ListView lv, int which,
			final AppPhoneWindow.GetResult getResult) {
		if (which < 0 || which >= ROW_TYPES.length || position < 0 || position >= ROW_TYPES[which].length) {
			return;
		}
		int type = ROW_TYPES[which][position];
		if (type == DATE) {
			DatePopupWindowUtils.showSinglePopwindow(lv, new DatePopupWindowUtils.GetDateResult() {
				@Override
				public void getItemClickPosition(String... data) {
					// data is year, month, day.
					getResult.getItemClickPosition(0, data[0] + "-" + data[1]);
				}
			});
		} else if (type != NONE) {
			noteCreateActivity.popupInNoteCreateCtrl.showPopupWindow(type, lv, getResult);
		}
	}
}
