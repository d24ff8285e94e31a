/*
 * Connects AlbumFragment's annotated fields to the views of an inflated layout and routes their
 * clicks to the fragment. bind looks up each required view by id and casts it into the matching
 * field. For the seven clickable views it also attaches a debounced listener that forwards to
 * target.onClick, and it records each of those views in an InnerUnbinder. The returned unbinder
 * later detaches those listeners and nulls every bound field, and it can be used only once.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

/**
 * Fields are assigned directly on the target, so they have to stay visible from this package. The
 * type bound lets the same binder serve subclasses of AlbumFragment.
 */
public class AlbumFragment$$ViewBinder<T extends com.zallabex.aiiagephone.views.fragment.AlbumFragment>
    implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * rather than leaving a null field. The description string names the field, and the handler
   * where there is one, for that failure message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as that
    // view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_newbar, "field 'titleNewbar'");
    target.titleNewbar = finder.castView(view, R.id.title_newbar, "field 'titleNewbar'");
    view = finder.findRequiredView(source, R.id.checkname, "field 'checkname' and method 'onClick'");
    target.checkname = finder.castView(view, R.id.checkname, "field 'checkname'");
    // The view is kept on the unbinder rather than read back from the target later, because unbind
    // must remove the listener from the exact view it was set on.
    unbinder.checknameView = view;
    // All seven handlers call the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_name, "field 'centerName'");
    target.centerName = finder.castView(view, R.id.center_name, "field 'centerName'");
    view = finder.findRequiredView(source, R.id.switch_name, "field 'switchName' and method 'onClick'");
    target.switchName = finder.castView(view, R.id.switch_name, "field 'switchName'");
    unbinder.switchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_blank, "field 'picBlank'");
    target.picBlank = finder.castView(view, R.id.pic_blank, "field 'picBlank'");
    view = finder.findRequiredView(source, R.id.rec_piclist, "field 'recPiclist'");
    target.recPiclist = finder.castView(view, R.id.rec_piclist, "field 'recPiclist'");
    view = finder.findRequiredView(source, R.id.txt_canle, "field 'txtCanle' and method 'onClick'");
    target.txtCanle = finder.castView(view, R.id.txt_canle, "field 'txtCanle'");
    unbinder.txtCanleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_image, "field 'shareImage' and method 'onClick'");
    target.shareImage = finder.castView(view, R.id.share_image, "field 'shareImage'");
    unbinder.shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.del_image, "field 'delImage' and method 'onClick'");
    target.delImage = finder.castView(view, R.id.del_image, "field 'delImage'");
    unbinder.delImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.download_image, "field 'downloadImage' and method 'onClick'");
    target.downloadImage = finder.castView(view, R.id.download_image, "field 'downloadImage'");
    unbinder.downloadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swiplayout, "field 'swiplayout'");
    target.swiplayout = finder.castView(view, R.id.swiplayout, "field 'swiplayout'");
    view = finder.findRequiredView(source, R.id.album_bottom, "field 'albumBottom' and method 'onClick'");
    target.albumBottom = finder.castView(view, R.id.album_bottom, "field 'albumBottom'");
    unbinder.albumBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selected_number_tip, "field 'selectedNumberTip'");
    target.selectedNumberTip = finder.castView(view, R.id.selected_number_tip, "field 'selectedNumberTip'");
    view = finder.findRequiredView(source, R.id.rl_tip, "field 'rlTip'");
    target.rlTip = finder.castView(view, R.id.rl_tip, "field 'rlTip'");
    return unbinder;
  }

  /**
   * Subclass binders can override this hook to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the seven views that received click listeners, until unbind releases
   * them.
   */
  protected static class InnerUnbinder<T extends com.zallabex.aiiagephone.views.fragment.AlbumFragment> implements Unbinder {
    private T target;

    View checknameView;

    View switchNameView;

    View txtCanleView;

    View shareImageView;

    View delImageView;

    View downloadImageView;

    View albumBottomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so the once-only guard always runs. A second call finds target already
     * null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what marks these bindings as cleared for the guard above.
      target = null;
    }

    /**
     * Follows the same order as bind, removing each click listener before nulling its field, so no
     * click is forwarded once the fields are gone.
     */
    protected void unbind(T target) {
      target.titleNewbar = null;
      checknameView.setOnClickListener(null);
      target.checkname = null;
      target.centerName = null;
      switchNameView.setOnClickListener(null);
      target.switchName = null;
      target.picBlank = null;
      target.recPiclist = null;
      txtCanleView.setOnClickListener(null);
      target.txtCanle = null;
      shareImageView.setOnClickListener(null);
      target.shareImage = null;
      delImageView.setOnClickListener(null);
      target.delImage = null;
      downloadImageView.setOnClickListener(null);
      target.downloadImage = null;
      target.swiplayout = null;
      albumBottomView.setOnClickListener(null);
      target.albumBottom = null;
      target.selectedNumberTip = null;
      target.rlTip = null;
    }
  }
}
