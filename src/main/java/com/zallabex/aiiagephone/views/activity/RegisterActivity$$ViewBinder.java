/*
 * Connects RegisterActivity's fields and click handling to its inflated layout. bind looks up each
 * view by resource id and casts it into the matching activity field. For the five tappable views
 * it also attaches a debouncing listener that forwards to the activity's single onClick, and it
 * remembers those views in an InnerUnbinder. bind returns that unbinder so the caller can later
 * undo everything. Binding must happen after the layout is set, and unbind may run only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class RegisterActivity$$ViewBinder<T extends com.zallabex.aiiagephone.views.activity.RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.registerPhoneNumber, "field 'uname_rgster'");
    target.uname_rgster = finder.castView(view, R.id.registerPhoneNumber, "field 'uname_rgster'");
    view = finder.findRequiredView(source, R.id.input_code, "field 'verificationcode_rgster_L'");
    target.verificationcode_rgster_L = finder.castView(view, R.id.input_code, "field 'verificationcode_rgster_L'");
    view = finder.findRequiredView(source, R.id.send_bt, "field 'verficationBtn' and method 'onClick'");
    target.verficationBtn = finder.castView(view, R.id.send_bt, "field 'verficationBtn'");
    // Kept so unbind can detach this listener later; the same steps repeat for each clickable view
    // below.
    unbinder.sendBtView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // followed by the next main-thread cycle, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_register, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next_register, "field 'next'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ImBt_delect, "field 'imbt_delect' and method 'onClick'");
    target.imbt_delect = finder.castView(view, R.id.ImBt_delect, "field 'imbt_delect'");
    unbinder.imbtDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ImBt_m_delete, "field 'imbtMDelete' and method 'onClick'");
    target.imbtMDelete = finder.castView(view, R.id.ImBt_m_delete, "field 'imbtMDelete'");
    unbinder.imbtMDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_et_phone, "field 'iv_line_et_phone'");
    target.iv_line_et_phone = finder.castView(view, R.id.line_et_phone, "field 'iv_line_et_phone'");
    view = finder.findRequiredView(source, R.id.line_inputcode, "field 'iv_line_inputcode'");
    target.iv_line_inputcode = finder.castView(view, R.id.line_inputcode, "field 'iv_line_inputcode'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    // main_back has no field in the activity; it is looked up only to attach the back click.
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
   * Protected so a subclass binder can return its own InnerUnbinder subclass carrying extra
   * references.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and the five clicked views, because unbind needs the views to remove their
   * listeners and the activity keeps no field for main_back.
   */
  protected static class InnerUnbinder<T extends com.zallabex.aiiagephone.views.activity.RegisterActivity> implements Unbinder {
    private T target;

    View sendBtView;

    View nextView;

    View imbtDelectView;

    View imbtMDeleteView;

    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "already unbound" flag: it is nulled after the first unbind, so a
      // second call throws instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field and removes the five listeners, so the views no longer call back
     * into the activity; it relies on bind having set all five stored views.
     */
    protected void unbind(T target) {
      target.uname_rgster = null;
      target.verificationcode_rgster_L = null;
      sendBtView.setOnClickListener(null);
      target.verficationBtn = null;
      nextView.setOnClickListener(null);
      target.next = null;
      imbtDelectView.setOnClickListener(null);
      target.imbt_delect = null;
      imbtMDeleteView.setOnClickListener(null);
      target.imbtMDelete = null;
      target.iv_line_et_phone = null;
      target.iv_line_inputcode = null;
      target.mainTitle = null;
      mainBackView.setOnClickListener(null);
    }
  }
}
