/*
 * Holds a single image string parsed from JSON.
 */
package com.alderen.cleaner.web.model;

@SuppressWarnings("unused")
public class ArticleImage {
    public String image;
}
