package app.event

/** Login state changed (type 1): posted after login and logout, received by the main screen. */
open class EventMsg(val type: Int, val target: String)

/** The stored user was reset (type 2 on logout). */
class UserStateEvent(val type: Int)
