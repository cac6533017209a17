/*
 * Lets the user pick a withdrawal amount and a bank card from popup pickers, then sends both
 * through MallCtrl.getMoneyOut. onCreateView inflates the layout once, and initView then wires the
 * amount row, the card row and the submit button to this fragment's onClick. The picker callbacks
 * fill moneyExchange and bank_id, and the submit case reads those same fields back, so a submit is
 * refused with a toast while either one is still unset.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.BankCard;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.MallCtrl;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.PopWindowMinePurseCard;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.Money;

/**
 * 余额提现标签
 */
public class BalanceExchangeFragment extends BaseFragment implements View.OnClickListener{

    private View view;
    private MallCtrl mallCtrl = new MallCtrl();
    private TextView txt_money_number;
    /**
     * Id of the chosen card; the submit check reads 0 as no card chosen yet.
     */
    private int bank_id;
    /**
     * Title string of the chosen Money entry, which is sent as the amount; it stays null until the
     * amount picker reports back.
     */
    private String moneyExchange;
    /**
     * Root layout, which is passed to both popup calls.
     */
    private LinearLayout ll_all;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated from the application-wide context with no parent, so the container argument
        // goes unused.
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fm_balance_exchange, null);
        initView();
        return view;
    }

    /**
     * 关于初始化数据：
     *      布局的初始化
     */
    private void initView() {
        ll_all = (LinearLayout) view.findViewById(R.id.ll_all);

        initMoneyNumberView();
        // With null this only registers the card row listener, and the card text fields keep
        // whatever the layout defines.
        initBankView(null);
        setListener(view,R.id.btn_submit,this);
    }

    private void initMoneyNumberView() {
        setListener(view,R.id.rel_money,this);
        txt_money_number = (TextView) view.findViewById(R.id.txt_money_number);
    }

    private void initBankView(BankCard bankCard) {
        setListener(view,R.id.rel_bank,this);
        if (bankCard!=null) {
            setText(view,R.id.txt_name,bankCard.getBank_name());
            // For a card whose getLast4 returns "1234", this shows "尾号  1234".
            setText(view,R.id.txt_number,"尾号  "+bankCard.getLast4());
            // Type 1 is labelled as a debit card (储蓄卡), and every other type value is shown as a
            // credit card (信用卡).
            if (bankCard.getType() == 1) {
                setText(view,R.id.txt_kind,"储蓄卡");
            }else {
                setText(view,R.id.txt_kind,"信用卡");
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit://兑换按钮的监听

                // The amount is checked before the card, so when both are missing only the amount
                // toast shows.
                if (StringUtils.isBlank(moneyExchange)) {
                    showToast("请选择输入金额");
                }else if (bank_id == 0) {
                    showToast("请选择银行卡");
                }else {
                    mallCtrl.getMoneyOut(moneyExchange,bank_id);
                }

                break;
            case R.id.rel_money://默认选择金额的监听
                PopWindowMinePurseCard.showMoneyChoosePopwindow(ApplicationCache.context, ll_all, new PopWindowMinePurseCard.ClickResult() {
                    @Override
                    public void getResult(Money money) {
                        txt_money_number.setText(money.getTitle());
                        // The text on screen and the stored amount are the same title string.
                        moneyExchange = money.getTitle();
                    }

                    @Override
                    public void getBankResult(BankCard bankCard) {

                    }
                });
                break;
            case R.id.rel_bank://选择银行卡的监听
                PopWindowMinePurseCard.showBankChoosePopwindow(ApplicationCache.context, ll_all, new PopWindowMinePurseCard.ClickResult() {
                    @Override
                    public void getResult(Money money) {

                    }

                    @Override
                    public void getBankResult(BankCard bankCard) {
                        // The id is stored first, then initBankView redraws the card row with the
                        // picked card's name, last four digits and kind.
                        bank_id = bankCard.getId();
                        initBankView(bankCard);
                    }


                });
                break;
        }
    }
}
