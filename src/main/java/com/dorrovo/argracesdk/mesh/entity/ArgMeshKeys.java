package com.dorrovo.argracesdk.mesh.entity;

/**
 * Mesh 网络密钥
 */
public class ArgMeshKeys {
}
