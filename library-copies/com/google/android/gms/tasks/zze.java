/*
 * Packs many unrelated deferred jobs into one Runnable. Each constructor stores a job number in
 * $r8$classId and two arguments in the untyped slots zza and zzb, and run() switches on that
 * number, casts the slots back and performs the job. The jobs include chaining a Task
 * continuation, finishing a sign-in response, initializing rewarded-ad mediation adapters,
 * forwarding values or messages to other objects, loading a URL in a WebView, and several
 * measurement-service calls. Because the slots are cast back by job number, the constructor chosen
 * fixes both what run() does and which types it expects.
 */
package com.google.android.gms.tasks;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.zabo;
import com.google.android.gms.common.api.internal.zacn;
import com.google.android.gms.common.api.internal.zaco;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzara;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzbxb;
import com.google.android.gms.internal.ads.zzbxc;
import com.google.android.gms.internal.ads.zzcuu;
import com.google.android.gms.internal.ads.zzehw;
import com.google.android.gms.internal.ads.zzejq;
import com.google.android.gms.internal.ads.zzep;
import com.google.android.gms.internal.ads.zzfb;
import com.google.android.gms.internal.ads.zzfbp;
import com.google.android.gms.internal.ads.zzfek;
import com.google.android.gms.internal.ads.zzfev;
import com.google.android.gms.internal.ads.zzfhj;
import com.google.android.gms.internal.ads.zzfhv;
import com.google.android.gms.internal.ads.zzfsn;
import com.google.android.gms.internal.ads.zzfvp;
import com.google.android.gms.internal.ads.zzgg;
import com.google.android.gms.internal.ads.zzhp;
import com.google.android.gms.internal.ads.zzii;
import com.google.android.gms.internal.ads.zzjs;
import com.google.android.gms.internal.ads.zztl;
import com.google.android.gms.internal.ads.zztn;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.signin.zae;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class zze implements Runnable {
   // Selects which task run() performs.
   public final int $r8$classId;
   /**
    * Which argument lands in which slot varies by constructor. For ids 0-3 and 11-14 the owning
    * object is in zzb and the payload in zza; for the others the owner is in zza.
    */
   public final Object zza;
   public final Object zzb;

   /**
    * Job 8: run() calls view.loadUrl(url), and WebView calls belong on the thread that created the
    * view, so this job should be posted to that thread.
    */
   public zze(WebView view, String url) {
      this.$r8$classId = 8;
      this.zza = view;
      this.zzb = url;
   }

   @Override
   public final void run() {
      switch(this.$r8$classId) {
      case 0:
         Task nextTask;
         try {
            // Job 0 applies zzd's zzb as a Continuation to the finished task, and that
            // Continuation must yield the next Task to follow.
            nextTask = (Task)((Continuation)((zzd)this.zzb).zzb).then((Task)this.zza);
         } catch (RuntimeExecutionException executionException) {
            // The RuntimeExecutionException is unwrapped so that zzc fails with the task's
            // original exception when it is an Exception; any other cause keeps the wrapper.
            if (executionException.getCause() instanceof Exception) {
               ((zzd)this.zzb).zzc.zza((Exception)executionException.getCause());
            } else {
               ((zzd)this.zzb).zzc.zza(executionException);
            }
            break;
         } catch (Exception exception) {
            ((zzd)this.zzb).zzc.zza(exception);
            break;
         }
         // A continuation that returns null is treated as a failure with a NullPointerException
         // rather than being left pending.
         if (nextTask == null) {
            ((zzd)this.zzb).onFailure(new NullPointerException("Continuation returned null"));
         } else {
            // zzd registers itself for success, failure and cancellation of the returned task on
            // the TaskExecutors.zza executor, so it relays whichever outcome occurs.
            Executor executor = TaskExecutors.zza;
            nextTask.addOnSuccessListener(executor, (zzd)this.zzb);
            nextTask.addOnFailureListener(executor, (zzd)this.zzb);
            nextTask.addOnCanceledListener(executor, (zzd)this.zzb);
         }
         break;
      case 1:
         zaco coordinator = (zaco)this.zzb;
         zak response = (zak)this.zza;
         Api.AbstractClientBuilder<? extends zae, SignInOptions> clientBuilder = zaco.zaa;
         ConnectionResult result = response.zab;
         // Job 1 has two gates: first the overall result in zab, then the resolve-account result
         // in zac's own zac field. The first failing result is passed to zabo.zaa, and every path
         // then disconnects zag.
         if (result.isSuccess()) {
            zav resolveResponse = response.zac;
            Objects.requireNonNull(resolveResponse, "null reference");
            result = resolveResponse.zac;
            if (result.isSuccess()) {
               zacn signInCallback = coordinator.zah;
               IAccountAccessor accountAccessor = resolveResponse.zaa();
               Set<Scope> scopes = coordinator.zae;
               zabo callbacks = (zabo)signInCallback;
               Objects.requireNonNull(callbacks);
               // The account accessor and scopes are stored on zabo, and the remote service is
               // requested right away only when zaf is already set. A null in either one yields a
               // ConnectionResult with code 4 instead.
               if (accountAccessor != null && scopes != null) {
                  callbacks.zad = accountAccessor;
                  callbacks.zae = scopes;
                  if (callbacks.zaf) {
                     callbacks.zab.getRemoteService(accountAccessor, scopes);
                  }
               } else {
                  Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                  callbacks.zaa(new ConnectionResult(4));
               }
            } else {
               String resultText = String.valueOf(result);
               // 48 is the prefix's exact length, so the builder is sized for the prefix plus the
               // result text.
               Log.wtf("SignInCoordinator", (new StringBuilder(resultText.length() + 48)).append("Sign-in succeeded with resolve account failure: ").append(resultText).toString(), new Exception());
               ((zabo)coordinator.zah).zaa(result);
            }
         } else {
            ((zabo)coordinator.zah).zaa(result);
         }

         ((BaseGmsClient)coordinator.zag).disconnect();
         break;
      case 4:
         // Job 4 must run on the main thread; checkMainThread throws otherwise.
         zzcuu initializer = (zzcuu)this.zza;
         Runnable preInitTask = (Runnable)this.zzb;
         Objects.requireNonNull(initializer);
         Preconditions.checkMainThread("Adapters must be initialized on the main thread.");
         Map adapterConfigs = ((com.google.android.gms.ads.internal.util.zzj)com.google.android.gms.ads.internal.zzt.zza.zzh.zzh()).zzg().zzc;
         // With no adapter configs nothing runs, not even preInitTask.
         if (!adapterConfigs.isEmpty()) {
            if (preInitTask != null) {
               try {
                  // If preInitTask throws, the failure is logged and the whole job ends without
                  // touching any adapter.
                  preInitTask.run();
               } catch (Throwable runError) {
                  com.google.android.gms.ads.internal.util.zze.zzk("Could not initialize rewarded ads.", runError);
                  break;
               }
            }

            // Adapters are initialized only when initializer.zzc.zzb holds a value.
            if (initializer.zzc.zzb.get() != null) {
               // Maps each adapter name to the ids of every entry that lists it. For example,
               // entries (id a1, names X,Y) and (id null, names X) give X→[a1] and Y→[a1]; the
               // null id adds a key but no id.
               HashMap adapterIds = new HashMap();
               Iterator configIterator = adapterConfigs.values().iterator();

               while(configIterator.hasNext()) {
                  zzbxc config = (zzbxc)configIterator.next();
                  Iterator adapterIterator = config.zza.iterator();

                  while(adapterIterator.hasNext()) {
                     zzbxb adapterInfo = (zzbxb)adapterIterator.next();
                     String adapterId = adapterInfo.zzk;
                     String[] adapterNames = adapterInfo.zzc;
                     int nameCount = adapterNames.length;

                     for(int index = 0; index < nameCount; ++index) {
                        String adapterName = adapterNames[index];
                        if (!adapterIds.containsKey(adapterName)) {
                           adapterIds.put(adapterName, new ArrayList());
                        }

                        if (adapterId != null) {
                           ((Collection)adapterIds.get(adapterName)).add(adapterId);
                        }
                     }
                  }
               }

               // The same empty JSONObject is passed to every adapter lookup.
               JSONObject settings = new JSONObject();
               Iterator entryIterator = adapterIds.entrySet().iterator();

               while(entryIterator.hasNext()) {
                  Map.Entry entry = (Map.Entry)entryIterator.next();
                  String adapterKey = (String)entry.getKey();

                  try {
                     // A null wrapper, an adapter whose zzA() is true, or one whose zzK() returns
                     // false is skipped without logging.
                     zzehw adapterWrapper = initializer.zzd.zza(adapterKey, settings);
                     if (adapterWrapper != null) {
                        zzfev adapter = (zzfev)adapterWrapper.zzb;
                        if (!adapter.zzA()) {
                           boolean ready;
                           try {
                              ready = adapter.zza.zzK();
                           } catch (Throwable checkError) {
                              // Wrapping the error in zzfek routes it to the per-adapter catch
                              // below, so one failing adapter leaves the rest of the loop running.
                              throw new zzfek(checkError);
                           }

                           if (ready) {
                              zzejq listener = (zzejq)adapterWrapper.zzc;
                              List ids = (List)entry.getValue();
                              Context context = initializer.zza;
                              try {
                                 adapter.zza.zzr(new ObjectWrapper(context), listener, ids);
                              } catch (Throwable initError) {
                                 throw new zzfek(initError);
                              }

                              String keyText = String.valueOf(adapterKey);
                              // Both branches of the length check give the same message text.
                              com.google.android.gms.ads.internal.util.zze.zze(keyText.length() != 0 ? "Initialized rewarded video mediation adapter ".concat(keyText) : new String("Initialized rewarded video mediation adapter "));
                           }
                        }
                     }
                  } catch (zzfek adapterError) {
                     String keyText = String.valueOf(adapterKey);
                     // 56 presizes the builder for the fixed text, including both quotes.
                     com.google.android.gms.ads.internal.util.zze.zzk((new StringBuilder(keyText.length() + 56)).append("Failed to initialize rewarded video mediation adapter \"").append(adapterKey).append("\"").toString(), adapterError);
                  }
               }
            }
         }
         break;
      case 2:
      case 3:
         break;
      case 5:
         zzfb sourceState = (zzfb)this.zza;
         zztl target = (zztl)this.zzb;
         int currentValue;
         // Job 5 reads zze under zzd's lock but calls zztn.zzh only after releasing it, so the
         // callee never runs while that lock is held.
         synchronized (sourceState.zzd) {
            currentValue = sourceState.zze;
         }

         zztn.zzh(target.zza, currentValue);
         break;
      case 6:
         // Jobs 6, 7 and 9 only hand their payload to a method reached through their owner, with
         // no checks of their own.
         zzfbp eventOwner = (zzfbp)this.zza;
         zzbew event = (zzbew)this.zzb;
         eventOwner.zzd.zze_2.zza(event);
         break;
      case 7:
         zzfhv itemOwner = (zzfhv)this.zza;
         zzfhj item = (zzfhj)this.zzb;
         itemOwner.zza.zzd.zzc(item);
         break;
      case 8:
         ((WebView)this.zza).loadUrl((String)this.zzb);
         break;
      case 9:
         ((zzfvp)this.zza).zzJ((zzfsn)this.zzb);
         break;
      case 10:
         zzii playerMessage = (zzii)this.zzb;

         try {
            // Job 10 delivers the message through the static zzhp.zzag. A zzgg is logged and
            // rethrown unchecked, because run() cannot throw checked exceptions.
            zzhp.zzag(playerMessage);
         } catch (zzgg deliveryError) {
            zzep.zza("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", deliveryError);
            throw new RuntimeException(deliveryError);
         }
         break;
      // Job 11 calls zzA() on the owner's zza before passing appInfo to zzP, in that order.
      case 11:
         ((zzha)this.zzb).zza.zzA();
         ((zzha)this.zzb).zza.zzP((zzp)this.zza);
         break;
      case 12:
         AtomicReference lock = (AtomicReference)this.zza;
         // Job 12 uses the AtomicReference as both the monitor and the result slot. A thread
         // waiting on it is woken from the finally block even when computing the value throws, and
         // notify is legal only because this lock is held.
         synchronized(lock) {
            try {
               AtomicReference resultRef = (AtomicReference)this.zza;
               Object measurementState = this.zzb;
               // The value comes from zzk.zzs called with zzh().zzl() and zzel.zzJ, and it is
               // stored before the notify runs.
               resultRef.set(((zzgi)((zzin)measurementState).zzs).zzk.zzs(((zzgi)((zzin)this.zzb).zzs).zzh().zzl(), zzel.zzJ));
            } finally {
               ((AtomicReference)this.zza).notify();
            }
            break;
         }
      case 13:
         zzkb serviceClient = (zzkb)this.zzb;
         zzeo serviceBinder = serviceClient.zzb;
         // Job 13: without a bound zzb binder, the consent settings are dropped and an error is
         // logged. Otherwise appInfo is required to be non-null, sent through zzp, and then zzQ
         // runs; a RemoteException is logged, not rethrown.
         if (serviceBinder == null) {
            ((zzgi)serviceClient.zzs).zzaz().zzd.zza("Failed to send consent settings to service");
         } else {
            try {
               Objects.requireNonNull((zzp)this.zza, "null reference");
               serviceBinder.zzp((zzp)this.zza);
               serviceClient.zzQ();
            } catch (RemoteException remoteError) {
               ((zzgi)serviceClient.zzs).zzaz().zzd.zzb("Failed to send consent settings to the service", remoteError);
            }
         }
         break;
      // Only the constructor taking AppMeasurementDynamiteService sets id 14, which lands here;
      // the job passes the listener and the value of zzI() to zzP.
      default:
         ((AppMeasurementDynamiteService)this.zzb).zza.zzv().zzP((zzcf)this.zza, ((AppMeasurementDynamiteService)this.zzb).zza.zzI());
      }

   }

   /**
    * Built by zab for transaction 8; the response goes in zza and the coordinator in zzb.
    */
   public zze(zaco coordinator, zak response) {
      this.$r8$classId = 1;
      this.zzb = coordinator;
      this.zza = response;
   }

   public zze(zzcuu initializer, Runnable preInitTask) {
      this.$r8$classId = 4;
      this.zza = initializer;
      this.zzb = preInitTask;
   }

   public zze(zzfb sourceState, zztl target) {
      this.$r8$classId = 5;
      this.zza = sourceState;
      this.zzb = target;
   }

   public zze(zzfbp eventOwner, zzbew event) {
      this.$r8$classId = 6;
      this.zza = eventOwner;
      this.zzb = event;
   }

   public zze(zzfhv itemOwner, zzfhj item) {
      this.$r8$classId = 7;
      this.zza = itemOwner;
      this.zzb = item;
   }

   public zze(zzfvp owner, zzfsn value) {
      this.$r8$classId = 9;
      this.zza = owner;
      this.zzb = value;
   }

   public zze(zzhp player, zzii playerMessage) {
      this.$r8$classId = 10;
      this.zza = player;
      this.zzb = playerMessage;
   }

   /**
    * Ids 2 and 3, set here and by the next constructor, match empty cases in run(), so these jobs
    * do nothing when run.
    */
   public zze(zzjs owner, zzara value) {
      this.$r8$classId = 2;
      this.zzb = owner;
      this.zza = value;
   }

   public zze(zzjs owner, String value) {
      this.$r8$classId = 3;
      this.zzb = owner;
      this.zza = value;
   }

   public zze(AppMeasurementDynamiteService service, zzcf listener) {
      this.$r8$classId = 14;
      this.zzb = service;
      this.zza = listener;
   }

   public zze(zzha owner, zzp appInfo) {
      this.$r8$classId = 11;
      this.zzb = owner;
      this.zza = appInfo;
   }

   /**
    * The reference passed here serves as both the lock and the result holder for job 12.
    */
   public zze(zzin measurementState, AtomicReference reference) {
      this.$r8$classId = 12;
      this.zzb = measurementState;
      this.zza = reference;
   }

   public zze(zzkb serviceClient, zzp appInfo) {
      this.$r8$classId = 13;
      this.zzb = serviceClient;
      this.zza = appInfo;
   }

   /**
    * Job 0, created with the zzd that holds the continuation and with the completed task.
    */
   public zze(zzd continuationListener, Task task) {
      this.$r8$classId = 0;
      this.zzb = continuationListener;
      this.zza = task;
   }
}
