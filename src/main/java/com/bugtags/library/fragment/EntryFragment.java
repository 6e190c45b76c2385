/*
 * Sign-in page: the button sends the email and password to RestClient.login, with one listener
 * object serving as both the success and the error callback, and that listener calls onLoggedIn or
 * onLoginFailed. onLoggedIn stores the token, saves the user, resets the client, starts loading
 * the project, starts the service with the avatar URL and leaves the page.
 */
package com.bugtags.library.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bugtags.library.BugtagsService;
import com.bugtags.library.R;
import com.bugtags.library.biz.AccountStore;
import com.bugtags.library.biz.AppState;
import com.bugtags.library.biz.ProjectResponseListener;
import com.bugtags.library.rest.RestClient;
import com.bugtags.library.utils.Storage;

/**
 * Sign-in page (opened from the floating menu's account item while signed out). On success the
 * token and user are kept, the project is loaded and the floating button shows the user's avatar.
 */
public class EntryFragment extends BaseFragment {
    private EditText emailText;
    private EditText passwordText;

    @Override
    protected int getLayoutId() {
        return R.layout.btg_fragment_entry;
    }

    @Override
    protected void initViews(ViewGroup root, Bundle savedInstanceState) {
        emailText = (EditText) root.findViewById(R.id.emailText);
        passwordText = (EditText) root.findViewById(R.id.passwordText);
        root.findViewById(R.id.loginButton).setOnClickListener(new LoginClickListener(this));
    }

    final void login() {
        LoginResponseListener listener = new LoginResponseListener(this);
        // The text is sent as typed, with no trimming or emptiness check, so empty fields still
        // make a request.
        RestClient.login(emailText.getText().toString(), passwordText.getText().toString(),
                listener, listener);
    }

    /**
     * response holds "token" and "user" (with "avatar").
     */
    final void onLoggedIn(Storage response) {
        AppState.setToken(response.getString("token"));
        Storage user = response.getStorage("user");
        if (user != null) {
            AccountStore.getInstance().save(user);
        }
        // This runs after setToken, so later requests, starting with loadProject below, are issued
        // once the new token is stored.
        RestClient.reset();
        ProjectResponseListener projectListener = new ProjectResponseListener();
        RestClient.loadProject(projectListener, projectListener);
        Intent service = new Intent(getHostContext(), BugtagsService.class);
        service.putExtra(BugtagsService.START_TYPE_KEY, BugtagsService.START_TYPE_URL);
        // Without a user object the service still starts, with an empty URL extra.
        service.putExtra(BugtagsService.URL_KEY, user == null ? "" : user.getString("avatar"));
        getHostContext().startService(service);
        // The page pops itself only on success; on failure it stays open with a toast so the user
        // can try again.
        host.popTopFragment();
    }

    final void onLoginFailed() {
        host.showToast(R.string.btg_login_failed);
    }
}
