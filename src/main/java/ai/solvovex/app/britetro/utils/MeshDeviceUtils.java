package ai.solvovex.app.britetro.utils;

import app.home.helper.ScanRecord;

public class MeshDeviceUtils {

    /**
     * Only mesh lights, whose provisioning uuid is a complete 16-bit or a partial 32-bit list,
     * answer the locate (blink) message.
     */
    public static boolean supportsLocate(String meshUuid) {
        return ScanRecord.isCompleteUuid16(meshUuid) || ScanRecord.isPartialUuid32(meshUuid);
    }
}
