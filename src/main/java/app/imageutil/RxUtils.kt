package app.imageutil

import io.reactivex.l_2

fun <T> l_2<T>.applySchedulers(): l_2<T> {
    // subscribeOn sets where the upstream runs; observeOn moves only the downstream delivery.
    return this.subscribeOn(n8.a_2.b())
        .observeOn(t6.a_2.a())
}
