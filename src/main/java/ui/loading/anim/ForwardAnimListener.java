package ui.loading.anim;

import android.view.animation.Animation;

import io.github.yuweiguocn.lib.squareloading.SquareLoading;

public class ForwardAnimListener implements Animation.AnimationListener {

    public final SquareLoading loading;

    public final int index;

    public ForwardAnimListener(SquareLoading loading, int index) {
        this.loading = loading;
        this.index = index;
    }

    public void onAnimationStart(Animation animation) {
        // Except at the last index, each starting child schedules the next index: 100 ms when it
        // lies past the first index, otherwise 50 ms.
        if (index != SquareLoading.lastIndex) {
            int nextIndex = SquareLoading.nextIndex(loading, true, index);
            int delay = nextIndex > SquareLoading.firstIndex ? 100 : 50;
            loading.postDelayed(new AnimateStepRunnable(loading, nextIndex), delay);
        }
    }

    public void onAnimationEnd(Animation animation) {
        if (index == SquareLoading.lastIndex) {
            // The last child hands back after a 300 ms pause by restarting its own animation.
            loading.postDelayed(new StartChildAnimRunnable(loading, SquareLoading.lastIndex), 300);
        }
    }

    public void onAnimationRepeat(Animation animation) {

    }
}
