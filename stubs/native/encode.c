/*
 * Stand-in for libencode, the JNI library that com.zt.encode.EncodeUtil loads (the original is not
 * available). getOrderId gives an order id unique to the timestamp and this process; getEncodeString
 * a digest (64-bit FNV-1a, as 16 hex digits) of its six inputs joined in order. Built by the Maven
 * build with gcc for this machine into target/native.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

static unsigned long long fnv(unsigned long long h, const char *s) {
    for (; *s; s++) {
        h ^= (unsigned char) *s;
        h *= 1099511628211ULL;
    }
    return h;
}

static const char *chars(JNIEnv *env, jstring s) {
    return s ? (*env)->GetStringUTFChars(env, s, NULL) : "";
}

static void release(JNIEnv *env, jstring s, const char *c) {
    if (s) (*env)->ReleaseStringUTFChars(env, s, c);
}

JNIEXPORT jstring JNICALL
Java_com_zt_encode_EncodeUtil_getEncodeString(JNIEnv *env, jclass cls, jstring d, jstring a,
                                              jstring b, jstring c, jstring e, jstring f) {
    jstring in[6] = {d, a, b, c, e, f};
    unsigned long long h = 14695981039346656037ULL;
    char out[17];
    for (int i = 0; i < 6; i++) {
        const char *s = chars(env, in[i]);
        h = fnv(h, s);
        h = fnv(h, "|");
        release(env, in[i], s);
    }
    snprintf(out, sizeof out, "%016llx", h);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL
Java_com_zt_encode_EncodeUtil_getOrderId(JNIEnv *env, jclass cls, jstring time) {
    static unsigned int counter = 0;
    const char *t = chars(env, time);
    char out[96];
    snprintf(out, sizeof out, "%s%05d%04u", t, (int) (getpid() % 100000), counter++ % 10000);
    release(env, time, t);
    return (*env)->NewStringUTF(env, out);
}
