package com.qq.e.o.data.api;

/** The envelope of every request and answer: head and body as JSON texts. */
public class Req {
    private String head;
    private String body;
    private int retryCount;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
