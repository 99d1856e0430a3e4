// Stand-in for Google Play services, not served here: the type alone, as the app only holds one.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
