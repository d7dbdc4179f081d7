package com.belvalia.call

import androidx.annotation.StringRes
import com.belvalia.bdd.R

/** The possible audio output devices, each with a sort order and a display text. */
enum class AudioDevice(
  val sort: Int = 99, // A sorted order of the constants
  @StringRes val textCode: Int = 0
) {
  /**
   * Uses the defaults, so it sorts last (99) and has no display text (0).
   */
  None(),
  Speaker(2, R.string.bdd_system_common_listItem_Speaker),
  Receiver(1, R.string.bdd_system_common_listItem_Receiver),
  Headset(0, R.string.bdd_system_common_listItem_headset),
  Bluetooth(4, R.string.bdd_system_common_listItem_bluetooth)
}
