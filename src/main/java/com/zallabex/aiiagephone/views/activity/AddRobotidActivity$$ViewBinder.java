/*
 * Connects AddRobotidActivity's layout views to its fields and sends clicks on the next button and
 * the back view to target.onClick. bind finds each view by id, casts it into the matching field
 * and keeps the two clickable views in InnerUnbinder. unbind later removes their listeners and
 * nulls every field, and a second call throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.RoundImageView;

public class AddRobotidActivity$$ViewBinder<T extends AddRobotidActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This id supplies both a field and a click handler, so the view is cast into robotNext and
    // also given a listener.
    view = finder.findRequiredView(source, R.id.add_robot_next, "field 'robotNext' and method 'onClick'");
    target.robotNext = finder.castView(view, R.id.add_robot_next, "field 'robotNext'");
    // The view is kept here because robotNext is nulled during unbind before its listener would
    // otherwise be cleared.
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The portrait, name, number, message and title views get fields only; no listeners are set on
    // them.
    view = finder.findRequiredView(source, R.id.add_robotportrait, "field 'roundImageView'");
    target.roundImageView = finder.castView(view, R.id.add_robotportrait, "field 'roundImageView'");
    view = finder.findRequiredView(source, R.id.add_robotname, "field 'textViewRobotname'");
    target.textViewRobotname = finder.castView(view, R.id.add_robotname, "field 'textViewRobotname'");
    view = finder.findRequiredView(source, R.id.add_robotnum, "field 'textViewRobotnum'");
    target.textViewRobotnum = finder.castView(view, R.id.add_robotnum, "field 'textViewRobotnum'");
    view = finder.findRequiredView(source, R.id.add_robotmessage, "field 'editTextMessage'");
    target.editTextMessage = finder.castView(view, R.id.add_robotmessage, "field 'editTextMessage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    // The back view is bound only for clicks, so the unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * The method is protected so a subclass binder can return an extended InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddRobotidActivity> implements Unbinder {
    private T target;

    View nextView;

    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a repeat call fail here rather than act on
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the kept views and all six fields are nulled, so the activity no
     * longer holds its views.
     */
    protected void unbind(T target) {
      nextView.setOnClickListener(null);
      target.robotNext = null;
      target.roundImageView = null;
      target.textViewRobotname = null;
      target.textViewRobotnum = null;
      target.editTextMessage = null;
      target.mainTitle = null;
      mainBackView.setOnClickListener(null);
    }
  }
}
