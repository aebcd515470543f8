/*
 * Binds the activity_ranking_list_for layout: a LinearLayout root with back and help icons, a
 * SlidingTabLayout and a ViewPager. bind resolves the four ids one after another, stopping at the
 * first absent view and throwing with its resource name; otherwise it wraps them together with the
 * cast root. Both inflate overloads end in bind, so a layout edit that drops or retypes one of
 * these views fails at inflation time.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.galrilix.meet.R;

public final class ActivityRankingListForBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ifvBack;

    @NonNull
    public final ImageView ifvRankHelp;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityRankingListForBinding(@NonNull LinearLayout rootView, @NonNull ImageView ifvBack, @NonNull ImageView ifvRankHelp, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ifvBack = ifvBack;
        this.ifvRankHelp = ifvRankHelp;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankingListForBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only path to the throw; reaching the end of the block
        // returns a binding.
        missingId: {
            id = R.id.ifv_back;
            ImageView ifvBack = ViewBindings.findChildViewById(rootView, id);
            if (ifvBack == null) {
                break missingId;
            }

            id = R.id.ifv_rank_help;
            ImageView ifvRankHelp = ViewBindings.findChildViewById(rootView, id);
            if (ifvRankHelp == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // Typed as SlidingTabLayout: if the layout puts another tab widget under tab_layout,
            // the assignment fails with ClassCastException, not with the missing-view error.
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ActivityRankingListForBinding((LinearLayout) rootView, ifvBack, ifvRankHelp, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityRankingListForBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankingListForBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false and applied by hand, so a null parent with true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_ranking_list_for, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
