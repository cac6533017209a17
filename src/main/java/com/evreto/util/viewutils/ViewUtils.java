/*
 * Helpers that read the trimmed text of TextView and EditText fields, check required input and
 * measure a view before layout. The array form of getStringOfView feeds the three blank checks,
 * which walk the results in view order and stop at the first blank entry. Prompts are toasted
 * through ApplicationCache.context.
 */
package com.evreto.util.viewutils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;

import java.util.Arrays;

public class ViewUtils {
	public static int getViewWidth(View view) {
		getViewMeasure(view);
		return view.getMeasuredWidth();
	}

	public static int getViewHeight(View view) {
		getViewMeasure(view);
		return view.getMeasuredHeight();
	}

	private static void getViewMeasure(View view) {
		int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// Integer.MAX_VALUE >> 2 is 536870911, a size that fits within MeasureSpec's size bits, so
		// the height is practically unbounded while the width is unconstrained.
		int height = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		view.measure(width, height);
	}

	public static String getStringOfView(View view) {
		String result = "";
		if (view instanceof EditText) {
			result = ((EditText) view).getText().toString().trim();
		} else if (view instanceof TextView) {
			result = ((TextView) view).getText().toString().trim();
		}
		// Any view that is not a TextView yields an empty string.
		return result;
	}

	public static String[] getStringOfView(View... view) {
		String[] result = new String[view.length];
		for (int i = 0; i < view.length; i++) {
			if (view[i] instanceof EditText) {
				result[i] = ((EditText) view[i]).getText().toString().trim();
			} else if (view[i] instanceof TextView) {
				result[i] = ((TextView) view[i]).getText().toString().trim();
			}
		}
		// A view that is not a TextView leaves null in its slot.
		return result;
	}

	/**
	 * 有内容为空时提示对应的prompt并返回null，否则返回各view的输入内容
	 *
	 * @param edt_content
	 * @return
	 */
	public static String[] isEdtNull(String[] prompts, TextView... edt_content) {
		// prompts[i] is read for the blank view at index i, so prompts needs at least as many
		// entries as there are views.
		String[] contents = getStringOfView(edt_content);
		// view的长度
		int len = edt_content.length;
		for (int i = 0; i < len; i++) {
			if (StringUtils.isBlank(contents[i])) {
				Toast.makeText(ApplicationCache.context, prompts[i], Toast.LENGTH_SHORT).show();
				contents = null;
				break;
			}
		}
		return contents;
	}

	/**
	 * 返回各view的输入内容，有内容为空时第一个元素换成第一个为空的view
	 *
	 * @param edt_content
	 * @return
	 */
	public static Object[] getEdtNull(TextView... edt_content) {
		Object[] contents = Arrays.copyOf(getStringOfView(edt_content), edt_content.length, Object[].class);
		// view的长度
		int len = edt_content.length;
		for (int i = 0; i < len; i++) {
			if (StringUtils.isBlank((String) contents[i])) {
				// Slot 0 is overwritten with the first blank view, so callers tell success from
				// failure by the type of that slot; for example, texts a, (blank), c give [second
				// view, blank text, c].
				contents[0] = edt_content[i];
				break;
			}
		}
		return contents;
	}

	public static boolean isEdtNull(TextView... edt_content) {
		boolean result = false;
		String[] contents = getStringOfView(edt_content);
		// view的长度
		int len = edt_content.length;
		for (int i = 0; i < len; i++) {
			if (StringUtils.isBlank(contents[i])) {
				result = true;
				break;
			}
		}

		return result;
	}

	public static boolean isEdtSame(TextView... edt_content) {
		String[] contents = getStringOfView(edt_content);
		// Compares only the first two views, so at least two must be passed.
		return contents[0].equals(contents[1]);
	}

	public void testIsEdtNull() {
		Object[] test = getEdtNull(new EditText(ApplicationCache.context));
		if (test[0] instanceof String) {
		} else if (test[0] instanceof EditText) {

		}
	}
}
