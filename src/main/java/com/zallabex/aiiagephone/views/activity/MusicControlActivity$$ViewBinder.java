/*
 * Binds the views of MusicControlActivity's layout to its fields, wires click handlers, and
 * returns an object that undoes both. bind looks up each required id in source through the Finder,
 * casts it and stores it in the target's field. For the five clickable views it also keeps the
 * view in the InnerUnbinder and attaches a debouncing listener that forwards to target.onClick.
 * The returned Unbinder may be used once: unbind removes those listeners and nulls every bound
 * field, and a second call throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.MarqueeTextView;

public class MusicControlActivity$$ViewBinder<T extends MusicControlActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field (and the click method where one is wired),
   * which the Finder uses when it reports an id that is missing or of the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_songs_count, "field 'titleSongsCount'");
    target.titleSongsCount = finder.castView(view, R.id.title_songs_count, "field 'titleSongsCount'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'onClick'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    // The view is kept here because unbind needs it to remove the listener after target.titleText
    // has been nulled.
    unbinder.musicControlTitleTextView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // handled, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.music_control_title, "field 'musicControlTitle'");
    target.musicControlTitle = finder.castView(view, R.id.music_control_title, "field 'musicControlTitle'");
    view = finder.findRequiredView(source, R.id.bottom_generate_bar, "field 'bottomGenerateBar'");
    target.bottomGenerateBar = finder.castView(view, R.id.bottom_generate_bar, "field 'bottomGenerateBar'");
    view = finder.findRequiredView(source, R.id.rl_generate_board, "field 'rlGenerateBoard'");
    target.rlGenerateBoard = finder.castView(view, R.id.rl_generate_board, "field 'rlGenerateBoard'");
    view = finder.findRequiredView(source, R.id.music_control_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = finder.castView(view, R.id.music_control_back, "field 'ib_back'");
    unbinder.musicControlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.talkEntity_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.talkEntity_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvSend, "field 'generate' and method 'onClick'");
    target.generate = finder.castView(view, R.id.tvSend, "field 'generate'");
    unbinder.tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.title_cancel, "field 'cancel'");
    unbinder.titleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
    view = finder.findRequiredView(source, R.id.ImBt_delect, "field 'imbt_delect' and method 'onClick'");
    target.imbt_delect = finder.castView(view, R.id.ImBt_delect, "field 'imbt_delect'");
    unbinder.imbtDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text_length, "field 'tvTextLength'");
    target.tvTextLength = finder.castView(view, R.id.tv_text_length, "field 'tvTextLength'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
    target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");
    // The target's fields are all set when this returns, so the activity may use them right after
    // ButterKnife.bind.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus each view that received a click listener, so those listeners can be
   * detached later.
   */
  protected static class InnerUnbinder<T extends MusicControlActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    /**
     * One field per clickable view, filled during bind in the same order the listeners are
     * attached.
     */
    View musicControlBackView;

    View tvSendView;

    View titleCancelView;

    View imbtDelectView;

    View musicControlTitleTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching a target that has already been
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if this unbinder is still held.
      target = null;
    }

    /**
     * Each clickable view has its listener removed next to its field being nulled. Views that only
     * had a field are simply nulled.
     */
    protected void unbind(T target) {
      target.titleSongsCount = null;
      musicControlTitleTextView.setOnClickListener(null);
      target.titleText = null;
      target.musicControlTitle = null;
      target.bottomGenerateBar = null;
      target.rlGenerateBoard = null;
      musicControlBackView.setOnClickListener(null);
      target.ib_back = null;
      target.recyclerView = null;
      tvSendView.setOnClickListener(null);
      target.generate = null;
      titleCancelView.setOnClickListener(null);
      target.cancel = null;
      target.et = null;
      imbtDelectView.setOnClickListener(null);
      target.imbt_delect = null;
      target.tvTextLength = null;
      target.rlList = null;
    }
  }
}
