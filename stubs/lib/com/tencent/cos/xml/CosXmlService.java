// Stands in for the Tencent COS Android SDK (com.qcloud.cos:cos-android), which is not served.
// The service of this host's object store: objects of a bucket live under {base URL}cos/{bucket}/,
// the address the app's backend (its sts answer's UploadDomain) gives for uploads.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import app.imageutil.AppConfig;

public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config,
            BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** The object's address: the bucket's upload domain, a slash and the key. */
    public String getObjectUrl(String bucket, String key) {
        return AppConfig.INSTANCE.getBaseUrl() + "cos/" + bucket + "/" + key;
    }
}
