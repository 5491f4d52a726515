package ui.loading.anim;

import android.view.animation.Animation;

import io.github.yuweiguocn.lib.squareloading.SquareLoading;

public class BackwardAnimListener implements Animation.AnimationListener {

    public final SquareLoading loading;

    public final int index;

    public BackwardAnimListener(SquareLoading loading, int index) {
        this.loading = loading;
        this.index = index;
    }

    public void onAnimationStart(Animation animation) {
        // Mirror of the forward pass. It stops at index j and waits 100 ms when the next index
        // lies below h.
        if (index != SquareLoading.j) {
            int nextIndex = SquareLoading.a(loading, false, index);
            int delay = nextIndex < SquareLoading.h ? 100 : 50;
            loading.postDelayed(new StartChildAnimRunnable(loading, nextIndex), delay);
        }
    }

    public void onAnimationEnd(Animation animation) {
        if (index == SquareLoading.j) {
            // After a 300 ms pause, child j hands control back to the forward step.
            loading.postDelayed(new AnimateStepRunnable(loading, SquareLoading.j), 300);
        }
    }

    public void onAnimationRepeat(Animation animation) {

    }
}
