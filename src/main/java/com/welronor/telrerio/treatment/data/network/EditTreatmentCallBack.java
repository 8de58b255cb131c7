/*
 * Single no-argument callback that a listener implements to be told of an edit click.
 */
package com.welronor.telrerio.treatment.data.network;

public interface EditTreatmentCallBack {
    void onTreatmentEditClicked();
}
