/*
 * Part of the stand-in for the MDL database mapper (com.tbc.android.mdl): how one entity class
 * maps to its table. Table name: the class's simple name in lower-case words joined by "_";
 * columns: the fields marked @Column (all non-static, non-transient fields when none is marked),
 * superclass fields first, each named like its field. Fields of other types than strings,
 * numbers, booleans and byte[] are not stored.
 */
package com.tbc.android.mdl.core;

import android.content.ContentValues;
import android.database.Cursor;

import com.tbc.android.mdl.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class EntityTable {

	private static final Map<Class<?>, EntityTable> TABLES = new HashMap<Class<?>, EntityTable>();

	final String name;
	final List<Field> columns;
	/** The @Column(isPrimaryKey = true) field, or null. */
	final Field primaryKey;

	private EntityTable(Class<?> entityClass) {
		name = tableName(entityClass.getSimpleName());

		List<Field> all = new ArrayList<Field>();
		List<Field> marked = new ArrayList<Field>();
		List<Class<?>> hierarchy = new ArrayList<Class<?>>();
		for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
			hierarchy.add(0, c);
		}
		for (Class<?> c : hierarchy) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
						|| field.isSynthetic() || sqlType(field.getType()) == null) {
					continue;
				}
				field.setAccessible(true);
				all.add(field);
				if (field.isAnnotationPresent(Column.class)) {
					marked.add(field);
				}
			}
		}
		columns = marked.isEmpty() ? all : marked;

		Field key = null;
		for (Field field : columns) {
			Column column = field.getAnnotation(Column.class);
			if (column != null && column.isPrimaryKey()) {
				key = field;
				break;
			}
		}
		primaryKey = key;
	}

	static synchronized EntityTable of(Class<?> entityClass) {
		EntityTable table = TABLES.get(entityClass);
		if (table == null) {
			table = new EntityTable(entityClass);
			TABLES.put(entityClass, table);
		}
		return table;
	}

	/** LocalDataCache -> local_data_cache. */
	static String tableName(String className) {
		StringBuilder name = new StringBuilder();
		for (int i = 0; i < className.length(); i++) {
			char c = className.charAt(i);
			if (Character.isUpperCase(c)) {
				if (i > 0 && !Character.isUpperCase(className.charAt(i - 1))) {
					name.append('_');
				}
				name.append(Character.toLowerCase(c));
			} else {
				name.append(c);
			}
		}
		return name.toString();
	}

	String createSql() {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
		for (int i = 0; i < columns.size(); i++) {
			Field field = columns.get(i);
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(field.getName()).append(' ').append(sqlType(field.getType()));
			if (field == primaryKey) {
				sql.append(" PRIMARY KEY");
			}
		}
		return sql.append(')').toString();
	}

	ContentValues toValues(Object entity) {
		ContentValues values = new ContentValues();
		for (Field field : columns) {
			Object value = get(field, entity);
			String column = field.getName();
			if (value == null) {
				values.putNull(column);
			} else if (value instanceof String) {
				values.put(column, (String) value);
			} else if (value instanceof Boolean) {
				values.put(column, ((Boolean) value) ? 1 : 0);
			} else if (value instanceof Long) {
				values.put(column, (Long) value);
			} else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
				values.put(column, ((Number) value).intValue());
			} else if (value instanceof Float) {
				values.put(column, (Float) value);
			} else if (value instanceof Double) {
				values.put(column, (Double) value);
			} else if (value instanceof byte[]) {
				values.put(column, (byte[]) value);
			}
		}
		return values;
	}

	Object primaryKeyValue(Object entity) {
		return primaryKey == null ? null : get(primaryKey, entity);
	}

	/** A new entity from the cursor's current row; result columns are matched to fields by name. */
	<T> T fromCursor(Cursor cursor, Class<T> entityClass) {
		T entity;
		try {
			java.lang.reflect.Constructor<T> constructor = entityClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			entity = constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(entityClass.getName() + " needs a no-argument constructor", e);
		}
		for (int i = 0; i < cursor.getColumnCount(); i++) {
			Field field = columnField(cursor.getColumnName(i));
			if (field == null) {
				continue;
			}
			Class<?> type = field.getType();
			if (cursor.isNull(i)) {
				if (!type.isPrimitive()) {
					set(field, entity, null);
				}
				continue;
			}
			Object value;
			if (type == String.class) {
				value = cursor.getString(i);
			} else if (type == int.class || type == Integer.class) {
				value = cursor.getInt(i);
			} else if (type == long.class || type == Long.class) {
				value = cursor.getLong(i);
			} else if (type == short.class || type == Short.class) {
				value = cursor.getShort(i);
			} else if (type == byte.class || type == Byte.class) {
				value = (byte) cursor.getInt(i);
			} else if (type == boolean.class || type == Boolean.class) {
				value = cursor.getInt(i) != 0;
			} else if (type == float.class || type == Float.class) {
				value = cursor.getFloat(i);
			} else if (type == double.class || type == Double.class) {
				value = cursor.getDouble(i);
			} else {
				value = cursor.getBlob(i);
			}
			set(field, entity, value);
		}
		return entity;
	}

	private Field columnField(String columnName) {
		for (Field field : columns) {
			// SQLite column names are not case-sensitive.
			if (field.getName().equalsIgnoreCase(columnName)) {
				return field;
			}
		}
		return null;
	}

	/** The SQLite type a field is stored as, or null for a type that is not stored. */
	private static String sqlType(Class<?> type) {
		if (type == String.class) {
			return "TEXT";
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == byte.class
				|| type == Byte.class || type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == float.class || type == Float.class || type == double.class
				|| type == Double.class) {
			return "REAL";
		}
		if (type == byte[].class) {
			return "BLOB";
		}
		return null;
	}

	private static Object get(Field field, Object entity) {
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void set(Field field, Object entity, Object value) {
		try {
			field.set(entity, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
