/*
 * Connects the playing screen's layout to the activity. bind looks up each required view by ID in
 * source, casts it into the matching activity field, and gives the five clickable controls a
 * listener that forwards to the activity's onClick. The returned unbinder keeps those five views
 * so it can later remove the listeners and null the fields. It may be used only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class PlayingActivity$$ViewBinder<T extends PlayingActivity> implements ViewBinder<T> {
    /**
     * A view missing from source makes findRequiredView throw, and the quoted description names
     * the field or method that needed it. Fields are filled in the order written, so a failure
     * partway leaves the earlier fields set.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title_song_name, "field 'titleSongName'");
        target.titleSongName = finder.castView(view, R.id.title_song_name, "field 'titleSongName'");
        view = finder.findRequiredView(source, R.id.title_singer, "field 'titleSinger'");
        target.titleSinger = finder.castView(view, R.id.title_singer, "field 'titleSinger'");
        view = finder.findRequiredView(source, R.id.iv_cd, "field 'ivCd'");
        target.ivCd = finder.castView(view, R.id.iv_cd, "field 'ivCd'");
        view = finder.findRequiredView(source, R.id.iv_handle, "field 'ivHandle'");
        target.ivHandle = finder.castView(view, R.id.iv_handle, "field 'ivHandle'");
        view = finder.findRequiredView(source, R.id.id_tab_bottom_pre, "field 'bottomPre' and method 'onClick'");
        target.bottomPre = finder.castView(view, R.id.id_tab_bottom_pre, "field 'bottomPre'");
        // Kept so unbind can detach this listener later; the same step follows for every other
        // clickable view below.
        unbinder.bottomPreView = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so taps
        // landing together reach target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_tab_bottom_next, "field 'bottomNext' and method 'onClick'");
        target.bottomNext = finder.castView(view, R.id.id_tab_bottom_next, "field 'bottomNext'");
        unbinder.bottomNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_tab_bottom_control, "field 'bottomControl' and method 'onClick'");
        target.bottomControl = finder.castView(view, R.id.id_tab_bottom_control, "field 'bottomControl'");
        unbinder.bottomControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_tab_bottom_control, "field 'tabBottomControl'");
        target.tabBottomControl = finder.castView(view, R.id.iv_tab_bottom_control, "field 'tabBottomControl'");
        // playing_back and title_list get only a click listener, because the activity has no field
        // for them. Only the view itself is kept in the unbinder.
        view = finder.findRequiredView(source, R.id.playing_back, "method 'onClick'");
        unbinder.playingBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_list, "method 'onClick'");
        unbinder.titleListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable so that a subclass binder can return its own unbinder with more to clear.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind. The five view references stay set after unbinding; only the
     * listeners on them are removed.
     */
    protected static class InnerUnbinder<T extends PlayingActivity> implements Unbinder {
        View bottomPreView;
        View bottomNextView;
        View bottomControlView;
        View playingBackView;
        View titleListView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target below makes a second unbind call throw here instead of touching the
            // fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must reset every field and listener that bind sets, so a binding added above needs a
         * matching reset here.
         */
        protected void unbind(T target) {
            target.titleSongName = null;
            target.titleSinger = null;
            target.ivCd = null;
            target.ivHandle = null;
            bottomPreView.setOnClickListener(null);
            target.bottomPre = null;
            bottomNextView.setOnClickListener(null);
            target.bottomNext = null;
            bottomControlView.setOnClickListener(null);
            target.bottomControl = null;
            target.tabBottomControl = null;
            playingBackView.setOnClickListener(null);
            titleListView.setOnClickListener(null);
        }
    }
}
