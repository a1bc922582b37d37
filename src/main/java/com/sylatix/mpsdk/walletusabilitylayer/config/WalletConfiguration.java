package com.sylatix.mpsdk.walletusabilitylayer.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.walletusabilitylayer.exception.IllegalWalletConfigurationException;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Configure your Wallet
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class WalletConfiguration {

    /**
     * The crypto services, auth mode, CVM model and the four policies stay null until the Builder
     * sets them. build() rejects any configuration where one of them is still null. The other
     * fields start from the values in initDefaults().
     */
    private String mCertificateForPinning;
    private int mCredentialsReplenishmentThreshold;
    private String[] mHostnames;
    private McbpCryptoServices mMcbpCryptoServices;
    private CvmModel mCvmModel;
    private UserAuthMode mUserAuthMode;
    private TransactionPolicy mLvtPolicy;
    private TransactionPolicy mHvtPolicy;
    private TransactionPolicy mTransitPolicy;
    private TransactionPolicy mUnknownPolicy;
    private int mTimeoutSeconds;
    private String[] mSslProtocols;
    private TransactionConsentType mTransactionConsentType;

    /**
     * Only the optional fields get defaults here. The required ones must come from the Builder.
     */
    public WalletConfiguration() {
        initDefaults();
    }

    /**
     * @return the certificate used for SSL pinning as a hex string, or null if not set.
     */
    public final String getCertificateForPinning() {
        return mCertificateForPinning;
    }

    /**
     * @return the "low water mark" for replenishing credentials.
     */
    public final int getCredentialsReplenishmentThreshold() {
        return mCredentialsReplenishmentThreshold;
    }

    /**
     * @return the CD-CVM model to use.
     */
    public final CvmModel getCvmModel() {
        return mCvmModel;
    }

    /**
     * @return the server hostnames used for SSL pinning
     */
    public final String[] getHostnames() {
        return mHostnames;
    }

    /**
     * @return the transaction policy for HVT.
     */
    public final TransactionPolicy getHvtPolicy() {
        return mHvtPolicy;
    }

    /**
     * @return the transaction policy for LVT.
     */
    public final TransactionPolicy getLvtPolicy() {
        return mLvtPolicy;
    }

    /**
     * @return the CryptoServices implementation.
     */
    public final McbpCryptoServices getMcbpCryptoServices() {
        return mMcbpCryptoServices;
    }

    /**
     * <p>
     * Returns the appropriate transaction policy to be used for the {@link TransactionPolicy.Type}
     * specified.
     * </p>
     *
     * @param type A {@link TransactionPolicy.Type}.
     * @return the corresponding TransactionPolicy
     * @throws IllegalWalletConfigurationException if type is not a known type
     */
    public final TransactionPolicy getPolicy(TransactionPolicy.Type type) {
        // A null type matches none of the branches, so it ends in the exception below rather than
        // a NullPointerException.
        if (type == TransactionPolicy.Type.LVT) {
            return mLvtPolicy;
        } else if (type == TransactionPolicy.Type.HVT) {
            return mHvtPolicy;
        } else if (type == TransactionPolicy.Type.TRANSIT) {
            return mTransitPolicy;
        } else if (type == TransactionPolicy.Type.UNKNOWN) {
            return mUnknownPolicy;
        } else {
            throw new IllegalWalletConfigurationException("Unknown TransactionPolicy.Type specified for getPolicy(): " + type);
        }
    }

    /**
     * @return the list of the SSL protocols to use
     */
    public final String[] getSslProtocols() {
        return mSslProtocols;
    }

    /**
     * @return the timeout in seconds used for connections.
     */
    public final int getTimeoutSeconds() {
        return mTimeoutSeconds;
    }

    /**
     * @return the transaction consent type required to transact.
     */
    public final TransactionConsentType getTransactionConsentType() {
        return mTransactionConsentType;
    }

    /**
     * @return the transaction policy for Transit.
     */
    public final TransactionPolicy getTransitPolicy() {
        return mTransitPolicy;
    }

    /**
     * @return the transaction policy used to initialise UNKNOWN transaction policy
     */
    public final TransactionPolicy getUnknownPolicy() {
        return mUnknownPolicy;
    }

    /**
     * @return the authentication method that the user must perform to unlock the digitized card
     */
    public final UserAuthMode getUserAuthMode() {
        return mUserAuthMode;
    }

    /**
     * Tests if Transit is enabled.
     *
     * @return true if transit has been enabled.
     */
    public final boolean isTransitEnabled() {
        // This relies on build() having checked that the transit policy is non-null. On a
        // configuration that did not pass build() this throws a NullPointerException.
        return mTransitPolicy.isDeferToMastercard() || mTransitPolicy.areTransactionsAllowed();
    }

    /**
     * Logs the content of this WalletConfiguration object and returns the class name.
     *
     * @return the simple name of the WalletConfiguration class.
     */
    @Override
    public final String toString() {

        // Call this only after a successful build(). name() and toString() on an unset auth mode,
        // CVM model or policy throw a NullPointerException. A null protocol array is safe here
        // because Arrays.toString prints "null".
        WLog.d(this, "WalletConfiguration {\n"
                + "  userAuthMode=" + mUserAuthMode.name() + "\n"
                + "  cdCvmModel=" + mCvmModel.name() + "\n"
                + "  lvtPolicy=" + mLvtPolicy.toString() + "\n"
                + "  hvtPolicy=" + mHvtPolicy.toString() + "\n"
                + "  transitPolicy=" + mTransitPolicy.toString() + "\n"
                + "  unknownPolicy=" + mUnknownPolicy.toString() + "\n"
                + "  mCertificateForPinning=" + mCertificateForPinning + "\n"
                + "  sslProtocols=" + Arrays.toString(mSslProtocols) + "\n"
                + "  timeoutSeconds=" + mTimeoutSeconds + "\n"
                + "}");

        // The contents go to the log only. Callers get just the class name back.
        return WalletConfiguration.class.getSimpleName();
    }

    /**
     * Initialize private fields with some default values
     */
    private void initDefaults() {

        // Hostnames used for SSL pinning
        mHostnames = new String[]{
                "services.sylatix.com",
                "stl.services.sylatix.com",
                "ksc.services.sylatix.com",
                "ws.sylatix.com",
                "www.sylatix.com"
        };

        // SSL protocols
        mSslProtocols = new String[]{"TLSv1.2"};

        // Default HTTP timeout is 30 seconds
        mTimeoutSeconds = 30;

        // Default replenishment threshold
        mCredentialsReplenishmentThreshold = 3;

        // Default transaction consent type
        mTransactionConsentType = TransactionConsentType.DEVICE_SCREEN_UNLOCK;
    }

    /**
     * Builds-up a WalletConfiguration instance.
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static class Builder {

        /**
         * build() returns this same instance. Setter calls made on the Builder after build()
         * therefore still change the returned configuration.
         */
        public WalletConfiguration mConfiguration;
        public Context mContext;

        /**
         * Kicks off building a WalletConfiguration object.
         *
         * @param context An Android Context instance.
         */
        public Builder(@NonNull final Context context) {

            mConfiguration = new WalletConfiguration();
            // Keeps the application context rather than the one passed in. It is used only to
            // initialise the transaction counters in build().
            mContext = context.getApplicationContext();

            // Runs on every Builder construction, before any validation.
            WLog.init(mContext, "WUL");
        }

        /**
         * Checks if any auth policy count values (transactions allowed before auth or seconds
         * allowed since last auth) have been set.
         *
         * @param listPolicies List of policies to verify
         * @return true if any auth policy count values have been set.
         */
        private boolean haveAuthPolicyCountersBeenSet(ArrayList<TransactionPolicy> listPolicies) {

            for (TransactionPolicy p : listPolicies) {
                // A counter counts as set when it is non-zero, so negative values also count as
                // set. Zero means unset.
                if (p.getNumberOfTransactionsAllowedBeforeAuth() != 0 ||
                        p.getSecondsAllowedSinceLastAuth() != 0) {

                    return true;
                }
            }

            return false;
        }

        /**
         * Checks if any policy count values have been set.
         *
         * @param listPolicies List of policies to verify
         * @return true if any unlock or auth policy count values have been set.
         */
        private boolean havePolicyCountersBeenSet(ArrayList<TransactionPolicy> listPolicies) {

            for (TransactionPolicy p : listPolicies) {
                // This also checks the unlock count. That makes it stricter than
                // haveAuthPolicyCountersBeenSet(), which ignores unlock counts.
                if (p.getNumberOfTransactionsAllowedBeforeUnlock() != 0 ||
                        p.getNumberOfTransactionsAllowedBeforeAuth() != 0 ||
                        p.getSecondsAllowedSinceLastAuth() != 0) {

                    return true;
                }
            }

            return false;
        }

        /**
         * Checks whether the number of transactions allowed before unlock is set and compares it
         * against the number of transactions allowed before explicit authentication.
         *
         * @param listPolicies List of policies to verify
         * @return true if the unlock threshold is greater than the authentication threshold
         * or equal to Integer.MAX_VALUE.
         */
        private boolean isUnlockPolicyGreaterThanAuthPolicy(ArrayList<TransactionPolicy> listPolicies) {

            for (TransactionPolicy p : listPolicies) {
                if (p.isUnlockCountPolicySet() && p.getNumberOfTransactionsAllowedBeforeAuth() >= 0 &&
                        (p.getNumberOfTransactionsAllowedBeforeUnlock() > p.getNumberOfTransactionsAllowedBeforeAuth() ||
                                p.getNumberOfTransactionsAllowedBeforeUnlock() == Integer.MAX_VALUE)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Builds and returns a WalletConfiguration instance.
         *
         * @throws IllegalWalletConfigurationException if configuration is invalid.
         * @return A WalletConfiguration instance
         */
        public WalletConfiguration build() {

            WLog.d(this, "**** build");

            // The list is filled before the null checks below, so it may hold nulls at this point.
            // It is only iterated after those checks have passed.
            ArrayList<TransactionPolicy> policies = new ArrayList<>();
            policies.add(mConfiguration.mLvtPolicy);
            policies.add(mConfiguration.mHvtPolicy);
            policies.add(mConfiguration.mTransitPolicy);
            policies.add(mConfiguration.mUnknownPolicy);

            if (mConfiguration.mMcbpCryptoServices == null) {
                throw new IllegalWalletConfigurationException("You must supply your own implementation of McbpCryptoServices");
            }
            if (mConfiguration.mUserAuthMode == null) {
                throw new IllegalWalletConfigurationException("You must specify an UserAuthMode");
            }
            if (mConfiguration.mCvmModel == null) {
                throw new IllegalWalletConfigurationException("You must specify a CdCvmModel");
            }

            // The null checks must run before any policy method is called. The counter init and
            // the rule checks below dereference every policy.
            if (mConfiguration.mLvtPolicy == null ||
                    mConfiguration.mHvtPolicy == null ||
                    mConfiguration.mTransitPolicy == null ||
                    mConfiguration.mUnknownPolicy == null) {

                throw new IllegalWalletConfigurationException(
                        "You must supply all required Transaction Policies (LVT, HVT, TRANSIT and UNKNOWN).");
            }

            if (mConfiguration.mLvtPolicy.getTransactionCounter() == null ||
                    mConfiguration.mHvtPolicy.getTransactionCounter() == null ||
                    mConfiguration.mTransitPolicy.getTransactionCounter() == null ||
                    mConfiguration.mUnknownPolicy.getTransactionCounter() == null) {

                throw new IllegalWalletConfigurationException("TransactionCounter instances cannot be null");
            }

            // Initialize the TransactionCounters
            for (TransactionPolicy trackingPolicy : policies) {
                // Counters are initialised before the auth-mode rules are checked. If a later
                // check throws, the counters have still been initialised.
                trackingPolicy.getTransactionCounter().init(mContext);
            }

            // For WALLET_PIN mode, ensure any policy tracking counts are valid w/ CdCvmModel
            if (mConfiguration.mUserAuthMode == UserAuthMode.WALLET_PIN) {

                // If CdCvmModel = CDCVM_ALWAYS, then there should be no transaction count parameters set in any TransactionPolicy
                if (mConfiguration.mCvmModel == CvmModel.CDCVM_ALWAYS) {

                    if (havePolicyCountersBeenSet(policies)) {
                        throw new IllegalWalletConfigurationException("Wallet PIN wallets cannot use TransactionPolicy transaction count parameters");
                    }
                }

                // If CdCvmModel = CARD_LIKE, then there should be no 'NumberOfTransactionsAllowedBeforeAuth' or 'SecondsAllowedSinceLastAuth' values set
                else if (mConfiguration.mCvmModel == CvmModel.CARD_LIKE) {

                    if (haveAuthPolicyCountersBeenSet(policies)) {
                        throw new IllegalWalletConfigurationException("Wallet PIN wallets with CdCvmModel.CARD_LIKE cannot use TransactionPolicy counters for number of transactions or seconds allowed");
                    }
                }
            }

            // For CARD_PIN mode, require CDCVM_ALWAYS and ensure there are no transaction counts set
            if (mConfiguration.mUserAuthMode == UserAuthMode.CARD_PIN) {

                // CARD_PIN accepts only CDCVM_ALWAYS, and then no counter may be set.
                if (mConfiguration.mCvmModel != CvmModel.CDCVM_ALWAYS) {
                    throw new IllegalWalletConfigurationException("Card PIN wallets can only use CdCvmModel.CDCVM_ALWAYS");
                }

                if (havePolicyCountersBeenSet(policies)) {
                    throw new IllegalWalletConfigurationException("Card PIN wallets cannot use TransactionPolicy transaction count parameters");
                }
            }

            // For UserAuthMode.NONE we must use CARD_LIKE without auth counters
            if (mConfiguration.mUserAuthMode == UserAuthMode.NONE) {

                // NONE accepts only CARD_LIKE. The unlock count is still allowed, because only the
                // auth counters are checked.
                if (mConfiguration.mCvmModel != CvmModel.CARD_LIKE) {
                    throw new IllegalWalletConfigurationException("UserAuthMode.NONE must be used with CdCvmModel.CARD_LIKE");
                }

                if (haveAuthPolicyCountersBeenSet(policies)) {
                    throw new IllegalWalletConfigurationException("UserAuthMode.NONE wallets cannot use TransactionPolicy counters for number of transactions or seconds allowed");
                }

            }

            // At least one of LVT, HVT or Transit must permit transactions
            if (!mConfiguration.getLvtPolicy().areTransactionsAllowed() &&
                    !mConfiguration.getLvtPolicy().isDeferToMastercard() &&
                    !mConfiguration.getHvtPolicy().areTransactionsAllowed() &&
                    !mConfiguration.getHvtPolicy().isDeferToMastercard() &&
                    !mConfiguration.getTransitPolicy().areTransactionsAllowed() &&
                    !mConfiguration.getTransitPolicy().isDeferToMastercard()) {

                throw new IllegalWalletConfigurationException("You must supply at least one TransactionPolicy (LVT, HVT or Transit) where transactions are permitted.");
            }

            // Releases the Builder's hold on the context once it is no longer needed. init() above
            // is the only place it was used.
            mContext = null;
            WLog.d(this, "#### build");

            return mConfiguration;
        }

        /**
         * <p>
         * The SSL certificate used for SSL pinning
         * </p>
         *
         * @param certificateForPinning The byte array containing the certificate
         * @return Builder
         */
        public Builder usingOptionalCertificateForPinning(final byte[] certificateForPinning) {

            // The certificate is stored as a hex string, not as bytes. getCertificateForPinning()
            // returns that string.
            mConfiguration.mCertificateForPinning = Utils.fromByteArrayToHexString(certificateForPinning);
            return this;
        }

        /**
         * <p>
         * The "low water mark" for replenishing credentials. If you do not use this method, the
         * default is 3.
         * </p>
         *
         * @param replenishmentThreshold credentials
         * @return Builder
         */
        public Builder usingOptionalCredentialsReplenishmentThreshold(final int replenishmentThreshold) {

            // No range check is made. Any int, including zero or a negative number, is stored as
            // given.
            mConfiguration.mCredentialsReplenishmentThreshold = replenishmentThreshold;
            return this;
        }

        /**
         * <p>
         * The server hostnames used for SSL pinning. By default the SDK pins against
         * <ul>
         * <li>services.sylatix.com</li>
         * <li>stl.services.sylatix.com</li>
         * <li>ksc.services.sylatix.com</li>
         * <li>ws.sylatix.com</li>
         * <li>www.sylatix.com</li>
         * </ul>
         * You may add additional hostnames using this method.
         * </p>
         *
         * @param hostnames The array of host names to add
         * @return Builder
         */
        public Builder usingOptionalHostnames(final String... hostnames) {

            // A null or empty argument leaves the list unchanged. New names are appended, so
            // repeated calls add up and duplicates are kept.
            if (hostnames != null && hostnames.length > 0) {
                // For example, the 5 defaults plus 2 new names give a length of 7. The new names
                // land at indexes 5 and 6.
                final int newHostnameArrayLength = mConfiguration.mHostnames.length + hostnames.length;
                mConfiguration.mHostnames = Arrays.copyOf(mConfiguration.mHostnames, newHostnameArrayLength);

                for (int i = 0; i < hostnames.length; ++i) {
                    mConfiguration.mHostnames[mConfiguration.mHostnames.length - hostnames.length + i] = hostnames[i];
                }
            }

            return this;
        }

        /**
         * <p>
         * The HTTP timeout to use for connections.
         * Default is 30 seconds.
         * </p>
         *
         * @param timeoutSeconds The timeout value in seconds.
         * @return Builder
         */
        public Builder usingOptionalHttpTimeoutSeconds(final int timeoutSeconds) {

            // No range check is made. Zero or a negative value is stored as given.
            mConfiguration.mTimeoutSeconds = timeoutSeconds;
            return this;
        }


        /**
         * @param sslProtocols The list of SSL protocols to use
         * @return Builder
         */
        public Builder usingOptionalSslProtocols(final String... sslProtocols) {

            // This replaces the default TLSv1.2 entry entirely rather than adding to it. The
            // caller's array is stored by reference, so later changes to it show through. Null is
            // also accepted.
            mConfiguration.mSslProtocols = sslProtocols;
            return this;
        }

        /**
         * @param transactionConsentType The transaction consent type.
         * @return Builder
         */
        public Builder usingOptionalTransactionConsentType(final TransactionConsentType transactionConsentType) {

            // Null is accepted here and replaces the DEVICE_SCREEN_UNLOCK default. build() does
            // not check it.
            mConfiguration.mTransactionConsentType = transactionConsentType;
            return this;
        }

        /**
         * <p>
         * Set the implementation of the McbpCryptoServices interface. This is required.
         * </p>
         *
         * @param cryptoServices The {@link McbpCryptoServices} instance to use
         * @return Builder
         */
        public Builder withCryptoEngine(final McbpCryptoServices cryptoServices) {

            mConfiguration.mMcbpCryptoServices = cryptoServices;
            return this;
        }

        /**
         * Set the CD-CVM model
         *
         * @param cvmModel Must be CARD_LIKE or CDCVM_ALWAYS
         * @return Builder
         * @see CvmModel
         */
        public Builder withCvmModel(final CvmModel cvmModel) {

            mConfiguration.mCvmModel = cvmModel;
            return this;
        }

        /**
         * <p>
         * Set a transaction tracking policy for the {@link TransactionPolicy.Type} it declares.
         * Policies for LVT, HVT, TRANSIT and UNKNOWN must all be set, and at least one of the
         * LVT, HVT or TRANSIT policies must allow transactions or defer to Mastercard.
         * </p>
         *
         * @param policy the {@link TransactionPolicy} to use
         * @return Builder
         */
        public Builder withPolicy(final TransactionPolicy policy) {

            // A null policy, or one with a null type, throws a NullPointerException. Setting a
            // policy of the same type again replaces the earlier one.
            switch (policy.getType()) {
                case LVT:
                    mConfiguration.mLvtPolicy = policy;
                    break;
                case HVT:
                    mConfiguration.mHvtPolicy = policy;
                    break;
                case TRANSIT:
                    mConfiguration.mTransitPolicy = policy;
                    break;
                case UNKNOWN:
                    mConfiguration.mUnknownPolicy = policy;
                    break;
            }
            return this;
        }

        /**
         * Set the method used to authorize card transactions.
         *
         * @param userAuthMode The {@link UserAuthMode} to use.
         * @return Builder
         */
        public Builder withUserAuthMode(final UserAuthMode userAuthMode) {

            mConfiguration.mUserAuthMode = userAuthMode;
            return this;
        }
    }
}
