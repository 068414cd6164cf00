/*
 * Implements the uCrop image engine interface for the family album screen. It is built from a
 * picker result callback and declares no fields.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

public class AlbumCallbackAdapter implements com.yalantis.ucrop.UCropImageEngine {
        public AlbumCallbackAdapter(Britetro_FamilyAlbumActivity.PickerResultCallback callback) {
        }
    }
