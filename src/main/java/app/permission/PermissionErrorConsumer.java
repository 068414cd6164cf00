/*
 * Shared error handler for permission streams; it casts the item to Throwable and logs only its
 * message.
 */
package app.permission;

import com.blankj.utilcode.util.LogUtils;

/**
 * description 权限回调错误统一处理
 */
public final class PermissionErrorConsumer implements io.reactivex.functions.Consumer {
    public static final PermissionErrorConsumer INSTANCE = new PermissionErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable t = (Throwable) obj;
        LogUtils.a(t.getMessage());
    }
}
