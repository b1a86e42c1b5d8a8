/*
 * Resolves the module's one data-binding layout. getDataBinder turns the app layout id into an
 * internal id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds
 * FragmentStepCounter02BindingImpl; getLayoutId goes from tag back to layout id, and
 * convertBrIdToString gives the name of a BR id.
 */
package com.sellelor.pedometer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelor.pedometer.databinding.FragmentStepCounter02BindingImpl;

import java.util.HashMap;

/**
 * Maps the module's data-binding layout (fragment_step_counter_02) to its binding class. A layout
 * is found by the tag its root carries ("layout/<name>_0"); a view without that tag is refused.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTSTEPCOUNTER02 = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_counter_02, LAYOUT_FRAGMENTSTEPCOUNTER02);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key and internal ids start at 1, so any layout
    // not listed here falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTSTEPCOUNTER02) {
        // The tag is compared as a string, so a view inflated from a different layout or variant
        // is rejected with the received tag in the message.
        if ("layout/fragment_step_counter_02_0".equals(tag)) {
          return new FragmentStepCounter02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_counter_02 is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No merge-rooted data-binding layouts in the module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside BR gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holders are initialised by the JVM only when first used, so their maps are built on the
   * first lookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_step_counter_02_0", R.layout.fragment_step_counter_02);
    }
  }
}
