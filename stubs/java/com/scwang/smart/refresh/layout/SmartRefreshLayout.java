// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel): the served 2.0.x/2.1.0 builds are made on the old android.support classes, which this AndroidX build lacks.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds its content; a pull down with the content at its top refreshes, a pull up with the content at its end
 * loads more (until finishLoadMoreWithNoMoreData, which the next finishRefresh clears). No header or footer is drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private enum State { NONE, REFRESHING, LOADING }

    private State state = State.NONE;
    private boolean enableRefresh = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null && state == State.NONE) {
            float dy = ev.getY() - downY;
            // This fires while the finger is still moving, once it passes the touch slop;
            // SmartRefreshLayout refreshes on release, after a pull past the header's trigger
            // height.
            if (dy > touchSlop && !content.canScrollVertically(-1)) {
                autoRefresh();
            } else if (dy < -touchSlop && !content.canScrollVertically(1) && !noMoreData && loadMoreListener != null) {
                state = State.LOADING;
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    @Override
    public boolean autoRefresh() {
        if (state != State.NONE || !enableRefresh) {
            return false;
        }
        state = State.REFRESHING;
        if (refreshListener != null) {
            // The listener runs at once, inside this call; the library first animates the header
            // open.
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == State.REFRESHING) {
            state = State.NONE;
            noMoreData = false;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == State.LOADING) {
            state = State.NONE;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }
}
