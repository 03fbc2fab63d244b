// Stand-in for the colour picker library's observer, which no registry here serves.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser);
}
