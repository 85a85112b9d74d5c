package com.ww.bubuzheng.ui.base;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

/**
 * Base of the presenters: holds the context and a weak reference to the view it drives, and
 * observes the screen's lifecycle so that the view is let go when the screen is destroyed.
 *
 * @param <V> the view interface the screen implements
 */
public class BasePresenter<V> implements LifecycleObserver {
    public Context mContext;
    private WeakReference<V> mViewRef;

    public BasePresenter(Context context) {
        mContext = context;
    }

    /**
     * The screen hands itself in; it implements V.
     */
    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        // Because of erasure, this cast checks nothing. A view that does not implement V fails
        // only where getView's result is used as V.
        mViewRef = new WeakReference<>((V) view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * The attached view, or null once the screen is gone.
     */
    public V getView() {
        // Null before attachView, after detachView, and once the screen has been collected, so
        // every caller must check for null.
        return mViewRef == null ? null : mViewRef.get();
    }

    /**
     * Fires only if this presenter is added as an observer of the screen's lifecycle. Otherwise
     * the screen has to call detachView itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detachView();
    }
}
