/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): one picked or previewed image, with the members the app and the stand-in call.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;
    private String originalPath;
    private String cutPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
