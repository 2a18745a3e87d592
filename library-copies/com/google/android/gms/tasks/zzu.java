/*
 * Implements Executor with three behaviours chosen by an id set at construction. Ids 0 and 2, and
 * any id other than 1, post the runnable to a Handler: one created on the main looper, or the one
 * passed in. Id 1 runs the runnable at once when called on the main thread, reports a throwable
 * before rethrowing it, and posts when called from any other thread.
 */
package com.google.android.gms.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.util.zzf;
import com.google.android.gms.common.util.CrashUtils;
import com.google.android.gms.internal.ads.zzbne;
import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class zzu implements Executor {
    /**
     * Set to 2 by the Handler constructor; otherwise it is whatever int the caller passed.
     */
    public final int $r8$classId;
    public final Handler zza;

    public zzu(Handler handler) {
        $r8$classId = 2;
        zza = handler;
    }

    /**
     * Id 1 gets a zzf handler and every other value a zza handler, both on the main looper; for
     * example, zzu(0) posts through zza.
     */
    public zzu(int i) {
        $r8$classId = i;
        if (i != 1) {
            this.zza = new zza(Looper.getMainLooper());
        } else {
            this.zza = new zzf(Looper.getMainLooper());
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch ($r8$classId) {
            case 0:
                this.zza.post(runnable);
                return;
            case 1:
                // Off the main thread the runnable is queued; on it, the runnable finishes before
                // execute returns.
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    this.zza.post(runnable);
                    return;
                }
                try {
                    runnable.run();
                    return;
                } catch (Throwable th) {
                    com.google.android.gms.ads.internal.util.zzt adUtil = com.google.android.gms.ads.internal.zzt.zza.zzd;
                    Context context = com.google.android.gms.ads.internal.zzt.zza.zzh.zze_2;
                    // A throwable goes to the DropBox report only when the context is set and the
                    // flag reads true; it is rethrown unchanged either way.
                    if (context != null) {
                        // The flag may be unreadable before initialization; then nothing is reported.
                        boolean enabled;
                        try {
                            enabled = (Boolean) zzbne.zzb.zze();
                        } catch (IllegalStateException e) {
                            enabled = false;
                        }
                        if (enabled) {
                            CrashUtils.addDynamiteErrorToDropBox(context, th);
                        }
                    }
                    throw th;
                }
            // Reached by id 2 and by any int constructor value other than 0 and 1.
            default:
                this.zza.post(runnable);
                return;
        }
    }
}
