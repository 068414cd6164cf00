package app.device.api;


import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

/** Parses the text obtained for the given string into a list. */
public final class JsonListParser implements Function {
    public final VirtualDeviceLoader repository;

    public JsonListParser(VirtualDeviceLoader repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        String key = (String) obj;
        Objects.requireNonNull(repository);
        // The element type comes from a VirtualDeviceListType built on the repository checked just
        // above.
        return (List) com.blankj.utilcode.util.GsonUtils.fromJson(com.blankj.utilcode.util.ResourceUtils.readAssets2String(key), new VirtualDeviceListType(repository).getType());
    }
}
