/*
 * One ShownActivity subclass with no members; all it does comes from ShownActivity.
 */
package com.galrilix.meet.mvvm.view.main.moments

import com.galrilix.meet.mvvm.view.ShownActivity

class PiazzaDynamicSendActivity : ShownActivity()
