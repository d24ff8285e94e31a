/*
 * Binds the activity's views by id to its fields and routes clicks on the talk, stop and back
 * views to the activity's onClick. It returns an unbinder that later reverses all of this. bind
 * finds each view with findRequiredView, which fails if the id is missing from the inflated
 * layout, and then casts it to the field's type. The three clickable views are also kept on the
 * unbinder, because the back view has no field and the listeners can only be cleared through those
 * references.
 */
package com.zallabex.aiiagephone.views.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class RecyclerTalkActivity$$ViewBinder<T extends RecyclerTalkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'input'");
    target.input = finder.castView(view, R.id.et_input, "field 'input'");
    view = finder.findRequiredView(source, R.id.text_recycler_talk, "field 'recyclerTalk' and method 'onClick'");
    target.recyclerTalk = finder.castView(view, R.id.text_recycler_talk, "field 'recyclerTalk'");
    unbinder.viewRecyclerTalk = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not send two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_recycler_stop, "field 'recyclerStop' and method 'onClick'");
    target.recyclerStop = finder.castView(view, R.id.text_recycler_stop, "field 'recyclerStop'");
    unbinder.viewRecyclerStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the activity, so this unbinder reference is the only handle
    // kept for it.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.viewMainBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the target. Might be overriden to customize the binding. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** An unbinder implementation that undoes the binding done by {@link RecyclerTalkActivity$$ViewBinder} */
  static protected class InnerUnbinder<T extends RecyclerTalkActivity> implements Unbinder {
    private T target;

    View viewRecyclerTalk;

    View viewRecyclerStop;

    View viewMainBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected: the first call nulls target, so the second fails here instead
      // of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mainTitle = null;
      target.recyclerView = null;
      target.input = null;
      // Each listener is removed along with the fields, so the views no longer reach the activity
      // through the anonymous listeners.
      viewRecyclerTalk.setOnClickListener(null);
      target.recyclerTalk = null;
      viewRecyclerStop.setOnClickListener(null);
      target.recyclerStop = null;
      viewMainBack.setOnClickListener(null);
    }
  }
}
