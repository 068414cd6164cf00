/*
 * Lists the property keys that count as switch-like, each holding the exact string it matches, and
 * offers a lookup over them.
 */
package ai.solvovex.app.britetro.constant;

public enum  SwitchKey {
    SWITCH("Switch"),
    SWITCH_1("Switch_1"),
    SWITCH_2("Switch_2"),
    SWITCH_3("Switch_3"),
    SWITCH_4("Switch_4"),
    SWITCH_LOW("switch"),
    LED_SWITCH("led_switch_1"),
    SWITCH_MULTIPLE("SwitchMultiple"),
    SWITCH_CURTAIN("CurtainPosition"),
    SCENE_SWITCH_1("SceneKeyValue_1"),
    SCENE_SWITCH_2("SceneKeyValue_2"),
    SCENE_SWITCH_3("SceneKeyValue_3"),
    SCENE_SWITCH_4("SceneKeyValue_4");


    private String value;

    SwitchKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares case-sensitively against each constant's value in turn, so SWITCH ("Switch") and
     * SWITCH_LOW ("switch") are separate entries. A null key returns false, because equals(null)
     * is false.
     */
    public static boolean isSwitchProperty(String key){
        for (SwitchKey temp: values()){
            if (temp.getValue().equals(key)){
                return true;
            }
        }
        return false;
    }
}
