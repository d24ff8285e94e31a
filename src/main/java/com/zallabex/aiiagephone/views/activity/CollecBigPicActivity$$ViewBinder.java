/*
 * Wires CollecBigPicActivity's layout views for ButterKnife. bind looks up each required view in
 * the source and stores it in a target field. It routes clicks on four of the views to
 * target.onClick. The returned InnerUnbinder keeps references to the views that received
 * listeners, so that unbind can detach them and null the target fields. Unbinding works once for
 * each bind.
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

public class CollecBigPicActivity$$ViewBinder<T extends CollecBigPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id, so the casts
    // and setOnClickListener calls below never see null; the description text is used in that
    // failure.
    view = finder.findRequiredView(source, R.id.coll_image, "field 'collImage'");
    target.collImage = finder.castView(view, R.id.coll_image, "field 'collImage'");
    view = finder.findRequiredView(source, R.id.coll_button, "field 'collButton' and method 'onClick'");
    target.collButton = finder.castView(view, R.id.coll_button, "field 'collButton'");
    // The view is also kept in the unbinder, because unbind must clear its listener even after the
    // target's field has been nulled.
    unbinder.view2131689982 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onClick'");
    target.shareButton = finder.castView(view, R.id.share_button, "field 'shareButton'");
    unbinder.view2131689984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.download_button, "field 'downloadButton' and method 'onClick'");
    target.downloadButton = finder.castView(view, R.id.download_button, "field 'downloadButton'");
    unbinder.view2131689985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    // main_back gets only a click handler and no field, so the unbinder's reference is the only
    // way to reach it at unbind time.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.view2131689921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CollecBigPicActivity> implements Unbinder {
    private T target;

    View view2131689982;

    View view2131689984;

    View view2131689985;

    View view2131689921;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call fails here instead of
      // touching the fields of a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed as well as fields because the anonymous handlers capture target;
     * leaving them on the views would keep the activity reachable.
     */
    protected void unbind(T target) {
      target.collImage = null;
      view2131689982.setOnClickListener(null);
      target.collButton = null;
      view2131689984.setOnClickListener(null);
      target.shareButton = null;
      view2131689985.setOnClickListener(null);
      target.downloadButton = null;
      target.mainTitle = null;
      view2131689921.setOnClickListener(null);
    }
  }
}
