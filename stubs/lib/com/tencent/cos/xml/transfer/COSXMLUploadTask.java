// Stands in for the Tencent COS Android SDK (com.qcloud.cos:cos-android), which is not served.
// Uploads on a background thread: PUT {object URL} with the file as body and the session token of
// the credentials in x-cos-security-token; the listener hears the outcome on that thread, as it
// does with the SDK. An outcome reached before a listener is set is kept for it.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

public class COSXMLUploadTask {
    private final CosXmlService service;
    private final CosXmlRequest request;
    private CosXmlResultListener listener;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean done;

    COSXMLUploadTask(CosXmlService service, CosXmlRequest request) {
        this.service = service;
        this.request = request;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean report;
        synchronized (this) {
            this.listener = listener;
            report = done;
        }
        if (report) report(listener);
    }

    void start() {
        Thread thread = new Thread(this::run, "cos-upload");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        String url = service.getObjectUrl(request.bucket, request.cosPath);
        try {
            byte[] body = Files.readAllBytes(Paths.get(request.srcPath));
            SessionQCloudCredentials credentials =
                    (SessionQCloudCredentials) service.getCredentialProvider().getCredentials();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("x-cos-security-token", credentials.getToken());
            // Unlike the SDK, which splits files above the TransferConfig division size into a
            // multipart upload and signs each request with the secret key, this stub sends the
            // whole file in one PUT carrying only the session token.
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code / 100 == 2) {
                CosXmlResult ok = new CosXmlResult();
                ok.httpCode = code;
                ok.eTag = connection.getHeaderField("ETag");
                ok.accessUrl = url;
                finish(ok, null, null);
            } else {
                finish(null, null, new CosXmlServiceException(code, read(connection.getErrorStream())));
            }
            connection.disconnect();
        } catch (Exception e) {
            finish(null, new CosXmlClientException(e.toString(), e), null);
        }
    }

    private void finish(CosXmlResult result, CosXmlClientException client, CosXmlServiceException service) {
        CosXmlResultListener current;
        synchronized (this) {
            this.result = result;
            clientException = client;
            serviceException = service;
            done = true;
            current = listener;
        }
        if (current != null) report(current);
    }

    private void report(CosXmlResultListener to) {
        if (result != null) to.onSuccess(request, result);
        else to.onFail(request, clientException, serviceException);
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            stream.transferTo(bytes);
            return bytes.toString("UTF-8");
        }
    }
}
