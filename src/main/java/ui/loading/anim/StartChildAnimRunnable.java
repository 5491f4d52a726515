/*
 * A deferred task that starts the backward rotation of one child of a SquareLoading view when it
 * is posted with a delay.
 */
package ui.loading.anim;

import android.view.animation.RotateAnimation;

import io.github.yuweiguocn.lib.squareloading.SquareLoading;

import java.util.List;

public class StartChildAnimRunnable implements Runnable {

    public final SquareLoading loading;

    public final int index;

    public StartChildAnimRunnable(SquareLoading loading, int index) {
        this.loading = loading;
        this.index = index;
    }

    public void run() {
        // only start when an animation exists for this child
        List<RotateAnimation> animations = loading.backAnimations;
        // A null list, or an index equal to or past its size (3 with a size of 3), starts nothing.
        if (animations != null && animations.size() > index) {
            loading.getChildAt(index).startAnimation(animations.get(index));
        }
    }
}
