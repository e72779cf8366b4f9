/*
 * A plain holder for one category's id, name and image URL, with no checks on the values set.
 */
package com.zalbetix.Item;

@SuppressWarnings("ALL")
public class ItemListCategory {
    /**
     * Defaults to 0 and the strings default to null until their setters run.
     */
    private int CategoryId;
    private String CategoryName;
    private String CategoryImageUrl;

    public int getCategoryId() {
        return this.CategoryId;
    }

    public void setCategoryId(int categoryid) {
        this.CategoryId = categoryid;
    }

    public String getCategoryName() {
        return this.CategoryName;
    }

    public void setCategoryName(String name) {
        this.CategoryName = name;
    }

    public String getCategoryImage() {
        return CategoryImageUrl;
    }

    /**
     * The image accessors read and write the CategoryImageUrl field.
     */
    public void setCategoryImage(String CategoryImageUrl) {
        this.CategoryImageUrl = CategoryImageUrl;
    }
}
