/*
 * Shows one task page in a WebView and lets the user move between tasks with horizontal swipes
 * that also turn the ViewPager. The task list comes from a HomeTask in the arguments, and each
 * task's content is loaded as a URL. Page script calls jsObj.HtmlcallJava, which hands the text
 * and a handler to InviteCommentCtrl; what 0, 1 and 2 on that handler skip ahead, report a comment
 * or open the purse screen. The static isPressShare flag marks that a share URL replaced the task
 * page.
 */
package com.mivitec.employ.furypraise.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.comp.MWebView;
import com.mivitec.employ.furypraise.home.ctrl.HomeFmCtrl;
import com.mivitec.employ.furypraise.home.ctrl.viewctrl.InviteCommentCtrl;
import com.mivitec.employ.furypraise.home.modle.domain.HomeTask;
import com.mivitec.employ.furypraise.home.modle.domain.HomeTaskList;
import com.mivitec.employ.furypraise.mine.purse.view.PurseActivity;
import com.mivitec.employ.furypraise.mine.view.TabMineFm;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.xiaopan.android.spear.SpearImageView;

@SuppressLint("ValidFragment")
public class InviteCommentFragment extends Fragment {

    /**
     * Static, so it is shared by every instance and holds the latest host activity set in
     * onCreateView; it is handed to judgeResult.
     */
    private static Context ctx;
    private View view;
    private MWebView webView;
    private ViewPager viewPager;
    private int index, lastIndex;
    private float x;
    private float oldx;
    private SpearImageView[] mImageViews;
    private int SMOOTH_X = 130;
    private ArrayList<HomeTaskList> friendTaskLists = new ArrayList<HomeTaskList>();
    /**
     * Page count taken from the mImageViews length. It stays 0 when the array is null, so forward
     * swipes and skips never advance.
     */
    private int itemTotal;
    private HomeTask homeTask;
    private String userId;
    private InviteCommentCtrl commentCtrl = new InviteCommentCtrl();
    public static boolean isPressShare = false;
    private TabMineFm tabMineFm;

    /**
     * webview 向native传递的消息
     */
    Handler handler = new Handler() {
        // Runs on the Looper of the thread that built the fragment, not on the WebView bridge
        // thread that invokes HtmlcallJava.
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {//放弃
                handleNoComment();
            } else if (msg.what == 1) {//写一些。。
                handleComment(msg);
            } else if (msg.what == 2) {//点击我的腰包
                handlePurse(msg);
            }
        }
    };
    private TabHomeFm tabHomeFm;

    public InviteCommentFragment() {
    }

    /**
     * Both tab fragments are read from the HomeActivity in ApplicationCache.context, so that cache
     * must hold a HomeActivity whose homeACtrl already has them.
     */
    public InviteCommentFragment(ViewPager vp, int index, SpearImageView[] mImageViews, int lastIndex) {
        tabHomeFm=((HomeActivity) ApplicationCache.context).homeACtrl.tabHomeFm;
        this.viewPager = vp;
        this.index = index;
        tabMineFm = ((HomeActivity) ApplicationCache.context).homeACtrl.tabMineFm;
        this.mImageViews = mImageViews;
        this.lastIndex = lastIndex;
        if (mImageViews != null) {
            itemTotal = mImageViews.length;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated through ApplicationCache.context with no parent, so the container's layout
        // params are not applied.
        view = LayoutInflater.from(ApplicationCache.context).inflate(
                R.layout.ac_webview_home, null);
        initView();
        ctx =getActivity();
        getData();
        return view;
    }

    private void getData() {
        Bundle mbundle = getArguments();
        if (mbundle != null) {
            // Whoever creates the fragment must store the HomeTask under this key; without
            // arguments nothing loads.
            homeTask = (HomeTask) mbundle.getSerializable("seriableClass");
            loadData(index);
        }
    }

    public void loadData(int indexNumber) {
        if (homeTask != null) {
            if (homeTask.getTasks() != null && homeTask.getTasks().size() > 0) {
                friendTaskLists.addAll(homeTask.getTasks());
                // indexNumber must lie inside the list, otherwise get throws
                // IndexOutOfBoundsException.
                HomeTaskList task = friendTaskLists.get(indexNumber);
                if (task != null) {
                    webView.loadUrl(task.getTask_content());
                }
            } else {
                // With no tasks, the page shown is whatever TabHomeFm's controller chooses in
                // loadShareUrl.
                HomeFmCtrl homeFmCtrl = tabHomeFm.homeFmCtrl;
                homeFmCtrl.loadShareUrl();
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        webView = (MWebView) view.findViewById(R.id.webview);
        initWebViewFling();
        initWebViewLoading();
    }

    private void initWebViewFling() {
        // 滑动事件soom
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldx = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x = event.getX();
                        // Only the down and up points are compared. Returning false lets the
                        // WebView still scroll and take clicks.
                        judgeFlingDirection();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * For example, oldx 100 and x 300 give 200 > 130, so the previous task shows; oldx 300 and x
     * 100 move to the next one; a move of 130 or less does nothing.
     */
    private void judgeFlingDirection() {
        // 此处相减，正数代表向右
        if ((x - oldx) > SMOOTH_X) {
            // After a share page replaced the task, a right swipe first reloads the current task
            // and clears the flag, even at index 0.
            if (isPressShare) {
                loadCurrentUrl();
                isPressShare=false;
            }
            if (index > 0) {
                index--;
                smoothFinish(index);
            }
        } else if ((oldx - x) > SMOOTH_X) {
            if (index < itemTotal - 1) {
                index++;
                smoothFinish(index);
            }
        }
    }

    private void smoothFinish(int index) {
        viewPager.setCurrentItem(index, true);
        loadData(index);
    }

    public void loadCurrentUrl() {
        if(friendTaskLists.size()>0){
            webView.loadUrl(friendTaskLists.get(index).getTask_content());
        }
    }

    public void loadShareUrl(String url){
        // Set before loading so the next right swipe restores the task page. initView covers calls
        // made before onCreateView.
        isPressShare=true;
        if(webView==null){
            initView();
        }
        webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewLoading() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 其他网站的链接交给浏览器打开：jsObj只留给任务页所在的网站
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Same-host links load in this WebView; returning true stops the default handling
                // from loading them again.
                view.loadUrl(url);
                return true;
            }

            @SuppressLint("NewApi")
            /**
             * 处理https请求：拒绝证书无效的页面
             */
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Toast.makeText(ApplicationCache.context, "加载页面报错!"+description, Toast.LENGTH_SHORT).show();
            }

        });
        webView.addJavascriptInterface(getHtmlObject(), "jsObj");// 加了这一句外部才能调到HTML中的方法，显然这个对象中的方法也可以在HTML中调用Android中的方法了
    }

    /**
     * webView调java函数
     */
    private Object getHtmlObject() {
        return new Object() {
            @JavascriptInterface
            public String HtmlcallJava(String param) {
                // param goes with the handler and ctx to judgeResult, then is echoed back to the
                // page as the return value.
                commentCtrl.judgeResult(param, handler,ctx);
                return param;
            }
        };
    }

    private void handleNoComment() {
        MobclickAgent.onEvent(getActivity(), "clickNoComment");
        // At the last task, skipping does nothing, the same bound a left swipe uses.
        if (index < itemTotal - 1) {
            index++;
            smoothFinish(index);
        }
    }

    protected void handleComment(Message msg) {
        // 发送浪币数量
        try {
            // Exceptions are printed and swallowed; the analytics event is sent only when
            // getCommentResult returns normally.
            commentCtrl.getCommentResult(index);
            MobclickAgent.onEvent(getActivity(), "clickComment");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    protected void handlePurse(Message msg) {
        // Started from ApplicationCache.context rather than this fragment, so the cached activity
        // must still be alive.
        Intent intent = new Intent(ApplicationCache.context, PurseActivity.class);
        MobclickAgent.onEvent(getActivity(), "clickPurse");
        ApplicationCache.context.startActivity(intent);
    }

}
