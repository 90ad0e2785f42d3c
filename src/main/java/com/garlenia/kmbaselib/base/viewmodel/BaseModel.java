/*
 * Base model whose cleanup hook does nothing, for subclasses to override.
 */
package com.garlenia.kmbaselib.base.viewmodel;

public class BaseModel implements IModel {

    @Override
    public void onCleared() {
    }
}
