/*
 * Form for binding a credit card. judgeResult collects name, phone, card number and year through
 * ViewUtils.isEdtNull with the texts in promts, and reads the month separately. It checks the
 * phone length and the month range, then passes everything to BindCardCtrl, which joins month and
 * year and sends the request. Page start and page end are reported to the analytics agent in
 * onResume and onPause.
 */
package com.mivitec.employ.furypraise.mine.purse.card.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.fragment.BaseFragment;
import com.evreto.util.StringUtils;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.purse.card.ctrl.BindCardCtrl;
import com.umeng.analytics.MobclickAgent;

/*
 * 绑定信用卡的界面
 */
public class BindCreditCardFragement extends BaseFragment {
	private EditTextWithClear edt_name;
	private EditTextWithClear edt_phone;
	private EditTextWithClear edt_month, edt_year;
	private EditTextWithClear edt_card_number;
	/**
	 * Prompt text for each field, in the same order as the fields passed to isEdtNull.
	 */
	private String[] promts = { "请输入持卡人姓名", "请输入手机号", "请输入储蓄卡号", "请输入月份" };
	public BindCardCtrl bindCardCtrl = new BindCardCtrl();
	private View view;
	private Activity act;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 view = LayoutInflater.from(getActivity()).inflate(R.layout.ac_bind_card, null);
		 // act is kept so that the bind callback can set the result on the host activity and
		 // finish it.
		 act = getActivity();
		 initView();
		 return view;
	}

	private void initView() {
		edt_month = (EditTextWithClear) view.findViewById(R.id.edt_month);
		edt_year= (EditTextWithClear) view.findViewById(R.id.edt_year);
		edt_name = (EditTextWithClear) view.findViewById(R.id.edt_name);
		edt_phone = (EditTextWithClear) view.findViewById(R.id.edt_phone);
		edt_card_number = (EditTextWithClear) view.findViewById(R.id.edt_card_number);

		setListener(view, R.id.btn_sure, new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				judgeResult();
			}
		});

	}

	protected void judgeResult() {
		// result holds, in order, name, phone, card number and year. When result is null, no
		// request is made.
		String[] result = ViewUtils.isEdtNull(promts, edt_name, edt_phone, edt_card_number, edt_year);
		String str_month = ViewUtils.getStringOfView(edt_month);
		if (result != null) {
			// The phone must be exactly 11 characters, so 10 or 12 characters only show a toast.
			if (result[1].length() != 11) {
				showToast("请输入正确的手机号");
			} else if (StringUtils.isBlank(str_month) || !str_month.matches("0?[1-9]|1[0-2]")) {
				showToast("请输入正确的年份");
			} else {
				bindCardCtrl.createCreaditBankCard(result, str_month, act);
			}

		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// Pairs with the onPageEnd call in onPause, which uses the same page name.
		MobclickAgent.onPageStart("CompanyDetailFragement");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CompanyDetailFragement");
	}

}
