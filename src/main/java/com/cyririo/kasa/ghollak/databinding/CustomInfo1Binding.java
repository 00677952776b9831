/*
 * Binds the small info layout, exposing a cover image, a number text and the outer RelativeLayout
 * as typed fields. inflate builds the view tree detached and passes it to bind, which looks up the
 * two children and builds the instance. The layout's root is held twice, as rootView and as
 * layoutCustomInfo1Main, so both refer to one object.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class CustomInfo1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCustomInfo1Cover;

  /**
   * Same object as rootView; it is never looked up by id, so it can never be the view named in a
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout layoutCustomInfo1Main;

  @NonNull
  public final TextView txtCustomInfo1Number;

  private CustomInfo1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCustomInfo1Cover, @NonNull RelativeLayout layoutCustomInfo1Main,
      @NonNull TextView txtCustomInfo1Number) {
    this.rootView = rootView;
    this.imgCustomInfo1Cover = imgCustomInfo1Cover;
    this.layoutCustomInfo1Main = layoutCustomInfo1Main;
    this.txtCustomInfo1Number = txtCustomInfo1Number;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so root is always the layout's RelativeLayout
    // and never parent.
    View root = inflater.inflate(R.layout.custom_info_1, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInfo1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.img_custom_info_1_cover;
      ImageView imgCustomInfo1Cover = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomInfo1Cover == null) {
        break missingId;
      }

      // Taken by casting the root, not by id lookup. The cast runs after the image check and
      // before the text check, so a root that is not a RelativeLayout throws ClassCastException
      // before the text view is even searched for.
      RelativeLayout layoutCustomInfo1Main = (RelativeLayout) rootView;

      id = R.id.txt_custom_info_1_number;
      TextView txtCustomInfo1Number = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomInfo1Number == null) {
        break missingId;
      }

      return new CustomInfo1Binding((RelativeLayout) rootView, imgCustomInfo1Cover,
          layoutCustomInfo1Main, txtCustomInfo1Number);
    }
    // Only the image or the text view can bring control here, and id still holds whichever lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
