package com.garlenia.kmbaselib.vmadapter.banner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder that adds no fields or behavior beyond ViewHolder.
 */
public class MyBannerHolder extends RecyclerView.ViewHolder {
    protected MyBannerHolder() {
        super(null);
    }
}
