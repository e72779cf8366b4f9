/*
 * A plain holder for one channel entry's fields, filled only through setters with no validation.
 * DatabaseMov.getFavourite builds these from favourite rows. It sets the id, name, quality, image,
 * year, URL, subtitle, genre (as category name), director and description. The trailer, SubIndo,
 * CategoryId and isTv fields keep their defaults on that path.
 */
package com.zalbetix.Item;

@SuppressWarnings("ALL")
public class ItemListChannel {
    private int id;

    private String ChannelUrl;
    private String ChannelTrailer;
    private String ChannelSubtitle;
    private String SubIndo;
    private String Year;
    /**
     * Stays 0 when not set; favourites loaded from DatabaseMov never set it, so they report 0.
     */
    private int CategoryId;
    /**
     * For favourites read from the database, this holds the stored genre column value.
     */
    private String CategoryName;
    private String ChannelQuality;
    private String Image;
    private String ChannelName;
    private String Description;
    private String Director;
    /**
     * Defaults to false; it is read through isTv() and written through setIsTv.
     */
    private boolean isTv;
    private String TypeSrc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelUrl() {
        return ChannelUrl;
    }

    public void setChannelUrl(String ChannelUrl) {
        this.ChannelUrl = ChannelUrl;
    }

    public String getChannelTrailer() {
        return ChannelTrailer;
    }

    public void setChannelTrailer(String ChannelTrailer) {
        this.ChannelTrailer = ChannelTrailer;
    }

    public String getChannelSubtitle() {
        return ChannelSubtitle;
    }

    public void setChannelSubtitle(String ChannelSubtitle) {
        this.ChannelSubtitle = ChannelSubtitle;
    }

    /**
     * These accessors read and write the SubIndo field.
     */
    public String getChannelSubIndonesia() {
        return SubIndo;
    }

    public void setChannelSubIndonesia(String SubIndo) {
        this.SubIndo = SubIndo;
    }

    /**
     * The year is kept as text, so nothing here checks that it is numeric.
     */
    public String getChannelYear() {
        return Year;
    }

    public void setChannelYear(String Year) {
        this.Year = Year;
    }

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

    public String getChannelQuality() {
        return ChannelQuality;
    }

    public void setChannelQuality(String ChannelQuality) {
        this.ChannelQuality = ChannelQuality;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDirector() {
        return Director;
    }

    public void setDirector(String Director) {
        this.Director = Director;
    }

    public boolean isTv() {
        return isTv;
    }

    public void setIsTv(boolean IsTv) {
        this.isTv = IsTv;
    }

}
