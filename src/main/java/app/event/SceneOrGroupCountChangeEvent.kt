/*
 * Carries a scene or group count change with an optional id. Equality and hash code depend only on
 * isAdd, so events with different counts or ids compare equal.
 */
package app.event

class SceneOrGroupCountChangeEvent(var count: Int, val isAdd: Boolean) {
    var id: String = ""

    constructor(id: String, count: Int, add: Boolean) : this(count, add) {
        this.id = id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneOrGroupCountChangeEvent) return false
        return isAdd == other.isAdd
    }

    override fun hashCode(): Int {
        return if (isAdd) 1 else 0
    }

    override fun toString(): String {
        return "SceneOrGroupCountChangeEvent(isAdd=$isAdd)"
    }
}
