package app.multitype

/**
 * Items report an integer view type so one adapter can mix row kinds.
 */
interface ItemTyped {
    val itemType: Int
}
