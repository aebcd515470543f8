/*
 * Binds the ranking-info layout, whose root is a single TextView with no child views, so binding
 * is only a cast of the root.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrilix.meet.R;

public final class ActivityRankingInfoBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ActivityRankingInfoBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankingInfoBinding bind(@NonNull View rootView) {
        // Checked by hand because the annotation does not stop Java callers from passing null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with ClassCastException.
        return new ActivityRankingInfoBinding((TextView) rootView);
    }

    @NonNull
    public static ActivityRankingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with false so that its layout params apply to the root; the view is
        // then added by hand. attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_ranking_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
