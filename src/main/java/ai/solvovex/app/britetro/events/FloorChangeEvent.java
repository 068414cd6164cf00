package ai.solvovex.app.britetro.events;

/**
 * 楼层信息更改
 */
public class FloorChangeEvent {

}
