package com.espressif.iot.esptouch;

import java.util.List;

/** STAND-IN (ESPTouch library, not served by a registry): a smartconfig run. */
public interface IEsptouchTask {
    void setPackageBroadcast(boolean broadcast);

    void setEsptouchListener(IEsptouchListener listener);

    List<IEsptouchResult> executeForResults(int expectCount);

    void interrupt();

    boolean isCancelled();
}
