/*
 * Zip function that fills in each scene result's key-value description from the property
 * definitions of its product. Each zipped element is a Pair of a product key and that product's
 * property list. Each scene result whose product key matches is rewritten in place, and the same
 * scenes list is returned to the stream.
 */
package app.scene.listeners.rx;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dorrovo.argracesdk.scene.entity.ArgDeviceChildProperty;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;
import com.dorrovo.argracesdk.scene.entity.ArgSceneResult;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies child property descriptions to matching scene results after zipping.
 */
public final class ChildPropertyDescFiller implements Function {
    public final List scenes;

    public ChildPropertyDescFiller(List scenes) {
        this.scenes = scenes;
    }

    @Override
    public final Object apply(Object zippedArgs) throws JSONException {
        Object[] propertyPairs = (Object[]) zippedArgs;

        int len = propertyPairs.length;
        for (int idx = 0; idx < len; ++idx) {
            Pair productProperty = (Pair) propertyPairs[idx];
            for (ArgSceneResult result : (List<ArgSceneResult>) scenes) {
                if (((String) productProperty.first).equals(result.getProductKey())) {
                    List<ArgDeviceProperty> properties = (List<ArgDeviceProperty>) productProperty.second;
                    for (ArgDeviceProperty property : properties) {
                        List<ArgDeviceChildProperty> childProperties = property.getChildPropertyList();
                        Map<String, String> valueMap = result.getValues();
                        StringBuilder descBuilder = new StringBuilder();
                        // Only children whose property name is a key in the result's values
                        // contribute; a property with no matching child leaves an empty
                        // description.
                        for (ArgDeviceChildProperty child : childProperties) {
                            if (valueMap.containsKey(child.getPropertyName())) {
                                String options = child.getPropertyValues();
                                String value = valueMap.get(child.getPropertyName());
                                // With options such as [{"value":"1","description":"On"}] and a
                                // value of "1", the text shown becomes "On". Entries missing
                                // either key are skipped, and with no match the raw value stays.
                                if (!TextUtils.isEmpty(options) && options.startsWith("[")) {
                                    JSONArray arr = new JSONArray(options);
                                    for (int i = 0; i < arr.length(); ++i) {
                                        JSONObject obj = arr.getJSONObject(i);
                                        if (!obj.has("value") || !obj.has("description")) continue;
                                        if (obj.getString("value").equals(value)) {
                                            value = obj.getString("description");
                                            break;
                                        }
                                    }
                                }
                                descBuilder.append(child.getPropertyNameLabel()).append(":").append(value).append(" ");
                            }
                        }
                        // Drops the trailing space, so label a with value 5 and label b with value
                        // 7 give "a:5 b:7".
                        if (descBuilder.length() > 0) {
                            descBuilder.deleteCharAt(descBuilder.length() - 1);
                        }
                        // This is set once per property of the product, so when a product has
                        // several properties, the text from the last one is what remains.
                        result.setKeyValueDesc(descBuilder.toString());
                    }
                }
            }
        }
        return scenes;
    }
}
