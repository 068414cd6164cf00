package ai.solvovex.android.mesh.utils;

/**
 * Vendor model attributes are two bytes, little-endian, after the tid byte; the scene attributes
 * 0xE0, 0xE1, 0xFE and 0xFF take one byte.
 */
public final class ModelAttrUtils {

    private ModelAttrUtils() {
    }

    public static boolean isSingleByteAttr(int attr) {
        return attr == 0xFF || attr == 0xFE || attr == 0xE0 || attr == 0xE1;
    }

    public static int getModelAttrLength(int modelAttr) {
        return isSingleByteAttr(modelAttr) ? 1 : 2;
    }

    /**
     * Reads the attribute that follows the tid byte in params.
     */
    public static int getModelAttr(byte[] params) {
        int first = params[1] & 0xFF;
        if (isSingleByteAttr(first) || params.length < 3) {
            return first;
        }
        return first | ((params[2] & 0xFF) << 8);
    }
}
