/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): the picking screen's look, kept with the setters the app calls (the stand-in
 * picks through Android's own picker, which draws itself).
 */
package com.luck.picture.lib.style;

public class SelectMainStyle {
    private int statusBarColor;
    private boolean isDarkStatusBarBlack;
    private int selectNormalTextColor;
    private int selectTextColor;
    private int previewSelectBackground;
    private int selectBackground;
    private String selectText;
    private int mainListBackgroundColor;

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setDarkStatusBarBlack(boolean isDarkStatusBarBlack) {
        this.isDarkStatusBarBlack = isDarkStatusBarBlack;
    }

    public void setSelectNormalTextColor(int selectNormalTextColor) {
        this.selectNormalTextColor = selectNormalTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setPreviewSelectBackground(int previewSelectBackground) {
        this.previewSelectBackground = previewSelectBackground;
    }

    public void setSelectBackground(int selectBackground) {
        this.selectBackground = selectBackground;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    public void setMainListBackgroundColor(int mainListBackgroundColor) {
        this.mainListBackgroundColor = mainListBackgroundColor;
    }
}
