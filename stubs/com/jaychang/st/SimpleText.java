// Stand-in for the SimpleText span builder library (not served here): a SpannableString where
// first()/all() select ranges of the text and the style methods span every selected range.
package com.jaychang.st;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SimpleText extends SpannableString {

    private final Context context;
    /** The current selection: {start, end} pairs. */
    private final List<int[]> ranges = new ArrayList<>();

    private SimpleText(Context context, CharSequence text) {
        super(text);
        this.context = context;
    }

    public static SimpleText create(Context context, CharSequence text) {
        return new SimpleText(context, text);
    }

    /** Selects the first occurrence of target (nothing when absent). */
    public SimpleText first(String target) {
        ranges.clear();
        int start = target.isEmpty() ? -1 : toString().indexOf(target);
        if (start >= 0) {
            ranges.add(new int[]{start, start + target.length()});
        }
        return this;
    }

    /** Selects every occurrence of target. */
    public SimpleText all(String target) {
        ranges.clear();
        if (target.isEmpty()) {
            return this;
        }
        String text = toString();
        int start = text.indexOf(target);
        while (start >= 0) {
            ranges.add(new int[]{start, start + target.length()});
            start = text.indexOf(target, start + target.length());
        }
        return this;
    }

    public SimpleText size(int dp) {
        for (int[] range : ranges) {
            setSpan(new AbsoluteSizeSpan(dp, true), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SimpleText bold() {
        for (int[] range : ranges) {
            setSpan(new StyleSpan(Typeface.BOLD), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SimpleText textColor(int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        for (int[] range : ranges) {
            setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Makes each selected range clickable, calling listener with its text; textView gets link movement. */
    public SimpleText onClick(TextView textView, final OnTextClickListener listener) {
        for (int[] range : ranges) {
            final CharSequence clicked = toString().substring(range[0], range[1]);
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClicked(clicked);
                }
            }, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public interface OnTextClickListener {
        default void onClicked(CharSequence text) {
        }
    }
}
