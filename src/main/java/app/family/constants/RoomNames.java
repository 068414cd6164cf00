package app.family.constants;

import java.util.Arrays;
import java.util.List;

/**
 * Each list gathers the labels, in several languages, under which one kind of room may appear.
 * Arrays.asList gives fixed-size lists, so adding or removing entries throws.
 */
public interface RoomNames {
    List<String> commonLabels = Arrays.asList("\u5e38\u7528", "Common");
    List<String> livingRoomLabels = Arrays.asList("\u5ba2\u5385", "Wohnzimmer" /* German */, "Living Room", "Sala de estar" /* Spanish */, "Soggiorno", "客廳" /* Chinese Traditional */);
    List<String> bedroomLabels = Arrays.asList("\u5367\u5ba4", "Schlafzimmer" /* German*/, "Bedroom", "Dormitorio" /*Spanish*/, "Chambre" /*French*/, "Camera da letto" /*Italian*/, "臥室" /*Chinese Traditional*/);
    List<String> kitchenLabels = Arrays.asList("\u53a8\u623f", "Küche" /*German*/, "Kitchen", "Cocina" /* Spanish */, "Cuisine" /*French*/, "Cucina" /*Italian*/, "廚房"/*Chinese Traditional*/);
    List<String> unallocatedLabels = Arrays.asList("\u672a\u5206\u914d\u623f\u95f4", "Unallocated rooms");

}
