/*
 * Declares a hook that receives an optional route and a response and may return a request to send
 * next, with a do-nothing default in the companion.
 */
package app.auth

import java.io.IOException
import okhttp3.internal.authenticator.JavaNetAuthenticator

interface ResponseAuthenticator {

    @Throws(IOException::class)
    fun authenticate(route: Route?, response: Response): Request?

    companion object NoAuthenticators {
        @JvmField
        val defaultAuthenticator: ResponseAuthenticator = NullAuthenticator()

        init {
            JavaNetAuthenticator()
        }

        // Returns null for every response, so no follow-up request is ever produced.
        private class NullAuthenticator : ResponseAuthenticator {
            override fun authenticate(route: Route?, response: Response): Request? = null
        }
    }

}
