/*
 * Zip function that works step for step like ChildPropertyDescFiller, with each zipped element
 * cast to a typed Pair of product key and property list. It writes a readable description into
 * each scene result whose product key matches a Pair, then returns the same, now mutated, scenes
 * list.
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

public final class ChildPropertyDescriptionFiller implements Function {
    public final List scenes;

    public ChildPropertyDescriptionFiller(List scenes) {
        this.scenes = scenes;
    }

    @Override
    public final Object apply(Object zippedArgs) throws JSONException {
        Object[] propertyPairs = (Object[]) zippedArgs;

        int len = propertyPairs.length;
        for (int idx = 0; idx < len; ++idx) {
            Pair<String, List<ArgDeviceProperty>> productProperty = (Pair<String, List<ArgDeviceProperty>>) propertyPairs[idx];
            for (ArgSceneResult result : (List<ArgSceneResult>) scenes) {
                if (productProperty.first.equals(result.getProductKey())) {
                    List<ArgDeviceProperty> properties = productProperty.second;
                    for (ArgDeviceProperty property : properties) {
                        List<ArgDeviceChildProperty> childProperties = property.getChildPropertyList();
                        Map<String, String> valueMap = result.getValues();
                        StringBuilder descBuilder = new StringBuilder();
                        for (ArgDeviceChildProperty child : childProperties) {
                            // A child counts only when its property name is a key in the result's
                            // values; when nothing matches, the result gets an empty description.
                            if (valueMap.containsKey(child.getPropertyName())) {
                                String valueOptions = child.getPropertyValues();
                                String value = valueMap.get(child.getPropertyName());
                                // Only a non-empty option string starting with "[" is parsed. For
                                // example, value "0" against [{"value":"0","description":"Off"}]
                                // becomes "Off", and options lacking either key are passed over.
                                if (!TextUtils.isEmpty(valueOptions) && valueOptions.startsWith("[")) {
                                    JSONArray options = new JSONArray(valueOptions);
                                    for (int j = 0; j < options.length(); ++j) {
                                        JSONObject optionObj = options.getJSONObject(j);
                                        if (!optionObj.has("value") || !optionObj.has("description")) continue;
                                        if (optionObj.getString("value").equals(value)) {
                                            value = optionObj.getString("description");
                                            break;
                                        }
                                    }
                                }
                                descBuilder.append(child.getPropertyNameLabel()).append(":").append(value).append(" ");
                            }
                        }
                        // Removes the final separator space left by the loop; an empty builder is
                        // left as is.
                        if (descBuilder.length() > 0) {
                            descBuilder.deleteCharAt(descBuilder.length() - 1);
                        }
                        // This is written once per property, so for a product with several
                        // properties each write replaces the last one and the last property wins.
                        result.setKeyValueDesc(descBuilder.toString());
                    }
                }
            }
        }
        return scenes;
    }
}
