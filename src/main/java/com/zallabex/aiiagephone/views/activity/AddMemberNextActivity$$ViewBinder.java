/*
 * Binds the confirmation screen's phone, name, portrait and title views into the activity, and
 * wires the back and add buttons to its onClick through debounced listeners. The unbinder it
 * returns holds both button views. On its single allowed unbind it nulls the four fields and
 * removes both listeners.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.RoundImageView;

public class AddMemberNextActivity$$ViewBinder<T extends AddMemberNextActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field is named tv_memberphone while its id is tv_addmemberphone. The quoted text names
    // the field and appears only in the error thrown when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_addmemberphone, "field 'tv_memberphone'");
    target.tv_memberphone = finder.castView(view, R.id.tv_addmemberphone, "field 'tv_memberphone'");
    view = finder.findRequiredView(source, R.id.tv_addmembername, "field 'tv_addmembername'");
    target.tv_addmembername = finder.castView(view, R.id.tv_addmembername, "field 'tv_addmembername'");
    // castView checks the found view against the field's declared RoundImageView type and fails
    // with this description if it does not match.
    view = finder.findRequiredView(source, R.id.ri_addmember, "field 'ri_addmember'");
    target.ri_addmember = finder.castView(view, R.id.ri_addmember, "field 'ri_addmember'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bt_add view is kept as addView so that unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.bt_add, "method 'onClick'");
    unbinder.addView = view;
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

  protected static class InnerUnbinder<T extends AddMemberNextActivity> implements Unbinder {
    private T target;

    View backView;

    View addView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having run to completion, since backView and addView are assigned only there.
     */
    protected void unbind(T target) {
      target.tv_memberphone = null;
      target.tv_addmembername = null;
      target.ri_addmember = null;
      target.mainTitle = null;

      backView.setOnClickListener(null);

      addView.setOnClickListener(null);
    }
  }
}
