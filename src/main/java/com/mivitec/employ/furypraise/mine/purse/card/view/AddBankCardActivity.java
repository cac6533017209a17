package com.mivitec.employ.furypraise.mine.purse.card.view;

import com.evreto.activity.BaseActivity;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity {
}
