/*
 * Three ShownActivity subclasses with no members; all they do comes from ShownActivity.
 */
package com.galrilix.meet.mvvm.view.main.per

import com.galrilix.meet.mvvm.view.ShownActivity

class PerInfoEditActivity : ShownActivity()

class VoiceSignActivity : ShownActivity()

class VipActivity : ShownActivity()
