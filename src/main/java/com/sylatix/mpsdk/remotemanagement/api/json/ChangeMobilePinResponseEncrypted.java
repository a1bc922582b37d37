/*
 * Holds the reply to a change-mobile-PIN request. valueOf turns raw JSON bytes into an instance
 * through flexjson, the getters expose the result string and the count of PIN tries remaining, and
 * toJsonString writes the object back out. The four leading strings of the full constructor go to
 * the superclass unchanged unless a patch replaces them. Each constructor and method first asks
 * PatchProxy through the static redirect field and returns its result when the call is supported.
 */
package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class ChangeMobilePinResponseEncrypted
  extends CmsDApiResponseEncrypted
{
  public static ChangeQuickRedirect 支;
  @JSON(name="mobilePinTriesRemaining")
  private int mobilePinTriesRemaining;
  @JSON(name="result")
  private String result;
  
  public ChangeMobilePinResponseEncrypted()
  {
    // flexjson's deserializer builds the object through this no-argument form and then fills the
    // fields from the JSON.
    this(支 != null ? PatchProxy.proxy(支, "0") : null);
  }
  
  // Hot-patch hook: a patched constructor runs its own body after super()
  private ChangeMobilePinResponseEncrypted(ConstructorCode code)
  {
    super();
    if (code != null) {
      code.afterSuper(this);
    }
  }
  
  public ChangeMobilePinResponseEncrypted(String first, String second, String third, String fourth, String result, int mobilePinTriesRemaining)
  {
    this(new Object[] { first, second, third, fourth, result, mobilePinTriesRemaining }, first, second, third, fourth, result, mobilePinTriesRemaining);
  }
  
  private ChangeMobilePinResponseEncrypted(Object[] args, String first, String second, String third, String fourth, String result, int mobilePinTriesRemaining)
  {
    this(支 != null ? PatchProxy.proxy(支, "1", args) : null, args, first, second, third, fourth, result, mobilePinTriesRemaining);
  }
  
  // Hot-patch hook: a patched constructor may replace the arguments and runs its own body after super()
  private ChangeMobilePinResponseEncrypted(ConstructorCode code, Object[] args, String first, String second, String third, String fourth, String result, int mobilePinTriesRemaining)
  {
    // Without a patch the original four strings go to the superclass and both fields are stored;
    // with one, the possibly replaced values in args are used and result and the tries count are
    // left at their defaults.
    super(code != null ? (String) args[0] : first, code != null ? (String) args[1] : second, code != null ? (String) args[2] : third, code != null ? (String) args[3] : fourth);
    if (code != null) {
      code.afterSuper(this);
      return;
    }
    this.result = result;
    this.mobilePinTriesRemaining = mobilePinTriesRemaining;
  }
  
  public static ChangeMobilePinResponseEncrypted valueOf(byte[] jsonBytes)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      // The method is static, so null is passed as the target instance.
      PatchProxyResult result = PatchProxy.proxy(jsonBytes, null, redirect, "8", byte[].class, ChangeMobilePinResponseEncrypted.class);
      if (result.isSupported) {
        return (ChangeMobilePinResponseEncrypted) result.result;
      }
    }
    // InputStreamReader without a charset decodes with the platform default, and null jsonBytes
    // throws NullPointerException from ByteArrayInputStream. Fields absent from the JSON keep
    // their defaults, so a missing tries count reads as 0.
    return (ChangeMobilePinResponseEncrypted)new JSONDeserializer().deserialize(new InputStreamReader(new ByteArrayInputStream(jsonBytes)), ChangeMobilePinResponseEncrypted.class);
  }
  
  public int getMobilePinTriesRemaining()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", Integer.TYPE);
      if (result.isSupported) {
        return ((Integer) result.result).intValue();
      }
    }
    // As an int this is never null, so 0 comes back both for a JSON value of 0 and for a reply
    // that lacked the field.
    return this.mobilePinTriesRemaining;
  }
  
  public String getResult()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    return this.result;
  }
  
  public void setMobilePinTriesRemaining(int mobilePinTriesRemaining)
  {
    ChangeQuickRedirect redirect = 支;
    // When the patch reports the call as supported, it returns early and the field keeps its old
    // value.
    if ((redirect != null) && (PatchProxy.proxy(Integer.valueOf(mobilePinTriesRemaining), this, redirect, "4", Integer.TYPE, Void.TYPE).isSupported)) {
      return;
    }
    this.mobilePinTriesRemaining = mobilePinTriesRemaining;
  }
  
  public void setResult(String result)
  {
    ChangeQuickRedirect redirect = 支;
    if ((redirect != null) && (PatchProxy.proxy(result, this, redirect, "5", String.class, Void.TYPE).isSupported)) {
      return;
    }
    this.result = result;
  }
  
  @Override
  public String toJsonString()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    // No fields are named for inclusion because neither field here is an array or collection, so a
    // shallow serialize already covers both.
    JSONSerializer serializer = new JSONSerializer();
    serializer.exclude("*.class");
    // Null values, for example a result that was never set, go through SuppressNullTransformer
    // because flexjson routes nulls to the Void.TYPE transformer.
    serializer.transform(new SuppressNullTransformer(), Void.TYPE);
    return serializer.serialize(this);
  }
  
  @Override
  public String toString()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    // Only the class name is returned, so neither the result string nor the tries count appears in
    // the text.
    return ChangeMobilePinResponseEncrypted.class.getSimpleName();
  }
}
