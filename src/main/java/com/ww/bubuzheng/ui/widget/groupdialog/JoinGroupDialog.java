/*
 * Presents a centered invitation to join a group, showing the group's name and an image loaded
 * from face_url. The group_id from the arguments is kept and handed back to the listener when the
 * join button is tapped.
 */
package com.ww.bubuzheng.ui.widget.groupdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

public class JoinGroupDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept from the arguments so onClick can return it after onCreateView has finished.
     */
    private String group_id;
    private Button btn_join_group;
    private TextView tv_join_group_name;
    private ImageView iv_join_group_img;

    public JoinGroupDialog(Context context) {
        super(context);
    }

    @Override
    protected int setPaddingWith() {
        return 45;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_join_group;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        Bundle bundle = getArguments();
        String face_url = bundle.getString("face_url");
        group_id = bundle.getString("group_id");
        String name = bundle.getString("name");

        btn_join_group = view.findViewById(R.id.btn_join_group);
        tv_join_group_name = view.findViewById(R.id.tv_join_group_name);
        iv_join_group_img = view.findViewById(R.id.iv_join_group_img);

        tv_join_group_name.setText(name);

        // Loads the picture through ImageLoaderManager using the dialog's stored context.
        ImageLoaderManager.loadImage(mContext, face_url, iv_join_group_img);

        btn_join_group.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_join_group:
                if (listener != null){
                    // A fresh bundle carries only group_id back to the caller, and the dialog
                    // closes whether or not a listener is set.
                    Bundle bundle = new Bundle();
                    bundle.putString("group_id", group_id);
                    listener.OnItemClick(v.getId(), v, bundle);
                }
                CloseDialog();
                break;
        }
    }
}
