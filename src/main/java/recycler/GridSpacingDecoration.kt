/*
 * Adds the same pixel gap on all four sides of every grid item, so adjacent items end up twice
 * that far apart.
 */
package recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(context: Context, @DimenRes dimenRes: Int) : RecyclerView.ItemDecoration() {

    /**
     * Read once, rounded to whole pixels.
     */
    private val space = context.resources.getDimensionPixelSize(dimenRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
