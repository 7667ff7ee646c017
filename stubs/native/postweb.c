/* Stand-in: the native library of PostWeb.getVm (its own library is missing). It returns the
 * cover prefix from the system property tiktokfollower.vm ("" when unset); it decodes nothing.
 * Built by scripts/android-build.sh into target/native/libpostweb.so, loaded by TikApplication. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_selvivia_tiktokfollower_models_PostWeb_getVm(JNIEnv *env, jobject self) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "tiktokfollower.vm");
    jstring fallback = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key, fallback);
}
