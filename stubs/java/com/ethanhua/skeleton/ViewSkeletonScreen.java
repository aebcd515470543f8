// Stand-in for Skeleton (com.ethanhua:skeleton), not served by Maven Central: swaps a view for a placeholder layout.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/** Puts the placeholder in the bound view's place in its parent (same index and layout params); hide() puts the view back. No shimmer is drawn. */
public class ViewSkeletonScreen implements SkeletonScreen {
    private final View view;
    private final int layout;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        view = builder.view;
        layout = builder.layout;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null || skeleton != null) {
            return;
        }
        int index = parent.indexOfChild(view);
        skeleton = LayoutInflater.from(view.getContext()).inflate(layout, parent, false);
        parent.removeView(view);
        parent.addView(skeleton, index, view.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        int index = parent.indexOfChild(skeleton);
        parent.removeView(skeleton);
        parent.addView(view, index, view.getLayoutParams());
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layout;

        public Builder(View view) {
            this.view = view;
        }

        /** Accepted for the real API; the stand-in never draws a shimmer. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder load(@LayoutRes int layout) {
            this.layout = layout;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
