/*
 * Base for the light copy commands. It holds a model attribute and an optional payload, and frames
 * them as a two-byte little-endian attribute followed by the payload. Subclasses either receive
 * the payload at construction or override getData to build it. getMessageData caches the result in
 * data, and resetData clears that cache so paged subclasses rebuild each page. A retry counter set
 * by resetRetry is consumed one unit per call to retry.
 */
package ai.solvovex.android.mesh.data.gatt;

import ai.solvovex.android.mesh.utils.MeshParserUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GattMessage {
    public static final int LIGHT_COPY_SCENE = 0xFF80;

    public static final int LIGHT_COPY_GROUP = 0xFF81;

    public static final int LIGHT_COPY_BASE_PARAMS = 0xFF82;

    /**
     * Source-retention lint hint on the one-argument constructor; it is not checked at runtime.
     */
    @IntDef({
            LIGHT_COPY_SCENE,
            LIGHT_COPY_GROUP,
            LIGHT_COPY_BASE_PARAMS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface GattModelAttr {
    }

    private int modelAttr;

    private int retry = 0;

    public byte[] data;

    public GattMessage(@GattModelAttr int modelAttr) {
        this(modelAttr, (byte[]) null);
    }

    public GattMessage(int modelAttr, @NonNull String data) {
        this(modelAttr, MeshParserUtils.toByteArray(data));
    }

    public GattMessage(int modelAttr, byte[] data) {
        this.modelAttr = modelAttr;
        this.data = data;
    }

    /**
     * On first call, fills the cache from getData. A null payload yields just the attribute:
     * LIGHT_COPY_SCENE alone gives 0x80 0xFF.
     */
    public final byte[] getMessageData() {
        if (this.data == null) {
            this.data = getData();
        }

        // two leading bytes hold the model attribute
        int length = 2;
        if (this.data != null) {
            length += this.data.length;
        }

        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) modelAttr);
        if (this.data != null) {
            buffer.put(this.data);
        }

        return buffer.array();
    }

    public byte[] getData() {
        return data;
    }

    public int getModelAttr() {
        return modelAttr;
    }

    public int getRetry() {
        return retry;
    }

    public void resetData() {
        data = null;
    }

    public void resetRetry(int retry) {
        this.retry = retry;
    }

    /**
     * Post-decrement: after resetRetry(2) it returns true twice, then false, while the counter
     * keeps dropping below zero.
     */
    public boolean retry() {
        return retry-- > 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Also fills the payload cache as a side effect of building the hex text.
        return MeshParserUtils.bytesToHex(getMessageData());
    }
}
