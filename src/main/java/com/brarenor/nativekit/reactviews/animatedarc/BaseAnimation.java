/*
 * Lifecycle controls for a view that runs an animation.
 */
package com.brarenor.nativekit.reactviews.animatedarc;

public interface BaseAnimation {
    void startAnimation();

    void stopAnimation();

    void restartAnimation();

    void pauseAnimation();

    void resumeAnimation();
}
