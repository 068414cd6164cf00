package ble.policy;

/**
 * How often a BLE step may be tried again.
 */
public interface RetryPolicy {
}
