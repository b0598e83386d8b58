// Stand-in for the Google Play Games wrapper (a sign-in service with Google servers behind it, not served here).
package com.ace.googleplayservice;

public interface CompleteListener {
    void onComplete();
}
