// Stand-in for Google Mobile Ads' MediaContent: no ad service here; an empty marker for a native
// ad's media.
package com.google.android.gms.ads.nativead;

public class MediaContent {
}
