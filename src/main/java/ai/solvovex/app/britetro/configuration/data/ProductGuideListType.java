/*
 * Subclasses Gson's TypeToken so the generic type List<ArgProductGuide> is kept at runtime for
 * deserializing, and carries a repository reference.
 */
package ai.solvovex.app.britetro.configuration.data;

import com.google.gson.reflect.TypeToken;

import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import java.util.List;

public class ProductGuideListType extends TypeToken<List<ArgProductGuide>> {

    public final Britetro_DeviceConnectRepository repository;

    public ProductGuideListType(Britetro_DeviceConnectRepository repository) {
        this.repository = repository;
    }

}
