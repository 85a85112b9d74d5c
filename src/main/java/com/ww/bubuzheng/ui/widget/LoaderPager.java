/*
 * A FrameLayout that stacks three child pages (loading, error, and a success page whose layout the
 * subclass supplies) and shows only the one matching currentState. Construction inflates and adds
 * all three, shows the loading page, then calls loadData. loadData runs getNetData on a background
 * thread, maps the result to success or error through check, and posts showPager back to the UI
 * thread. The error page's reload button sets the state back to loading, shows it, and after a 500
 * ms pause on another thread calls loadData again. currentState is the one field written by worker
 * threads and read by showPager.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.utils.Utils;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * 加载页面数据封装
 *  在设置页面的数据时，都需要做一些异步操作，在操作之前显示加载页面，之后根据结果切换页面
 *  应用场景：1.当网络正在读取的时候，使用loading页面
 *          2.当网络错误或数据为空时，使用错误页面
 *          3.当网络正常获取时，使用数据页面
 */
public abstract class LoaderPager extends FrameLayout  {
    /**
     * The three pages are added in the order loading, error, success, so the success page sits on
     * top in the FrameLayout's drawing order.
     */
    private  View mLoadingView;
    private  View mErrorView;
    private  View mSuccessView;
    /**
     * check only ever returns success or error; state_load is set only at construction and on
     * reload.
     */
    public static final int state_load=101;//加载网络的中间状态
    public static final int state_success=102;//成功状态
    public static final int state_error=103;//失败状态
    /**
     * Starting at state_load makes the first showPager call in initLoaderPager display the loading
     * page.
     */
    private  int currentState=state_load;//当前状态

    //在该成员变量拿到之前，调用不了showPager方法，会有空指针异常
    private final LayoutInflater inflater;//创建加载布局

    /**
     * Used only as the parent for inflating, so the pages get its layout params without being
     * attached to it.
     */
    private final ViewGroup container;//请求的容器

    /**
     * Takes the context from the container and passes no attributes.
     */
    public LoaderPager( ViewGroup container, LayoutInflater inflater) {
        this(container.getContext(),null,inflater,container);
    }

    public LoaderPager( Context context, AttributeSet attrs, LayoutInflater inflater, ViewGroup container) {
        this(context, attrs,0,inflater,container);
    }

    public LoaderPager( Context context, AttributeSet attrs, int defStyleAttr,LayoutInflater inflater, ViewGroup container) {
        super(context, attrs, defStyleAttr);
        this.inflater = inflater;
        this.container = container;
        initLoaderPager();
    }
    //初始化加载页面操作
    private void initLoaderPager(){
        //1.初始化加载页面
        if(mLoadingView==null){
            // attachToRoot is false, so the page is not attached to the container; addView then
            // places it inside this FrameLayout.
            mLoadingView = inflater.inflate(R.layout.page_loading, container, false);
        }
        //2.添加加载页面
        this.addView(mLoadingView);
        //3.初始化错误页面
        if(mErrorView==null){
            mErrorView= inflater.inflate(R.layout.page_error, container, false);
            Button btn_reload = mErrorView.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentState=state_load;//重新设置下加载状态
                    showPager();//先显示加载页面
                    // The sleep runs off the UI thread, so the loading page stays visible for at
                    // least 500 ms before the next fetch starts.
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            SystemClock.sleep(500);
                            //4.重新加载数据
                            loadData();
                        }
                    });

                }
            });
        }
        //5.添加错误页面
        this.addView(mErrorView);
        // 6.成功页面
        if (mSuccessView==null){//成功页面的布局由子类决定
            // This runs inside the base constructor, so fields the subclass assigns in its own
            // constructor are not yet set when createSuccessView or getNetData first runs.
            mSuccessView = inflater.inflate(createSuccessView(), container, false);
        }
        //7.添加成功页面
        this.addView(mSuccessView);
        //8.设置页面的显示
        showPager();

        //9.加载数据
        loadData();
    }

    //设置页面的显示
    private void showPager() {
        //初始化页面皆为隐藏
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mSuccessView.setVisibility(View.GONE);
        //判断当前状态
        switch (currentState) {
            // Any other value leaves all three pages hidden.
            case state_load:
                mLoadingView.setVisibility(View.VISIBLE);
                break;
            case state_success:
                mSuccessView.setVisibility(View.VISIBLE);
                break;
            case state_error:
                mErrorView.setVisibility(View.VISIBLE);
                break;
        }
    }

    //加载数据
    public void loadData(){
        //10.在子线程中加载(没有设置关闭线程池，这里注意)
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                //10.1联网请求数据
                Object netData = getNetData();
                //10.2判断网络数据格式，转成成功或失败状态
                currentState = check(netData);
                //10.3刷新页面
                Utils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {

                        showPager();
                    }
                });
            }
        });
    }

    //校验数据，转换成成功或者失败状态
    private int check(Object obj){
        //这里的状态 成功或者 失败
        if(obj==null){
            //如果网略请求为null，就显示错误状态
            return state_error;
        }
        // A null result gives state_error. A List is judged by its size: an empty list gives
        // state_error and a list of 3 items gives state_success. Any other non-null object, such
        // as a String, falls through to state_success.
        if(obj instanceof List){
            //如果集合的大小大于0，那么就显示success状态
            //如果集合返回的是一个空集合，就显示错误状态
            if(((List)obj).size()>0){
                return state_success;
            }else{
                return state_error;
            }
        }

        //非集合的非空对象视为成功
        return state_success;
    }
    //联网请求数据，需要子类实现
    protected abstract Object getNetData();

    //success页面的布局交给子类实现
    protected abstract int createSuccessView();
}
