package com.daldebex.xiaozhuanbang.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.daldebex.xiaozhuanbang.ui.fragment.XZBWebFragment;

/**
 * Shows the page that XZBSdk opens: the home page, or the detail page of the extra taskId.
 */
public class XZBWebActivity extends FragmentActivity {

    private XZBWebFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment for each activity rather than the shared one, so every opened page keeps
        // its own taskId.
        mFragment = new XZBWebFragment();
        // A missing extra gives 0, which the fragment treats as the home page rather than a task.
        mFragment.setTaskId(getIntent().getIntExtra("taskId", 0));
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back in the page's own history. Only when there is none, or for other
        // keys, does the activity handle it, and a back then closes the page.
        return mFragment.onKeyBack(keyCode) || super.onKeyDown(keyCode, event);
    }
}
