/*
 * Orders room models by ascending floor number by returning the difference of the two floors. The
 * single stateless INSTANCE can be shared.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import java.util.Comparator;

public final class FloorComparator implements Comparator {
    public static final FloorComparator INSTANCE = new FloorComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be room models; any other type throws ClassCastException.
        Britetro_HomeRoomModel homeRoomModel = (Britetro_HomeRoomModel) obj;
        Britetro_HomeRoomModel homeRoomModel2 = (Britetro_HomeRoomModel) obj2;
        return homeRoomModel.getFloor() - homeRoomModel2.getFloor();
    }
}
