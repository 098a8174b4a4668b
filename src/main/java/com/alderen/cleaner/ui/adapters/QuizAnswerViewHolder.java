/*
 * Row holder for a quiz answer that caches the answer TextView from the inflated item, so
 * QuizAnswerAdapter can set text and clicks on bind.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;

public final class QuizAnswerViewHolder extends RecyclerView.ViewHolder {

    TextView answerText;
    private QuizAnswerAdapter adapter;

    public QuizAnswerViewHolder(QuizAnswerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.answerText = (TextView) view.findViewById(R.id.tv_quiz_item);
    }
}
