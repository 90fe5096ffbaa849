/*
 * Stand-in for the app's native "keys" library (libkeys.so), which is not in the sources.
 * It answers the external functions the app declares: CommonUtility.getZ/getHK/getNK and the
 * legacy Utility.getNativeKey/getNativeIVX/getHK. Every value is Base64 text, as the callers
 * decode it. The values belong to this stand-in world and are shared with the backend
 * stand-in (stubs/stub/backend/Keys.java):
 *   NK  = Base64("4827391564")  decimal key the AES key and IV are derived from (AesCipher)
 *   HK  = Base64("hk-standin-5d2e9a")  sent as GetKeyRequest.value
 *   Z   = Base64(Base64(AES-CBC under the NK key of "standin-api-key-01"))  x-api-key material
 *   legacy key / IV = Base64 of 16 ASCII characters each (Utility.encryptAes/decryptAes)
 */
#include <jni.h>

#define NK "NDgyNzM5MTU2NA=="
#define HK "aGstc3RhbmRpbi01ZDJlOWE="
#define Z "Y1JhbGx4UXdKcGl4YVVHeHhQdDllZEdudkVYZkxyOVdZTTBOTFNMVll2Zz0="
#define LEGACY_KEY "czdLcTJMbVA5eFd2NFJ0Qg=="
#define LEGACY_IV "SjNuVjhwUTF6WDZjTDBhTQ=="

JNIEXPORT jstring JNICALL Java_com_obdetra_android_utilities_CommonUtility_getZ(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, Z);
}

JNIEXPORT jstring JNICALL Java_com_obdetra_android_utilities_CommonUtility_getHK(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, HK);
}

JNIEXPORT jstring JNICALL Java_com_obdetra_android_utilities_CommonUtility_getNK(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, NK);
}

JNIEXPORT jstring JNICALL Java_com_obdetra_android_utility_Utility_getNativeKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, LEGACY_KEY);
}

JNIEXPORT jstring JNICALL Java_com_obdetra_android_utility_Utility_getNativeIVX(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, LEGACY_IV);
}

JNIEXPORT jstring JNICALL Java_com_obdetra_android_utility_Utility_getHK(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, HK);
}
