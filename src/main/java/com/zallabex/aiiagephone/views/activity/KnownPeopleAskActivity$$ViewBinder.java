/*
 * Wires a KnownPeopleAskActivity to its layout. bind looks up seven views by id and stores them in
 * the activity's fields. It also attaches click listeners to five views, and all of them forward
 * to the activity's single onClick(View). Each view that gets a listener is also kept in the
 * returned InnerUnbinder, which later detaches those listeners and nulls the fields. bind must run
 * after the layout is set, because every lookup is required, and each bind may be undone only
 * once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.ShakeImageView;

public class KnownPeopleAskActivity$$ViewBinder<T extends com.zallabex.aiiagephone.views.activity.KnownPeopleAskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception quoting the description string when the id is
    // absent, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.known_people_ask_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.known_people_ask_back, "field 'back'");
    unbinder.view2131689874 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit' and method 'onClick'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    unbinder.view2131689795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_answer_list, "field 'swipeRecyclerView'");
    target.swipeRecyclerView = finder.castView(view, R.id.rv_answer_list, "field 'swipeRecyclerView'");
    view = finder.findRequiredView(source, R.id.answer_add_btn, "field 'addBtn' and method 'onClick'");
    target.addBtn = finder.castView(view, R.id.answer_add_btn, "field 'addBtn'");
    unbinder.view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_cancel, "field 'titleCancel' and method 'onClick'");
    target.titleCancel = finder.castView(view, R.id.title_cancel, "field 'titleCancel'");
    unbinder.view2131689790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xiaowu, "field 'rlXiaowu'");
    target.rlXiaowu = finder.castView(view, R.id.rl_xiaowu, "field 'rlXiaowu'");
    // iv_xiaowu gets a listener but no field, so the unbinder's stored reference is the only way
    // to detach that listener later.
    view = finder.findRequiredView(source, R.id.iv_xiaowu, "method 'onClick'");
    unbinder.view2131689754 = view;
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

  protected static class InnerUnbinder<T extends com.zallabex.aiiagephone.views.activity.KnownPeopleAskActivity> implements Unbinder {
    private T target;

    View view2131689874;

    View view2131689795;

    View view2131689751;

    View view2131689790;

    View view2131689754;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the same order as bind. Listeners are set to null so the views no longer reach the
     * activity through the anonymous listeners that captured target.
     */
    protected void unbind(T target) {
      view2131689874.setOnClickListener(null);
      target.back = null;
      target.titleText = null;
      view2131689795.setOnClickListener(null);
      target.titleEdit = null;
      target.swipeRecyclerView = null;
      view2131689751.setOnClickListener(null);
      target.addBtn = null;
      view2131689790.setOnClickListener(null);
      target.titleCancel = null;
      target.rlXiaowu = null;
      view2131689754.setOnClickListener(null);
    }
  }
}
