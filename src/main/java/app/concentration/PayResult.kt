package app.concentration

/**
 * The map PayTask.payV2 answers: resultStatus ("9000" paid, "6001" cancelled, others failed),
 * result and memo. A missing key reads as an empty string.
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val result: String = rawResult["result"] ?: ""
    val memo: String = rawResult["memo"] ?: ""
}
