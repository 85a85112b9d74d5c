/*
 * Provides the shared frame for the app's pop-up dialogs. showDialog shows the AlertDialog, then
 * init replaces its window content with a common container layout, inflates the subclass layout
 * into it and applies the chosen position. Subclasses supply the layout id, side padding in dp and
 * view setup through three abstract methods. They read their inputs from the Bundle passed to
 * setArguments before showing. Clicks are reported through the stored OnItemClickListener, which
 * subclasses call themselves.
 */
package com.ww.bubuzheng.ui.views.basedialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ww.bubuzheng.R;

/**
 * 弹窗的基类
 */

public abstract class BaseDialog extends AlertDialog implements I_BaseDialog {
    protected Context mContext;
    /**
     * Full screen width in pixels, captured once at construction and used both for the window
     * width and to size the content container.
     */
    private final int screenWidth;
    protected OnItemClickListener listener;
    /**
     * Position applied at show time. Subclasses may still change it inside onCreateView, because
     * placement is applied only after the content is built.
     */
    private POSTOPTION mPOSTOPTION = POSTOPTION.CENTER;
    private Bundle mArguments;

    protected BaseDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        this.screenWidth = getScreenWidth(mContext);
    }

    /**
     * 获取屏幕宽度尺寸
     */
    public int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 初始化
     */
    protected void init(Context context) {

        // This is set before the subclass view is built, so a subclass may override it from
        // onCreateView, as AppUpdateDialog does.
        setCanceledOnTouchOutside(false);

        Window mWindow = getWindow();

        // An empty ColorDrawable is transparent, so only the container layout's own background is
        // visible.
        mWindow.setBackgroundDrawable(new ColorDrawable());
        // The decor view has layout params only once the window is attached, which is why
        // showDialog calls show() before init.
        mWindow.getDecorView().getLayoutParams().width = screenWidth;

        // Replaces whatever content the AlertDialog would have built with the shared container
        // layout.
        mWindow.setContentView(R.layout.basedialog);
        setParameter(mWindow);

        // 清除 FLAG_NOT_FOCUSABLE 与 FLAG_ALT_FOCUSABLE_IM，使弹窗内可弹出输入法
        getWindow().clearFlags(131080);

    }

    /**
     * Order matters: CreateView runs the subclass onCreateView, which may call setGravity, and
     * only then is the position read.
     */
    public void setParameter(Window mWindow) {
        CreateView(mWindow);
        setPostOption(mWindow);
    }

    public void setWindowAnimation(int animationId) {
        getWindow().setWindowAnimations(animationId);
    }

    private void setPostOption(Window mWindow) {
        switch (mPOSTOPTION) {
            case BOTTOM:
                mWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case TOP:
                mWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case CENTER:
                mWindow.setGravity(Gravity.CENTER);
                break;
            default:
        }
    }

    /**
     * 使用填充布局
     */
    private void CreateView(Window mWindow) {

        LinearLayout mLinearLayout = (LinearLayout) mWindow.findViewById(R.id.ll_dialog_content_layout);
        // Container width is the screen width minus the subclass padding on each side. For
        // example, a 1080 px screen with 15 dp padding at density 3.0 gives 45 px per side, so the
        // width is 1080 - 90 = 990 px.
        mLinearLayout.getLayoutParams().width = screenWidth - dp2px(setPaddingWith()) * 2;
        mLinearLayout.addView(addView());

    }

    /**
     * Converts dp to pixels using the display density, and the float result is truncated. For
     * example, 15 dp at density 2.75 gives 41.25 and returns 41.
     */
    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 加载子类提供的内容布局
     */
    private View addView() {
        // Inflated with no parent, so the XML root's layout params are not applied, and the
        // container's addView supplies default params instead.
        View view = LayoutInflater.from(mContext).inflate(this.setContentView(), null);
        // Subclasses bind their widgets here, reading getArguments and registering click handlers.
        this.onCreateView(view);
        return view;
    }

    /**
     * 需要在子类中重写，view 为已加载的内容布局
     */
    protected abstract void onCreateView(View view);

    protected abstract int setContentView();

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * 设置内边距
     */
    protected abstract int setPaddingWith();

    /**
     * 传参
     */
    @Override
    public void setArguments(Bundle bundle) {
        this.mArguments = bundle;
    }

    /**
     * Returns null until setArguments is called. Every subclass here except ClockInSuccessDialog
     * and ExitAppDialog reads it in onCreateView, so those need arguments set before showDialog.
     */
    public final Bundle getArguments() {
        return mArguments;
    }

    /**
     * 设置dialog的位置
     */
    public void setGravity(POSTOPTION option) {
        // Takes effect only if called before init reaches setPostOption, that is, before
        // showDialog or from inside onCreateView.
        this.mPOSTOPTION = option;
    }

    @Override
    public void showDialog() {
        // show() comes first so the window is attached before init sizes and fills it.
        this.show();
        init(mContext);
    }

    @Override
    public void setDialog(I_BaseDialog mDialog) {

    }

    @Override
    public void CloseDialog() {
        this.dismiss();
    }

    /**
     * TOP and BOTTOM are also centered horizontally, while CENTER centers both ways.
     */
    public enum POSTOPTION {
        TOP, CENTER, BOTTOM
    }
}
