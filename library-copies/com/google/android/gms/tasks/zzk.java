/*
 * Packs thirteen unrelated one-shot jobs into one Runnable. Each constructor stores two objects in
 * zza and zzb and fixes $r8$classId, and run() branches on that id, so an id always pairs with the
 * argument types of the constructor that set it. The jobs include passing a failed task's
 * exception to a failure listener, reporting audio and video track metadata, writing a
 * length-prefixed byte array to a stream, routing a future's outcome to a callback, applying
 * consent for a measurement request, and filling an AtomicReference for a waiting thread.
 * Instances share no state, their fields are final, and toString differs only for id 8.
 */
package com.google.android.gms.tasks;

import android.content.ComponentName;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;
import android.webkit.WebView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzapg;
import com.google.android.gms.internal.ads.zzbgq;
import com.google.android.gms.internal.ads.zzblj;
import com.google.android.gms.internal.ads.zzbrs;
import com.google.android.gms.internal.ads.zzbuk;
import com.google.android.gms.internal.ads.zzbuo;
import com.google.android.gms.internal.ads.zzbvr;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzcik;
import com.google.android.gms.internal.ads.zzckm;
import com.google.android.gms.internal.ads.zzckn;
import com.google.android.gms.internal.ads.zzckv;
import com.google.android.gms.internal.ads.zzckx;
import com.google.android.gms.internal.ads.zzclh;
import com.google.android.gms.internal.ads.zzcmn;
import com.google.android.gms.internal.ads.zzflf;
import com.google.android.gms.internal.ads.zzfpy;
import com.google.android.gms.internal.ads.zzfwm;
import com.google.android.gms.internal.ads.zzfxs;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.ads.zzhj;
import com.google.android.gms.internal.ads.zzjo;
import com.google.android.gms.internal.ads.zzjs;
import com.google.android.gms.internal.ads.zzls;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzka;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzp;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class zzk implements Runnable {

    // Selects which of the merged tasks this runnable performs.
    public final int $r8$classId;
    /**
     * Holds one of the two job inputs; which object depends on $r8$classId, and constructors do
     * not fill zza and zzb in the same order, so read each case's casts before changing a
     * constructor.
     */
    public final Object zza;
    /**
     * The second job input, cast in run() according to $r8$classId.
     */
    public final Object zzb;


    public zzk(zzl listenerHolder, Task task) {
        $r8$classId = 0;
        zzb = listenerHolder;
        zza = task;
    }

    public zzk(zzjs playerHolder, zzapg audioFormat) {
        $r8$classId = 1;
        zzb = playerHolder;
        zza = audioFormat;
    }

    public zzk(zzjs playerHolder, Surface surface) {
        $r8$classId = 2;
        zzb = playerHolder;
        zza = surface;
    }

    public zzk(zzbvr engine, zzbuo engineAdapter) {
        $r8$classId = 3;
        zza = engine;
        zzb = engineAdapter;
    }

    public zzk(OutputStream outputStream, byte[] data) {
        $r8$classId = 4;
        zza = outputStream;
        zzb = data;
    }

    public zzk(zzckm videoView, MediaPlayer player) {
        $r8$classId = 5;
        zzb = videoView;
        zza = player;
    }

    public zzk(zzclh listener, Map map) {
        $r8$classId = 6;
        zza = listener;
        zzb = map;
    }

    /**
     * Reads the holder's zza when the runnable is built, so case 7 destroys that WebView even if
     * the holder's field changes before run() executes.
     */
    public zzk(zzflf webViewHolder) {
        $r8$classId = 7;
        zzb = webViewHolder;
        zza = webViewHolder.zza;
    }

    public zzk(Future future, zzfwm callback) {
        $r8$classId = 8;
        zza = future;
        zzb = callback;
    }

    public zzk(zzls listenerHolder, zzfy counters) {
        $r8$classId = 9;
        zza = listenerHolder;
        zzb = counters;
    }

    public zzk(zzha service, zzp request) {
        $r8$classId = 10;
        zzb = service;
        zza = request;
    }

    public zzk(zzin service, AtomicReference atomicReference) {
        $r8$classId = 11;
        zzb = service;
        zza = atomicReference;
    }

    public zzk(zzka connection, ComponentName componentName) {
        $r8$classId = 12;
        zzb = connection;
        zza = componentName;
    }

    @Override
    public final void run() {
        switch ($r8$classId) {
            case 0:
                // The listener is read under the holder's zzb lock, so run() sees a consistent zzc
                // and onFailure runs while that lock is held.
                synchronized (((zzl) zzb).zzb) {
                    OnFailureListener listener = ((zzl) zzb).zzc;
                    if (listener != null) {
                        Exception exception = ((Task) zza).getException();
                        // Requires a task that has an exception; a task without one makes this
                        // throw NullPointerException with the message "null reference" instead of
                        // calling the listener.
                        Objects.requireNonNull(exception, "null reference");
                        listener.onFailure(exception);
                    }
                }
                return;
            case 1: {
                zzcmn player = (zzcmn) ((zzjs) zzb).zzb;
                zzapg audioFormat = (zzapg) zza;
                // The listener comes from zzm.get() and may be null, in which case nothing is
                // reported.
                zzbuk listener = (zzclh) player.zzm.get();
                // Reports only when the zzblj.zzbr flag is on and both listener and format exist;
                // the three values put below may themselves be null.
                if (zzbgq.zza.zzd.zzb(zzblj.zzbr).booleanValue() && listener != null && audioFormat != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("audioMime", audioFormat.zze);
                    hashMap.put("audioSampleMime", audioFormat.zzf);
                    hashMap.put("audioCodec", audioFormat.zzc);
                    listener.zzd("onMetadataEvent", hashMap);
                }
                return;
            }
            case 2: {
                zzckx zzckxVar = ((zzcmn) ((zzjs) zzb).zzb).zzn;
                // Skips silently when the player has no zzn attached.
                if (zzckxVar != null) {
                    zzckxVar.zzv();
                }
                return;
            }
            case 3: {
                zzbuo engineAdapter = (zzbuo) zzb;
                // Registers the handler for "/result" before zzc() is called on the adapter.
                engineAdapter.zzr("/result", zzbrs.zzo);
                engineAdapter.zzc();
                return;
            }
            case 4: {
                OutputStream outputStream = (OutputStream) zza;
                byte[] data = (byte[]) zzb;
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(outputStream);
                    // Writes a 4-byte big-endian length before the payload, so a reader can size
                    // its buffer: a 10-byte array goes out as 00 00 00 0A followed by the 10
                    // bytes.
                    dataOutputStream.writeInt(data.length);
                    dataOutputStream.write(data);
                } catch (IOException e) {
                    // A failed write is logged and passed to zzcct.zzb(...).zzd under the tag
                    // "LargeParcelTeleporter.pipeData.1"; nothing is rethrown.
                    com.google.android.gms.ads.internal.util.zze.zzh("Error transporting the ad response", e);
                    zzcik zzh = com.google.android.gms.ads.internal.zzt.zza.zzh;
                    zzcct.zzb(zzh.zze, zzh.zzf).zzd(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Errors while closing are ignored.
                    try {
                        // Closing the wrapper also closes the wrapped stream; the raw stream is
                        // closed directly only when the wrapper was never created.
                        if (dataOutputStream != null) {
                            dataOutputStream.close();
                        } else if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                return;
            }
            case 5: {
                zzckm videoView = (zzckm) zzb;
                MediaPlayer player = (MediaPlayer) zza;
                // Metadata is gathered only when the zzblj.zzbr flag is on, the view has a zzd
                // listener and a player was given; the zzs step at the end runs either way.
                if (zzbgq.zza.zzd.zzb(zzblj.zzbr).booleanValue() && videoView.zzd != null && player != null) {
                    MediaPlayer.TrackInfo[] trackInfo = player.getTrackInfo();
                    if (trackInfo != null) {
                        HashMap hashMap = new HashMap();
                        for (MediaPlayer.TrackInfo trackInfo2 : trackInfo) {
                            if (trackInfo2 != null) {
                                int trackType = trackInfo2.getTrackType();
                                // Track type 1 is MediaPlayer's video type and 2 its audio type;
                                // every other type is ignored.
                                if (trackType != 1) {
                                    if (trackType == 2) {
                                        MediaFormat format = trackInfo2.getFormat();
                                        if (format != null) {
                                            if (format.containsKey("mime")) {
                                                hashMap.put("audioMime", format.getString("mime"));
                                            }
                                            // The "codecs-string" key is read only on API level 30
                                            // or higher.
                                            if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                hashMap.put("audioCodec", format.getString("codecs-string"));
                                            }
                                        }
                                    }
                                } else {
                                    MediaFormat format2 = trackInfo2.getFormat();
                                    if (format2 != null) {
                                        if (format2.containsKey("frame-rate")) {
                                            // The frame rate may be stored as a float or an
                                            // integer; getFloat throws ClassCastException for an
                                            // integer entry, so the integer read is the fallback.
                                            try {
                                                hashMap.put("frameRate", String.valueOf(format2.getFloat("frame-rate")));
                                            } catch (ClassCastException unused) {
                                                hashMap.put("frameRate", String.valueOf(format2.getInteger("frame-rate")));
                                            }
                                        }
                                        if (format2.containsKey("bitrate")) {
                                            // Also keeps the bitrate in videoView.zzu as an
                                            // Integer before turning it into the reported string.
                                            hashMap.put("bitRate", String.valueOf(videoView.zzu = Integer.valueOf(format2.getInteger("bitrate"))));
                                        }
                                        if (format2.containsKey("width") && format2.containsKey("height")) {
                                            int integer = format2.getInteger("width");
                                            int integer2 = format2.getInteger("height");
                                            // Builds "widthxheight", for example width 1920 and
                                            // height 1080 give "1920x1080".
                                            StringBuilder sb = new StringBuilder(23);
                                            sb.append(integer);
                                            sb.append("x");
                                            sb.append(integer2);
                                            hashMap.put("resolution", sb.toString());
                                        }
                                        if (format2.containsKey("mime")) {
                                            hashMap.put("videoMime", format2.getString("mime"));
                                        }
                                        if (Build.VERSION.SDK_INT >= 30 && format2.containsKey("codecs-string")) {
                                            hashMap.put("videoCodec", format2.getString("codecs-string"));
                                        }
                                    }
                                }
                            }
                        }
                        // An empty map, for example when no track had a readable format, sends no
                        // event.
                        if (!hashMap.isEmpty()) {
                            videoView.zzd.zzd("onMetadataEvent", hashMap);
                        }
                    }
                }
                // Runs after any metadata report, whether or not one was sent.
                zzckn zzcknVar = ((zzckm) zzb).zzs;
                if (zzcknVar != null) {
                    ((zzckv) zzcknVar).zzf();
                }
                return;
            }
            case 6: {
                zzbuk listener = (zzclh) zza;
                // Forwards the map passed to the constructor unchanged as the "onGcacheInfoEvent"
                // payload.
                listener.zzd("onGcacheInfoEvent", (Map) zzb);
                return;
            }
            case 7:
                ((WebView) zza).destroy();
                return;
            case 8: {
                Future future = (Future) zza;
                zzfwm callback = (zzfwm) zzb;
                // When the future is a zzfxs and zzk() returns a failure, that failure goes to the
                // callback without calling zzhj.zzp.
                if (future instanceof zzfxs) {
                    Throwable failure = ((zzfxs) future).zzk();
                    if (failure != null) {
                        callback.zza(failure);
                        return;
                    }
                }
                Object result;
                try {
                    // Each path calls the callback once: zzb with the result on success, or zza
                    // with the failure.
                    result = zzhj.zzp(future);
                } catch (ExecutionException e) {
                    // An ExecutionException is unwrapped, so the callback gets its cause rather
                    // than the wrapper.
                    callback.zza(e.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    // Runtime exceptions and errors go to the callback as they are instead of
                    // escaping run().
                    callback.zza(e2);
                    return;
                }
                callback.zzb(result);
                return;
            }
            case 9: {
                zzls listenerHolder = (zzls) zza;
                zzfy counters = (zzfy) zzb;
                synchronized (counters) {
                }
                // Hands the whole counters object to the holder's zzb through zzx.
                listenerHolder.zzb.zzx(counters);
                return;
            }
            case 10: {
                ((zzha) zzb).zza.zzA();
                zzli zzliVar = ((zzha) zzb).zza;
                zzp request = (zzp) zza;
                // zzg() is called on zzaA() and zzB() on the zzli before the request is used.
                zzliVar.zzaA().zzg();
                zzliVar.zzB();
                // The request's zza must be non-null and non-empty, otherwise checkNotEmpty throws
                // before any consent is stored.
                Preconditions.checkNotEmpty(request.zza);
                // The new consent is parsed from request.zzv, and the stored consent for the same
                // zza is read before it is overwritten, so the two can be compared.
                zzah zzb2 = zzah.zzb(request.zzv);
                zzah zzh = zzliVar.zzh(request.zza);
                zzliVar.zzaz().zzl.zzc("Setting consent, package, consent", request.zza, zzb2);
                zzliVar.zzU(request.zza, zzb2);
                // zzP runs only when zzk on the new consent returns true against the previous one;
                // otherwise the consent is saved with no further call.
                if (zzb2.zzk(zzh)) {
                    zzliVar.zzP(request);
                }
                return;
            }
            case 11: {
                AtomicReference reference = (AtomicReference) zza;
                zzin service = (zzin) zzb;
                // Setting the value under the reference's own monitor lets a thread that waits on
                // that monitor see the value once it is woken.
                synchronized (reference) {
                    try {
                        reference.set(((zzgi) service.zzs).zzk.zzi(((zzgi) service.zzs).zzh().zzl(), zzel.zzL));
                    } finally {
                        // notify in finally wakes a waiter even when computing the value throws,
                        // in which case the reference keeps its old value; notify wakes only one
                        // waiting thread.
                        reference.notify();
                    }
                }
                return;
            }
            default:
                // Id 12, and any id not matched above, passes the connection's zza and the
                // component name to zzkb.zzo.
                zzkb.zzo(((zzka) zzb).zza, (ComponentName) zza);
                return;
        }
    }

    @Override
    public String toString() {
        switch ($r8$classId) {
            // Only id 8 builds a custom string, naming the callback in zzb through zzjo and zzfpy;
            // the future is not included.
            case 8: {
                zzjo helper = new zzjo("zzk", 4);
                zzfpy valueHolder = new zzfpy();
                ((zzfpy) helper.zzc).zzb = valueHolder;
                helper.zzc = valueHolder;
                valueHolder.zza = (zzfwm) zzb;
                return helper.toString();
            }
            default:
                // Every other id uses Object's default string.
                return super.toString();
        }
    }

}
