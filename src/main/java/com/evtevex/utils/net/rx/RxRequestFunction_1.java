package com.evtevex.utils.net.rx;

import com.evtevex.utils.bean.LJ_FollowBean;

import s7.o_2;

public class RxRequestFunction_1 implements o_2<LJ_FollowBean, String> {

    @Override
    public String apply(LJ_FollowBean response) {
        // Null input maps to "", since RxJava mappers must not return null.
        if (response == null) {
            return "";
        }
        return response.touid;
    }
}
