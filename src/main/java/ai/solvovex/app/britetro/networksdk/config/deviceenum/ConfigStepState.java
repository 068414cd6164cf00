/*
 * States a configuration step can take: IDEL, RUNNING, STOP, WAITTING, DIE.
 */
package ai.solvovex.app.britetro.networksdk.config.deviceenum;

public enum ConfigStepState {
    IDEL, RUNNING, STOP, WAITTING, DIE;

}
