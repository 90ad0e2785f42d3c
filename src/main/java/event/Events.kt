package event

import app.event.EventMsg

/** Posted after a login: reaches the EventMsg subscribers and the H5 page waiting for the login. */
class LoginEvent(type: Int, target: String) : EventMsg(type, target)

/** Switches the main screen's tab (type 1: Mine). */
class TabSwitchEvent(val type: Int, val target: String)

/** A name edited on the name editor; title says which name (昵称 or the child's name). */
class EditNameEvent(val name: String, val title: String)
