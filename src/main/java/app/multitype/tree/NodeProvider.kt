/*
 * Lets an object hand out the tree node it represents.
 */
package app.multitype.tree

interface NodeProvider {
    fun getNode(): TreeNode
}
