/*
 * A tree node with an expanded flag that starts as true.
 */
package app.multitype.tree

abstract class ExpandableItem: TreeNode() {
    var expanded = true
}
