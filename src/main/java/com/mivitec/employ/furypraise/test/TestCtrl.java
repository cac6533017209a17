/*
 * Android test case whose setup points the app's shared context at the test context, sets the user
 * id and opens the login screen. startTest then fires a series of user, home, favorites and
 * common-data requests in one pass. Replies sent to the shared handler are ignored and nothing is
 * asserted, so the calls are exercised without checking results.
 */
package com.mivitec.employ.furypraise.test;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.test.AndroidTestCase;
import android.widget.Toast;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.home.modle.server.HomeServer;
import com.mivitec.employ.furypraise.indenpence.modle.server.CommonServer;
import com.mivitec.employ.furypraise.login.modle.server.UserServer;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.position.modle.server.FavoritesServer;
import com.mivitec.employ.furypraise.position.modle.server.PositionServer;
import com.mivitec.employ.furypraise.utils.AppContext;

public class TestCtrl extends AndroidTestCase
{

	/**
	 * Handler passed to the servers; its handleMessage is empty, so every reply message is
	 * consumed with no effect.
	 */
	Handler handler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{

		}
	};

	UserServer userServer = new UserServer();
	PositionServer positionServer = new PositionServer();
	FavoritesServer favoritesServer = new FavoritesServer();
	HomeServer homeServer = new HomeServer();

	/**
	 * Issues the requests one after another without waiting for or checking any reply.
	 */
	public void startTest()
	{
		String[] datas =
		{ "12", "12", "12", "13000000000" };

		userServer.updateUserInfoServer(datas, handler);
		userServer.getUserInfoServer();

		homeServer.getHomeTasks();

		favoritesServer.getFavoritesList(handler, new int[]
		{ 1, 20 }, 1);
		favoritesServer.getFavoriteDetail(handler, 12);
		favoritesServer.getFavoritesDelete(handler, 1);
		favoritesServer.getFavoritesCreate(handler, new int[]
		{ 1, 1 });

		// Created locally, unlike the other servers, which are held in fields.
		CommonServer commonServer = new CommonServer();

		commonServer.getCompension();
		commonServer.getMonthBasic();
		commonServer.getPositionTask();
		commonServer.getWorkExperience();
		commonServer.getWorkPlace();
	}

	@Override
	protected void setUp() throws Exception
	{
		super.setUp();
		// Assigned first because the toast and the intent below both read
		// ApplicationCache.context.
		ApplicationCache.context = getContext();
		
        // Sets the app-wide user id to 6 before any request is made.
        AppContext.setUid(6);
		
        Toast.makeText(ApplicationCache.context, "真的", Toast.LENGTH_SHORT).show();
        
		Intent intent = new Intent(ApplicationCache.context,
				LoginActivityNew.class);
		// FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not
		// an Activity, such as the test context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ApplicationCache.context.startActivity(intent);
		
		

	}

}
