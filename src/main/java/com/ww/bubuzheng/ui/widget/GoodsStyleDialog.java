/*
 * Presents a bottom sheet that lists product styles from the "style_list" argument in a
 * four-column grid, lets the user pick one, and returns the pick on confirm. The selection is held
 * in currentStyle, which starts at the first entry and is replaced on each tap. The tap handler
 * checks the tapped row's box and unchecks every other row view it can reach. Confirm hands a
 * Bundle with "currentStyle" to the base dialog's listener; the close icon simply closes.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.DialogGoodsStyleAdapter;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsStyleDialog extends BaseDialog implements View.OnClickListener{

    private ImageView iv_close;
    private RecyclerView dialog_goods_style;
    private Button btn_confirm;
    private DialogGoodsStyleAdapter dialogGoodsStyleAdapter;
    /**
     * A copy of the argument list, handed to the adapter as its data.
     */
    private List<String> styleList;
    private String currentStyle;

    public GoodsStyleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_goods_style;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected void onCreateView(View v) {
        setGravity(POSTOPTION.BOTTOM);
        setWindowAnimation(R.style.dialogWindowAnim);

        Bundle bundle = getArguments();
        ArrayList<String> style_list = bundle.getStringArrayList("style_list");
        styleList = new ArrayList<>();
        // The argument list must be present, because addAll on a null list throws
        // NullPointerException.
        styleList.addAll(style_list);

        iv_close = v.findViewById(R.id.iv_close);
        dialog_goods_style = v.findViewById(R.id.dialog_goods_style);
        btn_confirm = v.findViewById(R.id.btn_confirm);

        iv_close.setOnClickListener(this);

        // Four columns per row, so 6 styles lay out as one row of 4 and one row of 2.
        dialog_goods_style.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        dialogGoodsStyleAdapter = new DialogGoodsStyleAdapter(R.layout.item_dialog_goods_style, styleList);
        dialog_goods_style.setAdapter(dialogGoodsStyleAdapter);

        // An empty list makes get(0) throw IndexOutOfBoundsException, so at least one style is
        // required.
        currentStyle = style_list.get(0);
        dialogGoodsStyleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CheckBox checkbox = ((CheckBox) adapter.getViewByPosition(dialog_goods_style, position, R.id.checkbox));
                checkbox.setChecked(true);

                currentStyle = style_list.get(position);

                // Unchecks every other row so that only one box shows as selected; with 3 styles
                // and position 1, rows 0 and 2 are cleared.
                for (int i=0;i<style_list.size();i++){
                    if (i!=position){
                        CheckBox other = (CheckBox) adapter.getViewByPosition(dialog_goods_style, i, R.id.checkbox);
                        // Rows the adapter cannot resolve to a view give null, so they are
                        // skipped.
                        if (other != null) {
                            other.setChecked(false);
                        }
                    }
                }
            }
        });

        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                CloseDialog();
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    // The caller reads this key; it holds the first style if the user confirms
                    // without tapping a row.
                    bundle.putString("currentStyle", currentStyle);

                    listener.OnItemClick(v.getId(), v, bundle);
                    CloseDialog();
                }
                CloseDialog();
                break;
            default:
                break;
        }
    }
}
