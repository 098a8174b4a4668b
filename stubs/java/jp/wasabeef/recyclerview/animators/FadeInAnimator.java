// Stand-in for recyclerview-animators 2.x FadeInAnimator: rows fade in and out.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class FadeInAnimator extends BaseItemAnimator {
    @Override
    protected void preAnimateAdd(View view) {
        view.setAlpha(0f);
    }

    @Override
    protected void animateAddImpl(ViewPropertyAnimator animator) {
        animator.alpha(1f);
    }

    @Override
    protected void animateRemoveImpl(ViewPropertyAnimator animator, View view) {
        animator.alpha(0f);
    }
}
