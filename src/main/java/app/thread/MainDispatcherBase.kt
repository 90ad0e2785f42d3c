/*
 * Sealed base type combining MainCoroutineBase and DelayInterface.
 */
package app.thread

import app.coroutine.DelayInterface
import app.coroutine.MainCoroutineBase

sealed class MainDispatcherBase : MainCoroutineBase(), DelayInterface {

}
