/*
 * Supplies reusable transformers that set the threads an observable subscribes on and delivers its
 * results on.
 */
package com.garlenia.kmbaselib.business.network;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulersHelper {
    public static <T> ObservableTransformer<T,T> io_Scheduler(){
        // Both upstream work and downstream results stay on the io scheduler.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    public static <T> ObservableTransformer<T,T> io_main(){
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
