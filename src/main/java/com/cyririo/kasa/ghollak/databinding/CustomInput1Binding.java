/*
 * Binds the input layout made of an EditText and an icon, exposing both along with its
 * LinearLayout root. Either inflate overload inflates the layout detached and hands it to bind,
 * which finds the two children in order. Only then does it build the instance through the private
 * constructor, so a returned binding never has a null field.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class CustomInput1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCustomInput1Input;

  @NonNull
  public final ImageView imgCustomInput1Icon;

  private CustomInput1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText edtCustomInput1Input, @NonNull ImageView imgCustomInput1Icon) {
    this.rootView = rootView;
    this.edtCustomInput1Input = edtCustomInput1Input;
    this.imgCustomInput1Icon = imgCustomInput1Icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root receives no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static CustomInput1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInput1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose; parent, when given, only shapes layout params, and the view
    // joins it just below when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_input_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInput1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The text box is looked up first, so if both children are absent the error names
      // edt_custom_input_1_input.
      id = R.id.edt_custom_input_1_input;
      EditText edtCustomInput1Input = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomInput1Input == null) {
        break missingId;
      }

      id = R.id.img_custom_input_1_icon;
      ImageView imgCustomInput1Icon = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomInput1Icon == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed; otherwise
      // ClassCastException is thrown.
      return new CustomInput1Binding((LinearLayout) rootView, edtCustomInput1Input,
          imgCustomInput1Icon);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
