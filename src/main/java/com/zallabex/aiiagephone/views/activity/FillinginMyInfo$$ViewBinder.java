/*
 * Connects the FillinginMyInfo screen's views to its fields and click handling. bind looks up each
 * required view by id and casts it into the target's field. For the four clickable views it also
 * installs a debouncing listener that forwards to target.onClick. Those four views are recorded in
 * an InnerUnbinder, which bind returns; calling unbind on it later detaches the listeners and
 * nulls the target's view fields, and can be done only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.RoundImageView;

/**
 * #填写 个人基本信息
 */

public class FillinginMyInfo$$ViewBinder<T extends FillinginMyInfo> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded in it as it is found; a
    // subclass can supply its own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a missing
    // view is reported by name at bind time rather than showing up later as a null field.
    view = finder.findRequiredView(source, R.id.fillingin_myInfo_iv_touxiang, "field 'fillingin_myInfo_iv_touxiang_L' and method 'onClick'");
    target.fillingin_myInfo_iv_touxiang_L = finder.castView(view, R.id.fillingin_myInfo_iv_touxiang, "field 'fillingin_myInfo_iv_touxiang_L'");
    unbinder.iconView = view;
    // The debouncing listener ignores clicks arriving in quick succession after one is handled, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fillinginmyInfo_birthday_text, "field 'myBirthday' and method 'onClick'");
    target.myBirthday = finder.castView(view, R.id.fillinginmyInfo_birthday_text, "field 'myBirthday'");
    unbinder.birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myInfo_et_name, "field 'myName'");
    target.myName = finder.castView(view, R.id.myInfo_et_name, "field 'myName'");
    view = finder.findRequiredView(source, R.id.gendergroup, "field 'gendergroup'");
    target.gendergroup = finder.castView(view, R.id.gendergroup, "field 'gendergroup'");
    view = finder.findRequiredView(source, R.id.men, "field 'men'");
    target.men = finder.castView(view, R.id.men, "field 'men'");
    view = finder.findRequiredView(source, R.id.women, "field 'women'");
    target.women = finder.castView(view, R.id.women, "field 'women'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.finish_bt, "field 'finishBt' and method 'onClick'");
    target.finishBt = finder.castView(view, R.id.finish_bt, "field 'finishBt'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the target; it is looked up only to attach the click listener,
    // and it is kept so that listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return (Unbinder) unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FillinginMyInfo> implements Unbinder {
    private T target;

    View iconView;

    View birthdayView;

    View finishView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be cleared
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target) ;
      target = null;
    }

    /**
     * Only the four views recorded during bind get their listeners removed; the other views simply
     * lose the target's reference to them.
     */
    protected void unbind(T target) {
      iconView.setOnClickListener(null);
      target.fillingin_myInfo_iv_touxiang_L = null;
      birthdayView.setOnClickListener(null);
      target.myBirthday = null;
      target.myName = null;
      target.gendergroup = null;
      target.men = null;
      target.women = null;
      target.mainTitle = null;
      finishView.setOnClickListener(null);
      target.finishBt = null;
      backView.setOnClickListener(null);
    }
  }
}
