/*
 * Binds the update_dialog layout, exposing its LinearLayout root and the single button with id
 * download. inflate and bind follow the same flow as the other bindings, and bind throws if that
 * button is absent.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

@SuppressWarnings("all")
public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button download;

  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull Button download) {
    this.rootView = rootView;
    this.download = download;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the dialog root, which bind searches; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      // addView is called on parent, so parent must be non-null when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        // With only one lookup, this break means the download button is missing, and id is
        // R.id.download.
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new UpdateDialogBinding((LinearLayout) rootView, download);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
