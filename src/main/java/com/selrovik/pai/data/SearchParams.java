/*
 * Tracks one search: its keyword, the current page, and flags for whether more results exist and
 * whether a request is running.
 */
package com.selrovik.pai.data;

public class SearchParams {
    String keyword;
    int page;
    /**
     * hasMore and loading have setters only, and both default to false.
     */
    boolean hasMore;
    boolean loading;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
