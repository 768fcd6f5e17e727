/*
 * Resolves ShareActivity's four share buttons and its cancel text by id into the activity's
 * fields, and nulls them again on unbind. Each lookup throws if the id is absent or the view has
 * another type, and unbind refuses a second call. ShareActivity's own ButterKnife.bind call in
 * onCreate is what fills these fields.
 */
package com.soldalix.jcweather.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalix.jcweather.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the decor view as root, so the content view must already be set; onCreate binds right
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.circleOfFriendBtnIV = Utils.findRequiredViewAsType(source, R.id.iv_share_CircleOfFriend, "field 'circleOfFriendBtnIV'", ImageView.class);
    target.wechatBtnIV = Utils.findRequiredViewAsType(source, R.id.iv_share_weChat, "field 'wechatBtnIV'", ImageView.class);
    target.qqFriendBtnIV = Utils.findRequiredViewAsType(source, R.id.iv_share_qqFriend, "field 'qqFriendBtnIV'", ImageView.class);
    target.qqSpaceBtnIV = Utils.findRequiredViewAsType(source, R.id.iv_share_qqSpace, "field 'qqSpaceBtnIV'", ImageView.class);
    target.cancelBtnACTV = Utils.findRequiredViewAsType(source, R.id.actv_share_cancelBtn, "field 'cancelBtnACTV'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // target marks a live binding; once it is nulled, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleOfFriendBtnIV = null;
    target.wechatBtnIV = null;
    target.qqFriendBtnIV = null;
    target.qqSpaceBtnIV = null;
    target.cancelBtnACTV = null;
  }
}
