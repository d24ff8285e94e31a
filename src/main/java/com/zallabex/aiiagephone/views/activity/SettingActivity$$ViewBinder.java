/*
 * Connects SettingActivity's annotated fields to the views in its content layout and sends clicks
 * on five of those views to the activity's onClick. bind looks up each view by id, casts it to the
 * field's type and stores it on the activity. For each clickable view it also attaches a click
 * listener and keeps a reference to that view on an InnerUnbinder. The activity must hold the
 * unbinder and call unbind once, which detaches those listeners and nulls every bound field.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  /**
   * The quoted text passed with each lookup names the field or method involved, and ButterKnife
   * uses it in the exception it throws when a required id is missing or the view has the wrong
   * type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.only_wifi, "field 'onlyWifi'");
    target.onlyWifi = finder.castView(view, R.id.only_wifi, "field 'onlyWifi'");
    view = finder.findRequiredView(source, R.id.setting_reset, "field 'settingReset' and method 'onClick'");
    target.settingReset = finder.castView(view, R.id.setting_reset, "field 'settingReset'");
    // The unbinder keeps its own reference to this view so unbind can remove the listener even
    // though it nulls the activity's field.
    unbinder.settingResetView = view;
    // A debouncing listener ignores a click that arrives too soon after the previous one, so a
    // double tap does not start the same action twice. All five clickable views forward to the
    // single target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_back, "field 'mainBack' and method 'onClick'");
    target.mainBack = finder.castView(view, R.id.main_back, "field 'mainBack'");
    unbinder.mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_function, "field 'infoFunction' and method 'onClick'");
    target.infoFunction = finder.castView(view, R.id.info_function, "field 'infoFunction'");
    unbinder.infoFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are not recorded on the unbinder, because there is no listener
    // to detach.
    view = finder.findRequiredView(source, R.id.fragmentMe_tv_collection, "field 'fragmentMeTvCollection'");
    target.fragmentMeTvCollection = finder.castView(view, R.id.fragmentMe_tv_collection, "field 'fragmentMeTvCollection'");
    view = finder.findRequiredView(source, R.id.setting_loading, "field 'rl_load_wifi'");
    target.rl_load_wifi = finder.castView(view, R.id.setting_loading, "field 'rl_load_wifi'");
    view = finder.findRequiredView(source, R.id.setting_info, "field 'rl_info' and method 'onClick'");
    target.rl_info = finder.castView(view, R.id.setting_info, "field 'rl_info'");
    unbinder.settingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_logout, "field 'rl_logout' and method 'onClick'");
    target.rl_logout = finder.castView(view, R.id.setting_logout, "field 'rl_logout'");
    unbinder.settingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.anim_container, "field 'animContainer'");
    target.animContainer = finder.castView(view, R.id.anim_container, "field 'animContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and the clickable views between bind and unbind. A null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View settingResetView;

    View mainBackView;

    View infoFunctionView;

    View settingInfoView;

    View settingLogoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind works only once: the target is nulled below, so a second call fails here instead of
      // nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each listener before its field, and also nulls the fields that have no listener, so
     * the activity keeps no view references after unbinding.
     */
    protected void unbind(T target) {
      target.onlyWifi = null;
      settingResetView.setOnClickListener(null);
      target.settingReset = null;
      mainBackView.setOnClickListener(null);
      target.mainBack = null;
      infoFunctionView.setOnClickListener(null);
      target.infoFunction = null;
      target.fragmentMeTvCollection = null;
      target.rl_load_wifi = null;
      settingInfoView.setOnClickListener(null);
      target.rl_info = null;
      settingLogoutView.setOnClickListener(null);
      target.rl_logout = null;
      target.mainTitle = null;
      target.animContainer = null;
    }
  }
}
