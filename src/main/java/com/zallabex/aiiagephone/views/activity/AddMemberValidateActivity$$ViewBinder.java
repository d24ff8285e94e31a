/*
 * Connects AddMemberValidateActivity's layout views to its fields and sends clicks on the send
 * button and the back view to target.onClick. bind looks up each view by id, casts it into the
 * target field and keeps the clickable views in InnerUnbinder so their listeners can be removed
 * later. The returned unbinder undoes all of this, and it may be used only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class AddMemberValidateActivity$$ViewBinder<T extends AddMemberValidateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is missing from the layout, findRequiredView fails, and the description string
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.et_validate, "field 'et_validate'");
    target.et_validate = finder.castView(view, R.id.et_validate, "field 'et_validate'");
    view = finder.findRequiredView(source, R.id.bt_sendvalidate, "field 'bt_sendvalidate' and method 'onClick'");
    target.bt_sendvalidate = finder.castView(view, R.id.bt_sendvalidate, "field 'bt_sendvalidate'");
    // The view is kept here because unbind nulls target.bt_sendvalidate but still has to clear
    // this view's listener.
    unbinder.sendValidateView = view;
    // The debouncing listener ignores a burst of rapid clicks, so one tap starts only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    // main_back has a click handler but no field, so the unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * The method is protected so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddMemberValidateActivity> implements Unbinder {
    private T target;

    View sendValidateView;

    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This removes both click listeners and nulls every bound field, so the activity no longer
     * holds its views.
     */
    protected void unbind(T target) {
      target.et_validate = null;
      sendValidateView.setOnClickListener(null);
      target.bt_sendvalidate = null;
      target.mainTitle = null;
      mainBackView.setOnClickListener(null);
    }
  }
}
