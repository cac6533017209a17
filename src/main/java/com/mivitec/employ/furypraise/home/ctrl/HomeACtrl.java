/*
 * Builds the home screen's bottom tabs. Four fragments in fixed order (note score, all positions,
 * mall, mine) are handed to a FragmentTabAdapter bound to a RadioGroup and the tab_content
 * container.
 */
package com.mivitec.employ.furypraise.home.ctrl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.TabHomeFm;
import com.mivitec.employ.furypraise.indenpence.view.TabMallFm;
import com.mivitec.employ.furypraise.mine.view.TabMineFm;
import com.mivitec.employ.furypraise.note.view.TabNoteScroreFm;
import com.mivitec.employ.furypraise.position.view.TabPositionAllFm;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页控制器
 */
public class HomeACtrl extends BaseCtrl {

    /**
     * The order of this list is the order handed to the adapter; each initFragemnts call appends
     * another four entries.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public TabHomeFm tabHomeFm = new TabHomeFm();
    private TabMallFm tabMallFm = new TabMallFm();
    public TabNoteScroreFm tabNoteFm = new TabNoteScroreFm();
    public TabMineFm tabMineFm = new TabMineFm();


    /**
     * 初始化FragmentTab
     *
     * @param rgs
     */
    public void initFragemnts(RadioGroup rgs) {
        fragments.add(tabNoteFm);
        fragments.add(new TabPositionAllFm());
        fragments.add(tabMallFm);
        fragments.add(tabMineFm);
        // ApplicationCache.context must be a FragmentActivity here or the cast throws; the adapter
        // is not kept in a field.
        new FragmentTabAdapter((FragmentActivity) ApplicationCache.context, fragments, R.id.tab_content, rgs);
    }

    /**
     * 跳转到请群我的钱包界面
     */
    private void openPurseActivity() {

    }

}
