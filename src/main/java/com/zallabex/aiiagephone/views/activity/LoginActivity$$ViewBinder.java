/*
 * Connects the login screen's views to a LoginActivity instance and can later undo that
 * connection. bind finds each required view through the Finder, casts it into the matching
 * activity field, and gives the five clickable views a debounced listener that forwards to the
 * activity's onClick. It records those five views in the InnerUnbinder it returns. Calling unbind
 * on that object removes the listeners and nulls every bound field, and it may be called only
 * once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found. Subclasses can override createUnbinder to supply a different unbinder.
    LoginActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every id bound
    // here. The description string only names the binding in that failure.
    view = finder.findRequiredView(source, R.id.new_account, "field 'newAccount' and method 'onClick'");
    target.newAccount = finder.castView(view, R.id.new_account, "field 'newAccount'");
    unbinder.newAccountView = view;
    // All five listeners call the same target.onClick, which tells the views apart by id. The
    // debouncing base drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method (the two text fields and the two line images) are only cast and
    // assigned. No reference is kept in the unbinder because there is no listener to remove.
    view = finder.findRequiredView(source, R.id.password, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.password, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.username, "field 'uname'");
    target.uname = finder.castView(view, R.id.username, "field 'uname'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    unbinder.forgetPasswordView = view;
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
    view = finder.findRequiredView(source, R.id.line_et_phone_login, "field 'iv_line_et_phone_login'");
    target.iv_line_et_phone_login = finder.castView(view, R.id.line_et_phone_login, "field 'iv_line_et_phone_login'");
    view = finder.findRequiredView(source, R.id.line_et_pwd, "field 'iv_line_et_pwd'");
    target.iv_line_et_pwd = finder.castView(view, R.id.line_et_pwd, "field 'iv_line_et_pwd'");
    view = finder.findRequiredView(source, R.id.ImBt_delect_pwd, "field 'imbt_delect_pwd' and method 'onClick'");
    target.imbt_delect_pwd = finder.castView(view, R.id.ImBt_delect_pwd, "field 'imbt_delect_pwd'");
    unbinder.imbtDelectPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that received listeners, so unbinding can reach those
   * views without going through the target's fields.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View newAccountView;

    View loginView;

    View forgetPasswordView;

    View imbtDelectView;

    View imbtDelectPwdView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already run, so a second call throws instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's own view references, so nulling the target's
     * fields does not stop them from being detached.
     */
    protected void unbind(T target) {
      newAccountView.setOnClickListener(null);
      target.newAccount = null;
      target.pwd = null;
      target.uname = null;
      loginView.setOnClickListener(null);
      target.login = null;
      forgetPasswordView.setOnClickListener(null);
      target.forgetPassword = null;
      imbtDelectView.setOnClickListener(null);
      target.imbt_delect = null;
      target.iv_line_et_phone_login = null;
      target.iv_line_et_pwd = null;
      imbtDelectPwdView.setOnClickListener(null);
      target.imbt_delect_pwd = null;
    }
  }
}
