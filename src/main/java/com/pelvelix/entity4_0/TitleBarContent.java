/*
 * Holds a title bar's title text plus a navigation label and URL as plain readable and writable
 * properties with no checks; each field stays null until its setter is called.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

public class TitleBarContent extends BaseEntity {

    private String title;
    private String navigateTitle;
    private String navigateUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNavigateTitle() {
        return navigateTitle;
    }

    public void setNavigateTitle(String navigateTitle) {
        this.navigateTitle = navigateTitle;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }
}
