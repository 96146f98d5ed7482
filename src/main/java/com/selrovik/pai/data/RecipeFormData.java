/*
 * Holds a recipe's title, author, summary, image address and tags. It also holds a raw list of
 * items and the paging numbers total, page and status, each behind a getter and setter.
 */
package com.selrovik.pai.data;

import java.util.ArrayList;

public class RecipeFormData {
    String title;
    String author;
    ArrayList items;
    /**
     * setTags and getTags hand the same array in and out by reference, so a caller's later changes
     * to the array show up here.
     */
    String[] tags;
    String imageUrl;
    String summary;
    /**
     * total, page and status are plain ints that default to 0. No range is enforced, so paging
     * code must check them itself.
     */
    int total;
    int page;
    int status;

    public ArrayList getItems() {
        return items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public int getTotal() {
        return total;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getPage() {
        return page;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor() {
        return author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String[] getTags() {
        return tags;
    }

    public int getStatus() {
        return status;
    }
}
