// Stand-in for recyclerview-animators 2.x FadeInDownAnimator: rows fade in dropping from above, and fade out rising.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class FadeInDownAnimator extends BaseItemAnimator {
    @Override
    protected void preAnimateAdd(View view) {
        view.setAlpha(0f);
        view.setTranslationY(-view.getHeight() * 0.25f);
    }

    @Override
    protected void animateAddImpl(ViewPropertyAnimator animator) {
        animator.alpha(1f).translationY(0);
    }

    @Override
    protected void animateRemoveImpl(ViewPropertyAnimator animator, View view) {
        animator.alpha(0f).translationY(-view.getHeight() * 0.25f);
    }
}
