package com.evreto.comp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.evreto.andbaselibrary.R;

/**
 * <p>
 * Description:加载中对话框
 * </p>
 * A spinner with a line of text (layout progressdialog), in the given theme (R.style.MyDialog).
 */
public class LoadingProgressDialog extends Dialog {

	private TextView txt_content;

	public LoadingProgressDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.progressdialog);
		txt_content = (TextView) findViewById(R.id.txt_content);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * 设置提示文字
	 * 
	 * @param content
	 */
	public void setContent(String content) {
		txt_content.setText(content);
	}

}
