/*
 * Stores and reads search keywords. setDataToLocal tags a keyword with the current user id and
 * saves it through MDL. getSearchHistory reads entries back through a new SearchHistoryDao on each
 * call.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import com.evreto.base.BaseCtrl;
import com.evreto.userage.domain.BaseLocalCache;
import com.mivitec.employ.furypraise.position.modle.dao.SearchHistoryDao;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.tbc.android.mdl.core.MDL;

import java.util.List;

/**
 * 搜索历史记录数据处理控制类
 */

public class SearchHistoryCtrl extends BaseCtrl {

	/**
	 * 设置本地数据
	 * 
	 * @return
	 */
	public String setSearchContentToLocalCache(String content) {
		return null;
	}

	/**
	 * 获取本地数据
	 * 
	 * @return
	 */
	public List<BaseLocalCache> getSearchHistory() {
		SearchHistoryDao searchHistoryDao = new SearchHistoryDao();
		return searchHistoryDao.getSearchHistory();
	}

	/**
	 * 将文字缓存到数据库中
	 * 
	 * @param content
	 */
	public void setDataToLocal(String content) {
		BaseLocalCache baseLocalCache = new BaseLocalCache();
		// The uid is stored as a string, for example 42 becomes "42".
		baseLocalCache.setuId(AppContext.getUid() + "");
		baseLocalCache.setContentJson(content);
		MDL.getMDL().saveOrUpdate(baseLocalCache);
	}
}
