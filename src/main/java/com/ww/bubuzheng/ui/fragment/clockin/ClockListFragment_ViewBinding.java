/*
 * Binds the view fields of ClockListFragment to ids in the fragment's bound root view, and nulls
 * all of them on unbind. Lookups are confined to source, so R.id.tv_right resolves inside this
 * fragment's own view. It does not reach the toolbar view with the same id that ClockInFragment
 * binds. In BaseFragment that root is the LoaderPager contentView.
 */
package com.ww.bubuzheng.ui.fragment.clockin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.StopDragSeekbar;

public class ClockListFragment_ViewBinding implements Unbinder {
  private ClockListFragment target;

  /**
   * Each lookup throws IllegalStateException when the id is absent from source or the view has
   * another class. The layout therefore has to contain every id listed here with the declared
   * type.
   */
  public ClockListFragment_ViewBinding(ClockListFragment target, View source) {
    this.target = target;

    // The four tvBaoming* text views and btnBaoming come first. The order carries no meaning,
    // because each lookup stands alone.
    target.tvBaomingTitle = Utils.findRequiredViewAsType(source, R.id.tv_baoming_title, "field 'tvBaomingTitle'", TextView.class);
    target.tvBaomingMoney = Utils.findRequiredViewAsType(source, R.id.tv_baoming_money, "field 'tvBaomingMoney'", TextView.class);
    target.tvBaomingBushu = Utils.findRequiredViewAsType(source, R.id.tv_baoming_bushu, "field 'tvBaomingBushu'", TextView.class);
    target.tvBaomingPeople = Utils.findRequiredViewAsType(source, R.id.tv_baoming_people, "field 'tvBaomingPeople'", TextView.class);
    target.btnBaoming = Utils.findRequiredViewAsType(source, R.id.btn_baoming, "field 'btnBaoming'", Button.class);
    // The tvJinxing* views, tvJoinPeople, tvTotalRedpackage and tvProcessingJoinActivity are all
    // plain TextViews found by id.
    target.tvJinxingTitle = Utils.findRequiredViewAsType(source, R.id.tv_jinxing_title, "field 'tvJinxingTitle'", TextView.class);
    target.tvJinxingPeople = Utils.findRequiredViewAsType(source, R.id.tv_jinxing_people, "field 'tvJinxingPeople'", TextView.class);
    target.tvJinxingEstimate = Utils.findRequiredViewAsType(source, R.id.tv_jinxing_estimate, "field 'tvJinxingEstimate'", TextView.class);
    target.tvJoinPeople = Utils.findRequiredViewAsType(source, R.id.tv_join_people, "field 'tvJoinPeople'", TextView.class);
    target.tvTotalRedpackage = Utils.findRequiredViewAsType(source, R.id.tv_total_redpackage, "field 'tvTotalRedpackage'", TextView.class);
    target.tvProcessingJoinActivity = Utils.findRequiredViewAsType(source, R.id.tv_processing_join_activity, "field 'tvProcessingJoinActivity'", TextView.class);
    target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
    target.tvEndTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_end_total_money, "field 'tvEndTotalMoney'", TextView.class);
    target.tvEndPeople = Utils.findRequiredViewAsType(source, R.id.tv_end_people, "field 'tvEndPeople'", TextView.class);
    target.tvEndJoinActivity = Utils.findRequiredViewAsType(source, R.id.tv_end_join_activity, "field 'tvEndJoinActivity'", TextView.class);
    // customCountDownView is bound as a plain LinearLayout. The hour, minute and second views and
    // tvLeft and tvRight below get their own fields instead of being reached through it.
    target.customCountDownView = Utils.findRequiredViewAsType(source, R.id.custom_count_down, "field 'customCountDownView'", LinearLayout.class);
    // The view under this id must be the app's StopDragSeekbar; any other class there fails the
    // type check.
    target.sdsProcessing = Utils.findRequiredViewAsType(source, R.id.sds_processing, "field 'sdsProcessing'", StopDragSeekbar.class);
    target.rlProcessingLine = Utils.findRequiredViewAsType(source, R.id.rl_processing_line, "field 'rlProcessingLine'", RelativeLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tv_seekbar_thumb = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_thumb, "field 'tv_seekbar_thumb'", TextView.class);
    // The ivZaoqi*, ivJiankang* and ivXinyun* groups follow one pattern: an *Img and a *Vip
    // ImageView plus *Name and *Content TextViews each.
    target.ivZaoqiImg = Utils.findRequiredViewAsType(source, R.id.iv_zaoqi_img, "field 'ivZaoqiImg'", ImageView.class);
    target.ivZaoqiVip = Utils.findRequiredViewAsType(source, R.id.iv_zaoqi_vip, "field 'ivZaoqiVip'", ImageView.class);
    target.tvZaoqiName = Utils.findRequiredViewAsType(source, R.id.tv_zaoqi_name, "field 'tvZaoqiName'", TextView.class);
    target.tvZaoqiContent = Utils.findRequiredViewAsType(source, R.id.tv_zaoqi_content, "field 'tvZaoqiContent'", TextView.class);
    target.ivJiankangImg = Utils.findRequiredViewAsType(source, R.id.iv_jiankang_img, "field 'ivJiankangImg'", ImageView.class);
    target.ivJiankangVip = Utils.findRequiredViewAsType(source, R.id.iv_jiankang_vip, "field 'ivJiankangVip'", ImageView.class);
    target.tvJiankangName = Utils.findRequiredViewAsType(source, R.id.tv_jiankang_name, "field 'tvJiankangName'", TextView.class);
    target.tvJiankangContent = Utils.findRequiredViewAsType(source, R.id.tv_jiankang_content, "field 'tvJiankangContent'", TextView.class);
    target.ivXinyunImg = Utils.findRequiredViewAsType(source, R.id.iv_xinyun_img, "field 'ivXinyunImg'", ImageView.class);
    target.ivXinyunVip = Utils.findRequiredViewAsType(source, R.id.iv_xinyun_vip, "field 'ivXinyunVip'", ImageView.class);
    target.tvXinyunName = Utils.findRequiredViewAsType(source, R.id.tv_xinyun_name, "field 'tvXinyunName'", TextView.class);
    target.tvXinyunContent = Utils.findRequiredViewAsType(source, R.id.tv_xinyun_content, "field 'tvXinyunContent'", TextView.class);
    target.llDaren = Utils.findRequiredViewAsType(source, R.id.ll_daren, "field 'llDaren'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClockListFragment target = this.target;
    // target is nulled just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that afterwards the binding holds no reference to the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must also be
    // added to the other.
    target.tvBaomingTitle = null;
    target.tvBaomingMoney = null;
    target.tvBaomingBushu = null;
    target.tvBaomingPeople = null;
    target.btnBaoming = null;
    target.tvJinxingTitle = null;
    target.tvJinxingPeople = null;
    target.tvJinxingEstimate = null;
    target.tvJoinPeople = null;
    target.tvTotalRedpackage = null;
    target.tvProcessingJoinActivity = null;
    target.tvEndTitle = null;
    target.tvEndTotalMoney = null;
    target.tvEndPeople = null;
    target.tvEndJoinActivity = null;
    target.customCountDownView = null;
    target.sdsProcessing = null;
    target.rlProcessingLine = null;
    target.tvHour = null;
    target.tvLeft = null;
    target.tvMinute = null;
    target.tvRight = null;
    target.tvSecond = null;
    target.tv_seekbar_thumb = null;
    target.ivZaoqiImg = null;
    target.ivZaoqiVip = null;
    target.tvZaoqiName = null;
    target.tvZaoqiContent = null;
    target.ivJiankangImg = null;
    target.ivJiankangVip = null;
    target.tvJiankangName = null;
    target.tvJiankangContent = null;
    target.ivXinyunImg = null;
    target.ivXinyunVip = null;
    target.tvXinyunName = null;
    target.tvXinyunContent = null;
    target.llDaren = null;
  }
}
