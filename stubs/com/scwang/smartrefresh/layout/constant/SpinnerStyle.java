/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: how a
 * refresh header or footer moves while the list is pulled. */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
