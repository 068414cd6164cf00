/*
 * Maps data-binding layout ids and binding-variable ids for this module, which registers no
 * layouts of its own. collectDependencies gives the framework the base adapters mapper, so lookups
 * can fall through to it. getLayoutId and convertBrIdToString read the two static tables in the
 * nested classes, and both getDataBinder overloads return null for every layout.
 */
package ai.solvovex.app.akeetabone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This array is empty, so get() returns 0 for any layout id and the tag check in both
   * getDataBinder overloads never throws.
   */
  public static final SparseIntArray tagCheckIds;

  static {
    tagCheckIds = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (tagCheckIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagCheckIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.sKeys.get(tag);
    // Unknown tags and null tags both map to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.sKeys.get(localId);
    return tmpVal;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  public static class BrIds {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      // Id 0 is the catch-all "_all" entry, and any other id returns null from
      // convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }
}
