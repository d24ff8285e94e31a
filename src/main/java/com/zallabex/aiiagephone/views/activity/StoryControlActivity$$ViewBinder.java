/*
 * Connects StoryControlActivity's annotated fields to views found by resource id in the given
 * source, and sends clicks on five of them (title text, back button, send text, cancel text,
 * delete button) to the activity's single onClick. bind returns an InnerUnbinder that holds those
 * five clickable views, so unbind can later clear both the fields and their click listeners. Calls
 * must go bind, then unbind once; a second unbind throws.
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

/**
 * The bounded type parameter lets one binder serve StoryControlActivity and its subclasses, since
 * every field it writes is declared on StoryControlActivity.
 */
public class StoryControlActivity$$ViewBinder<T extends StoryControlActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, so every id below
    // must exist in the activity's layout; castView then casts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.title_stories_count, "field 'titleSongsCount'");
    target.titleSongsCount = finder.castView(view, R.id.title_stories_count, "field 'titleSongsCount'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'onClick'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    // Kept so unbind can detach this listener; the same pattern repeats for each clickable view.
    unbinder.view2131689791 = view;
    // Each debounced listener forwards to the one onClick, which tells the views apart by id; a
    // quick repeat click is dropped rather than delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.story_control_title, "field 'storyControlTitle'");
    target.storyControlTitle = finder.castView(view, R.id.story_control_title, "field 'storyControlTitle'");
    view = finder.findRequiredView(source, R.id.bottom_generate_bar, "field 'bottomGenerateBar'");
    target.bottomGenerateBar = finder.castView(view, R.id.bottom_generate_bar, "field 'bottomGenerateBar'");
    view = finder.findRequiredView(source, R.id.rl_generate_board, "field 'rlGenerateBoard'");
    target.rlGenerateBoard = finder.castView(view, R.id.rl_generate_board, "field 'rlGenerateBoard'");
    view = finder.findRequiredView(source, R.id.story_control_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = finder.castView(view, R.id.story_control_back, "field 'ib_back'");
    unbinder.view2131689935 = view;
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
    unbinder.view2131689976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.title_cancel, "field 'cancel'");
    unbinder.view2131689790 = view;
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
    unbinder.view2131689609 = view;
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
    // The caller must keep this unbinder to undo the bindings later.
    return unbinder;
  }

  /**
   * Hook that subclasses can override to return their own InnerUnbinder subtype, for example one
   * that also clears extra fields in an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StoryControlActivity> implements Unbinder {
    private T target;

    /**
     * Each of these five fields holds one clickable view under the number of its resource id; bind
     * sets them and only unbind(T) reads them.
     */
    View view2131689791;

    View view2131689935;

    View view2131689976;

    View view2131689790;

    View view2131689609;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a second call ends here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches listeners through the saved views rather than the target's fields, and nulls every
     * bound field on the target; the saved views stay referenced by this unbinder.
     */
    protected void unbind(T target) {
      target.titleSongsCount = null;
      view2131689791.setOnClickListener(null);
      target.titleText = null;
      target.storyControlTitle = null;
      target.bottomGenerateBar = null;
      target.rlGenerateBoard = null;
      view2131689935.setOnClickListener(null);
      target.ib_back = null;
      target.recyclerView = null;
      view2131689976.setOnClickListener(null);
      target.generate = null;
      view2131689790.setOnClickListener(null);
      target.cancel = null;
      target.et = null;
      view2131689609.setOnClickListener(null);
      target.imbt_delect = null;
      target.tvTextLength = null;
      target.rlList = null;
    }
  }
}
