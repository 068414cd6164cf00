/*
 * Holds API endpoint paths as public static final String constants, covering user accounts and
 * auth codes, houses, floors and rooms, devices and gateways, BLE mesh provisioning, groups and
 * scenes, OTA upgrades, timers, alarms and locks. The class has no methods and no instance state.
 * Each value is a path only, with no scheme or host. Because every value is a compile-time
 * constant, Java inlines it into any class that reads it, so a changed path only takes effect
 * after those classes are recompiled. Several constants share one path, and a few have no leading
 * slash.
 */
package com.dorrovo.argracesdk.network.service;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance holds
 * nothing and every member is read statically.
 */
public class ServerUrl {

    /**
     * Most paths begin with a slash. Under standard relative-URL resolution, a leading slash
     * replaces the base URL's whole path instead of being appended to it.
     */
    public static final String CHECK_DEVICE = "/api/device/check/bind";
    /**
     * Holds exactly the same string as USER_GET_REGISTER_AUTH_CODE further down, so editing one of
     * them leaves the other on the old path.
     */
    public static final String GET_REGISTER_AUTH_CODE = "/api/v1/auth/user/get_registe_auth_code";
    /**
     * Register and login use the oem_app user prefix, while the logout and delete paths below use
     * the shorter /api/user prefix.
     */
    public static final String USER_REGISTER = "/api/oem_app/user/register";
    public static final String USER_LOGIN = "/api/oem_app/user/login";
    public static final String USER_LOGOUT = "/api/user/logout";
    /**
     * The name says unregister but the path ends in delete; match server routes by the string, not
     * the name.
     */
    public static final String USER_UNREGISTER = "/api/user/delete";
    public static final String ADD_DEVICE_RELEVANCE = "/api/device/relevance/add";
    public static final String COPY_DEVICE_INFO = "/api/device/copy-device";
    public static final String REPLACE_DEVICE_INFO = "/api/device/replace-device";
    /**
     * Versioned paths like this v1 one sit beside unversioned, v2 and v3 paths. The version
     * segment is part of the route and must stay exactly as written.
     */
    public static final String DEVICE_TEMP_HUM_PROPERTY_LOG = "/api/v1/show/device_property_log_split";
    public static final String EDIT_FLOOR_NAME = "/api/space/floor/house/modify";
    public static final String QUERY_DEVICE_RELEVANCE = "/api/device/relevance/info";
    public static final String GET_HOUSE_FLOOR = "/api/space/floor/house/list";
    public static final String ADD_HOUSE_FLOOR = "/api/space/floor/house/add";
    public static final String DEL_HOUSE_FLOOR = "/api/space/floor/house/delete";
    public static final String USER_TOKEN_REFRESH = "/api/v1/auth/token/refresh";
    public static final String USER_GET_MODIFY_USER_CODE = "/api/v1/auth/user/get_modify_user_code";
    public static final String USER_GET_REGISTER_AUTH_CODE = "/api/v1/auth/user/get_registe_auth_code";
    public static final String USER_GET_OSS_TOKEN = "/api/v1/oss/get_oss_token";
    public static final String USER_MODIFY_USER_INFO = "/api/v1/auth/user/modify_user_info";
    public static final String USER_GET_USER_INFO = "/api/v1/auth/user/get_user_info";
    public static final String USER_MODIFY_USER = "/api/v1/auth/user/modify_user";
    public static final String USER_MODIFY_PASSWORD = "/api/user/update-password-without-auth-code";
    /**
     * Has no leading slash, unlike its neighbours. Against a base whose path is /app/, it resolves
     * to /app/api/user/exists/check, whereas a slash-prefixed form would resolve to
     * /api/user/exists/check.
     */
    public static final String USER_EXIST_CHECK = "api/user/exists/check";
    public static final String SEND_RAW_CMD = "/api/oem_app/ble_mesh_device/send_raw_cmd";
    public static final String BATCH_CHECK_DEVICE_UPGRADE_LIST = "/api/device/ota/check-upgrade-batch";
    public static final String VALIDATE_AUTH_CODE = "/api/user/check-auth-code";
    public static final String GET_DELIVER_CODE = "/api/user/deliver/code";
    public static final String SCAN_DELIVER_QR = "/api/system/qr-code/scanqr-key";
    /**
     * Uses the v3 gateway prefix, while DEVICE_CREATE_SINGLE_DEVICE below uses v2, so the two
     * gateway routes do not share a version.
     */
    public static final String DEVICE_SUB_LIST = "/api/v3/gateway/token/bind_sub_device/list";
    public static final String DEVICE_CREATE_SINGLE_DEVICE = "/api/v2/gateway/device/create_single_device";
    public static final String DEVICE_INFO_EDIT = "/api/oem_app/device/update";
    /**
     * The name says info edit, but the path ends in update_position under the same oem_app device
     * prefix as DEVICE_INFO_EDIT.
     */
    public static final String SUB_DEVICE_INFO_EDIT = "/api/oem_app/device/update_position";
    public static final String BIND_AC_GATEWAY_SUB_DEVICE = "/api/device/child/bind";
    public static final String UPDATE_CHILD_SCENE = "/api/device/update_child";
    public static final String DEVICE_DELETE = "/api/oem_app/device/delete";
    /**
     * Hyphenated segments such as batch-delete sit beside underscored ones such as the delete
     * route above. Each string must match the server's spelling exactly.
     */
    public static final String DEVICE_BATCH_DELETE = "/api/device/batch-delete";
    public static final String QUERY_PROVISION_PARAMS = "/api/oem_app/ble_mesh_device/query_provision_params";
    public static final String APPLY_UNICAST_ADDRESS = "/api/oem_app/ble_mesh_device/apply_unicast_address";
    /**
     * The path is the batch form of apply_unicast_address, not of query_provision_params as the
     * constant name suggests.
     */
    public static final String QUERY_BATCH_PROVISION_PARAMS = "/api/oem_app/ble_mesh_device/batch_apply_unicast_address";
    public static final String REPORT_MESH_PROPS = "/api/oem_app/ble_mesh_device/report_props";
    public static final String REPORT_BATCH_MESH_PROPS = "/api/oem_app/ble_mesh_device/batch_report_props";
    public static final String SET_MESH_DEVICE_PROPS = "/api/oem_app/ble_mesh_device/set_props";
    public static final String REPORT_RAW_MESH_PROPS = "/api/oem_app/ble_mesh_device/sync_props";
    public static final String REPORT_OTA_VERSION = "/api/oem_app/ota/update_version";
    public static final String CHECK_DEVICE_UPGRADE_PROGRESS = "/api/oem_app/ota/check_upgrade_progress";
    /**
     * Uses the oem_app ota prefix, while BATCH_CHECK_DEVICE_UPGRADE_LIST above and
     * FETCH_HOUSE_FIRMWARE_OTA_LIST below use /api/device/ota, so upgrade-list routes are split
     * across two prefixes.
     */
    public static final String CHECK_DEVICE_UPGRADE_LIST = "/api/oem_app/ota/check_upgrade_list";
    public static final String FETCH_HOUSE_FIRMWARE_OTA_LIST = "/api/device/ota/room-check-upgrade";
    public static final String CONFIRM_DEVICE_UPGRADE = "/api/oem_app/ota/confirm";
    public static final String LIST_MESH_GROUP = "/api/oem_app/mesh_group/list";
    public static final String LIST_MESH_GROUP_DEVICES = "/api/oem_app/mesh_group/list_devices";
    public static final String CREATE_MESH_GROUP = "/api/oem_app/mesh_group/create";
    public static final String MODIFY_MESH_GROUP = "/api/oem_app/mesh_group/modify";
    public static final String REMOVE_MESH_GROUP = "/api/oem_app/mesh_group/remove";
    /**
     * The name says group info, but the path ends in get_group_addr_list.
     */
    public static final String GET_MESH_GROUP_INFO = "/api/oem_app/mesh_group/get_group_addr_list";
    public static final String JOIN_MESH_GROUP = "/api/oem_app/mesh_group/join";
    public static final String LEAVE_MESH_GROUP = "/api/oem_app/mesh_group/leave";
    /**
     * The remote_ variants differ from JOIN_MESH_GROUP and LEAVE_MESH_GROUP only in their last
     * segment, so a one-word slip selects the other route.
     */
    public static final String JOIN_MESH_GROUP_REMOTE = "/api/oem_app/mesh_group/remote_join";
    public static final String LEAVE_MESH_GROUP_REMOTE = "/api/oem_app/mesh_group/remote_leave";
    public static final String SET_MESH_GROUP_PROPS = "/api/oem_app/mesh_group/set_props";
    public static final String REPORT_MESH_GROUP_PROPS = "/api/oem_app/mesh_group/report_props";
    public static final String BLE_MESH_SCENE_ENABLE = "/api/oem_app/ble_mesh_scene/update_status";
    public static final String BLE_MESH_SCENE_LIST = "/api/oem_app/ble_mesh_scene/list";
    public static final String BLE_MESH_SCENE_CREATE = "/api/oem_app/ble_mesh_scene/create";
    /**
     * Scene detail and execute-result sit under /api/scene, not under the oem_app ble_mesh_scene
     * prefix used by the scene constants around them.
     */
    public static final String BLE_MESH_SCENE_DETAIL = "/api/scene/detail";
    public static final String BLE_MESH_SCENE_EXECUTE_RESULT = "/api/scene/execute-result";
    public static final String BLE_MESH_SCENE_EDIT = "/api/oem_app/ble_mesh_scene/edit";
    public static final String BLE_MESH_SCENE_DELETE = "/api/oem_app/ble_mesh_scene/delete";
    public static final String BLE_MESH_SCENE_EXECUTE = "/api/oem_app/ble_mesh_scene/execute";
    public static final String NOTIFY_EXECUTE_SCENE_WIHT_RHYTHM = "/api/scene/execute-rhythimic";
    public static final String NOTIFY_TMALL = "/api/oem_app/device/notice_tmall";
    public static final String FETCH_SCENE_CMD_RESULT = "/api/scene/local-group-scene-action-list";

    /**
     * The pad login and pad binding routes are split across the /api/user and /api/device
     * prefixes.
     */
    public static final String LOGIN_BY_PAD = "/api/user/login-by-pad";
    public static final String LOGIN_BIND_PAD = "/api/device/bind-pad";
    public static final String LOGIN_UNBIND_PAD = "/api/device/del-pad";
    public static final String PANEL_SCENE_LIST = "/api/scene/panel/list-scene";
    public static final String PANEL_SCENE_SETT = "/api/scene/panel/set-scene";
    public static final String PANEL_SCENE_DEL = "/api/scene/panel/delete-scene";
    public static final String REPORT_LOCAL_SCENE_EXECUTE = "/api/scene/local-scene-props";
    public static final String FETCH_GROUP_RELATIVE_SCENE_INFO = "/api/scene/local-scenes-group-addr";
    /**
     * The NEW variant differs from FETCH_GROUP_RELATIVE_SCENE_INFO only by a new- prefix on the
     * last segment. Both constants remain, so callers must choose one explicitly.
     */
    public static final String FETCH_GROUP_RELATIVE_SCENE_INFO_NEW = "/api/scene/new-local-scenes-group-addr";
    public static final String REPORT_LOCAL_EXECUTE = "/api/ble-mesh-device/report-addr-props";
    public static final String SEND_SCENE_CMD_REMOTE = "/api/ble-mesh-device/send-scene-cmd";
    public static final String FETCH_DEVICE_CATEGORY_GROUP_INFO = "/api/mesh-group/category-group";
    public static final String FETCH_FAMILY_ALBUM_PICS = "/api/system/photo/album/house/query";
    public static final String ADD_FAMILY_ALBUM_PIC = "/api/system/photo/album/house/add_images";
    public static final String DELETE_FAMILY_ALBUM_PIC = "/api/system/photo/album/house/del_images";
    public static final String FETCH_GATEWAY_LINK_ROOM_LIST = "/api/space/room/room-gw-list";
    public static final String UPDATE_GATEWAY_LINK_ROOM = "/api/space/room/update-room-gw";
    /**
     * Holds the same string as GET_HOUSE_FLOOR_ROOM_LIST further down.
     */
    public static final String GET_FLOOR_HOUSE_DATA = "/api/space/floor/room/list";
    public static final String QUERY_AGREEMENT_VERSION = "/api/system/agreement/latest";
    public static final String CONFIRM_AGREEMENT = "/api/system/agreement/confirm";
    public static final String SIMPLE_HOUSE_LIST = "/api/space/house/house-list";
    public static final String HOUSE_DELIVER = "/api/space/house/delivery";
    public static final String TRANSFER_HOUSE_ADMIN = "/api/space/house/delivery/admin";
    public static final String SI_INIT_RESUME = "/api/space/house/resume";
    /**
     * This constant and FREQUENTLY_USED_DEVICE_REMOVE hold the same strings as
     * DEVICE_FREQUENTLY_USED_ADD and DEVICE_FREQUENTLY_USED_DEVICE_DELETE, so each of these two
     * routes has two names.
     */
    public static final String FREQUENTLY_USED_DEVICE_ADD = "/api/v1/frequentlyUsedDevice/add";
    public static final String FREQUENTLY_USED_DEVICE_REMOVE = "/api/v1/frequentlyUsedDevice/delete";


    public static final String DEVICE_USER_BIND = "/api/oem_app/device/user/bind";
    //用户添加房间型号、高度、户型、楼层等信息
    public static final String HOUSE_EDIT = "/api/oem_app/house/edit";


    public static final String HOUSE_CREATE = "/api/oem_app/house/create";
    public static final String HOUSE_DELETE = "/api/oem_app/house/delete";
    public static final String HOUSE_INIT = "/api/oem_app/house/init";
    /**
     * HOUSE_LIST uses the v1 house prefix, while the create, delete, init and user routes around
     * it use the oem_app house prefix.
     */
    public static final String HOUSE_LIST = "/api/v1/house/list";
    public static final String HOUSE_USER_ADD = "/api/oem_app/house/user/add";

    public static final String HOUSE_USER_DELETE = "/api/oem_app/house/user/delete";
    //房间内设备列表
    public static final String ROOM_LIST = "/api/oem_app/room/list";
    //获取户户型型号高度详情
    public static final String HOUSE_GET_INFO = "/api/oem_app/house/get_house_info";


    //房间创建
    public static final String ROOM_CREATE = "/api/oem_app/room/create";
    //房间删除
    public static final String ROOM_DELETE = "/api/oem_app/room/delete";
    /**
     * Room modify lives under /api/v1/house/room, not under the oem_app room prefix used by
     * ROOM_CREATE and ROOM_DELETE.
     */
    public static final String ROOM_MODIFY = "/api/v1/house/room/modify";
    //绑定设备关联信息
    public static final String DEVICE_BIND = "/api/oem_app/show/device/bind";
    //创建定时
    public static final String TIMER_ADD = "/api/oem_app/device/timer/add";
    /**
     * The timer routes share /api/oem_app/device/timer/. SET_TIME_ZONE below extends that prefix
     * with time_zone/update.
     */
    public static final String TIMER_MODIFY = "/api/oem_app/device/timer/modify";
    public static final String TIMER_LIST = "/api/oem_app/device/timer/list";
    public static final String TIMER_DELETE = "/api/oem_app/device/timer/delete";
    public static final String BATCH_FETCH_DEVICE_VERSION = "/api/device/batch-get-device-versions";
    public static final String BATCH_GET_DEVICE_STATUS = "/api/oem_app/device/batch_get_device_status";
    public static final String SET_TIME_ZONE = "/api/oem_app/device/timer/time_zone/update";
    //场景创建
    public static final String SCENE_CREATE = "/api/oem_app/scene/create";
    //场景修改
    public static final String SCENE_UPDATE = "/api/oem_app/scene/update";

    public static final String SCENE_LIST = "/api/oem_app/scene/list";
    //场景详情
    public static final String SCENE_DETAIL = "/api/oem_app/scene/detail";

    public static final String SCENE_DELETE = "/api/oem_app/scene/delete";

    public static final String SCENE_EXECUTE = "/api/oem_app/scene/execute";
    //网关子设备列表
    public static final String DEVICE_GATEWAY_CREATE_DEVICE_LIST = "/api/oem_app/device/gateway_create_device/list";
    //APP远程现场查询
    public static final String DEVICE_GATEWAY_NODE_DETAIL = "/api/oem_app/device/list";
    //APP远程子设备操作
    public static final String DEVICE_ORDER_SEND = "/api/oem_app/device/order/send";
    /**
     * The rrpc route goes through an /api/si path rather than the oem_app order/send path just
     * above it.
     */
    public static final String DEVICE_ORDER_SEND_RRPC = "/api/si/device/rrpc";
    public static final String DEVICE_PROPERTY_LOG_COMBINE = "/api/v1/history_log/device_property_log_combine";
    //创建网关设备
    public static final String DEVICE_GATEWAY_CREATE = "/api/oem_app/gateway/create";
    //产品配网类型，设备类型
    public static final String PRODUCT_NETWORK_LIST = "api/oem_app/product/template/network/list";

    /**
     * This path and PRODUCT_NETWORK_LIST have no leading slash, while PRODUCT_PROPERTY_LIST below
     * has one. With a base URL that has a path, they resolve to different depths even though all
     * three spell api/oem_app/product.
     */
    public static final String PRODUCT_CATEGORY_LIST = "api/oem_app/product/template/all/category/list/new";

    public static final String PRODUCT_PROPERTY_LIST = "/api/oem_app/product/property/list";


    //首页显示设备列表
    public static final String DEVICE_GET_STATUS = "/api/v1/sds/get_device_status";

    /**
     * Device info uses the oem_app show prefix, as DEVICE_BIND and DEVICE_CREATE do.
     */
    public static final String FETCH_DEVICE_INFO = "/api/oem_app/show/device/info/list";
    //网关创建时扫码后拉取的产品信息
    public static final String DEVICE_PRODUCT_INFO = "/api/oem_app/product/getInfo";
    //常用设备列表
    public static final String DEVICE_FREQ_USED_LIST = "/api/oem_app/show/frequentlyUsedDevice/list";
    //常用设备排序
    public static final String DEVICE_FREQUENTLY_USED_DEVICE_SORT_MODIFY = "/api/v1/frequentlyUsedDevice/modify";
    //自定义面板排序
    public static final String DEVICE_CUSTOM_SORT_MODIFY = "/api/app/custom/sort";
    /**
     * Holds the same string as DEVICE_CUSTOM_SORT_MODIFY, so device sorting and room sorting reach
     * the same route.
     */
    public static final String ROOM_CUSTOM_SORT = "/api/app/custom/sort";
    //设备告警通知列表
    public static final String DEVICE_WARN_PROPERTY_LIST = "/api/app/warn/device_property/list";
    //设备告警通知开关
    public static final String DEVICE_WARN_PROPERTY_CLOSE_AND_OPEN = "/api/app/warn/device_property/set";
    //联动设备告警条件列表查询
    public static final String DEVICE_WARN_SENE_PROPERTY_LIST = "/api/app/scene/action/linkage_warn/list";
    //联动设备告警条件设置
    public static final String DEVICE_WARN_SENE_PROPERTY_CLOSE_AND_OPEN = "/api/app/scene/action/linkage_warn/set";
    //房间内设备控制
    public static final String ROOM_DEVICE_CONTROL = "/api/oem_app/room/device_control";
    //查看APP版本更新URL
    public static final String APP_UPDATE_URL = "/api/app/common/app_upgrade/get_version";
    public static final String REPORT_IV_SN = "/api/oem_app/ble_mesh_communication/report";

    /**
     * The email login and email registration paths keep the oem_app user prefix, but
     * AUTH_CODE_MODIFY_PSW_EMAIL below uses /api/user.
     */
    public static final String LOGIN_EMAIL = "/api/oem_app/user/email/login";
    public static final String REGISTER_EMAIL = "/api/oem_app/user/register_email";
    public static final String AUTH_CODE_REGISTER_EMAIL = "/api/oem_app/user/email/get_registe_auth_code";
    public static final String CHANGE_PWD_EMAIL = "/api/oem_app/user/email/change_password";
    public static final String AUTH_CODE_MODIFY_PSW_EMAIL = "/api/user/modify-password/auth-code";
    /**
     * This path and VALIDATE_AUTH_CODE above are different routes for checking an auth code.
     */
    public static final String CHECK_AUTH_CODE = "/api/oem_app/user/check_auth_code";


    /**
     * This path ends in info, while YK_EXPORT_INFO's path ends in import. Pair them with requests
     * by their strings, not their names.
     */
    public static final String YK_IMPORT_INFO = "/api/device/third/cloud/yaokan/info";
    public static final String YK_EXPORT_INFO = "/api/device/third/cloud/yaokan/import";
    public static final String YK_UPDATE_VIRTUAL_RC = "/api/device/third/cloud/remoteControl/setStudyId";
    public static final String YS_DEVICE_PROPERTY = "/api/device/third/cloud/property/get";
    public static final String YS_DEVICE_CONTROL = "/api/device/third/cloud/property/control";
    public static final String YS_AUTH_CHECK = "/api/user/ilifesmart/auth/check";
    public static final String YS_DEVICE_BIND = "/api/device/third/cloud/bind";
    public static final String DELETE_YS_CAMERA = "/api/device/third/cloud/delete";
    public static final String GET_LOGIN_AUTH_CODE = "/api/v1/auth/user/get_login_auth_code";
    /**
     * Differs from DEVICE_ALARM_LIST only by the missing leading slash. PUSH_ALARM_TOGGLE_SET and
     * DEVICE_ALARM_SET differ the same way, so each pair can reach different URLs when the base
     * URL has a path.
     */
    public static final String PUSH_ALARM_TOGGLE_LIST = "api/device/alarm/list";
    public static final String QUERY_FORCE_OTA_LIST = "/api/device/ota/force/list";
    public static final String QUERY_BLE_MESH_PARAMS = "/api/oem_app/house/query_ble_mesh_params";
    public static final String DEVICE_RELATIVE_INFO = "/api/device/get-device-relate-info";
    public static final String AUTHORIZED_LOGIN_DEVICE_LIST = "/api/device/query-pad";
    public static final String DEVICE_FREQUENTLY_USED_ADD = "/api/v1/frequentlyUsedDevice/add";
    public static final String DEVICE_FREQUENTLY_USED_DEVICE_DELETE = "/api/v1/frequentlyUsedDevice/delete";
    public static final String DEVICE_SDS_BIND_SERVICE = "/api/v1/sds/bindingService";
    public static final String QUERY_BLE_MESH_PIC = "/api/oem_app/ble_mesh_product/by_uuid_product_ids";
    public static final String PUSH_ALARM_TOGGLE_SET = "api/device/alarm/set";
    public static final String ADD_ONE_KEY_DEVICE = "/api/space/hotkey/device-add";
    public static final String DELETE_ONE_KEY_DEVICE = "/api/space/hotkey/device-delete";
    public static final String QUERY_ONE_KEY_DEVICE = "/api/space/hotkey/device-list";
    /**
     * The messagePush and lock paths from here down have no leading slash, so they resolve
     * relative to the base URL's path.
     */
    public static final String MESSAGE_PUSH_LIST = "api/v1/messagePush/list";
    /**
     * The constant name uses mixed case and must be referenced exactly as spelled.
     */
    public static final String MESSAGE_PUSH_Detail = "api/v1/messagePush/device/message_list";
    public static final String UNBIND_KEY = "api/v1/device/special/lock/unbind_key";
    public static final String UPDATE_KEY_INFO = "api/v1/device/special/lock/update_key";
    /**
     * Holds the same string as GET_FLOOR_HOUSE_DATA.
     */
    public static final String GET_HOUSE_FLOOR_ROOM_LIST = "/api/space/floor/room/list";
    public static final String GET_HOUSE_FLOOR_LIST_INFO = "/api/space/floor/list";
    public static final String PRODUCT_RN_DOWNLOAD = "/api/v1/oem_app/rn/download";
    public static final String RN_PANEL_UI = "/api/oem_app/product/template/app_panel_ui";

    //Get house user by house id
    public static final String GET_HOUSE_USERS = "api/v1/house/get_house_users";

    /**
     * DEVICE_CREATE uses the oem_app show device prefix, unlike DEVICE_CREATE_SINGLE_DEVICE, which
     * uses the v2 gateway prefix.
     */
    public static final String DEVICE_CREATE = "/api/oem_app/show/device/create";
    public static final String DEVICE_ALARM_LIST = "/api/device/alarm/list";
    public static final String DEVICE_ALARM_SET = "/api/device/alarm/set";
    public static final String EDIT_DEVICE_RELEVANCE = "/api/device/relevance/edit";
    public static final String DELETE_DEVICE_RELEVANCE = "/api/device/relevance/delete";
    /**
     * The lock constants from here to the end share api/v1/device/special/lock/ without a leading
     * slash, as UNBIND_KEY and UPDATE_KEY_INFO do.
     */
    public static final String LOCK_IS_OWNER = "api/v1/device/special/lock/user/is_owner";
    public static final String LOCK_KEY_LIST = "api/v1/device/special/lock/key_list";
    public static final String UPDATE_TEMP_KEY_ORDER = "api/v1/device/special/lock/update_key_order";
    public static final String ADD_TEMP_KEY_ORDER = "api/v1/device/special/lock/add_temporary_key_order";
    public static final String DELETE_KEY_ORDER = "api/v1/device/special/lock/delete_key_order";

}
