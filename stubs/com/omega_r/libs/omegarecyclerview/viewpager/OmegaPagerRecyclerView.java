// Stand-in for OmegaPagerRecyclerView (com.github.Omega-R:OmegaRecyclerView, a JitPack library not
// served by Maven Central). It is the "recyclerview" view of fragment_home.xml (FragmentHomeBinding,
// FragmentReportBinding). HomeFragment calls setItemTransformer(ScaleTransformer),
// addOnItemChangedListener { holder, position -> }, adapter (get/set) and scrollToPosition(int).
// It is a RecyclerView laid out as a horizontal row of pages that a PagerSnapHelper centres one at a
// time. When a page is first centred, and whenever the centred page changes (after a swipe settles,
// or after scrollToPosition), the item changed listeners are told, and after every scroll and
// layout the transformer is applied to each page according to its distance from the centre.
package com.omega_r.libs.omegarecyclerview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OmegaPagerRecyclerView extends RecyclerView {

    /** Told when a page is first centred and when a different page becomes the centred one. */
    public interface OnItemChangedListener {
        /**
         * @param holder          view holder of the newly centred page
         * @param adapterPosition its adapter position
         */
        void onItemChanged(@Nullable RecyclerView.ViewHolder holder, int adapterPosition);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    @Nullable
    private ItemTransformer itemTransformer;
    /** Adapter position of the centred page, NO_POSITION before the first layout with items. */
    private int currentItem = NO_POSITION;
    private final Runnable updateCurrentItem = this::updateCurrentItem;

    public OmegaPagerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public OmegaPagerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OmegaPagerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    /** Sets the transformer applied to every page after each scroll and layout; null removes it. */
    public void setItemTransformer(@Nullable ItemTransformer transformer) {
        itemTransformer = transformer;
        applyTransformer();
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener listener) {
        itemChangedListeners.add(listener);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // A new adapter starts a new set of pages, so its first centred page is reported too.
        currentItem = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    public void swapAdapter(@Nullable Adapter adapter, boolean removeAndRecycleExistingViews) {
        currentItem = NO_POSITION;
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
    }

    /** Jumps to the page at [position] and centres it. */
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // The linear layout manager lines the page up with the start edge; once it is laid out,
        // move it to the centre the way a settled swipe would.
        post(() -> centreSnapView());
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransformer();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            updateCurrentItem();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransformer();
        // Listeners may touch other views; let them run after this layout pass.
        removeCallbacks(updateCurrentItem);
        post(updateCurrentItem);
    }

    private void centreSnapView() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
            if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                scrollBy(distance[0], distance[1]);
            }
        }
        updateCurrentItem();
    }

    private void updateCurrentItem() {
        // A pager taken off the screen (its fragment replaced) before a posted update runs has no
        // page shown to report.
        if (!isAttachedToWindow() || getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = getChildAdapterPosition(snapView);
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = getChildViewHolder(snapView);
        for (OnItemChangedListener listener : new ArrayList<>(itemChangedListeners)) {
            listener.onItemChanged(holder, position);
        }
    }

    private void applyTransformer() {
        ItemTransformer transformer = itemTransformer;
        if (transformer == null) {
            return;
        }
        float centre = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getWidth();
            if (width == 0) {
                continue;
            }
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            transformer.transformItem(child, (childCentre - centre) / width);
        }
    }
}
