/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): the crop engine the app hands in. The crop screen is not rebuilt: with a crop
 * engine set, each picked image stands whole as its own crop (LocalMedia.getCutPath).
 */
package com.luck.picture.lib.engine;

public interface CropEngine {
}
