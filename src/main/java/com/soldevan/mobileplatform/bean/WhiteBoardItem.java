package com.soldevan.mobileplatform.bean;

/**
 * One tile of the dashboard: its icon and its label.
 */
public class WhiteBoardItem {
    private final int iconRes;
    private final String name;

    /**
     * Both values are fixed once the tile is built; there are no setters.
     */
    public WhiteBoardItem(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
