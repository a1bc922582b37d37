/*
 * Runs a subclass's computeResult on AsyncTask's thread pool and hands the value to deliverResult
 * on the main-thread completion callback. execute() submits the task, doInBackground routes
 * through the private stub to runInBackground and then computeResult, and onPostExecute calls
 * deliverResult before dropping the held application context. Each method first reads the static
 * redirect field; when it is set and PatchProxy reports the call as supported, the proxy's result
 * is returned and the method's own body is skipped. Subclasses supply only computeResult and
 * deliverResult.
 */
package com.sylatix.mpsdk.walletusabilitylayer.e;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.android.os.AsyncTask_doInBackground_Ar;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * This task is the same as {@link AsyncTask} but it keeps a reference to the application
 * {@link Context} of the {@link Context} it was created with until the result is delivered.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public abstract class ContextAsyncTask<T> extends AsyncTask<Void,Void,T>
        implements AsyncTask_doInBackground_Ar.java_lang_Object_stub {

    // hot patch redirect
    public static ChangeQuickRedirect 支;

    /**
     * Holds the application context of the constructor argument, never the argument itself, from
     * construction until onPostExecute clears it; the suppression covers Android lint's warning
     * about a Context field in an AsyncTask subclass.
     */
    @SuppressLint("StaticFieldLeak")
    private Context appContext;

    public ContextAsyncTask(Context context) {
        super();
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // When the proxy returns constructor code, afterSuper runs and the constructor returns
            // early, so appContext is left null.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{context});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }

        // A null context is accepted, as WulActivationTask passes, and leaves appContext null.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    private Object __doInBackground_stub_private(Object[] os) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(os, this, redirect, "4", Object[].class, Object.class);
            if (result.isSupported) {
                return result.result;
            }
        }
        // The cast only holds when the array's runtime type is Void[], as it is when
        // doInBackground passes its varargs here.
        return runInBackground((Void[]) os);
    }

    /**
     * Public stub entry with its own redirect check that otherwise falls through to the private
     * stub.
     */
    public Object __doInBackground_stub(Object[] os) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(os, this, redirect, "3", Object[].class, Object.class);
            if (result.isSupported) {
                return result.result;
            }
        }
        return __doInBackground_stub_private(os);
    }

    @Override
    public T doInBackground(Void... voids) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(voids, this, redirect, "5", Object[].class, Object.class);
            if (result.isSupported) {
                return (T) result.result;
            }
        }
        // ContextAsyncTask is abstract, so a running task's class is a subclass and this branch
        // calls the private stub directly.
        if (getClass() != ContextAsyncTask.class) {
            return (T) __doInBackground_stub_private(voids);
        }
        return (T) DexAOPEntry.android_os_AsyncTask_doInBackground_proxy(ContextAsyncTask.class, this, voids);
    }

    //computes the result in the background
    public T runInBackground(Void... voids) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(voids, this, redirect, "6", Void[].class, Object.class);
            if (result.isSupported) {
                return (T) result.result;
            }
        }
        // The value returned here is what AsyncTask later passes to onPostExecute.
        return computeResult();
    }

    /**
     * Executes this task on {@link AsyncTask#THREAD_POOL_EXECUTOR}
     */
    public void execute() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "7", void.class).isSupported) {
            return;
        }
        // Uses the shared thread pool rather than AsyncTask's default serial executor, so several
        // such tasks can run at once; the empty Void array matches the Void parameter type.
        DexAOPEntry.asyncTaskExecuteOnExecutorProxy(this, AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
    }

    public abstract T computeResult();

    public abstract void deliverResult(T result); //callback method once the background work is done

    @Override
    public void onPostExecute(T result) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(result, this, redirect, "8", Object.class, void.class).isSupported) {
            return;
        }
        // deliverResult runs before the context is cleared, so a subclass can still use it while
        // delivering.
        deliverResult(result);
        appContext = null; //clear the context
    }
}
