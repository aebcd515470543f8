/*
 * A map function that unwraps BaseEntity<T> to its data in Rx chains and throws ApiException for
 * every response other than code "1" with non-null data. Codes "-2" and "-11" first post a UI
 * action: logout, or opening the profile edit screen over the top activity.
 */
package com.evtevex.utils.net.rx;

import com.blankj.utilcode.util.ThreadUtils;
import com.evtevex.utils.bean.BaseEntity;
import com.evtevex.utils.common.ExitLogin;
import com.evtevex.utils.manager.RouterManager;
import com.evtevex.utils.manager.UserManager;
import com.evtevex.utils.net.ApiException;
import com.evtevex.utils.util.FProcessUtil;

import java.util.Objects;

import io.reactivex.functions.Function;

public class RxRequestFunction<T> implements Function<BaseEntity<T>, T> {

    @Override
    public T apply(BaseEntity<T> response) {
        // Both "-2" and "-11" post their UI action through ThreadUtils.runOnUiThread and then fail the stream.
        if ("-2".equals(response.code)) {
            ThreadUtils.runOnUiThread(() -> ExitLogin.INSTANCE.exitLogin());
            throw new ApiException(response.code, response.msg);
        }
        if ("-11".equals(response.code)) {
            // requireNonNull needs UserManager to hold user info; if it holds none, the
            // NullPointerException is thrown in the UI-thread task, not into this stream.
            ThreadUtils.runOnUiThread(() -> RouterManager.Companion.openPerInfoEditActivity(FProcessUtil.INSTANCE.getTopActivity(), Objects.requireNonNull(UserManager.INSTANCE.getUserInfoBean())));
            throw new ApiException(response.code, response.msg);
        }
        if (response.data != null && "1".equals(response.code)) {
            return response.data;
        } else if (response.code.equals("2") && response.data != null) {
            throw new ApiException(response.code, response.msg, response.data);
        } else {
            throw new ApiException(response.code, response.msg);
        }
    }
}
