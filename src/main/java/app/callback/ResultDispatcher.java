/*
 * Hands a result to the ResultCallback stored in the shared concurrent map under its request id,
 * logging anything the callback throws.
 */
package app.callback;

import android.os.Bundle;

import java.util.Map;

import logging.ErrorLogger;

public final class ResultDispatcher {

    public static final Map<String, ResultCallback> listeners = new java.util.concurrent.ConcurrentHashMap<>();
    public static void dispatchResult(String requestId, int resultCode, String resultKey, Bundle resultData) {
        // remove makes each registration fire at most once; an unknown or repeated id is ignored.
        ResultCallback listener = listeners.remove(requestId);
        if (listener != null) {
            try {
                listener.onResult(resultCode, resultKey, resultData);
            } catch (Throwable throwable) {
                ErrorLogger.log(throwable);
            }
        }
    }

    public interface ResultCallback {
        void onResult(int resultCode, String resultKey, Bundle resultData);
    }
}
