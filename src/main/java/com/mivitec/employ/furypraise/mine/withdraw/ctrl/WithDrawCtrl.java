/*
 * Checks a withdrawal form and, only when it passes, hands it to WithDrawServer, which sends it
 * off the calling thread and reports back through the given Handler. The array order is 0 name, 1
 * card number, 2 bank, 3 amount.
 */
package com.mivitec.employ.furypraise.mine.withdraw.ctrl;

import android.os.Handler;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.mine.withdraw.modle.WithDrawServer;

public class WithDrawCtrl extends BaseCtrl{
	
	private WithDrawServer withDrawServer=new WithDrawServer();
	
	public void withDrawSubmit(String[] content,Handler handler){
		if(isInputIegal(content)){
			withDrawServer.getWithWrawServer(content,handler);
		}
	}

	/**
	 * 判断输入信息是否合法
	 * @param content
	 * @return
	 */
	private boolean isInputIegal(String[] content) {
		boolean isLegal=false;
		// A null array returns false without any toast.
		if(content!=null){
			String cardNumber=content[1];
			// Needs more than 10 characters; a 16-digit card passes, a 10-digit one shows the
			// card-length toast.
			if(cardNumber.length()>10){
				// Throws NumberFormatException if the amount is not an integer. The amount must be
				// at least 200, so 150 is rejected with a toast and 200 passes.
				int bean=Integer.parseInt(content[3]);
				if(bean>=200){
					isLegal=true;
				}else {
					showToast("赏银数大于2000才能兑换");
				}
			}else{
				showToast("输入的卡号位数不正确");
			}
		}
	return isLegal;
	}
	
	
	/**
	 * 获取提现记录列表
	 * @param handler
	 */
	public void getRecordList(Handler handler){
		withDrawServer.getWithWrawRecordServer(handler);
	}
}
