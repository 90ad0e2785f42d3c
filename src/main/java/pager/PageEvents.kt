package pager

/**
 * Values ViewpagerPageChangeListener hands to its scroll command.
 */
object PageEvents {

    class PageScrollEvent(
        val position: Int,
        val positionOffset: Float,
        val positionOffsetPixels: Int,
        val state: Int
    )
}
