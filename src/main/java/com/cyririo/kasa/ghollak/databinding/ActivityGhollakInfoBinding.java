/*
 * Wraps the views of the activity_ghollak_info layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate method builds the view tree and hands it to bind, or
 * bind can be called on a tree that already exists. bind looks up each required child by id and
 * either returns a binding with every field set or throws. mainLayout is the root itself, not a
 * looked-up child.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class ActivityGhollakInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtFooterHint;

  @NonNull
  public final TextView txtGhollakNo;

  @NonNull
  public final TextView txtGhollakReceiver;

  private ActivityGhollakInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView txtFooterHint,
      @NonNull TextView txtGhollakNo, @NonNull TextView txtGhollakReceiver) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.txtFooterHint = txtFooterHint;
    this.txtGhollakNo = txtGhollakNo;
    this.txtGhollakReceiver = txtGhollakReceiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGhollakInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGhollakInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root itself. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ghollak_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGhollakInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, so mainLayout and rootView hold the same object. A
      // root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.txt_footer_hint;
      TextView txtFooterHint = ViewBindings.findChildViewById(rootView, id);
      if (txtFooterHint == null) {
        break missingId;
      }

      id = R.id.txt_ghollak_no;
      TextView txtGhollakNo = ViewBindings.findChildViewById(rootView, id);
      if (txtGhollakNo == null) {
        break missingId;
      }

      id = R.id.txt_ghollak_receiver;
      TextView txtGhollakReceiver = ViewBindings.findChildViewById(rootView, id);
      if (txtGhollakReceiver == null) {
        break missingId;
      }

      return new ActivityGhollakInfoBinding((LinearLayout) rootView, mainLayout, txtFooterHint,
          txtGhollakNo, txtGhollakReceiver);
    }
    // id still holds the last id tried, so the message names the first missing view, such as
    // "com.cyririo.kasa.ghollak:id/txt_ghollak_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
