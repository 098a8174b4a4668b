/*
 * An empty model type, with no fields, constructors or methods of its own.
 */
package com.alderen.cleaner.web.model;

@SuppressWarnings("unused")
public class ArticleInfo {
}
