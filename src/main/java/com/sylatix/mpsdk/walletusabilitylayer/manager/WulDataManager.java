/*
 * Keeps the wallet layer's stored identifiers, authentication time and transaction count, and
 * passes through its configuration, via one lazily created shared object. The encrypted device
 * fingerprint and the payment instance and provider IDs are written to WulPreferences as hex
 * strings, are removed when set to null, and are rebuilt as bytes on read. Transaction policies,
 * CVM model, SSL protocols, hostnames, the transit flag and the user auth mode are read from
 * WulInstanceManager's wallet configuration on every call, and getPolicy picks one policy per
 * transaction. Every method first offers its call to the patch hook and runs its own body only
 * when the hook is absent or does not take the call.
 */
package com.sylatix.mpsdk.walletusabilitylayer.manager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.config.UserAuthMode;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class WulDataManager {
    // Hot-patch hook; when set, a patch may replace the body of each method.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by getInstance on first use. Objects of this class hold no other fields, so all state
     * sits in WulPreferences and the wallet configuration, and any instance built with the public
     * constructor sees the same data.
     */
    private static WulDataManager instance;

    public WulDataManager() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                // When the patch supplies constructor code, that code runs on this object and the
                // constructor returns at once.
                code.afterSuper(this);
                return;
            }
        }
    }

    public static WulDataManager getInstance() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(null, redirect, "5", WulDataManager.class);
            if (result.isSupported) {
                // A patched getInstance can return any object it chooses, and the cached instance
                // field is then left untouched.
                return (WulDataManager) result.result;
            }
        }
        // Lazy creation: the first call builds the object, and later calls return the same one.
        if (instance == null) {
            instance = new WulDataManager();
        }
        return instance;
    }

    /**
     * Stores the fingerprint's encrypted bytes as a hex string, which
     * getEncryptedDeviceFingerPrint rebuilds with ByteArray.of.
     */
    public final void setEncryptedDeviceFingerprint(WalletDekEncryptedData walletDekEncryptedData) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect == null || !PatchProxy.proxy(walletDekEncryptedData, this, redirect, "19", WalletDekEncryptedData.class, void.class).isSupported) {
            if (walletDekEncryptedData != null) {
                String hexString = ByteArray.of(walletDekEncryptedData.getEncryptedData()).toHexString();
                WulPreferences.getInstance().putString(WulPreferences.PrefKey.DEVICE_FINGERPRINT, hexString);
            } else {
                // A null fingerprint clears the stored value
                WulPreferences.getInstance().remove(WulPreferences.PrefKey.DEVICE_FINGERPRINT);
            }
        }
    }

    public final WalletDekEncryptedData getEncryptedDeviceFingerPrint() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", WalletDekEncryptedData.class);
            if (result.isSupported) {
                return (WalletDekEncryptedData) result.result;
            }
        }
        try {
            String cardManager = WulPreferences.getInstance().getString(WulPreferences.PrefKey.DEVICE_FINGERPRINT);
            // An absent key yields null rather than an empty wrapper, so callers must check for
            // null.
            WalletDekEncryptedData fingerprint = cardManager != null ? new WalletDekEncryptedData(ByteArray.of(cardManager).getBytes()) : null;
            return fingerprint;
        } catch (NullPointerException e) {
            WLog.e(this, "deviceFingerPrint failed", e);
            return null;
        }
    }

    public final CvmModel getCvmModel() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", CvmModel.class);
            if (result.isSupported) {
                return (CvmModel) result.result;
            }
        }
        // Read from the current wallet configuration on every call rather than cached, so a
        // configuration change shows up on the next call.
        return WulInstanceManager.getInstance().getWalletConfiguration().getCvmModel();
    }

    public final byte[] getPaymentInstanceId() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Counterpart of setPaymentInstanceId: the value is stored as hex text, and a missing key
        // returns null instead of an empty array.
        String cardManager = WulPreferences.getInstance().getString(WulPreferences.PrefKey.PAYMENT_APP_INSTANCE_ID);
        return cardManager != null ? ByteArray.of(cardManager).getBytes() : null;
    }

    public final void setPaymentInstanceId(byte[] instanceId) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect == null || !PatchProxy.proxy(instanceId, this, redirect, "20", byte[].class, void.class).isSupported) {
            // Passing null deletes the key, so a later getPaymentInstanceId returns null.
            if (instanceId != null) {
                String hexString = ByteArray.of(instanceId).toHexString();
                WulPreferences.getInstance().putString(WulPreferences.PrefKey.PAYMENT_APP_INSTANCE_ID, hexString);
            } else {
                WulPreferences.getInstance().remove(WulPreferences.PrefKey.PAYMENT_APP_INSTANCE_ID);
            }
        }
    }

    public final byte[] getPaymentProviderId() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Same storage scheme as the instance ID, under the provider-ID key; null comes back when
        // nothing is stored.
        String cardManager = WulPreferences.getInstance().getString(WulPreferences.PrefKey.PAYMENT_APP_PROVIDER_ID);
        return cardManager != null ? ByteArray.of(cardManager).getBytes() : null;
    }

    public final void setPaymentProviderId(byte[] providerId) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect == null || !PatchProxy.proxy(providerId, this, redirect, "21", byte[].class, void.class).isSupported) {
            // A null provider ID removes the stored entry instead of writing one.
            if (providerId != null) {
                String hexString = ByteArray.of(providerId).toHexString();
                WulPreferences.getInstance().putString(WulPreferences.PrefKey.PAYMENT_APP_PROVIDER_ID, hexString);
            } else {
                WulPreferences.getInstance().remove(WulPreferences.PrefKey.PAYMENT_APP_PROVIDER_ID);
            }
        }
    }

    /**
     * Fallback policy that getPolicy uses for any range that is neither low nor high value.
     */
    private TransactionPolicy getUnknownPolicy() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "15", TransactionPolicy.class);
            if (result.isSupported) {
                return (TransactionPolicy) result.result;
            }
        }
        return WulInstanceManager.getInstance().getWalletConfiguration().getUnknownPolicy();
    }

    private TransactionPolicy getLvtPolicy() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", TransactionPolicy.class);
            if (result.isSupported) {
                return (TransactionPolicy) result.result;
            }
        }
        return WulInstanceManager.getInstance().getWalletConfiguration().getLvtPolicy();
    }

    private TransactionPolicy getHvtPolicy() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", TransactionPolicy.class);
            if (result.isSupported) {
                return (TransactionPolicy) result.result;
            }
        }
        return WulInstanceManager.getInstance().getWalletConfiguration().getHvtPolicy();
    }

    /**
     * Chooses the policy for one transaction. The transit type wins over the range: a TRANSIT
     * transaction with HIGH_VALUE range gets the transit policy, not the HVT one. A non-transit
     * LOW_VALUE gets the LVT policy, HIGH_VALUE gets the HVT policy, and any other range, null
     * included, gets the unknown policy. A null transactionInformation throws a
     * NullPointerException at the first getter.
     */
    public final TransactionPolicy getPolicy(TransactionInformation transactionInformation) {
        WulDataManager wulDataManager = this;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(transactionInformation, wulDataManager, redirect, "10", TransactionInformation.class,
                    TransactionPolicy.class);
            if (result.isSupported) {
                return (TransactionPolicy) result.result;
            }
        }
        TransactionRange transactionRange = transactionInformation.getTransactionRange();
        RichTransactionType richTransactionType = transactionInformation.getRichTransactionType();
        TransactionPolicy transactionPolicy = null;
        // The chosen range is logged before branching, so logs show the input even when the result
        // comes from the fallback branch.
        StringBuilder sb = new StringBuilder("range=");
        sb.append(transactionRange);
        WLog.d(wulDataManager, sb.toString());
        // Transit takes precedence over the value range
        if (richTransactionType == RichTransactionType.TRANSIT) {
            transactionPolicy = wulDataManager.getTransitPolicy();
        } else if (transactionRange == TransactionRange.LOW_VALUE) {
            transactionPolicy = wulDataManager.getLvtPolicy();
        } else if (transactionRange == TransactionRange.HIGH_VALUE) {
            transactionPolicy = wulDataManager.getHvtPolicy();
        } else {
            transactionPolicy = wulDataManager.getUnknownPolicy();
        }
        return transactionPolicy;
    }

    /**
     * Builds a new list on each call in a fixed order (LVT, HVT, transit, unknown), so callers may
     * modify it without affecting later calls.
     */
    public final ArrayList<TransactionPolicy> getPolicies() {
        WulDataManager wulDataManager = this;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(wulDataManager, redirect, "9", ArrayList.class);
            if (result.isSupported) {
                return (ArrayList) result.result;
            }
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(wulDataManager.getLvtPolicy());
        arrayList.add(wulDataManager.getHvtPolicy());
        arrayList.add(wulDataManager.getTransitPolicy());
        arrayList.add(wulDataManager.getUnknownPolicy());
        return arrayList;
    }

    /**
     * Returns the time elapsed since the last successful authentication in the given unit,
     * or -1 if none was recorded or it could not be read.
     */
    public final int getSecondsSinceLastSuccessfulAuth(TimeUnit timeUnit) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(timeUnit, this, redirect, "11", TimeUnit.class, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        try {
            long lastAuthTime = WulPreferences.getInstance().getLong(WulPreferences.PrefKey.TRANSACTION_TIME_SINCE_AUTH);
            // Only a non-negative stored timestamp counts as a recorded authentication. Any
            // negative value ends in -1.
            if (lastAuthTime >= 0) {
                // Length of one unit in milliseconds. For example, with TimeUnit.MINUTES this is
                // 60000, and if the last auth was 150000 ms ago, floor(150000 / 60000) returns 2.
                double millis = (double) timeUnit.toMillis(1);
                double duration = (double) (System.currentTimeMillis() - lastAuthTime);
                StringBuilder sb = new StringBuilder("ms=");
                sb.append(millis);
                sb.append(" duration=");
                sb.append(duration);
                WLog.d(this, sb.toString());
                // The division is done in double and then floored. A unit finer than a millisecond
                // makes toMillis(1) equal 0, so the quotient is infinity and the int cast gives
                // Integer.MAX_VALUE. If the clock has moved back past the stored time, the result
                // is negative.
                return (int) Math.floor(duration / millis);
            }
            return -1;
        } catch (Exception e) {
            WLog.e(this, "getSecondsSinceLastSuccessfulAuth failed", e);
            return -1;
        }
    }

    /**
     * Records the current wall-clock time in milliseconds. getSecondsSinceLastSuccessfulAuth
     * subtracts this stored value from System.currentTimeMillis, so both use the same clock.
     */
    public final void updateTimeOfLastSuccessfulAuth() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect == null || !PatchProxy.proxy(this, redirect, "22", void.class).isSupported) {
            WulPreferences.getInstance().putLong(WulPreferences.PrefKey.TRANSACTION_TIME_SINCE_AUTH, System.currentTimeMillis());
        }
    }

    /**
     * Returns the persisted counter that incrementTransactions raises. The value for a key that
     * was never written depends on WulPreferences.getInt.
     */
    public final int getTransactions() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "13", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return WulPreferences.getInstance().getInt(WulPreferences.PrefKey.TRANSACTIONS);
    }

    public final void incrementTransactions() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect == null || !PatchProxy.proxy(this, redirect, "17", void.class).isSupported) {
            // The read-and-add step is left to WulPreferences.increment rather than done here as a
            // separate get and put.
            WulPreferences.getInstance().increment(WulPreferences.PrefKey.TRANSACTIONS);
        }
    }

    public final String[] getSslProtocols() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "12", String[].class);
            if (result.isSupported) {
                return (String[]) result.result;
            }
        }
        // Passed straight through from the wallet configuration. This class does not copy or check
        // the array.
        return WulInstanceManager.getInstance().getWalletConfiguration().getSslProtocols();
    }

    /**
     * Private source of the transit policy. getPolicy uses it for TRANSIT transactions and
     * getPolicies places it third in the list.
     */
    private TransactionPolicy getTransitPolicy() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "14", TransactionPolicy.class);
            if (result.isSupported) {
                return (TransactionPolicy) result.result;
            }
        }
        return WulInstanceManager.getInstance().getWalletConfiguration().getTransitPolicy();
    }

    /**
     * Hostnames come from the wallet configuration on each call, in the same way as the SSL
     * protocols.
     */
    public final String[] getHostnames() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", String[].class);
            if (result.isSupported) {
                return (String[]) result.result;
            }
        }
        return WulInstanceManager.getInstance().getWalletConfiguration().getHostnames();
    }

    /**
     * Reports the configuration flag only. getPolicy does not read this flag and picks the transit
     * policy for TRANSIT transactions whatever its value.
     */
    public final boolean isTransitEnabled() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "18", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return WulInstanceManager.getInstance().getWalletConfiguration().isTransitEnabled();
    }

    /**
     * The user authentication mode is read from the current wallet configuration on each call.
     */
    public final UserAuthMode getUserAuthMode() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "16", UserAuthMode.class);
            if (result.isSupported) {
                return (UserAuthMode) result.result;
            }
        }
        return WulInstanceManager.getInstance().getWalletConfiguration().getUserAuthMode();
    }
}
