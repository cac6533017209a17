/*
 * Builds the two-page friend view. initViewPager creates one fragment per page and tags each with
 * an integer type argument: 0 for the friend list, 1 for the second list. It then binds a pager
 * adapter and a tab indicator to the given ViewPager.
 */
package com.mivitec.employ.furypraise.mine.ctrl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.mine.view.MyFriendFragment;
import com.mivitec.employ.furypraise.mine.view.MyFriendNotFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyFriendViewpagerCtrl extends BaseCtrl {
    private String[] content = new String[]{"我的好友", "我不熟"};

    /**
     * Page order here must match content, so index 0 is paired with the first title and index 1
     * with the second.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * @param viewpager
     * @param indicator 初始化好友分页
     */
    public void initViewPager(ViewPager viewpager, TabPageIndicator indicator) {
        MyFriendFragment myFriendFragment = new MyFriendFragment();
        Bundle bundleFriend = new Bundle();
        bundleFriend.putInt("type", 0);
        myFriendFragment.setArguments(bundleFriend);
        MyFriendNotFragment myFriendNotFragement = new MyFriendNotFragment();
        Bundle bundleNotFriend = new Bundle();
        bundleNotFriend.putInt("type", 1);
        myFriendNotFragement.setArguments(bundleNotFriend);
        fragments.add(myFriendFragment);
        fragments.add(myFriendNotFragement);
        // The fragment manager is taken from ApplicationCache.context cast to FragmentActivity, so
        // that context must be the hosting activity when this runs.
        FragmentPagerAdapter adapter = new SchoolLearnBaseAdapter(((FragmentActivity) ApplicationCache.context).getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The indicator builds its tabs from the pager's adapter, which is why the adapter is set
        // first.
        indicator.setViewPager(viewpager);
    }


    class SchoolLearnBaseAdapter extends FragmentPagerAdapter {

        public SchoolLearnBaseAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title array; with getCount at 2, positions 0
            // and 1 map to themselves.
            return content[position % content.length];
        }

        @Override
        public int getCount() {
            return content.length;
        }

    }
}
