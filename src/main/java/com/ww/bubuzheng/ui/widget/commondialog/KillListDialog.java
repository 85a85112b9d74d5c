/*
 * Lists goods from a serialized data bean in a two-column grid and offers an exchange button and a
 * close icon. Two callbacks are kept apart. Tapping a grid item sends that item's goods id to the
 * dialog's own OnItemClickListener, which is passed only through the two-argument constructor. The
 * exchange button goes through the base listener and closes only when that listener is set. The
 * close icon just closes.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.KillGoodsAdapter;
import com.ww.bubuzheng.bean.KillListBean;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

import java.util.List;

public class KillListDialog extends BaseDialog implements View.OnClickListener {
    private List<KillListBean.DataBean.GoodsListBean> goods_list;
    private KillGoodsAdapter killGoodsAdapter;

    /**
     * Set only by the two-argument constructor; item taps call it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public KillListDialog(Context context) {
        super(context);
    }

    public KillListDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context
        );
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected int setContentView() {
        return R.layout.dialog_kill_list;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }


    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        ImageView iv_kill_close = view.findViewById(R.id.iv_kill_close);
        RecyclerView rlv_kill_goods = view.findViewById(R.id.rlv_kill_goods);
        Button btn_kill_duihuan = view.findViewById(R.id.btn_kill_duihuan);

        Bundle bundle = getArguments();
        // The caller must put a KillListBean.DataBean under "kill_list_data", since both the cast
        // and getGoods_list depend on it.
        KillListBean.DataBean killListBean = (KillListBean.DataBean) bundle.getSerializable("kill_list_data");

        goods_list = killListBean.getGoods_list();
        //设置秒杀列表为2列
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false);
        // Two columns filled in vertical order, so five goods take three rows with one empty cell
        // on the last row.
        rlv_kill_goods.setLayoutManager(layoutManager);
        killGoodsAdapter = new KillGoodsAdapter(R.layout.dialog_kill_goods, goods_list);
        rlv_kill_goods.setAdapter(killGoodsAdapter);


        iv_kill_close.setOnClickListener(this);
        btn_kill_duihuan.setOnClickListener(this);

        killGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,
                                    View view,
                                    int position) {
                // The adapter was built on the same goods_list, so the tapped position indexes the
                // matching bean. For example, position 3 gives the fourth bean's goods id.
                int goods_id = goods_list.get(position).getGoods_id();
                onItemClickListener.onItemClick(goods_id);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_kill_duihuan:          //立即兑换
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
                    CloseDialog();
                }
                break;
            case R.id.iv_kill_close:        //取消按钮
                CloseDialog();
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int goods_id);
    }
}
