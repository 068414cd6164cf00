/*
 * Empty ApiCallbacks subclass that adds nothing to the inherited static notice flags and methods.
 */
package app.device.api;

public class HouseApiSession extends ApiCallbacks {
}
