package com.garlenia.kmbaselib.base.binding.commend;

/**
 * Callback that takes no value and returns nothing.
 */
public interface BindingAction {
    void call();
}
