/*
 * Drives the message screen. getDataFromServer requests a page and registers a callback on the
 * shared NewsPraseCtrl; on a reply, that callback appends the items to the list shown by
 * initListView's adapter. deleteNews sends a delete request, then removes that row and refreshes
 * the adapter when a reply arrives.
 */
package com.mivitec.employ.furypraise.mine.ctrl;

import android.app.Activity;
import android.widget.ListView;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.ctrl.adapter.NewsAdapter;
import com.mivitec.employ.furypraise.mine.modle.domain.NewsList;
import com.mivitec.employ.furypraise.mine.modle.server.NewsServer;
import com.mivitec.employ.furypraise.mine.view.NewsActivity;
import com.mivitec.employ.furypraise.utils.AppDialogTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面控制类
 */
public class NewsCtrl extends BaseCtrl {


    /**
     * One list is shared by the adapter and both callbacks, so rows are added and removed in place
     * and the adapter sees each change.
     */
    private List<NewsList> list = new ArrayList<NewsList>();
    private NewsServer newsServer = new NewsServer();
    private NewsPraseCtrl newsPraseCtrl = NewsPraseCtrl.getInstance();
    private NewsAdapter newsAdapter;

    public void getDataFromServer(int page[]) {
        showProgressDialog();
        newsServer.getNewsList(page,0);

        newsPraseCtrl.setDataToView(new DataToViewCallBack(){
            @Override
            public void dataToView(Object... result) {
                dismissProgressDialog();
                // Pages are appended, not replaced, so the list grows with each page fetched; a
                // null result only closes the progress dialog.
                if (result!=null&&result[0]!=null) {
                    list.addAll((List<NewsList>) result[0]);
                    ((NewsActivity)ApplicationCache.context).initView();
                }
            }
        });
    }

    /**
     * 点击清空按钮
     */
    public void pressClearNewsBtn() {
        String []content=new String[0];
        AppDialogTool.showChooseDialog((Activity) ApplicationCache.context, content, new AppDialogTool.ClickResult() {
            @Override
            public void getResult(int type) {}
        });
    }

    public void initListView(ListView lv) {
        newsAdapter=new NewsAdapter(list, R.layout.adapter_news);
        lv.setAdapter(newsAdapter);
    }

    public void deleteNews(final int position) {
        newsServer.getNewsDelete(list.get(position).getId());
        NewsPraseCtrl.getInstance().setDataToView(new DataToViewCallBack(){
            @Override
            public void dataToView(Object... result) {
                // position is captured when deleteNews is called, and the row at that index is
                // removed once the reply arrives.
                list.remove(position);
                newsAdapter.notifyDataSetChanged();
            }
        });
    }
}
