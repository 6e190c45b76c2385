/*
 * Carries one change of a news item to listeners. Each constructor fills only its own fields and
 * leaves the rest null or false, so listeners test the field they care about before using it.
 */
package com.qualatec.cloudcampus.event;

import com.qualatec.thrift.cloudcampus.News;
import com.qualatec.thrift.cloudcampus.NewsCommentDetail;

/**
 * A news item or one of its comments changed (collected, commented, liked).
 */
public class NewsEvent {
    public final News news;
    /**
     * A comment whose like state changed; the comment lists update their copy.
     */
    public final NewsCommentDetail detail;
    /**
     * A comment just posted; the latest-comments list adds it. It is the same comment as detail:
     * the lists skip a comment they hold already.
     */
    public final NewsCommentDetail comment;
    /**
     * Set only by the boolean constructor, which leaves news, detail and comment null.
     */
    public final boolean commentPosted;

    public NewsEvent(News news) {
        this(news, null);
    }

    /**
     * With one argument, detail and comment are null; with two, both get the same object, so both
     * the like-state lists and the latest-comments list receive it.
     */
    public NewsEvent(News news, NewsCommentDetail detail) {
        this.news = news;
        this.detail = detail;
        this.comment = detail;
        this.commentPosted = false;
    }

    public NewsEvent(boolean commentPosted) {
        this.news = null;
        this.detail = null;
        this.comment = null;
        this.commentPosted = commentPosted;
    }
}
