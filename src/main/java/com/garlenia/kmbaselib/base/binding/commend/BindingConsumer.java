/*
 * Generic single-argument callback that receives a value and returns nothing.
 */
package com.garlenia.kmbaselib.base.binding.commend;

public interface BindingConsumer<T> {
    void call(T t);
}
