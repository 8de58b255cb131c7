/*
 * Defers a report upload. The constructor captures the fragment, a flag, eleven strings and a
 * callback. run() later hands all of them unchanged, in the same order, to the fragment's
 * performUploadReport, so the upload happens on whichever thread or handler runs this object.
 */
package com.welronor.telrerio.main.ui.homefragment;

public final class UploadReportRunnable implements Runnable {
    public final HomeFragment fragment;
    public final boolean flag;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final String text6;
    public final String text7;
    public final String text8;
    public final String text9;
    public final String text10;
    public final String text11;
    public final String text12;
    /**
     * Passed through to performUploadReport; it is never invoked in this class.
     */
    public final HomeFragment.OrderCallback callback;

    public UploadReportRunnable(final HomeFragment fragment, final boolean flag, final String text2,
                         final String text3, final String text4, final String text5, final String text6,
                         final String text7, final String text8, final String text9,
                         final String text10, final String text11, final String text12,
                         final HomeFragment.OrderCallback callback) {
        this.fragment = fragment;
        this.flag = flag;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The arguments follow constructor order, and the strings share one type, so a reordering
        // here would swap values without any compile error.
        fragment.performUploadReport(flag, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, callback);
    }
}
