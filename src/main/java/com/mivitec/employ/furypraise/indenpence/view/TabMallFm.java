/*
 * Shows the reward mall page in a WebView inside a tab fragment. On resume, if either the withdraw
 * screen's static flag or this class's isMoneyExhange flag is set, it shows a progress dialog and
 * asks CommonServer for the mall URL. When CommonPraseCtrl calls back with a Mall, its exchange
 * URL is loaded. A count of pages navigated inside the WebView decides whether the top bar shows a
 * back button.
 */
package com.mivitec.employ.furypraise.indenpence.view;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evreto.fragment.BaseFragment;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.viewutils.WebViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.indenpence.ctrl.CommonPraseCtrl;
import com.mivitec.employ.furypraise.indenpence.modle.server.CommonServer;
import com.mivitec.employ.furypraise.mine.withdraw.view.WithDrawFragment;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class TabMallFm extends BaseFragment {

	private CommonServer commonServer = new CommonServer();
	private CommonPraseCtrl commonPraseCtrl = CommonPraseCtrl.getInstance();
	private View view;
	private Activity act;
	private WebView webView;
	/**
	 * Static, so it is shared by every instance; it is set when a link inside the page is
	 * followed, and while it is true every onResume fetches the URL and loads the page again.
	 */
	public static boolean isMoneyExhange = false;
	private String url = "";

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = LayoutInflater.from(ApplicationCache.context).inflate(
				R.layout.ac_mine_webview, null);
		// Setting the withdraw screen's static flag here makes the first onResume after the view
		// is created load the page.
		WithDrawFragment.isMoneyOut = true;
		act = getActivity();
		return view;
	}

	// 在视图中得到数据并展示
	private void getDataAndinitTopview() {
		initData();
		initTopViewWithoutback();
	}

	private void initTopView() {
		PageTopView pt = (PageTopView) view.findViewById(R.id.pt);
		String top_title = "赏银";
		pt.initTop(top_title, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getBack();
			}
		});
	}

	private void initTopViewWithoutback() {
		PageTopView pt = (PageTopView) view.findViewById(R.id.pt);
		String top_title = "赏银";
		pt.initTopWithoutBack(top_title);
	}

	private void initData() {
		showProgressDialog();
		commonServer.getMallUrl();
		// The callback is registered on the shared CommonPraseCtrl instance after the request
		// starts; result[0] is cast to CommonPraseCtrl.Mall.
		commonPraseCtrl.setDataToView(new DataToViewCallBack() {

			@Override
			public void dataToView(Object... result) {
				CommonPraseCtrl.Mall mall = (CommonPraseCtrl.Mall) result[0];
				url = mall.getExchange_shop_url();
				initView();
			}
		});

	}

	private int webPagerNumber = 0;

	/**
	 * Looks up and configures the WebView on every call, so each successful fetch reapplies the
	 * settings and the client before loading the URL.
	 */
	private void initView() {
		webView = (WebView) view.findViewById(R.id.webview);
		WebViewUtils.setViewBaseSettings(webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
		webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
		initWebViewClient();
		webView.loadUrl(url);
	}

	private void initWebViewClient() {
		webView.setWebViewClient(new WebViewClient() {

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// The counter rises on every link followed, so after one link it is 1 and
						// the bar gains its back button; loading the URL here and returning true
						// keeps navigation inside this WebView.
						webPagerNumber++;
						isMoneyExhange = true;
						if (webPagerNumber > 0) {
							initTopView();
						}
						view.loadUrl(url);
						return true;
					}

					@Override
					public void onReceivedSslError(WebView view,
							SslErrorHandler handler, SslError error) {// 遇到SSL证书校验错误时停止加载
						handler.cancel();
					}

					@Override
					public void onReceivedError(WebView view, int errorCode,
							String description, String failingUrl) {
						Toast.makeText(ApplicationCache.context,
								"加载页面报错!" + description, Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onPageFinished(WebView view, String url) {// 页面加载完成
						super.onPageFinished(view, url);
						dismissProgressDialog();
						// Turns automatic image loading on once a page finishes, if it is off at
						// that point.
						if (!webView.getSettings().getLoadsImagesAutomatically()) {
							webView.getSettings()
									.setLoadsImagesAutomatically(true);
						}
					}
				});
	}

	/**
	 * 返回上一页
	 */
	private void getBack() {
		// Back only steps when the WebView has history; each step lowers the counter, so one link
		// followed by one back reaches zero and restores the bar without a back button.
		if (webView.canGoBack()) {
			webView.goBack();
			webPagerNumber--;
			if (webPagerNumber == 0) {
				initTopViewWithoutback();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (WithDrawFragment.isMoneyOut || isMoneyExhange) {
			getDataAndinitTopview();
			// Clearing the withdraw flag after loading means a later plain resume reloads only if
			// isMoneyExhange is set.
			WithDrawFragment.isMoneyOut = false;
		}

	}

}
