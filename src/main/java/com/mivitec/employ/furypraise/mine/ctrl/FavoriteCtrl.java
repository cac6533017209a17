/*
 * Sends favorite list, detail, create and delete requests through FavoritesServer; all four share
 * one Handler, which passes every message it gets to FavoritePraseCtrl for parsing.
 */
package com.mivitec.employ.furypraise.mine.ctrl;

import android.os.Handler;
import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.position.modle.server.FavoritesServer;

/**
 * 我的收藏
 */
public class FavoriteCtrl extends BaseCtrl {

	FavoritePraseCtrl favoritePraseCtrl = new FavoritePraseCtrl();
	/**
	 * A Handler built without arguments binds to the Looper of the constructing thread, so this
	 * controller must be created on a thread that has one, and messages are handled on that
	 * thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			favoritePraseCtrl.praseFavoriteResult(msg);
		}
	};

	private FavoritesServer favoritesServer = new FavoritesServer();

	/**
	 * 我的收藏list
	 * */
	public void getFavorites(int page_info[],int favorite_type_id) {
		favoritesServer.getFavoritesList(handler,page_info,favorite_type_id);
	}

	/**
	 * 获取收藏详情
	 * */
	public void getFavoritesDetail(int id) {
		favoritesServer.getFavoriteDetail(handler, id);
	}

	/**
	 * 收藏
	 * */
	public void getFavoritesCreate(int id[]) {
		favoritesServer.getFavoritesCreate(handler, id);
	}

	/**
	 * 取消收藏
	 * */
	public void getFavoritesDelete(int id) {
		favoritesServer.getFavoritesDelete(handler, id);
	}

}
