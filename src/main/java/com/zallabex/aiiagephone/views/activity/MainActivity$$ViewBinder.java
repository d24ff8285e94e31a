/*
 * Butter Knife binder for MainActivity. bind finds five required views in source and casts each
 * into the matching activity field. It also gives the four bottom tabs a click listener that
 * forwards to MainActivity.onClick. The tab views are recorded on the returned InnerUnbinder,
 * whose unbind removes those listeners and nulls the fields; each unbinder can be unbound only
 * once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.adapters.MyViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each tab view can be recorded on it as it is bound.
    // Subclasses can override createUnbinder to supply their own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted description, when the ID is missing from the
    // layout, so every view bound here must exist in it.
    view = (View) finder.findRequiredView(source, R.id.main_tab_bottom, "field 'mbottom'");
    target.mbottom = (RelativeLayout) finder.castView(view, R.id.main_tab_bottom, "field 'mbottom'");
    view = (View) finder.findRequiredView(source, R.id.id_tab_bottom_shipin, "field 'mTabBtnVideo' and method 'onClick'");
    target.mTabBtnVideo = (LinearLayout) finder.castView(view, R.id.id_tab_bottom_shipin, "field 'mTabBtnVideo'");
    // The view is kept here because unbind nulls the target field and still needs the view to
    // remove its listener.
    unbinder.videoView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable has run on the
    // main thread, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_tab_bottom_album, "field 'mTabBtnAlbum' and method 'onClick'");
    target.mTabBtnAlbum = (LinearLayout) finder.castView(view, R.id.id_tab_bottom_album, "field 'mTabBtnAlbum'");
    unbinder.albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_tab_bottom_discovery, "field 'mTabBtnDiscovery' and method 'onClick'");
    target.mTabBtnDiscovery = (LinearLayout) finder.castView(view, R.id.id_tab_bottom_discovery, "field 'mTabBtnDiscovery'");
    unbinder.discoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_tab_bottom_me, "field 'mTabBtnMe' and method 'onClick'");
    target.mTabBtnMe = (LinearLayout) finder.castView(view, R.id.id_tab_bottom_me, "field 'mTabBtnMe'");
    unbinder.meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager gets no listener, so only its field is set and nothing is recorded on the
    // unbinder.
    view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (MyViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View videoView;

    View albumView;

    View discoveryView;

    View meView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // everything twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views, because the matching target fields are nulled
     * in this same pass.
     */
    protected void unbind(T target) {
      target.mbottom = null;
      videoView.setOnClickListener(null);
      target.mTabBtnVideo = null;
      albumView.setOnClickListener(null);
      target.mTabBtnAlbum = null;
      discoveryView.setOnClickListener(null);
      target.mTabBtnDiscovery = null;
      meView.setOnClickListener(null);
      target.mTabBtnMe = null;
      target.pager = null;
    }
  }
}
