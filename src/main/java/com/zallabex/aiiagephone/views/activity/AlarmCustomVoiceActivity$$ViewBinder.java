/*
 * Binds the custom-voice screen's views and click handlers, and returns an unbinder that undoes
 * the binding. bind looks up each required view in source, stores the delete button, length label
 * and text input in the target's fields, and gives the delete, cancel, save and test-listen views
 * a debouncing listener that forwards to the target's single onClick. The unbinder keeps those
 * four clickable views so it can detach their listeners and null the target's fields later.
 * Unbinding works once; a second call throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class AlarmCustomVoiceActivity$$ViewBinder<T extends AlarmCustomVoiceActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AlarmCustomVoiceActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that error, so every id bound here must exist in the activity's
    // layout.
    view = finder.findRequiredView(source, R.id.ImBt_delect, "field 'imbt_delect' and method 'onClick'");
    target.imbt_delect = finder.castView(view, R.id.ImBt_delect, "field 'imbt_delect'");
    // The raw view is kept as well as the cast field because unbind must clear its click listener
    // after the field is nulled.
    unbinder.delectView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_text_length, "field 'tvTextLength'");
    target.tvTextLength = finder.castView(view, R.id.tv_text_length, "field 'tvTextLength'");
    view = finder.findRequiredView(source, R.id.input_alarm_custom_voice, "field 'inputAlarmCustomVoice'");
    target.inputAlarmCustomVoice = finder.castView(view, R.id.input_alarm_custom_voice, "field 'inputAlarmCustomVoice'");
    // Cancel, save and test-listen are bound only for clicks, so no target field is set and the
    // unbinder's reference is the only handle used to detach them.
    view = finder.findRequiredView(source, R.id.title_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.title_save, "method 'onClick'");
    unbinder.saveView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.ImBt_test_listen, "method 'onClick'");
    unbinder.testListenView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AlarmCustomVoiceActivity> implements Unbinder {

    View delectView;

    View cancelView;

    View saveView;

    View testListenView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaching the listeners stops later clicks from calling onClick on a destroyed activity, and
     * nulling the fields releases the views held by the target.
     */
    protected void unbind(T target) {
      delectView.setOnClickListener(null);
      target.imbt_delect = null;
      target.tvTextLength = null;
      target.inputAlarmCustomVoice = null;
      cancelView.setOnClickListener(null);
      saveView.setOnClickListener(null);
      testListenView.setOnClickListener(null);
    }
  }
}
