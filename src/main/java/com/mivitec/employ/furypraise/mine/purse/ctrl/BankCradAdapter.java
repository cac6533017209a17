/*
 * Binds each bank card to a swipeable list row and handles deleting it. getItemView fills in the
 * bank name, the last four digits and a type label, then wires a delete button. A click sends a
 * delete request through BankCardCtrl and waits on the shared BankCardPraseCtrl callback. On
 * success the row leaves the backing list and the owning BankCardActivity rebuilds its list view.
 */
package com.mivitec.employ.furypraise.mine.purse.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.BankCard;
import com.mivitec.employ.furypraise.mine.purse.card.ctrl.BankCardCtrl;
import com.mivitec.employ.furypraise.mine.purse.card.ctrl.BankCardPraseCtrl;
import com.mivitec.employ.furypraise.mine.purse.card.view.BankCardActivity;
import com.mivitec.employ.furypraise.position.modle.domain.ResResult;
import com.mivitec.employ.furypraise.utils.FrontViewToMove;
import com.mivitec.employ.furypraise.utils.ToastUtils;

import java.util.List;

/**
 * 我的银行卡卡列表
 *
 */
public class BankCradAdapter extends BaseLVAdapter<BankCard> {
	/**
	 * Only the three-argument constructor sets this, and getItemView needs it for act.lv and
	 * act.initListView.
	 */
	private BankCardActivity act;
	private BankCardPraseCtrl bankCardPraseCtrl = BankCardPraseCtrl.getInstance();
	private BankCardCtrl bankCardCtrl = new BankCardCtrl();

	public BankCradAdapter(List<BankCard> list, int idLayout) {
		super(list, idLayout);
	}

	public BankCradAdapter(List<BankCard> list, int idLayout, BankCardActivity act) {
		super(list, idLayout);
		this.act = act;
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		ImageView img = ViewHolder.getView(convertView, R.id.img_head_photo);
		TextView txt_name = ViewHolder.getView(convertView, R.id.txt_name);
		TextView txt_number = ViewHolder.getView(convertView, R.id.txt_number);
		TextView txt_kind = ViewHolder.getView(convertView, R.id.txt_kind);
		RelativeLayout rel_all = ViewHolder.getView(convertView, R.id.rel_all);
		// position is captured final, so the delete callback removes by this bind-time index
		// rather than by looking up bankCard.
		final BankCard bankCard = list.get(position);
		Button btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
		btn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The reply comes back through the callback registered on the shared parse
				// controller just below, as result[0], a ResResult.
				bankCardCtrl.deleteBankCard(bankCard.getId());
				bankCardPraseCtrl.setDataToView(new DataToViewCallBack() {
					@Override
					public void dataToView(Object... result) {
						ResResult resResult = (ResResult) result[0];
						// Only a successful result changes the list; on failure nothing is removed
						// and no message shows.
						if (resResult.isRes()) {
							list.remove(position);
							act.initListView(list);
							ToastUtils.showToast("\u5220\u9664\u94f6\u884c\u5361\u6210\u529f");
						}
					}
				});
			}
		});
		if (bankCard != null) {
			txt_name.setText(bankCard.getBank_name());
			txt_number.setText(bankCard.getLast4());
			// Type 1 gets one label, and every other value, including 0, gets the other.
			if (bankCard.getType() == 1) {
				txt_kind.setText("\u94f6\u8054\u50a8\u84c4\u5361");
			} else {
				txt_kind.setText("\u94f6\u8054\u4fe1\u7528\u5361");
			}
			img.setBackgroundResource(R.drawable.test1);
			// 设置左移
			int width = ViewUtils.getViewWidth(btn_delete);
			new FrontViewToMove(rel_all, act.lv, width);

		}
		return convertView;

	}
}
