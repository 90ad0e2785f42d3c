/*
 * Creates the binding object for three layouts from an inflated root view and a layout resource
 * id, and answers the reverse lookups from tag to layout id and from variable id to name.
 * getDataBinder maps the resource id to a case number from 1 to 3, then requires the root's tag to
 * match before it constructs the binding.
 */
package com.garlenia.kmbaseui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.kmbaseui.databinding.ActivityGruidBindingImpl;
import com.garlenia.kmbaseui.databinding.ActivityLauncherBindingImpl;
import com.garlenia.kmbaseui.databinding.FragmentGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.garlenia.kmbaseui.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a case number; SparseIntArray.get gives 0 for an absent key, so 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.activity_gruid, 1);
    layoutIds.put(R.layout.activity_launcher, 2);
    layoutIds.put(R.layout.fragment_guide, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fragment_guide gives 3, while an unlisted id gives 0 and falls through
    // to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; any other non-null tag for this layout throws, naming the
          // value received.
          if ("layout/activity_gruid_0".equals(tag)) {
            return new ActivityGruidBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gruid is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null; otherwise only views[0] is checked, and any call that does
    // not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value used above for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give the names in BrIdLookup; SparseArray.get yields null for any other id.
    String tmpVal = BrIdLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list and five new mapper instances on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.garlenia.kmbaselib.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdLookup {
    private static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "mGruidViewModel");
      brNames.put(2, "mGuideImageViewModel");
      brNames.put(3, "mLauncherViewModel");
    }
  }

  /**
   * Java builds this table on first use from getLayoutId; its keys are the tag strings that the
   * switch compares against.
   */
  private static class LayoutIdLookup {
    private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(3);

    static {
      layoutIdsByTag.put("layout/activity_gruid_0", R.layout.activity_gruid);
      layoutIdsByTag.put("layout/activity_launcher_0", R.layout.activity_launcher);
      layoutIdsByTag.put("layout/fragment_guide_0", R.layout.fragment_guide);
    }
  }
}
