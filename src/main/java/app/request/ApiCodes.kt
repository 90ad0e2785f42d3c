package app.request

/** The one success code of the API envelopes; the raw-body checks compare with the same 200. */
object ApiCodes {
    const val successCode = 200
}
