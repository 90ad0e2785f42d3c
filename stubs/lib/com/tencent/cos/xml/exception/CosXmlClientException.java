// Stands in for the Tencent COS Android SDK (com.qcloud.cos:cos-android), which is not served.
// A failure on this side: the file could not be read or the store not reached.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
