package ui.loading.anim;

import io.github.yuweiguocn.lib.squareloading.SquareLoading;

/**
 * Defers SquareLoading.animateStep for a captured view and index until postDelayed runs it.
 */
public class AnimateStepRunnable implements Runnable {

    public final SquareLoading loading;

    public final int index;

    public AnimateStepRunnable(SquareLoading loading, int index) {
        this.loading = loading;
        this.index = index;
    }

    public void run() {
        SquareLoading.animateStep(loading, index);
    }
}
