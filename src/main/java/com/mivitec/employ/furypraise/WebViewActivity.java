package com.mivitec.employ.furypraise;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.evreto.util.viewutils.WebViewUtils;
import com.mivitec.employ.furypraise.mine.view.MineWebViewActivity;
import com.mivitec.employ.furypraise.utils.PageTopView;

/**
 * 网页：显示Intent给出的地址（"webUrl"）和标题（"title"）
 *
 * Joined to MineWebViewActivity: same layout (ac_mine_webview) and base; no "type" extra is given,
 * so MineWebViewActivity fetches nothing and this page loads the given address itself.
 */
public class WebViewActivity extends MineWebViewActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop(getIntent().getStringExtra("title"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = (WebView) findViewById(R.id.webview);
        WebViewUtils.setViewBaseSettings(webView);
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }

    /**
     * Back walks this page's history first, then closes as MineWebViewActivity does.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
