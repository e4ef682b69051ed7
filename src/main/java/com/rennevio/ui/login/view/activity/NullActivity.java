/*
 * Forwards straight to the home screen after setting the status bar color and clearing
 * ApiEndpoints.baseUrlOverride. The boolean EXTRA_FROM_TO extra picks the path. When it is true,
 * as the language toggle in StartPageActivity sets it, home is reopened and this screen finishes.
 * Otherwise home is opened normally.
 */
package com.rennevio.ui.login.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.branelix.api.ApiEndpoints;

public class NullActivity extends BaseActivity {
    public static final String EXTRA_FROM_TO = "from_to";
    //是否来自语言切换
    private boolean fromTo;
    private View topView;

    private void navigateNext() {
        setStatusBarColor(topView, R.color.color_white);
        fromTo = getIntent().getBooleanExtra(EXTRA_FROM_TO, false);
        ApiEndpoints.baseUrlOverride = "";
        if (fromTo) {
            AppNavigator.reopenHome(context);
            finish();
        } else {
            AppNavigator.openHome(context, null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_page_activity);
        // The top view must be found before navigateNext runs, because setStatusBarColor there
        // uses it.
        topView = findViewById(R.id.v_top);
        navigateNext();
    }
}
