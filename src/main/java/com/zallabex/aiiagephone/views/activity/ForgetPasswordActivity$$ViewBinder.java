/*
 * Binds the widget fields of a ForgetPasswordActivity to views found in its layout and sends
 * clicks on four views to the activity's single onClick. It returns an unbinder that undoes this.
 * bind looks up each view by id through the Finder and casts it into the target field. For each
 * clickable view it also keeps the View in InnerUnbinder, so unbind can remove the listener later.
 * Unbinding works once; a second call throws.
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

public class ForgetPasswordActivity$$ViewBinder<T extends com.zallabex.aiiagephone.views.activity.ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, and uses the quoted description
    // in the message; so a layout without fgtpwd_PhoneNumber fails here at bind time rather than
    // later with a null field.
    view = finder.findRequiredView(source, R.id.fgtpwd_PhoneNumber, "field 'uname_fgtpwd'");
    target.uname_fgtpwd = finder.castView(view, R.id.fgtpwd_PhoneNumber, "field 'uname_fgtpwd'");
    view = finder.findRequiredView(source, R.id.input_code, "field 'verificationcode_fgtpwd_L'");
    target.verificationcode_fgtpwd_L = finder.castView(view, R.id.input_code, "field 'verificationcode_fgtpwd_L'");
    view = finder.findRequiredView(source, R.id.send_bt, "field 'verficationBtn' and method 'onClick'");
    target.verficationBtn = finder.castView(view, R.id.send_bt, "field 'verficationBtn'");
    // The View is kept in the unbinder because unbind nulls the target fields and still has to
    // reach this view to clear its listener.
    unbinder.sendBtView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_forgetpassword, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next_forgetpassword, "field 'next'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ImBt_delect, "field 'imbt_delect' and method 'onClick'");
    target.imbt_delect = finder.castView(view, R.id.ImBt_delect, "field 'imbt_delect'");
    unbinder.delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    // main_back has no field on the activity, only a click handler, so the unbinder's mainBackView
    // is the only reference kept to it.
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
   * Subclasses can override this hook to return their own InnerUnbinder subtype holding extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.zallabex.aiiagephone.views.activity.ForgetPasswordActivity> implements Unbinder {
    private T target;

    View sendBtView;

    View nextView;

    View delectView;

    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, which makes unbind callable only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each click listener and nulls each bound field, so the views no longer call into or
     * are held by the activity.
     */
    protected void unbind(T target) {
      target.uname_fgtpwd = null;
      target.verificationcode_fgtpwd_L = null;
      sendBtView.setOnClickListener(null);
      target.verficationBtn = null;
      nextView.setOnClickListener(null);
      target.next = null;
      delectView.setOnClickListener(null);
      target.imbt_delect = null;
      target.mainTitle = null;
      mainBackView.setOnClickListener(null);
    }
  }
}
