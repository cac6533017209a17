/*
 * Keeps a local copy of server data in step with the server's version number. getLocalDataVersion
 * asks the server for the full data when no version is stored yet, and otherwise only for the
 * version. Replies arrive on the handler, which either compares versions and refetches on a
 * mismatch, or stores the new version and caches the raw JSON. getDataFromLocal reads the cached
 * JSON back and parses it.
 */
package com.mivitec.employ.furypraise.indenpence.ctrl;

import android.os.Handler;
import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.MainActivity;
import com.mivitec.employ.furypraise.indenpence.modle.dao.LocalDataDao;
import com.mivitec.employ.furypraise.indenpence.modle.domain.LocalDataCache;
import com.mivitec.employ.furypraise.indenpence.modle.domain.LocalDataList;
import com.mivitec.employ.furypraise.indenpence.modle.server.LocalDataServer;
import com.mivitec.employ.furypraise.login.ctrl.LoadingCtrl;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.tbc.android.mdl.core.MDL;

public class LocalDataCtrl extends BaseCtrl{

	/**
	 * The no-argument Handler constructor binds it to the Looper of the thread that builds this
	 * object. initVersion runs after every message, whatever its what value, including unmatched
	 * ones.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			//判断本地数据库版本
			case 0:
				praseLocalVersionData((String)msg.obj);
				break;
			//获取本地数据库数据
			case 1:
				praseLocalData((String)msg.obj);
				break;
			default:
				break;
			}

			initVersion();
		}

	};
	private LoadingCtrl loadingCtrl = new LoadingCtrl();
	private LocalDataServer localDataServer = new LocalDataServer();
	private String type;
	
	/**
	 * 获取版本信息
	 */
	private void initVersion() {
		loadingCtrl.getVersion(type);
	}
	
	private void initDataFromUri() {
		// Stores the type that is later passed to getVersion; ApplicationCache.context must be a
		// MainActivity, or the cast throws.
		type = loadingCtrl.getDataFromUri((MainActivity)ApplicationCache.context);
	}
	
	/**
	 * 获取本地数据版本
	 */
	public void getLocalDataVersion() {
		if(StringUtils.isBlank(AppContext.getLocalDataVersion())){
			localDataServer.getLocalDataServer(handler);
			
		}else {
			localDataServer.getLocalDataVersionServer(handler);
		}
		
	}
	/**
	 * 解析问题
	 * @param result
	 */
	protected void praseLocalData(String result) {		
		LocalDataList localDataList = gson.fromJson(result,
				new TypeToken<LocalDataList>() {
				}.getType());
		if(localDataList != null){
			String dataVersion = localDataList.getVersion();
			//保存获取的最新版本号
			AppContext.setLocalDataVersion(dataVersion);
			setDataToLocal(result);
		}
	}
	/**
	 * 解析问题版本
	 * @param result
	 */
	protected void praseLocalVersionData(String result) {
		LocalDataVersion localDataVersion = gson.fromJson(result,
				new TypeToken<LocalDataVersion>() {
				}.getType());
		if(localDataVersion != null){
			String version = localDataVersion.getVersion();
			String version_local = AppContext.getLocalDataVersion();
			//判断服务端本地的数据库版本和客户端的是否一致
			if(!version.equals(version_local)){
				localDataServer.getLocalDataServer(handler);
			}
		}
	}
	
	/**
	 * 将服务器返回的数据存储到本地
	 * @param strjson
	 */
	private void setDataToLocal(String strjson){
		LocalDataCache localDataCache = new LocalDataCache();
		localDataCache.setContentJson(strjson);
		// The fixed uid 1 keeps each save on one record key, so saveOrUpdate targets the same
		// entry every time.
		localDataCache.setUid("1");
		MDL.getMDL().saveOrUpdate(localDataCache);
	}
	
	/**
	 * 从本地读取本地数据
	 * @return
	 */
	public LocalDataList getDataFromLocal(){
		LocalDataDao localDataDao = new LocalDataDao();
		LocalDataCache localDataCache = localDataDao.selectLocalData();
	    LocalDataList localDataList = null;
		// Returns null when nothing has been cached yet, so callers must handle a null list.
		if(localDataCache != null){
			String str_result = localDataCache.getContentJson();
			localDataList = gson.fromJson(str_result,
					new TypeToken<LocalDataList>() {
					}.getType());
		}
		return localDataList;
	}
	
	private class LocalDataVersion{
		private String version;

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}
		
	}
	
}
