/*
 * Stand-in for the MDL database mapper's MDLInit (com.tbc.android.mdl.core): opens (creating it
 * and its folders when missing) the database file set in MDLContexts and creates the table of
 * every registered entity class.
 */
package com.tbc.android.mdl.core;

import android.content.Context;

import com.tbc.android.mdl.util.MDLContexts;

public class MDLInit {

	public void initDb(Context context) {
		if (MDLContexts.context == null) {
			MDLContexts.context = context;
		}
		MDL mdl = MDL.getMDL();
		mdl.open(MDLContexts.getDbFilePath());
		for (Class<?> entityClass : MDLContexts.entityClasses) {
			mdl.createTable(entityClass);
		}
	}
}
