/*
 * Connects MyCollectionActivity's view fields to views found by id in a source, and routes the
 * clicks of five of those views to the activity's onClick. bind looks up each required view and
 * casts it into the target's field. For each clickable view it also keeps the view in an
 * InnerUnbinder and installs a click listener. The returned InnerUnbinder later undoes all of
 * this, once: it detaches the listeners it kept and nulls every field that bind set.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.MyCollectListView;

/**
 * The bounded type parameter lets subclasses of the activity reuse this binder; the fields it
 * writes must be visible from this package.
 */
public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.lv_mycollect, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_mycollect, "field 'listView'");
    view = finder.findRequiredView(source, R.id.collection_list_bottom, "field 'collBottom'");
    target.collBottom = finder.castView(view, R.id.collection_list_bottom, "field 'collBottom'");
    view = finder.findRequiredView(source, R.id.iv_mycollection_back, "field 'ivMycollectionBack' and method 'onClick'");
    target.ivMycollectionBack = finder.castView(view, R.id.iv_mycollection_back, "field 'ivMycollectionBack'");
    // Kept so that unbind can clear this view's listener after the activity's field has been
    // nulled.
    unbinder.ivMycollectionBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks; every one of the five listeners
    // forwards to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choseall, "field 'tvChoseall' and method 'onClick'");
    target.tvChoseall = finder.castView(view, R.id.tv_choseall, "field 'tvChoseall'");
    unbinder.tvChoseallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coll_button, "field 'collButton' and method 'onClick'");
    target.collButton = finder.castView(view, R.id.coll_button, "field 'collButton'");
    unbinder.collButtonView = view;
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
    // The last two views get no listener, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.coll_image, "field 'collImage'");
    target.collImage = finder.castView(view, R.id.coll_image, "field 'collImage'");
    view = finder.findRequiredView(source, R.id.rl_no_collection, "field 'rlNoColletion'");
    target.rlNoColletion = finder.castView(view, R.id.rl_no_collection, "field 'rlNoColletion'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the five clickable views whose listeners it must clear.
   */
  protected static class InnerUnbinder<T extends MyCollectionActivity> implements Unbinder {
    private T target;

    View ivMycollectionBackView;

    View tvChoseallView;

    View collButtonView;

    View shareButtonView;

    View downloadButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled after the cleanup so that the unbinder no longer refers to the activity.
      target = null;
    }

    /**
     * Overridable per-field cleanup; each clickable view's listener is cleared through the view
     * kept in this unbinder before its field is nulled.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.collBottom = null;
      ivMycollectionBackView.setOnClickListener(null);
      target.ivMycollectionBack = null;
      tvChoseallView.setOnClickListener(null);
      target.tvChoseall = null;
      collButtonView.setOnClickListener(null);
      target.collButton = null;
      shareButtonView.setOnClickListener(null);
      target.shareButton = null;
      downloadButtonView.setOnClickListener(null);
      target.downloadButton = null;
      target.collImage = null;
      target.rlNoColletion = null;
    }
  }
}
