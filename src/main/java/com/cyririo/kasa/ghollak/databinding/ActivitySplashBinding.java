/*
 * Binds the views of the activity_splash layout, whose root is a RelativeLayout, to typed fields.
 * inflate builds the view tree and passes it to bind, and bind can also take a tree inflated
 * elsewhere. bind either returns an instance with all six child fields non-null or throws, naming
 * the first view it could not find.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView imgLogo2;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final RelativeLayout lytImglogo;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private: bind is the only caller, and it passes each argument only after that argument's null
   * check.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull ImageView imgLogo2, @NonNull RelativeLayout logoContainer,
      @NonNull RelativeLayout lytImglogo, @NonNull TextView text1, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imgLogo2 = imgLogo2;
    this.logoContainer = logoContainer;
    this.lytImglogo = lytImglogo;
    this.text1 = text1;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a null lookup, break leaves id set to that view's id. Checks run from btn_retry to
    // txt_version, so the earliest absent view is the one named.
    missingId: {
      id = R.id.btn_retry;
      // findChildViewById returns through an unchecked generic cast, so a view of another class
      // under this id throws ClassCastException on this assignment rather than reaching the null
      // check.
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_logo2;
      ImageView imgLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo2 == null) {
        break missingId;
      }

      id = R.id.logo_container;
      RelativeLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.lyt_imglogo;
      RelativeLayout lytImglogo = ViewBindings.findChildViewById(rootView, id);
      if (lytImglogo == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root is cast, not checked; a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, btnRetry, imgLogo2, logoContainer,
          lytImglogo, text1, txtVersion);
    }
    // Only reachable by a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
