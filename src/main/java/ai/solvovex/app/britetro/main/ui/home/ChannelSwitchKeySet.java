/*
 * A sorted string set that carries a home view model and a map entry, seeded with the entry's key;
 * a non-String key makes the constructor throw ClassCastException.
 */
package ai.solvovex.app.britetro.main.ui.home;

import java.util.Map;
import java.util.TreeSet;

public class ChannelSwitchKeySet extends TreeSet<String> {
   public final Map.Entry entry;
   public final Britetro_HomeViewModel homeViewModel;

   public ChannelSwitchKeySet(Britetro_HomeViewModel homeViewModel, Map.Entry entry) {
      this.homeViewModel = homeViewModel;
      this.entry = entry;
      this.add((String) entry.getKey());
   }
}
