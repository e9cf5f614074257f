// Stand-in for groupie's kotlin-android-extensions items (not served here).
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

/**
 * Unlike groupie's, this holder has no containerView.
 */
open class GroupieViewHolder(itemView: View) : com.xwray.groupie.GroupieViewHolder(itemView)

abstract class Item : com.xwray.groupie.Item<GroupieViewHolder>() {
    override fun createViewHolder(itemView: View) = GroupieViewHolder(itemView)
}
