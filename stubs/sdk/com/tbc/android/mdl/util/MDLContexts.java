/*
 * Stand-in for the MDL database mapper's MDLContexts (com.tbc.android.mdl.util): the mapper's
 * settings, filled by the app before MDLInit.initDb: the entity classes whose tables initDb
 * creates, the logger, the context and the database file.
 */
package com.tbc.android.mdl.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MDLContexts {

	/** Used when the app sets no database file: a database of that name in the app's data. */
	public static final String DEFAULT_DB_NAME = "mdl.db";

	public static List<Class<?>> entityClasses = new ArrayList<Class<?>>();
	public static MDLLogger log;
	public static Context context;

	private static String dbFilePath;

	private MDLContexts() {
	}

	public static void setDbFilePath(String path) {
		dbFilePath = path;
	}

	public static String getDbFilePath() {
		if (dbFilePath == null && context != null) {
			return context.getDatabasePath(DEFAULT_DB_NAME).getPath();
		}
		return dbFilePath;
	}
}
