package com.evreto.storage;

import android.content.Context;

/**
 * <p>
 * Description:全局缓存
 * </p>
 * context is the activity that was created or resumed last: BaseActivity and
 * BaseFragmentActivity set it in onCreate and onResume. Toasts, dialogs, inflaters and the
 * SharedPreferences store read it, so it is null until the first activity starts.
 */
public class ApplicationCache {

	public static Context context;

}
