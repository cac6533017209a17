/*
 * Builds the resume-creation screen: a window without a title, a top bar, three image buttons, and
 * a ViewPager with a tab indicator, all taken from ac_note_create. The controller fields are
 * public because the tab fragments reach back into this activity for them. They read their list
 * data from dataCtrl, share aCtrl, and pass their ListViews to noteCreateCtrl. onCreate must
 * request the no-title feature before setContentView, and init() must fill the views before the
 * pager setup uses them. Back presses only show a dialog.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.ImageView;

import com.evreto.fragment.BaseFragmentActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.NoteADataCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.NoteCreateCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.TabNoteCreateItemClickCtrl;
import com.mivitec.employ.furypraise.utils.AppDialogTool;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.viewpagerindicator.TabPageIndicator;

public class NoteCreateActivity extends BaseFragmentActivity{

    /**
     * 界面属性
     */
    private PageTopView pt;
    /**
     * Found in initButtonView and handed to noteCreateCtrl in the order add, last step, next step.
     */
    private ImageView img_add,img_next_step,img_last_step;

    /**
     * 对象
     */
    public  NoteADataCtrl dataCtrl=new NoteADataCtrl();
    /**
     * Shared with TabNoteAFm, TabNoteCFm, TabNoteDFm and TabNoteEFm, which use this instance
     * instead of their own.
     */
    public TabNoteCreateItemClickCtrl aCtrl=new TabNoteCreateItemClickCtrl();
    public ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl=new ShowPopupInNoteCreateCtrl();
    /**
     * Each fragment's getLvData passes its ListView to this controller.
     */
    public NoteCreateCtrl noteCreateCtrl=new NoteCreateCtrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android only accepts window features before content is added, so this call must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.ac_note_create);
        init();
    }

    private void init(){
        // Order matters: initViewpager puts img_add, img_last_step and img_next_step into an array
        // and uses pt in its callback, so both must already be found or they would be null there.
        initTopView();
        initButtonView();
        initViewpager();
    }


    private void initButtonView() {
        img_add=(ImageView) findViewById(R.id.img_add);
        img_next_step=(ImageView) findViewById(R.id.img_next_step);
        img_last_step=(ImageView)findViewById(R.id.img_last_step);
    }

    /**
     *  初始化控件
     */
    private void initTopView(){
        pt=(PageTopView) findViewById(R.id.pt);
        pt.initTop("创建简历");
    }

    /**
     * 初始化Viewpager相关
     */
    private void initViewpager(){
        ViewPager mViewPager = (ViewPager)findViewById(R.id.pager);

        TabPageIndicator mIndicator = (TabPageIndicator)findViewById(R.id.indicator);
        /** 初始化viewpager */
        noteCreateCtrl.initViewPager(mViewPager,mIndicator,new ImageView[]{img_add, img_last_step, img_next_step}, new AppDialogTool.ClickResult() {
            @Override
            public void getResult(int result) {
                // Forwards the int reported by noteCreateCtrl unchanged, together with the top
                // bar.
                noteCreateCtrl.initTopByCurrentItem(result,pt);
            }
        });
    }

    /**
     * 重写onBackPressed方法
     */
    @Override
    public void onBackPressed() {
        /**弹出提示先上传填写内容的对话框，不关闭界面*/
        AppDialogTool.showDialog(this, new String[]{ "","你填写的内容不为空，先上传一下吧", "确定"}, new AppDialogTool.ClickResult() {
            // Whatever button is tapped, nothing happens, and super.onBackPressed() is never
            // called.
            @Override
            public void getResult(int result) {
                /**不操作*/

            }
        });
    }

}
