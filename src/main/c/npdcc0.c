/* Native bodies of MainActivity, ContextLoader and DialogClickHandler, bound by class index. */
#include <jni.h>
#include <stdarg.h>
#include <string.h>

#define JNI(function, ...) (*env)->function(env, __VA_ARGS__)
#define STR(s) JNI(NewStringUTF, s)
#define ANALYTICS "Lcom/google/firebase/analytics/FirebaseAnalytics;"
#define BUNDLE "(Landroid/os/Bundle;)V"
#define CONTEXT "(Landroid/content/Context;)"
#define BUTTON "(ILandroid/content/DialogInterface$OnClickListener;)Landroid/app/AlertDialog$Builder;"
#define PUT "(Ljava/lang/String;Ljava/lang/String;)V"
#define GET "()Ljava/lang/String;"
#define NEW(cls) make(env, cls, "<init>", "()V", NULL)
#define FIELD JNI(GetFieldID, JNI(GetObjectClass, self), "mFirebaseAnalytics", ANALYTICS)
#define HELPER "com/cynovia/smalihelper/"

/* Calls obj's method; a void one gives NULL. */
static jobject call(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    va_list args;
    va_start(args, sig);
    jmethodID id = JNI(GetMethodID, JNI(GetObjectClass, obj), name, sig);
    jobject result = NULL;
    if (strchr(sig, ')')[1] == 'V') JNI(CallVoidMethodV, obj, id, args);
    else result = JNI(CallObjectMethodV, obj, id, args);
    va_end(args);
    return result;
}

/* Calls a static method or, named "<init>", a constructor, that takes arg or nothing. */
static jobject make(JNIEnv *env, const char *cls, const char *name, const char *sig, jobject arg) {
    jclass c = JNI(FindClass, cls);
    if (name[0] == '<') return JNI(NewObject, c, JNI(GetMethodID, c, name, sig), arg);
    return JNI(CallStaticObjectMethod, c, JNI(GetStaticMethodID, c, name, sig), arg);
}

static void onCreate(JNIEnv *env, jobject self, jobject state) {
    jclass bridge = JNI(FindClass, "com/getcapacitor/BridgeActivity");
    JNI(CallNonvirtualVoidMethod, self, bridge, JNI(GetMethodID, bridge, "onCreate", BUNDLE), state);
    if ((*env)->ExceptionCheck(env)) return;
    JNI(SetObjectField, self, FIELD, make(env, "com/google/firebase/analytics/FirebaseAnalytics", "getInstance",
            CONTEXT ANALYTICS, self));
    make(env, HELPER "ContextLoader", "showDialog", CONTEXT "Ljava/lang/Object;", self);
}

static void onAdRevenuePaid(JNIEnv *env, jobject self, jobject ad) {
    jobject bundle = NEW("android/os/Bundle");
    jmethodID revenue = JNI(GetMethodID, JNI(GetObjectClass, ad), "getRevenue", "()D");
    call(env, bundle, "putString", PUT, STR("ad_platform"), STR("appLovin"));
    call(env, bundle, "putString", PUT, STR("ad_source"), call(env, ad, "getNetworkName", GET));
    call(env, bundle, "putString", PUT, STR("ad_unit_name"), call(env, ad, "getAdUnitId", GET));
    call(env, bundle, "putDouble", "(Ljava/lang/String;D)V", STR("value"), JNI(CallDoubleMethod, ad, revenue));
    call(env, bundle, "putString", PUT, STR("currency"), STR("USD"));
    call(env, JNI(GetObjectField, self, FIELD), "logEvent", "(Ljava/lang/String;Landroid/os/Bundle;)V",
            STR("ad_impression"), bundle);
}

static jobject showDialog(JNIEnv *env, jclass cls, jobject context) {
    jobject builder = make(env, "android/app/AlertDialog$Builder", "<init>", CONTEXT "V", context);
    call(env, builder, "setPositiveButton", BUTTON, 0x0104000a /* android.R.string.ok */, NEW(HELPER "DialogClickHandler"));
    call(env, builder, "setNegativeButton", BUTTON, 0x01040000 /* android.R.string.cancel */, NEW(HELPER "DialogDismisser"));
    jobject dialog = call(env, builder, "show", "()Landroid/app/AlertDialog;");
    jobject background = NEW(HELPER "RoundedGradientDrawable");
    call(env, call(env, dialog, "getWindow", "()Landroid/view/Window;"), "setBackgroundDrawable", "(Landroid/graphics/drawable/Drawable;)V",
            call(env, background, "applyFillAndRadius", "(II)L" HELPER "RoundedGradientDrawable;", (jint) 0xFFEEEEEE, 24));
    return dialog;
}

static void onClick(JNIEnv *env, jobject self, jobject dialog, jint which) {
    call(env, dialog, "dismiss", "()V");
}

JNIEXPORT void JNICALL Java_npdcc0_DtcLoader_registerNativesForClass(JNIEnv *env, jclass loader, jint index, jclass cls) {
    static JNINativeMethod methods[] = {{"onCreate", BUNDLE, onCreate},
        {"onAdRevenuePaid", "(Lcom/applovin/mediation/MaxAd;)V", onAdRevenuePaid},
        {"showDialog", CONTEXT "Ljava/lang/Object;", showDialog}, {"onClick", "(Landroid/content/DialogInterface;I)V", onClick}};
    static const int first[] = {0, 2, 3, 4};
    JNI(RegisterNatives, cls, methods + first[index], first[index + 1] - first[index]);
}
