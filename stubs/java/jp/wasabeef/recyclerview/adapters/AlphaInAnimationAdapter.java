// Stand-in for recyclerview-animators 2.x AlphaInAnimationAdapter (support-library API, not served; 1.x cannot run on RecyclerView 28).
// Wraps an adapter, passes its change notifications through, and fades each newly shown row in.
package jp.wasabeef.recyclerview.adapters;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class AlphaInAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int lastPosition = -1;

    @SuppressWarnings("unchecked")
    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        // Only rows past the furthest position bound so far fade in, always over a fixed 300 ms
        // from alpha 0. The library's adapter also has setDuration, setInterpolator and
        // setFirstOnly to change this, and none of them exist here.
        if (position > lastPosition) {
            ObjectAnimator.ofFloat(holder.itemView, View.ALPHA, 0f, 1f).setDuration(300).start();
            lastPosition = position;
        } else {
            holder.itemView.setAlpha(1f);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }
}
