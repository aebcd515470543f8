/*
 * Maps a follow reply to the uid it names, for use in an RxJava map step.
 */
package com.evtevex.utils.net.rx;

import com.evtevex.utils.bean.LJ_FollowBean;

import io.reactivex.functions.Function;

public class FollowToUidFunction implements Function<LJ_FollowBean, String> {

    @Override
    public String apply(LJ_FollowBean response) {
        // Null input maps to "", since RxJava mappers must not return null.
        if (response == null) {
            return "";
        }
        return response.touid;
    }
}
