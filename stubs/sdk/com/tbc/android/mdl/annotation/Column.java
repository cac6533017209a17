/*
 * Stand-in for the MDL database mapper's @Column (com.tbc.android.mdl.annotation): marks a field
 * stored as a column named like the field. A class without any @Column field stores all of its
 * (non-static, non-transient) fields.
 */
package com.tbc.android.mdl.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

	/** The row's key: saveOrUpdate replaces the row with the same value. */
	boolean isPrimaryKey() default false;

	/** What the column holds (documentation only). */
	String remark() default "";
}
