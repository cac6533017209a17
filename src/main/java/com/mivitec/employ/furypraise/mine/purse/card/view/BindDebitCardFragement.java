/*
 * Form for binding a debit card. judgeResult gathers name, phone, card number and ID number
 * through ViewUtils.isEdtNull. It checks the ID number length and then the phone length. Only when
 * both checks pass does it hand the fields to BindCardCtrl as card type 1. Page start and page end
 * are reported to the analytics agent as the fragment resumes and pauses.
 */
package com.mivitec.employ.furypraise.mine.purse.card.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.fragment.BaseFragment;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.purse.card.ctrl.BindCardCtrl;
import com.umeng.analytics.MobclickAgent;

/*
 * 绑定银联储蓄卡的界面
 */
public class BindDebitCardFragement extends BaseFragment {
	private EditTextWithClear edt_name;
	private EditTextWithClear edt_phone;
	private EditTextWithClear edt_id_number;
	private EditTextWithClear edt_card_number;
	/**
	 * The fourth prompt belongs to the ID number field, the last field passed to isEdtNull.
	 */
	private String[] promts = { "请输入持卡人姓名", "请输入手机号", "请输入储蓄卡号", "请输入身份证号码" };
	public BindCardCtrl bindCardCtrl = new BindCardCtrl();
	private View view;
	private Activity act;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 view = LayoutInflater.from(getActivity()).inflate(R.layout.ac_bind_debit_card, null);
		 // Kept for the bind callback, which sets RESULT_OK on this activity and finishes it.
		 act = getActivity();
		 initView();
		 return view;
	}

	private void initView() {
		// The ID number field is bound to the view id edt_card.
		edt_id_number = (EditTextWithClear) view.findViewById(R.id.edt_card);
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
		String[] result = ViewUtils.isEdtNull(promts, edt_name, edt_phone, edt_card_number, edt_id_number);
		if (result != null) {
			// The ID check runs first. With both a 17-character ID and a 10-character phone, only
			// the ID toast appears.
			if (result[3].length() != 18) {
				showToast("请输入正确的身份证号");
			} else if (result[1].length() != 11) {
				showToast("请输入正确的手机号");
			} else {
				// result[3], the ID number, is sent unchanged as id_card.
				bindCardCtrl.createDebitBankCard(result, act);
			}

		}
	}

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
