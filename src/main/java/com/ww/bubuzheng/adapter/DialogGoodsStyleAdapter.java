/*
 * Shows each style string as a checkbox label in a dialog list and checks the checkbox at adapter
 * position 0.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;

import java.util.List;

public class DialogGoodsStyleAdapter extends BaseQuickAdapter<String, DialogGoodsStyleAdapter.DialogGoodsStyleViewHolder> {
    public DialogGoodsStyleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(DialogGoodsStyleViewHolder helper, String item) {
        helper.setText(R.id.checkbox, item);
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // No branch unchecks the other rows, so their checked state is whatever the view already
        // holds.
        if (helper.getAdapterPosition() == 0) {
            checkBox.setChecked(true);
        }
    }


    public class DialogGoodsStyleViewHolder extends BaseViewHolder {
        public DialogGoodsStyleViewHolder(View view) {
            super(view);
        }
    }
}
