/*
 * Service driven entirely by start intents. Each intent's "start_type" extra picks an action on
 * the FabController, and START_TYPE_SET_INVOCATION switches the invocation mode held in mEvent.
 * Modes 1, 2 and 99 are handled: mode 1 adds a ShakeDetector whose shakes call the controller, and
 * mode 99 remembers the mode before it and restores that mode on reset. Resume, pause, reset, lock
 * and unlock each branch on mEvent, and any other mode makes them do nothing.
 */
package com.bugtags.library;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.bugtags.library.biz.AppState;
import com.bugtags.library.fab.FabController;
import com.bugtags.library.utils.ConfigUtils;
import com.bugtags.library.utils.DebugLog;
import com.squareup.seismic.ShakeDetector;

public class BugtagsService extends Service implements ShakeDetector.Listener {

    public static final String URL_KEY = "url";
    public static final String START_TYPE_KEY = "start_type";

    public static final String INVOCATION_EVENT_TYPE_KEY = "invocation_event_type";
    public static final String INVOCATION_EVENT_START_TYPE_KEY = "invocation_event_start_type";


    /**
     * Values of the start_type extra. A missing extra reads as 0, which matches no case, so such
     * an intent does nothing.
     */
    public static final int START_TYPE_URL = 100;
    public static final int START_TYPE_RESUME = 1;
    public static final int START_TYPE_PAUSE = 2;
    public static final int START_TYPE_RESET = 3;
    public static final int START_TYPE_LOCK = 4;
    public static final int START_TYPE_UNLOCK = 5;
    public static final int START_TYPE_SHOW_PROGRESS = 6;
    public static final int START_TYPE_HIDE_PROGRESS = 7;
    public static final int START_TYPE_SET_INVOCATION = 9;

    /**
     * Marks mPreviousEvent as holding no saved mode; it is also the event used if the invocation
     * extra cannot be read as an int.
     */
    private static final int EVENT_ILLEGAL = -1;

    private SensorManager mSensorManager;
    private ShakeDetector mShakeDetector;
    private FabController mFab;

    /**
     * Starts at 0, which no lifecycle method handles, so resume and pause do nothing until
     * setEvent runs.
     */
    private int mEvent;
    private int mPreviousEvent = EVENT_ILLEGAL;


    @Override public void onCreate() {
        super.onCreate();
        mFab = new FabController(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int type = intent.getIntExtra(START_TYPE_KEY, 0);
            DebugLog.c("onStartCommand type is: " + type);
            // The URL is applied only when the extra is present; type 100 then reaches the switch
            // default and does nothing more.
            if (type == START_TYPE_URL && intent.getStringExtra(URL_KEY) != null) {
                mFab.a(intent.getStringExtra(URL_KEY));
            }

            // A set-invocation intent without the event extra falls into the switch, where 9
            // matches no case, so it is ignored.
            if (type == START_TYPE_SET_INVOCATION && intent.hasExtra(INVOCATION_EVENT_TYPE_KEY)) {
                setEvent(intent.getIntExtra(INVOCATION_EVENT_TYPE_KEY, EVENT_ILLEGAL), intent.getBooleanExtra(INVOCATION_EVENT_START_TYPE_KEY, false));
            } else {
                switch (type) {
                    case START_TYPE_RESUME:
                        onResume();
                        break;
                    case START_TYPE_PAUSE:
                        onPause();
                        break;
                    case START_TYPE_RESET:
                        onReset();
                        break;
                    case START_TYPE_LOCK:
                        onLock();
                        break;
                    case START_TYPE_UNLOCK:
                        onUnlock();
                        break;
                    case START_TYPE_SHOW_PROGRESS:
                        mFab.c(true);
                        break;
                    case START_TYPE_HIDE_PROGRESS:
                        mFab.c(false);
                        break;
                    default:
                        break;
                }
            }

        }

        // If the process is killed, the service is not re-created until a new start intent
        // arrives.
        return START_NOT_STICKY;
    }

    /**
     * Calls mFab.f() and mShakeDetector.stop() for the old mode before switching. When initial is
     * true, onResume is skipped, so the new mode waits for a later START_TYPE_RESUME.
     */
    public void setEvent(int event, boolean initial) {
        DebugLog.c("setEvent :" + event + " fromStart:" + initial);
        // The old mode is saved before mEvent is overwritten, so entering mode 99 can remember
        // what to return to.
        int lastEvent = mEvent;
        mEvent = event;

        if (mFab != null) {
            mFab.f();
        }
        if (mShakeDetector != null) {
            mShakeDetector.stop();
        }
        if (!initial) {
            onResume();
        }

        // Example: in mode 1, setEvent(99, false) stores 1 in mPreviousEvent; a later reset in
        // mode 99 calls setEvent(1, false) and clears the saved value.
        if (event == 99) {
            mPreviousEvent = lastEvent;
            if (mFab != null) mFab.b(true);
        }

    }


    private void onResume() {
        if (mEvent == 2) {
            if (mFab != null) {
                if (mFab.j()) {
                    mFab.i();
                }
                mFab.e();
            }
        } else if (mEvent == 1) {
            // The sensor manager and detector are created on the first mode-1 resume and then
            // reused. setEvent and onPause only stop the detector, so later resumes restart the
            // same instance.
            if (mShakeDetector == null) {
                mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
                mShakeDetector = new ShakeDetector(this);
            }
            mShakeDetector.start(mSensorManager);

            if (mFab != null && mFab.l()) {
                mFab.e();
            }
        } else if (mEvent == 99) {
            if (mFab != null) {
                if (mFab.j()) {
                    mFab.i();
                }
            }
            if (mFab != null && mFab.l()) {
                mFab.e();
            }
        }
    }

    /**
     * Mirrors onResume per mode; mode 1 also stops shake detection while paused.
     */
    private void onPause() {
        if (mEvent == 2) {
            if (mFab != null) {
                mFab.f();
            }
        } else if (mEvent == 1) {
            if (mShakeDetector != null) {
                mShakeDetector.stop();
            }

            if (mFab != null) {
                mFab.f();
            }
        } else if (mEvent == 99) {
            if (mFab != null) {
                mFab.f();
            }
        }

    }

    /**
     * Reset, lock and unlock use mFab without null checks, so they need onCreate to have run. Mode
     * 2 always acts, mode 1 acts only when mFab.a() is true, and mode 99 only when mFab.b() is
     * true.
     */
    private void onReset() {
        if (mEvent == 2) {
            mFab.g();
        } else if (mEvent == 1) {
            if (mFab.a()) {
                mFab.g();
            }
        } else if (mEvent == 99) {
            if (mFab.b()) {
                mFab.g();
            }
            // Restores the mode saved on entering 99 and clears it, so a second reset does not
            // switch again. Passing initial false also resumes the restored mode.
            if (mPreviousEvent != EVENT_ILLEGAL) {
                setEvent(mPreviousEvent, false);
                mPreviousEvent = EVENT_ILLEGAL;
            }
        }
    }

    private void onLock() {
        if (mEvent == 2) {
            mFab.c();
        } else if (mEvent == 1) {
            if (mFab.a()) {
                mFab.c();
            }
        } else if (mEvent == 99) {
            if (mFab.b()) {
                mFab.c();
            }
        }
    }

    private void onUnlock() {
        if (mEvent == 2) {
            mFab.d();
        } else if (mEvent == 1) {
            if (mFab.a()) {
                mFab.d();
            }
        } else if (mEvent == 99) {
            if (mFab.b()) {
                mFab.d();
            }
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ConfigUtils.a(this);
        mFab.h();
        DebugLog.c("config: ", newConfig);
        // The locale string reaches AppState.b only when the new configuration carries a locale.
        if (newConfig.locale != null) {
            AppState.b(newConfig.locale.toString());
        }
    }

    /**
     * Returning null means clients cannot bind; the service is reached only through start intents.
     */
    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * ShakeDetector calls this on a shake, which can happen only while mode 1 has the detector
     * started.
     */
    @Override public void hearShake() {
        mFab.a(true);
    }
}
