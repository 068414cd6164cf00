/*
 * Declares a singleton object whose toString returns the text kotlin.Unit.
 */
package i

object e_2 {
    override fun toString(): String {
        return "kotlin.Unit"
    }
}
