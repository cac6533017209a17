/*
 * Shows one company's name, logo and HTML description from the CompanyDetail in the fragment's
 * arguments under "seriableClass". onCreateView inflates the layout before initData reads the
 * arguments, and the views are filled only when a company is present: the header first, then the
 * web view. Page start and end are reported to Umeng analytics.
 */
package com.mivitec.employ.furypraise.position.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreto.util.StringUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.modle.domain.CompanyDetail;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class CompanyDetailFragement extends Fragment{
	private CompanyDetail companyDetail;
	private View view;
	
	public CompanyDetailFragement() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = LayoutInflater.from(getActivity()).inflate(R.layout.fm_company_detail, null);
		initData();
		return view;
	}

	private void initData() {
		companyDetail = (CompanyDetail) getArguments().getSerializable("seriableClass");
		if (companyDetail != null) {
			setDataToView();
		}
	}

	/**
	 * Public, but relies on view and companyDetail being set, so it can only run after initData.
	 */
	public void setDataToView() {
		initCompanyView();
		initWebView();
	}

	private void initCompanyView() {
		TextView txt_company = (TextView)view.findViewById(R.id.txt_company);
		txt_company.setText(companyDetail.getName());
		ImageView img_company_logo = (ImageView)view.findViewById(R.id.img_company_logo);
		// A blank logo is skipped, because Picasso rejects an empty path and the image keeps its
		// layout default.
		if (!StringUtils.isBlank(companyDetail.getLogo())) {
			Picasso.with(getActivity()).load(companyDetail.getLogo()).into(img_company_logo);
		}
	}
	
	private void initWebView() {
		WebView web_detail = (WebView)view.findViewById(R.id.web_detail);
		// A null base URL loads the HTML as about:blank, so relative links or images inside it do
		// not resolve.
		web_detail.loadDataWithBaseURL(null, companyDetail.getCompany_info(), "text/html",  "utf-8", null);
	}
	
	//友盟统计
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CompanyDetailFragement"); 
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CompanyDetailFragement"); 
	}
}
