/*
 * Receives Binder transactions for the sign-in callback interface named by the descriptor passed
 * to the constructor, and dispatches them by transaction code. Codes above the last user code go
 * to Binder's own handling first; all others must carry this interface token. Code 8 alone passes
 * its payload on, posting it as a zze job onto the coordinator's zac_2. Codes 3, 4, 6, 7 and 9
 * read their parcels and then reply, while code 5 and unknown codes return false.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zaco;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.zze;

public class zab extends Binder implements IInterface {
   public zab(String str) {
      this.attachInterface(this, str);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // 16777215 is 0x00FFFFFF, Binder's last user transaction code. Higher codes, such as
      // interface queries, are offered to Binder first, and if Binder declines them they still
      // fall into the switch and reach default.
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         // Throws SecurityException if the caller wrote a different interface token.
         data.enforceInterface(this.getInterfaceDescriptor());
      }
      // The cast requires this object to be a zad subclass, otherwise every transaction that gets
      // this far throws ClassCastException.
      com.google.android.gms.signin.internal.zad callbacks = (com.google.android.gms.signin.internal.zad)this;
      switch(code) {
       case 5:
      default:
         return false;
       case 3:
         ConnectionResult connectionResult = zac.zab(data, ConnectionResult.CREATOR);
         com.google.android.gms.signin.internal.zaa signInResult = zac.zab(data, com.google.android.gms.signin.internal.zaa.CREATOR);
         break;
       case 4:
         Status consentStatus = zac.zab(data, Status.CREATOR);
         break;
       case 6:
         Status revokeStatus = zac.zab(data, Status.CREATOR);
         break;
       case 7:
         Status signInStatus = zac.zab(data, Status.CREATOR);
         GoogleSignInAccount account = zac.zab(data, GoogleSignInAccount.CREATOR);
         break;
       case 8:
         zak response = zac.zab(data, zak.CREATOR);
         // The zze built here takes run() path 1, so the sign-in response is processed when zac_2
         // executes the job rather than inside this Binder call.
         zaco coordinator = (zaco)callbacks;
         coordinator.zac_2.post(new zze(coordinator, response));
         break;
       case 9:
         zag authResult = zac.zab(data, zag.CREATOR);
      }

      // Writes the no-exception header the caller expects; the false returns above skip it.
      reply.writeNoException();
      return true;
   }
}
