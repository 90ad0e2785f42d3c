// Stands in for the Tencent COS Android SDK (com.qcloud.cos:cos-android), which is not served.
// A refusal by the store, with its HTTP status and answer.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
