// Stand-in for recyclerview-animators 2.x BaseItemAnimator (support-library API, not served; 1.x cannot run on RecyclerView 28).
// Runs add, remove and move animations with the view's property animator; subclasses give the add and remove motion.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAnimator extends SimpleItemAnimator {
    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();
    protected Interpolator interpolator = new LinearInterpolator();

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Puts a row that is about to appear into its start state. */
    protected abstract void preAnimateAdd(View view);

    /** Moves an appearing row to its rest state. */
    protected abstract void animateAddImpl(ViewPropertyAnimator animator);

    /** Moves a leaving row out. */
    protected abstract void animateRemoveImpl(ViewPropertyAnimator animator, View view);

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        preAnimateAdd(holder.itemView);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        endAnimation(holder);
        View view = holder.itemView;
        int deltaX = toX - fromX - (int) view.getTranslationX();
        int deltaY = toY - fromY - (int) view.getTranslationY();
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        pendingMoves.add(holder);
        return true;
    }

    /**
     * Changes are not animated here. Both holders are reset to rest at once and reported finished,
     * and false is returned. The library instead cross-fades the old row out and the new row in,
     * as DefaultItemAnimator does.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        reset(oldHolder.itemView);
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            reset(newHolder.itemView);
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    /**
     * Removals, moves and additions all start in the same pass here. The library, like
     * DefaultItemAnimator, holds moves back until removals have run and additions until both have
     * run, so rows here can slide into space that is still being vacated.
     */
    @Override
    public void runPendingAnimations() {
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            ViewPropertyAnimator animator = holder.itemView.animate();
            animateRemoveImpl(animator, holder.itemView);
            start(holder, animator, getRemoveDuration(), 0);
        }
        for (RecyclerView.ViewHolder holder : pendingMoves) {
            start(holder, holder.itemView.animate().translationX(0).translationY(0), getMoveDuration(), 1);
        }
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            ViewPropertyAnimator animator = holder.itemView.animate();
            animateAddImpl(animator);
            start(holder, animator, getAddDuration(), 2);
        }
        pendingRemovals.clear();
        pendingMoves.clear();
        pendingAdditions.clear();
    }

    private void start(final RecyclerView.ViewHolder holder, final ViewPropertyAnimator animator, long duration,
                       final int kind) {
        running.add(holder);
        animator.setDuration(duration).setInterpolator(interpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator.setListener(null);
                reset(holder.itemView);
                running.remove(holder);
                dispatchFinished(holder, kind);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        }).start();
    }

    private void dispatchFinished(RecyclerView.ViewHolder holder, int kind) {
        if (kind == 0) {
            dispatchRemoveFinished(holder);
        } else if (kind == 1) {
            dispatchMoveFinished(holder);
        } else {
            dispatchAddFinished(holder);
        }
    }

    private static void reset(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        if (pendingRemovals.remove(holder)) {
            reset(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        if (pendingMoves.remove(holder)) {
            reset(holder.itemView);
            dispatchMoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
    }

    @Override
    public void endAnimations() {
        List<RecyclerView.ViewHolder> all = new ArrayList<>(running);
        all.addAll(pendingRemovals);
        all.addAll(pendingMoves);
        all.addAll(pendingAdditions);
        for (RecyclerView.ViewHolder holder : all) {
            endAnimation(holder);
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingMoves.isEmpty() || !pendingAdditions.isEmpty()
                || !running.isEmpty();
    }
}
