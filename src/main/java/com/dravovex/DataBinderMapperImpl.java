/*
 * Resolves a layout resource id to its generated binding in two steps: INTERNAL_LAYOUT_ID_LOOKUP
 * turns the resource id into a small local constant, then getDataBinder checks that the inflated
 * root's tag names that same layout before building AdapterItemProgressDayBindingImpl. getLayoutId
 * works the other way, from a root tag to the resource id, and convertBrIdToString names
 * binding-variable ids. The two nested holders fill their maps once, when each class is first
 * used.
 */
package com.dravovex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovex.databinding.AdapterItemProgressDayBindingImpl;

import java.util.HashMap;

/**
 * Maps the app's data-binding layouts to their binding classes. A layout is found by the tag its
 * root carries ("layout/<name>_0"); a view without that tag is refused.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADAPTERITEMPROGRESSDAY = 1;

  /**
   * SparseIntArray.get returns 0 for a key it doesn't hold, so any layout missing from this table
   * reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_progress_day, LAYOUT_ADAPTERITEMPROGRESSDAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout isn't one of this module's, so the method skips the tag check
    // and returns null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_ADAPTERITEMPROGRESSDAY) {
        // The tag must match exactly; a root carrying any other tag throws rather than being bound
        // with this layout's views.
        if ("layout/adapter_item_progress_day_0".equals(tag)) {
          return new AdapterItemProgressDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_progress_day is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No merge-rooted data-binding layouts in the app.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keyed by root tag; it holds the same layout as INTERNAL_LAYOUT_ID_LOOKUP, looked up from the
   * tag instead of the resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/adapter_item_progress_day_0", R.layout.adapter_item_progress_day);
    }
  }
}
