/*
 * Holds a question and its answers, fixed at construction; getAnswers returns the list that was
 * passed in, so changes through either reference show in both.
 */
package com.alderen.cleaner.web.model;

import java.util.List;

/**
 * One quiz page: the question and its answers.
 */
public class QuizItem {
    private final String title;
    private final List<String> answers;

    public QuizItem(String title, List<String> answers) {
        this.title = title;
        this.answers = answers;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getAnswers() {
        return answers;
    }
}
