/*
 * Mutable holder for one request's settings, read by the code that performs the request; setters
 * store the references they are given without copying.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class RequestOptions {
    public String url;
    public byte[] body;
    public Map<String, String> headers;
    /**
     * timeout and retries stay at -1 until a setter changes them; getTimeout and getRetries return
     * -1 as is, leaving its meaning to the caller.
     */
    public int timeout = -1;
    public boolean verifySsl = true;
    public boolean followRedirects = true;
    public boolean keepAlive = true;
    public boolean debug = false;
    public int retries = -1;
    public boolean cacheEnabled = true;
    public String tag;
    public Map<String, String> extras;

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public byte[] getBody() {
        return body;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Can return null, since headers has no default, unlike getExtras.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVerifySsl() {
        return verifySsl;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public Map<String, String> getExtras() {
        // Created on first access, so the result is never null and entries put into it stay on
        // this object; after setExtras(null) the next call creates a new empty map.
        if (extras == null) {
            extras = new HashMap<String, String>();
        }
        return extras;
    }

    public String getTag() {
        return tag;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setVerifySsl(boolean verifySsl) {
        this.verifySsl = verifySsl;
    }

    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
