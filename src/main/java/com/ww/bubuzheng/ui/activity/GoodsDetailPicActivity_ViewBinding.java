/*
 * Finds the full-screen picture view under the source view and stores it in
 * GoodsDetailPicActivity, then nulls it again on unbind. The one-argument constructor searches the
 * window's decor view. unbind may be called only once.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

/**
 * Binds the picture view of GoodsDetailPicActivity by id; a missing view or wrong type throws.
 */
public class GoodsDetailPicActivity_ViewBinding implements Unbinder {
  private GoodsDetailPicActivity target;

  public GoodsDetailPicActivity_ViewBinding(GoodsDetailPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailPicActivity_ViewBinding(GoodsDetailPicActivity target, View source) {
    this.target = target;

    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailPicActivity target = this.target;
    // A repeated unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPic = null;
  }
}
