/*
 * Stand-in for the MDL database mapper's @Table (com.tbc.android.mdl.annotation): marks an
 * entity class stored in a table of its own. The table is named after the class in
 * lower-case words joined by "_" (LocalDataCache -> local_data_cache).
 */
package com.tbc.android.mdl.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {

	/** What the table holds (documentation only). */
	String remark() default "";
}
