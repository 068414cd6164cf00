/*
 * Turns floors and their rooms into flat lists of HeaderItem entries, sorting rooms by their sort
 * string. Each entry gets a uiStyle for its place in the group: 1 first, 4 middle, 3 last, and 2
 * for a lone room. It also gets an item type: 100, 103 or 106. buildFloorRooms makes new models,
 * while the add methods sort the floor's own list in place and change and append its room objects.
 * Header builders add floor-only models.
 */
package app.home.helper;

import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;

import ai.solvovex.app.britetro.room.callback.HeaderItem;

import com.dorrovo.argracesdk.device.entity.ArgGatewayLinkedFloor;
import com.dorrovo.argracesdk.device.entity.ArgGatewayLinkedRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 房间列表数据
 * 内包含 HeaderItem
 */
public class RoomListBuilder {
    /**
     * SimpleRoomSortComparator returns this when both sort values are empty, so such rooms compare
     * equal.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * A null room list gives an empty list. A single room skips sorting and gets uiStyle 2.
     */
    public static List<HeaderItem<Britetro_SimpleRoomModel>> buildFloorRooms(ArgGatewayLinkedFloor hourse) {
        List<HeaderItem<Britetro_SimpleRoomModel>> list = new ArrayList<>();
        if (hourse.getRoomList() != null) {

            if (1 == hourse.getRoomList().size()) {
                Britetro_SimpleRoomModel simpleRoomModel = toSimpleRoom(hourse, hourse.getRoomList().get(0));
                simpleRoomModel.setUiStyle(2);
                list.add(new HeaderItem<>(simpleRoomModel, 103));
            } else {
                // 对于房间排序
                // 按照排序字段 asc排序
                Collections.sort(hourse.getRoomList(), LinkedRoomSortComparator.INSTANCE);

                // The sort above reorders the floor's own list. With three rooms, j = 0, 1, 2 give
                // styles 1, 4, 3; with two rooms they give 1, 3.
                for (int j = 0; j < hourse.getRoomList().size(); j++) {
                    ArgGatewayLinkedRoom room = hourse.getRoomList().get(j);
                    Britetro_SimpleRoomModel model = toSimpleRoom(hourse, room);
                    if (j == 0) {
                        model.setUiStyle(1);
                    } else if (j == hourse.getRoomList().size() - 1) {
                        model.setUiStyle(3);
                    } else {
                        model.setUiStyle(4);
                    }
                    list.add(new HeaderItem<>(model, 103));
                }
            }
        }
        return list;
    }

    // 由 ArgGatewayLinkedRoom 生成对应的 Britetro_SimpleRoomModel
    public static Britetro_SimpleRoomModel toSimpleRoom(ArgGatewayLinkedFloor hourse, ArgGatewayLinkedRoom room) {
        // The room id and name are copied twice, into roomID/roomName and id/name. uiStyle starts
        // at 2, and buildFloorRooms overrides it for floors with more than one room.
        Britetro_SimpleRoomModel simpleRoomModel = new Britetro_SimpleRoomModel();
        simpleRoomModel.setFloor(hourse.getFloor());
        simpleRoomModel.setFloorName(hourse.getFloorName());

        simpleRoomModel.setRoomID(room.getRoomId());
        simpleRoomModel.setRoomName(room.getRoomName());

        simpleRoomModel.setId(room.getRoomId());
        simpleRoomModel.setName(room.getRoomName());

        // 表示Floor节点下的值
        simpleRoomModel.setFloorState(true);
        simpleRoomModel.setUiStyle(2);
        simpleRoomModel.setSort(room.getSort());
        return simpleRoomModel;
    }

    /**
     * Appends the floor's own room objects, not copies, so floor and name are written onto them.
     * Type is 106, and uiStyle is left as it was.
     */
    public static void addFloorRoomsBrief(Britetro_FloorModel floor, List<HeaderItem<Britetro_SimpleRoomModel>> list) {
        // 对于房间排序
        Collections.sort(floor.getRoomList(), SimpleRoomSortComparator.INSTANCE);
        for (int j = 0; j < floor.getRoomList().size(); j++) {
            Britetro_SimpleRoomModel model = floor.getRoomList().get(j);
            model.setFloor(floor.getFloor());
            model.setFloorName(floor.getFloorName());

            model.setFloorState(true);
            list.add(new HeaderItem<>(model, 106));
        }
    }

    /**
     * uiStyle changes only when hasAddHeader is false: the last room gets 3, and the first gets 1
     * unless hasAdd is true. Other rooms keep their current style, and a lone room gets 3. For
     * example, three rooms with both flags false give 1, unchanged, 3. uiPostion is always 2 and
     * the type is 100.
     */
    public static void addFloorRoomsWithHeader(
            Britetro_FloorModel floor,
            List<HeaderItem<Britetro_SimpleRoomModel>> list,
            boolean hasAddHeader,
            boolean hasAdd) {
        // 对于房间排序
        Collections.sort(floor.getRoomList(), SimpleRoomSortComparator.INSTANCE);
        for (int j = 0; j < floor.getRoomList().size(); j++) {
            Britetro_SimpleRoomModel model = floor.getRoomList().get(j);
            model.setFloor(floor.getFloor());
            model.setFloorName(floor.getFloorName());

            // 表示Floor节点下的值
            model.setFloorState(true);
            model.setUiPostion(2);
            if (!hasAddHeader) {
                if (j == floor.getRoomList().size() - 1) {
                    model.setUiStyle(3);
                } else {
                    if (0 == j && !hasAdd) {
                        model.setUiStyle(1);
                    }
                }
            }

            list.add(new HeaderItem<>(model, 100));
        }
    }

    /**
     * Makes a header entry from a new model, not a room. headerStyle is true, uiPostion takes the
     * uiStyle argument, and the caller picks the type.
     */
    public static HeaderItem buildFloorHeaderWithType(Britetro_FloorModel floor, int uiStyle, int type) {
        Britetro_SimpleRoomModel model = new Britetro_SimpleRoomModel();
        model.setFloor(floor.getFloor());
        model.setFloorName(floor.getFloorName());

        model.setFloorState(true);
        model.setHeaderStyle(true);
        model.setUiPostion(uiStyle);
        return new HeaderItem<>(model, type);
    }

    /**
     * Floor HeaderItem
     */
    public static HeaderItem buildFloorItem(
            Britetro_FloorModel floor, int uiPosition, boolean hasNext, boolean hasControl) {
        // Unlike the other builders, floorState comes from hasNext rather than being true, and
        // headerStyle comes from hasControl. No explicit type is passed to HeaderItem.
        Britetro_SimpleRoomModel model = new Britetro_SimpleRoomModel();
        model.setFloor(floor.getFloor());
        model.setFloorName(floor.getFloorName());
        model.setHeaderStyle(hasControl);
        model.setFloorState(hasNext);
        model.setUiPostion(uiPosition);
        return new HeaderItem<>(model);
    }

    /**
     * Always restyles every room. For example, three rooms give 1, 4, 3 when first is false and 4,
     * 4, 3 when it is true; a lone room gets 3. Type is 103.
     */
    public static void addFloorRooms(Britetro_FloorModel floor, List<HeaderItem<Britetro_SimpleRoomModel>> modelList,
                                     boolean first) {
        // 对于房间排序
        Collections.sort(floor.getRoomList(), SimpleRoomSortComparator.INSTANCE);
        for (int j = 0; j < floor.getRoomList().size(); j++) {
            Britetro_SimpleRoomModel model = floor.getRoomList().get(j);
            model.setFloor(floor.getFloor());
            model.setFloorName(floor.getFloorName());

            // 表示Floor节点下的值
            model.setFloorState(true);

            if (j == floor.getRoomList().size() - 1) {
                model.setUiStyle(3);
            } else {
                model.setUiStyle(4);
                if (0 == j && !first) {
                    model.setUiStyle(1);
                }
            }
            modelList.add(new HeaderItem<>(model, 103));
        }
    }

    /**
     * Only the floor is set, with no floor name; the type is 106.
     */
    public static HeaderItem buildFloorHeader(Britetro_FloorModel floor) {
        Britetro_SimpleRoomModel model = new Britetro_SimpleRoomModel();
        model.setFloor(floor.getFloor());
        return new HeaderItem<>(model, 106);
    }
}
