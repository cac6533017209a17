/*
 * Stand-in for the Spear image loader's FailureCause (me.xiaopan.android.spear.util): why an
 * image was not shown.
 */
package me.xiaopan.android.spear.util;

public enum FailureCause {
	/** The URI was null or blank, so there was nothing to load. */
	URI_NULL_OR_EMPTY,
	/** The image could not be fetched or decoded. */
	LOAD_FAIL
}
