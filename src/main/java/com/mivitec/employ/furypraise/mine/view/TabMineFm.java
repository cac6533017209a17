/*
 * Builds the personal-center tab: onCreateView inflates the layout, parses the cached user JSON
 * into userInfo, sets the title bar, wires the lower item rows and shows the message badge. Clicks
 * on most rows come back to onClick, which passes them to MineCtrl with the host activity, current
 * user, badge view and full-screen container. Each onResume refreshes the wallet amount from cache
 * and re-reads the user to redraw the header. When TabMallFm.isMoneyExhange is set, onResume also
 * asks the server for fresh user info.
 */
package com.mivitec.employ.furypraise.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.ctrl.HomeFmCtrl;
import com.mivitec.employ.furypraise.home.ctrl.viewctrl.WaveViewCtrl;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.indenpence.view.TabMallFm;
import com.mivitec.employ.furypraise.login.modle.domain.UserInfo;
import com.mivitec.employ.furypraise.mine.ctrl.MineCtrl;
import com.mivitec.employ.furypraise.mine.ctrl.adapter.AdapterMine;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.CircleTransform;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人中心fragment  新
 *
 */
public class TabMineFm extends BaseFragment implements View.OnClickListener {
	private View view;
	private Gson gson = new Gson();	/*json解析者*/	
	private UserInfo userInfo;	/*用户信息*/
	public AdapterMine adapter;	/*个人中心适配器*/
	private TextView txt_news_number;	/*消息数量*/
	public TextView txt_task_left_number;/*剩余任务次数*/
	private HomeActivity homeActivity;	/*首页*/
	/**
	 * Cleared at the end of initView, so by the time onResume runs after onCreateView it is
	 * already false and the header is reloaded.
	 */
	private boolean isFirst=true;
	public int receive_award;	/*金币领取次数*/
	MineCtrl mineCtrl=new MineCtrl();	/*个人中心逻辑控制器*/
	private LinearLayout ll_all;	/*占全屏*/
	private HomeFmCtrl homeFmCtrl =new HomeFmCtrl();
	/**
	 * Used in onResume to request fresh user info from the server after an exchange.
	 */
	private HomeFmCtrl fmCtrl = new HomeFmCtrl();
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	    @Nullable Bundle savedInstanceState) {
		// Inflated with no parent; the view is kept in a field because onResume and the click
		// setup look up children through it later.
		view=LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fm_mine_new, null);
		homeActivity=(HomeActivity) getActivity();
		ll_all=(LinearLayout) view.findViewById(R.id.ll_all);
		// Must run before initView so that setNewsView sees the parsed userInfo when choosing the
		// badge count.
		getData();
		initView();
		return view;
	}

	

	/**
	 * 获取数据
	 */
	private void getData() {
		String str_userInfo=AppContext.getUerInfo();
		if(!StringUtils.isBlank(str_userInfo)){
			// When the cached string is blank, userInfo is left as it was, which is null before
			// the first successful parse.
			userInfo=gson.fromJson(str_userInfo, new TypeToken<UserInfo>() {
			}.getType());
		}
	}

	
	/**
	 * 初始化控件和数据
	 */
	private void initView() {
		initTopView();
		initItemView();
		isFirst=false;
	}

	
	/**
	 * 初始化头部
	 */
	private void initTopView() {
		PageTopView pageTopView= (PageTopView) view.findViewById(R.id.pt);
		pageTopView.initTop("个人中心");
	}

	
	/**
	 * 初始化上面的用户信息View
	 */
	private void initUserInfoView() {
		// Avatar, name and position number need a user, but the task count below is always set
		// because it comes from the static WaveViewCtrl.taskNum.
		if(userInfo!=null){
			ImageView img_head_photo=(ImageView) view.findViewById(R.id.img_head_photo);
			Picasso.with(homeActivity)
			.load(userInfo.getHeadimg_url())
			.transform(new CircleTransform()).into(img_head_photo);
			setText(view,R.id.txt_name, userInfo.getName());
		}
		//初始化剩余任务次数
		txt_task_left_number = (TextView) view.findViewById(R.id.txt_task_left_number);
		// Concatenating with an empty string turns the number into text; passing an int straight
		// to setText would be taken as a string resource id.
		txt_task_left_number.setText(""+WaveViewCtrl.taskNum);
		if(userInfo!=null){
			setText(view,R.id.txt_position_number, ""+userInfo.getPosition_number());
		}
		// Both rows route to onClick and from there to MineCtrl, which decides what the view does.
		setListener(view, R.id.rel_task_left, this);
		setListener(view, R.id.rel_position, this);
		
	}
	
	/**
	 * 初始化薪金认证
	 */
	private void initVerifyView() {
		TextView txt_salary_verify=(TextView) view.findViewById(R.id.txt_salary_verify);
		if(userInfo.isReview_status()){
			txt_salary_verify.setTextColor(getResources().getColor(R.color.white));
		}else{
			txt_salary_verify.setTextColor(getResources().getColor(R.color.txt_grey));
		}
	}
	
	
	/**
	 * 初始化下半部分每个view的中item的view
	 */
	private void initItemView() {
//		钱包
		setListener(view, R.id.rel_purse, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//埋点分析
				MobclickAgent.onEvent(ApplicationCache.context, "show_personal_button_marker");
				// The page opens with type 3 under request code 0x121; the result reaches
				// onActivityResult, which only hands it to the superclass.
				Intent intent=new Intent(ApplicationCache.context,MineWebViewActivity.class);
				intent.putExtra("type", 3);
				startActivityForResult(intent, 0x121);
			}
		});
//		订单记录
		setListener(view, R.id.txt_record, this);
//		消息
		setListener(view, R.id.txt_news, this);
//		我的好友
		setListener(view, R.id.txt_my_friend, this);
//		邀请好友   
		setListener(view, R.id.txt_invite_friend, this);
//		设置
		setListener(view, R.id.txt_set, this);
//		赏金提现记录
		setListener(view, R.id.rel_money_out, this);
//		薪资认证
		setListener(view, R.id.rel_salary_recognise, this);
//		设置消息个数数量
		setNewsView();
	}

	/**
	 * 设置消息个数数量
	 */
	private void setNewsView() {
		txt_news_number=(TextView) view.findViewById(R.id.txt_news_number);
		// A missing user counts as zero messages. For example, 0 hides the badge and 5 shows "5".
		int numer_news=userInfo!=null ? userInfo.getMessage_number() : 0;
		if(numer_news==0){
			txt_news_number.setVisibility(View.GONE);
		}else{
			setText(view, R.id.txt_news_number,""+numer_news);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		// Every row registered with this fragment as its listener lands here, so MineCtrl must
		// recognise each view it receives.
		mineCtrl.click(v, homeActivity, userInfo, txt_news_number,ll_all);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TabMineFm");
		//数据刷新
		if(TabMallFm.isMoneyExhange){
			fmCtrl.getUserInfoFromServerInTabMine(this);
			if(MineWebViewActivity.isFromMineMall){
				//兑换后，还可以兑换
				TabMallFm.isMoneyExhange=true;
			}else{
				//兑换后不能进行兑换  
				TabMallFm.isMoneyExhange=false;
			}
			MineWebViewActivity.isFromMineMall=false;
		}
		//读取缓存重设金额个数
		setMoneyToView();

		// Re-reads the cached user on each resume so the header picks up changes other screens
		// wrote to the cache.
		if(!isFirst){
			getData();
			initUserInfoView();
		}
	}

	/**
	 * 读取缓存，初始化钱包金额
	 */
	public void setMoneyToView(){
		 // Reads the amount from the cache and appends the unit "两".
		 setText(view, R.id.txt_money_number, AppContext.getMoney()+"两");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Closes the analytics page session opened in onResume.
		MobclickAgent.onPageEnd("TabMineFm"); 
	}

}
