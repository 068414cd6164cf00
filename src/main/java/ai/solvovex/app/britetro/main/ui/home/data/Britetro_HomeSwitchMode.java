/*
 * A list item with no data, known only by its item type 102.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

import app.multitype.ItemTyped;

public class Britetro_HomeSwitchMode implements ItemTyped {
    public Britetro_HomeSwitchMode() {
    }

    @Override
    public int getItemType() {
        return 102;
    }
}
