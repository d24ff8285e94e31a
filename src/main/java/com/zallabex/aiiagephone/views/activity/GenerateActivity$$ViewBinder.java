/*
 * Binds GenerateActivity's layout views into its fields and sends clicks on five of them to the
 * activity's single onClick. bind looks up each view by id in source, casts it to the field's type
 * and stores it on the target. For each clickable view it also keeps the view on an InnerUnbinder,
 * so the listener can be removed later without another lookup. InnerUnbinder.unbind may run only
 * once: it nulls every bound field, detaches the five click listeners and then drops its target,
 * so a second call throws IllegalStateException.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

/**
 * The type parameter lets a subclass of GenerateActivity reuse these bindings; the activity's
 * bound fields are package-visible, so this binder has to sit in the same package.
 */
public class GenerateActivity$$ViewBinder<T extends GenerateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as that view is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that failure; castView then checks that the view matches the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.generate_title, "field 'generateTitle'");
        target.generateTitle = finder.castView(view, R.id.generate_title, "field 'generateTitle'");

        view = finder.findRequiredView(source, R.id.bottom_generate_bar, "field 'bottomGenerateBar'");
        target.bottomGenerateBar = finder.castView(view, R.id.bottom_generate_bar, "field 'bottomGenerateBar'");

        view = finder.findRequiredView(source, R.id.rl_generate_board, "field 'rlGenerateBoard'");
        target.rlGenerateBoard = finder.castView(view, R.id.rl_generate_board, "field 'rlGenerateBoard'");


        // This view is both a field and a click target, so it is also kept on the unbinder; unbind
        // can then clear the listener after the field has been nulled.
        view = finder.findRequiredView(source, R.id.generate_back, "field 'ib_back' and method 'onClick'");
        target.ib_back = finder.castView(view, R.id.generate_back, "field 'ib_back'");
        unbinder.generateBackView = view;
        // DebouncingOnClickListener merges rapid repeat taps before they reach target.onClick. All
        // five clickable views share that one method, which tells them apart with a switch on the
        // view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.talkEntity_list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.talkEntity_list, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.tvSend, "field 'generate' and method 'onClick'");
        target.generate = finder.castView(view, R.id.tvSend, "field 'generate'");
        unbinder.tvSendView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.title_cancel, "field 'cancel' and method 'onClick'");
        target.cancel = finder.castView(view, R.id.title_cancel, "field 'cancel'");
        unbinder.titleCancelView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        // The input box is bound as a field only; its listeners are attached in the activity's own
        // init().
        view = finder.findRequiredView(source, R.id.et, "field 'et'");
        target.et = finder.castView(view, R.id.et, "field 'et'");


        view = finder.findRequiredView(source, R.id.collection_icon, "field 'collection' and method 'onClick'");
        target.collection = finder.castView(view, R.id.collection_icon, "field 'collection'");
        unbinder.collectionIconView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.ImBt_delect, "field 'imbt_delect' and method 'onClick'");
        target.imbt_delect = finder.castView(view, R.id.ImBt_delect, "field 'imbt_delect'");
        unbinder.imbtDelectView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_text_length, "field 'tvTextLength'");
        target.tvTextLength = finder.castView(view, R.id.tv_text_length, "field 'tvTextLength'");

        view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
        target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");

        return unbinder;
    }

    /**
     * Simply returns a new {@link InnerUnbinder}. Override to return a subclass if necessary.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the five clickable views, so unbinding needs no further view lookups.
     */
    protected static class InnerUnbinder<T extends GenerateActivity> implements Unbinder {

        private T target;

        View generateBackView;
        View tvSendView;
        View titleCancelView;
        View collectionIconView;
        View imbtDelectView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that are already cleared: the first unbind sets it to
            // null after clearing, so any later call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are cleared through the stored views rather than through the target's fields,
         * because those fields are being set to null in this same pass.
         */
        protected void unbind(final T target) {
            target.generateTitle = null;
            target.bottomGenerateBar = null;
            target.rlGenerateBoard = null;
            generateBackView.setOnClickListener(null);
            target.ib_back = null;
            target.recyclerView = null;
            tvSendView.setOnClickListener(null);
            target.generate = null;
            titleCancelView.setOnClickListener(null);
            target.cancel = null;
            target.et = null;
            collectionIconView.setOnClickListener(null);
            target.collection = null;
            imbtDelectView.setOnClickListener(null);
            target.imbt_delect = null;
            target.tvTextLength = null;
            target.rlList = null;

        }
    }
}
