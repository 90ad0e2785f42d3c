/*
 * AppCompatImageView subclass that adds no behaviour of its own.
 */
package com.garlenia.kmbaselib.widget;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateImageView extends AppCompatImageView {
    protected RotateImageView() {
        super(null);
    }
}
