/*
 * Lists the selectable options of a VIP goods item as checkboxes, reading either the style list
 * (type 1) or the size list from one detail bean. The adapter keeps only the index of the checked
 * row. Clicks are reported to an OnXrItemClickListener with the row position. The check moves only
 * when setCurrentCheckPosition is followed by a rebind, because the setter notifies nothing.
 */
package com.ww.bubuzheng.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.VipGoodsDetailBean;

public class ComplexVipGoodsStyleAdapter extends RecyclerView.Adapter<ComplexVipGoodsStyleAdapter.ComplexGoodsStyleViewHolder> {
    private OnXrItemClickListener listener;

    /**
     * 1 selects style_list and 2 selects size_list. getItemCount counts size_list for any value
     * other than 1.
     */
    private final int type;

    private final VipGoodsDetailBean.DataBean data;
    /**
     * Index of the checked row. It starts at 0, so the first option shows as checked before any
     * click.
     */
    private int currentPosition = 0;

    public ComplexVipGoodsStyleAdapter(int type, VipGoodsDetailBean.DataBean data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Only stores the index, with no notify call, so rows already on screen keep their old check
     * state until they are rebound.
     */
    public void setCurrentCheckPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @NonNull
    @Override
    public ComplexGoodsStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complex_goods_style, parent, false);
        return new ComplexGoodsStyleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ComplexGoodsStyleViewHolder holder, final int position) {
        if (type == 1) {
            holder.cb.setText(data.getStyle_list().get(position).getTitle());
        } else if (type == 2) {
            holder.cb.setText(data.getSize_list().get(position).getTitle());
        }

        // Every row is set explicitly to checked or unchecked, which overrides the toggle a
        // CheckBox applies to itself on click once the row is rebound.
        if (position == currentPosition) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }

        // The listener receives the position captured at bind time. With no listener set, a click
        // only toggles the box itself.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so onBindViewHolder is never asked to index into it.
        if (type == 1) {
            return data.getStyle_list() != null ? data.getStyle_list().size() : 0;
        } else {
            return data.getSize_list() != null ? data.getSize_list().size() : 0;
        }
    }


    public class ComplexGoodsStyleViewHolder extends BaseViewHolder {
        private final CheckBox cb;

        public ComplexGoodsStyleViewHolder(View itemView) {
            super(itemView);
            cb = itemView.findViewById(R.id.cb);
        }
    }

    public void setOnXrItemClickListener(OnXrItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnXrItemClickListener {
        public void onClick(int position);
    }
}
