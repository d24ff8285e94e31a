/*
 * ButterKnife view binder for CalendarActivity. bind looks up the back button and title view in
 * the given source and stores them in the activity's fields. It also wires the back button's
 * clicks to onViewClicked. The returned InnerUnbinder remembers the back button, so unbind can
 * remove that listener and clear both fields.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if no view with this id exists in the source, so both ids must be
    // present in the inflated layout.
    view = finder.findRequiredView(source, R.id.main_back, "field 'mainBack' and method 'onViewClicked'");
    target.mainBack = finder.castView(view, R.id.main_back, "field 'mainBack'");
    unbinder.mainBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CalendarActivity> implements Unbinder {
    private T target;

    /**
     * Holds the back button itself, because target.mainBack is nulled during unbind before the
     * listener could otherwise be reached.
     */
    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener first, through the stored view, drops the listener's reference to
      // the target.
      mainBackView.setOnClickListener(null);
      target.mainBack = null;
      target.mainTitle = null;
    }
  }
}
