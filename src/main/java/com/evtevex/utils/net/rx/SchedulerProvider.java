package com.evtevex.utils.net.rx;

import io.reactivex.Scheduler;
import io.reactivex.t_2;

import x7.a;

public class SchedulerProvider {

    private static SchedulerProvider INSTANCE;

    private SchedulerProvider() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SchedulerProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SchedulerProvider();
        }
        return INSTANCE;
    }

    public <T> t_2<T, T> applySchedulers() {
        // Upstream subscribes on io(), and results are delivered on ui().
        return upstream -> upstream
                .subscribeOn(io())
                .observeOn(ui());
    }

    public Scheduler ui() {
        return r7.a.c();
    }

    public Scheduler computation() {
        return a.a();
    }

    public Scheduler io() {
        return a.c();
    }
}
