// Stand-in for AndroidX's DrawerLayout: start-gravity children are drawers, shown when opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.*;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    public interface DrawerListener {
        void onDrawerOpened(View drawer);
        void onDrawerClosed(View drawer);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();
    private final List<View> drawers = new ArrayList<>();
    private int lockMode;

    public DrawerLayout(Context context) { super(context); }

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((LayoutParams) child.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                child.setVisibility(GONE);
                drawers.add(child);
            }
        }
    }

    public void addDrawerListener(DrawerListener l) { listeners.add(l); }

    /**
     * Shows at once and tells every listener on each call, even when already open, unlike
     * AndroidX, which slides the drawer and reports only a change of state.
     */
    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        for (DrawerListener l : listeners) l.onDrawerOpened(drawer);
    }

    public void closeDrawer(View drawer) {
        if (!isDrawerOpen(drawer)) return;
        drawer.setVisibility(GONE);
        for (DrawerListener l : listeners) l.onDrawerClosed(drawer);
    }

    public boolean isDrawerOpen(View drawer) { return drawer.getVisibility() == VISIBLE; }

    public void setDrawerLockMode(int mode) {
        lockMode = mode;
        if (mode == LOCK_MODE_LOCKED_CLOSED) for (View drawer : drawers) closeDrawer(drawer);
    }

    public int getDrawerLockMode() { return lockMode; }
}
