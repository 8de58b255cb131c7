// Stand-in for internet_speed_testing (com.example.internet_speed_testing.ProgressionModel, JitPack only): the speeds
// one test round measured, in bits per second.
package com.example.internet_speed_testing;

import java.math.BigDecimal;

public class ProgressionModel {

    private final BigDecimal downloadSpeed;
    private final BigDecimal uploadSpeed;

    ProgressionModel(BigDecimal downloadSpeed, BigDecimal uploadSpeed) {
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
    }

    public BigDecimal getDownloadSpeed() {
        return downloadSpeed;
    }

    public BigDecimal getUploadSpeed() {
        return uploadSpeed;
    }
}
