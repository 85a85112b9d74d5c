/*
 * Binds a list of intro entries, each a title and a content line above a bottom divider. The
 * position decides two special cases. The last entry hides its divider, and the entry at position
 * 6 underlines its content and registers that view for child clicks.
 */
package com.ww.bubuzheng.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.RedPackageIntroBean;

import java.util.List;

public class RedPackageIntroductionAdapter extends BaseQuickAdapter<RedPackageIntroBean, RedPackageIntroductionAdapter.RedPackageIntroductionViewHolder> {
    public RedPackageIntroductionAdapter(int layoutResId, List<RedPackageIntroBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RedPackageIntroductionViewHolder helper, RedPackageIntroBean item) {

        TextView tvContent = helper.getView(R.id.tv_item_intro_content);

        helper.setText(R.id.tv_item_intro_title, item.getTitle())
                .setText(R.id.tv_item_intro_content, item.getContent())
        ;
        View bottomLine = helper.getView(R.id.item_intro_bottom_line);
        // With 8 entries, position 7 is the last one, so its divider becomes INVISIBLE but keeps
        // its space.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            bottomLine.setVisibility(View.INVISIBLE);
        }

        if(helper.getAdapterPosition()==6){
            // setPaintFlags replaces all paint flags with the underline flag on this content view.
            tvContent.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // addOnClickListener sends taps on the content view to the adapter's
            // OnItemChildClickListener, so the code that owns the adapter supplies what the tap
            // does.
            helper.addOnClickListener(R.id.tv_item_intro_content);
        }
    }


    public class RedPackageIntroductionViewHolder extends BaseViewHolder {
        public RedPackageIntroductionViewHolder(View view) {
            super(view);
        }
    }
}
