package com.mivitec.employ.furypraise.note;

import backend.Store;

import com.evreto.storage.ApplicationCache;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivitec.employ.furypraise.utils.AppContext;

import host.Screens;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/** For the resume tests: a saved login of a stand-in user, and plain calls to the stand-in. */
public class NoteTestUser {

	/** Logs phone's user in as a saved login would (its token "t" + phone) and returns it. */
	public static Store.User login(Screens screens, String phone) {
		ApplicationCache.context = RuntimeEnvironment.getApplication();
		for (Store.User u : screens.backend.store().users) {
			if (u.phone.equals(phone)) {
				u.token = "t" + phone;
				AppContext.setUid(u.id);
				AppContext.setToken(u.token);
				return u;
			}
		}
		throw new IllegalArgumentException(phone);
	}

	/** POSTs a form body (or GETs when body is null) to the stand-in and returns its answer. */
	public static String call(Screens screens, String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(screens.backend.baseUrl() + path).openConnection();
		if (body != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		}
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** GETs path for user and returns the stand-in's JSON answer. */
	public static JsonObject get(Screens screens, Store.User user, String path) throws Exception {
		return JsonParser.parseString(call(screens, path + "?token=" + user.token, null)).getAsJsonObject();
	}
}
