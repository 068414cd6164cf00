package com.dorrovo.argracesdk.mesh.entity;

/**
 * Mesh 组信息
 */
public class ArgMeshGroupInfo {
}
