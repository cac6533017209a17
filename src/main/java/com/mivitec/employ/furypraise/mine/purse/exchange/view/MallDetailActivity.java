/*
 * Shows one exchangeable item and lets the user buy it. onCreate reads the item id from the
 * intent, asks MallCtrl for its details and wires the exchange button to MallCtrl.getMallBuy with
 * the same id. The public initView fills the title, price, introduction and image from the details
 * it is given.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.MallCtrl;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.MailDetail;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.squareup.picasso.Picasso;

/**
 * 兑换商品详情界面
 */
public class MallDetailActivity extends BaseActivity {

    private MallCtrl mallCtrl = new MallCtrl();
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mall_detail);
        initData();
        initTopView();
    }

    private void initData() {
        // Falls back to 0 when the "id" extra is missing, and that 0 then goes to both the detail
        // and the buy requests.
        id = getIntent().getIntExtra("id",0);
        mallCtrl.getMallDetail(id);
    }

    public void initView(MailDetail mailDetail) {
        // A null detail leaves the layout's own content in place.
        if (mailDetail!=null) {

            setText(R.id.txt_title,mailDetail.getName());
            // Appending "" turns the money value into text for setText.
            setText(R.id.txt_point,mailDetail.getMoney()+"");
            setText(R.id.txt_in,mailDetail.getIntroduction());

            ImageView img = (ImageView) findViewById(R.id.img);
            // Picasso loads the logo into img asynchronously.
            Picasso.with(this).load(mailDetail.getLogo()).into(img);
        }
    }

    private void initTopView() {
        ((PageTopView) findViewById(R.id.pt)).initTop("兑换详情");
        setListener(R.id.btn_exchange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mallCtrl.getMallBuy(id);
            }
        });
    }
}
