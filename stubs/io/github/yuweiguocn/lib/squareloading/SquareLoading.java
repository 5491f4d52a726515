// Stand-in for the SquareLoading view library (a loading animation, not served here): a 3x3 grid
// of small solid squares that turn one after another (first to last), then turn back (last to
// first), over and over, driven by the app's ui.loading.anim listeners and runnables.
package io.github.yuweiguocn.lib.squareloading;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import java.util.ArrayList;
import java.util.List;

import ui.loading.anim.AnimateStepRunnable;
import ui.loading.anim.BackwardAnimListener;
import ui.loading.anim.ForwardAnimListener;

public class SquareLoading extends ViewGroup {

    /** Squares per row. */
    public static int columns = 3;
    /** Index of the first square. */
    public static int firstIndex = 0;
    /** Index of the last square. */
    public static int lastIndex = columns * columns - 1;

    private static final int SQUARE_DP = 8;
    private static final int GAP_DP = 3;
    private static final long DURATION_MS = 300;
    private static final float TURNED_DEGREES = 45f;

    /** The backward animation of each square, by index. */
    public List<RotateAnimation> backAnimations = new ArrayList<>();

    private final int squarePx;
    private final int gapPx;

    public SquareLoading(Context context) {
        this(context, null);
    }

    public SquareLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        squarePx = Math.round(SQUARE_DP * density);
        gapPx = Math.round(GAP_DP * density);
        for (int i = 0; i <= lastIndex; i++) {
            View square = new View(context);
            square.setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
            addView(square);
            RotateAnimation back = turn(TURNED_DEGREES, 0f);
            back.setAnimationListener(new BackwardAnimListener(this, i));
            backAnimations.add(back);
        }
    }

    /** Forward step: turns square index, whose listener schedules the next step. */
    public static void animateStep(SquareLoading loading, int index) {
        if (!loading.isAttachedToWindow() || index >= loading.getChildCount()) {
            return;
        }
        RotateAnimation forward = turn(0f, TURNED_DEGREES);
        forward.setAnimationListener(new ForwardAnimListener(loading, index));
        loading.getChildAt(index).startAnimation(forward);
    }

    /** The index after index, going forward or backward. */
    public static int nextIndex(SquareLoading loading, boolean forward, int index) {
        return forward ? index + 1 : index - 1;
    }

    private static RotateAnimation turn(float from, float to) {
        RotateAnimation animation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION_MS);
        animation.setFillAfter(true);
        return animation;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // drop any turn left over from an earlier attachment, then start the loop afresh
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        post(new AnimateStepRunnable(this, firstIndex));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (getChildCount() + columns - 1) / columns;
        int width = getPaddingLeft() + getPaddingRight() + columns * squarePx + (columns - 1) * gapPx;
        int height = getPaddingTop() + getPaddingBottom() + rows * squarePx + Math.max(0, rows - 1) * gapPx;
        int squareSpec = MeasureSpec.makeMeasureSpec(squarePx, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(squareSpec, squareSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (squarePx + gapPx);
            int top = getPaddingTop() + (i / columns) * (squarePx + gapPx);
            getChildAt(i).layout(left, top, left + squarePx, top + squarePx);
        }
    }
}
