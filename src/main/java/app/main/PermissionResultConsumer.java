/*
 * Records a denied permission result as a true "location_permission_reject" flag in the permission
 * key-value store; a granted result changes nothing. The single shared instance serves every
 * subscriber.
 */
package app.main;

import app.home.helper.MmkvStore;

import io.reactivex.functions.Consumer;

/**
 * 权限回调
 */
public final class PermissionResultConsumer implements Consumer<Boolean> {

    public static final PermissionResultConsumer INSTANCE = new PermissionResultConsumer();

    @Override
    public final void accept(Boolean granted) {
        if (!granted) {
            MmkvStore.getPermissionStore().kv.putBoolean("location_permission_reject", true);
            return;
        }
    }
}
