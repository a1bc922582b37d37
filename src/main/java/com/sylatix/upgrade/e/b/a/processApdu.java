/*
 * An ObjectInputStream that resolves only a fixed list of card profile classes, plus String[],
 * byte[] and SdkCoreRecordsImpl[], and throws InvalidClassException for any other class named in
 * the stream. Construction and class resolution first consult the static patch hook, and a result
 * the patch supports replaces the built-in behaviour. The public constructor routes its stream
 * through a static helper so the hook runs before the superclass constructor. The private
 * constructor then runs any patched post-construction code.
 */
package com.sylatix.upgrade.e.b.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.SdkCoreAlternateContactlessPaymentDataImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreBusinessLogicModuleImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreCardRiskManagementDataImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreContactlessPaymentDataImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreDigitizedCardProfileImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreIccPrivateKeyCrtComponentsImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreMChipCvmIssuerOptionsImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreMagstripeCvmIssuerOptionsImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreMppLiteModuleImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreRecordsImpl;
import com.sylatix.mpsdk.card.profile.SdkCoreRemotePaymentDataImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processApdu extends ObjectInputStream {
  /**
   * Patch hook shared by every instance; while it is null, every member runs its built-in code.
   */
  public static ChangeQuickRedirect 支;

  public processApdu(InputStream inputStream)
    throws IOException {
    // Java requires this(...) to be the first statement, so the hook is consulted inside a static
    // call that packs the constructor code and the stream into one array.
    this(proxyConstructor(inputStream));
  }

  // The patch hook runs before the super constructor; its code and stream argument are handed over here.
  private processApdu(Object[] proxied)
    throws IOException {
    // The stream comes from slot 1, which holds args[0] as it stands after the proxy call.
    super((InputStream) proxied[1]);
    ConstructorCode constructorCode = (ConstructorCode) proxied[0];
    // Null means no patch handled construction, so no extra code runs.
    if (constructorCode != null) {
      constructorCode.afterSuper(this);
    }
  }

  private static Object[] proxyConstructor(InputStream inputStream) {
    if (支 != null) {
      Object[] args = { inputStream };
      // Id "0" is used here for the constructor and "1" for resolveClass.
      ConstructorCode constructorCode = PatchProxy.proxy(支, "0", args);
      if (constructorCode != null) {
        return new Object[] { constructorCode, args[0] };
      }
    }
    // With no hook or no patched code, slot 0 is null and the caller's stream passes through
    // unchanged.
    return new Object[] { null, inputStream };
  }

  @Override
  public final Class<?> resolveClass(ObjectStreamClass streamClass)   {
    try {
    if (支 != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(streamClass, this, 支, "1", ObjectStreamClass.class, Class.class);
      // If the patch does not support this call, resolution falls through to the name check.
      if (proxyResult.isSupported) {
        return (Class)proxyResult.result;
      }
    }
    // Only the known card profile classes may be deserialized.
    if ((streamClass.getName().equals(SdkCoreDigitizedCardProfileImpl.class.getName())) || (streamClass.getName().equals(SdkCoreAlternateContactlessPaymentDataImpl.class.getName())) || (streamClass.getName().equals(SdkCoreBusinessLogicModuleImpl.class.getName())) || (streamClass.getName().equals(SdkCoreCardRiskManagementDataImpl.class.getName())) || (streamClass.getName().equals(SdkCoreContactlessPaymentDataImpl.class.getName())) || (streamClass.getName().equals(SdkCoreIccPrivateKeyCrtComponentsImpl.class.getName())) || (streamClass.getName().equals(SdkCoreMagstripeCvmIssuerOptionsImpl.class.getName())) || (streamClass.getName().equals(SdkCoreMChipCvmIssuerOptionsImpl.class.getName())) || (streamClass.getName().equals(SdkCoreMppLiteModuleImpl.class.getName())) || (streamClass.getName().equals(SdkCoreRecordsImpl.class.getName())) || (streamClass.getName().equals(SdkCoreRemotePaymentDataImpl.class.getName())) || (streamClass.getName().equals(String[].class.getName())) || (streamClass.getName().equals(byte[].class.getName())) || (streamClass.getName().equals(SdkCoreRecordsImpl[].class.getName())))
      return super.resolveClass(streamClass);
    // Any unlisted name, such as java.util.HashMap, ends here before super.resolveClass can load
    // it; arrays match by JVM name, so byte[] arrives as "[B" and passes.
    throw new InvalidClassException("Unauthorized deserialization attempt", streamClass.getName());
    }catch (Throwable undeclared){
      // The method declares no checked exceptions, so InvalidClassException and any exception from
      // the patch or super.resolveClass are rethrown unchanged.
      throw sneakyThrow(undeclared);
    }
  }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
      // The cast to T is erased, so the throwable is thrown as it is and the declared return value
      // is never produced.
      throw (T) throwable;
    }

}
