/*
 * Wraps a code, a message and a list of ReportItemModel entries.
 */
package com.garlenia.concentration.entity

import java.util.ArrayList

data class ReportListResult(val code: Int, val message: String, val data: ArrayList<ReportItemModel>)
