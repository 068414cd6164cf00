/*
 * Supplies the load-more footer for the adapter. getRootView inflates the footer layout, and each
 * state getter returns the matching child view from the holder, so the inflated layout is expected
 * to contain all four ids.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import app.util.ActivityStack
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuickLoadMoreView : BaseLoadMoreView() {
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        // Inflation goes through ActivityStack rather than through a LayoutInflater obtained here.
        return ActivityStack.inflateView(parent, R.layout.brvah_quick_view_load_more)
    }
}
