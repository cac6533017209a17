/*
 * Builds a new TagRecourse from app color resources on each call. Pressed tags get the theme fill
 * with white text, and unpressed tags get a white fill with black text. Both stroke colors use the
 * trans color. ApplicationCache.context must be set before the call.
 */
package com.mivitec.employ.furypraise.utils;

import android.content.res.Resources;

import com.evreto.storage.ApplicationCache;
import com.evreto.view.flowlayout.TagRecourse;
import com.mivitec.employ.furypraise.R;

public class TagResourceUtils {
	public static TagRecourse getTagRecourse() {
		TagRecourse tagRecourse = new TagRecourse();
		Resources resources = ApplicationCache.context.getResources();
		tagRecourse.setColorPressed(resources.getColor(R.color.app_theme));
		tagRecourse.setColorTxtPressed(resources.getColor(R.color.white));
		tagRecourse.setColorTxtUnPressed(resources.getColor(R.color.black));
		tagRecourse.setColorUnPressed(resources.getColor(R.color.white));

		tagRecourse.setStrokeColorPressed(resources.getColor(R.color.trans));
		tagRecourse.setStrokeColorUnPressed(resources.getColor(R.color.trans));
		return tagRecourse;
	}
}
