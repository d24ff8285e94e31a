/*
 * Connects MembersManagerActivity's view fields and click handler to views that a Finder locates
 * in a source, and returns an unbinder that later undoes those links. bind looks up each required
 * view by id, casts it into the target field, and gives the relation label and the back button a
 * debounced listener that forwards to the activity's onClick. The unbinder keeps those two views
 * so it can detach their listeners when it clears the fields.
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

public class MembersManagerActivity$$ViewBinder<T extends com.zallabex.aiiagephone.views.activity.MembersManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the required variant: if the layout lacks the id, bind fails, and the
    // description string names the field or method in the error.
    view = finder.findRequiredView(source, R.id.tv_membername, "field 'tv_membername'");
    target.tv_membername = finder.castView(view, R.id.tv_membername, "field 'tv_membername'");
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tv_phonenumber'");
    target.tv_phonenumber = finder.castView(view, R.id.tv_phonenumber, "field 'tv_phonenumber'");
    view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tv_birthdate'");
    target.tv_birthdate = finder.castView(view, R.id.tv_birthdate, "field 'tv_birthdate'");
    view = finder.findRequiredView(source, R.id.tv_babyrelation, "field 'tv_babyrelation' and method 'onClick'");
    target.tv_babyrelation = finder.castView(view, R.id.tv_babyrelation, "field 'tv_babyrelation'");
    // The unbinder keeps its own reference to this view because unbind clears the target field and
    // still needs the view to remove the listener.
    unbinder.babyRelationView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_singleperson, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_singleperson, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.iv_bigheadpic, "field 'iv_bigheadpic'");
    target.iv_bigheadpic = finder.castView(view, R.id.iv_bigheadpic, "field 'iv_bigheadpic'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    // main_back has no field on the activity, so this reference is the only route back to the view
    // when unbinding.
    unbinder.mainBackView = view;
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

  protected static class InnerUnbinder<T extends com.zallabex.aiiagephone.views.activity.MembersManagerActivity> implements Unbinder {
    private T target;

    View babyRelationView;

    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call is detected here and throws instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound view field so the activity no longer refers to the views, and detaches
     * both click listeners.
     */
    protected void unbind(T target) {
      target.tv_membername = null;
      target.tv_phonenumber = null;
      target.tv_birthdate = null;
      babyRelationView.setOnClickListener(null);
      target.tv_babyrelation = null;
      target.linearLayout = null;
      target.iv_bigheadpic = null;
      target.mainTitle = null;
      mainBackView.setOnClickListener(null);
    }
  }
}
