/*
 * Binds ConversationFragment's views by id. bind finds the list and title views and casts them
 * into the fragment's fields, then attaches a debounced click listener to the back view that
 * forwards to the fragment's onClick. The returned InnerUnbinder keeps the fragment and the back
 * view, so unbind can null the fields and drop the listener. Calling unbind a second time throws.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class ConversationFragment$$ViewBinder<T extends ConversationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from source. The description string names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.conversation_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.conversation_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    // The back view is kept only so that unbind can clear its listener later.
    unbinder.mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConversationFragment> implements Unbinder {
    private T target;

    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as already released, so a repeated unbind fails loudly
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.mainTitle = null;

      // The back view itself is not nulled; only its listener is removed, which stops clicks
      // reaching the released fragment.
      mainBackView.setOnClickListener(null);
    }
  }
}
