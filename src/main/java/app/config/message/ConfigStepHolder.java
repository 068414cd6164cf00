/*
 * A node in a singly linked chain of configuration steps. ConfigTask.dispatchPending treats a null
 * next as the end of the chain.
 */
package app.config.message;

import ai.solvovex.app.britetro.networksdk.config.deviceenum.ConfigStepName;

public class ConfigStepHolder {

    public ConfigStepHolder(ConfigStepName stepName, int id) {
        this.stepName = stepName;
    }

    public ConfigStepName stepName;
    public ConfigStepHolder next;
}
