/*
 * Builds alert dialogs whose body is a subclass layout placed inside a shared frame layout,
 * positioned at the top, centre or bottom of the screen. showDialog calls show() first and only
 * then init. init strips the decor padding, gives the window full width with a plain background
 * and installs the frame layout. It then sizes the inner container to the screen width minus twice
 * the subclass's dp margin, inflates the subclass layout and passes it to onCreateView, and
 * applies gravity last. Arguments, the listener and gravity must therefore be set before
 * showDialog, or from inside onCreateView.
 */
package com.ww.bubuzheng.ui.widget.basedialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ww.bubuzheng.R;

public abstract class BaseDialog extends AlertDialog implements I_BaseDialog {
    protected Context mContext;//上下文变量
    protected OnItemClickListener listener;//点击事件
    /**
     * Captured once in the constructor and reused by every width calculation in CreateView.
     */
    private final int screenWidth;//获得屏幕宽度
    private Bundle mArguments;//Bundle
    /**
     * Read only by setPostOption during init, so a change made after showDialog has no effect
     * until the dialog is shown again.
     */
    private POSTOPTION mPOSTOPTION = POSTOPTION.CENTER;//中间
    /**
     * 获取屏幕宽度
     *
     * @param context Context
     * @return int
     */
    public int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;//窗口宽度 屏幕宽度
    }


    protected BaseDialog(Context context) {
        super(context);
        this.mContext = context;
        // Measured here, so the container width follows the screen size at construction time, not
        // at show time.
        screenWidth = getScreenWidth(context);
    }

    /*********************** Dialog初始化操作 ***************************/
    /**
     * 初始化各个控件
     *
     * @param context 上下文
     */
    protected void init(Context context) {
        setCanceledOnTouchOutside(false);
        Window windows = getWindow();//获取Window窗口
        View decorView = windows.getDecorView();
        // Removing decor padding lets the MATCH_PARENT width below reach the real screen edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = windows.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windows.setAttributes(params);
        // A ColorDrawable with no colour is transparent, so only the frame layout's own background
        // shows.
        windows.setBackgroundDrawable(new ColorDrawable());
        // Must come before setParameter, because CreateView looks up ll_dialog_content_layout
        // inside this layout.
        windows.setContentView(R.layout.basedialog);
        setParameter(windows);
        // Clearing both flags lets views in the window take focus and bring up the input method,
        // so editable fields in subclass layouts can be typed into.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//可以编辑
    }

    /**
     * 设置各个参数
     * 就是创建子view
     */
    public void setParameter(Window windows) {
        // Order matters: CreateView runs the subclass's onCreateView, which may call setGravity,
        // before setPostOption reads mPOSTOPTION.
        CreateView(windows);
        setPostOption(windows);
    }

    public void setWindowAnimation(int animation) {
        getWindow().setWindowAnimations(animation);
    }
    /*********************** 对外开放方法 ***************************/
    public enum POSTOPTION {TOP, CENTER, BOTTOM}

    private void setPostOption(Window windows) {
        switch (mPOSTOPTION) {
            case TOP:
                windows.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case CENTER:
                windows.setGravity(Gravity.CENTER);
                break;
            case BOTTOM:
                windows.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    /**
     * 创建View
     */
    private void CreateView(Window windows) {
        LinearLayout linearLayout = windows.findViewById(R.id.ll_dialog_content_layout);
        ViewGroup.LayoutParams layoutparams = linearLayout.getLayoutParams();
        // The margin is applied on both sides: with a 1080 px screen, density 3 and 15 dp, that is
        // 45 px per side, so 1080 - 90 = 990 px. A margin of 0 gives the full screen width.
        layoutparams.width = screenWidth - dp2px(setPaddingWith()) * 2;
        linearLayout.addView(addView());
    }

    public int dp2px(float value) {
        // The cast truncates: 15 dp at density 2.625 is 39.375, which becomes 39 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 添加子View
     * 即内容View
     *
     * @return View
     */
    private View addView() {
        // With a null parent the root layout params of the inflated file are dropped, so the view
        // gets the LinearLayout defaults when added.
        View view = LayoutInflater.from(mContext).inflate(setContentView(), null);
        onCreateView(view);
        return view;
    }

    /**
     * 该接口用于设置外层空间宽度
     *
     * @return int
     */
    protected abstract int setPaddingWith();

    /**
     * 具体的View实现
     *
     * @param view View
     */
    protected abstract void onCreateView(View view);

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // show() runs the dialog's own creation first; init then replaces the window content, so
        // each call inflates and fills a fresh content view.
        show();
        init(mContext);
    }

    /**
     * 关闭Dialog
     */
    public void CloseDialog() {
        dismiss();
    }

    /**
     * 这里是自己子类的xml布局文件
     *
     * @return id
     */
    protected abstract int setContentView();

    /**
     * 设置点击事件
     * 在展示之前使用
     *
     * @param listener OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setArguments(Bundle mBundle) {
        this.mArguments = mBundle;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    /**
     * 设置Dialog位置
     *
     * @param options POSTOPTION
     */
    public void setGravity(POSTOPTION options) {
        // Only takes effect if called before init runs setPostOption.
        mPOSTOPTION = options;
    }

    /**
     * 回调接口
     *
     * @param mFragmentDialog I_BaseDialog
     */
    public void setDialog(I_BaseDialog mFragmentDialog) {

    }
}
