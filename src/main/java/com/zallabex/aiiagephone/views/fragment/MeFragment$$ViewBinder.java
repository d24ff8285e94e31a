/*
 * Connects MeFragment to its inflated layout. bind looks up five required views by id and casts
 * each into the matching fragment field. It also attaches listeners to four more views, all
 * forwarding to the fragment's onClick. It returns an InnerUnbinder that remembers those four
 * clickable views, so unbind can later clear the same fields and listeners. bind must run once per
 * layout before any of those fields are read, and the returned unbinder can be used only once.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.RoundImageView;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is not found in source, so a layout missing any of
   * these nine ids fails here instead of leaving a null field. The description string only feeds
   * that error message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fragmentMe_tv_name, "field 'personalName_L'");
    target.personalName_L = finder.castView(view, R.id.fragmentMe_tv_name, "field 'personalName_L'");
    view = finder.findRequiredView(source, R.id.fragmentMe_iv_icon, "field 'fragmentMe_iv_icon_L'");
    target.fragmentMe_iv_icon_L = finder.castView(view, R.id.fragmentMe_iv_icon, "field 'fragmentMe_iv_icon_L'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.ll_main_title, "field 'llMainTitle'");
    target.llMainTitle = finder.castView(view, R.id.ll_main_title, "field 'llMainTitle'");
    view = finder.findRequiredView(source, R.id.anim_container, "field 'animContainer'");
    target.animContainer = finder.castView(view, R.id.anim_container, "field 'animContainer'");
    view = finder.findRequiredView(source, R.id.fragmentMe_lay_info, "method 'onClick'");
    // The view is kept on the unbinder because the fragment has no field for it, and unbind needs
    // it to remove the listener again.
    unbinder.layInfoView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap runs onClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentMe_collection, "method 'onClick'");
    unbinder.collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentMe_manage, "method 'onClick'");
    unbinder.manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentMe_setting, "method 'onClick'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can hand back its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    private T target;

    View layInfoView;

    View collectionView;

    View manageView;

    View settingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Guarded by target: the first call clears the bindings and sets target to null, and a second
     * call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields first, then detaches each stored listener. This needs the four views
     * recorded during bind, so it is only valid on an unbinder returned from bind.
     */
    protected void unbind(T target) {
      target.personalName_L = null;
      target.fragmentMe_iv_icon_L = null;
      target.mainTitle = null;
      target.llMainTitle = null;
      target.animContainer = null;

      layInfoView.setOnClickListener(null);
      collectionView.setOnClickListener(null);
      manageView.setOnClickListener(null);
      settingView.setOnClickListener(null);
    }
  }
}
