/*
 * Carries one article: its id, title, view and comment counts, creation time, cover and share
 * addresses, body text and a list of images. Each value is read and written through a plain getter
 * and setter pair, with no checks.
 */
package com.selrovik.pai.data;

import java.util.ArrayList;

public class ArticleData {

    private int id;
    private String title;
    private int viewCount;
    private int commentCount;
    /**
     * The creation time is kept as a string, and nothing here parses it or checks its format.
     */
    private String createTime;
    private String coverUrl;
    private String content;
    private String shareUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImages(ArrayList images) {
        this.images = images;
    }

    /**
     * Java allows this field to be declared after its setter. The list is raw, so callers must
     * know its element type, and setImages stores the given list itself rather than a copy.
     */
    private ArrayList images;

    public String getTitle() {
        return title;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getContent() {
        return content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ArrayList getImages() {
        return images;
    }
}
