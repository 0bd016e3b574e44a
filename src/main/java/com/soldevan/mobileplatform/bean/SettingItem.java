package com.soldevan.mobileplatform.bean;

/**
 * One settings row: its icon resource and its title.
 */
public class SettingItem {
    private final int icon;
    private final String title;

    /**
     * The icon is stored but has no getter; only the title is read.
     */
    public SettingItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
