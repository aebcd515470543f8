package com.evtevex.utils.net.rx;

import io.reactivex.e_2;
import io.reactivex.i_2;

/**
 * Rx工具类
 */

public class Rx {

    /**
     * 指定上游在 IO 线程中运行，在主线程中观察
     */
    public static <T> i_2<T, T> io() {
        // A new transformer is built on each call; nothing is shared.
        return upstream -> upstream.B(x7.a.c()).q(r7.a.c());
    }
}
