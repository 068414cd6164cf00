/*
 * A sorted string set holding a home view model and a map entry, seeded with that entry's key; a
 * non-String key makes the constructor throw ClassCastException.
 */
package ai.solvovex.app.britetro.main.ui.home;

import java.util.Map;
import java.util.TreeSet;

public class MeshSwitchKeySet extends TreeSet<String> {
   public final Map.Entry propOfAddress;
   public final Britetro_HomeViewModel homeViewModel;

   public MeshSwitchKeySet(Britetro_HomeViewModel homeViewModel, Map.Entry propOfAddress) {
      this.homeViewModel = homeViewModel;
      this.propOfAddress = propOfAddress;
      this.add((String) propOfAddress.getKey());
   }
}
