/*
 * Turns server replies into model objects and hands them to the view layer through callbacks. Each
 * reply arrives as a Message: its what code picks the parser and its obj holds the JSON text,
 * which is parsed with the inherited gson. There is one lazily created instance, so callbacks set
 * by one screen replace those set by another. Most results go to callBack, the hot list goes to
 * dataToViewHighBack, and search, record and applied results go to the inherited resultCallBack.
 * Each callback must be set before its kind of reply arrives.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.position.modle.domain.CompanyDetail;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;
import com.mivitec.employ.furypraise.position.modle.domain.PositionRecordItem;
import com.mivitec.employ.furypraise.position.modle.domain.ResResult;

import java.util.List;

/**  
*  数据请求结果解析控制类
 */

public class PositionPraseCtrl extends BaseCtrl {

	/**
	 * Kept in a static field, so every caller of getInstance shares the same callbacks.
	 */
	private static PositionPraseCtrl instance;

	private PositionPraseCtrl() {
	}

	public static PositionPraseCtrl getInstance() {
		if (instance == null) {
			instance = new PositionPraseCtrl();
		}
		return instance;
	}

	private DataToViewCallBack callBack;

	/**
	 * Two overloads exist: a DataToViewCallBack sets callBack and a DataToViewHighBack sets the
	 * hot-list callback. Each keeps only the last one set.
	 */
	public void setCallBack(DataToViewCallBack callBack) {
		this.callBack = callBack;
	}
	
	private DataToViewHighBack dataToViewHighBack;
	public  interface DataToViewHighBack {
		public void dataToView(Object... result);
	}
	public void setCallBack(DataToViewHighBack dataToViewHighBack) {
		this.dataToViewHighBack = dataToViewHighBack;
	}

	/**
	 * 处理请求返回的结果
	 * 
	 * @param msg
	 */
	public void praseResult(Message msg) {
		// Codes not listed, such as 6 to 8, are ignored. Example: what 12 with a JSON string is
		// parsed into a PositionRankState and passed to callBack.
		switch (msg.what) {
		case 0:
			prasePositionsListResult((String) msg.obj, 0);// 解析通过服务得到的职位列表
			break;
		case 1:
			prasePositionsSearchResult((String) msg.obj);// 解析通过服务得到的职位搜索的结果信息
			break;
		case 2:
			prasePositionsDetailResult((String) msg.obj);// 解析通过服务得到的职位详情
			break;
		case 3:
			prasePositionsApplyResult((String) msg.obj);// 解析职位申请结果信息
			break;
		case 4:
			praseCompanyDetailResult((String) msg.obj);// 解析公司详情信息
			break;
		case 5:// 解析简历产看记录信息
			prasePositionsRecordResult((String) msg.obj);
			break;
		case 9:// 解析已投递结果信息
			prasePositionsApplyedResult((String) msg.obj);
			break;
		case 10:// 解析热招信息
			prasePositionsListResult((String) msg.obj, 1);
			break;
		case 11:// 解析职位申请状态信息
			prasePositionApplyState((String) msg.obj);
			break;
		case 12:// 解析职位排名信息
			prasePositionRankState((String) msg.obj);
			break;
		case -2:
			// Only error replies whose arg1 is 70101 are forwarded, as (arg1, obj); every other -2
			// reply is dropped.
			if (msg.arg1 == 70101) {
				callBack.dataToView(msg.arg1, msg.obj);
			}
			break;
		default:
			break;
		}
	}

	// 解析职位个人申请状态信息
	private void prasePositionApplyState(String strjson) {
		PositionApplyState applyState = gson.fromJson(strjson, new TypeToken<PositionApplyState>() {}.getType());
		// Only the status int is passed on, not the wrapper object.
		callBack.dataToView(applyState.getPosition_apply_status());
	}
	// 解析职位排名信息
	private void prasePositionRankState(String strjson) {
		PositionRankState rankState = gson.fromJson(strjson, new TypeToken<PositionRankState>() {}.getType());
		callBack.dataToView(rankState);
	}

	// 解析已投递结果信息
	private void prasePositionsApplyedResult(String strjson) {
		ResResult resResult = gson.fromJson(strjson, new TypeToken<ResResult>() {
		}.getType());
		resultCallBack.dataToView(resResult);
	}

	/**
	 * 解析职位列表
	 * 
	 * @param strjson
	 */
	protected void prasePositionsListResult(String strjson, int type) {
		PositionList positionList = gson.fromJson(strjson, new TypeToken<PositionList>() {
		}.getType());
		// Type 0 (code 0) goes to callBack and any other type (code 10) goes to
		// dataToViewHighBack, so one list shape serves both replies.
		if (type == 0) {
			callBack.dataToView(positionList);
		} else {
			dataToViewHighBack.dataToView(positionList);
		}

	}

	/**
	 * 解析搜索结果
	 * 
	 * @param strjson
	 */
	protected void prasePositionsSearchResult(String strjson) {
		PositionList positionList = gson.fromJson(strjson, new TypeToken<PositionList>() {
		}.getType());
		resultCallBack.dataToView(positionList);
	}

	/**
	 * 解析职位详情数据
	 * 
	 * @param strjson
	 */
	protected void prasePositionsDetailResult(String strjson) {
		PositionDetail positionDetail = gson.fromJson(strjson, new TypeToken<PositionDetail>() {
		}.getType());
		callBack.dataToView(positionDetail);
	}

	/**
	 * 解析职位申请返回结果信息
	 * 
	 * @param strjson
	 */
	protected void prasePositionsApplyResult(String strjson) {
		ResResult resResult = gson.fromJson(strjson, new TypeToken<ResResult>() {}.getType());
		// The receiver gets (3, resResult) and so finds the ResResult in result[1]; the -2 error
		// path likewise puts its code first.
		callBack.dataToView(3, resResult);
	}

	/**
	 * 解析公司数据
	 * 
	 * @param strjson
	 */
	protected void praseCompanyDetailResult(String strjson) {
		CompanyDetail companyDetail = gson.fromJson(strjson, new TypeToken<CompanyDetail>() {
		}.getType());
		callBack.dataToView(companyDetail);
	}

	/**
	 * 解析 我的简历浏览列表记录
	 * 
	 * @param strjson
	 */
	protected void prasePositionsRecordResult(String strjson) {
		PositionRecordListMine positionRecordList = gson.fromJson(strjson, new TypeToken<PositionRecordListMine>() {
		}.getType());
		resultCallBack.dataToView(positionRecordList);
	}

	/**
	 * Maps JSON shaped like {"records":[{"record":{...}}]}, where each entry wraps one
	 * PositionRecord.
	 */
	public class PositionRecordList {
		private List<PositionRecordIn> records;

		public List<PositionRecordIn> getRecords() {
			return records;
		}

		public void setRecords(List<PositionRecordIn> records) {
			this.records = records;
		}
	}

	/**
	 * Flat variant in which records maps straight to PositionRecordItem objects; the record-view
	 * reply (code 5) is parsed into this class.
	 */
	public class PositionRecordListMine {
		private List<PositionRecordItem> records;

		public List<PositionRecordItem> getRecords() {
			return records;
		}

		public void setRecords(List<PositionRecordItem> records) {
			this.records = records;
		}
	}

	/**
	 * Holds one record: its id, record_time as the raw string, and the position it refers to.
	 */
	public class PositionRecord {

		private int id;
		private String record_time;
		private PositionRecordItem position;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getRecord_time() {
			return record_time;
		}

		public void setRecord_time(String record_time) {
			this.record_time = record_time;
		}

		public PositionRecordItem getPosition() {
			return position;
		}

		public void setPosition(PositionRecordItem position) {
			this.position = position;
		}
	}

	public class PositionRecordIn {
		private PositionRecord record;

		public PositionRecord getRecord() {
			return record;
		}

		public void setRecord(PositionRecord record) {
			this.record = record;
		}
	}

	/**
	 * 职位列表（自定义）
	 */
	public class PositionList {

		/**
		 * Filled from the positions key; the list replies (codes 0 and 10) and the search reply
		 * (code 1) all use this class.
		 */
		private List<PositionDetail> positions;

		public List<PositionDetail> getPositions() {
			return positions;
		}

		public void setPositions(List<PositionDetail> positions) {
			this.positions = positions;
		}
	}
	/**
	 * 职位申请状态
	 */
	private class PositionApplyState {

		/**
		 * Read from the position_apply_status key; only this value is passed out of the parser.
		 */
		private int position_apply_status;

		public int getPosition_apply_status() {
			return position_apply_status;
		}

		public void setPosition_apply_status(int position_apply_status) {
			this.position_apply_status = position_apply_status;
		}

	}
	/**
	 * 职位排名
	 */
	public class PositionRankState {

		private int rank;//单个位置排名 
		/**
		 * Read from the overall_rank key; PositionDetailDataCtrl passes the whole object to
		 * initRankView.
		 */
		private int overall_rank;

		public int getRank() {
			return rank;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}

		public int getOverall_rank() {
			return overall_rank;
		}

		public void setOverall_rank(int overall_rank) {
			this.overall_rank = overall_rank;
		}

	}
}
