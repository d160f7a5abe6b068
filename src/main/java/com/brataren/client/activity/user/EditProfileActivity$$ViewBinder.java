/*
 * Binds the profile screen of EditProfileActivity. Six views are looked up by id and cast into the
 * target's fields, then six rows and buttons get click listeners that stand for setSex, setDesc,
 * setEmail, setNickname, changePic and back. findRequiredView reports the quoted field or method
 * name when a view is absent. unbind clears the six view fields but leaves the listeners set.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427578, "field 'img_headpic'");
    // Assigns directly into the target's field, so these fields cannot be private. castView
    // converts the view to the field's type.
    target.img_headpic = finder.castView(view, 2131427578, "field 'img_headpic'");
    view = finder.findRequiredView(source, 2131427585, "field 'text_username'");
    target.text_username = finder.castView(view, 2131427585, "field 'text_username'");
    view = finder.findRequiredView(source, 2131427591, "field 'text_desc'");
    target.text_desc = finder.castView(view, 2131427591, "field 'text_desc'");
    view = finder.findRequiredView(source, 2131427593, "field 'text_mail'");
    target.text_mail = finder.castView(view, 2131427593, "field 'text_mail'");
    view = finder.findRequiredView(source, 2131427587, "field 'text_nickname'");
    target.text_nickname = finder.castView(view, 2131427587, "field 'text_nickname'");
    view = finder.findRequiredView(source, 2131427589, "field 'text_sex'");
    target.text_sex = finder.castView(view, 2131427589, "field 'text_sex'");
    // Each listener is built with this binder and the target, and the quoted name is the target
    // method it stands for.
    view = finder.findRequiredView(source, 2131427588, "method 'setSex'");
    ((View) view).setOnClickListener(
      new EditProfileSexListener(this, target));
    view = finder.findRequiredView(source, 2131427590, "method 'setDesc'");
    ((View) view).setOnClickListener(
      new EditProfileDescListener(this, target));
    view = finder.findRequiredView(source, 2131427592, "method 'setEmail'");
    ((View) view).setOnClickListener(
      new EditProfileEmailListener(this, target));
    view = finder.findRequiredView(source, 2131427586, "method 'setNickname'");
    ((View) view).setOnClickListener(
      new EditProfileNicknameListener(this, target));
    view = finder.findRequiredView(source, 2131427584, "method 'changePic'");
    ((View) view).setOnClickListener(
      new EditProfileChangePicListener(this, target));
    view = finder.findRequiredView(source, 2131427582, "method 'back'");
    ((View) view).setOnClickListener(
      new EditProfileBackListener(this, target));
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the view references once the target is unbound, so code that reads
    // them afterwards gets null.
    target.img_headpic = null;
    target.text_username = null;
    target.text_desc = null;
    target.text_mail = null;
    target.text_nickname = null;
    target.text_sex = null;
  }
}
