package com.ElleNia.GtaMods.Addons.Models;

/**
 * One catalogue entry as read from a category file: its title, the URL of its image and the URL
 * its download button opens.
 */
public class item {

    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
