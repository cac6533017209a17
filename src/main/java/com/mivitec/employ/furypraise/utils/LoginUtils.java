/*
 * Keeps login state in AppContext. Login stores the token and id, and a profile update copies
 * score, id, money, role, salary flag and a JSON copy of the profile. Logout clears id, token,
 * phone and type, and isAutoLogin reads the id and token back.
 */
package com.mivitec.employ.furypraise.utils;

import com.evreto.util.StringUtils;
import com.google.gson.Gson;
import com.mivitec.employ.furypraise.login.modle.domain.LoginInfo;
import com.mivitec.employ.furypraise.login.modle.domain.UserInfo;

/**
 *	登录的辅助类
 */
public class LoginUtils {
	
	

	/**
	 *  登录
	 */
	public void loginSuccess(LoginInfo loginInfo){

		// A null loginInfo leaves the stored token and id unchanged.
		if (loginInfo != null) {
			AppContext.setToken(loginInfo.getToken());
			AppContext.setUid(loginInfo.getId());
		}
	}

	/**
	 *  	更新用户信息
	 */
	public void updateUserInfo(UserInfo userInfo)
	{
		//将评论的分数保存
		AppContext.setCommentScore(userInfo.getScore());
		//将自己的Id设置
		AppContext.setUid(userInfo.getId());
		//将自己的钱数设置
		AppContext.setMoney(userInfo.getMoney());
		// userInfo must be non-null; the role is stored as its string form.
		AppContext.setUserType(userInfo.getRole() + "");
		AppContext.setIsSalaryRecognise(userInfo.isSalary_auth());
		Gson gson = new Gson();
		AppContext.setUserInfo(gson.toJson(userInfo));
	}

	/**
	 *  注销操作
	 */
	public  void loginOut()
	{
		// A zero id and an empty token are what isAutoLogin treats as logged out.
		AppContext.setUid(0);
		AppContext.setToken("");
		AppContext.setUserPhone("");
		AppContext.setUserType("");
	}

	/**
	 *	判断是否自动登录
	 * @return
	 */
	public  boolean isAutoLogin()
	{
		// 如果保存了用户id且token不为空，默认不显示登录界面
		if (AppContext.getUid()!=0 && !StringUtils.isBlank(AppContext.getToken()))
		{
			return true;
		}else
		{
			return false;
		}
	}
	
}
