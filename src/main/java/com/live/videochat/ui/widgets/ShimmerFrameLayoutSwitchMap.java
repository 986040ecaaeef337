/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.live.videochat.ui.widgets;

public class ShimmerFrameLayoutSwitchMap {
}
