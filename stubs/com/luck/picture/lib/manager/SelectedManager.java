/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): the images handed to the preview screen.
 */
package com.luck.picture.lib.manager;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class SelectedManager {
    private static final ArrayList<LocalMedia> selectedPreviewResult = new ArrayList<>();

    public static ArrayList<LocalMedia> getSelectedPreviewResult() {
        return selectedPreviewResult;
    }
}
