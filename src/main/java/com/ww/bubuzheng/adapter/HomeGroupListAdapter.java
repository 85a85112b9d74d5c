/*
 * Binds each group-list entry to a row with an unread-count badge, an owner marker, the name, the
 * latest message text and time, and a group avatar loaded through ImageLoaderManager.
 * BaseQuickAdapter calls convert for each row it shows and reuses rows, so every bind sets both
 * the shown and the hidden state of each optional view.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GroupHomeBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class HomeGroupListAdapter extends BaseQuickAdapter<GroupHomeBean.DataBean.GroupListBean,HomeGroupListAdapter.HomeGroupListViewHolder> {

    public HomeGroupListAdapter(int layoutResId, List<GroupHomeBean.DataBean.GroupListBean> groupListBeans) {
        super(layoutResId, groupListBeans);
    }

    @Override
    protected void convert(HomeGroupListViewHolder helper, GroupHomeBean.DataBean.GroupListBean item) {
        int group_id = item.getGroup_id();
        String name = item.getName();
        int new_msg_num = item.getNew_msg_num();
        boolean is_owner = item.isIs_owner();

        // The badge appears only for a positive count, so 3 shows "3" while 0 or a negative count
        // hides it; in this library setVisible(false) hides a view but keeps its layout space.
        if(new_msg_num>0){
            helper.setVisible(R.id.tv_item_group_msg_num,true).setText(R.id.tv_item_group_msg_num,new_msg_num+"");
        }else{
            helper.setVisible(R.id.tv_item_group_msg_num,false) ;
        }

        // Both branches are needed because a reused row that last showed an owner must be reset.
        if(is_owner){
            helper.setVisible(R.id.tv_item_group_is_owner,true) ;
        }else{
            helper.setVisible(R.id.tv_item_group_is_owner,false) ;
        }

        helper.setText(R.id.tv_item_group_name, name)
                .setText(R.id.tv_item_group_content,item.getNew_msg_content())
                .setText(R.id.tv_item_group_time,item.getMsg_time())
        ;



        ImageView img = helper.getView(R.id.iv_item_home_group) ;
        ImageLoaderManager.loadImage(mContext,item.getFace_url(),img);
    }


    class HomeGroupListViewHolder extends BaseViewHolder {
        public HomeGroupListViewHolder(View view) {
            super(view);
        }
    }
}
