/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): the title bar's look, kept with the setters the app calls (the stand-in picks
 * through Android's own picker, which draws itself).
 */
package com.luck.picture.lib.style;

public class TitleBarStyle {
    private int titleBackgroundColor;
    private int titleDrawableRightResource;
    private int titleLeftBackResource;
    private int titleTextColor;
    private int titleCancelTextColor;
    private boolean isDisplayTitleBarLine;

    public void setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }

    public void setTitleDrawableRightResource(int titleDrawableRightResource) {
        this.titleDrawableRightResource = titleDrawableRightResource;
    }

    public void setTitleLeftBackResource(int titleLeftBackResource) {
        this.titleLeftBackResource = titleLeftBackResource;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setTitleCancelTextColor(int titleCancelTextColor) {
        this.titleCancelTextColor = titleCancelTextColor;
    }

    public void setDisplayTitleBarLine(boolean isDisplayTitleBarLine) {
        this.isDisplayTitleBarLine = isDisplayTitleBarLine;
    }
}
