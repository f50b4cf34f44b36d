/*
 * Contract for child pages that report whether they are at the top and whether they can scroll in
 * each direction.
 */
package com.wellebex.ui.layout;

/**
 * 可滚动的子页面：父布局据此决定拖动由谁处理
 */
public interface IFragmentScrollListener {

    boolean isScrollTop();

    void canChildScrollUp(boolean canScroll);

    void canChildScrollDown(boolean canScroll);
}
