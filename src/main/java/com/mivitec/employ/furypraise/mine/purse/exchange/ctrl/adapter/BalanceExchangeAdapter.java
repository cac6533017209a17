/*
 * Feeds an expandable list with one header row per group and a single shared list of order records
 * under every group. getGroupView shows each group's icon and title and switches the arrow by
 * expansion state. getChildrenCount and getChild ignore groupPosition, so every group holds the
 * same records. getChildView fills the title and state only for group 0 records that carry a card.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.OrderRecord;

import java.util.ArrayList;
import java.util.List;

//提现记录
public class BalanceExchangeAdapter extends BaseExpandableListAdapter{
	
	private List<Simple> list_group = new ArrayList<Simple>();
	private List<OrderRecord> list_child = new ArrayList<>();
	
	/**
	 * Both lists are kept by reference, not copied, so later changes the caller makes to them are
	 * what the adapter reads.
	 */
	public BalanceExchangeAdapter(List<Simple> list_group,List<OrderRecord> list_child){
		this.list_group = list_group;
		this.list_child = list_child;
	}

	@Override
	public int getGroupCount() {
		return list_group.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group reports the full record count: with two groups and three records, both groups
		// expand to three rows.
		return list_child.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list_group.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list_child.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// convertView is never reused: a new row is inflated on every call from the app-wide
		// context, with no parent.
		View view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.adapter_exchange_group, null);
		ImageView img_group = (ImageView)view.findViewById(R.id.img_group);
		ImageView img_arrow = (ImageView)view.findViewById(R.id.img_arrow);
		TextView txt_title = (TextView)view.findViewById(R.id.txt_title);
		Simple simple = list_group.get(groupPosition);
		img_group.setBackgroundResource(simple.getResId());
		txt_title.setText(simple.getTitle());
		
		if(isExpanded){
			img_arrow.setBackgroundResource(R.drawable.ic_arrow_up);
		}else{
			img_arrow.setBackgroundResource(R.drawable.ic_arrow_down);
		}
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.adapter_exchange_child, null);
		TextView txt_date = (TextView)view.findViewById(R.id.txt_date);
		TextView txt_state = (TextView)view.findViewById(R.id.txt_state);
		TextView txt_title = (TextView)view.findViewById(R.id.txt_title);
		
		OrderRecord orderRecord = list_child.get(childPosition);
		txt_date.setText(orderRecord.getCreate_time());
		// For any group other than 0, or a record with no card, only the date is set and the title
		// and state keep their layout text.
		if(groupPosition == 0 && orderRecord.getCard()!=null){
			// With money 100 and last four digits 1234 this reads "提现100元,卡尾号1234".
			txt_title.setText("提现"+orderRecord.getMoney()+"元,"+"卡尾号" + orderRecord.getCard().getLast4());
			// A true status shows 成功 in the theme colour; false shows 失败 in red.
			if( orderRecord.isStatus()){
				txt_state.setText("成功");
				txt_state.setTextColor(ApplicationCache.context.getResources().getColor(R.color.app_theme));
			}else{
				txt_state.setText("失败");
				txt_state.setTextColor(ApplicationCache.context.getResources().getColor(R.color.red));
			}
		}
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
