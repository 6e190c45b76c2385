/*
 * Click handler for the account menu's sign-out item: it closes the menu dialog, then asks the
 * FabManager to show the sign-out confirmation.
 */
package com.bugtags.library.fab;

import android.content.DialogInterface;

/**
 * "Sign out" in the account menu: asks for confirmation.
 */
class LogoutActionListener implements DialogInterface.OnClickListener {
    final FabManager manager;

    LogoutActionListener(FabManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        manager.showLogoutConfirm();
    }
}
