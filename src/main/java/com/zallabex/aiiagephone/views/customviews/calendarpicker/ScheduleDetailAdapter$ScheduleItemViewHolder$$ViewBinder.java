/*
 * Wires a ScheduleItemViewHolder to its row layout. bind looks up each view by id, casts it into
 * the holder's field, and hooks the main row and the delete button to the holder's onClick. The
 * returned InnerUnbinder keeps those two views so that unbind can later detach their listeners and
 * null every field. bind must run before the fields are used, and unbind may run only once.
 */
package com.zallabex.aiiagephone.views.customviews.calendarpicker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class ScheduleDetailAdapter$ScheduleItemViewHolder$$ViewBinder<T extends ScheduleDetailAdapter.ScheduleItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the source, so a layout missing any of these ids breaks binding at once rather than leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime1'");
    target.tvTime1 = finder.castView(view, R.id.tv_time, "field 'tvTime1'");
    view = finder.findRequiredView(source, R.id.tv_time_interval, "field 'tvTimeInterval1'");
    target.tvTimeInterval1 = finder.castView(view, R.id.tv_time_interval, "field 'tvTimeInterval1'");
    view = finder.findRequiredView(source, R.id.iv_list_line_1, "field 'ivListLine1'");
    target.ivListLine1 = finder.castView(view, R.id.iv_list_line_1, "field 'ivListLine1'");
    view = finder.findRequiredView(source, R.id.iv_list_line_2, "field 'ivListLine2'");
    target.ivListLine2 = finder.castView(view, R.id.iv_list_line_2, "field 'ivListLine2'");
    view = finder.findRequiredView(source, R.id.iv_schedule_icon, "field 'ivScheduleIcon1'");
    target.ivScheduleIcon1 = finder.castView(view, R.id.iv_schedule_icon, "field 'ivScheduleIcon1'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName1'");
    target.tvItemName1 = finder.castView(view, R.id.tv_item_name, "field 'tvItemName1'");
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent1'");
    target.tvItemContent1 = finder.castView(view, R.id.tv_item_content, "field 'tvItemContent1'");
    view = finder.findRequiredView(source, R.id.tv_item_address, "field 'tvItemAddress1'");
    target.tvItemAddress1 = finder.castView(view, R.id.tv_item_address, "field 'tvItemAddress1'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList1'");
    target.rlList1 = finder.castView(view, R.id.rl_list, "field 'rlList1'");
    view = finder.findRequiredView(source, R.id.main, "field 'main' and method 'onClick'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    // The unbinder keeps its own reference to this view so the listener can still be cleared after
    // the holder's field is nulled.
    unbinder.viewMain = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    unbinder.viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleDetailAdapter.ScheduleItemViewHolder> implements Unbinder {
    private T target;

    View viewMain;
    View viewBtnDelete;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: a second unbind finds it null and throws
      // IllegalStateException instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Besides nulling the fields, the click listeners are removed through viewMain and
     * viewBtnDelete because those listeners capture target and would keep reaching the holder from
     * the views.
     */
    protected void unbind(T target) {
      target.tvTime1 = null;
      target.tvTimeInterval1 = null;
      target.ivListLine1 = null;
      target.ivListLine2 = null;
      target.ivScheduleIcon1 = null;
      target.tvItemName1 = null;
      target.tvItemContent1 = null;
      target.tvItemAddress1 = null;
      target.rlList1 = null;
      viewMain.setOnClickListener(null);
      target.main = null;
      viewBtnDelete.setOnClickListener(null);
      target.btnDelete = null;
      target.llDelete = null;
    }
  }
}
