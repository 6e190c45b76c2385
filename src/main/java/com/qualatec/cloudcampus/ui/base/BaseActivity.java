/*
 * Base activity that builds each screen from a shared wrapper layout, with or without a title bar,
 * and inflates the subclass layout into its content frame. It then calls initData and initViews in
 * that order. For a logged-in user, it then loads the subclass's required config types through an
 * Rx chain (ConfigMapFunc, ConfigFilterSubscribe, ConfigLoadCallback). That chain ends in
 * onConfigLoaded via LoadSuccessAction, or finishes the activity via ConfigErrorAction. It also
 * keeps the resumed instance in a static field, forwards lifecycle and touch events to analytics
 * and Bugtags, registers with EventBus on request, and tracks dialogs so they can be dismissed on
 * destroy.
 */
package com.qualatec.cloudcampus.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.bugtags.library.Bugtags;
import com.google.common.collect.Lists;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.injection.component.ActivityComponent;
import com.qualatec.cloudcampus.injection.component.ActivityComponentBuilder;
import com.qualatec.cloudcampus.injection.provider.ActivityModule;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import rx.Observable;

/**
 * 基类Activity
 *
 * @className: BaseActivity
 * @classDescription: 基类Activity
 */
public abstract class BaseActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();
    public ImageLoader imageLoader;
    /**
     * Static handle on the resumed activity: set in onResume and cleared in onPause, so
     * getCurrentActivity returns null while no BaseActivity is in the foreground.
     */
    private static BaseActivity currentActivity = null;
    private com.afollestad.materialdialogs.MaterialDialog progressDialog;
    /**
     * Package-private so DismissRunnable can dismiss it; each showDelayedDialog call replaces it.
     */
    com.afollestad.materialdialogs.MaterialDialog delayedDialog;
    private ActivityComponent injectionComponent;
    private View contentView;
    /**
     * Dialogs registered through addDialog; onDestroy dismisses any that are still showing and
     * then empties the list.
     */
    private List<com.afollestad.materialdialogs.MaterialDialog> dialogs = Lists.newArrayList();
    public BaseActivity(){
        // The shared ImageLoader singleton is captured at construction, before onCreate runs.
        imageLoader = ImageLoader.getInstance();
    }

    public static BaseActivity getCurrentActivity(){
        return currentActivity;
    }

    public abstract void initData(Bundle savedInstanceState);
    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getApplication().init();
        if(hasTitleBar()){
            //使用title
            contentView = getLayoutInflater().inflate(R.layout.activity_base_title,null);
        }else{
            //不使用title
            contentView = getLayoutInflater().inflate(R.layout.activity_base_notitle,null);
        }
        // The subclass layout goes into the wrapper's content frame; if the wrapper has no
        // R.id.content view, the subclass layout is skipped and only the wrapper is shown.
        FrameLayout content = (FrameLayout)contentView.findViewById(R.id.content);
        if(content!=null){
            getLayoutInflater().inflate(getLayoutId(),content);
        }
        this.setContentView(contentView);
        setSwipeBackEnable(isSwipeBackEnabled());
        // Binding comes after setContentView so the annotated views can be found, and before
        // initData and initViews so subclasses can use them there.
        ButterKnife.bind(this);
        this.initData(savedInstanceState);
        this.initViews();
        // Required configs are requested only when an account is logged in.
        if(AccountManager.getInstance().isLoggedIn()) {
            loadRequiredConfigs();
        }
    }

    /**配置加载*/
    private void loadRequiredConfigs() {
        // Emits the subclass list once (null by default) and flatMaps it into the config-loading
        // observable. Binding to the lifecycle ends the subscription when the activity is torn
        // down. Success goes to LoadSuccessAction and any error to ConfigErrorAction.
        Observable.just(getRequiredConfigs())
                .flatMap(new ConfigMapFunc(this))
                .compose(BaseActivity.this.bindToLifecycle())
                .subscribe(new LoadSuccessAction(this),
                        new ConfigErrorAction(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getSimpleName());
        com.umeng.analytics.MobclickAgent.onResume(this);
        // Guarded by isRegistered because onResume runs on each return to the foreground while
        // unregistering happens only in onDestroy, and EventBus rejects registering the same
        // subscriber twice.
        if(isEventBusEnabled()&&!de.greenrobot.event.EventBus.getDefault().isRegistered(this))
            de.greenrobot.event.EventBus.getDefault().register(this);
        Bugtags.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentActivity = null;
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getSimpleName());
        com.umeng.analytics.MobclickAgent.onPause(this);
        Bugtags.onPause(this);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch event is reported to Bugtags before normal dispatch; the return value is the
        // framework's own.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }

    public abstract int getLayoutId();

    public boolean hasTitleBar() {
        return false;
    }

    public boolean isEventBusEnabled(){
        return false;
    }

    public boolean isSwipeBackEnabled(){
        return true;
    };

    public boolean isTranslucentStatusBar(){
        return false;
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the progress dialog here also removes it from the dialog list before the loop
        // below runs.
        dismissProgressDialog();
        if(isEventBusEnabled()&&de.greenrobot.event.EventBus.getDefault().isRegistered(this))
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        //dialog清除
        for (com.afollestad.materialdialogs.MaterialDialog dialog:dialogs){
            // Null entries and dialogs already hidden are skipped; the list is cleared afterwards
            // so it holds no dialogs past destroy.
            if(dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }

    public int getTitleBackgroundColor(){
        // Returns a color resource id, not a resolved color value.
        return R.color.title_background;
    }

    //显示、隐藏progress dialog
    public void showProgressDialog(String message) {
        // Any showing progress dialog is dismissed first; a newly created dialog is added to the
        // dialog list so onDestroy can dismiss it.
        dismissProgressDialog();
        if(progressDialog == null){
            progressDialog = DialogUtils.createProgressDialog(this, message);
            addDialog(progressDialog);
        }
    }

    public void showProgressDialog(int id) {
        // Same as the String overload but takes a string resource id.
        dismissProgressDialog();
        if(progressDialog == null){
            progressDialog = DialogUtils.createProgressDialog(this, id);
            addDialog(progressDialog);
        }
    }

    public void dismissProgressDialog() {
        // Only a dialog that is showing gets dismissed, removed from the list and forgotten.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            dialogs.remove(progressDialog);
            progressDialog = null;
        }
    }

    //延时隐藏progress dialog
    public void showDelayedDialog(int messageAfterLoadingId, int duration) {
        // The duration goes to DialogUtils. The dismissal is scheduled separately on the content
        // view after 1000 ms through DismissRunnable, and is not scheduled at all if no content
        // view was set.
        delayedDialog = DialogUtils.createDelayedDialog(this, messageAfterLoadingId, duration);
        if(getContentView()!= null){
            getContentView().postDelayed(new DismissRunnable(this), 1000);
        }
    }

    public void addDialog(com.afollestad.materialdialogs.MaterialDialog dialog){
        dialogs.add(dialog);
    }

    public View getContentView() {
        return contentView;
    }


    /**
     * Subclasses list the config types they need; the default null is passed into the config chain
     * unchanged.
     */
    public List<UpdateType> getRequiredConfigs() {
        return null;
    }

    /**
     * Reached through LoadSuccessAction only after a config fetch succeeded, not when nothing
     * needed fetching.
     */
    public void onConfigLoaded() {
        // 配置加载完成后回调，子类可覆盖
    }

    public ActivityComponent getInjectionComponent() {
        // Built lazily on first request from this activity's module and the application component,
        // then cached, so later calls return the same instance.
        if (injectionComponent == null) {
            ActivityModule activityModule = new ActivityModule(this);
            injectionComponent = ActivityComponentBuilder.builder()
                    .activityModule(activityModule)
                    .appComponent(MainApplication.get(this).getComponent())
                    .build();
        }
        return injectionComponent;
    }

    /**
     * 通过反射调用 FragmentManager.noteStateNotSaved()，
     * 避免 onSaveInstanceState 之后提交 Fragment 事务时抛出
     * IllegalStateException: Can not perform this action after onSaveInstanceState
     */
    private Method noteStateNotSavedMethod;
    private Object fragmentManager;
    /**
     * Simple class names at which the superclass walk in fixFragmentStateNotSaved stops.
     */
    private String[] fragmentClassNames =
            new String[]{"Activity", "FragmentActivity"};
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the state has been saved, so the fragment manager's saved flag is reset for
        // later fragment transactions.
        fixFragmentStateNotSaved();
    }

    @SuppressWarnings("all")
    private void fixFragmentStateNotSaved() {
        // Below Honeycomb nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // After the first successful lookup, the cached manager and method are reused
                // without further reflection lookups.
                if (noteStateNotSavedMethod != null && fragmentManager != null) {
                    noteStateNotSavedMethod.invoke(fragmentManager);

                } else {
                    Class cls = BaseActivity.this.getClass();
                    // Walks up from the concrete subclass to the first superclass named Activity
                    // or FragmentActivity. If neither is found, the walk passes Object,
                    // getSuperclass returns null, and the resulting exception is swallowed below.
                    do {
                        cls = cls.getSuperclass();
                    } while (!fragmentClassNames[0].equals(cls.getSimpleName()) &&
                            !fragmentClassNames[1].equals(cls.getSimpleName()));

                    // The manager is read from that class's declared mFragments field; findField
                    // throws if the field is absent, which the catch below absorbs.
                    Field fragmentMgrField = findField(cls, "mFragments");
                    if (fragmentMgrField != null) {
                        fragmentManager = fragmentMgrField.get(BaseActivity.this);
                        // The method is searched on the runtime class of the object held in
                        // mFragments and on its superclasses.
                        noteStateNotSavedMethod = findMethod(fragmentManager,
                                "noteStateNotSaved",new Class[] {});
                        if (noteStateNotSavedMethod != null) {
                            noteStateNotSavedMethod.invoke(fragmentManager);
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Looks only at fields declared directly on clazz and makes the field readable even if
     * private; a null class or a missing field raises NoSuchFieldException.
     */
    private Field findField(Class<?> clazz, String name)
            throws NoSuchFieldException {
        if (clazz == null) {
            throw new NoSuchFieldException();
        }
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } finally {
            clazz.getSuperclass();
        }
    }

    private Method findMethod(Object target,
                              String name,Class<?>... parameterTypes) {
        // Walks from the target's runtime class up to, but not including, Object, and returns the
        // first declared match of any visibility, or null if there is none.
        for (Class<?> clazz = target.getClass();
                    clazz != Object.class; clazz = clazz.getSuperclass()) {

            try {
                return clazz.getDeclaredMethod(name, parameterTypes);

            } catch (Exception e) {
                // ignore
            }
        }

        return null;
    }
}
