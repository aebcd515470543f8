/*
 * Bundles the three arguments of onActivityResult into one object, so they can be passed on as a
 * single value. data may be null.
 */
package com.evtevex.utils.bean;

import android.content.Intent;

public class OnActivityResultBean {
    public int requestCode;
    public int resultCode;
    public Intent data;

    public OnActivityResultBean(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
