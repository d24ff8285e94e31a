/*
 * Binds the add-member screen's phone-number field and title into the activity, and sends clicks
 * on the back and next buttons to the activity's onClick. The unbinder it returns keeps both
 * button views so it can detach their listeners later, and it clears the two field references; it
 * may be unbound only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class AddFamilyMemberActivity$$ViewBinder<T extends AddFamilyMemberActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout has no view with this id, so the layout and the
    // bound fields must stay in step; the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.et_phonenumber, "field 'et_phonenumber'");
    target.et_phonenumber = finder.castView(view, R.id.et_phonenumber, "field 'et_phonenumber'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    unbinder.nextView = view;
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

  protected static class InnerUnbinder<T extends AddFamilyMemberActivity> implements Unbinder {
    private T target;

    View backView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields and listeners stops the views and the activity from being held after
     * unbinding. backView and nextView are set only in bind, so this relies on bind having
     * completed.
     */
    protected void unbind(T target) {
      target.et_phonenumber = null;
      target.mainTitle = null;

      backView.setOnClickListener(null);

      nextView.setOnClickListener(null);
    }
  }
}
