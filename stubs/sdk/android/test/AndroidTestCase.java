/*
 * Stand-in for android.test.AndroidTestCase (the Android test library, which no served package
 * holds), for test/TestCtrl: a test case with a Context that the runner sets (setContext) before
 * setUp; setUp and tearDown are the hooks a case overrides.
 */
package android.test;

import android.content.Context;

public class AndroidTestCase {

	protected Context mContext;

	public void setContext(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	protected void setUp() throws Exception {
	}

	protected void tearDown() throws Exception {
	}
}
