/*
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk). initialize() starts the push
 * service for this install and assigns it a client id (kept in the app's preferences, so an
 * install keeps one id); getClientid() hands that id to the app, which sends it to its server.
 * stopService() and turnOffPush() end the service and the delivery of messages (isPushTurnedOn
 * tells which). No connection is made to any push server.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {

	private static final String TAG = "PushManager";
	private static final String PREFS_NAME = "push_manager";
	private static final String KEY_CLIENT_ID = "client_id";

	private static PushManager instance;

	private String clientId;
	private boolean serviceRunning;
	private boolean pushOn;

	private PushManager() {
	}

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	/** Starts the push service; the first start of an install registers a new client id. */
	public synchronized void initialize(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		clientId = prefs.getString(KEY_CLIENT_ID, null);
		if (clientId == null) {
			clientId = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(KEY_CLIENT_ID, clientId).commit();
			Log.i(TAG, "registered, client id " + clientId);
		}
		serviceRunning = true;
		pushOn = true;
		Log.i(TAG, "push service started for " + context.getPackageName() + ", client id " + clientId);
	}

	/** The client id given at initialize, or null before the service was ever initialized. */
	public synchronized String getClientid(Context context) {
		return clientId;
	}

	public synchronized void stopService(Context context) {
		serviceRunning = false;
		Log.i(TAG, "push service stopped");
	}

	public synchronized void turnOffPush(Context context) {
		pushOn = false;
		Log.i(TAG, "push turned off");
	}

	/** Whether messages are delivered: on from initialize until turnOffPush. */
	public synchronized boolean isPushTurnedOn(Context context) {
		return pushOn;
	}

	@Override
	public synchronized String toString() {
		return "PushManager{clientId=" + clientId + ", serviceRunning=" + serviceRunning
				+ ", pushOn=" + pushOn + "}";
	}
}
