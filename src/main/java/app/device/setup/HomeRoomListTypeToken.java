package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The subclass keeps the generic type, so Gson can read a list of Britetro_HomeRoomModel.
 */
public class HomeRoomListTypeToken extends TypeToken<List<Britetro_HomeRoomModel>> {
    public HomeRoomListTypeToken(Britetro_BleDeviceViewModel viewModel) {
    }
}
