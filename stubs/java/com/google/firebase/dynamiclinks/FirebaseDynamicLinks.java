// Stand-in for Firebase (its work is done on Google servers, not reached here): only what FB uses.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    /** The link that opened the app, or null when the intent has none. */
    public Task<Uri> getDynamicLink(Intent intent) {
        return Tasks.forResult(intent == null ? null : intent.getData());
    }
}
