/*
 * A LinearLayout wrapping an inflated edit field and icon, with text accessors and one call that
 * sets the hint, colors and icon together.
 */
package com.cyririo.kasa.ghollak.CustomView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.R;

public class CustomInput1 extends LinearLayout {

    /**
     * Public so callers can reach the EditText and ImageView directly beyond these helpers.
     */
    public EditText EdtInput;
    public ImageView ImgIcon;

    public CustomInput1(Context context)
    {
        super(context);
        initialize();
    }

    public CustomInput1(Context context,AttributeSet attrs) {
        super(context,attrs);
        initialize();
    }

    private void initialize()
    {
        Master.LAYOUT_INFLATER.inflate(R.layout.custom_input_1,this,true);

        EdtInput = findViewById(R.id.edt_custom_input_1_input);
        ImgIcon = findViewById(R.id.img_custom_input_1_icon);
    }

    public String getText() {
        return EdtInput.getText().toString();
    }

    public void setText(String txt) {
        EdtInput.setText(txt);
    }

    public void initProperties(String hint,int color,Drawable drawable)
    {
        // Text and hint share one color, so the hint stands apart only by being the thing shown
        // while the field is empty.
        EdtInput.setHint(hint);
        EdtInput.setTextColor(color);
        EdtInput.setHintTextColor(color);
        ImgIcon.setImageDrawable(drawable);
    }
}
