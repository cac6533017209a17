/*
 * Fetches resume detail and the user's position record history through the server objects and
 * delivers each result to NoteDetailActivity through a DataToViewCallBack. It also turns dimension
 * scores into the float array used for a radar view.
 */
package com.mivitec.employ.furypraise.note.ctrl;

import android.content.Context;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.mivitec.employ.furypraise.note.modle.domain.LatitudeDetail;
import com.mivitec.employ.furypraise.note.modle.server.NoteServer;
import com.mivitec.employ.furypraise.note.view.NoteDetailActivity;
import com.mivitec.employ.furypraise.position.ctrl.PositionPraseCtrl;
import com.mivitec.employ.furypraise.position.modle.server.PositionServer;

import java.util.List;

/**
 * 简历操控器
 *
 */
public class NoteDetailCtrl extends BaseCtrl {

	private NoteServer noteServer;
	private NotePraseCtrl notePraseCtrl;

	public NoteDetailCtrl() {
		notePraseCtrl = NotePraseCtrl.getInstance();
		noteServer = new NoteServer();
	}

	/**
	 * 访问服务器获取简历详情数据
	 */
	public void getNoteDetailServer(final Context ctx) {
		// The request is started first and the callback is registered on the parse controller
		// afterwards. ctx must be a NoteDetailActivity for the cast in either branch to succeed.
		noteServer.getNoteDetail();
		notePraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				// The string "empty" marks a fetch that did not succeed; any other result is cast
				// to NoteDetailLatitude.
				if (result[0].equals("empty")) {
					// 访问接口并没有成功
					((NoteDetailActivity) ctx).initEmptyView();
				} else {
					NotePraseCtrl.NoteDetailLatitude notedetailLatitude = (NotePraseCtrl.NoteDetailLatitude) result[0];
					((NoteDetailActivity) ctx).initView(notedetailLatitude);
				}
			}
		});
	}

	/**
	 * 获取历史评价数据
	 */
	public void getPositionUserRecord(final Context ctx) {
		PositionServer positionServer = new PositionServer();
		positionServer.getPositionUserRecord(new int[] { 1, 3 });
		PositionPraseCtrl positionPraseCtrl = PositionPraseCtrl.getInstance();
		positionPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				// result[0] is taken to be a PositionRecordListMine, and its records go straight
				// to the activity's list.
				PositionPraseCtrl.PositionRecordListMine positionList = (PositionPraseCtrl.PositionRecordListMine) result[0];
				((NoteDetailActivity) ctx).initListView(positionList.getRecords());

			}
		});
	}


	/**
	 * 获得维度数据
	 */
	public float[] initRadarViewData(List<LatitudeDetail> list_latitude) {
		// A null or empty list returns eight zeros. Otherwise the array matches the list length,
		// so three dimensions scoring 80, 60 and 90 give {80, 60, 90}.
		float[] values = { 0, 0, 0, 0, 0, 0, 0, 0 };
		if (list_latitude != null && list_latitude.size() > 0) {
			int len = list_latitude.size();
			values = new float[len];
			for (int i = 0; i < len; i++) {
				LatitudeDetail latitudeDetail = list_latitude.get(i);
				values[i] = latitudeDetail.getScore();
			}
			return values;
		}else{
			return values;
		}
	}
	
}
