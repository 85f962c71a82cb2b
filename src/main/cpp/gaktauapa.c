/* Native part of config.Settings: the feed's base URL is the BASEURL setting, empty when unset. */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_com_ixrinor_gaktauapa_config_Settings_BASEURL(JNIEnv *env, jclass cls) {
    const char *url = getenv("BASEURL");
    return (*env)->NewStringUTF(env, url ? url : "");
}
