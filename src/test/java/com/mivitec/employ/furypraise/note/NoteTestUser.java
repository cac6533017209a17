package com.mivitec.employ.furypraise.note;

import backend.Store;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Screens;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** For the resume tests: plain calls to the stand-in. */
public class NoteTestUser {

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
