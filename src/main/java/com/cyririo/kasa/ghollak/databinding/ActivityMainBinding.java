/*
 * Gives typed access to eight views of the activity_main layout: three Button fields, the printer
 * settings ImageView, the button row, the logout RelativeLayout and two text fields. inflate
 * builds the tree from the layout and passes it on to bind. bind resolves each id in turn and
 * constructs the binding with its final fields only when all are present. A missing view turns
 * into a NullPointerException naming its id, so callers never get a partly filled binding.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as an ImageView rather than a Button, which matches the type it is cast to in bind.
   */
  @NonNull
  public final ImageView btnPrinterSettings;

  @NonNull
  public final Button countedButton;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RelativeLayout lytLogout;

  @NonNull
  public final Button readyToFirstCountButton;

  @NonNull
  public final Button readyToSecondCountButton;

  @NonNull
  public final TextView txtMobileNum;

  @NonNull
  public final TextView txtVersionMain;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPrinterSettings, @NonNull Button countedButton,
      @NonNull LinearLayout layoutButtons, @NonNull RelativeLayout lytLogout,
      @NonNull Button readyToFirstCountButton, @NonNull Button readyToSecondCountButton,
      @NonNull TextView txtMobileNum, @NonNull TextView txtVersionMain) {
    this.rootView = rootView;
    this.btnPrinterSettings = btnPrinterSettings;
    this.countedButton = countedButton;
    this.layoutButtons = layoutButtons;
    this.lytLogout = lytLogout;
    this.readyToFirstCountButton = readyToFirstCountButton;
    this.readyToSecondCountButton = readyToSecondCountButton;
    this.txtMobileNum = txtMobileNum;
    this.txtVersionMain = txtVersionMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself, even when a parent is given for
    // layout params. The optional addView afterwards needs a non-null parent, or it throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before its lookup. If the lookup returns null, the break then leaves id
      // pointing at the view that was absent.
      id = R.id.btn_printer_settings;
      ImageView btnPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnPrinterSettings == null) {
        break missingId;
      }

      id = R.id.counted_button;
      Button countedButton = ViewBindings.findChildViewById(rootView, id);
      if (countedButton == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.lyt_logout;
      RelativeLayout lytLogout = ViewBindings.findChildViewById(rootView, id);
      if (lytLogout == null) {
        break missingId;
      }

      id = R.id.ready_to_first_count_button;
      Button readyToFirstCountButton = ViewBindings.findChildViewById(rootView, id);
      if (readyToFirstCountButton == null) {
        break missingId;
      }

      id = R.id.ready_to_second_count_button;
      Button readyToSecondCountButton = ViewBindings.findChildViewById(rootView, id);
      if (readyToSecondCountButton == null) {
        break missingId;
      }

      id = R.id.txt_mobile_num;
      TextView txtMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNum == null) {
        break missingId;
      }

      id = R.id.txt_version_main;
      TextView txtVersionMain = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, btnPrinterSettings, countedButton,
          layoutButtons, lytLogout, readyToFirstCountButton, readyToSecondCountButton,
          txtMobileNum, txtVersionMain);
    }
    // With counted_button missing, for example, id is R.id.counted_button and the message ends
    // with "com.cyririo.kasa.ghollak:id/counted_button". The ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
