/*
 * Loads one company's details. getData reads companyId and source from the CompanyDetailActivity's
 * intent, asks PositionServer for the company, and registers a callback that passes a non-null
 * CompanyDetail to that activity's initViewpager. initViewPager hands the tabs to a new
 * CompanyDetailViewpagerCtrl. getData needs ApplicationCache.context to be a
 * CompanyDetailActivity.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.support.v4.view.ViewPager;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.position.modle.domain.CompanyDetail;
import com.mivitec.employ.furypraise.position.modle.server.PositionServer;
import com.mivitec.employ.furypraise.position.view.CompanyDetailActivity;
import com.viewpagerindicator.TabPageIndicator;

/**
 * 公司详情的controller
 */
public class CompanyDetailCtrl extends BaseCtrl {
    
    /**
     * 公司id
     */
    public static int companyId; 
    
    PositionPraseCtrl positionPraseCtrl = PositionPraseCtrl.getInstance();
    
    /**
     * 用于访问服务器
     */
    PositionServer detailServer = new PositionServer();
    
    /**
     * 开始请求页
     */
    int[] page = new int[]{1,10};
    
    public  String source;
    
    /**
     * viewpager的初始化
     * 
     * @param viewpager
     * @param mTabPageIndicator
     * @param companyDetail
     */
    public void initViewPager(ViewPager viewpager ,TabPageIndicator mTabPageIndicator, CompanyDetail companyDetail) {
        // A new pager controller is created on each call, so its fragment list always starts
        // empty.
        CompanyDetailViewpagerCtrl companyDetailViewpagerCtrl = new CompanyDetailViewpagerCtrl();

        // viewpager的加载
        companyDetailViewpagerCtrl.initViewPager(viewpager, mTabPageIndicator, companyDetail);

    }

    /**
     * 获取公司的详细信息
     */
    public void getData() {

        // 查询公司信息所需要的companyId
        CompanyDetailActivity companyDetailActivity = (CompanyDetailActivity) (ApplicationCache.context);
        // companyId is static and becomes 0 when the intent has no companyId extra; it is shared
        // by every instance and overwritten on each getData.
        companyId = companyDetailActivity.getIntent().getIntExtra("companyId", 0);
        source = companyDetailActivity.getIntent().getStringExtra("source");
        // 向服务器请求数据
        detailServer.getCompanyDetail(companyId, page,source);
        
        // 得到公司详细信息，然后解析后调用此函数
        positionPraseCtrl.setCallBack(new DataToViewCallBack() {

            public void dataToView(Object... result) {
                // A null result or a null first element is dropped, and the pager is not built in
                // that case.
                if (result != null && result[0] != null) {
                    CompanyDetail companyDetail = (CompanyDetail) result[0];
                    companyDetailActivity.initViewpager(companyDetail);
                }
            }
        });
    }
}
