/*
 * Wraps the scene's action list; the capitalised field name Action is what Gson matches in JSON,
 * since it has no @SerializedName.
 */
package com.dorrovo.argracesdk.scene.entity;

import java.io.Serializable;
import java.util.List;

public class ArgSceneInfoActions implements Serializable {

    private List<ArgSceneAction> Action;

    public List<ArgSceneAction> getAction() {
        return Action;
    }

    public void setAction(List<ArgSceneAction> action) {
        Action = action;
    }
}
