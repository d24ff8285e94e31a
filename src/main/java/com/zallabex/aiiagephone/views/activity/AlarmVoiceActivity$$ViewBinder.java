/*
 * Connects the views of AlarmVoiceActivity's layout to its fields and sends clicks on five views
 * to the activity's single onClick method. bind looks up each required id in source and casts it
 * to the field's type. For each clickable view it also records the view in an InnerUnbinder, so
 * the listener can be detached later. The returned unbinder must be called once: it nulls the
 * fields and clears the listeners, and a second call throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.SwipeAlarmVoiceRecyclerView;

public class AlarmVoiceActivity$$ViewBinder<T extends com.zallabex.aiiagephone.views.activity.AlarmVoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used in the error raised when the id is absent from source or
    // the view has an unexpected type.
    view = finder.findRequiredView(source, R.id.rv_alarm_voice_list, "field 'swipeAlarmVoiceRecyclerView'");
    target.swipeAlarmVoiceRecyclerView = (SwipeAlarmVoiceRecyclerView) finder.castView(view, R.id.rv_alarm_voice_list, "field 'swipeAlarmVoiceRecyclerView'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.sw_dance, "field 'swDance'");
    target.swDance = (Switch) finder.castView(view, R.id.sw_dance, "field 'swDance'");
    view = finder.findRequiredView(source, R.id.music_one_select, "field 'musicOneSelect'");
    target.musicOneSelect = (ImageView) finder.castView(view, R.id.music_one_select, "field 'musicOneSelect'");
    view = finder.findRequiredView(source, R.id.music_two_select, "field 'musicTwoSelect'");
    target.musicTwoSelect = (ImageView) finder.castView(view, R.id.music_two_select, "field 'musicTwoSelect'");
    view = finder.findRequiredView(source, R.id.music_three_select, "field 'musicThreeSelect'");
    target.musicThreeSelect = (ImageView) finder.castView(view, R.id.music_three_select, "field 'musicThreeSelect'");
    view = finder.findRequiredView(source, R.id.rl_custom_voice, "field 'rlCustomVoice' and method 'onClick'");
    target.rlCustomVoice = (RelativeLayout) finder.castView(view, R.id.rl_custom_voice, "field 'rlCustomVoice'");
    // Kept in the unbinder as well as the field, because unbind removes the listener through this
    // reference before it nulls the field.
    unbinder.rlCustomVoiceView = view;
    // ButterKnife's debouncing listener forwards the click to doClick and suppresses rapid repeat
    // taps, so a burst of taps does not run the activity's onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the three music rows have no field in the activity, so the unbinder's
    // reference is the only way to clear their listeners.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_music_one, "method 'onClick'");
    unbinder.rlMusicOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_music_two, "method 'onClick'");
    unbinder.rlMusicTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_music_three, "method 'onClick'");
    unbinder.rlMusicThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.zallabex.aiiagephone.views.activity.AlarmVoiceActivity> implements Unbinder {
    /**
     * Set to null after the first unbind and then used as the already-cleared marker.
     */
    private T target;

    View rlCustomVoiceView;

    View mainBackView;

    View rlMusicOneView;

    View rlMusicTwoView;

    View rlMusicThreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly instead of touching views that have already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having completed: the five saved view references are used without null checks
     * to detach their click listeners, and the bound fields are set back to null.
     */
    protected void unbind(T target) {
      target.swipeAlarmVoiceRecyclerView = null;
      target.mainTitle = null;
      target.swDance = null;
      target.musicOneSelect = null;
      target.musicTwoSelect = null;
      target.musicThreeSelect = null;
      rlCustomVoiceView.setOnClickListener(null);
      target.rlCustomVoice = null;

      mainBackView.setOnClickListener(null);
      rlMusicOneView.setOnClickListener(null);
      rlMusicTwoView.setOnClickListener(null);
      rlMusicThreeView.setOnClickListener(null);
    }
  }
}
