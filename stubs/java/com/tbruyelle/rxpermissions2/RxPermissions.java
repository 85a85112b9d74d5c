/* Stand-in for RxPermissions (rxjava2 flavour), which no registry serves: the members the app calls, asking as the library does. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions through a headless fragment of the activity and emits the answer.
 */
public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * On subscribe asks for the permissions not yet granted (none asked if all are) and emits one
     * value: true when all of them are granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> requestImplementation(permissions))
                .buffer(permissions.length)
                .flatMap(granted -> {
                    if (granted.isEmpty()) {
                        return Observable.empty();
                    }
                    for (Boolean g : granted) {
                        if (!g) {
                            return Observable.just(false);
                        }
                    }
                    return Observable.just(true);
                });
    }

    private Observable<Boolean> requestImplementation(String... permissions) {
        List<Observable<Boolean>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = getFragment();
        for (String permission : permissions) {
            // Unlike the library, this stub does not answer false at once for a permission revoked
            // by policy; it asks for it like any other.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                list.add(Observable.just(true));
                continue;
            }
            PublishSubject<Boolean> subject = fragment.getSubject(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                fragment.setSubject(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(list));
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
