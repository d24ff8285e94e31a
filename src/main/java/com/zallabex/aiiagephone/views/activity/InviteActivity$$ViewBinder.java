/*
 * Connects InviteActivity to its layout: bind looks up the back button, the title, the invite code
 * field and the next button, stores each in the activity, and sends clicks on back and next to the
 * activity's onClick. The returned InnerUnbinder keeps both clicked views so that unbind can
 * remove their listeners while it nulls the activity's fields.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InviteActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The back button is both a bound field and a click target, so it is cast, stored and given a
    // listener.
    view = finder.findRequiredView(source, R.id.main_back, "field 'mainBack' and method 'onClick'");
    target.mainBack = finder.castView(view, R.id.main_back, "field 'mainBack'");
    unbinder.mainBackView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    // The code field gets no listener here, because InviteActivity adds its own TextWatcher to it.
    view = finder.findRequiredView(source, R.id.input_invite_code, "field 'inputInviteCode'");
    target.inputInviteCode = finder.castView(view, R.id.input_invite_code, "field 'inputInviteCode'");
    view = finder.findRequiredView(source, R.id.input_next, "field 'inputNext' and method 'onClick'");
    target.inputNext = finder.castView(view, R.id.input_next, "field 'inputNext'");
    unbinder.inputNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InviteActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InviteActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InviteActivity> implements Unbinder {
    private T target;

    View mainBackView;

    View inputNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once: target is set to null afterwards, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views the unbinder holds, because the target's matching
      // fields are nulled in the same pass.
      mainBackView.setOnClickListener(null);
      target.mainBack = null;
      target.mainTitle = null;
      target.inputInviteCode = null;
      inputNextView.setOnClickListener(null);
      target.inputNext = null;
    }
  }
}
