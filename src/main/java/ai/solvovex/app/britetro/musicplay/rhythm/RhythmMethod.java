package ai.solvovex.app.britetro.musicplay.rhythm;

/**
 * Transport for rhythm data; the six GROUP_ values repeat the device values in the same order.
 */
public enum RhythmMethod {
    RHYTHM_METHOD_LAN,//局域网
    RHYTHM_METHOD_WAN,//远程服务器
    RHYTHM_METHOD_ALL,//两种方式
    RHYTHM_METHOD_MESH,
    RHYTHM_METHOD_MESH_GATEWAY,
    RHYTHM_METHOD_MESH_ALL,//两种方式
    //分组的
    GROUP_RHYTHM_METHOD_LAN,//局域网
    GROUP_RHYTHM_METHOD_WAN,//远程服务器
    GROUP_RHYTHM_METHOD_ALL,//两种方式
    GROUP_RHYTHM_METHOD_MESH,
    GROUP_RHYTHM_METHOD_MESH_GATEWAY,
    GROUP_RHYTHM_METHOD_MESH_ALL,//两种方式
}
