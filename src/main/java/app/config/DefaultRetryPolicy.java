package app.config;

import ble.policy.RetryPolicy;

/**
 * The retry policy that BLE provisioning steps start with.
 */
public class DefaultRetryPolicy implements RetryPolicy {
}
