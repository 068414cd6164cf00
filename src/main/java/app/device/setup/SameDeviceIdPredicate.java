/*
 * Matches gateway candidate nodes whose device ID equals the captured node's, compared with
 * equals; a null ID on the captured node throws.
 */
package app.device.setup;

import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;

import java.util.function.Predicate;

/**
 * 判断网关候选节点是否为同一个设备
 */
public final class SameDeviceIdPredicate implements Predicate {
    public final ArgGateWayCandidateNode node;

    public SameDeviceIdPredicate(ArgGateWayCandidateNode node) {
        this.node = node;
    }

    @Override
    public final boolean test(Object obj) {
        return node.getDeviceId().equals(((ArgGateWayCandidateNode)obj).getDeviceId());
    }
}
