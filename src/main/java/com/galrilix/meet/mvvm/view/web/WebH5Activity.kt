/*
 * One ShownActivity subclass with no members; all it does comes from ShownActivity.
 */
package com.galrilix.meet.mvvm.view.web

import com.galrilix.meet.mvvm.view.ShownActivity

class WebH5Activity : ShownActivity()
