// Stands in for the Tencent COS Android SDK (com.qcloud.cos:cos-android), which is not served.
// Files are sent in one PUT; the division size is kept only as given.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public final long divisionForUpload;

    private TransferConfig(long divisionForUpload) {
        this.divisionForUpload = divisionForUpload;
    }

    public static class Builder {
        private long divisionForUpload = 2 * 1024 * 1024;

        public Builder setDivisionForUpload(long size) {
            divisionForUpload = size;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(divisionForUpload);
        }
    }
}
