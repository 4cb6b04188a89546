/*
 * Stand-in for the native library telec_fbx (the box maker's HID link, which can't be had here):
 * a small JNI library for fr.eltaren.teleclib.TelecHid with a protocol of its own. Each call sends
 * one UDP datagram of text to the box's host:port ("connect <app>", "telec_key <n>",
 * "telec_keycode <n>", "desktop_key <n>", "mouse_down", "mouse_up", "mouse_move <x> <y>",
 * "mouse_scroll <y>", "unicode <n>", "keyboard_enabled <0|1>", "mouse_enabled <0|1>",
 * "telec_enabled <0|1>", "disconnect"); the box answers "connected" to "connect".
 * nConnect reports 1 (connecting), 2 (the box answered), 3 (host unreachable) and 0 (ended)
 * through onConnectionStatus and blocks until nDisconnect.
 */
#include <jni.h>
#include <errno.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

struct link {
    int sock;
    int wake[2]; /* written by nDisconnect to end nConnect */
};

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static jfieldID field(JNIEnv *env, jobject self, const char *name, const char *sig) {
    jclass cls = (*env)->GetObjectClass(env, self);
    return (*env)->GetFieldID(env, cls, name, sig);
}

static struct link *get_link(JNIEnv *env, jobject self) {
    return (struct link *) (intptr_t) (*env)->GetLongField(env, self, field(env, self, "native_ctx_ptr", "J"));
}

static void set_link(JNIEnv *env, jobject self, struct link *l) {
    (*env)->SetLongField(env, self, field(env, self, "native_ctx_ptr", "J"), (jlong) (intptr_t) l);
}

static void status(JNIEnv *env, jobject self, int s) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, cls, "onConnectionStatus", "(I)V");
    (*env)->CallVoidMethod(env, self, m, s);
}

/* Sends one datagram on the open link; nothing when there is none. */
static void sendf(JNIEnv *env, jobject self, const char *fmt, int a, int b) {
    char buf[64];
    int n = snprintf(buf, sizeof buf, fmt, a, b);
    pthread_mutex_lock(&lock);
    struct link *l = get_link(env, self);
    if (l != NULL)
        send(l->sock, buf, n, 0);
    pthread_mutex_unlock(&lock);
}

static int open_socket(JNIEnv *env, jobject self) {
    jstring jhost = (jstring) (*env)->GetObjectField(env, self, field(env, self, "mHostname", "Ljava/lang/String;"));
    int port = (*env)->GetIntField(env, self, field(env, self, "mPort", "I"));
    if (jhost == NULL)
        return -1;
    const char *host = (*env)->GetStringUTFChars(env, jhost, NULL);
    char service[8];
    snprintf(service, sizeof service, "%d", port);
    struct addrinfo hints = {0}, *res = NULL;
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_DGRAM;
    int sock = -1;
    if (getaddrinfo(host, service, &hints, &res) == 0) {
        sock = socket(res->ai_family, res->ai_socktype, res->ai_protocol);
        if (sock >= 0 && connect(sock, res->ai_addr, res->ai_addrlen) != 0) {
            close(sock);
            sock = -1;
        }
        freeaddrinfo(res);
    }
    (*env)->ReleaseStringUTFChars(env, jhost, host);
    return sock;
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_nConnect(JNIEnv *env, jobject self) {
    int sock = open_socket(env, self);
    if (sock < 0) {
        status(env, self, 3);
        return;
    }
    struct link *l = calloc(1, sizeof *l);
    l->sock = sock;
    if (pipe(l->wake) != 0) {
        close(sock);
        free(l);
        status(env, self, 3);
        return;
    }
    pthread_mutex_lock(&lock);
    set_link(env, self, l);
    pthread_mutex_unlock(&lock);
    status(env, self, 1);

    jstring japp = (jstring) (*env)->GetObjectField(env, self, field(env, self, "mAppName", "Ljava/lang/String;"));
    const char *app = japp ? (*env)->GetStringUTFChars(env, japp, NULL) : NULL;
    char hello[128];
    int hello_len = snprintf(hello, sizeof hello, "connect %s", app ? app : "");
    if (app)
        (*env)->ReleaseStringUTFChars(env, japp, app);

    int connected = 0, result = 0;
    struct pollfd fds[2] = {{sock, POLLIN, 0}, {l->wake[0], POLLIN, 0}};
    for (;;) {
        /* Until the box answers, "connect" is sent again every second. */
        if (!connected)
            send(sock, hello, hello_len, 0);
        if (poll(fds, 2, 1000) < 0 && errno != EINTR)
            break;
        if (fds[1].revents)
            break;
        if (fds[0].revents) {
            char buf[64];
            ssize_t n = recv(sock, buf, sizeof buf - 1, MSG_DONTWAIT);
            if (n < 0 && errno == ECONNREFUSED && !connected) {
                result = 3;
                break;
            }
            if (n > 0 && !connected && strncmp(buf, "connected", 9) == 0) {
                connected = 1;
                status(env, self, 2);
            }
        }
    }
    if (result == 0)
        send(sock, "disconnect", 10, 0);

    pthread_mutex_lock(&lock);
    set_link(env, self, NULL);
    pthread_mutex_unlock(&lock);
    close(sock);
    close(l->wake[0]);
    close(l->wake[1]);
    free(l);
    status(env, self, result);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_nDisconnect(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    struct link *l = get_link(env, self);
    if (l != NULL && write(l->wake[1], "x", 1) < 0)
        perror("telec_fbx: disconnect");
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_sendDesktopKey(JNIEnv *env, jobject self, jint key) {
    sendf(env, self, "desktop_key %d", key, 0);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_sendTelecKey(JNIEnv *env, jobject self, jint key) {
    sendf(env, self, "telec_key %d", key, 0);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_sendTelecKeycode(JNIEnv *env, jobject self, jint code) {
    sendf(env, self, "telec_keycode %d", code, 0);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_mouseClickDown(JNIEnv *env, jobject self) {
    sendf(env, self, "mouse_down", 0, 0);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_mouseClickUp(JNIEnv *env, jobject self) {
    sendf(env, self, "mouse_up", 0, 0);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_mouseMoveTo(JNIEnv *env, jobject self, jint x, jint y) {
    sendf(env, self, "mouse_move %d %d", x, y);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_mouseScrollTo(JNIEnv *env, jobject self, jint y) {
    sendf(env, self, "mouse_scroll %d", y, 0);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_sendUnicode(JNIEnv *env, jobject self, jint code) {
    sendf(env, self, "unicode %d", code, 0);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_setKeyboardEnabled(JNIEnv *env, jobject self, jboolean on) {
    sendf(env, self, "keyboard_enabled %d", on ? 1 : 0, 0);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_setMouseEnabled(JNIEnv *env, jobject self, jboolean on) {
    sendf(env, self, "mouse_enabled %d", on ? 1 : 0, 0);
}

JNIEXPORT void JNICALL Java_fr_eltaren_teleclib_TelecHid_setTelecEnabled(JNIEnv *env, jobject self, jboolean on) {
    sendf(env, self, "telec_enabled %d", on ? 1 : 0, 0);
}
