/*
 * Stand-in for the maker's native library libtinymisc.so, which can't be had.
 * It does only what its Java caller (ViewInjector through LicenseHelper.resolveResources) needs:
 * values[i] = the app's resource id for names[i] ("R.<type>.<name>"), 0 where there is none,
 * by the same lookup as ResourceHelper.resolveResourceId. It reads or sets no licence state.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL
Java_tiny_lib_misc_licensing_LicenseHelper_resolveResources(JNIEnv *env, jclass cls, jobject context,
                                                           jobjectArray names, jintArray values)
{
    jclass helper = (*env)->FindClass(env, "tiny/lib/misc/utils/ResourceHelper");
    if (helper == NULL)
        return JNI_FALSE;
    jmethodID resolve = (*env)->GetStaticMethodID(env, helper, "resolveResourceId",
                                                  "(Landroid/content/Context;Ljava/lang/String;)I");
    if (resolve == NULL)
        return JNI_FALSE;

    jsize count = (*env)->GetArrayLength(env, names);
    for (jsize i = 0; i < count; i++) {
        jobject name = (*env)->GetObjectArrayElement(env, names, i);
        jint id = name == NULL ? 0 : (*env)->CallStaticIntMethod(env, helper, resolve, context, name);
        if ((*env)->ExceptionCheck(env))
            return JNI_FALSE;
        (*env)->SetIntArrayRegion(env, values, i, 1, &id);
        (*env)->DeleteLocalRef(env, name);
    }
    return JNI_TRUE;
}
