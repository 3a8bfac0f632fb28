// Stand-in for Google Play services dynamite module loading (not served here).
package com.google.android.gms.dynamite;

public class DynamiteModule {
    public static class LoadingException extends Exception {
        public LoadingException(String message) { super(message); }
    }
}
