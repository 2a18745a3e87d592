// Stand-in for Google Mobile Ads' AdActivity: no ad service here; an empty activity that nothing
// starts.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
