package ai.solvovex.app.britetro.networksdk.protocol.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The device's soft-AP answer to the "Random" command: a hex string whose first 32 characters give
 * the AES iv and whose last 32 give the key for the frames after it.
 */
public class RandomClass {
    @SerializedName("Random")
    private String random;

    public String getRandom() {
        return random;
    }
}
