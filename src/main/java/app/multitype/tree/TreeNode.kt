/*
 * Base tree node; subclasses return children, which may include nulls.
 */
package app.multitype.tree

abstract class TreeNode {
    open abstract fun getChildNodes(): List<TreeNode?>
}
