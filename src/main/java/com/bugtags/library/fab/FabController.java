/*
 * Drives the reporter's floating button and its horizontal menu, which live in separate overlay
 * windows. The windows are added lazily and always through a handler on the main thread. A drag
 * moves the button. On release, a timer glides it to the nearer edge and the side and height are
 * stored, so the next start places it there again. showing, locked, shownByShake and shownByEvent
 * together decide whether it is visible: a dialog lock hides it without forgetting showing, and
 * the shake and event flags decide whether it comes back on resume. Menu items close the menu and
 * send package-local broadcasts.
 */
package com.bugtags.library.fab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bugtags.library.R;
import com.bugtags.library.biz.AppState;
import com.bugtags.library.network.CachedHttpClient;
import com.bugtags.library.utils.ConfigUtils;

/**
 * The floating button over the app (in windows of its own) and its menu. The button can be
 * dragged; let go, it glides to the nearer side of the screen (dockSide 0 left, 1 right) and the
 * menu opens from that side. The menu's items send broadcasts that FabManager answers in the
 * app's current activity: report (feedback), account, restart the log; the last item hides the
 * button. A tap beside the open menu closes it.
 */
public class FabController {
    private static final String PREFS = "bugtags_fab";
    /**
     * Length of the glide to the edge, in ms; the timers step through it in fifths of a percent.
     */
    private static final long DOCK_MILLIS = 500;

    /**
     * The handler runs all window add and update tasks on the main thread, whatever thread asked
     * for them.
     */
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    final WindowManager windowManager;
    final ImageView floatingView;
    final MenuLayout menuView;
    final View rootView;
    /**
     * 48 dp in pixels: at a density of 2.0 this is 96.
     */
    final int fabSize;
    /**
     * The x positions the button docks at. Both are set in h from the current screen width.
     */
    int leftEdgeX;
    int rightEdgeX;
    /**
     * 0 means docked left and 1 docked right. Read from preferences in the constructor and stored
     * in onDockAnimationEnd.
     */
    int dockSide;
    boolean animating;
    boolean dragDisabled;
    long downTime;
    int downX;
    int downY;
    int startX;
    int startY;
    private CountDownTimer dockTimer;
    private boolean floatingAdded;
    private boolean menuAdded;
    private boolean shownByShake;
    private boolean shownByEvent;
    /**
     * Whether the button is wanted, apart from a dialog lock. d uses it to know whether to show
     * the button again.
     */
    private boolean showing;
    /**
     * Set while a dialog is up. While it is set, e records that the button is wanted but does not
     * make it visible.
     */
    private boolean locked;
    private boolean menuExpanded;

    public FabController(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The button's size in pixels. The menu items are three quarters of it, for example 72
        // when fabSize is 96.
        fabSize = (int) (48 * context.getResources().getDisplayMetrics().density);
        floatingView = new ImageView(context);
        floatingView.setImageResource(R.drawable.btg_icon_fab);
        floatingView.setTag("X-COM-BUGTAGS-FAB-VIEW-TAG");
        floatingView.setOnTouchListener(new DragTouchListener(this));
        floatingView.setOnLongClickListener(new LongPressListener(this));
        floatingView.setLayoutParams(windowParams(fabSize, fabSize));
        menuView = new HorizontalLayout(context);
        menuView.addItem(menuItem(R.drawable.btg_icon_report, new MenuClickListener(this)));
        menuView.addItem(menuItem(R.drawable.btg_icon_account, new SettingsClickListener(this)));
        menuView.addItem(menuItem(R.drawable.btg_icon_log, new ToggleClickListener(this)));
        menuView.addItem(menuItem(R.drawable.btg_icon_close, new TopClickListener(this)));
        menuView.setLayoutParams(windowParams(ViewGroup.LayoutParams.WRAP_CONTENT, fabSize));
        rootView = new View(context);
        rootView.setOnClickListener(new WindowClickListener(this));
        rootView.setLayoutParams(windowParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ConfigUtils.a(context);
        // The default is the right side at a third of the screen height, for example y 640 on a
        // screen 1920 high. A stored height is clamped in h below.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        dockSide = prefs.getInt("dock_side", 1);
        floatingParams().y = prefs.getInt("dock_y", ConfigUtils.screenHeight / 3);
        // The button's window is not added yet, so h only sets the params. They take effect when e
        // adds the window.
        h();
    }

    private WindowManager.LayoutParams windowParams(int width, int height) {
        // Android 8.0 (API 26) and later only allow TYPE_APPLICATION_OVERLAY for app overlays, and
        // earlier versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP and LEFT gravity, x and y are measured from the top left corner of the screen.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }

    private View menuItem(int icon, View.OnClickListener listener) {
        ImageView item = new ImageView(context);
        item.setImageResource(icon);
        item.setLayoutParams(new ViewGroup.LayoutParams(fabSize * 3 / 4, fabSize * 3 / 4));
        item.setOnClickListener(listener);
        return item;
    }

    final WindowManager.LayoutParams floatingParams() {
        // This is the same params object that was given to setLayoutParams, so changes written
        // into it are the ones used when the window is added or updated.
        return (WindowManager.LayoutParams) floatingView.getLayoutParams();
    }

    private int clampY(int y) {
        // Keeps the whole button on screen vertically. With screenHeight 1920 and fabSize 96, y
        // 2000 becomes 1824 and y -5 becomes 0.
        return Math.max(0, Math.min(y, ConfigUtils.screenHeight - fabSize));
    }

    /**
     * Shows the button (unless locked by a dialog).
     */
    public void e() {
        showing = true;
        // The window is added only once. Later calls only change visibility.
        if (!floatingAdded) {
            floatingAdded = true;
            handler.post(new AddFloatingViewTask(this, floatingParams()));
        }
        if (!locked) {
            floatingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the button and its menu.
     */
    public void f() {
        showing = false;
        i();
        // showing is cleared first, so a later d after a dialog does not bring the button back.
        floatingView.setVisibility(View.GONE);
    }

    /**
     * Hides the button and forgets why it was shown (shake, or the invocation event 99).
     */
    public void g() {
        shownByShake = false;
        shownByEvent = false;
        // With both flags false, l returns false and the button is not brought back on resume.
        f();
    }

    /**
     * Whether a shake brought the button up.
     */
    public boolean a() {
        return shownByShake;
    }

    /**
     * A shake: the button is shown until reset.
     */
    public void a(boolean shaken) {
        // Passing false only clears the flag. It does not hide a button that is already shown.
        shownByShake = shaken;
        if (shaken) {
            e();
        }
    }

    /**
     * Whether invocation event 99 asked for the button.
     */
    public boolean b() {
        return shownByEvent;
    }

    public void b(boolean shown) {
        shownByEvent = shown;
    }

    /**
     * Whether the button is to be shown again on resume.
     */
    public boolean l() {
        return shownByShake || shownByEvent;
    }

    /**
     * Locks the button away while a dialog is up.
     */
    public void c() {
        locked = true;
        // showing is kept, so d can restore the button. For example, e then c then d leaves it
        // visible, while f then c then d leaves it hidden.
        i();
        floatingView.setVisibility(View.GONE);
    }

    public void d() {
        locked = false;
        if (showing) {
            floatingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While a report is being sent the button is dimmed and doesn't react.
     */
    public void c(boolean busy) {
        // The dimmed state also blocks onFloatingClick, so the menu cannot open while a report is
        // being sent.
        dragDisabled = busy;
        floatingView.setAlpha(busy ? 0.4f : 1f);
    }

    /**
     * Shows the signed-in user's avatar on the button; an empty url brings back the icon.
     */
    public void a(String url) {
        if (TextUtils.isEmpty(url)) {
            floatingView.setImageResource(R.drawable.btg_icon_fab);
        } else {
            CachedHttpClient.loadImage(floatingView, url);
        }
    }

    /**
     * The screen changed (ConfigUtils read it again): the button goes back to its side.
     */
    public void h() {
        leftEdgeX = 0;
        // For example, with screenWidth 1080 and fabSize 96 the button docks at x 984 on the right
        // and x 0 on the left.
        rightEdgeX = ConfigUtils.screenWidth - fabSize;
        WindowManager.LayoutParams params = floatingParams();
        params.x = dockSide == 0 ? leftEdgeX : rightEdgeX;
        params.y = clampY(params.y);
        updateFloatingLayout(params);
        // The menu is lined up again as well, because both the button's height and the screen
        // width may have changed.
        applyDockSide();
    }

    /**
     * Whether the menu is open.
     */
    public boolean j() {
        return menuExpanded;
    }

    /**
     * Closes the menu.
     */
    public void i() {
        // Does nothing when the menu is already closed, so the many callers can call it freely.
        if (menuExpanded) {
            menuExpanded = false;
            menuView.hide();
            rootView.setVisibility(View.GONE);
            handler.post(new HideViewTask(this));
        }
    }

    /**
     * Opens the menu beside the button, with a window under it that catches taps elsewhere.
     */
    void expand() {
        menuExpanded = true;
        // The menu is lined up with the button's current side and height before it becomes
        // visible.
        applyDockSide();
        rootView.setVisibility(View.VISIBLE);
        menuView.setVisibility(View.VISIBLE);
        menuView.show();
        if (!menuAdded) {
            menuAdded = true;
            // The full-screen catcher is added before the menu, so the menu lies above it and
            // receives its own taps. Taps anywhere else fall to the catcher and close the menu.
            handler.post(new AddRootViewTask(this,
                    (WindowManager.LayoutParams) rootView.getLayoutParams()));
            handler.post(new AddMenuViewTask(this,
                    (WindowManager.LayoutParams) menuView.getLayoutParams()));
        }
    }

    /**
     * Lines the menu up with the button, opening away from the side it is docked to.
     */
    void applyDockSide() {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) menuView.getLayoutParams();
        // With RIGHT gravity x counts from the screen's right edge, so x = fabSize puts the menu
        // beside the button on either side. With fabSize 96 docked right, the menu ends 96 px from
        // the right edge, next to the button at 984 to 1080. Docked left, it starts at x 96.
        params.gravity = Gravity.TOP | (dockSide == 0 ? Gravity.LEFT : Gravity.RIGHT);
        params.x = fabSize;
        params.y = floatingParams().y;
        menuView.setDirection(dockSide == 1 ? 1 : 0);
        if (menuAdded) {
            handler.post(new UpdateMenuLayoutTask(this, params));
        }
    }

    void updateFloatingLayout(WindowManager.LayoutParams params) {
        // Before the window is added there is nothing to update. The params are already applied
        // when the add task runs.
        if (floatingAdded) {
            handler.post(new UpdateFloatingLayoutTask(this, params));
        }
    }

    void moveFloatingView(int x, int y, WindowManager.LayoutParams params) {
        // The menu is closed first because it would no longer line up with a button that is being
        // dragged.
        i();
        params.x = x;
        params.y = clampY(y);
        updateFloatingLayout(params);
    }

    /**
     * Let go at x: glides to the left edge if the button's middle is in the left half of the
     * screen, else to the right edge.
     */
    void releaseFloatingView(int x, int y, WindowManager.LayoutParams params) {
        params.x = x;
        params.y = clampY(y);
        animating = true;
        // The button's middle decides the side. With screenWidth 1080 and fabSize 96, x 400 gives
        // 448, which is below 540, so it glides left over 400 px. x 500 gives 548, so it glides
        // right over 984 - 500 = 484 px.
        if (x + fabSize / 2 < ConfigUtils.screenWidth / 2) {
            // Both timers run for 500 ms and tick every 10 ms. A negative distance, as when the
            // button lies past an edge, becomes 0.
            dockTimer = new ExpandTimer(this, DOCK_MILLIS, 10, Math.max(0, x - leftEdgeX)).start();
        } else {
            dockTimer = new CollapseTimer(this, DOCK_MILLIS, 10,
                    Math.max(0, rightEdgeX - x)).start();
        }
    }

    /**
     * How far from the edge the button still is at progress (0 to 100) of a glide over
     * distance: slowing down towards the edge.
     */
    long animationOffset(long progress, int distance) {
        double left = 1 - progress / 100.0;
        // The remaining distance falls with the square of the time left, so the button slows down
        // near the edge. For distance 200, progress 50 leaves 50 px and progress 90 leaves 2 px.
        return (long) (distance * left * left);
    }

    /**
     * Docked: the side and height are kept for the next start.
     */
    void onDockAnimationEnd() {
        // The side and height stored here are what the constructor reads at the next start.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("dock_side", dockSide).putInt("dock_y", floatingParams().y).apply();
    }

    /**
     * A touch stops a glide still running, so that it doesn't fight the finger.
     */
    void onFloatingTouched() {
        if (animating && dockTimer != null) {
            dockTimer.cancel();
            animating = false;
        }
    }

    void onFloatingClick() {
        if (dragDisabled) {
            return;
        }
        if (menuExpanded) {
            i();
        } else {
            // The menu is opened through a posted task, not directly inside the click.
            handler.post(new ExpandRunnable(this));
        }
    }

    void onFloatingLongClick() {
        // A long press skips the menu and starts a report at once.
        onMenuClick();
    }

    void onMenuClick() {
        i();
        broadcast(AppState.feedbackAction());
    }

    void onSettingsClick() {
        i();
        broadcast(AppState.accountAction());
    }

    void onToggleClick() {
        i();
        broadcast(AppState.restartLogAction());
    }

    void onTopClick() {
        // The close item clears both reasons for showing the button, so it stays hidden until
        // another shake or event.
        g();
    }

    void onWindowClick() {
        i();
    }

    private void broadcast(String action) {
        // setPackage limits delivery to receivers in this app, so other apps never see these
        // actions.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
