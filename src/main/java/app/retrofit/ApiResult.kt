package app.retrofit

/** The envelope of the suspend API calls: code (ApiCodes.successCode on success), data, msg or message. */
data class ApiResult<T>(val code: Int, val data: T?, val msg: String?, val message: String?)
