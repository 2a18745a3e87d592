/*
 * Wraps one of twenty-two kinds of target object in a single Runnable and, when run, performs one
 * fixed action on that target. Each constructor stores the target in zza and a matching number in
 * $r8$classId. run() switches on that number, casts zza back to the type that number belongs to,
 * and calls into it. Most numbered branches make one or two calls that destroy, clear, notify or
 * reschedule the target. The default branch, reached only through the zzin constructor, carries
 * out a retry-limited fetch of a deferred deep link. Any throwable raised by a branch leaves run()
 * unchanged through rethrow.
 */
package com.google.android.gms.tasks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.facebook.share.Sharer$Result;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.api.internal.zabl;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaaj;
import com.google.android.gms.internal.ads.zzaln;
import com.google.android.gms.internal.ads.zzams;
import com.google.android.gms.internal.ads.zzbgo;
import com.google.android.gms.internal.ads.zzbuo;
import com.google.android.gms.internal.ads.zzcis;
import com.google.android.gms.internal.ads.zzckm;
import com.google.android.gms.internal.ads.zzckn;
import com.google.android.gms.internal.ads.zzckv;
import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzcop;
import com.google.android.gms.internal.ads.zzcuu;
import com.google.android.gms.internal.ads.zzdwn;
import com.google.android.gms.internal.ads.zzecd;
import com.google.android.gms.internal.ads.zzedp;
import com.google.android.gms.internal.ads.zzenu;
import com.google.android.gms.internal.ads.zzepu;
import com.google.android.gms.internal.ads.zzeyj;
import com.google.android.gms.internal.ads.zzezr;
import com.google.android.gms.internal.ads.zzfbq;
import com.google.android.gms.internal.ads.zzfwm;
import com.google.android.gms.internal.ads.zzjs;
import com.google.android.gms.internal.ads.zzpe;
import com.google.android.gms.internal.ads.zzpx;
import com.google.android.gms.internal.ads.zzqz;
import com.google.android.gms.internal.ads.zzrm;
import com.google.android.gms.internal.ads.zzua;
import com.google.android.gms.internal.ads.zzwp;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzfn;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zziq;
import com.google.android.gms.measurement.internal.zzir;
import com.google.android.gms.measurement.internal.zzlp;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public final class zzg implements Runnable {
    // Selects which action run() performs on the wrapped object
    public final int $r8$classId;
    /**
     * Target of run(); its real type is fixed by whichever constructor set $r8$classId, and every
     * cast in run() relies on that pairing.
     */
    public final Object zza;

    /**
     * Each constructor ties one target type to one id. The ids do not follow declaration order:
     * zzfwm gets 11, zzedp 12 and zzdwn 13.
     */
    public zzg(com.google.android.gms.ads.internal.util.zzj target) {
        this.$r8$classId = 1;
        this.zza = target;
    }

    public zzg(zabl target) {
        this.$r8$classId = 2;
        this.zza = target;
    }

    public zzg(zzams target) {
        this.$r8$classId = 3;
        this.zza = target;
    }

    public zzg(zzbuo target) {
        this.$r8$classId = 5;
        this.zza = target;
    }

    public zzg(zzckm target) {
        this.$r8$classId = 6;
        this.zza = target;
    }

    public zzg(zzckv target) {
        this.$r8$classId = 7;
        this.zza = target;
    }

    public zzg(zzcly target) {
        this.$r8$classId = 8;
        this.zza = target;
    }

    public zzg(zzcop target) {
        this.$r8$classId = 9;
        this.zza = target;
    }

    public zzg(zzcuu target) {
        this.$r8$classId = 10;
        this.zza = target;
    }

    public zzg(zzdwn target) {
        this.$r8$classId = 13;
        this.zza = target;
    }

    public zzg(zzedp target) {
        this.$r8$classId = 12;
        this.zza = target;
    }

    public zzg(zzenu target) {
        this.$r8$classId = 14;
        this.zza = target;
    }

    public zzg(zzepu target) {
        this.$r8$classId = 15;
        this.zza = target;
    }

    public zzg(zzeyj target) {
        this.$r8$classId = 16;
        this.zza = target;
    }

    public zzg(zzezr target) {
        this.$r8$classId = 17;
        this.zza = target;
    }

    public zzg(zzfbq target) {
        this.$r8$classId = 18;
        this.zza = target;
    }

    public zzg(zzfwm target) {
        this.$r8$classId = 11;
        this.zza = target;
    }

    public zzg(zzjs target) {
        this.$r8$classId = 4;
        this.zza = target;
    }

    public zzg(zzqz target) {
        this.$r8$classId = 19;
        this.zza = target;
    }

    public zzg(zzua target) {
        this.$r8$classId = 20;
        this.zza = target;
    }

    public zzg(zzin target) {
        this.$r8$classId = 21;
        this.zza = target;
    }

    public zzg(zzh target) {
        this.$r8$classId = 0;
        this.zza = target;
    }

    @Override
    public final void run() {
        // Every branch sits inside one catch of Throwable so that anything thrown, checked or not,
        // can leave run() through rethrow.
        try {
            switch (this.$r8$classId) {
                // Only id 21 reaches this branch, because ids 0 to 20 each have their own case and
                // the final field is set only by the constructors.
                default: {
                    zzin owner = (zzin) this.zza;
                    owner.zzg();
                    // Once the zzm flag is set, every later run only logs that the link was
                    // already retrieved and returns.
                    if (!((zzgi) owner.zzs).zzm().zzm.zzb()) {
                        // The counter is raised before the limit check, so a failed or skipped
                        // attempt still counts. For example, a first run reads 0 and stores 1.
                        long attempts = ((zzgi) owner.zzs).zzm().zzn.zza();
                        ((zzgi) owner.zzs).zzm().zzn.zzb(1L + attempts);
                        // The limit is tested on the old value, so counts 0 through 4 go ahead and
                        // five attempts are made. A sixth run reads 5, stores 6, sets the done
                        // flag and stops for good.
                        if (attempts >= 5L) {
                            ((zzgi) owner.zzs).zzaz().zzg.zza("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                            ((zzgi) owner.zzs).zzm().zzm.zza(true);
                            return;
                        }
                        zzgi host = (zzgi) owner.zzs;
                        host.zzaA().zzg();
                        zzgi.zzR(host.zzr());
                        String bundleId = host.zzh().zzl();
                        zzfn storage = host.zzm();
                        storage.zzg();
                        // The advertising id is cached in zzu until the deadline in zzw. A lookup
                        // happens only when nothing is cached yet or the deadline has passed.
                        long elapsedRealtime = ((zzgi) storage.zzs).zzr.elapsedRealtime();
                        String cachedId = storage.zzu;
                        Pair pair;
                        if (cachedId == null || elapsedRealtime >= storage.zzw) {
                            // The new deadline is now plus a per-bundle interval read from zzk,
                            // and it is set before the lookup. A failed lookup therefore also
                            // waits a full interval before the next try.
                            storage.zzw = ((zzgi) storage.zzs).zzk.zzi(bundleId, zzel.zza) + elapsedRealtime;
                            try {
                                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(((zzgi) storage.zzs).zze);
                                // The cache is set to "" first, so an info object with a null id
                                // leaves an empty id rather than the old one.
                                storage.zzu = "";
                                String id = info.zza;
                                if (id != null) {
                                    storage.zzu = id;
                                }
                                storage.zzv = info.zzb;
                            }
                            catch (Exception exception) {
                                ((zzgi) storage.zzs).zzaz().zzk.zzb("Unable to get advertising id", exception);
                                // On any lookup error the id becomes empty, which later sends the
                                // run to the "ADID unavailable" skip.
                                storage.zzu = "";
                            }
                            pair = new Pair<>(storage.zzu, storage.zzv);
                        } else {
                            pair = new Pair<>(cachedId, storage.zzv);
                        }
                        // A request needs three things: zzk.zzr() is true, the boolean from the
                        // info is false, and the id is non-empty. Otherwise the run is skipped
                        // without setting the done flag, so a later run tries again.
                        if (host.zzk.zzr() && !(Boolean) pair.second && !TextUtils.isEmpty((CharSequence) pair.first)) {
                            zzir client = host.zzr();
                            client.zzu();
                            ConnectivityManager connectivityManager = (ConnectivityManager) ((zzgi) client.zzs).zze.getSystemService("connectivity");
                            NetworkInfo activeNetworkInfo;
                            // A missing ConnectivityManager and a SecurityException from it both
                            // count as no network.
                            if (connectivityManager != null) {
                                try {
                                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                }
                                catch (SecurityException exception) {
                                    activeNetworkInfo = null;
                                }
                            } else {
                                activeNetworkInfo = null;
                            }
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                zzlp utils = host.zzv();
                                ((zzgi) host.zzh().zzs).zzk.zzh();
                                String adId = (String) pair.first;
                                // The counter was already raised, so subtracting one sends this
                                // attempt's old count. On a first run, retry=0 is sent.
                                long retry = host.zzm().zzn.zza() + -1L;
                                URL url;
                                try {
                                    // Either check throws IllegalArgumentException on an empty
                                    // value; the catch below logs it and leaves url null, so no
                                    // request is made.
                                    Preconditions.checkNotEmpty(adId);
                                    Preconditions.checkNotEmpty(bundleId);
                                    String baseUrl = String.format("https://www.googleadservices.com/pagead/conversion/app/deeplink?id_type=adid&sdk_version=%s&rdid=%s&bundleid=%s&retry=%s", String.format("v%s.%s", Long.valueOf(61000L), Integer.valueOf(utils.zzm())), adId, bundleId, Long.valueOf(retry));
                                    // The test suffix is added only when the bundle id equals the
                                    // "debug.deferred.deeplink" setting. Since the bundle id was
                                    // just checked as non-empty, the "" default never matches.
                                    String requestUrl = bundleId.equals(((zzgi) utils.zzs).zzk.zzB("debug.deferred.deeplink", "")) ? baseUrl.concat("&ddl_test=1") : baseUrl;
                                    url = new URL(requestUrl);
                                }
                                catch (IllegalArgumentException | MalformedURLException exception) {
                                    ((zzgi) utils.zzs).zzaz().zzd.zzb("Failed to create BOW URL for Deferred Deep Link. exception", exception.getMessage());
                                    url = null;
                                }
                                if (url != null) {
                                    // The request runs as a zziq task handed to zzaA().zzo, which
                                    // receives the bundle id, the URL and a callback built on
                                    // host. This run returns without waiting for it.
                                    zzir requestClient = host.zzr();
                                    Sharer$Result callback = new Sharer$Result(host);
                                    requestClient.zzg();
                                    requestClient.zzu();
                                    ((zzgi) requestClient.zzs).zzaA().zzo(new zziq(requestClient, bundleId, url, callback));
                                }
                            } else {
                                host.zzaz().zzg.zza("Network is not available for Deferred Deep Link request. Skipping");
                            }
                            return;
                        }
                        // Reached when the ADID conditions above fail. The attempt was already
                        // counted, so repeated skips also use up the five tries.
                        host.zzaz().zzk.zza("ADID unavailable to retrieve Deferred Deep Link. Skipping");
                        return;
                    }
                    ((zzgi) owner.zzs).zzaz().zzk.zza("Deferred Deep Link already retrieved. Not fetching again.");
                    return;
                }
                case 20: {
                    zzqz owner = (zzqz) (zzua) this.zza;
                    zzrm[] queues = owner.zzs;
                    int length = queues.length;
                    // Each entry of zzs gets zzp(true). zzD and zzh are cleared together, and only
                    // when zzD was set.
                    for (int index = 0; index < length; index++) {
                        zzrm queue = queues[index];
                        queue.zzp(true);
                        if (queue.zzD != null) {
                            queue.zzD = null;
                            queue.zzh = null;
                        }
                    }
                    // zzb on the holder is cleared only when non-null, while zzc is always
                    // cleared.
                    zzpe holder = owner.zzl;
                    if ((zzwp) holder.zzb != null) {
                        holder.zzb = null;
                    }
                    holder.zzc = null;
                    return;
                }
                case 19: {
                    zzqz owner = (zzqz) this.zza;
                    // The listener in zzq is notified with the owner only while zzL is false.
                    if (!owner.zzL) {
                        zzpx listener = owner.zzq;
                        listener.zzg(owner);
                    }
                    return;
                }
                // Passes the result of zzaaj.zzd(6, null, null) to zzd.zza on the target. Case 15
                // makes the same call through zzd.zzc.
                case 18: {
                    ((zzfbq) this.zza).zzd.zza(zzaaj.zzd(6, null, null));
                    return;
                }
                case 17: {
                    // Runs nothing itself: the owner is wrapped in a zzaln and handed to the
                    // executor from zzb.zzC().
                    zzezr owner = (zzezr) this.zza;
                    owner.zzb.zzC().execute(new zzaln(owner));
                    return;
                }
                case 16: {
                    zzeyj owner = (zzeyj) this.zza;
                    zzcis client = zzbgo.zza.zzb;
                    // When the static zzcis.zzp() is true, the owner gets zzq(5) and no task is
                    // queued; otherwise a zzaln task is queued as in case 17.
                    if (zzcis.zzp()) {
                        owner.zzq(5);
                        return;
                    }
                    owner.zzb.zzC().execute(new zzaln(owner));
                    return;
                }
                case 15: {
                    ((zzepu) this.zza).zzd.zzc.zza(zzaaj.zzd(6, null, null));
                    return;
                }
                case 14: {
                    zzenu owner = (zzenu) this.zza;
                    // Clearing both collections and calling zzj and zzk happen under the owner's
                    // monitor, so other code synchronized on the owner never sees one collection
                    // cleared and the other not.
                    synchronized (owner) {
                        owner.zzb.clear();
                        owner.zza.clear();
                        owner.zzj();
                        owner.zzk();
                        return;
                    }
                }
                case 13: {
                    zzdwn owner = (zzdwn) this.zza;
                    return;
                }
                case 12: {
                    ((zzedp) this.zza).zza();
                    return;
                }
                case 11: {
                    ((zzfwm) this.zza).zza(new zzecd(3));
                    return;
                }
                case 10: {
                    zzcuu owner = (zzcuu) this.zza;
                    com.google.android.gms.ads.internal.zzt services = com.google.android.gms.ads.internal.zzt.zza;
                    // Each read of the settings calls zzN() first and then takes zzw or zzx under
                    // the settings.zza lock.
                    com.google.android.gms.ads.internal.util.zzj settings = (com.google.android.gms.ads.internal.util.zzj) services.zzh.zzh();
                    settings.zzN();
                    boolean storedFlag;
                    synchronized (settings.zza) {
                        storedFlag = settings.zzw;
                    }
                    if (storedFlag) {
                        com.google.android.gms.ads.internal.util.zzj currentSettings = (com.google.android.gms.ads.internal.util.zzj) services.zzh.zzh();
                        currentSettings.zzN();
                        String storedValue;
                        synchronized (currentSettings.zza) {
                            storedValue = currentSettings.zzx;
                        }
                        // If services.zzn.zzj rejects the stored value for the owner's zza and
                        // zzb.zza, the flag is turned off and the stored value replaced with "".
                        // If it accepts, nothing changes.
                        if (!services.zzn.zzj(owner.zza, storedValue, owner.zzb.zza)) {
                            ((com.google.android.gms.ads.internal.util.zzj) services.zzh.zzh()).zzz(false);
                            ((com.google.android.gms.ads.internal.util.zzj) services.zzh.zzh()).zzy("");
                        }
                    }
                    return;
                }
                case 9: {
                    ((zzcop) this.zza).destroy();
                    return;
                }
                case 8: {
                    // The zzg view is cast to zzckv, so any non-null view set there must be that
                    // type. When it is null the branch does nothing.
                    zzckn view = ((zzcly) this.zza).zzg;
                    if (view != null) {
                        zzckv textureView = (zzckv) view;
                        textureView.zze_2.zzb();
                        // After zze_2.zzb(), a zzaln built on the view is posted to zzt.zza
                        // instead of being run here.
                        com.google.android.gms.ads.internal.util.zzt.zza.post(new zzaln(textureView));
                        return;
                    }
                    return;
                }
                // Reports "surfaceDestroyed" with an empty argument array to zzI.
                case 7: {
                    ((zzckv) this.zza).zzI("surfaceDestroyed", new String[0]);
                    return;
                }
                case 6: {
                    // zzd() and then zzi() are called on the same zzs view. The field is read
                    // again for the second call, so it must still be non-null by then.
                    zzckn view = ((zzckm) this.zza).zzs;
                    if (view != null) {
                        ((zzckv) view).zzd();
                        ((zzckv) ((zzckm) this.zza).zzs).zzi();
                        return;
                    }
                    return;
                }
                case 5: {
                    ((zzbuo) this.zza).zzc();
                    return;
                }
                case 4: {
                    return;
                }
                case 3: {
                    zzams owner = (zzams) this.zza;
                    try {
                        // Creates a client only when none exists yet and zzl is true, so repeated
                        // runs reuse the first client that succeeded.
                        if (owner.zzi != null) return;
                        if (!owner.zzl) return;
                        AdvertisingIdClient client = new AdvertisingIdClient(owner.zza, 30000L, false, false);
                        // The client is stored only after zzb(true) returns. If Play services is
                        // unavailable or an IOException occurs, zzi stays null and a later run
                        // tries again.
                        client.zzb(true);
                        owner.zzi = client;
                        return;
                    }
                    catch (GooglePlayServicesNotAvailableException | IOException exception) {
                        owner.zzi = null;
                    }
                    return;
                }
                case 2: {
                    ((zabl) this.zza).zaB();
                    return;
                }
                case 1: {
                    ((com.google.android.gms.ads.internal.util.zzj) this.zza).zzf();
                    return;
                }
                case 0: {
                    // The listener is read and called while holding the zzb lock, so it cannot be
                    // swapped or cleared between the null check and onCanceled().
                    synchronized (((zzh) this.zza).zzb) {
                        OnCanceledListener listener = ((zzh) this.zza).zzc;
                        if (listener != null) {
                            listener.onCanceled();
                        }
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the type parameter is unchecked, so the original throwable is thrown as is.
        // The method never returns, and its RuntimeException return type only lets callers write
        // "throw rethrow(...)".
        throw (T) thrown;
    }
}
