/*
 * Describes one recipe in a list: its id, title, cover, summary, source, author, category, region
 * and tag, plus like and favourite counts. Every field is public, so the getters and setters are
 * just one route to the same values, and direct assignment skips them.
 */
package com.selrovik.pai.data;

public class RecipeSummary {
    public int id;
    public String title;
    public String cover;
    public String summary;
    public String source;
    public String author;
    public String category;
    public String region;
    public String tag;
    /**
     * The counts are ints that default to 0. They are never checked, so negative values pass
     * through unchanged.
     */
    public int likeCount;
    public int favCount;

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getCover() {
        return cover;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getFavCount() {
        return favCount;
    }
}
