package com.dorrovo.argracesdk.scene.entity.inner;

/**
 * 场景数据
 */
public class ArgSceneDataInfo extends com.dorrovo.argracesdk.scene.entity.ArgSceneInfo {
}
