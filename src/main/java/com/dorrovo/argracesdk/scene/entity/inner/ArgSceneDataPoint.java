package com.dorrovo.argracesdk.scene.entity.inner;

/**
 * 场景数据点
 */
public class ArgSceneDataPoint {
}
