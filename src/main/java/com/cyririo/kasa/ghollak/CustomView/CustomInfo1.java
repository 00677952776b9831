/*
 * A RelativeLayout that inflates its own child layout and shows a number on a card that flips
 * about the X axis whenever the number is set or cleared. setNumber and clearNumber run the same
 * two-step rotation and swap the cover image and text midway; getValue reads back whatever text is
 * currently shown.
 */
package com.cyririo.kasa.ghollak.CustomView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.R;

public class CustomInfo1 extends RelativeLayout
{
    private RelativeLayout mainLayout;
    private TextView txtNumber;
    private ImageView imgCover;

    public CustomInfo1(Context context)
    {
        super(context);
        initialize();
    }

    public CustomInfo1(Context context,AttributeSet attrs)
    {
        super(context,attrs);
        initialize();
    }

    /**
     * Both constructors end here; the layout is attached to this view, so the lookups below find
     * its children.
     */
    private void initialize()
    {
        Master.LAYOUT_INFLATER.inflate(R.layout.custom_info_1,this,true);

        mainLayout = findViewById(R.id.layout_custom_info_1_main);
        txtNumber = findViewById(R.id.txt_custom_info_1_number);
        imgCover = findViewById(R.id.img_custom_info_1_cover);
    }

    public void setNumber(final String number)
    {
        // The first half turns from 180 to 270 degrees, leaving the card edge-on; the second turns
        // from 270 to 360, so a whole flip takes 175 + 175 = 350 ms.
        ObjectAnimator pre = ObjectAnimator.ofFloat(mainLayout,"RotationX",180.0f,270.0f).setDuration(175);
        ObjectAnimator post = ObjectAnimator.ofFloat(mainLayout,"RotationX",270.0f,360.0f).setDuration(175);

        pre.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Content changes only when the first half ends, while the card is edge-on, so the
                // swap is not seen mid-turn.
                imgCover.setImageDrawable(getResources().getDrawable(R.drawable.custom_background_5));
                // The stored text is the output of Lib.persianNumber, so getValue returns that
                // converted string rather than the argument.
                txtNumber.setText(Lib.persianNumber(number));
            }
        });

        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(pre, post);
        animSet.start();
    }

    public void clearNumber() {
        ObjectAnimator pre = ObjectAnimator.ofFloat(mainLayout, "RotationX", 180.0f, 270.0f).setDuration(175);
        ObjectAnimator post = ObjectAnimator.ofFloat(mainLayout, "RotationX", 270.0f, 360.0f).setDuration(175);

        pre.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                imgCover.setImageDrawable(getResources().getDrawable(R.drawable.custom_background_4));
                txtNumber.setText("");
            }
        });

        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(pre, post);
        animSet.start();
    }

    /**
     * Until the first half of a running flip ends, this still returns the previous text; once
     * clearNumber's first half ends it returns the empty string.
     */
    public String getValue()
    {
        return txtNumber.getText().toString();
    }
}
