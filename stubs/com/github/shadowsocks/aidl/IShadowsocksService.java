// Stand-in for shadowsocks' AIDL service interface: only getState() is used by the app.
package com.github.shadowsocks.aidl;

public interface IShadowsocksService {
    /** Ordinal of the current BaseService.State. */
    int getState() throws android.os.RemoteException;
}
