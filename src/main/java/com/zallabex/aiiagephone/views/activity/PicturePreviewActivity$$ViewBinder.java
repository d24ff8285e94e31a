/*
 * Connects PicturePreviewActivity's views to its fields and its click handler, and later undoes
 * that wiring. bind looks up each id in source through the Finder and casts the view into the
 * matching target field. For the five clickable ids it installs a DebouncingOnClickListener that
 * forwards to target.onClick. Those five views are also kept on an InnerUnbinder, and its unbind
 * clears the listeners and fields; it may run only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.HackyViewPager;

public class PicturePreviewActivity$$ViewBinder<T extends PicturePreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each view that gets a listener can be recorded on it before bind returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.photo_view, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.photo_view, "field 'photoView'");
    // findRequiredView throws when the id is missing from source, and this description string
    // names both uses of the view in that error.
    view = finder.findRequiredView(source, R.id.coll_button, "field 'collButton' and method 'onClick'");
    target.collButton = finder.castView(view, R.id.coll_button, "field 'collButton'");
    unbinder.collButtonView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so a
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onClick'");
    target.shareButton = finder.castView(view, R.id.share_button, "field 'shareButton'");
    unbinder.shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.download_button, "field 'downloadButton' and method 'onClick'");
    target.downloadButton = finder.castView(view, R.id.download_button, "field 'downloadButton'");
    unbinder.downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dele_button, "field 'deleButton' and method 'onClick'");
    target.deleButton = finder.castView(view, R.id.dele_button, "field 'deleButton'");
    unbinder.deleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coll_image, "field 'collImage'");
    target.collImage = finder.castView(view, R.id.coll_image, "field 'collImage'");
    // main_back has no field on the activity, only a click handler, so the view is kept just on
    // the unbinder for later listener removal.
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
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and every view given a listener, since unbind must reach views that
   * have no field on the activity.
   */
  protected static class InnerUnbinder<T extends PicturePreviewActivity> implements Unbinder {
    private T target;

    View collButtonView;

    View shareButtonView;

    View downloadButtonView;

    View deleButtonView;

    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mainTitle = null;
      target.photoView = null;
      // Clearing each listener drops the anonymous class that captured target, so the view no
      // longer holds a reference to the activity.
      collButtonView.setOnClickListener(null);
      target.collButton = null;
      shareButtonView.setOnClickListener(null);
      target.shareButton = null;
      downloadButtonView.setOnClickListener(null);
      target.downloadButton = null;
      deleButtonView.setOnClickListener(null);
      target.deleButton = null;
      target.collImage = null;
      mainBackView.setOnClickListener(null);
    }
  }
}
