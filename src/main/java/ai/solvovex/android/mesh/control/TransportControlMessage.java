/*
 * Base type for lower transport control messages; each one reports a TransportControlMessageState,
 * whose getState gives its numeric code (0 for block acknowledgement).
 */
package ai.solvovex.android.mesh.control;

public abstract class TransportControlMessage {

    private static final String TAG = TransportControlMessage.class.getSimpleName();

    public abstract TransportControlMessageState getState();

    public enum TransportControlMessageState {

        LOWER_TRANSPORT_BLOCK_ACKNOWLEDGEMENT(0);

        private int state;

        TransportControlMessageState(final int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
