/*
 * Plain RecyclerView view holder; its protected constructor lets only subclasses and same-package
 * code create one.
 */
package com.garlenia.kmbaselib.vmadapter.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyBannerHolder extends RecyclerView.ViewHolder {
    protected MyBannerHolder(@NonNull View itemView) {
        super(itemView);
    }
}
