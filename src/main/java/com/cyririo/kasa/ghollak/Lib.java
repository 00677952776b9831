/*
 * Shared UI helpers: converting digits between ASCII and Persian, grouping amounts with commas,
 * checking connectivity, showing coloured snackbars at the top or bottom and applying the light
 * font across a view tree. The message and font helpers read Master.MAIN_FONT_LIGHT, so they
 * expect Master.onCreate to have run.
 */
package com.cyririo.kasa.ghollak;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class Lib {

    /**
     * Both tables hold the ten digits in order, so a character's index in them is its value.
     */
    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";

    /** Persian and Arabic digits to ASCII; other characters are kept. */
    public static String englishNumber(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // For example the Persian seven sits at index 7 and becomes '7'; a character in
            // neither table gives -1 and is copied unchanged.
            int digit = PERSIAN_DIGITS.indexOf(c);
            if (digit < 0) digit = ARABIC_DIGITS.indexOf(c);
            result.append(digit < 0 ? c : (char) ('0' + digit));
        }
        return result.toString();
    }

    public static String convertPersianToEnglish(String text) {
        return englishNumber(text);
    }

    /** ASCII digits to Persian; other characters are kept. */
    public static String persianNumber(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // c - '0' picks the table entry, so "02:05" keeps its colon and gets four Persian
            // digits.
            result.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS.charAt(c - '0') : c);
        }
        return result.toString();
    }

    /** Groups the digits in thousands with ','; text that already has them is grouped anew. */
    public static String formatAmount(String amount) {
        String digits = removeFormatting(amount);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A comma goes before position i when the count of characters from i to the end is a
            // multiple of three: "1234567" (length 7) gets commas at i = 1 and i = 4, giving
            // "1,234,567". The isDigit check keeps a comma from following a non-digit, so "-1234"
            // gives "-1,234".
            if (i > 0 && (digits.length() - i) % 3 == 0 && Character.isDigit(digits.charAt(i - 1))) {
                result.append(',');
            }
            result.append(digits.charAt(i));
        }
        return result.toString();
    }

    public static String removeFormatting(String amount) {
        return amount.replace(",", "");
    }

    public static boolean isNetworkReachable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the lack of an active network both count as unreachable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void bottomErrorMessage(View view, String message) {
        showMessage(view, message, Color.rgb(186, 0, 0), false);
    }

    public static void bottomInfoMessage(View view, String message) {
        showMessage(view, message, Color.rgb(0, 128, 0), false);
    }

    public static void topErrorMessage(View view, String message) {
        showMessage(view, message, Color.rgb(186, 0, 0), true);
    }

    public static void topInfoMessage(View view, String message) {
        showMessage(view, message, Color.rgb(0, 128, 0), true);
    }

    private static void showMessage(View view, String message, int color, boolean top) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(color);
        // The snackbar's own text view, found by the material library's id, is recoloured, set
        // right-to-left and given the light font.
        TextView snackbarText = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarText.setTextColor(Color.WHITE);
        snackbarText.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        snackbarText.setTypeface(Master.MAIN_FONT_LIGHT);
        if (top) {
            ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
            // Only these two parent layout kinds can be moved to the top; under any other the
            // snackbar stays where it was placed.
            if (params instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
            } else if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
            }
            // Setting the params back is what applies the changed gravity.
            snackbarView.setLayoutParams(params);
        }
        snackbar.show();
    }

    /** Gives every TextView under the group the light font. */
    public static void setLightFont(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Groups are tested before TextView, so nested layouts are covered at every depth, and
            // TextView subclasses such as buttons get the font too.
            if (child instanceof ViewGroup) {
                setLightFont((ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(Master.MAIN_FONT_LIGHT);
            }
        }
    }
}
