/*
 * Builds the JSON body of a change-mobile-PIN request. A caller creates it with a request id,
 * token reference and task id, sets the current and new PIN from DekEncryptedData, and then calls
 * buildAsJson. Only the encrypted bytes of each PIN are kept, and flexjson writes the annotated
 * fields under their @JSON names. Every constructor and method first checks the static redirect
 * field. When that field is set and PatchProxy reports the call as supported, the proxied result
 * is returned in place of the method's own work.
 */
package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.json.NativeByteArrayTransformer;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONSerializer;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class ChangeMobilePinRequestEncrypted
  extends CmsDApiRequestEncrypted
{
  /**
   * Each method reads this field first; while it is null, every method runs only its own body.
   */
  public static ChangeQuickRedirect 支;
  @JSON(name="currentMobilePin")
  private byte[] currentMobilePin;
  private LogUtils mLogUtils = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
  @JSON(name="newMobilePin")
  private byte[] newMobilePin;
  @JSON(name="taskId")
  private String taskId;
  @JSON(name="tokenUniqueReference")
  private String tokenUniqueReference;
  
  public ChangeMobilePinRequestEncrypted(String requestId, String tokenUniqueReference, String taskId)
  {
    // Packs the arguments into an array so a patch can read them, and possibly replace them,
    // before the real constructor body decides what reaches the superclass.
    this(new Object[] { requestId, tokenUniqueReference, taskId }, requestId, tokenUniqueReference, taskId);
  }
  
  private ChangeMobilePinRequestEncrypted(Object[] args, String requestId, String tokenUniqueReference, String taskId)
  {
    // PatchProxy is asked for a ConstructorCode only when the redirect field is set; otherwise
    // null is passed on, which selects the normal body below.
    this(支 != null ? PatchProxy.proxy(支, "0", args) : null, args, requestId, tokenUniqueReference, taskId);
  }
  
  // Hot-patch hook: a patched constructor may replace the arguments and runs its own body after super()
  private ChangeMobilePinRequestEncrypted(ConstructorCode code, Object[] args, String requestId, String tokenUniqueReference, String taskId)
  {
    super(code != null ? (String) args[0] : requestId);
    if (code != null) {
      code.afterSuper(this);
      return;
    }
    // With no patch, requestId goes to the superclass and the two ids are stored here; both PIN
    // arrays stay null until their setters run, so buildAsJson before the setters sends null PINs.
    this.tokenUniqueReference = tokenUniqueReference;
    this.taskId = taskId;
  }
  
  public String buildAsJson()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    JSONSerializer serializer = new JSONSerializer();
    // Keeps flexjson's class-name entry out of the output, so the JSON holds only data fields.
    serializer.exclude("*.class");
    // flexjson leaves arrays out of a shallow serialize by default, so the two PIN arrays must be
    // included by name or they would be missing from the JSON.
    serializer.include("currentMobilePin");
    serializer.include("newMobilePin");
    // Every byte[] field, which here means the two PINs, is written by NativeByteArrayTransformer
    // rather than by flexjson's own array handling.
    serializer.transform(new NativeByteArrayTransformer(), byte[].class);
    // flexjson hands null values to the transformer registered for Void.TYPE, so any null field,
    // such as an unset PIN, passes through SuppressNullTransformer.
    serializer.transform(new SuppressNullTransformer(), Void.TYPE);
    return serializer.serialize(this);
  }
  
  public byte[] getCurrentMobilePin()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    // Returns the stored array itself, so a caller that edits it also changes what buildAsJson
    // later sends.
    return this.currentMobilePin;
  }
  
  public byte[] getNewMobilePin()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
      if (result.isSupported) {
        return (byte[]) result.result;
      }
    }
    return this.newMobilePin;
  }
  
  public String getTaskId()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    return this.taskId;
  }
  
  public String getTokenUniqueReference()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    return this.tokenUniqueReference;
  }
  
  public ChangeMobilePinRequestEncrypted setCurrentMobilePin(DekEncryptedData data)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(data, this, redirect, "6", DekEncryptedData.class, ChangeMobilePinRequestEncrypted.class);
      if (result.isSupported) {
        return (ChangeMobilePinRequestEncrypted) result.result;
      }
    }
    // Keeps only the encrypted bytes taken from data; a null data argument throws
    // NullPointerException here. Returning this lets the two PIN setters be chained before
    // buildAsJson.
    this.currentMobilePin = data.getEncryptedData();
    return this;
  }
  
  public ChangeMobilePinRequestEncrypted setNewMobilePin(DekEncryptedData data)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(data, this, redirect, "7", DekEncryptedData.class, ChangeMobilePinRequestEncrypted.class);
      if (result.isSupported) {
        return (ChangeMobilePinRequestEncrypted) result.result;
      }
    }
    // Like the current PIN, only the encrypted bytes are stored; the rest of the DekEncryptedData
    // is not kept.
    this.newMobilePin = data.getEncryptedData();
    return this;
  }
  
  public ChangeMobilePinRequestEncrypted setTaskId(String taskId)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(taskId, this, redirect, "8", String.class, ChangeMobilePinRequestEncrypted.class);
      if (result.isSupported) {
        return (ChangeMobilePinRequestEncrypted) result.result;
      }
    }
    // Overwrites the task id given to the constructor; the last value set before buildAsJson is
    // the one serialized.
    this.taskId = taskId;
    return this;
  }
  
  public ChangeMobilePinRequestEncrypted setTokenUniqueReference(String tokenUniqueReference)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(tokenUniqueReference, this, redirect, "9", String.class, ChangeMobilePinRequestEncrypted.class);
      if (result.isSupported) {
        return (ChangeMobilePinRequestEncrypted) result.result;
      }
    }
    this.tokenUniqueReference = tokenUniqueReference;
    return this;
  }
  
  @Override
  public String toString()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    ByteArray array;
    if (new StringBuilder("ChangeMobilePinRequestEncrypted{requestId='").append(this.requestId).append('\'').append(", tokenUniqueReference='").append(this.tokenUniqueReference).append('\'').append(", currentMobilePin=").append(this.currentMobilePin).toString() != null)
    {
      array = ByteArray.of(this.currentMobilePin);
      array.toHexString();
    }
    else if (new StringBuilder().append((Object) null).append(", newMobilePin=").append(this.newMobilePin).toString() != null)
    {
      array = ByteArray.of(this.newMobilePin);
      array.toHexString();
    }
    // The returned text is only the simple class name, so neither id nor any PIN bytes appear in
    // it.
    return getClass().getSimpleName();
  }
}
