/*
 * Builds the two tabs of the company page: a company-profile fragment and an other-positions
 * fragment, both given the same CompanyDetail. They go into a FragmentPagerAdapter on the
 * activity's support FragmentManager, which is then tied to the TabPageIndicator. The page count
 * and titles come from content, while getItem reads fragments by the same index, so the two must
 * keep the same order and length.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.position.modle.domain.CompanyDetail;
import com.mivitec.employ.furypraise.position.view.ApplyDetailFragement;
import com.mivitec.employ.furypraise.position.view.CompanyDetailFragement;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager的controller
 */
public class CompanyDetailViewpagerCtrl extends BaseCtrl{
    
    private String[] content = {"公司简介","其他职位"};
    
    private List<Fragment> fragments = new ArrayList<Fragment>(); 
    
    /**
     * 加载ViewPager和TabPageIndicator
     * @param viewpager 加载数据和 pageindicator 的 viewpager
     * @param mTabPageIndicator viewpager 的 pageindicator
     * @param companyDetail 公司详细信息的实体
     */
    public void initViewPager(ViewPager viewpager ,TabPageIndicator mTabPageIndicator, CompanyDetail companyDetail) {
        CompanyDetailFragement companyDetailFragement = new CompanyDetailFragement();
        ApplyDetailFragement applyDetailFragement = new ApplyDetailFragement();
        
        Bundle bundle = new Bundle();
        // One Bundle is shared by both fragments, and each reads the company from the key
        // seriableClass.
        bundle.putSerializable("seriableClass", companyDetail);
        companyDetailFragement.setArguments(bundle);
        applyDetailFragement.setArguments(bundle);
        
        // fragments is only ever appended to. Calling initViewPager twice on one instance grows
        // the list, but getCount still reports 2, so only the first two are shown.
        fragments.add(companyDetailFragement);
        fragments.add(applyDetailFragement);
        
        
        // This requires ApplicationCache.context to be a FragmentActivity.
        FragmentPagerAdapter adapter = new SchoolLearnBaseAdapter(((FragmentActivity) ApplicationCache.context).getSupportFragmentManager());
        
        viewpager.setAdapter(adapter);
        
        mTabPageIndicator.setViewPager(viewpager);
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
            // The modulo keeps the title lookup inside the array; for example, position 3 maps to
            // index 1.
            return content[position % content.length];
        }
        
        public int getCount()
        {
           return content.length;
        }
    }

}
