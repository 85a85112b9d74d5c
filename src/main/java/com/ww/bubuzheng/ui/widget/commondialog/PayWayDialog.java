/*
 * Bottom sheet for picking a payment method from the config list in AppConfig.pay_tip_info. The
 * list fills a vertical RecyclerView, and an item tap marks exactly that row as default and
 * redraws. The pay button maps each default row's title to a payWay code, sends it to the shared
 * listener in a bundle, then closes, all only when a listener is set. The close icon just closes.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.PayWayAdapter;
import com.ww.bubuzheng.bean.ConfigBaseBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式对话框
 */
public class PayWayDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Keeps its last value between taps: a default row whose title matches neither string leaves
     * the earlier code, which starts at 1.
     */
    private int payWay = 1;//支付方式：1微信支付、2支付宝

    List<ConfigBaseBean.DataBean.PayTipInfoBean> payInfoList;

    public PayWayDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_pay_way;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.BOTTOM);

        ImageView iv_pay_way_close = view.findViewById(R.id.iv_pay_way_close);
        Button btn_pay = view.findViewById(R.id.btn_pay);
        RecyclerView rv_pay_way = view.findViewById(R.id.rv_pay_way);

        // The beans are added by reference, so the default flags set here change the shared config
        // objects and the last choice shows again the next time the dialog opens. A null config
        // leaves the list empty.
        payInfoList = new ArrayList<>();
        if (AppConfig.pay_tip_info != null) {
            payInfoList.clear();
            payInfoList.addAll(AppConfig.pay_tip_info);
        }
        PayWayAdapter payWayAdapter = new PayWayAdapter(R.layout.item_pay_way, payInfoList);
        rv_pay_way.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_pay_way.setAdapter(payWayAdapter);

        iv_pay_way_close.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        payWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: with three rows and a tap at position 2, the flags become false,
                // false, true.
                for (int i = 0; i < payInfoList.size(); i++) {
                    if (i == position) {
                        payInfoList.get(i).setIs_default(true);
                    } else {
                        payInfoList.get(i).setIs_default(false);
                    }
                }
                payWayAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:          //直接支付
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    // The callback fires once per row flagged default. With no row flagged, the
                    // listener is not called but the dialog still closes. The same bundle object
                    // is reused for each call.
                    for (int i = 0; i < payInfoList.size(); i++) {
                        if (payInfoList.get(i).isIs_default()) {
                            String title = payInfoList.get(i).getTitle();
                            if (title.equals("微信")) {
                                payWay = 1;
                            } else if (title.equals("支付宝")) {
                                payWay = 2;
                            }
                            bundle.putInt("payWay", payWay);
                            listener.OnItemClick(view.getId(), view, bundle);
                        }
                    }
                    CloseDialog();
                }
                break;
            case R.id.iv_pay_way_close:        //取消按钮
                CloseDialog();
                break;
        }
    }
}
