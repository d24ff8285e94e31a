/*
 * Binds InfoActivity's views once its layout is set. bind looks up each required view in source by
 * id, stores the typed view in the activity's fields, and attaches click listeners that all call
 * target.onClick. Each clickable view is also kept in an InnerUnbinder field so that unbind can
 * detach its listener later, and the returned Unbinder is the handle for undoing the bindings.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the description names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.info_function, "field 'rl_function' and method 'onClick'");
    target.rl_function = finder.castView(view, R.id.info_function, "field 'rl_function'");
    unbinder.view2131689864 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_QNA, "field 'rl_QNA' and method 'onClick'");
    target.rl_QNA = finder.castView(view, R.id.info_QNA, "field 'rl_QNA'");
    unbinder.view2131689866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_TEL, "field 'rl_tel' and method 'onClick'");
    target.rl_tel = finder.castView(view, R.id.info_TEL, "field 'rl_tel'");
    unbinder.view2131689867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound as fields only, with no listener, so the unbinder keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.info_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.info_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.anim_container, "field 'animContainer'");
    target.animContainer = finder.castView(view, R.id.anim_container, "field 'animContainer'");
    // Back, update check and invite are bound for clicks only. No activity field receives them,
    // and each view is stored only so unbind can clear its listener.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.view2131689921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_updata, "method 'onClick'");
    unbinder.view2131689870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_invite, "method 'onClick'");
    unbinder.view2131689869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InfoActivity> implements Unbinder {
    private T target;

    View view2131689921;

    View view2131689864;

    View view2131689866;

    View view2131689870;

    View view2131689869;

    View view2131689867;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every listener stored during bind and nulls the activity's view fields, so the views
     * neither call back into the activity nor stay held by it.
     */
    protected void unbind(T target) {
      view2131689864.setOnClickListener(null);
      target.rl_function = null;
      view2131689866.setOnClickListener(null);
      target.rl_QNA = null;
      view2131689867.setOnClickListener(null);
      target.rl_tel = null;
      target.tv_version = null;
      target.mainTitle = null;
      target.animContainer = null;
      view2131689921.setOnClickListener(null);
      view2131689870.setOnClickListener(null);
      view2131689869.setOnClickListener(null);
    }
  }
}
