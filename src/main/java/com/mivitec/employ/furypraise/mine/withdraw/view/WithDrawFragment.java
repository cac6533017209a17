/*
 * Collects a withdrawal request (name, card number, a bank type picked from a popup, and an
 * amount) and submits it through WithDrawCtrl, whose reply comes back to the Handler. Typing an
 * amount keeps moneyReward and its tenth, moneyDealed, in sync and shows the tenth in txt_money.
 * On a successful reply it deducts the entered amount from the balance held in AppContext and
 * flags the record list for reload. It then shows a dialog whose button clears the form and moves
 * the host WithDrawActivity to its second page.
 */
package com.mivitec.employ.furypraise.mine.withdraw.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.evreto.util.viewutils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.withdraw.ctrl.WithDrawCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.AppDialogTool;
import com.mivitec.employ.furypraise.utils.BaseState;
import com.mivitec.employ.furypraise.utils.EditFocusChange;

/**
 * 提现申请界面
 */
public class WithDrawFragment extends BaseFragment{
    /**
     * 提现成功后置为true
     */
    public static boolean isMoneyOut = false;

    private EditTextWithClear edt_name, edt_card_number, edt_money;
    private TextView txt_card_kind, txt_money;
    private Button btn_submit;
    private Activity act;
    private LinearLayout ll_all;

    /**
     * The entered amount as an int. It falls back to 0 when the field is blank or is not 1 to 9
     * digits, and it is the value deducted from the stored balance.
     */
    private int moneyReward;
    /**
     * moneyReward divided by 10 with integer division, so the remainder is dropped; this is the
     * figure shown in txt_money and in the success message.
     */
    private int moneyDealed;
    /**
     * Title of the last bank chosen in the popup, used only in the success dialog text; clearView
     * blanks the label but leaves this value set.
     */
    private String bank_name;

    private View view;

    /**
     * Receives WithDrawCtrl's replies: what 0 carries the response JSON and what -2 carries a
     * message to toast. Any other code is ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // 返回接口数据
                case 0:
                    praseResult((String) msg.obj);
                    break;
                // 显示网络连接失败的toast
                case -2:
                    showToast((String) msg.obj);
                    break;
            }
        }
    };
    private Gson gson=new Gson();
    private WithDrawCtrl withDrawCtrl=new WithDrawCtrl();
    private ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl=new ShowPopupInNoteCreateCtrl();


    /**
     * Messages matched by position to the four views checked on submit: name, card number, bank
     * type and amount.
     */
    private String[] prompts = new String[]{"请输入姓名", "请输入卡号", "请输入银行卡类型", "请输入提现金额"};

    protected void praseResult(String strjson) {
        BaseState baseState=gson.fromJson(strjson, new TypeToken<BaseState>() {
        }.getType());

        // On success the steps run in this order: flag the records for reload, deduct the amount,
        // show the dialog, then set isMoneyOut. Any false result only shows a failure toast and
        // leaves the balance untouched.
        if(baseState.isRes()){
            /**
             * 重新加载提现记录页面
             */
            WithDrawRecordFragment.isLoad=true;
            /**
             * 更新金额
             */
            setAppContextMoney();
            showSuccessDialog();
            isMoneyOut=true;
        }else {
            showToast("兑换失败");
        }
    }

    private void setAppContextMoney() {
        int money= AppContext.getMoney();
        // Deducts the raw entry, not the tenth. For example, a balance of 500 and an entry of 120
        // leave 380.
        AppContext.setMoney(money-moneyReward);
    }

    private void showSuccessDialog() {
        // For example, an entry of 125 gives moneyDealed 12, so the message names 12 yuan.
        String str_content="提现订单已提交，"+moneyDealed+"元现金将在2~3个工作日内转入您"+bank_name+"的账户中";
        String[] content={str_content,"我知道啦"};
        AppDialogTool.showSureDialogWithTitle(act, content, new AppDialogTool.ClickResult() {
            @Override
            public void getResult(int type) {
                // The cast below requires the host activity to be WithDrawActivity; any other host
                // throws ClassCastException here.
                WithDrawFragment.this.clearView();
                ((WithDrawActivity)act).setViewpagerToRecords();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated from the application context with no parent, so the layout's root parameters
        // are not applied against a container.
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fra_with_draw, null);
        act = getActivity();
        initView();
        return view;
    }

    private void clearView() {
        // Blanking edt_money fires its watcher, which resets moneyReward and moneyDealed to 0 and
        // shows "0" in txt_money.
        edt_name.setText("");
        edt_card_number.setText("");
        edt_money.setText("");
        txt_card_kind.setText("");
    }

    private void initView() {
        ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        initEdtView();
        initChooseView();
        initBtnView();
    }


    private void initEdtView() {
        edt_name = (EditTextWithClear) view.findViewById(R.id.edt_name);
        edt_card_number = (EditTextWithClear) view.findViewById(R.id.edt_card_number);
        edt_money = (EditTextWithClear) view.findViewById(R.id.edt_money);
        txt_money = (TextView) view.findViewById(R.id.txt_money);
        txt_card_kind = (TextView) view.findViewById(R.id.txt_card_kind);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);

        EditFocusChange.edtFocusChangeBtn(btn_submit,txt_card_kind,edt_name,edt_money,edt_money);

        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The 9-digit limit keeps the value below Integer.MAX_VALUE (2147483647), since
                // any 9-digit number is at most 999999999.
                String money = ViewUtils.getStringOfView(edt_money);
                // A blank field, or one that is no int, counts as 0 so that parseInt never throws.
                if (StringUtils.isBlank(money) || !money.matches("\\d{1,9}")) money = "0";
                moneyReward = Integer.parseInt(money);
                // For example, "125" gives moneyReward 125 and moneyDealed 12, while "9" gives 0.
                moneyDealed = moneyReward/10;
                txt_money.setText(moneyDealed + "");
            }
        });

    }

    /**
     * 初始化银行卡类型选择view
     */
    private void initChooseView() {
        setListener(view,R.id.txt_card_kind, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the bank-name list anchored on ll_all. The picked title both fills the
                // label that is submitted and is kept for the success message; the id is ignored.
                popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.BANK_NAME, ll_all, new AppPhoneWindow.GetResult() {
                    @Override
                    public void getItemClickPosition(double id, String title) {
                        bank_name=title;
                        txt_card_kind.setText(title);
                    }
                });
            }
        });
    }

    private void initBtnView() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The amount view passed here is txt_money, which shows the tenth, not edt_money with
            // the raw entry.
            String []content=ViewUtils.isEdtNull(prompts,edt_name,edt_card_number, txt_card_kind, txt_money);

                withDrawCtrl.withDrawSubmit(content,handler);
            }
        });
        // This must follow setOnClickListener, because attaching a click listener makes a view
        // clickable again; the button therefore starts disabled.
        btn_submit.setClickable(false);
    }

}
