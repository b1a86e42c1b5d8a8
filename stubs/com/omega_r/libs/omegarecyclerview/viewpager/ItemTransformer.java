// Stand-in for OmegaRecyclerView's pager item transformer type (com.github.Omega-R:OmegaRecyclerView,
// a JitPack library not served by Maven Central). It is the parameter type of
// OmegaPagerRecyclerView.setItemTransformer, which HomeFragment.showDaysPlans calls with a
// ScaleTransformer.
package com.omega_r.libs.omegarecyclerview.viewpager;

import android.view.View;

public interface ItemTransformer {
    /**
     * Adjusts one page view for its place in the pager.
     *
     * @param item     a page view currently attached to the pager
     * @param position distance of the page's centre from the pager's centre, in page widths:
     *                 0 is the centred page, -1 the page one to the left, 1 one to the right
     */
    void transformItem(View item, float position);
}
