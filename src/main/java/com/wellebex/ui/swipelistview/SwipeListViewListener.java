/*
 * Declares the callbacks of a swipeable list. They report items opening, closing and moving with
 * position and direction, front or back view clicks, dismissed positions, reaching either end of
 * the list, and choice-mode changes. onChangeSwipeMode asks for a swipe mode per position.
 */
package com.wellebex.ui.swipelistview;

public interface SwipeListViewListener {

    void onOpened(int position, boolean toRight);
    void onClosed(int position, boolean fromRight);
    void onListChanged();
    void onMove(int position, float x);
    void onStartOpen(int position, int action, boolean right);
    void onStartClose(int position, boolean right);
    void onClickFrontView(int position);
    void onClickBackView(int position);
    void onDismiss(int[] reverseSortedPositions);
    void onFirstListItem();
    void onLastListItem();
    void onUp(int position);
    void onChoiceStarted();
    void onChoiceEnded();
    void onChoiceChanged(int reverseSortedPosition, boolean checked);
    int onChangeSwipeMode(int position);

}
