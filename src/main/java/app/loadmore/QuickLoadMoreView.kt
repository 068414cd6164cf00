package app.loadmore

import android.view.View
import android.view.ViewGroup
import app.util.ActivityStack
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Maps each load-more state to its own child view inside one footer layout.
 */
class QuickLoadMoreView : LoadMoreView() {
    override fun loadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun loadCompleteView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun loadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun loadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    /**
     * The four state view ids used above are looked up inside this inflated layout.
     */
    override fun createRootView(parent: ViewGroup): View {
        return ActivityStack.inflateView(parent, R.layout.brvah_quick_view_load_more)
    }
}
