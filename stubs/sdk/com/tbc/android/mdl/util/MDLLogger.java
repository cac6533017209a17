/*
 * Stand-in for the MDL database mapper's MDLLogger (com.tbc.android.mdl.util): where the mapper
 * writes its log when the app sets one in MDLContexts.log.
 */
package com.tbc.android.mdl.util;

public interface MDLLogger {

	void debug(String target, String msg);

	void warn(String target, String msg);

	void error(String target, String msg, Throwable e);
}
