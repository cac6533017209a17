/*
 * Stand-in for the MDL database mapper's MDL (com.tbc.android.mdl.core): stores entity objects in
 * the SQLite database that MDLInit opened, one table per entity class (see EntityTable), and reads
 * them back with the app's own SELECT statements. Values always travel as bound parameters.
 * Database errors are logged (com.tbc.android.mdl.util.Log) and the call returns without a result.
 */
package com.tbc.android.mdl.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.tbc.android.mdl.util.Log;
import com.tbc.android.mdl.util.MDLContexts;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MDL {

	private static MDL mdl;

	private SQLiteDatabase db;
	private String dbPath;
	/** Tables already created in the open database. */
	private final Set<String> createdTables = new HashSet<String>();

	private MDL() {
	}

	public static synchronized MDL getMDL() {
		if (mdl == null) {
			mdl = new MDL();
		}
		return mdl;
	}

	/** Opens the database file, creating it and its folders if needed. */
	synchronized void open(String path) {
		if (db != null && db.isOpen() && path.equals(dbPath)) {
			return;
		}
		if (db != null && db.isOpen()) {
			db.close();
		}
		File file = new File(path);
		File folder = file.getParentFile();
		if (folder != null && !folder.exists()) {
			folder.mkdirs();
		}
		db = SQLiteDatabase.openOrCreateDatabase(file, null);
		dbPath = path;
		createdTables.clear();
		Log.d("opened " + path);
	}

	/** Creates the entity class's table unless it exists. */
	synchronized void createTable(Class<?> entityClass) {
		EntityTable table = EntityTable.of(entityClass);
		if (createdTables.contains(table.name)) {
			return;
		}
		String sql = table.createSql();
		Log.d(sql);
		database().execSQL(sql);
		createdTables.add(table.name);
	}

	/**
	 * Updates the row with the entity's primary key, or inserts the entity when there is no such
	 * row (always, for a class without a primary key).
	 */
	public synchronized void saveOrUpdate(Object entity) {
		try {
			createTable(entity.getClass());
			EntityTable table = EntityTable.of(entity.getClass());
			ContentValues values = table.toValues(entity);
			Object key = table.primaryKeyValue(entity);
			if (key != null) {
				Log.d("update " + table.name + " where " + table.primaryKey.getName() + " = ?");
				int updated = database().update(table.name, values,
						table.primaryKey.getName() + " = ?", new String[] { String.valueOf(key) });
				if (updated > 0) {
					return;
				}
			}
			Log.d("insert into " + table.name);
			database().insertOrThrow(table.name, null, values);
		} catch (SQLException e) {
			Log.e("saveOrUpdate " + entity.getClass().getName() + " failed", e);
		}
	}

	/** The first row the query returns as an entity, or null when it returns none. */
	public synchronized <T> T getEntitie(String sql, String[] selectionArgs, Class<T> entityClass) {
		List<T> entities = query(sql, selectionArgs, entityClass, 1);
		return entities.isEmpty() ? null : entities.get(0);
	}

	/** Every row the query returns, as entities (an empty list when none). */
	public synchronized <T> List<T> getEntities(String sql, String[] selectionArgs, Class<T> entityClass) {
		return query(sql, selectionArgs, entityClass, Integer.MAX_VALUE);
	}

	private <T> List<T> query(String sql, String[] selectionArgs, Class<T> entityClass, int limit) {
		List<T> entities = new ArrayList<T>();
		Cursor cursor = null;
		try {
			// The class's table is made first, so reading before any save finds no rows.
			createTable(entityClass);
			Log.d(sql);
			cursor = database().rawQuery(sql, selectionArgs);
			EntityTable table = EntityTable.of(entityClass);
			while (entities.size() < limit && cursor.moveToNext()) {
				entities.add(table.fromCursor(cursor, entityClass));
			}
		} catch (SQLException e) {
			Log.e("query failed: " + sql, e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return entities;
	}

	private SQLiteDatabase database() {
		if (db == null || !db.isOpen()) {
			open(MDLContexts.getDbFilePath());
		}
		return db;
	}
}
