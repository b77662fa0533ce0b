/*
 * Keeps the activity and passes it to the static EPTMainActivity.startExercise whenever the GIF
 * reports a completed loop, whatever the loop number.
 */
package com.melvino.bamb.module.pic_book.ept;

import pl.droidsonroids.gif.AnimationListener;

/**
 * Opens the test when EPTMainActivity's countdown GIF has played.
 */
public class CountdownFinishListener implements AnimationListener {

    private final EPTMainActivity activity;

    public CountdownFinishListener(EPTMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        EPTMainActivity.startExercise(activity);
    }
}
