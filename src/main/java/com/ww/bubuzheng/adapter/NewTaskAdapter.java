/*
 * Binds new-user task rows with an icon, a title, a description, the coin reward and a button
 * label that says whether the reward can be claimed. For type 1, the label comes from the system
 * notification setting, checked through SystemUtil at bind time. For types 2, 5, 6 and 9 it comes
 * from the bean's completion flag, and every other type keeps the default label.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.SystemUtil;

import java.util.List;

public class NewTaskAdapter extends BaseQuickAdapter<NewTaskBean.DataBean.NewListBean,NewTaskAdapter.NewTaskViewHolder> {

    public NewTaskAdapter(int layoutResId, List<NewTaskBean.DataBean.NewListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(NewTaskViewHolder helper, NewTaskBean.DataBean.NewListBean item) {
        String pic_url = item.getPic_url();
        int type = item.getType();
        String title = item.getTitle();
        String desc = item.getDesc();
        int power_coin = item.getPower_coin();
        boolean is_get = item.isIs_get();

        ImageView iv = helper.getView(R.id.iv_img);
        ImageLoaderManager.loadImage(mContext,pic_url,iv);
        helper.setText(R.id.tv_title,title)
              .setText(R.id.tv_reward,"+"+power_coin+"\n动力币")
              .setText(R.id.tv_intr,desc)
                ;
        //按钮显示
        helper.setText(R.id.tv_btn_text,"点击领取");
        if(type==1){//开启通知权限
            // The check runs only during binding, so the label follows a change in the
            // notification setting only after the row is bound again.
            if(SystemUtil.areNotificationsEnabled(mContext)){
                helper.setText(R.id.tv_btn_text,"点击领取");
            }else{
                helper.setText(R.id.tv_btn_text,"未完成");
            }
        }else if(type==2
                || type==5
                || type==6
                || type==9
                ){
            if(item.isIs_complete()){
                helper.setText(R.id.tv_btn_text,"点击领取");
            }else{
                helper.setText(R.id.tv_btn_text,"未完成");
            }

        }



    }

    public class NewTaskViewHolder extends BaseViewHolder {
        public NewTaskViewHolder(View view) {
            super(view);
        }
    }
}
