package com.evreto.util.viewutils;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * <p>
 * Description:WebView基本设置
 * </p>
 */
public class WebViewUtils {

	/**
	 * utf-8, DOM storage, default cache, links opened in this WebView. Before KitKat images wait
	 * until the page has finished (callers turn them on in onPageFinished).
	 */
	public static void setViewBaseSettings(WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("utf-8");
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setLoadsImagesAutomatically(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
		webView.setWebViewClient(new WebViewClient());
	}

}
