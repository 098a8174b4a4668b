/*
 * Pager adapter for the quiz, with two pages, age then gender, each a title plus an answer list
 * built from string resources in the constructor. instantiateItem inflates a page, sets its title
 * and fills a vertical RecyclerView with divider lines through a new QuizAnswerAdapter. That child
 * adapter reuses this class's inflater and answerListener, which is why both fields are
 * package-visible. A tapped answer goes straight to the listener given here.
 */
package com.alderen.cleaner.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.web.model.QuizItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * {@link PagerAdapter} implementation for quiz steps view
 */
public final class QuizPagerAdapter extends PagerAdapter {

    LayoutInflater inflater;
    /**
     * Shared by every QuizAnswerAdapter created below, so answers from both pages reach this one
     * listener.
     */
    OnAnswerSelectedListener answerListener;
    private Context context;
    private List<QuizItem> items;

    public QuizPagerAdapter(Context context, OnAnswerSelectedListener answerListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.answerListener = answerListener;

        Resources resources = this.context.getResources();

        this.items = new ArrayList<>();

        // Arrays.asList wraps the resource array in a fixed-size list; the answer adapter only
        // reads it, so that is sufficient.
        this.items.add(new QuizItem(resources.getString(R.string.title_age), Arrays.asList(resources.getStringArray(R.array.quiz_age))));
        this.items.add(new QuizItem(resources.getString(R.string.title_gender), Arrays.asList(resources.getStringArray(R.array.quiz_gender))));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Requires quiz_pager_item's root to be a ConstraintLayout, because instantiateItem
        // returns the inflated root typed only as View.
        return view == ((ConstraintLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = inflater.inflate(R.layout.quiz_pager_item, container, false);
        QuizItem item = items.get(position);

        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the answers in list order
        // rather than reversed.
        LinearLayoutManager llm = new LinearLayoutManager(context, 1, false);
        QuizAnswerAdapter adapter = new QuizAnswerAdapter(this, item.getAnswers());

        TextView title = (TextView) layout.findViewById(R.id.quiz_title);
        title.setText(item.getTitle());

        // 1 again selects vertical, so the divider drawable is drawn between stacked answer rows.
        DividerItemDecoration divider = new DividerItemDecoration(context, 1);
        divider.setDrawable(context.getResources().getDrawable(R.drawable.divider));

        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.quiz_list);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);

        // The page is added explicitly because it was inflated with attachToRoot false; the
        // returned view is the key that isViewFromObject checks.
        container.addView(layout);

        return layout;
    }
}
