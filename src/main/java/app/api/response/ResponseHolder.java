/*
 * Wraps one response payload in a public, mutable field that may hold null.
 */
package app.api.response;

public class ResponseHolder {
    public ResponseData payload;

    public ResponseHolder(ResponseData responseData) {
        this.payload = responseData;
    }
}
