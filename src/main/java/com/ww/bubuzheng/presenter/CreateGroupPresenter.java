/*
 * Checks a group name from the input field, then asks CreateGroupModel to create the group at the
 * given coordinates. The model reports back through the nested ICreateGroupInterface. Its failed
 * callback carries a type code and a message, and both are passed unchanged to CreateGroupView.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.ww.bubuzheng.bean.CreateGroupBean;
import com.ww.bubuzheng.model.CreateGroupModel;
import com.ww.bubuzheng.ui.activity.group.CreateGroupView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.utils.ToastUtils;

public class CreateGroupPresenter extends BasePresenter<CreateGroupView> {

    private CreateGroupModel createGroupModel = new CreateGroupModel();

    public CreateGroupPresenter(Context context) {
        super(context);
    }

    public void createGroup(EditText et_input_name, double latitude, double longitude) {
        // A blank or whitespace-only name such as "  " is rejected with a toast, and no request is
        // made.
        if (TextUtils.isEmpty(et_input_name.getText().toString().trim())) {
            ToastUtils.show("请填写群名");
            return;
        }
        // The trimmed text is read again here, so input "  Runners " sends "Runners" to the model.
        createGroupModel.createGroup(mContext, et_input_name.getText().toString().trim(), latitude, longitude, new ICreateGroupInterface() {
            @Override
            public void success(CreateGroupBean.DataBean data) {
                if (getView() == null) return;
                getView().createGroupSuccess(data);
            }

            @Override
            public void failed(int type, String content) {
                if (getView() == null) return;
                getView().createGroupFailed(type, content);
            }
        });
    }

    /**
     * Callback contract for the model, used instead of IBaseModel because a failure here carries a
     * type and a message.
     */
    public interface ICreateGroupInterface {
        void success(CreateGroupBean.DataBean data);

        void failed(int type, String content);
    }
}
