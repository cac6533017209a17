/*
 * Shows a web page whose address comes from the server, chosen by the integer "type" extra of the
 * launching intent (1 to 4). initData starts the matching CommonServer request and registers a
 * callback on the shared CommonPraseCtrl instance. When that callback delivers its parsed result,
 * the callback stores the URL and loads it into the WebView. Type 3 gets a mall setup with
 * JavaScript and its own WebViewClient. Back presses walk the WebView history before finishing
 * with RESULT_OK.
 */
package com.mivitec.employ.furypraise.mine.view;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evreto.activity.BaseActivity;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.viewutils.WebViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.indenpence.ctrl.CommonPraseCtrl;
import com.mivitec.employ.furypraise.indenpence.modle.server.CommonServer;
import com.mivitec.employ.furypraise.indenpence.view.TabMallFm;
import com.mivitec.employ.furypraise.utils.PageTopView;

/**
 * 我的web页
 */
public class MineWebViewActivity extends BaseActivity {
    /**
     * Set to true whenever a link inside the mall page is followed; it is public and static so
     * other screens can read it.
     */
    public static boolean isFromMineMall = false;
    private WebView webView;
    /**
     * Read from the intent in initData and 0 when the extra is absent; then no request is made, no
     * page loads and the title stays empty.
     */
    private int type = 0;
    /**
     * Filled in by the data callback just before initView or initMallView loads it.
     */
    private String url = "";
    private CommonServer commonServer = new CommonServer();
    /**
     * Shared singleton; each branch of initData registers this screen's callback on it with
     * setDataToView.
     */
    private CommonPraseCtrl commonPraseCtrl = CommonPraseCtrl.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mine_webview);
        // initData must run first because it sets type, which initTopView uses to pick the title.
        initData();
        initTopView();
    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        String top_title = "";
        if (type == 1) {
            top_title = "隐私条款";
        } else if (type == 2) {
            top_title = "隐私条款";
        } else if (type == 3) {
            top_title = getResources().getString(R.string.mine_money);
        } else if (type == 4) {
            top_title = "薪资认证";
        }
        // The back arrow goes through getBack, so it steps back in web history the same way the
        // system back key does.
        pt.initTop(top_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBack();
            }
        });
    }

    private void initData() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // The request is started first and the callback registered right after it; the page is
            // only built when that callback runs.
            commonServer.getPrivacyDetail();
            commonPraseCtrl.setDataToView(new DataToViewCallBack() {
                @Override
                public void dataToView(Object... result) {
                    if (type == 1) {
                        // result[0] is cast to the type that matches this request, so any other
                        // object there throws ClassCastException.
                        CommonPraseCtrl.Privacy privacy = (CommonPraseCtrl.Privacy) result[0];
                        url = privacy.getPrivacy_url();
                        initView();
                    }

                }
            });
        } else if (type == 2) {
            commonServer.getHRUrl();
            commonPraseCtrl.setDataToView(new DataToViewCallBack() {
                @Override
                public void dataToView(Object... result) {
                    CommonPraseCtrl.HR hr = (CommonPraseCtrl.HR) result[0];
                    url = hr.getUser_hr_url();
                    initView();
                }
            });
        } else if (type == 3) {
            commonServer.getMallUrl();
            commonPraseCtrl.setDataToView(new DataToViewCallBack() {
                @Override
                public void dataToView(Object... result) {
                    CommonPraseCtrl.Mall mall = (CommonPraseCtrl.Mall) result[0];
                    url = mall.getExchange_shop_url();
                    // The mall URL goes through initMallView instead of initView to get JavaScript
                    // and link handling.
                    initMallView();
                }
            });
        } else if (type == 4) {
            commonServer.getSalaryUrl();
            commonPraseCtrl.setDataToView(new DataToViewCallBack() {
                @Override
                public void dataToView(Object... result) {
                    CommonPraseCtrl.SalaryVerify salaryVerify = (CommonPraseCtrl.SalaryVerify) result[0];
                    url = salaryVerify.getSalary_auth_url();
                    initView();
                }
            });
        }
    }

    /**
     * Loads url with only the base settings from WebViewUtils and no custom WebViewClient.
     */
    private void initView() {
        webView = (WebView) findViewById(R.id.webview);
        WebViewUtils.setViewBaseSettings(webView);
        webView.loadUrl(url);
    }

    private void initMallView() {
        webView = (WebView) findViewById(R.id.webview);
        WebViewUtils.setViewBaseSettings(webView);
        // On top of the base settings, turns on JavaScript and wide-viewport overview mode so the
        // page is scaled to the screen width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        initWebViewClient();
        webView.loadUrl(this.url);
    }

    private void initWebViewClient() {
        // webview跳转前后处理
        webView.setWebViewClient(new WebViewClient() {
            @Override
            // 在页面上某个view产生跳转的时候执行
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each followed link sets both flags and is loaded in this same WebView; returning
                // true tells the WebView the URL has been handled here.
                TabMallFm.isMoneyExhange = true;
                isFromMineMall = true;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load on any certificate error instead of going
                // on.
                handler.cancel(); // 证书错误时停止加载
            }

            @Override
            // 只是做了错误处理,继续加载网页
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Only shows a toast with the error description through the application-wide
                // context; nothing is retried.
                Toast.makeText(ApplicationCache.context, "加载页面报错!" + description, Toast.LENGTH_SHORT).show();
            }

            /**
             * 当页面加全结束时激活该方法
             *
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the progress dialog once the page has loaded, then turns on automatic
                // image loading if it was off.
                dismissProgressDialog();
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        getBack();
    }

    private void getBack() {
        // webView stays null until a URL has loaded, so before that back always finishes the
        // activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }
}
