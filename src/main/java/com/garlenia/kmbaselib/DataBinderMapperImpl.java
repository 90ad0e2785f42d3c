/*
 * Maps data-binding layouts to their generated binding classes for this library module. A layout
 * id is first turned into a local index, and the root view's tag is checked against the expected
 * layout tag before the binding is built. Reverse lookups go from tag to layout id and from
 * variable id to name, and bindings from other libraries are reached through the dependency list.
 */
package com.garlenia.kmbaselib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attrs.LayoutRes;

import com.garlenia.kmbaselib.databinding.DialogShareLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray returns 0 for absent keys, and the callers
     * treat 0 as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutBindingIds = new SparseIntArray(1);
    static {
        layoutBindingIds.put(LayoutRes.dialog_share_layout, 1);
    }

    public DataBinderMapperImpl() {}

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutBindingIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag cannot be checked, so it throws instead of
                // returning null.
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case  1: {
                        // Only this exact tag string is accepted; a known layout with any other
                        // tag throws rather than returning null.
                        if("layout/dialog_share_layout_0".equals(tag)) {
                            return new DialogShareLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_share_layout is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty root array yields null before any lookup.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutBindingIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // No case is listed, so even a known layout with a tagged first root yields null
                // here.
                switch(localizedLayoutId) {
                }
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagIds.layoutIdsByTag.get(tag);
        // Unknown tags map to layout id 0, the same as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids without a registered name give null; only id 0 is registered, as "_all".
        String tmpVal = BindingVariableNames.variableNamesById.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }
    private static class BindingVariableNames {
        static final SparseArray<String> variableNamesById = new SparseArray<String>(1);
        static {
            variableNamesById.put(0, "_all");
        }
    }
    private static class LayoutTagIds {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);
        static{
            layoutIdsByTag.put("layout/dialog_share_layout_0", LayoutRes.dialog_share_layout);
        }
    }
}
