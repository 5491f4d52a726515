/*
 * A TextView that replaces its typeface with the bundled Varela Round asset in each of its three
 * constructors, so XML-inflated and code-built instances look the same.
 */
package com.dormenia.oillightresetpro.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFontTextView extends TextView {

    public CustomFontTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    /**
     * Each view instance loads its own Typeface from the asset on every call; none is shared
     * between views.
     */
    public final void applyFont(Context context){

        //tạo 1 Typeface mới với chữ từ file varelaroundregular.ttf
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "varelaroundregular.ttf");

        //sử dụng nó
        setTypeface(typeface);
    }
}
