/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): the settings of the one picking in progress, with the fields the app sets. The
 * stand-in reads chooseMode, selectionMode, maxSelectNum, the engines and the result listener;
 * the other fields only shape the library's own screens, which the stand-in doesn't draw.
 */
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

public final class PictureSelectionConfig {
    public static ImageEngine imageEngine;
    public static CropEngine cropEngine;
    public static PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    public static OnResultCallbackListener<LocalMedia> onResultCallListener;
    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    /** 0 all media, 1 images, 2 video, 3 audio. */
    public int chooseMode;
    public boolean isOnlyCamera;
    /** 1 single, 2 multiple. */
    public int selectionMode = 2;
    public int maxSelectNum = 9;
    public int maxVideoSelectNum = 1;
    public boolean isGif;
    public boolean isEnablePreviewImage = true;
    public boolean isPreviewFullScreenMode = true;
    public boolean isPreviewZoomEffect;
    public boolean isOpenClickSound;
    public boolean isMaxSelectEnabledMask;
    public boolean isResultListenerBack;
    public boolean isActivityResultBack;
    public boolean isDisplayTimeAxis = true;
    public boolean isPageSyncAsCount;

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    /** Starts a new picking with default settings. */
    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        return instance;
    }
}
