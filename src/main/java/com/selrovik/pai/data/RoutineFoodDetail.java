/*
 * Gathers the details of one dish. Text fields cover the title, cover, summary, description,
 * video, author, remark, difficulty, tips, unit, steps and ingredients. Numeric fields cover the
 * count, level, sort, rank, score, weight and price. It also has an enabled flag, a ShopDetail and
 * a raw materials list. Values are read and written through individual accessors, with no checks
 * and no derived values.
 */
package com.selrovik.pai.data;

import java.util.ArrayList;

public class RoutineFoodDetail {

    private String title;
    private String cover;
    private String summary;
    private String description;
    private String video;
    private String author;
    private String remark;
    /**
     * Difficulty is text rather than a number, so sorting by it needs a rule of its own.
     */
    private String difficulty;
    private String tips;
    private String unit;
    /**
     * Steps and ingredients are single strings, not lists, and any splitting into parts is left to
     * callers.
     */
    private String steps;
    private String ingredients;
    private int count;
    private int level;
    private int sort;
    /**
     * score, weight and price are doubles, so decimal values are stored as binary fractions. For
     * example, 0.1 + 0.2 gives 0.30000000000000004, which matters when prices are summed or
     * compared for equality.
     */
    private double score;
    private double weight;
    private double price;
    /**
     * enabled defaults to false, so a detail built without setEnabled(true) reads as disabled.
     */
    private boolean enabled;
    private int rank;
    /**
     * extraInfo and materials start as null and are stored by reference, so callers must
     * null-check them and share the same objects.
     */
    private ShopDetail extraInfo;
    private ArrayList materials;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setExtraInfo(ShopDetail extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaterials(ArrayList materials) {
        this.materials = materials;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getSort() {
        return sort;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public double getPrice() {
        return price;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getWeight() {
        return weight;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public ArrayList getMaterials() {
        return materials;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public int getRank() {
        return rank;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ShopDetail getExtraInfo() {
        return extraInfo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getVideo() {
        return video;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRemark() {
        return remark;
    }


    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getUnit() {
        return unit;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }


    public int getCount() {
        return count;
    }

    public String getSteps() {
        return steps;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor() {
        return author;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getTips() {
        return tips;
    }
}
