// Stand-in for recyclerview-animators 2.x SlideInLeftAnimator: rows come in from and leave to the left.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class SlideInLeftAnimator extends BaseItemAnimator {
    @Override
    protected void preAnimateAdd(View view) {
        view.setTranslationX(-view.getRootView().getWidth());
    }

    @Override
    protected void animateAddImpl(ViewPropertyAnimator animator) {
        animator.translationX(0);
    }

    @Override
    protected void animateRemoveImpl(ViewPropertyAnimator animator, View view) {
        animator.translationX(-view.getRootView().getWidth());
    }
}
