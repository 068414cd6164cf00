package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

public class AlbumCallbackAdapter implements a.b0.a.q {
        public AlbumCallbackAdapter(Britetro_FamilyAlbumActivity.PickerResultCallback callback) {
        }
    }
