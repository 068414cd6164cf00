/*
 * Stand-in for PictureSelector's uCrop (io.github.lucksiege:ucrop, served by no registry this
 * machine reaches): the image loader the crop screen is handed, with the members the app names.
 */
package com.yalantis.ucrop;

public interface UCropImageEngine {
    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
