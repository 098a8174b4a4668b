/*
 * Single-method callback invoked once an animation step has completed.
 */
package com.alderen.cleaner.ui.fragment;

public interface AnimationCallback {

    void onFinished();
}
