/*
 * Wraps the view_rank_tab_pager_text layout: a FrameLayout root whose one required child is the
 * TextView tv_tab_text. inflate creates the tree, and bind finds that child, throwing if it is
 * absent, before the private constructor stores both.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrilix.meet.R;

public final class ViewRankTabPagerTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTabText;

    private ViewRankTabPagerTextBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTabText) {
        this.rootView = rootView;
        this.tvTabText = tvTabText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRankTabPagerTextBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only path to the throw is a root without tv_tab_text.
        missingId: {
            id = R.id.tv_tab_text;
            TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
            if (tvTabText == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new ViewRankTabPagerTextBinding((FrameLayout) rootView, tvTabText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewRankTabPagerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRankTabPagerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned root is this layout. It is then added below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_rank_tab_pager_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
