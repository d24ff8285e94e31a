/*
 * Binds the invitation screen's number and title views into the activity, and routes the back and
 * invite buttons to its onClick through debounced listeners. The returned unbinder holds both
 * button views so a single unbind can clear the fields and detach the listeners.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class AddMemberNoRegistActivty$$ViewBinder<T extends AddMemberNoRegistActivty> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks this id, naming the field in the message.
    view = finder.findRequiredView(source, R.id.tv_invitenumber, "field 'tv_invitenumber'");
    target.tv_invitenumber = finder.castView(view, R.id.tv_invitenumber, "field 'tv_invitenumber'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_invitenumber, "method 'onClick'");
    // Kept so that unbind can remove the invite button's listener.
    unbinder.inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddMemberNoRegistActivty> implements Unbinder {
    private T target;

    View backView;

    View inviteButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having finished, since backView and inviteButtonView are set only there.
     */
    protected void unbind(T target) {
      target.tv_invitenumber = null;
      target.mainTitle = null;

      backView.setOnClickListener(null);

      inviteButtonView.setOnClickListener(null);
    }
  }
}
