/*
 * Model contract that requires a single cleanup callback, onCleared, from each implementer.
 */
package com.garlenia.kmbaselib.base.viewmodel;

public interface IModel {
    /**
     * 清除
     */
    void onCleared();
}
