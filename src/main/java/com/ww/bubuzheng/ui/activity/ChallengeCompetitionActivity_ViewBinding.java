/*
 * Looks up the challenge screen's views in a root view and stores them in the activity's fields,
 * then clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as the root and passes it to the two-argument constructor. That constructor
 * stores the activity as target and does every lookup. The target reference is the only state:
 * unbind reads it and nulls it first, so the binding can be released once, and a second call fails
 * rather than clearing again.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;

public class ChallengeCompetitionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the binding as already released.
   */
  private ChallengeCompetitionActivity target;

  /**
   * Every id is searched under the decor view, so this only works after the activity's layout is
   * in place; before that, the required lookups fail.
   */
  public ChallengeCompetitionActivity_ViewBinding(ChallengeCompetitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeCompetitionActivity_ViewBinding(ChallengeCompetitionActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. A missing id or a
    // view of another type throws, and the quoted field text names the field in that error, so
    // dropping or retyping any of these ids in the layout breaks binding at construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvStageNum = Utils.findRequiredViewAsType(source, R.id.tv_stage_num, "field 'tvStageNum'", TextView.class);
    target.tvJoinPeople = Utils.findRequiredViewAsType(source, R.id.tv_join_people, "field 'tvJoinPeople'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_total_reward, "field 'tvTotalReward'", TextView.class);
    target.tvTenThousand = Utils.findRequiredViewAsType(source, R.id.tv_ten_thousand, "field 'tvTenThousand'", TextView.class);
    target.tvThousand = Utils.findRequiredViewAsType(source, R.id.tv_thousand, "field 'tvThousand'", TextView.class);
    target.tvHundred = Utils.findRequiredViewAsType(source, R.id.tv_hundred, "field 'tvHundred'", TextView.class);
    target.tvDecade = Utils.findRequiredViewAsType(source, R.id.tv_decade, "field 'tvDecade'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.rvRankingList = Utils.findRequiredViewAsType(source, R.id.rv_rankinglist, "field 'rvRankingList'", RecyclerView.class);
    target.tvMyRanking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tvMyRanking'", TextView.class);
    target.ivMyImg = Utils.findRequiredViewAsType(source, R.id.iv_my_img, "field 'ivMyImg'", ImageView.class);
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'tvMyInfo'", TextView.class);
    target.tvMyStepNum = Utils.findRequiredViewAsType(source, R.id.tv_my_step_num, "field 'tvMyStepNum'", TextView.class);
    target.tvMyInvitePeople = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_people, "field 'tvMyInvitePeople'", TextView.class);
    target.tvIntr = Utils.findRequiredViewAsType(source, R.id.tv_intr, "field 'tvIntr'", TextView.class);
    target.tvMyBonus = Utils.findRequiredViewAsType(source, R.id.tv_my_bonus, "field 'tvMyBonus'", TextView.class);
    target.tv_baoming = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'tv_baoming'", TextView.class);
    target.rl_baoming = Utils.findRequiredViewAsType(source, R.id.rl_baoming, "field 'rl_baoming'", RelativeLayout.class);
    target.ivChallengeInvite = Utils.findRequiredViewAsType(source, R.id.iv_challenge_invite, "field 'ivChallengeInvite'", ImageView.class);
    target.ivChallengeHome = Utils.findRequiredViewAsType(source, R.id.iv_challenge_home, "field 'ivChallengeHome'", ImageView.class);
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    // The banner is cast to the app's own widget class, so the element with this id must be that
    // class or a subclass.
    target.anb_native_banner = Utils.findRequiredViewAsType(source, R.id.anb_native_banner, "field 'anb_native_banner'", AdvertisementNativeBanner.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before the per-field clearing, so a repeated
    // unbind hits the null check and throws.
    ChallengeCompetitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields sees null.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvStageNum = null;
    target.tvJoinPeople = null;
    target.toolBar = null;
    target.tvTotalReward = null;
    target.tvTenThousand = null;
    target.tvThousand = null;
    target.tvHundred = null;
    target.tvDecade = null;
    target.tvUnit = null;
    target.tvCountDown = null;
    target.rvRankingList = null;
    target.tvMyRanking = null;
    target.ivMyImg = null;
    target.tvMyInfo = null;
    target.tvMyStepNum = null;
    target.tvMyInvitePeople = null;
    target.tvIntr = null;
    target.tvMyBonus = null;
    target.tv_baoming = null;
    target.rl_baoming = null;
    target.ivChallengeInvite = null;
    target.ivChallengeHome = null;
    target.tvGuize = null;
    target.anb_native_banner = null;
  }
}
