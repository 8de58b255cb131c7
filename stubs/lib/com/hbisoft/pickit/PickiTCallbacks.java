// Stand-in for PickiT (com.hbisoft.pickit.PickiTCallbacks, JitPack only): what PickiT reports while resolving a Uri.
package com.hbisoft.pickit;

public interface PickiTCallbacks {
    void PickiTonUriReturned();

    void PickiTonStartListener();

    void PickiTonProgressUpdate(int progress);

    void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful,
                                  String reason);
}
