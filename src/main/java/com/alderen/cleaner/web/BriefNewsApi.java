package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.ArticleInfo;

import d.b.f;
import d.b.t;
import d.h;

import java.util.List;

public interface BriefNewsApi {

    /**
     * Portal, a page size of 15 and the sort order are fixed in the path. Only page varies between
     * calls.
     */
    @f(a = "/v2/posts?portal=10&per-page=15&sort=-hottest_ratio")
    h<List<ArticleInfo>> getNews(@t(a = "page") int page);

}
