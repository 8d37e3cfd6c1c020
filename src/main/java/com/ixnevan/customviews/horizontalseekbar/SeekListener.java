/*
 * Empty interface; VerticalSeekBar holds a reference of this type.
 */
package com.ixnevan.customviews.horizontalseekbar;

public interface SeekListener {
}
