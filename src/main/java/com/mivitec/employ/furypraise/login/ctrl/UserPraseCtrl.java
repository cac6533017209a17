/*
 * Parses JSON replies about the user and hands the results onward. praseResult dispatches on
 * Message.what. A code of 0 is a user-info reply: it is parsed, stored through
 * LoginUtils.updateUserInfo and passed to resultCallBack.dataToView. A code of 2 is a money-record
 * reply, whose moneys list goes to the same callback. getInstance lazily creates one shared
 * instance, which UserServer uses as its parser.
 */
package com.mivitec.employ.furypraise.login.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.home.ctrl.viewctrl.HomeViewCtrl;
import com.mivitec.employ.furypraise.login.modle.domain.MoneyRecord;
import com.mivitec.employ.furypraise.login.modle.domain.UserInfo;
import com.mivitec.employ.furypraise.utils.LoginUtils;

import java.util.List;

/**
 * 解析用户信息
 */
public class UserPraseCtrl extends BaseCtrl {

    private HomeViewCtrl homeViewCtrl = new HomeViewCtrl();

    private static UserPraseCtrl userPraseCtrl;
    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static UserPraseCtrl getInstance(){
        if(userPraseCtrl==null){
            userPraseCtrl=new UserPraseCtrl();
        }
        return userPraseCtrl;
    }


    /**
     * 解析结果
     *
     * @param msg
     */
   public void praseResult(Message msg) {
        // Any other what code, such as 1, falls through and is ignored.
        switch (msg.what) {

            case 0:
                praseUserInfoResultandSetToView((String) msg.obj);
                break;
            case 2:
                praseUserMoneyResult((String) msg.obj);
                break;
        }
    }

    /**
     * Parses, stores and notifies the view, and also returns the UserInfo so callers can use it
     * directly.
     */
    public UserInfo praseUserInfoResultandSetToView(String str_json) {
        UserInfo userInfo = gson.fromJson(str_json, new TypeToken<UserInfo>() {
        }.getType());
        LoginUtils loginUtils = new LoginUtils();
        loginUtils.updateUserInfo(userInfo);
        resultCallBack.dataToView(userInfo);
        return userInfo;
    }

    /**
     * Does the same parse and LoginUtils update as above, but never touches resultCallBack, for
     * callers that only need the returned object.
     */
    public UserInfo praseUserInfoResult(String str_json) {
        UserInfo userInfo = gson.fromJson(str_json, new TypeToken<UserInfo>() {
        }.getType());
        LoginUtils loginUtils = new LoginUtils();
        loginUtils.updateUserInfo(userInfo);
        return userInfo;
    }


    /**
     * 解析结果，并绑定retView
     *
     * @param str_json
     */
    private void praseUserMoneyResult(String str_json) {
        // The reply must be an object with a moneys array; a null parse result skips the callback
        // entirely.
        MoneyResult moneyResult = gson.fromJson(str_json, new TypeToken<MoneyResult>() {
        }.getType());
        if (moneyResult != null) {
            resultCallBack.dataToView(moneyResult.getMoneys());
        }
    }

    /**
     * Gson target for the money reply; only the moneys field is read from the JSON.
     */
    private class MoneyResult {
        private List<MoneyRecord> moneys;

        public List<MoneyRecord> getMoneys() {
            return moneys;
        }

        public void setMoneys(List<MoneyRecord> moneys) {
            this.moneys = moneys;
        }
    }
}
