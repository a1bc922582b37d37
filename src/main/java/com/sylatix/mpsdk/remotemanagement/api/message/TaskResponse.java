/*
 * Response that carries a task id, serialized under "taskId", and no token reference, because the
 * constructor passes null up to BaseResponse. getTaskId returns the id as given.
 */
package com.sylatix.mpsdk.remotemanagement.api.message;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TaskResponse
        extends BaseResponse
{
    public static ChangeQuickRedirect instantRunRedirect;
    @JSON(name = "taskId")
    private String taskId;

    public TaskResponse(final String taskId) {
        // The cast names the BaseResponse(String) constructor, which sets the logger and stores
        // null as the token reference, so getTokenUniqueReference returns null for a TaskResponse
        // unless the patch supplies a value.
        super((String) null);
        ChangeQuickRedirect redirect = instantRunRedirect;
        Object[] args = {taskId};
        ConstructorCode code = null;
        if (redirect != null) {
            code = PatchProxy.proxy(redirect, "0", args);
        }
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        // Stored as given; a null or empty id is accepted without a check.
        this.taskId = taskId;
    }

    public final String getTaskId() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "1", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.taskId;
    }

    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        super.getTokenUniqueReference();
        // Yields "TaskResponse" only; the task id is not included.
        return TaskResponse.class.getSimpleName();
    }
}
