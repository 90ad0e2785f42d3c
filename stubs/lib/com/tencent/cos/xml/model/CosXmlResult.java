// Stands in for the Tencent COS Android SDK (com.qcloud.cos:cos-android), which is not served.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String eTag;
    /** Where the stored object can be read. */
    public String accessUrl;
}
