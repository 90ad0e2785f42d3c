/*
 * View contract with setup hooks for observers, for data and for incoming bundle data.
 */
package com.garlenia.kmbaselib.base.viewmodel;

public interface IView {
    // 初始化监听
    void initViewObservable();

    // 初始化传递数据
    void initData();

    // 初始化获取传递过来的数据
    void initBundle();
}
