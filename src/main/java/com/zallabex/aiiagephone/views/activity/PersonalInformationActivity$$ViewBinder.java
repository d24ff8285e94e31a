/*
 * Connects PersonalInformationActivity to its layout by finding each required view by id in the
 * source and storing it, cast, in the activity's matching field. Four of those views, the back
 * button and the portrait, name and birthday rows, also get a click listener that forwards to
 * target.onClick. The returned InnerUnbinder keeps those four views so that unbind() can clear
 * their listeners and then null every bound field. Unbinding can happen only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.RoundImageView;

/**
 * bind() runs each lookup in a fixed order, and a missing id stops binding at that point, so
 * fields that come later stay unset.
 */
public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> implements ViewBinder<T> {
  /**
   * The quoted text in each lookup names the field, and ButterKnife uses that text in the error it
   * raises when the view is missing from the source.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be recorded in it as it is bound. Subclasses
    // can supply their own unbinder by overriding createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_back, "field 'mainBack' and method 'onClick'");
    target.mainBack = finder.castView(view, R.id.main_back, "field 'mainBack'");
    // Kept so that unbind can later clear this view's listener, because the activity field is
    // nulled at the same time.
    unbinder.mainBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the current one has been
    // handled, so a quick double tap opens only one dialog or calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click method only fills a field, so the unbinder keeps no reference to it.
    view = finder.findRequiredView(source, R.id.myInfo_text_touxiang, "field 'myInfoTextTouxiang'");
    target.myInfoTextTouxiang = finder.castView(view, R.id.myInfo_text_touxiang, "field 'myInfoTextTouxiang'");
    view = finder.findRequiredView(source, R.id.person_touxiang, "field 'personTouxiang' and method 'onClick'");
    target.personTouxiang = finder.castView(view, R.id.person_touxiang, "field 'personTouxiang'");
    unbinder.personTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myInfo_text_name, "field 'myInfoTextName'");
    target.myInfoTextName = finder.castView(view, R.id.myInfo_text_name, "field 'myInfoTextName'");
    view = finder.findRequiredView(source, R.id.person_name, "field 'personName' and method 'onClick'");
    target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
    unbinder.personNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_sex, "field 'personSex'");
    target.personSex = finder.castView(view, R.id.person_sex, "field 'personSex'");
    view = finder.findRequiredView(source, R.id.person_text_sex_title, "field 'personTextSexTitle'");
    target.personTextSexTitle = finder.castView(view, R.id.person_text_sex_title, "field 'personTextSexTitle'");
    view = finder.findRequiredView(source, R.id.person_sex_text, "field 'personSexText'");
    target.personSexText = finder.castView(view, R.id.person_sex_text, "field 'personSexText'");
    view = finder.findRequiredView(source, R.id.person_sex_item, "field 'personSexItem'");
    target.personSexItem = finder.castView(view, R.id.person_sex_item, "field 'personSexItem'");
    view = finder.findRequiredView(source, R.id.person_text_birthday, "field 'personTextBirthday'");
    target.personTextBirthday = finder.castView(view, R.id.person_text_birthday, "field 'personTextBirthday'");
    view = finder.findRequiredView(source, R.id.person_birthday, "field 'personBirthday' and method 'onClick'");
    target.personBirthday = finder.castView(view, R.id.person_birthday, "field 'personBirthday'");
    unbinder.personBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myInfo_text_phone, "field 'myInfoTextPhone'");
    target.myInfoTextPhone = finder.castView(view, R.id.myInfo_text_phone, "field 'myInfoTextPhone'");
    view = finder.findRequiredView(source, R.id.person_phone, "field 'personPhone'");
    target.personPhone = finder.castView(view, R.id.person_phone, "field 'personPhone'");
    // The field name and the id differ here: person_birthday_text fills personalBirthday, while
    // person_text_birthday fills personTextBirthday.
    view = finder.findRequiredView(source, R.id.person_birthday_text, "field 'personalBirthday'");
    target.personalBirthday = finder.castView(view, R.id.person_birthday_text, "field 'personalBirthday'");
    view = finder.findRequiredView(source, R.id.person_iv_name, "field 'personalName_L'");
    target.personalName_L = finder.castView(view, R.id.person_iv_name, "field 'personalName_L'");
    view = finder.findRequiredView(source, R.id.myInfo_text_phone_show, "field 'myInfo_text_phone_show_L'");
    target.myInfo_text_phone_show_L = finder.castView(view, R.id.myInfo_text_phone_show, "field 'myInfo_text_phone_show_L'");
    view = finder.findRequiredView(source, R.id.personal_information_portrait, "field 'personal_information_portrait_L'");
    target.personal_information_portrait_L = finder.castView(view, R.id.personal_information_portrait, "field 'personal_information_portrait_L'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.anim_container, "field 'animContainer'");
    target.animContainer = finder.castView(view, R.id.anim_container, "field 'animContainer'");
    view = finder.findRequiredView(source, R.id.gendergroup, "field 'gendergroup'");
    target.gendergroup = finder.castView(view, R.id.gendergroup, "field 'gendergroup'");
    view = finder.findRequiredView(source, R.id.men, "field 'men'");
    target.men = finder.castView(view, R.id.men, "field 'men'");
    view = finder.findRequiredView(source, R.id.women, "field 'women'");
    target.women = finder.castView(view, R.id.women, "field 'women'");
    // The caller must keep this object and call unbind() to release the views and listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four views that have listeners, so bindings can be cleared without
   * doing the lookups again.
   */
  protected static class InnerUnbinder<T extends PersonalInformationActivity> implements Unbinder {
    /**
     * Non-null until unbind() runs, and null afterwards. The public unbind() uses this to detect a
     * second call.
     */
    private T target;

    View mainBackView;

    View personTouxiangView;

    View personNameView;

    View personBirthdayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses change only the protected unbind(T). A second call throws
     * IllegalStateException instead of acting on a null target.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the bindings are released, which makes any later unbind() call hit the
      // guard.
      target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled. Without that step the
     * view would keep calling onClick on an activity whose fields are null.
     */
    protected void unbind(T target) {
      mainBackView.setOnClickListener(null);
      target.mainBack = null;
      target.myInfoTextTouxiang = null;
      personTouxiangView.setOnClickListener(null);
      target.personTouxiang = null;
      target.myInfoTextName = null;
      personNameView.setOnClickListener(null);
      target.personName = null;
      target.personSex = null;
      target.personTextSexTitle = null;
      target.personSexText = null;
      target.personSexItem = null;
      target.personTextBirthday = null;
      personBirthdayView.setOnClickListener(null);
      target.personBirthday = null;
      target.myInfoTextPhone = null;
      target.personPhone = null;
      target.personalBirthday = null;
      target.personalName_L = null;
      target.myInfo_text_phone_show_L = null;
      target.personal_information_portrait_L = null;
      target.mainTitle = null;
      target.animContainer = null;
      target.gendergroup = null;
      target.men = null;
      target.women = null;
    }
  }
}
