package com.dorrovo.argracesdk.scene.entity.inner;

/**
 * 场景数据详情
 */
public class ArgSceneDataDetail extends com.dorrovo.argracesdk.scene.entity.ArgSceneDetail {
}
