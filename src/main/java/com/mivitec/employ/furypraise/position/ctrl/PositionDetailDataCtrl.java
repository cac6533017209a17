/*
 * Loads one position's detail screen through three chained requests: the detail, then the apply
 * state, then the rank. Each request starts only inside the previous reply's callback. Each step
 * sets a new callback on the shared PositionPraseCtrl singleton, which hands every parsed reply to
 * whichever callback is current. Each callback casts ApplicationCache.context to
 * PositionDetailActivityNew to update the view. The id is read from the launching intent into a
 * static field that PositionDetailCtrl also reads.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.app.Activity;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;
import com.mivitec.employ.furypraise.position.modle.server.PositionServer;
import com.mivitec.employ.furypraise.position.view.PositionDetailActivityNew;

/**  
 * 职位详情数据控制类
 */

public class PositionDetailDataCtrl extends BaseCtrl {
	 
	/**
	 * Static, so every instance and PositionDetailCtrl see the id from the last intent read; 0
	 * means the intent carried no id.
	 */
	public static int positionId;
	private boolean isFromNotifaction;
	private PositionServer server=new PositionServer();
	PositionPraseCtrl positionPraseCtrl;

	//获取数据
	public boolean getData() {
		// The intent is read first, because getServerData sends nothing while positionId is 0.
		isFromNotifaction=getBudndleData();
		getServerData();//获取服务端数据
		return isFromNotifaction;
	}
	

	// 获取由职位列表传递的职位id
	private boolean getBudndleData() {
		Activity act = (Activity) ApplicationCache.context;
		positionId = act.getIntent().getIntExtra("positionId", 0);
		isFromNotifaction = act.getIntent().getBooleanExtra("isFromNotifaction", false);
		return isFromNotifaction;
	}
	
	// 获取服务端数据
	private void getServerData() {
		// With id 0 no request is sent and no callback is set, so the screen receives no data.
		if (positionId != 0) {
			server.getPositionDetail(positionId);
			// The request is sent before the callback is set; the reply goes to whatever callback
			// the singleton holds when the reply is parsed.
			positionPraseCtrl=PositionPraseCtrl.getInstance();
			positionPraseCtrl.setCallBack(new DataToViewCallBack() {
				
				@Override
				public void dataToView(Object... result) {
					try {
						// The apply-state request starts before the detail is shown, so the chain
						// continues even if showing the detail throws. Any exception, such as a
						// failed cast when the context is another activity, is only printed.
						getPositionState();
						PositionDetailActivityNew positionDetailActivity=(PositionDetailActivityNew)ApplicationCache.context;
						positionDetailActivity.setDataToView((PositionDetail)result[0]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
	protected void getPositionState() {
		server.getPositionStateDetail(positionId);
		positionPraseCtrl=PositionPraseCtrl.getInstance();
		positionPraseCtrl.setCallBack(new DataToViewCallBack() {
			
			@Override
			public void dataToView(Object... result) {
				try {
					getPositionRank();
					PositionDetailActivityNew positionDetailActivity=(PositionDetailActivityNew)ApplicationCache.context;
					// The int status is passed on as a string, for example 2 becomes "2".
					positionDetailActivity.initApplyBtnView(result[0]+"");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});;		
	}
	
	protected void getPositionRank() {
		server.getPositionRankDetail(positionId);
		positionPraseCtrl=PositionPraseCtrl.getInstance();
		positionPraseCtrl.setCallBack(new DataToViewCallBack() {
			
			@Override
			public void dataToView(Object... result) {
				try {
					PositionDetailActivityNew positionDetailActivity=(PositionDetailActivityNew)ApplicationCache.context;
					positionDetailActivity.initRankView((PositionPraseCtrl.PositionRankState)result[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});;		
	}
	/**
	 * Only the id is read again; the notification flag keeps its earlier value. The same
	 * three-step chain then runs again.
	 */
	public void getNewIntentData() {
		Activity act = (Activity) ApplicationCache.context;
		positionId = act.getIntent().getIntExtra("positionId", 0);
		getServerData();
	}
}
