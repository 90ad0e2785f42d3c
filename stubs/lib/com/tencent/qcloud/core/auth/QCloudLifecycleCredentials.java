// Stands in for the Tencent COS Android SDK's qcloud-foundation (com.tencent.qcloud.core), which
// is not served.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    /** Seconds since the epoch after which the credentials no longer hold. */
    long getExpiredTime();
}
