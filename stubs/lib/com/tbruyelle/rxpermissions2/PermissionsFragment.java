// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served by any registry here: the
// headless fragment that asks the system and receives the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Asks once, reports whether all were granted, then removes itself.
 */
public class PermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    /** Receives the answer of one request. */
    interface Result {
        void onResult(boolean allGranted);
    }

    private Result result;

    void ask(String[] permissions, Result result) {
        this.result = result;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Not retained, unlike RxPermissions' fragment: after a configuration change the recreated
        // instance has no result, so the answer is dropped unemitted.
        if (requestCode != REQUEST_CODE || result == null) {
            return;
        }
        boolean allGranted = grantResults.length > 0;
        for (int grant : grantResults) {
            allGranted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        Result r = result;
        result = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        r.onResult(allGranted);
    }
}
