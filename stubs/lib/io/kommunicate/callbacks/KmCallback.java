// Stand-in for the Kommunicate SDK (io.kommunicate.callbacks.KmCallback): the outcome of a Kommunicate request.
package io.kommunicate.callbacks;

public interface KmCallback {
    void onSuccess(Object message);

    void onFailure(Object error);
}
