/*
 * Lists the three call modes: Default, Audio and Video.
 */
package com.belvalia.call

enum class Mode {
    Default,
    Audio,
    Video
}
