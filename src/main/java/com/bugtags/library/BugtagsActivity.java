/*
 * Hosts the library's fragment stack in one screen. On first creation it reads the "type" extra to
 * pick the starting fragment. On Android 6.0 and later it then asks at runtime for the permissions
 * not yet granted. Granted results feed into LocationHelper and AppState, and the activity
 * finishes once its fragment stack is empty.
 */
package com.bugtags.library;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.bugtags.library.base.FragmentHost;
import com.bugtags.library.base.FragmentRecord;
import com.bugtags.library.biz.AppState;
import com.bugtags.library.biz.LocationHelper;
import com.bugtags.library.fragment.EntryFragment;
import com.bugtags.library.fragment.MainFragment;

import java.util.ArrayList;
import java.util.List;

public class BugtagsActivity extends FragmentHost {

    private static final boolean DEBUG = true;

    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btg_activity);
        // savedInstanceState is non-null on re-creation, so the start fragment is pushed only on a
        // fresh launch and rotation does not add a second copy.
        if (savedInstanceState == null && getIntent() != null) {
            // A missing "type" defaults to 100, which opens MainFragment with all intent extras as
            // its arguments. 300 opens EntryFragment with no arguments, and any other value pushes
            // nothing.
            int  type = getIntent().getIntExtra("type", 100);
            if (type == 100) {
                pushFragmentToPushStack(MainFragment.class, getIntent().getExtras(), false, 0);
            }else if(type == 300){
                pushFragmentToPushStack(EntryFragment.class, null, false, 0);
            }
        }
        // Runs on every creation, re-creation included; the checks inside decide whether a request
        // actually goes out.
        askPermission();
    }

    private void askPermission() {
        // Runtime permissions exist only from API 23 (M), so nothing is requested on older devices
        // or once AppState.x() is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AppState.x()) {
            // Ask only once: the flag is set before requesting.
            AppState.e(true);
            List<String> permissionsNeeded = new ArrayList<String>();
            // The two location permissions join the request only when AppState.d() returns true.
            if (AppState.d()) {
                addPermission(permissionsNeeded, Manifest.permission.ACCESS_COARSE_LOCATION);
                addPermission(permissionsNeeded, Manifest.permission.ACCESS_FINE_LOCATION);
            }
            addPermission(permissionsNeeded, Manifest.permission.READ_PHONE_STATE);
            addPermission(permissionsNeeded, Manifest.permission.READ_EXTERNAL_STORAGE);
            addPermission(permissionsNeeded, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // If everything is already granted the list is empty, so no dialog appears and
            // onRequestPermissionsResult is not called.
            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
        }

    }

    /**
     * Adds the permission only while it is not granted, so already-held permissions are never
     * requested again.
     */
    private void addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            // permissions and grantResults are parallel arrays, so index i pairs each name with
            // its result; denied entries trigger nothing.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                // Runs once for each granted location permission, so granting both coarse and fine
                // calls LocationHelper.a().e() twice. It needs AppState.d() as well, matching
                // askPermission.
                if (AppState.d() && ((permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResult == PackageManager.PERMISSION_GRANTED) ||
                        (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResult == PackageManager.PERMISSION_GRANTED))) {
                    //get location after get permission
                    LocationHelper.a().e();
                }

                if (permission.equals(Manifest.permission.READ_PHONE_STATE) && grantResult == PackageManager.PERMISSION_GRANTED) {
                    AppState.o();
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * When the last fragment leaves the stack the activity closes, so popping the bottom page
     * returns to whatever launched it.
     */
    @Override public void onStackEmpty(FragmentRecord record) {
        super.onStackEmpty(record);
        finish();
    }
}
