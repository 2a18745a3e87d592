/*
 * Runs one of thirteen jobs, picked by the id that each constructor fixes, and is meant to be
 * handed to an executor. Each constructor stores its two arguments in zza and zzb, and run() casts
 * them back to the types that id implies. The jobs include chaining a task continuation,
 * forwarding errors to listeners, appending a PNG-encoded bitmap under a lock, and publishing a
 * value to a waiting thread. Nothing is shared between instances beyond the objects passed in.
 */
package com.google.android.gms.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbxn;
import com.google.android.gms.internal.ads.zzcfz;
import com.google.android.gms.internal.ads.zzckn;
import com.google.android.gms.internal.ads.zzckv;
import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzcpl;
import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzdpx;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.ads.zzfn;
import com.google.android.gms.internal.ads.zzfoj;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.ads.zzgjc;
import com.google.android.gms.internal.ads.zzgjf;
import com.google.android.gms.internal.ads.zzgkh;
import com.google.android.gms.internal.ads.zzgn;
import com.google.android.gms.internal.ads.zzgoo;
import com.google.android.gms.internal.ads.zzgox;
import com.google.android.gms.internal.ads.zzls;
import com.google.android.gms.internal.ads.zzlt;
import com.google.android.gms.internal.ads.zzvo;
import com.google.android.gms.internal.ads.zzvp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzp;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.ExecutorsKt;

/** Runnable whose work is selected by $r8$classId, set by the constructor used. */
public final class zzo implements Runnable {
    /**
     * Set only by constructors, to 0 through 12; run() sends any id outside 0 to 11 to its default
     * branch, which expects the id 12 layout.
     */
    public final int $r8$classId;
    /**
     * The constructors for zzd, zzgn, zzin, zzha and AppMeasurementDynamiteService put their first
     * argument in zzb and their second here; all other constructors do the reverse.
     */
    public final Object zza;
    public final Object zzb;

    public zzo(Context input, TaskCompletionSource other) {
        $r8$classId = 7;
        zza = input;
        zzb = other;
    }

    /**
     * Id 0: the continuation goes in zzb and the antecedent task in zza.
     */
    public zzo(zzd input, Task other) {
        $r8$classId = 0;
        zzb = input;
        zza = other;
    }

    public zzo(zzcfz input, Bitmap other) {
        $r8$classId = 2;
        zza = input;
        zzb = other;
    }

    public zzo(zzcly input, String message) {
        $r8$classId = 3;
        zza = input;
        zzb = message;
    }

    public zzo(zzcpl input, Map map) {
        $r8$classId = 4;
        zza = input;
        zzb = map;
    }

    public zzo(zzdka input, Object other) {
        $r8$classId = 5;
        zza = input;
        zzb = other;
    }

    public zzo(zzdpx input, zzdrw other) {
        $r8$classId = 6;
        zza = input;
        zzb = other;
    }

    public zzo(zzgn input, AdRequest.ErrorCode code) {
        $r8$classId = 1;
        zzb = input;
        zza = code;
    }

    public zzo(zzls input, Exception other) {
        $r8$classId = 8;
        zza = input;
        zzb = other;
    }

    public zzo(zzvo input, zzfy other) {
        $r8$classId = 9;
        zza = input;
        zzb = other;
    }

    public zzo(zzin input, AtomicReference other) {
        $r8$classId = 11;
        zzb = input;
        zza = other;
    }

    public zzo(zzha input, zzp other) {
        $r8$classId = 10;
        zzb = input;
        zza = other;
    }

    public zzo(AppMeasurementDynamiteService service, SimpleSQLiteQuery query) {
        $r8$classId = 12;
        zzb = service;
        zza = query;
    }

    @Override
    public final void run() {
        switch ($r8$classId) {
            case 0: {
                Task then;
                try {
                    // getResult() on a failed task throws RuntimeExecutionException, which is
                    // caught below and unwrapped.
                    then = ((SuccessContinuation) ((zzd) zzb).zzb).then(((Task) zza).getResult());
                } catch (RuntimeExecutionException e) {
                    // A cause that is an Exception is forwarded directly; an Error cause or a
                    // missing cause makes the wrapper itself the reported failure.
                    if (e.getCause() instanceof Exception) {
                        ((zzd) zzb).onFailure((Exception) e.getCause());
                        return;
                    } else {
                        ((zzd) zzb).onFailure(e);
                        return;
                    }
                } catch (CancellationException e2) {
                    // On cancellation both inner branches call continuation.zzc.zzc(), so the
                    // outcome does not depend on the continuation's own id.
                    zzd continuation = (zzd) zzb;
                    switch (continuation.$r8$classId) {
                        case 1:
                            continuation.zzc.zzc();
                            return;
                        default:
                            continuation.zzc.zzc();
                            return;
                    }
                } catch (Exception e3) {
                    ((zzd) zzb).onFailure(e3);
                    return;
                }
                // A continuation that returns null is reported as a NullPointerException failure
                // instead of crashing on the listener calls below.
                if (then == null) {
                    ((zzd) zzb).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // The continuation listens for success, failure and cancellation of the
                    // returned task, so whichever way that task ends reaches it on
                    // TaskExecutors.zza.
                    Executor executor = TaskExecutors.zza;
                    then.addOnSuccessListener(executor, (zzd) zzb);
                    then.addOnFailureListener(executor, (zzd) zzb);
                    then.addOnCanceledListener(executor, (zzd) zzb);
                }
                return;
            }
            // Id 1: the stored error code is converted by ExecutorsKt.zza before the remote zzg
            // call; a RemoteException is only logged, so run() still returns normally.
            case 1:
                try {
                    ((zzbxn) ((zzgn) zzb).zza).zzg(ExecutorsKt.zza((AdRequest.ErrorCode) zza));
                } catch (RemoteException e4) {
                    com.google.android.gms.ads.internal.util.zze.zzl("#007 Could not call remote method.", e4);
                }
                return;
            case 2: {
                zzcfz owner = (zzcfz) zza;
                Bitmap bitmap = (Bitmap) zzb;
                Objects.requireNonNull(owner);
                zzgjf unusedValue = zzgjf.zzb;
                // PNG is lossless, so the quality argument 0 has no effect; 128 is the initial
                // size passed to zzgjc.
                zzgjc output = new zzgjc(128);
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
                // The owner's zzj lock is held while the entry is built and added to owner.zzd, so
                // concurrent runs on the same owner cannot interleave their writes.
                synchronized (owner.zzj) {
                    zzgkh target = owner.zzd;
                    zzgkh builder = zzgoo.zza();
                    zzgjf encoded = output.zzb();
                    // Each write through builder.zza or target.zza comes after this check: when
                    // zzb is set, zzal() runs and zzb is cleared, so zzal() runs at most once
                    // until zzb is set again.
                    if (builder.zzb) {
                        builder.zzal();
                        builder.zzb = false;
                    }
                    zzgoo.zze((zzgoo) builder.zza, encoded);
                    if (builder.zzb) {
                        builder.zzal();
                        builder.zzb = false;
                    }
                    zzgoo.zzd((zzgoo) builder.zza);
                    if (builder.zzb) {
                        builder.zzal();
                        builder.zzb = false;
                    }
                    zzgoo.zzf((zzgoo) builder.zza);
                    zzgoo built = (zzgoo) builder.zzah();
                    if (target.zzb) {
                        target.zzal();
                        target.zzb = false;
                    }
                    zzgox.zzm((zzgox) target.zza, built);
                }
                return;
            }
            case 3: {
                // Without a zzg listener on the zzcly, the error message is dropped.
                zzckn listener = ((zzcly) zza).zzg;
                if (listener != null) {
                    ((zzckv) listener).zzb("ExoPlayerAdapter error", (String) zzb);
                }
                return;
            }
            // Id 4: the map is passed on unchanged under the name "pubVideoCmd".
            case 4:
                ((zzcpl) zza).zza.zzd("pubVideoCmd", (Map) zzb);
                return;
            case 5: {
                zzdka emitter = (zzdka) zza;
                try {
                    // Any Throwable, Errors included, is caught, reported with the tag
                    // "EventEmitter.notify" and logged, so it never leaves run().
                    emitter.zza_6(zzb);
                } catch (Throwable e5) {
                    com.google.android.gms.ads.internal.zzt.zza.zzh.zzr(e5, "EventEmitter.notify");
                    com.google.android.gms.ads.internal.util.zze.zzb("Event emitter exception.", e5);
                }
                return;
            }
            case 6:
                ((zzdpx) zza).zzS((zzdrw) zzb);
                return;
            case 7: {
                // Exceptions from zzfoj.zzb are not caught here, so a failure leaves the
                // completion source unset and propagates out of run().
                zzfoj result = zzfoj.zzb((Context) zza, "GLAS", null);
                ((TaskCompletionSource) zzb).zza.zzb(result);
                return;
            }
            case 8: {
                zzlt listener = ((zzls) zza).zzb;
                int unusedValue = zzfn.zza;
                // The stored Exception is passed as is to the zzs method of the zzls's zzb
                // listener.
                listener.zzs((Exception) zzb);
                return;
            }
            case 9: {
                zzvo source = (zzvo) zza;
                zzfy dataSpec = (zzfy) zzb;
                // A null source fails here with NullPointerException before the listener is
                // reached.
                Objects.requireNonNull(source);
                synchronized (dataSpec) {
                }
                zzvp listener = source.zzb;
                int unusedValue = zzfn.zza;
                listener.zzI(dataSpec);
                return;
            }
            // zzA() is called before zzK() receives the stored zzp.
            case 10:
                ((zzha) zzb).zza.zzA();
                ((zzha) zzb).zza.zzK((zzp) zza);
                return;
            case 11:
                // The monitor of the shared AtomicReference is held because notify() requires it;
                // a thread that waits on the same reference resumes once the value is set.
                synchronized ((AtomicReference) zza) {
                    try {
                        AtomicReference atomicReference = (AtomicReference) zza;
                        zzin source = (zzin) zzb;
                        // The finally block makes sure a waiter is woken even if computing the
                        // value throws, in which case the reference keeps its previous value.
                        atomicReference.set(((zzgi) source.zzs).zzk.zza(((zzgi) source.zzs).zzh().zzl(), zzel.zzN));
                    } finally {
                        ((AtomicReference) zza).notify();
                    }
                }
                return;
            // Only the AppMeasurementDynamiteService constructor uses id 12, which this branch
            // handles.
            default:
                ((AppMeasurementDynamiteService) zzb).zza.zzq().zzV((SimpleSQLiteQuery) zza);
                return;
        }
    }
}
