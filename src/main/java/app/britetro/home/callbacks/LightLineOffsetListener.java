/*
 * Keeps the light line's height tied to how far the refresh header is pulled, minus the fragment's
 * headerOffset.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import android.widget.FrameLayout;

/**
 * Grows the light line with the pulled header once the offset passes the fragment's header offset.
 */
public class LightLineOffsetListener extends com.scwang.smart.refresh.layout.simple.SimpleMultiListener {
    public final Britetro_HomeV1Fragment fragment;

    public LightLineOffsetListener(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader refreshLayout, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        int currentOffset = Math.abs(offset);
        int targetHeight = currentOffset - fragment.headerOffset;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragment.binding.lightLine.getLayoutParams();
        // Example: offset -180 with headerOffset 60 gives 120. Offset 40 gives -20, which is
        // clamped to 0 so the line collapses instead of taking a negative height.
        params.height = Math.max(targetHeight, 0);
        fragment.binding.lightLine.setLayoutParams(params);
    }
}
