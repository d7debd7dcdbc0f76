// Stand-in for the maker's framework wrishband.rio (utils.OnDoubleClickListener).
package wrishband.rio.utils;

public interface OnDoubleClickListener {
    void onFirstClick();

    void onSecondClick();
}
