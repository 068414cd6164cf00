/*
 * A typed item that flags headers; HEADER_TYPE is view type 0.
 */
package app.multitype

interface HeaderItem : ItemTyped {
    val isHeader: Boolean
    override val itemType: Int
    companion object {
        const val HEADER_TYPE = 0
    }
}
