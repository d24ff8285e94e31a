/*
 * Copies the activity's views, looked up by id in the source, onto the target's fields. It routes
 * clicks on the finish button and on the title back button to target.onClick through debouncing
 * listeners. The returned InnerUnbinder keeps both clicked views, so it can later remove their
 * listeners and null the fields. Unbinding works once; a second call throws because the target
 * reference has been cleared.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterSettingPasswordActivity$$ViewBinder<T extends com.zallabex.aiiagephone.views.activity.RegisterSettingPasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names what was being bound in that error.
    view = finder.findRequiredView(source, R.id.registerSetPwd, "field 'registerSetPwd_L'");
    target.registerSetPwd_L = finder.castView(view, R.id.registerSetPwd, "field 'registerSetPwd_L'");
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'touxiang'");
    target.touxiang = finder.castView(view, R.id.iv_touxiang, "field 'touxiang'");
    view = finder.findRequiredView(source, R.id.register_phone, "field 'registerPhone'");
    target.registerPhone = finder.castView(view, R.id.register_phone, "field 'registerPhone'");
    view = finder.findRequiredView(source, R.id.finish_bt, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.finish_bt, "field 'next'");
    // The unbinder keeps its own reference to the view so that unbind can remove the listener
    // after the target's field is cleared.
    unbinder.nextView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    // main_back is bound only for its click and has no field on the target, so mainBackView in the
    // unbinder is the only handle used to detach it.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.mainBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.zallabex.aiiagephone.views.activity.RegisterSettingPasswordActivity> implements Unbinder {
    private T target;

    View nextView;
    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind a second time lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field bound above and detaches both click listeners set in bind.
     */
    protected void unbind(T target) {
      target.registerSetPwd_L = null;
      target.touxiang = null;
      target.registerPhone = null;
      nextView.setOnClickListener(null);
      target.next = null;
      target.mainTitle = null;
      mainBackView.setOnClickListener(null);
    }
  }
}
