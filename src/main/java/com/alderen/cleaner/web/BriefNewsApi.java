/*
 * Fetches one page of articles; the portal, the page size of 15 and the sort order are fixed in
 * the path, and only the page number varies.
 */
package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.ArticleInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;

public interface BriefNewsApi {

    @GET("/v2/posts?portal=10&per-page=15&sort=-hottest_ratio")
    Call<List<ArticleInfo>> getNews(@Query("page") int page);

}
