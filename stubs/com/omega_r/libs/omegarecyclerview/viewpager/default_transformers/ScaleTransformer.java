// Stand-in for OmegaRecyclerView's ScaleTransformer (com.github.Omega-R:OmegaRecyclerView, a JitPack
// library not served by Maven Central). HomeFragment.showDaysPlans builds one with
// ScaleTransformer.Builder().setMaxScale(1.1f).setMinScale(0.80f).build() for its
// OmegaPagerRecyclerView: the centred page is drawn at the max scale, pages one page width or more
// away at the min scale, and pages in between at a proportional scale.
package com.omega_r.libs.omegarecyclerview.viewpager.default_transformers;

import android.view.View;

import com.omega_r.libs.omegarecyclerview.viewpager.ItemTransformer;

public class ScaleTransformer implements ItemTransformer {

    private final float maxScale;
    private final float minScale;

    private ScaleTransformer(float maxScale, float minScale) {
        this.maxScale = maxScale;
        this.minScale = minScale;
    }

    @Override
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float maxScale = 1f;
        private float minScale = 0.8f;

        /** Scale of the centred page (default 1). */
        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        /** Scale of pages one page width or more from the centre (default 0.8). */
        public Builder setMinScale(float scale) {
            minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            if (!(minScale > 0f) || minScale > maxScale) {
                throw new IllegalArgumentException(
                        "Need 0 < minScale <= maxScale, got min " + minScale + ", max " + maxScale);
            }
            return new ScaleTransformer(maxScale, minScale);
        }
    }
}
