/*
 * Stand-in for the game's C++ engine, which is not rebuilt here. It implements Pay's native
 * callbacks and writes each to logcat (tag "Pay"), so a run shows what the game was told.
 */
#include <jni.h>
#include <stdio.h>

static void logPay(JNIEnv *env, const char *name, jint rmb, jstring detail) {
	char msg[512];
	const char *text = (*env)->GetStringUTFChars(env, detail, NULL);
	snprintf(msg, sizeof msg, "%s %d %s", name, (int) rmb, text);
	(*env)->ReleaseStringUTFChars(env, detail, text);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "Pay"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_channel_Pay_paySuccess(JNIEnv *env, jclass cls, jint rmb, jstring tradeID) {
	logPay(env, "paySuccess", rmb, tradeID);
}

JNIEXPORT void JNICALL Java_channel_Pay_payFail(JNIEnv *env, jclass cls, jint rmb, jstring errCode) {
	logPay(env, "payFail", rmb, errCode);
}
