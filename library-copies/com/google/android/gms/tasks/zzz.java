/*
 * A single Runnable carries one of twelve unrelated deferred jobs, picked by the integer tag each
 * constructor stores in $r8$classId, with the two untyped fields zza and zzb holding that job's
 * arguments. run() switches on the tag, casts zza and zzb back to the types that constructor
 * accepted, and performs the job once. Jobs include completing a zzw with a Callable's result or
 * failure, pushing an entry to the front of a locked deque, fetching view content, forwarding a
 * string, error or payload to a listener, and copying a stream into a file descriptor. Instances
 * share no state, and every field is final and set only by a constructor.
 */
package com.google.android.gms.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.common.images.zaa;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.zzayp;
import com.google.android.gms.internal.ads.zzayz;
import com.google.android.gms.internal.ads.zzbgq;
import com.google.android.gms.internal.ads.zzbh;
import com.google.android.gms.internal.ads.zzblb;
import com.google.android.gms.internal.ads.zzblj;
import com.google.android.gms.internal.ads.zzbuw;
import com.google.android.gms.internal.ads.zzbxn;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzcik;
import com.google.android.gms.internal.ads.zzcop;
import com.google.android.gms.internal.ads.zzcow;
import com.google.android.gms.internal.ads.zzcpi;
import com.google.android.gms.internal.ads.zzcpp;
import com.google.android.gms.internal.ads.zzduy;
import com.google.android.gms.internal.ads.zzfew;
import com.google.android.gms.internal.ads.zzfn;
import com.google.android.gms.internal.ads.zzfxa;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.ads.zzgn;
import com.google.android.gms.internal.ads.zzgp;
import com.google.android.gms.internal.ads.zzhj;
import com.google.android.gms.internal.ads.zzls;
import com.google.android.gms.internal.ads.zzlt;
import com.google.android.gms.internal.ads.zzvo;
import com.google.android.gms.internal.ads.zzvp;
import com.google.android.gms.internal.ads.zzyd;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlinx.coroutines.ExecutorsKt;

/* Runnable whose behaviour is selected by $r8$classId. */
public final class zzz implements Runnable {
    /**
     * Each constructor writes a fixed value from 0 to 11; 11 has no case of its own and reaches
     * the default branch.
     */
    public final int $r8$classId;
    /**
     * The runtime type depends on the tag, and run() casts without checking, so a value of the
     * wrong type throws ClassCastException.
     */
    public final Object zza;
    /**
     * Several constructors (tags 2, 4, 9 and 10) store their first parameter here rather than in
     * zza, so parameter order does not match field order.
     */
    public final Object zzb;

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                // The Callable's value goes to zzw.zzb. An Exception goes to zzw.zza as is, and
                // any other Throwable, such as an Error, is wrapped in a RuntimeException, so
                // zzw.zza receives only Exceptions from this branch.
                try {
                    ((zzw) this.zza).zzb(((Callable<Object>) this.zzb).call());
                    return;
                } catch (Exception e) {
                    ((zzw) this.zza).zza(e);
                    return;
                } catch (Throwable th) {
                    ((zzw) this.zza).zza(new RuntimeException(th));
                    return;
                }
            case 1:
                zzv signalGenerator = (zzv) this.zza;
                zzduy[] entries = (zzduy[]) this.zzb;
                Objects.requireNonNull(signalGenerator);
                // Only element 0 is read. If it is null, the job does nothing, and an empty array
                // throws ArrayIndexOutOfBoundsException.
                zzduy firstEntry = entries[0];
                if (firstEntry != null) {
                    zzfew queueHolder = signalGenerator.zzi;
                    zzfxa queuedEntry = zzhj.zzi(firstEntry);
                    // The lock is taken on the holder object itself, and the entry produced by
                    // zzhj.zzi goes to the front of the deque, ahead of entries already there.
                    synchronized (queueHolder) {
                        queueHolder.zza.addFirst(queuedEntry);
                    }
                    return;
                }
                return;
            case 2:
                zzayz fetchTask = (zzayz) this.zzb;
                View view = (View) this.zza;
                Objects.requireNonNull(fetchTask);
                try {
                    // A fresh content object is built from eight of the task's fields, filled by
                    // fetchTask.zzb below, and then zzm is called on it before its zzk field is
                    // read.
                    zzayp content = new zzayp(fetchTask.zzf, fetchTask.zzg, fetchTask.zzh, fetchTask.zzi, fetchTask.zzj, fetchTask.zzk, fetchTask.zzl, fetchTask.zzo);
                    Context context = com.google.android.gms.ads.internal.zzt.zza.zzg.zzb();
                    boolean alreadyQueued = false;
                    // The view-tag check runs only when a Context exists and zzm is non-empty. The
                    // tag key is looked up by resource name, taken from a flag, in the app's own
                    // package.
                    if (!(context == null || TextUtils.isEmpty(fetchTask.zzm))) {
                        Resources resources = context.getResources();
                        zzblb<String> tagIdFlag = zzblj.zzQ;
                        String tag = (String) view.getTag(resources.getIdentifier(zzbgq.zza.zzd.zzb(tagIdFlag), "id", context.getPackageName()));
                        // A view tagged with the configured marker is skipped
                        if (tag != null && tag.equals(fetchTask.zzm)) {
                            return;
                        }
                    }
                    zzbh result = fetchTask.zzb(view, content);
                    content.zzm();
                    // Nothing is queued when both result values are zero. Otherwise the content is
                    // queued if result.zzb is non-zero, or if result.zzb is zero, content.zzk is
                    // non-zero and no equal item is already queued. Example: zza=3, zzb=0, zzk=2
                    // with no equal item queued runs zzb(content); the same case with zzk=0
                    // returns without queueing.
                    if (!(result.zza == 0 && result.zzb == 0)) {
                        if (result.zzb != 0 || content.zzk != 0) {
                            if (result.zzb == 0) {
                                zzyd contentQueue = fetchTask.zzd;
                                // contains compares by equals, and the list is read while holding
                                // contentQueue.zza's lock.
                                synchronized (contentQueue.zza) {
                                    alreadyQueued = ((List) contentQueue.zzc).contains(content);
                                }
                                if (alreadyQueued) {
                                    return;
                                }
                            }
                            fetchTask.zzd.zzb(content);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    // An Exception from building, filling or queueing the content is logged and
                    // reported under the ContentFetchTask.fetchContent label, and it is not
                    // rethrown to the thread running this job.
                    com.google.android.gms.ads.internal.util.zze.zzh("Exception in fetchContentOnUIThread", e2);
                    zzcik reporterSource = com.google.android.gms.ads.internal.zzt.zza.zzh;
                    zzcct.zzb(reporterSource.zze_2, reporterSource.zzf).zzd(e2, "ContentFetchTask.fetchContent");
                    return;
                }
            case 3:
                zzbuw handler = (zzbuw) this.zza;
                String message = (String) this.zzb;
                // The string is forwarded unchanged to the zza object held by the handler.
                handler.zza.zza(message);
                return;
            case 4:
                // The error code is converted by ExecutorsKt.zza and passed to zzg on the zzbxn in
                // the holder's zza field. A RemoteException from that call is logged and dropped.
                try {
                    ((zzbxn) ((zzgn) this.zzb).zza).zzg(ExecutorsKt.zza((AdRequest.ErrorCode) this.zza));
                    return;
                } catch (RemoteException e3) {
                    com.google.android.gms.ads.internal.util.zze.zzl("#007 Could not call remote method.", e3);
                    return;
                }
            case 5: {
                zzcpp webViewHolder = (zzcpp) this.zza;
                String url = (String) this.zzb;
                zzgp webViewRef = webViewHolder.zzb;
                // The string is parsed as a Uri and handed to the web view's client. When that
                // client is null, only a log line is written and the Uri is dropped.
                Uri uri = Uri.parse(url);
                zzcow webViewClient = ((zzcpi) (zzcop) webViewRef.zza).zzn;
                if (webViewClient == null) {
                    com.google.android.gms.ads.internal.util.zze.zzg("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                } else {
                    webViewClient.zzi(uri);
                }
                return;
            }
            case 6: {
                InputStream inputStream = (InputStream) this.zza;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.zzb;
                try {
                    // AutoCloseOutputStream closes the descriptor when the stream is closed. The
                    // copy uses a 1024-byte buffer, and both streams are closed explicitly in this
                    // branch.
                    OutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
                    try {
                        IOUtils.copyStream(inputStream, outputStream, false, 1024);
                    } catch (Throwable copyFailure) {
                        try {
                            outputStream.close();
                        } catch (Throwable ignored) {
                        }
                        throw copyFailure;
                    }
                    outputStream.close();
                } catch (Throwable failure) {
                    // The null check avoids a second failure during cleanup when the input itself
                    // is null.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    // I/O failures are swallowed, anything else propagates
                    try {
                        // Java's precise rethrow lets this final Throwable be thrown from run(),
                        // since the try above can only raise IOException or unchecked types.
                        throw failure;
                    } catch (IOException ignored) {
                        return;
                    }
                }
                // This is reached only after a successful copy and close of the output; a failure
                // while closing the input is ignored.
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                return;
            }
            case 7: {
                zzls dispatcher = (zzls) this.zza;
                Exception error = (Exception) this.zzb;
                zzlt listener = dispatcher.zzb;
                // The static read has its value discarded before the exception is passed to the
                // listener's zzB.
                int unused = zzfn.zza;
                listener.zzB(error);
                return;
            }
            case 8: {
                zzvo dispatcher = (zzvo) this.zza;
                zzfy payload = (zzfy) this.zzb;
                zzvp listener = dispatcher.zzb;
                // As in tag 7, the static read's value is discarded before the payload goes to the
                // listener's zzJ.
                int unused = zzfn.zza;
                listener.zzJ(payload);
                return;
            }
            case 9: {
                // On the client, zzg and zza are called in that order. Then metadata is built with
                // zzO(false), and a zaa holding client, metadata and receiver is passed to zzR.
                zzkb client = ((AppMeasurementDynamiteService) this.zzb).zza.zzt();
                zzcf receiver = (zzcf) this.zza;
                client.zzg();
                client.zza();
                zzp metadata = client.zzO(false);
                client.zzR(new zaa(client, metadata, receiver));
                return;
            }
            // The Boolean is passed as is, so a null reaches zzad unchanged, together with a fixed
            // true.
            case 10:
                ((zzin) this.zzb).zzad((Boolean) this.zza, true);
                return;
            default:
                // For tag 11, zzA and zzaA().zzg() run before the list is touched. The runnable is
                // then appended to zzq, which is created on first use and keeps duplicates, and
                // zzW is called last.
                zzli service = (zzli) this.zza;
                service.zzA();
                Runnable pending = (Runnable) this.zzb;
                service.zzaA().zzg();
                if (service.zzq == null) {
                    service.zzq = new ArrayList<>();
                }
                service.zzq.add(pending);
                ((zzli) this.zza).zzW();
                return;
        }
    }

    /**
     * Tag 1: only element 0 of the array is read in run().
     */
    public zzz(zzv signalGenerator, zzduy[] entries) {
        this.$r8$classId = 1;
        this.zza = signalGenerator;
        this.zzb = entries;
    }

    /**
     * Tag 2: the task goes in zzb and the view in zza, the reverse of the parameter order.
     */
    public zzz(zzayz fetchTask, View view) {
        this.$r8$classId = 2;
        this.zzb = fetchTask;
        this.zza = view;
    }

    public zzz(zzbuw handler, String message) {
        this.$r8$classId = 3;
        this.zza = handler;
        this.zzb = message;
    }

    /**
     * Tag 4: the holder is stored in zzb and the error code in zza.
     */
    public zzz(zzgn callbackHolder, AdRequest.ErrorCode errorCode) {
        this.$r8$classId = 4;
        this.zzb = callbackHolder;
        this.zza = errorCode;
    }

    public zzz(zzcpp webViewHolder, String url) {
        this.$r8$classId = 5;
        this.zza = webViewHolder;
        this.zzb = url;
    }

    /**
     * Tag 6: run() closes the input stream and, through the output stream, the descriptor.
     */
    public zzz(InputStream inputStream, ParcelFileDescriptor descriptor) {
        this.$r8$classId = 6;
        this.zza = inputStream;
        this.zzb = descriptor;
    }

    public zzz(zzls dispatcher, Exception error) {
        this.$r8$classId = 7;
        this.zza = dispatcher;
        this.zzb = error;
    }

    public zzz(zzvo dispatcher, zzfy payload) {
        this.$r8$classId = 8;
        this.zza = dispatcher;
        this.zzb = payload;
    }

    /**
     * Tag 9: the service goes in zzb and the receiver in zza.
     */
    public zzz(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcf receiver) {
        this.$r8$classId = 9;
        this.zzb = appMeasurementDynamiteService;
        this.zza = receiver;
    }

    /**
     * Tag 10: the target goes in zzb and the Boolean in zza.
     */
    public zzz(zzin target, Boolean enabled) {
        this.$r8$classId = 10;
        this.zzb = target;
        this.zza = enabled;
    }

    public zzz(zzli service, Runnable runnable) {
        this.$r8$classId = 11;
        this.zza = service;
        this.zzb = runnable;
    }

    /**
     * Tag 0, the Callable-to-zzw job, is the only tag that uses zero.
     */
    public zzz(zzw task, Callable callable) {
        this.$r8$classId = 0;
        this.zza = task;
        this.zzb = callable;
    }
}
