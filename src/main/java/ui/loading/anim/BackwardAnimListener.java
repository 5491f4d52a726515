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
        // Mirror of the forward pass. It stops at the first index and waits 100 ms when the next
        // index lies in the first row.
        if (index != SquareLoading.firstIndex) {
            int nextIndex = SquareLoading.nextIndex(loading, false, index);
            int delay = nextIndex < SquareLoading.columns ? 100 : 50;
            loading.postDelayed(new StartChildAnimRunnable(loading, nextIndex), delay);
        }
    }

    public void onAnimationEnd(Animation animation) {
        if (index == SquareLoading.firstIndex) {
            // After a 300 ms pause, the first child hands control back to the forward step.
            loading.postDelayed(new AnimateStepRunnable(loading, SquareLoading.firstIndex), 300);
        }
    }

    public void onAnimationRepeat(Animation animation) {

    }
}
