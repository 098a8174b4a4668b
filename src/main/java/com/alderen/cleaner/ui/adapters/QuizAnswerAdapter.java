/*
 * RecyclerView adapter that shows one quiz question's answer strings, one row each. Rows are
 * inflated with the owning QuizPagerAdapter's inflater. A tap on a row's text forwards that answer
 * string to the pager adapter's answer listener.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.boosterandcleaner.elf.magic.R;

import java.util.List;

public final class QuizAnswerAdapter extends RecyclerView.Adapter {

    private QuizPagerAdapter pagerAdapter;
    private List<String> answers;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuizAnswerViewHolder viewHolder = (QuizAnswerViewHolder) holder;

        viewHolder.answerText.setText(answers.get(position));
        // A fresh listener is set on every bind, so a recycled row reports the answer for the
        // position it now shows.
        viewHolder.answerText.setOnClickListener(v -> onAnswerClicked(position, v));
    }

    public QuizAnswerAdapter(QuizPagerAdapter adapter, List answers) {
        this.pagerAdapter = adapter;
        this.answers = answers;
    }

    private void onAnswerClicked(int position, View view) {
        // There is no null check here, so the pager adapter's answerListener must be non-null or a
        // tap throws.
        this.pagerAdapter.answerListener.onAnswerSelected(this.answers.get(position));
    }

    @Override
    public final int getItemCount() {
        // Counts the answers of this one question only, e.g. the entries of the age array.
        return this.answers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuizAnswerViewHolder(this, pagerAdapter.inflater.inflate(R.layout.item_list_quiz, parent, false));
    }
}
